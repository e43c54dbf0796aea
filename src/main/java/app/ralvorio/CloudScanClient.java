/*
 * Combines three unrelated roles in one class, chosen by the constructor, with kind, limit, cursor
 * and data reused differently by each role. The network role posts a JSON scan request to a cloud
 * service with retries, maps each returned verdict onto local packages through a shortened md5 key
 * and a description table, records a benign result for every other package, and writes new
 * verdicts to a local cache database in one batch. isReachable and uploadFile use the same stored
 * Context for the API key header, and isReachable also uses the same timeouts. The grid role
 * stores a byte matrix and prints it, and the listener role resizes and pads a view from window
 * insets. Each method casts data to the type its role stores, so an instance should only be used
 * through the methods its constructor prepared it for.
 */
package app.ralvorio;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lorlebex.sdk.data.b_2;
import com.lorlebex.sdk.data.c_2;
import com.lorlebex.sdk.data.VirusDescription;
import com.lorlebex.wifisdk.Utility;
import app.defaults.BenignDefaults;
import app.logging.ScanLog;
import scandb.ScanCacheDbHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The meaning of limit, cursor and data depends on kind and on which constructor built the
 * instance. For the network methods, limit and cursor are the connect and read timeouts in
 * milliseconds, and data must be a Context. For the grid, limit is the width, cursor is the height
 * and data is byte[rows][columns]. For the inset listener, data is the View, and limit and cursor
 * are the base height and base top padding.
 */
public final class CloudScanClient implements OnApplyWindowInsetsListener {
    /**
     * Only toString and the constructors read this value: kind 2 makes toString print the grid,
     * and the network and inset methods ignore it.
     */
    public final int kind;
    public final int limit;
    /**
     * Unlike the other fields it is not final, but no method in this class writes it after
     * construction.
     */
    public int cursor;
    public final Object data;

    /**
     * Stores the four values exactly as given with no checking, so the caller must pair them with
     * a data object of the type the intended methods cast to, such as a Context for the network
     * calls.
     */
    public CloudScanClient(int limit, int cursor, int kind, Object data) {
        this.kind = kind;
        this.limit = limit;
        this.cursor = cursor;
        this.data = data;
    }

    /**
     * For kinds 3 and 6, keeps size and reduces value to the range 1 to 8, leaving data null.
     * Every other kind allocates a zero-filled grid of value rows by size columns.
     */
    public CloudScanClient(int size, int value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                this.data = null;
                this.limit = size;
                // Only the low three bits of value are kept, and 0 maps to 8, so cursor lies in 1
                // to 8: value 13 (binary 1101) gives 5, and value 16 gives 0 and therefore 8.
                int low = value & 7;
                this.cursor = low == 0 ? 8 : low;
                return;
            }
            case 6: {
                this.data = null;
                this.limit = size;
                // Same reduction as kind 3: value 7 gives 7 and value 24 gives 8.
                int low = value & 7;
                this.cursor = low == 0 ? 8 : low;
                return;
            }
            default:
                // byte matrix with "value" rows and "size" columns
                this.data = new byte[value][size];
                // getCell and setCell index data as [y][x], so limit is the column count and
                // cursor the row count, the two bounds toString walks. A negative size or value
                // throws NegativeArraySizeException.
                this.limit = size;
                this.cursor = value;
                return;
        }
    }

    /**
     * Both branches build the same state, an empty 256-slot CloudScanClient array with limit and
     * cursor at 0, whatever kind is passed.
     */
    public CloudScanClient(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.data = new CloudScanClient[256];
                this.limit = 0;
                this.cursor = 0;
                return;
            default:
                this.data = new CloudScanClient[256];
                this.limit = 0;
                this.cursor = 0;
                return;
        }
    }

    /**
     * Fixes kind at 4 for the inset listener; a negative limit makes onApplyWindowInsets leave the
     * view's height untouched.
     */
    public CloudScanClient(View view, int limit, int cursor) {
        this.kind = 4;
        this.limit = limit;
        this.data = view;
        this.cursor = cursor;
    }

    /**
     * Produces one result per matched or unmatched local package: packages whose shortened md5
     * matches a server entry get that verdict, and all others get a benign entry. Throws
     * ScanException with a status code when no 200 arrives, and JSONException when the response or
     * a verdict is malformed. packageInfos must hold c_2 objects.
     */
    public ArrayList queryScanResults(String endpoint, String body, List packageInfos) throws ScanException, MalformedURLException, JSONException {
        ArrayList results = new ArrayList();
        // Timeouts come from limit and cursor as set by the four-argument constructor;
        // HttpURLConnection treats 0 as no timeout.
        int connectTimeout = this.limit;
        int readTimeout = this.cursor;
        URL url = new URL(endpoint);
        Context context = (Context) this.data;
        HttpURLConnection connection = null;
        // Once any attempt throws IOException this stays true, including when the exception comes
        // after a status was already read.
        boolean failed = false;
        // Holds the status of the latest attempt that got one; if every attempt throws before a
        // status arrives it stays 0, and the error is then reported as 502.
        int responseCode = 0;
        int attempts = 3;
        String responseBody;
        // up to three attempts; after an I/O failure a non-200 result is reported as 502
        while (true) {
            // Running out of attempts clears responseBody, so if the last attempt got 200 but its
            // body read threw, responseCode is 200 and the method returns an empty list instead of
            // throwing.
            if (attempts <= 0) {
                responseBody = null;
                break;
            }
            attempts--;
            try {
                // Each retry opens a fresh connection, so the previous one is released first; the
                // final one is released after the loop.
                if (connection != null) {
                    connection.disconnect();
                }
                // The connection is wrapped for Firebase Performance monitoring, and the cast to
                // HttpURLConnection relies on the endpoint being an http or https URL.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                // The API key is read from the stored Context again on every attempt.
                connection.setRequestProperty("X-TL-APIKEY", Utility.getLorlebexApiKey(context));
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);
                OutputStream outputStream = connection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
                try {
                    bufferedWriter.write(body);
                } finally {
                    // Closing the writer flushes the JSON body and closes the request stream
                    // before the status is requested.
                    bufferedWriter.close();
                }
                responseCode = connection.getResponseCode();
                connection.getResponseCode();
                connection.getResponseMessage();
                // Only a 200 with a non-null stream ends the loop. Any other status, or a null
                // stream, uses up an attempt and the request is sent again.
                if (responseCode == 200) {
                    InputStream inputStream = connection.getInputStream();
                    StringBuffer stringBuffer = new StringBuffer();
                    if (inputStream != null) {
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Line breaks are put back as \n, so a two-line body ends with a
                            // trailing newline. A body with no lines leaves responseBody null.
                            stringBuffer.append(readLine + "\n");
                        }
                        if (stringBuffer.length() == 0) {
                            responseBody = null;
                        } else {
                            responseBody = stringBuffer.toString();
                        }
                        inputStream.close();
                        bufferedReader.close();
                        break;
                    }
                }
            } catch (IOException e) {
                e.getMessage();
                failed = true;
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        // Only the last status is checked, so an earlier failure followed by a 200 still continues
        // to parsing.
        if (responseCode != 200) {
            throw new ScanException(failed ? 502 : responseCode);
        }
        // Without a body there are no verdicts, so the benign pass and the cache write are skipped
        // too.
        if (responseBody == null) {
            return results;
        }
        HashMap descMap = new HashMap();
        // The description table is taken from shared preferences first, and the bundled asset is
        // read only when that stored string is empty.
        String descJson = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).getString("desc_content", "");
        if (descJson.equals("")) {
            StringBuilder sb = new StringBuilder();
            AssetManager assets = context.getAssets();
            try {
                for (String assetName : assets.list("")) {
                }
            } catch (Exception e) {
                ScanLog.message("getJson listAsset exception: ").append(e.getMessage());
            }
            try {
                // The asset's lines are joined with no separator, which is harmless for JSON whose
                // line breaks fall between tokens. An IOException while opening or reading falls
                // back to the built-in table.
                InputStream open = assets.open("0.json");
                open.toString();
                InputStreamReader assetReader = new InputStreamReader(open, "utf-8");
                assetReader.toString();
                BufferedReader assetLines = new BufferedReader(assetReader);
                assetLines.toString();
                while (true) {
                    String line = assetLines.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                assetLines.close();
                descJson = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
                e.getMessage();
                // built-in description table used when the asset cannot be read
                descJson = "{\n  \"ver\": 1,\n  \"desc\": {\n    \"0\": {\n      \"name\": \"Android.Benign\",\n      \"desc\": {\n        \"zh\": \"\u826f\u6027\",\n        \"en\": \"Benign app\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6b63\u5e38\",\n        \"en\": \"Benign\"\n      },\n      \"score\": 0\n    },\n    \"800\": {\n      \"name\": \"Android.Malware.General\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5305\u542b\u6076\u610f\u4ee3\u7801, \u4f8b\u5982\u6587\u4ef6\u6216\u7cfb\u7edf\u635f\u574f\u6216\u5f00\u542f\u540e\u95e8\",\n        \"en\": \"This app could cause multiple issues like files and system damages or creates backdoor\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6d41\u6c13\u884c\u4e3a\",\n        \"en\": \"Rogue\"\n      },\n      \"score\": 8\n    },\n    \"801\": {\n      \"name\": \"Android.Malware.Trojan\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u6728\u9a6c, \u63a7\u5236\u8005\u53ef\u80fd\u901a\u8fc7\u8fdc\u7a0bC2C\u670d\u52a1\u5668\u53d1\u9001\u6307\u4ee4\u8fdc\u7a0b\u63a7\u5236\u7cfb\u7edf\",\n        \"en\": \"This app could control your device through a C2C server\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8fdc\u7a0b\u63a7\u5236\",\n        \"en\": \"Remote\"\n      },\n      \"score\": 8\n    },\n    \"802\": {\n      \"name\": \"Android.Malware.Worm\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u8815\u866b, \u53ef\u80fd\u4f1a\u9020\u6210\u7cfb\u7edf\u635f\u5bb3\u5e76\u5c1d\u8bd5\u6563\u64ad\u5230\u5176\u4ed6\u88c5\u7f6e\",\n        \"en\": \"This app damages system and tries to replicate itself to other devices\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6076\u610f\u4f20\u64ad\",\n        \"en\": \"Spread\"\n      },\n      \"score\": 8\n    },\n    \"803\": {\n      \"name\": \"Android.Malware.Ransomware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u52d2\u7d22\u8f6f\u4ef6\uff0c\u52a0\u5bc6\u6587\u4ef6\u7cfb\u7edf\u6216\u9501\u5c4f\u963b\u6b62\u7528\u6237\u4f7f\u7528\u76f4\u5230\u7528\u6237\u4ed8\u6b3e\",\n        \"en\": \"This app encrypt the file system or block the user using the system until the ransom is paid\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8bf1\u9a97\u6b3a\u8bc8\",\n        \"en\": \"Fraud\"\n      },\n      \"score\": 8\n    },\n    \"804\": {\n      \"name\": \"Android.Malware.Backdoor\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u5305\u542b\u540e\u95e8\u4f7f\u7528\u6237\u7cfb\u7edf\u88ab\u8fdc\u7a0b\u63a7\u5236\uff0c\u6267\u884c\u7cfb\u7edf\u547d\u4ee4\",\n        \"en\": \"This app contains backdoor that let your device being controlled remotely\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8fdc\u7a0b\u63a7\u5236\",\n        \"en\": \"Remote\"\n      },\n      \"score\": 8\n    },\n    \"805\": {\n      \"name\": \"Android.Malware.Spyware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5728\u540e\u53f0\u7a83\u53d6\u7528\u6237\u79c1\u5bc6\u4fe1\u606f\",\n        \"en\": \"This app may steal user personal information\"\n      },\n      \"cat\": {\n        \"zh\": \"\u9690\u79c1\u7a83\u53d6\",\n        \"en\": \"Privacy\"\n      },\n      \"score\": 8\n    },\n    \"600\": {\n      \"name\": \"Android.PUA.General\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5305\u542b\u6536\u96c6\u7528\u6237\u4fe1\u606f, \u6270\u4eba\u5e7f\u544a\u6216\u5f15\u8bf1\u4ed8\u8d39\u7b49\u884c\u4e3a\",\n        \"en\": \"This app may contain various unwanted behaviors\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6d41\u6c13\u884c\u4e3a\",\n        \"en\": \"Rogue\"\n      },\n      \"score\": 6\n    },\n    \"601\": {\n      \"name\": \"Android.PUA.Riskware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u63d0\u4f9b\u7684\u529f\u80fd\u53ef\u80fd\u4f1a\u5bf9\u7528\u6237\u9020\u6210\u975e\u9884\u671f\u7684\u5f71\u54cd\",\n        \"en\": \"The features of the app may have potential risks\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6d41\u6c13\u884c\u4e3a\",\n        \"en\": \"Rogue\"\n      },\n      \"score\": 6\n    },\n    \"602\": {\n      \"name\": \"Android.PUA.Tool\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3aroot\u5de5\u5177, \u53ef\u80fdroot\u7cfb\u7edf\u5e76\u53d6\u5f97\u6700\u9ad8\u6743\u9650\",\n        \"en\": \"This is app will root your system and get root permission\"\n      },\n      \"cat\": {\n        \"zh\": \"\u7cfb\u7edf\u7834\u574f\",\n        \"en\": \"System\"\n      },\n      \"score\": 6\n    },\n    \"603\": {\n      \"name\": \"Android.PUA.Spyware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u5728\u540e\u53f0\u6536\u96c6\u7528\u6237\u4fe1\u606f\",\n        \"en\": \"This app may collect user information\"\n      },\n      \"cat\": {\n        \"zh\": \"\u9690\u79c1\u7a83\u53d6\",\n        \"en\": \"Privacy\"\n      },\n      \"score\": 6\n    },\n    \"604\": {\n      \"name\": \"Android.PUA.Hacktool\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u4e3a\u9ed1\u5ba2\u5de5\u5177, \u9ed1\u5ba2\u53ef\u80fd\u900f\u8fc7\u6b64\u5e94\u7528\u53d1\u8d77\u653b\u51fb\",\n        \"en\": \"This app is a hacktool that allows the hacker to attack your system\"\n      },\n      \"cat\": {\n        \"zh\": \"\u7cfb\u7edf\u7834\u574f\",\n        \"en\": \"System\"\n      },\n      \"score\": 6\n    },\n    \"605\": {\n      \"name\": \"Android.PUA.Payware\",\n      \"desc\": {\n        \"zh\": \"\u5e94\u7528\u53ef\u80fd\u672a\u7ecf\u53d7\u6743\u7684\u60c5\u51b5\u4e0b\u5411\u7528\u6237\u6536\u8d39\",\n        \"en\": \"This app may charge user without consent\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6076\u610f\u6263\u8d39\",\n        \"en\": \"Payment\"\n      },\n      \"score\": 6\n    },\n    \"606\": {\n      \"name\": \"Android.PUA.Adware\",\n      \"desc\": {\n        \"zh\": \"\u8be5\u5e94\u7528\u4f1a\u5728\u672a\u7ecf\u53d7\u6743\u7684\u60c5\u51b5\u4e0b\u6076\u610f\u63a8\u9001\u5927\u91cf\u5e7f\u544a\u800c\u5f71\u54cd\u6b63\u5e38\u529f\u80fd\u4f53\u9a8c\",\n        \"en\": \"This app shows irritating ad frequently\"\n      },\n      \"cat\": {\n        \"zh\": \"\u8d44\u8d39\u6d88\u8017\",\n        \"en\": \"Expense\"\n      },\n      \"score\": 6\n    },\n    \"-1\": {\n      \"name\": \"Unknown\",\n      \"desc\": {\n        \"zh\": \"\u6682\u65e0\u63cf\u8ff0\",\n        \"en\": \"No description for this family\"\n      },\n      \"cat\": {\n        \"zh\": \"\u6682\u65e0\u63cf\u8ff0\",\n        \"en\": \"Unknown\"\n      },\n      \"score\": 0\n    }\n  }\n}";
            }
        }
        try {
            JSONObject descRoot = new JSONObject(descJson);
            // Keys of desc are vid values written as strings, such as "800" or "-1", and become
            // the descMap keys that the verdict lookup below builds with Integer.toString.
            JSONObject descEntries = descRoot.optJSONObject("desc");
            Iterator<String> keys = descEntries.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Non-object values and entries whose name is null or missing are skipped. An
                // entry lacking its desc or cat texts throws JSONException, which stops the
                // loading but keeps every entry already added.
                if (descEntries.get(key) instanceof JSONObject) {
                    JSONObject entry = (JSONObject) descEntries.get(key);
                    if (!entry.isNull("name")) {
                        String name = entry.isNull("name") ? "Unknown" : entry.getString("name");
                        VirusDescription description = new VirusDescription();
                        description.a = name;
                        // A missing or null score becomes -1; the built-in table uses 0, 6 and 8.
                        description.f = entry.isNull("score") ? -1 : entry.getInt("score");
                        JSONObject descTexts = entry.getJSONObject("desc");
                        description.b = descTexts.getString("zh");
                        description.c = descTexts.getString("en");
                        JSONObject catTexts = entry.getJSONObject("cat");
                        description.d = catTexts.getString("zh");
                        description.e = catTexts.getString("en");
                        descMap.put(key, description);
                    }
                }
            }
        } catch (JSONException e) {
            ScanLog.message("loadDescMap JSONException: ").append(e.getMessage());
        }
        // Collects the verdicts to write to the cache: server results without an "mi" field, plus
        // every benign fallback.
        ArrayList pendingUpdates = new ArrayList();
        // The response must be an object with a "pks" array. Each element needs an "md5" string
        // and may carry vid, up, dp, mi and paymentrisk.
        JSONArray packages = new JSONObject(responseBody).optJSONArray("pks");
        for (int index = 0; index < packages.length(); index++) {
            JSONObject pkg = packages.getJSONObject(index);
            String md5Key = pkg.getString("md5");
            ArrayList matches = new ArrayList();
            for (c_2 info : (List<c_2>) packageInfos) {
                String md5 = info.c;
                // The server key has 8 characters, taken from md5 positions 0-2, 15-16 and 29-31
                // and compared ignoring case. For 0123456789abcdef0123456789abcdef it is 012 + f0
                // + def = 012f0def. The local value must be at least 32 characters long, and every
                // package sharing the key is matched.
                if ((md5.substring(0, 3) + md5.substring(15, 17) + md5.substring(29, 32)).equalsIgnoreCase(md5Key)) {
                    info.toString();
                    matches.add(info);
                }
            }
            for (c_2 info : (ArrayList<c_2>) matches) {
                try {
                    // Each match gets its own result copied from its local package fields, so one
                    // server entry can yield several results.
                    b_2 result = new b_2(info.a, info.c);
                    result.b = info.b;
                    result.d = info.d;
                    result.k = info.i;
                    int vid = pkg.isNull("vid") ? -1 : pkg.getInt("vid");
                    // A missing "vid" becomes -1, which is looked up as the "-1" entry. If the
                    // lookup finds nothing, the scan fails below rather than the benign pass
                    // recording the package as benign.
                    VirusDescription description = (VirusDescription) descMap.get(Integer.toString(vid));
                    packages.length();
                    // throws when no description exists for the vid
                    description.getClass();
                    // f receives the zh then en description texts, and g the zh then en category
                    // texts, in the same order as the table entry.
                    result.e = description.f;
                    result.h = description.a;
                    result.f = new String[]{description.b, description.c};
                    result.g = new String[]{description.d, description.e};
                    ArrayList paymentRisks = new ArrayList();
                    if (!pkg.isNull("paymentrisk")) {
                        JSONArray riskArray = pkg.optJSONArray("paymentrisk");
                        if (riskArray != null) {
                            for (int riskIndex = 0; riskIndex < riskArray.length(); riskIndex++) {
                                paymentRisks.add(riskArray.get(riskIndex).toString());
                            }
                        }
                    }
                    // up and dp are stored as 1 or 0; a missing or null value counts as 0, while a
                    // non-boolean value throws JSONException.
                    result.i = pkg.isNull("up") ? 0 : pkg.getBoolean("up") ? 1 : 0;
                    result.j = pkg.isNull("dp") ? 0 : pkg.getBoolean("dp") ? 1 : 0;
                    // Only verdicts lacking "mi" are queued for the cache, but all of them are
                    // returned.
                    if (pkg.isNull("mi")) {
                        pendingUpdates.add(result);
                    }
                    results.add(result);
                } catch (Exception e) {
                    // The server's verdict cannot be read, so the scan fails (a JSONException, or
                    // a NullPointerException for a vid without a description) instead of losing it.
                    throw e;
                }
            }
        }
        for (c_2 info : (List<c_2>) packageInfos) {
            info.getClass();
        }
        // packages without a server verdict are recorded as benign
        nextPackage:
        for (c_2 info : (List<c_2>) packageInfos) {
            String md5 = info.c;
            // Compares this package's c value with each result's a field ignoring case; the
            // package becomes benign only when none of them is equal. The check scans all results
            // for each package.
            for (b_2 existing : (ArrayList<b_2>) results) {
                if (existing.a.equalsIgnoreCase(md5)) {
                    continue nextPackage;
                }
            }
            b_2 benign = new b_2(info.a, info.c);
            benign.b = info.b;
            benign.d = info.d;
            benign.k = info.i;
            // Benign results take e = 1 and the shared BenignDefaults texts, without a
            // description-table lookup.
            benign.e = 1;
            benign.h = "Android.Benign";
            benign.f = BenignDefaults.description;
            benign.g = BenignDefaults.category;
            results.add(benign);
            pendingUpdates.add(benign);
        }
        try {
            // There is one batch write per call. Any exception here is only logged, and the
            // results are returned anyway.
            if (!pendingUpdates.isEmpty()) {
                pendingUpdates.size();
                ScanCacheDbHelper.openDatabase(context).saveVerdicts(pendingUpdates);
            }
        } catch (Exception e) {
            ScanLog.message("batchUpdateRalvoRioResult exception:").append(e.getMessage());
        }
        return results;
    }

    /**
     * Reads row y, column x. Out-of-range coordinates throw ArrayIndexOutOfBoundsException, and an
     * instance that is not a grid fails the cast.
     */
    public byte getCell(int x, int y) {
        return ((byte[][]) this.data)[y][x];
    }

    /**
     * Sends a plain GET with the API key header and the limit and cursor timeouts, and returns
     * true only for status 200. A connection failure surfaces as IOException, and the finally
     * block always disconnects.
     */
    public boolean isReachable(String address) throws IOException {
        int connectTimeout = this.limit;
        int readTimeout = this.cursor;
        URL url = new URL(address);
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("X-TL-APIKEY", Utility.getLorlebexApiKey((Context) this.data));
            return 200 == connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Narrows value to a byte, keeping its low 8 bits: 257 is stored as 1, and 255 is stored as
     * -1, which toString prints as blank.
     */
    public void setCell(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    /**
     * Stores 1 or 0, the only two values toString prints as digits.
     */
    public void setCellFlag(int x, int y, boolean flag) {
        ((byte[][]) this.data)[y][x] = flag ? (byte) 1 : (byte) 0;
    }

    /**
     * Posts the fields and the file as one multipart/form-data request under a fixed boundary,
     * with the API key header. It waits for the status but does not check it. Field values must be
     * Strings, or the cast fails.
     */
    public void uploadFile(HashMap fields, String fileName, File file, String uploadUrl) throws IOException {
        // A null or blank fileName falls back to the file's own name in the part header.
        if (fileName == null || fileName.trim().equals("")) {
            fileName = file.getName();
        }
        StringBuilder sb = new StringBuilder();
        for (String fieldName : (Set<String>) fields.keySet()) {
            // Each part opens with two dashes plus the boundary declared in Content-Type, as
            // multipart requires, then its header, a blank line and the value.
            sb.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n");
            sb.append("Content-Disposition: form-data; name=\"" + fieldName + "\"\r\n");
            sb.append("\r\n");
            sb.append(((String) fields.get(fieldName)) + "\r\n");
        }
        sb.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n");
        sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n");
        // The file part is labelled application/json whatever its content; the file's bytes are
        // streamed right after this header block.
        sb.append("Content-Type: application/json\r\n\r\n");
        System.out.println(sb.toString());
        byte[] bytes = sb.toString().getBytes("UTF-8");
        // The closing delimiter is a CRLF that ends the file part, then the boundary with trailing
        // dashes.
        byte[] bytes2 = "\r\n------WebKitFormBoundaryT1HoybnYeFOGFlBR--\r\n".getBytes("UTF-8");
        HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(uploadUrl).openConnection());
        // Fixed-length streaming sends the body without buffering the file in memory, but exactly
        // file.length() plus both header blocks must be written. For a 1000-byte file, a 200-byte
        // prefix and the 46-byte trailer, that is 1246. A file that changes size during the upload
        // makes the stream throw.
        httpURLConnection.setFixedLengthStreamingMode(file.length() + bytes.length + bytes2.length);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=----WebKitFormBoundaryT1HoybnYeFOGFlBR");
        // Set explicitly to the same total as the streaming length.
        httpURLConnection.setRequestProperty("Content-Length", String.valueOf(file.length() + bytes.length + bytes2.length));
        httpURLConnection.setRequestProperty("X-TL-APIKEY", Utility.getLorlebexApiKey((Context) this.data));
        httpURLConnection.setDoOutput(true);
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    outputStream.write(bytes);
                    // Copies the file in 1 KB chunks straight into the request body.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read != -1) {
                            outputStream.write(buffer, 0, read);
                        } else {
                            // At end of file the trailer is written and both streams are closed.
                            // getResponseCode then makes the request complete; the finally blocks
                            // close the streams again and disconnect.
                            outputStream.write(bytes2);
                            fileInputStream.close();
                            outputStream.close();
                            httpURLConnection.getResponseCode();
                            return;
                        }
                    }
                } finally {
                    fileInputStream.close();
                }
            } finally {
                outputStream.close();
            }
        } finally {
            httpURLConnection.disconnect();
        }
    }

    /**
     * Sizes the view from the fixed base values rather than its current size, so repeated inset
     * dispatches never add up: base height 56 with a 24-pixel top inset gives height 80, and the
     * top padding becomes cursor + 24.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 7: status, navigation and caption bars
        int topInset = insets.getInsets(7).top;
        View target = (View) this.data;
        int baseHeight = this.limit;
        // A negative base height leaves the layout height as it is, so a view sized by its layout
        // keeps that size.
        if (baseHeight >= 0) {
            target.getLayoutParams().height = baseHeight + topInset;
            // Setting the same params object again requests a new layout after the height change.
            target.setLayoutParams(target.getLayoutParams());
        }
        target.setPadding(target.getPaddingLeft(), this.cursor + topInset, target.getPaddingRight(), target.getPaddingBottom());
        // The insets are returned unconsumed, so they remain available to the views that receive
        // them next.
        return insets;
    }

    /**
     * Only kind 2 renders the grid, and every other kind uses Object's form, even a grid built
     * with another kind.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                int width = this.limit;
                // Each cell takes two characters, so the capacity is width*2*height plus 2. A 3x2
                // grid reserves 14, and its output is two lines of 6 characters, each followed by
                // a newline.
                StringBuilder sb = new StringBuilder((width * 2 * this.cursor) + 2);
                for (int row = 0; row < this.cursor; row++) {
                    byte[] cells = ((byte[][]) this.data)[row];
                    for (int column = 0; column < width; column++) {
                        byte cell = cells[column];
                        // A 0 prints " 0", a 1 prints " 1", and any other byte prints two spaces,
                        // so row [0, 1, 5] becomes " 0 1  ".
                        if (cell == 0) {
                            sb.append(" 0");
                        } else if (cell != 1) {
                            sb.append("  ");
                        } else {
                            sb.append(" 1");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}

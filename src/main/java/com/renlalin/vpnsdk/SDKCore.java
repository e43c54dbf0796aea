/*
 * Central VPN SDK object for an Android app. It holds the app Context, API key and a LoginManager,
 * and it routes each connect request by protocol to KeyManager and VpnConfig, which build the
 * client config. Connection progress comes back as package-scoped broadcasts: sendStatusUpdate and
 * the service post status and byte-count intents, and two receivers turn them into OpenVPNState
 * changes and per-second rates for the registered listeners. Account and billing calls get a short
 * token from LoginManager, then run a Retrofit request through runCall, which maps the response to
 * success or a message. initializeSDK must run first to set the Context and broadcast action
 * names, and setAPIDomain must succeed before any method that uses loginManager, since it is null
 * until then.
 */
package com.renlalin.vpnsdk;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Ikev2VpnProfile;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.VpnManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsano.openvpn.OpenVPNService;
import com.renlalin.vpnsdk.interfaces.AdblockListener;
import com.renlalin.vpnsdk.interfaces.AddClientListener;
import com.renlalin.vpnsdk.interfaces.BandwidthListener;
import com.renlalin.vpnsdk.interfaces.BytesUpdatedListener;
import com.renlalin.vpnsdk.interfaces.ConfigListener;
import com.renlalin.vpnsdk.interfaces.ConnectStatusChangedListener;
import com.renlalin.vpnsdk.interfaces.LoginListener;
import com.renlalin.vpnsdk.interfaces.NotificationListener;
import com.renlalin.vpnsdk.interfaces.ProductsListener;
import com.renlalin.vpnsdk.interfaces.ResultListener;
import com.renlalin.vpnsdk.interfaces.ServerListListener;
import com.renlalin.vpnsdk.rest.ApiClient;
import com.renlalin.vpnsdk.rest.ApiInterface;
import com.renlalin.vpnsdk.rest.model.AdblockResponse;
import com.renlalin.vpnsdk.rest.model.AddClientResponse;
import com.renlalin.vpnsdk.rest.model.AuthResponse;
import com.renlalin.vpnsdk.rest.model.BandwidthResponse;
import com.renlalin.vpnsdk.rest.model.CommonResponse;
import com.renlalin.vpnsdk.rest.model.GetProductsResponse;
import com.renlalin.vpnsdk.rest.model.ServerInfo;
import com.renlalin.vpnsdk.rest.model.ServerListStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.Socket;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Package-private; each constructor call overwrites the static instance field, which is how the
 * static NetworkCallback reaches the SDK.
 */
class SDKCore {

  private static String TAG="VPNSDK";

  /**
   * Null until setAPIDomain's auth call succeeds, so the connect and account methods need that
   * call to have completed first.
   */
  private LoginManager loginManager=null;

  /**
   * Set by the constructor to the most recently created SDKCore.
   */
  public static SDKCore instance;

  /**
   * Last known tunnel state, written by the status receiver, disconnect and updateState;
   * isVpnActive reads its level.
   */
  private OpenVPNState mCurrentState = OpenVPNState.NOT_CONNECTED;
  private BytesUpdatedListener mBytesUpdatedListener=null;
  private ConnectStatusChangedListener mStatusChangedListener;
  private NotificationListener mNotificationListener;
  /**
   * Passed unchanged to every generateConfigFileForClient call in connect; null until
   * setDisallowedPackages is called.
   */
  private String mDisallowedPackages;
  /**
   * An empty string means no key: changePlan, createAccount, getProducts and newProduct refuse to
   * run then. setAPIDomain clears it and restores it only after auth succeeds.
   */
  private String mAPIKey="";

  /**
   * Cumulative counters from the last byte-count broadcast. connect zeroes them so the first rate
   * of a new session is measured from zero.
   */
  private long mBytesIn;
  private long mBytesOut;
  /**
   * Time of the previous byte-count broadcast, used as the base for rates. It starts at 0, so the
   * first delta is the whole epoch time and the first rates come out near zero.
   */
  private long mLastTick;

  /**
   * Set only by initializeSDK; nearly every method uses it directly, so initialization must come
   * first.
   */
  private Context mContext=null;

  /**
   * Short form with null connectData and dropAllNetworks off. It fits protocols whose config
   * doesn't come from connectData; the wg branch splits connectData.
   */
  public void connect(final String serverName, final String proto, final String serverPort,
                      ConnectStatusChangedListener statusChangedListener){
    connect(serverName, proto, serverPort, null, false, statusChangedListener);
  }

  /**
   * Uploads the OpenVPN cache log through the two-argument form.
   */
  public void postLogs(final ResultListener resultListener){
    postLogs(getVPNLog(), resultListener);
  }

  /**
   * Stores the listener, tears down any provisioned IKEv2 profile, then branches on proto. wg, ss2
   * and np fetch per-device key data asynchronously and build the config in the callback; ipsec on
   * Android 11+ starts the system profile; any other value goes to VpnConfig with connectData
   * as-is. If LoginManager has no VpnConfig, nothing happens and no status is sent.
   */
  public void connect(final String serverName, final String proto, final String serverPort, final String connectData,
                      final boolean dropAllNetworks, ConnectStatusChangedListener statusChangedListener) {
    mStatusChangedListener=statusChangedListener;
    // On Android 11+ any IKEv2 profile from an earlier session is stopped and deleted. Any
    // exception, for example when nothing is provisioned, is swallowed so connecting continues.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      try {
        VpnManager vpnManager = (VpnManager) mContext.getSystemService(Context.VPN_MANAGEMENT_SERVICE);
        vpnManager.stopProvisionedVpnProfile();
        vpnManager.deleteProvisionedVpnProfile();
      } catch (Exception ex) {
      }
    }
    VpnConfig vpnConfig=loginManager.getVPNConfig();
    if (vpnConfig!=null){
      // Final copy so the anonymous callbacks below can capture it.
      final VpnConfig mVPNConfig = vpnConfig;
      // Zeroed so the rate computation in byteCountBroadcastReceiver starts fresh for this
      // session.
      mBytesIn=0;
      mBytesOut=0;
      if ("wg".equals(proto)){
        // Free accounts get FINISHED right away for wg, ss2 and np; only paid accounts reach
        // KeyManager.
        if (getAccountDetails().isFree()){
          sendStatusUpdate("FINISHED");
          return;
        }
        // The Android ID identifies this device to KeyManager when key material is requested.
        String uuid=getUUID();
        // connectData holds the server public key, optionally followed by an IPv6 prefix
        String[] wgPublicKeyAndHasIPv6 = connectData.split(" ");
        final String serverPublicKey = wgPublicKeyAndHasIPv6[0];
        // Example: connectData "KEY fd00::" gives serverIpV6 "fd00::" and flag "1"; "KEY" alone
        // gives null and "0". Tokens after the second are ignored.
        final String serverIpV6 = wgPublicKeyAndHasIPv6.length > 1 ? wgPublicKeyAndHasIPv6[1] : null;
        String ipv6 = serverIpV6 == null ? "0":"1";
        KeyManager.instance.getWGConnectData(loginManager, uuid, ipv6, new KeyManager.Callback<KeyManager.WGConfigData>() {
          @Override
          public void onResult(KeyManager.WGConfigData data, KeyManager.DnsConfig dns) {
            // A missing key or DNS config ends with FINISHED instead of building a partial config.
            if (data == null || dns == null){
              sendStatusUpdate("FINISHED");
              return;
            }
            // The config text is produced asynchronously, and CONNECTING is sent only once it
            // arrives. Server name and port go into the wg text here, so
            // generateConfigFileForClient gets empty strings for them.
            mVPNConfig.generateWgConfig(mContext, serverName,
                    serverPort, serverPublicKey, data.getKey(),
                    data.getFullIp(serverIpV6),
                    dns, new ConfigListener() {
              @Override
              public void onConfigReceived(String config) {
                sendStatusUpdate("CONNECTING");
                mVPNConfig.generateConfigFileForClient(mContext, "", "wg", "", dropAllNetworks,
                        config, mDisallowedPackages);
              }
            });
          }
        });
        // Returning here keeps the synchronous path below from also sending CONNECTING or
        // generating a second config; the same holds for the ss2 and np branches.
        return;
      }
      if ("ss2".equals(proto)){
        if (getAccountDetails().isFree()){
          sendStatusUpdate("FINISHED");
          return;
        }
        String uuid=getUUID();
        KeyManager.instance.getSS2ConnectData(loginManager, uuid, new KeyManager.Callback<String>() {
          @Override
          public void onResult(String result, KeyManager.DnsConfig dns) {
            if (result==null || dns==null){
              sendStatusUpdate("FINISHED");
              return;
            }
            sendStatusUpdate("CONNECTING");
            // Positional fields joined with "&&&": key data, primary DNS, secondary DNS. The order
            // matters to whatever splits this string.
            String data = result + "&&&"
                    + dns.getDns1() + "&&&"
                    + dns.getDns2();
            mVPNConfig.generateConfigFileForClient(mContext, serverName, "ss2",
                    serverPort, dropAllNetworks, data, mDisallowedPackages);
          }
        });
        return;
      }

      if ("np".equals(proto)){
        if (getAccountDetails().isFree()){
          sendStatusUpdate("FINISHED");
          return;
        }
        String uuid=getUUID();
        KeyManager.instance.getNPConnectData(loginManager, uuid, new KeyManager.Callback<String>() {
          @Override
          public void onResult(String result, KeyManager.DnsConfig dns) {
            // np needs DNS-over-HTTPS settings. Null, or any other DnsConfig subtype, ends with
            // FINISHED.
            if (result==null || !(dns instanceof KeyManager.DoHConfig)){
              sendStatusUpdate("FINISHED");
              return;
            }
            sendStatusUpdate("CONNECTING");
            KeyManager.DoHConfig _dns = (KeyManager.DoHConfig)dns;
            // Six positional fields: key data, DNS1, DNS2, DoH host, DoH path and the DoH server
            // IP.
            String data = result + "&&&"
                    + dns.getDns1() + "&&&"
                    + dns.getDns2() + "&&&"
                    + _dns.getHost() + "&&&"
                    + _dns.getPath() + "&&&"
                    + _dns.dnsIP;
            mVPNConfig.generateConfigFileForClient(mContext, serverName, "np",
                    serverPort, dropAllNetworks, data, mDisallowedPackages);
          }
        });
        return;
      }

      // ipsec on Android 11+ starts the system VPN profile and sends no CONNECTING broadcast; the
      // state is picked up later when NetworkCallback calls updateState. Below Android 11, ipsec
      // falls through to the generic path.
      if ("ipsec".equals(proto) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        VpnManager vpnManager = (VpnManager) mContext.getSystemService(Context.VPN_MANAGEMENT_SERVICE);
        // Android 13+ uses the session variant; Android 11 and 12 use the plain start call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
          vpnManager.startProvisionedVpnProfileSession();
        } else {
          vpnManager.startProvisionedVpnProfile();
        }
        return;
      }
      // Generic path: connectData goes to VpnConfig unchanged, and CONNECTING is sent after the
      // call returns.
      mVPNConfig.generateConfigFileForClient(mContext, serverName, proto,
              serverPort, dropAllNetworks, connectData, mDisallowedPackages);
      sendStatusUpdate("CONNECTING");
    }
  }

  /**
   * Splits logs into 1,000,000-character chunks and posts each one as its own request with server,
   * timestamp and email. The listener fires once per chunk, so a 2,500,000-character log gives
   * three callbacks. When logged out, or when logs is empty, nothing is sent and the listener is
   * never called.
   */
  public void postLogs(String logs, final ResultListener resultListener){
    if (loginManager.isLoggedIn()){
      List<String> parts=getParts(logs,1000000);
      for (String log:parts) {
        HashMap<String, Object> data=new HashMap<>();

        // VpnConfig is read again for each chunk, and the server fields are added only when
        // present.
        VpnConfig vpnConfig=loginManager.getVPNConfig();
        if (vpnConfig!=null && vpnConfig.getServerName()!=null) {
          data.put("server_ip", vpnConfig.getServerName());
        }
        if (vpnConfig!=null && vpnConfig.getServerPort()!=null) {
          data.put("server_port",vpnConfig.getServerPort());
        }
        data.put("timestamp",System.currentTimeMillis());
        data.put("client_email",getAccountDetails().getEmail());
        data.put("data",log);
        Call<ResponseBody> call = ApiClient.getApiInteface().postLog(data);
        call.enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Only HTTP success counts; the response body isn't inspected.
            if (response.raw().isSuccessful()){
              if (resultListener!=null){
                resultListener.onSuccess();
              }
            } else {
              if (resultListener!=null){
                resultListener.onFailed();
              }
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (resultListener!=null){
              resultListener.onFailed();
            }
          }
        });
      }
    }
  }

  /**
   * Each construction replaces the static instance.
   */
  public SDKCore(){
    instance=this;
  }

  /**
   * Reads line by line and appends "\n" after each line, so "\r\n" endings become "\n" and a last
   * line without a newline gains one. Decodes with the platform default charset; closing the
   * reader also closes the stream.
   */
  public static String convertStreamToString(InputStream is)
          throws Exception {
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    StringBuilder sb = new StringBuilder();
    String line = null;
    while ((line = reader.readLine()) != null) {
      sb.append(line).append("\n");
    }
    reader.close();
    return sb.toString();
  }

  /**
   * Returns the existing instance or creates one. The constructor stores the new one in instance,
   * so later calls return the same object.
   */
  public static SDKCore getInstance(){
    if (instance!=null){
      return instance;
    }
    return new SDKCore();
  }

  /**
   * Fixed-size substrings, with a shorter last one. Example: length 2,500,000 with size 1,000,000
   * gives chunks of 1,000,000, 1,000,000 and 500,000. Empty input gives an empty list.
   */
  private static List<String> getParts(String string, int partitionSize) {
    List<String> parts = new ArrayList<String>();
    int len = string.length();
    for (int i=0; i<len; i+=partitionSize)
    {
      parts.add(string.substring(i, Math.min(len, i + partitionSize)));
    }
    return parts;
  }

  /**
   * Reads the whole file as text through convertStreamToString.
   */
  public static String getStringFromFile (String filePath) throws Exception {
    File fl = new File(filePath);
    FileInputStream fin = new FileInputStream(fl);
    String ret = convertStreamToString(fin);
    fin.close();
    return ret;
  }

  /**
   * Time-bound key: the GMT day and hour are inserted into apiKey at the index given by the hour,
   * and the lowercase hex MD5 of the result is returned. Example: at hour 03 on day 15, key
   * "ABCDEFGH" becomes "ABC"+"15"+"03"+"DEFGH" before hashing. The key needs at least as many
   * characters as the hour (up to 23), or substring throws. A digest failure returns an empty
   * string.
   */
  private String getTimeApiKey(String apiKey){
    String d=null;
    DateFormat dateFormat =
            new SimpleDateFormat("dd", Locale.getDefault());
    dateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
    Date date = new Date();
    d = dateFormat.format(date);

    dateFormat =
            new SimpleDateFormat("HH", Locale.getDefault());
    dateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));
    date = new Date();

    String h = dateFormat.format(date);
    // hh runs from 0 to 23 and doubles as the insertion index.
    int hh = Integer.parseInt(h);
    String n = apiKey.substring(0, hh) + d + h + apiKey.substring(hh);

    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] array = md.digest(n.getBytes("UTF-8"));
      StringBuilder sb = new StringBuilder();
      // %02x pads each byte to two digits, giving 32 hex characters for the 16-byte digest.
      for (byte b : array) {
        sb.append(String.format("%02x", b));
      }
      return sb.toString();
    } catch (Exception e) {
    }

    return "";
  }

  /**
   * Returns true at the first network that lacks NOT_VPN and has an owner UID above 0. The UID
   * isn't compared to this app, so any VPN that passes these checks counts.
   */
  @RequiresApi(api = Build.VERSION_CODES.R)
  private boolean isIkev2Up(){
    ConnectivityManager cm
            = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    Network[] networks = cm.getAllNetworks();
    for (Network network : networks) {
      NetworkCapabilities nc = cm.getNetworkCapabilities(network);
      if (nc != null
              && !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
              && nc.getOwnerUid() > 0) {
        return true;
      }
    }
    return false;
  }
  /**
   * Older-style check through the active NetworkInfo; null means no active network.
   */
  private boolean isNetworkAvailableDeprecated(ConnectivityManager cm){
    NetworkInfo ni = cm.getActiveNetworkInfo();
    return ni != null && ni.isConnected();
  }

  /**
   * Matches by class name among the services ActivityManager reports. Since Android 8 that list
   * covers only the caller's own services, which includes OpenVPNService here.
   */
  private boolean isServiceRunning(Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Shared Retrofit handler. HTTP success with result "success" passes the body to onSuccess; any
   * other result passes its message to onFailed. On an HTTP error it tries to read "message" from
   * the JSON error body; otherwise, and on a transport failure, it reports an empty string. The
   * raw Call lets subclasses such as AddClientResponse pass through; listeners cast the body back
   * to the concrete type.
   */
  private void runCall(Call call, ResponseListener responseListener){
    call.enqueue(new Callback<CommonResponse>() {
      @Override
      public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response!=null && response.raw().isSuccessful()){
          CommonResponse commonResponse=response.body();
          if ("success".equals(commonResponse.getResult())){
            responseListener.onSuccess(commonResponse);
          } else {
            responseListener.onFailed(commonResponse.getMessage());
          }
        } else {
          if (response!=null && response.errorBody()!=null){
            try {
              // The error body is read once here. A parse failure or a missing message key falls
              // back to an empty message.
              JSONObject jsonObject=new JSONObject(response.errorBody().string());
              responseListener.onFailed(jsonObject.getString("message"));
              return;
            } catch (Exception e) {
              responseListener.onFailed("");
              return;
            }
          }
          responseListener.onFailed("");
        }
      }

      @Override
      public void onFailure(Call<CommonResponse> call, Throwable t) {
        responseListener.onFailed("");
      }
    });
  }

  /**
   * Command broadcast to the in-app VPN service, limited to this package; disconnect sends 1 and
   * updateState sends 2.
   */
  private void sendServiceCommand(int cmd) {
    Intent intent = new Intent(BROADCASE_CONTROL);
    intent.setPackage(mContext.getPackageName());
    intent.putExtra("CMD", cmd);
    mContext.sendBroadcast(intent);
  }

  /**
   * Package-scoped status broadcast, handled by statusBroadcastReceiver, which maps the text with
   * OpenVPNState.fromString.
   */
  private void sendStatusUpdate(String status) {
    Intent intent = new Intent();
    intent.setAction(BROADCAST_STATUS);
    intent.setPackage(mContext.getPackageName());
    intent.putExtra("status", status);
    mContext.sendBroadcast(intent);
  }

  /**
   * Unregistering a receiver that isn't registered throws IllegalArgumentException. It is ignored
   * so pauseSDK can run more than once.
   */
  private void unregisterReceiver(BroadcastReceiver br){
    try {
      if (mContext!=null){
        mContext.unregisterReceiver(br);
      }
    } catch (IllegalArgumentException e){}
  }

  /**
   * Sends a cancel request with the plain API key and the given type, which defaults to "other"
   * when null or empty. Requires login but not a non-empty key.
   */
  public void cancelPlan(final String type, final AddClientListener resultListener){
    if (!loginManager.isLoggedIn()){
      if (resultListener!=null){
        resultListener.onFailed("User is not logged in");
      }
      return;
    }
    loginManager.getShortToken(new LoginManager.TokenCallback() {
      @Override
      public void onGetToken(String token) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("apikey",mAPIKey);
        if (type!=null && !"".equals(type)){
          data.put("type",type);
        } else {
          data.put("type","other");
        }
        Call<CommonResponse> call = ApiClient.getApiInteface().cancelRequest(token,data);
        runCall(call, new ResponseListener() {
          @Override
          public void onSuccess(CommonResponse commonResponse) {
            if (resultListener!=null){
              resultListener.onSuccess();
            }
          }

          @Override
          public void onFailed(String message) {
            if (resultListener!=null){
              resultListener.onFailed(message);
            }
          }
        });
      }
    });
  }

  /**
   * Asks the server to move the current product to plan type, sending the API key in its hourly
   * hashed form.
   */
  public void changePlan(final String type, final AddClientListener resultListener){
    if ("".equals(mAPIKey)){
      if (resultListener!=null){
        resultListener.onFailed("No API key provided");
      }
      return;
    }
    if (!loginManager.isLoggedIn()){
      if (resultListener!=null){
        resultListener.onFailed("User is not logged in");
      }
      return;
    }
    loginManager.getShortToken(new LoginManager.TokenCallback() {
      @Override
      public void onGetToken(String token) {
        HashMap<String, Object> data = new HashMap<>();
        // The product ID comes from the cached account details.
        data.put("product_id",loginManager.getAccountDetails().getProductId());
        data.put("new_product_plan",type);
        data.put("apikey",getTimeApiKey(mAPIKey));
        Call<CommonResponse> call = ApiClient.getApiInteface().upgradeProduct(token,data);
        runCall(call,new ResponseListener() {
          @Override
          public void onSuccess(CommonResponse commonResponse) {
            if (resultListener!=null){
              resultListener.onSuccess();
            }
          }

          @Override
          public void onFailed(String message) {
            if (resultListener!=null){
              resultListener.onFailed(message);
            }
          }
        });
      }
    });
  }

  /**
   * Closes the logged-in account, sending the API key unhashed as cancelPlan does.
   */
  public void closeAccount(final AddClientListener resultListener){
    if (!loginManager.isLoggedIn()){
      if (resultListener!=null){
        resultListener.onFailed("User is not logged in");
      }
      return;
    }
    loginManager.getShortToken(new LoginManager.TokenCallback() {
      @Override
      public void onGetToken(String token) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("apikey",mAPIKey);
        Call<CommonResponse> call = ApiClient.getApiInteface().closeClient(token,data);
        runCall(call,new ResponseListener() {
          @Override
          public void onSuccess(CommonResponse commonResponse) {
            if (resultListener!=null){
              resultListener.onSuccess();
            }
          }

          @Override
          public void onFailed(String message) {
            if (resultListener!=null){
              resultListener.onFailed(message);
            }
          }
        });
      }
    });
  }

  /**
   * Registers a new account without a login token. The name and company fields go into the map
   * only when non-null; email, password, country and type are always put in.
   */
  public void createAccount(String email, String password, String type, 
		  					String country, String firstName, String lastName, 
		  					String companyName, final AddClientListener resultListener){
    if ("".equals(mAPIKey)){
      if (resultListener!=null){
        resultListener.onFailed("No API key provided");
      }
      return;
    }
    HashMap<String, Object> data = new HashMap<>();
    data.put("email",email);
    data.put("password",password);
    data.put("country",country);
    data.put("type",type);
    data.put("apikey",getTimeApiKey(mAPIKey));
    data.put("use_insecured_passwords",1);
    
    if(firstName != null) {
    	data.put("first_name", firstName);
    }
    if(lastName != null) {
    	data.put("last_name", lastName);
    }
    if(companyName != null) {
    	data.put("company_name", companyName);
    }
    
    // AddClientResponse goes through runCall as a CommonResponse; only its result and message are
    // used.
    Call<AddClientResponse> call = ApiClient.getApiInteface().addClient(data);
    runCall(call,new ResponseListener() {
      @Override
      public void onSuccess(CommonResponse commonResponse) {
        if (resultListener!=null){
          resultListener.onSuccess();
        }
      }

      @Override
      public void onFailed(String message) {
        if (resultListener!=null){
          resultListener.onFailed(message);
        }
      }
    });
  }

  /**
   * If OpenVPNService is running, it is told to stop with command 1 and its status broadcasts
   * update the state. Otherwise any active IKEv2 profile is stopped and removed, and NOT_CONNECTED
   * is set and reported directly.
   */
  public void disconnect(){

    if (isServiceRunning(OpenVPNService.class)){
      sendServiceCommand(1);
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isIkev2Up()) {
        VpnManager vpnManager = (VpnManager) mContext.getSystemService(Context.VPN_MANAGEMENT_SERVICE);
        vpnManager.stopProvisionedVpnProfile();
        vpnManager.deleteProvisionedVpnProfile();
      }
      mCurrentState = OpenVPNState.NOT_CONNECTED;
      if (mStatusChangedListener!=null) {
        mStatusChangedListener.onStatusChanged(mCurrentState);
      }
    }
  }

  /**
   * Runs a command and returns its stdout, each line ending in "\n"; stderr isn't read. An
   * IOException returns whatever was read so far, or an empty string if the process didn't start.
   */
  public String executeCMD(String ...command){
    String result = "";

    try {

      ProcessBuilder processBuilder = new ProcessBuilder(command);
      Process process = processBuilder.start();
      // Read the command's output
      BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line = reader.readLine();
      while (line != null) {
        result+= line + "\n";
        line = reader.readLine();
      }
      reader.close();

    } catch (IOException e) {
      e.printStackTrace();

    }
    return result;
  }


  /**
   * Undoes initializeSDK. Both receivers and the network callback are unregistered, ignoring any
   * already gone, and the callback is cleared so a later initializeSDK registers a new one.
   */
  public void finalizeSDK(){
    try {
      mContext.unregisterReceiver(statusBroadcastReceiver);
    } catch (IllegalArgumentException e){}
    try {
      mContext.unregisterReceiver(byteCountBroadcastReceiver);
    } catch (IllegalArgumentException e){}
    if (mNetworkCallback!=null) {
      ConnectivityManager cm = (ConnectivityManager) mContext
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      try {
        cm.unregisterNetworkCallback(mNetworkCallback);
      } catch (IllegalArgumentException e){}
      mNetworkCallback=null;
    }
  }

  /**
   * Builds an IKEv2 profile for server, using the VpnConfig user name as identity and
   * username/password auth with a null CA, which falls back to the system trust store. Needs a
   * logged-in VpnConfig.
   */
  @RequiresApi(api= Build.VERSION_CODES.R)
  public Ikev2VpnProfile generateIkev2Profile(String server){
    VpnConfig vpnConfig=loginManager.getVPNConfig();
    Ikev2VpnProfile.Builder ikev2Builder =
            new Ikev2VpnProfile.Builder(server,vpnConfig.getUserName());
    ikev2Builder.setAuthUsernamePassword(vpnConfig.getUserName(), vpnConfig.getPassword(), null);
    Ikev2VpnProfile profile = ikev2Builder.build();
    return profile;
  }

  public AccountDetails getAccountDetails(){
    return loginManager.getAccountDetails();
  }

  /**
   * This accessor and the three below return an empty string when logged out instead of reading
   * account details.
   */
  public String getAccountEmail(){
    if (loginManager.isLoggedIn()){
      return loginManager.getAccountDetails().email;
    }
    return "";
  }
  public String getAccountExpDate(){
    if (loginManager.isLoggedIn()){
      return loginManager.getAccountDetails().expDate;
    }
    return "";
  }
  public String getAccountStatus(){
    if (loginManager.isLoggedIn()){
      return loginManager.getAccountDetails().accountStatus;
    }
    return "";
  }
  public String getAccountType(){
    if (loginManager.isLoggedIn()){
      return loginManager.getAccountDetails().accountType;
    }
    return "";
  }

  /**
   * Fetches the server's adblock flag and gives the raw value to the listener, then tells
   * KeyManager whether it equals "1".
   */
  public void getAdblock(final AdblockListener resultListener){
    if (!loginManager.isLoggedIn()){
      if (resultListener!=null){
        resultListener.onFailed("User is not logged in");
      }
      return;
    }
    loginManager.getShortToken(new LoginManager.TokenCallback() {
      @Override
      public void onGetToken(final String token) {
        Call<AdblockResponse> call = ApiClient.getApiInteface().getAdblock(token);
        runCall(call, new ResponseListener() {
          @Override
          public void onSuccess(CommonResponse commonResponse) {
            if (resultListener!=null){
              resultListener.onSuccess(((AdblockResponse)commonResponse).getAdblock());
            }
            KeyManager.instance.setAdblock(token, "1".equals(((AdblockResponse)commonResponse).getAdblock()));
          }

          @Override
          public void onFailed(String message) {
            if (resultListener!=null){
              resultListener.onFailed(message);
            }
          }
        });
      }
    });
  }

  /**
   * Uses the separate bandwidth API and reads only the first entry. An HTTP error leaves the body
   * null, which counts as failure, as does an empty list. resultListener must not be null.
   */
  public void getBandwidth(String os, final BandwidthListener resultListener){
    Call<List<BandwidthResponse>> call = ApiClient.getBandwidthInterface().getBandwidth(os);
    call.enqueue(new Callback<List<BandwidthResponse>>() {
      @Override
      public void onResponse(Call<List<BandwidthResponse>> call, Response<List<BandwidthResponse>> response) {
        List<BandwidthResponse> responseList=response.body();
        if (responseList!=null && responseList.size()>0){
          resultListener.onSuccess(responseList.get(0).getBandwidth());
        } else {
          resultListener.onFailed();
        }
      }

      @Override
      public void onFailure(Call<List<BandwidthResponse>> call, Throwable t) {
        resultListener.onFailed();
      }
    });
  }

  public long getBytesIn() {
    return mBytesIn;
  }

  public long getBytesOut() {
    return mBytesOut;
  }

  /**
   * Reads /proc/cpuinfo through cat in 1 KiB chunks; returns what was read so far, or an empty
   * string, on IOException.
   */
  public String getCPUInfo(){
    String output="";
    String[] command = new String[] { "/system/bin/cat", "/proc/cpuinfo"};
    ProcessBuilder processBuilder = new ProcessBuilder(command);
    Process process;
    try {
      process = processBuilder.start();
      InputStream inputStream = process.getInputStream();
      byte[] bytes = new byte[1024];
      int read;
      while ((read = inputStream.read(bytes)) != -1) {
        output = output + new String(bytes, 0, read);
      }
      inputStream.close();

    } catch (IOException e) {
      e.printStackTrace();
    }
    return output;
  }

  /**
   * Pings ip with the "-c 4" option and returns {average, the min/avg/max/mdev values, loss
   * percent}; each slot stays null when its pattern isn't found. Example: "rtt min/avg/max/mdev =
   * 10.1/12.3/15.0/1.2 ms" gives slot 1 "10.1/12.3/15.0/1.2" and slot 0 "12.3", and "25% packet
   * loss" gives slot 2 "25".
   */
  public String [] getLatencyAndPacketLost(String ip) {
    String [] ret = new String[3];
    String string =executeCMD("/system/bin/ping", "-c 4", ip);

    Pattern p = Pattern.compile("\\s\\S+/\\S+/\\S+/\\S+\\s");
    Pattern p2 = Pattern.compile("\\d+%\\spacket\\sloss");
    Pattern p3 = Pattern.compile("\\d+");
    if (!TextUtils.isEmpty(string)) {

      String avgS = "";
      Matcher matcher = p.matcher(string);
      // Keeps the last match, so the line of numbers wins over the earlier "min/avg/max/mdev"
      // label, which has the same shape.
      while (matcher.find()) {
        String group = matcher.group();
        avgS = group;
      }
      if (!TextUtils.isEmpty(avgS)) {
        ret[1] = avgS.trim();
        String[] avgA = avgS.split("/");
        if (avgA != null && avgA.length > 2) {
          ret[0] = avgA[1];
        }
      }

      String packetloss = "";
      matcher = p2.matcher(string);
      while (matcher.find()) {
        packetloss = matcher.group();
      }
      // Takes the last run of digits from the loss text, for example "25% packet loss" gives "25".
      matcher = p3.matcher(packetloss);
      packetloss = "";
      while (matcher.find()) {
        packetloss = matcher.group();
      }
      if (!TextUtils.isEmpty(packetloss)) {
        ret[2] = packetloss;
      }
    }
    return ret;
  }

  /**
   * Lists products for the key. Requires both an API key and a login, and sends the hourly hashed
   * key.
   */
  public void getProducts(final ProductsListener resultListener){
    if ("".equals(mAPIKey)){
      if (resultListener!=null){
        resultListener.onFailed("No API key provided");
      }
      return;
    }
    if (!loginManager.isLoggedIn()){
      if (resultListener!=null){
        resultListener.onFailed("User is not logged in");
      }
      return;
    }
    loginManager.getShortToken(new LoginManager.TokenCallback() {
      @Override
      public void onGetToken(String token) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("apikey",getTimeApiKey(mAPIKey));
        Call<GetProductsResponse> call = ApiClient.getApiInteface().getProducts(token,data);
        runCall(call, new ResponseListener() {
          @Override
          public void onSuccess(CommonResponse commonResponse) {
            if (resultListener!=null){
              resultListener.onSuccess(((GetProductsResponse)commonResponse).products);
            }
          }

          @Override
          public void onFailed(String message) {
            if (resultListener!=null){
              resultListener.onFailed(message);
            }
          }
        });
      }
    });
  }

  /**
   * Serves the server list from the local registry cache unless the server's last-update stamp is
   * newer than the cached one. The default and NP lists use separate cache keys through the "_NP"
   * suffix. If the status call fails in transport, the cached list is returned, or onFailed is
   * called if there is none.
   */
  public void getServerList(Boolean isDefaultList, final ServerListListener serverListListener){
    ApiInterface vpnAPI = ApiClient.getApiInteface();
    final Call<ServerListStatus> serverListStatusCall;
    final Call<List<ServerInfo>> serverListCall;
    final String postfixFinal;
    if (isDefaultList){
      serverListStatusCall = vpnAPI.getServerListStatus();
      serverListCall = vpnAPI.getServerList();
      postfixFinal = "";
    } else {
      serverListStatusCall = vpnAPI.getServerListNPStatus();
      serverListCall = vpnAPI.getNPServerList();
      postfixFinal = "_NP";
    }
    DatabaseHandler db=new DatabaseHandler(mContext);
    final String last_ts=db.getRegistryValue("SERVER_LIST_TS"+postfixFinal);

    serverListStatusCall.enqueue(new Callback<ServerListStatus>() {
      @Override
      public void onResponse(Call<ServerListStatus> call, Response<ServerListStatus> response) {
        long lastTs=0;
        // A missing stored stamp counts as 0, so any positive server stamp forces a download.
        if (last_ts!=null){
          lastTs=Long.parseLong(last_ts);
        }
        ServerListStatus serverListStatus = null;
        if (response.raw().isSuccessful() &&
                response.raw().code()==200) {
          serverListStatus = response.body();
        }
        long newTs;
        if (serverListStatus!=null){
          newTs=serverListStatus.lastUpdate;
        } else {
          newTs=0;
        }

        // Example: cached stamp 100 and server stamp 100 serves the cache, while server 120
        // downloads and stores 120. A non-200 status leaves serverListStatus null, which takes the
        // download branch.
        if (serverListStatus != null && newTs <= lastTs){
          if (serverListListener!=null){
            String serverlistStr=db.getRegistryValue("SERVER_LIST"+postfixFinal);
            if (serverlistStr==null){
              serverListListener.onFailed();
            } else {
              Type type = new TypeToken<ArrayList<ServerInfo>>(){}.getType();
              List<ServerInfo> serverList=new Gson().fromJson(serverlistStr,type);
              serverListListener.onSuccess(serverList);
            }
          }
        } else {
          final long finalNewTs = newTs;
          serverListCall.enqueue(new Callback<List<ServerInfo>>() {
            @Override
            public void onResponse(Call<List<ServerInfo>> call, Response<List<ServerInfo>> response) {
              if (response.raw().isSuccessful()){
                List<ServerInfo> serverList  = response.body();
                // Stamp and list are stored together, so the next status check compares against
                // the list just cached. After a failed status the stored stamp becomes 0.
                db.setRegistryValue("SERVER_LIST_TS"+postfixFinal, Long.toString(finalNewTs));
                db.setRegistryValue("SERVER_LIST"+postfixFinal,new Gson().toJson(serverList));
                if (serverListListener!=null){
                  serverListListener.onSuccess(serverList);
                }
              } else {
                if (serverListListener!=null){
                  serverListListener.onFailed();
                }
              }
            }

            @Override
            public void onFailure(Call<List<ServerInfo>> call, Throwable t) {
              if (serverListListener!=null){
                serverListListener.onFailed();
              }
            }
          });
        }
      }

      @Override
      public void onFailure(Call<ServerListStatus> call, Throwable t) {
        if (serverListListener!=null){
          String serverlistStr=db.getRegistryValue("SERVER_LIST"+postfixFinal);
          if (serverlistStr==null){
            serverListListener.onFailed();
          } else {
            Type type = new TypeToken<ArrayList<ServerInfo>>(){}.getType();
            List<ServerInfo> serverList=new Gson().fromJson(serverlistStr,type);
            serverListListener.onSuccess(serverList);
          }
        }
      }
    });
  }

  /**
   * The Android ID, used as the device identifier in KeyManager requests.
   */
  public String getUUID(){
    return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Reads openvpn.log from the cache directory. Returns an empty string when there is no Context,
   * no file, or a read error.
   */
  public String getVPNLog(){
    String ret="";
    if (mContext!=null){
      String openVPNLog = mContext.getCacheDir().getAbsolutePath()+ File.separator+"openvpn.log";
      if (new File(openVPNLog).exists()){
        try {
          ret=getStringFromFile(openVPNLog);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return ret;
  }

  /**
   * Must run before other calls. It stores the Context and key, derives package-scoped broadcast
   * actions, registers both receivers (not exported on Android 13+) and, on Android 11+, one
   * default-network callback. Registration errors are swallowed, and the return value is always
   * null.
   */
  public String initializeSDK(Context context, String apiKey) {
    mContext=context;
    mAPIKey=apiKey;
    String pkg = mContext.getPackageName();
    // Prefixing with the package name keeps each host app's actions distinct.
    BROADCAST_STATUS = pkg+".VPN_STATUS";
    BROADCAST_BYTECOUNT = pkg+".BYTECOUNT";
    BROADCASE_CONTROL = pkg+".VPNSERVICE";
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mContext.registerReceiver(statusBroadcastReceiver, new IntentFilter(BROADCAST_STATUS), Context.RECEIVER_NOT_EXPORTED);
        mContext.registerReceiver(byteCountBroadcastReceiver, new IntentFilter(BROADCAST_BYTECOUNT), Context.RECEIVER_NOT_EXPORTED);
      } else {
        mContext.registerReceiver(statusBroadcastReceiver, new IntentFilter(BROADCAST_STATUS));
        mContext.registerReceiver(byteCountBroadcastReceiver, new IntentFilter(BROADCAST_BYTECOUNT));
      }
    } catch (Exception e) {
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // The null check keeps repeat calls from registering a second callback.
            if (mNetworkCallback==null) {
              mNetworkCallback = new NetworkCallback();
              cm.registerDefaultNetworkCallback(mNetworkCallback);
            }
    }
    return null;
  }

  /**
   * Substring match on the lowercased cpuinfo. Any occurrence of "aes", even inside another word,
   * returns true; an empty read returns false.
   */
  public boolean isAESSupproted(){
    String cpuInfo=getCPUInfo();
    String infoLower=cpuInfo.toLowerCase();
    if (infoLower.contains("aes")){
      return true;
    }
    return false;
  }

  public boolean isLoggedIn(){
    return loginManager.isLoggedIn();
  }
  /**
   * The active network counts as available only if it has a Wi-Fi, cellular, Ethernet or Bluetooth
   * transport; other transports alone return false.
   */
  public boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    Network n = connectivityManager.getActiveNetwork();
    if (n == null)
      return false;
    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(n);
    return (nc != null &&(nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
      || nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)));

  }
  /**
   * Blocking TCP connect with no explicit timeout, so it must run off the main thread. Any connect
   * exception means the port is reported closed.
   */
  public boolean isPortOpened(String ip,int port){
    boolean ret=false;
    Socket socket;
    try {
      socket = new Socket(ip, port);
    } catch (Exception e) {
      return false;
    }
    try {
      socket.close();
      ret=true;
    } catch (Exception e) {
    }

    return ret;
  }

  /**
   * Looks for a process of another app whose name equals Constants.PROCESS_NAME; process names
   * containing this app's package name are skipped.
   */
  public boolean isRunningOtherKenowVPNProcess(){
    boolean ret=false;
    ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningAppProcessInfo runningProcess : manager.getRunningAppProcesses()) {
      if (!runningProcess.processName.contains(mContext.getPackageName())){
        if (runningProcess.processName.equals(Constants.PROCESS_NAME)){
          ret=true;
          break;
        }
      }
    }

    return ret;
  }

  /**
   * Uses OpenVPNState's level: anything above 0 is treated as active.
   */
  public boolean isVpnActive(){
    if (mCurrentState.getLevel()>0){
      return true;
    }
    return false;
  }

  public void login(String username, String password, LoginListener loginListener){
    loginManager.login(username, password, loginListener);
  }

  /**
   * KeyManager's cached data is invalidated right after logout starts, without waiting for its
   * result.
   */
  public void logout(ResultListener logoutListener){
    loginManager.logout(logoutListener);
    KeyManager.instance.invalidate();
  }

  /**
   * Orders a new product of type, with the same preconditions and hashed key as changePlan.
   */
  public void newProduct(final String type, final AddClientListener resultListener){
    if ("".equals(mAPIKey)){
      if (resultListener!=null){
        resultListener.onFailed("No API key provided");
      }
      return;
    }
    if (!loginManager.isLoggedIn()){
      if (resultListener!=null){
        resultListener.onFailed("User is not logged in");
      }
      return;
    }
    loginManager.getShortToken(new LoginManager.TokenCallback() {
      @Override
      public void onGetToken(String token) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type",type);
        data.put("apikey",getTimeApiKey(mAPIKey));
        Call<CommonResponse> call = ApiClient.getApiInteface().newProduct(token,data);
        runCall(call, new ResponseListener() {
          @Override
          public void onSuccess(CommonResponse commonResponse) {
            if (resultListener!=null){
              resultListener.onSuccess();
            }
          }

          @Override
          public void onFailed(String message) {
            if (resultListener!=null){
              resultListener.onFailed(message);
            }
          }
        });
      }
    });
  }

  /**
   * True until setAPIDomain authenticates, since that is where loginManager is created.
   */
  public boolean notAuthorized(){
    return loginManager==null;
  }

  /**
   * Pairs with resumeSDK; errors from receivers that aren't registered are ignored.
   */
  public void pauseSDK(){
    unregisterReceiver(statusBroadcastReceiver);
    unregisterReceiver(byteCountBroadcastReceiver);
  }

  /**
   * Always fails; resultListener must not be null.
   */
  public void resetPassword(final String username, final AddClientListener resultListener){
    resultListener.onFailed("Not supported");
  }

  /**
   * Registers both receivers again. Unlike initializeSDK, it doesn't catch registration errors.
   */
  public void resumeSDK(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
      mContext.registerReceiver(statusBroadcastReceiver,new IntentFilter(BROADCAST_STATUS),Context.RECEIVER_NOT_EXPORTED);
      mContext.registerReceiver(byteCountBroadcastReceiver,new IntentFilter(BROADCAST_BYTECOUNT),Context.RECEIVER_NOT_EXPORTED);
    } else {
      mContext.registerReceiver(statusBroadcastReceiver,new IntentFilter(BROADCAST_STATUS));
      mContext.registerReceiver(byteCountBroadcastReceiver,new IntentFilter(BROADCAST_BYTECOUNT));
    }
  }

  /**
   * Points ApiClient at apiDomain, then drops the key and LoginManager until the server accepts
   * the hashed apiKey; only then are both set and onSuccess called. Methods that need loginManager
   * can't be used during the request. result must not be null.
   */
  public void setAPIDomain(final String apiDomain, final String apiKey, final ResultListener result){
    ApiClient.setApiDomain(mContext, apiDomain);
    mAPIKey="";
    loginManager=null;

    Call<AuthResponse> call = ApiClient.getApiInteface().authSDK(getTimeApiKey(apiKey));
    call.enqueue(new Callback<AuthResponse>() {
      @Override
      public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        if (response != null && response.raw().isSuccessful()){
          AuthResponse authResult = response.body();
          if (authResult != null && authResult.isSuccess()){
            mAPIKey=apiKey;
            loginManager=new LoginManager(apiDomain, mContext);
            result.onSuccess();
          } else {
            result.onFailed();
          }
        } else {
          result.onFailed();
        }
      }

      @Override
      public void onFailure(Call<AuthResponse> call, Throwable t) {
        result.onFailed();
      }
    });
  }

  public void setAccountDetails(String key, String value, ResultListener result){
    loginManager.setAccountDetails(key, value, result);
  }

  /**
   * KeyManager's local flag is set before the server call, so it changes even if the request
   * fails. Success passes null to the listener.
   */
  public void setAdblock(final String adblock, final AdblockListener resultListener){
    if (!loginManager.isLoggedIn()){
      if (resultListener!=null){
        resultListener.onFailed("User is not logged in");
      }
      return;
    }
    loginManager.getShortToken(new LoginManager.TokenCallback() {
      @Override
      public void onGetToken(String token) {
        KeyManager.instance.setAdblock(token, "1".equals(adblock));
        HashMap<String, Object> data = new HashMap<>();
        data.put("set",adblock);
        Call<CommonResponse> call = ApiClient.getApiInteface().setAdblock(token, data);
        runCall(call,new ResponseListener() {
          @Override
          public void onSuccess(CommonResponse commonResponse) {
            if (resultListener!=null){
              resultListener.onSuccess(null);
            }
          }

          @Override
          public void onFailed(String message) {
            if (resultListener!=null){
              resultListener.onFailed(message);
            }
          }
        });
      }
    });

  }

  public void setBytesUpdatedListener(BytesUpdatedListener bytesUpdatedListener) {
    mBytesUpdatedListener = bytesUpdatedListener;
  }

  /**
   * Stored and read only by the next connect.
   */
  public void setDisallowedPackages(String packageList){
    mDisallowedPackages=packageList;
  }
  public void setLogging(boolean enabled){
    ApiClient.setLogging(enabled);
  }
  public void setStatusChangedListener(ConnectStatusChangedListener statusChangedListener){
    mStatusChangedListener=statusChangedListener;
  }

  /**
   * With OpenVPNService running, it sends command 2 and lets the service report. Otherwise the
   * state is CONNECTED only when connect is 1 and an IKEv2 VPN is up on Android 11+, else
   * NOT_CONNECTED, and the listener is told either way. Always returns null.
   */
  public String updateState(int connect){

    if (isServiceRunning(OpenVPNService.class)){
      sendServiceCommand(2);
    } else {
      if (connect==1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
              isIkev2Up()){
        mCurrentState = OpenVPNState.CONNECTED;
      } else {
        mCurrentState = OpenVPNState.NOT_CONNECTED;
      }
      if (mStatusChangedListener!=null) {
        mStatusChangedListener.onStatusChanged(mCurrentState);
      }
    }
    return null;
  }

  /**
   * Internal callback contract for runCall; onFailed gets the server message or an empty string.
   */
  public interface ResponseListener{
    void onSuccess(CommonResponse commonResponse);
    void onFailed(String message);
  }
  
  /**
   * Maps each status broadcast through OpenVPNState.fromString and forwards it; this is how
   * connect's CONNECTING and FINISHED reach the listener.
   */
  private BroadcastReceiver statusBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String status = intent.getStringExtra("status");
      mCurrentState = OpenVPNState.fromString(status);
      if (mStatusChangedListener!=null) {
        mStatusChangedListener.onStatusChanged(mCurrentState);
      }
    }
  };
  /**
   * Turns cumulative byte counts into per-second rates, using the time since the previous
   * broadcast.
   */
  private BroadcastReceiver byteCountBroadcastReceiver = new BroadcastReceiver() {
  @Override
  public void onReceive(Context context, Intent intent) {
    long in = intent.getLongExtra("bytesIn", 0);
    long out = intent.getLongExtra("bytesOut", 0);
    long curTime = System.currentTimeMillis();
    long delta = curTime-mLastTick;
    long diffIn = in-mBytesIn;
    long diffOut = out-mBytesOut;
    mBytesIn=in;
    mBytesOut=out;
    mLastTick = curTime;
    // convert the byte deltas into per-second rates
    if (delta!=0) {
      // Example: 50,000 more bytes in over 500 ms gives 50,000*1000/500 = 100,000 bytes per
      // second; multiplying before dividing keeps integer precision.
      diffIn = diffIn * 1000 / delta;
      diffOut = diffOut * 1000 / delta;
    } else {
      // Two broadcasts in the same millisecond report zero rates instead of dividing by zero.
      diffIn = 0;
      diffOut = 0;
    }
    if (mBytesUpdatedListener!=null) {
      mBytesUpdatedListener.updateByteCount(in, out, diffIn, diffOut);
    }
  }
};

  /**
   * This and the two action names below are set in initializeSDK from the package name and are
   * null before that.
   */
  private String BROADCAST_STATUS;
  private String BROADCAST_BYTECOUNT;
  private String BROADCASE_CONTROL;
  /**
   * Non-null only while registered; finalizeSDK clears it.
   */
  private ConnectivityManager.NetworkCallback mNetworkCallback;

  /**
   * Any capability change on the default network calls updateState(1), which can switch the state
   * to CONNECTED when an IKEv2 VPN appears. The class is static, so it reaches the SDK through
   * SDKCore.instance.
   */
  @RequiresApi(api = Build.VERSION_CODES.R)
  public static class NetworkCallback extends ConnectivityManager.NetworkCallback{
    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
      super.onCapabilitiesChanged(network, networkCapabilities);
      SDKCore.instance.updateState(1);
    }
  }

}

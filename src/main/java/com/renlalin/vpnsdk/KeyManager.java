/*
 * Fetches and caches the per-session connection key and DNS settings for three key kinds (NP, SS2
 * and WG), building on LoginManager and the REST client. Each public get…ConnectData call runs
 * three steps in order. It gets a bearer string from LoginManager, then the account's adblock
 * flag, then the key. It hands the key to its caller together with either the normal or the
 * adblock DNS set. Every result is kept in a HashMap keyed by that bearer string, so a repeat call
 * answers from memory, while a miss becomes an enqueued Retrofit request. invalidate empties every
 * map, and setAdblock overwrites the flag without a request.
 */
package com.renlalin.vpnsdk;

import com.renlalin.vpnsdk.rest.ApiClient;
import com.renlalin.vpnsdk.rest.model.AdblockResponse;
import com.renlalin.vpnsdk.rest.model.AddKeyResponse;
import com.renlalin.vpnsdk.rest.model.AddNPKeyResponse;
import com.renlalin.vpnsdk.rest.model.AddWgKeyResponse;
import com.renlalin.vpnsdk.rest.model.CommonResponse;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class KeyManager {

    /**
     * Shared instance: every connect-data call made through it reads and fills the same maps.
     */
    public static KeyManager instance = new KeyManager();
    /**
     * Adblock flag per bearer string, filled by getAdblock on a successful lookup or by
     * setAdblock, and read before any request is made.
     */
    HashMap<String, Boolean> adblock = new HashMap<>();;
    /**
     * Keys per bearer string. A key counts as cached only when the matching DnsConfig map also
     * holds that string, because a successful response writes both maps together.
     */
    HashMap<String, String> SS2Config = new HashMap<>();;
    HashMap<String, String> NPConfig = new HashMap<>();;
    HashMap<String, WGConfigData> WGConfig = new HashMap<>();;
    /**
     * DNS sets per bearer string, one map per key kind, so each kind keeps the resolvers its own
     * endpoint returned.
     */
    HashMap<String, DnsData> DnsConfigWG = new HashMap<>();;
    HashMap<String, DnsData> DnsConfigSS2 = new HashMap<>();;
    HashMap<String, DnsData> DnsConfigNP = new HashMap<>();;

    /**
     * Pair of resolver addresses as the server returned them. Both fields are set once, in the
     * constructor.
     */
    public static class DnsConfig {
        String dns1;
        String dns2;

        public DnsConfig(String dns1, String dns2) {
            this.dns1 = dns1;
            this.dns2 = dns2;
        }

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }
    }

    /**
     * Adds the DNS-over-HTTPS host, path and resolver IP to the address pair. Only getNPKey builds
     * these, so the DnsConfig passed out by getNPConnectData is always a DoHConfig.
     */
    public static class DoHConfig extends DnsConfig {
        String dohHost;
        String dohPath;
        String dnsIP;

        public DoHConfig(String dns1, String dns2, String dohHost, String dohPath, String dnsIP) {
            super(dns1, dns2);
            this.dnsIP = dnsIP;
            this.dohHost = dohHost;
            this.dohPath = dohPath;
        }

        public String getHost() {
            return dohHost;
        }

        public String getPath() {
            return dohPath;
        }

        public String getDnsIP() {
            return dnsIP;
        }
    }

    /**
     * Both DNS variants that arrive with one key. Flipping the adblock flag later only changes
     * which variant is picked, not what is fetched.
     */
    public static class DnsData {
        DnsConfig normal;
        DnsConfig adblock;

        public DnsData(DnsConfig normal, DnsConfig adblock) {
            this.normal = normal;
            this.adblock = adblock;
        }

        public DnsConfig getAdblock() {
            return adblock;
        }

        public DnsConfig getNormal() {
            return normal;
        }
    }

    /**
     * WG key plus tunnel addresses from the WG key response. ipv6 is null when the response has
     * none, and getWGKey uses that to decide whether a cached entry is enough.
     */
    public static class WGConfigData {
        String ipv4;
        String ipv6;
        String key;

        public WGConfigData(String key, String ipv4, String ipv6) {
            this.ipv4 = ipv4;
            this.ipv6 = ipv6;
            this.key = key;
        }

        public String getIpv4() {
            return ipv4;
        }

        public String getIpv6() {
            return ipv6;
        }

        public String getKey() {
            return key;
        }

        public String getFullIp(String v6Prefix) {
            StringBuilder sb = new StringBuilder();
            if (ipv4 != null) {
                sb.append(ipv4);
            }
            if (v6Prefix != null && ipv6 != null) {
                sb.append(", ");
                sb.append(v6Prefix);
                sb.append(ipv6);
            }

            return sb.toString();
        }
    }

    /**
     * Pairs a key with both DNS variants as it passes from a private getXKey step to a public
     * connect method. It is an inner class, so it is always created from inside a KeyManager.
     */
    public class KeyData<T> {
        T keyData;
        DnsData dnsConfig;

        public KeyData(T keyData, DnsData dnsConfig) {
            this.keyData = keyData;
            this.dnsConfig = dnsConfig;
        }


        public DnsData getDnsConfig() {
            return dnsConfig;
        }

        public T getKeyData() {
            return keyData;
        }
    }

    /**
     * Link between the private steps. A null value means the step failed, and the public method
     * then reports (null, null).
     */
    public interface InnerCallback<T> {
        void onResult(T value);
    }

    /**
     * Public result. Both arguments are null on any failure: no token, a failed flag lookup, or no
     * key.
     */
    public interface Callback<T> {
        void onResult(T value, DnsConfig dnsConfig);
    }

    /**
     * Outcome of runCall. onFailed gets the server's message, or an empty string when none could
     * be read.
     */
    public interface ResponseListener {
        void onSuccess(CommonResponse commonResponse);
        void onFailed(String message);
    }


    /**
     * Answers at once from the cache when both NP maps hold the bearer string. Otherwise it
     * requests a key and caches it only when the status is "success". A transport failure or any
     * other status reports null and caches nothing.
     */
    private void getNPKey(String longToken, String deviceId, InnerCallback<KeyData<String>> callback) {
        if (DnsConfigNP.containsKey(longToken) && NPConfig.containsKey(longToken)) {
            callback.onResult(new KeyData<>(NPConfig.get(longToken), DnsConfigNP.get(longToken)));
        } else {
            retrofit2.Callback<AddNPKeyResponse> cb = new retrofit2.Callback<AddNPKeyResponse>() {
                @Override
                public void onFailure(Call<AddNPKeyResponse> call, Throwable t) {
                    callback.onResult(null);
                }

                @Override
                public void onResponse(Call<AddNPKeyResponse> call, Response<AddNPKeyResponse> response) {
                    AddNPKeyResponse addKeyResponse = response.body();

                    if (addKeyResponse != null && "success".equals(addKeyResponse.getStatus())) {
                        // Both variants share the DoH host and the first DoH IP in the list. They
                        // differ in their resolver pair and in the path, which is "standard" for
                        // normal and "adblock" for the adblock variant.
                        DnsData dnsData = new DnsData(
                                new DoHConfig(addKeyResponse.getDns1(), addKeyResponse.getDns2(), addKeyResponse.getDohHost(), addKeyResponse.getDohPath("standard"), addKeyResponse.getDohIP().get(0)),
                                new DoHConfig(addKeyResponse.getSpecialDns1(), addKeyResponse.getSpecialDns2(), addKeyResponse.getDohHost(), addKeyResponse.getDohPath("adblock"), addKeyResponse.getDohIP().get(0))
                        );
                        String key = addKeyResponse.getPassword();

                        // Entries are written before the callback, so any call the callback makes
                        // with the same bearer string is served from the cache.
                        DnsConfigNP.put(longToken, dnsData);
                        NPConfig.put(longToken, key);

                        callback.onResult(new KeyData<>(key, dnsData));
                    } else {
                        callback.onResult(null);
                    }
                }
            };

            ApiClient.getApiInteface().getNPKey(longToken, deviceId).enqueue(cb);
        }
    }

    /**
     * Same cache-then-request flow as getNPKey, but the DNS sets are plain DnsConfig pairs with no
     * DoH fields.
     */
    private void getSS2Key(String longToken, String deviceId, InnerCallback<KeyData<String>> callback) {
        if (DnsConfigSS2.containsKey(longToken) && SS2Config.containsKey(longToken)) {
                callback.onResult(new KeyData<>(SS2Config.get(longToken), DnsConfigSS2.get(longToken)));
        } else {
            retrofit2.Callback<AddKeyResponse> cb = new retrofit2.Callback<AddKeyResponse>() {
                @Override
                public void onFailure(Call<AddKeyResponse> call, Throwable t) {
                    callback.onResult(null);
                }

                @Override
                public void onResponse(Call<AddKeyResponse> call, Response<AddKeyResponse> response) {
                    AddKeyResponse addKeyResponse = response.body();

                    if (addKeyResponse != null && "success".equals(addKeyResponse.getStatus())) {
                        DnsData dnsData = new DnsData(
                                new DnsConfig(addKeyResponse.getDns1(), addKeyResponse.getDns2()),
                                new DnsConfig(addKeyResponse.getSpecialDns1(), addKeyResponse.getSpecialDns2())
                        );
                        String key = addKeyResponse.getPassword();

                        DnsConfigSS2.put(longToken, dnsData);
                        SS2Config.put(longToken, key);

                        callback.onResult(new KeyData<>(key, dnsData));
                    } else {
                        callback.onResult(null);
                    }
                }
            };

            ApiClient.getApiInteface().getSS2Key(longToken, deviceId).enqueue(cb);
        }
    }

    /**
     * A string useIpv6 of "1" asks for IPv6. For example, a cached entry with null ipv6 is reused
     * when useIpv6 is "0" or null. With "1" the code falls through to a fresh request, and a
     * successful answer then overwrites both WG maps.
     */
    private void getWGKey(String longToken, String deviceId, String useIpv6, InnerCallback<KeyData<WGConfigData>> callback) {
        if (DnsConfigWG.containsKey(longToken) && WGConfig.containsKey(longToken)) {
            WGConfigData config = WGConfig.get(longToken);
            // A cached key is reused unless IPv6 is requested and the cached key has no IPv6 address
            if ("1".equals(useIpv6) && config.getIpv6() == null) {
            } else {
                callback.onResult(new KeyData<>(config, DnsConfigWG.get(longToken)));
                return;
            }
        }

        retrofit2.Callback<AddWgKeyResponse> cb = new retrofit2.Callback<AddWgKeyResponse>() {
            @Override
            public void onFailure(Call<AddWgKeyResponse> call, Throwable t) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(Call<AddWgKeyResponse> call, Response<AddWgKeyResponse> response) {
                AddWgKeyResponse addKeyResponse = response.body();

                if (addKeyResponse != null && "success".equals(addKeyResponse.getStatus())) {
                    DnsData dnsData = new DnsData(
                            new DnsConfig(addKeyResponse.getDns1(), addKeyResponse.getDns2()),
                            new DnsConfig(addKeyResponse.getSpecialDns1(), addKeyResponse.getSpecialDns2())
                    );
                    // The constructor order is key, ipv4, ipv6, which differs from the field
                    // order.
                    WGConfigData wgConfigData = new WGConfigData(addKeyResponse.getKey(), addKeyResponse.getIp(), addKeyResponse.getIpv6());

                    // A successful refetch replaces the earlier entry. A key obtained with IPv6 is
                    // therefore reused afterwards whatever useIpv6 says.
                    WGConfig.put(longToken, wgConfigData);
                    DnsConfigWG.put(longToken, dnsData);

                    callback.onResult(new KeyData<>(wgConfigData, dnsData));
                } else {
                    callback.onResult(null);
                }
            }
        };

        // useIpv6 goes to the server unchanged, so the server decides whether an IPv6 address
        // comes back.
        ApiClient.getApiInteface().getWgKey(longToken, deviceId, useIpv6).enqueue(cb);
    }

    /**
     * Turns a Retrofit call whose body is a CommonResponse into onSuccess or onFailed. Success
     * needs both an HTTP 2xx and a result equal to "success". The raw types let one helper serve
     * any endpoint that returns a CommonResponse subtype.
     */
    private void runCall(Call responseCall, ResponseListener callback) {
        responseCall.enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onFailed("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.isSuccessful()) {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if ("success".equals(commonResponse.getResult())) {
                        callback.onSuccess(commonResponse);
                    } else {
                        // A 2xx with any other result passes on the server's own message.
                        callback.onFailed(commonResponse.getMessage());
                    }
                }   else {
                    // The error body is expected to be JSON with a "message" field
                    if (response != null && response.errorBody() != null) {
                        try {
                            // Reading the body, parsing the JSON or a missing "message" key all
                            // end in the catch, which reports an empty message.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            callback.onFailed(object.getString("message"));
                        } catch (Exception e) {
                            callback.onFailed("");
                        }
                    } else {
                        callback.onFailed("");
                    }
                }
            }
        });
    }

    /**
     * Returns the cached flag when there is one. On a failed lookup it reports false without
     * caching, so the next call asks the server again. Only a successful lookup is stored.
     */
    private void getAdblock(String longToken, InnerCallback<Boolean> callback) {
        if (adblock.containsKey(longToken)) {
            callback.onResult(adblock.get(longToken));
        } else {
            ResponseListener adblockApiCallback = new ResponseListener() {
                @Override
                public void onFailed(String message) {
                    callback.onResult(false);
                }

                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    // The cast depends on the adblock endpoint producing an AdblockResponse. Only
                    // the value "1" turns adblock on; any other value, null included, means off.
                    AdblockResponse adblockResponse = (AdblockResponse) commonResponse;
                    boolean ad = "1".equals(adblockResponse.getAdblock());
                    adblock.put(longToken, ad);
                    callback.onResult(ad);
                }
            };

            runCall(ApiClient.getApiInteface().getAdblock(longToken), adblockApiCallback);
        }
    }


    /**
     * Overrides the cached flag for one bearer string. The next connect call with that string
     * picks the matching DNS variant without asking the server.
     */
    public void setAdblock(String longToken, boolean adblock) {
        this.adblock.put(longToken, adblock);
    }

    /**
     * Chains the three steps: token, adblock flag, NP key. When the token is still valid and both
     * flag and key are cached, the callback runs before this method returns; otherwise it runs
     * from a Retrofit callback.
     */
    public void getNPConnectData(LoginManager lm, String deviceId, Callback<String> callback) {
        lm.getShortToken(new LoginManager.TokenCallback() {
            @Override
            public void onGetToken(String longToken) {
                // The value is the "Bearer …" string from getShortToken, not the stored long
                // token. It is both the cache key and the credential sent to the key endpoints, so
                // a refreshed short token misses every cache entry.
                if (longToken == null) {
                    callback.onResult(null, null);
                } else {
                    getAdblock(longToken, new InnerCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean adblock) {
                            if (adblock == null) {
                                callback.onResult(null, null);
                            } else {
                                getNPKey(longToken, deviceId, new InnerCallback<KeyData<String>>() {
                                    @Override
                                    public void onResult(KeyData<String> data) {
                                        if (data == null) {
                                            callback.onResult(null, null);
                                        } else {
                                            // The DnsConfig passed here is a DoHConfig, so callers
                                            // can read its host, path and IP.
                                            if (adblock) {
                                                callback.onResult(data.getKeyData(), data.getDnsConfig().getAdblock());
                                            } else {
                                                callback.onResult(data.getKeyData(), data.getDnsConfig().getNormal());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same three-step chain as getNPConnectData, but the key comes from getSS2Key and the DNS sets
     * are plain pairs.
     */
    public void getSS2ConnectData(LoginManager lm, String deviceId, Callback<String> callback) {
        lm.getShortToken(new LoginManager.TokenCallback() {
            @Override
            public void onGetToken(String longToken) {
                if (longToken == null) {
                    callback.onResult(null, null);
                } else {
                    getAdblock(longToken, new InnerCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean adblock) {
                            if (adblock == null) {
                                callback.onResult(null, null);
                            } else {

                                getSS2Key(longToken, deviceId, new InnerCallback<KeyData<String>>() {
                                    @Override
                                    public void onResult(KeyData<String> data) {
                                        if (data == null) {
                                            callback.onResult(null, null);
                                        } else {
                                            if (adblock) {
                                                callback.onResult(data.getKeyData(), data.getDnsConfig().getAdblock());
                                            } else {
                                                callback.onResult(data.getKeyData(), data.getDnsConfig().getNormal());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same three-step chain. useIpv6 is passed only to getWGKey, where it can force a fresh key
     * request.
     */
    public void getWGConnectData(LoginManager lm, String deviceId, String useIpv6, Callback<WGConfigData> callback) {
        lm.getShortToken(new LoginManager.TokenCallback() {
            @Override
            public void onGetToken(String longToken) {
                if (longToken == null) {
                    callback.onResult(null, null);
                } else {
                    getAdblock(longToken, new InnerCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean adblock) {
                            if (adblock == null) {
                                callback.onResult(null, null);
                            } else {

                                getWGKey(longToken, deviceId, useIpv6, new InnerCallback<KeyData<WGConfigData>>() {
                                    @Override
                                    public void onResult(KeyData<WGConfigData> data) {
                                        if (data == null) {
                                            callback.onResult(null, null);
                                        } else {
                                            if (adblock) {
                                                callback.onResult(data.getKeyData(), data.getDnsConfig().getAdblock());
                                            } else {
                                                callback.onResult(data.getKeyData(), data.getDnsConfig().getNormal());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Drops every cached flag, key and DNS set. The next connect call of each kind therefore asks
     * the server again, even with the same bearer string.
     */
    public void invalidate() {
        adblock.clear();
        SS2Config.clear();
        NPConfig.clear();
        WGConfig.clear();
        DnsConfigWG.clear();
        DnsConfigNP.clear();
        DnsConfigSS2.clear();
    }
}

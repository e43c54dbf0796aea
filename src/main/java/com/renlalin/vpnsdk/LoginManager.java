/*
 * Keeps the session for one API domain: a long token, a short token, their expiry times, and the
 * account details. The tokens are stored in EncryptedSharedPreferences and the account details
 * through Preferences, both under names derived from the domain. The constructor loads stored
 * state. login clears everything, fetches account details by one of four routes chosen from its
 * first argument, then stores the new tokens and details. getShortToken hands out a "Bearer "
 * string and refreshes it through the long token when it is close to expiry, and KeyManager calls
 * it before each of its requests. logout clears local state whatever the server answers.
 */
package com.renlalin.vpnsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.renlalin.vpnsdk.interfaces.LoginListener;
import com.renlalin.vpnsdk.interfaces.ResultListener;
import com.renlalin.vpnsdk.rest.ApiClient;
import com.renlalin.vpnsdk.rest.model.AccountDetailsResponse;
import com.renlalin.vpnsdk.rest.model.CommonResponse;
import com.renlalin.vpnsdk.rest.model.Product;
import com.renlalin.vpnsdk.rest.model.RefreshTokenResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager {

    Context mContext;
    private AccountDetails accountDetails;

    /**
     * Wherever this becomes a storage name its dots are replaced by "__": "a.b.c" becomes
     * "a__b__c", and the token file becomes "Cfga__b__c".
     */
    String apiDomain;

    /**
     * Expiry times are in Unix seconds and are compared with currentTimeMillis()/1000 in
     * getShortToken. A value of 0 always forces a refresh.
     */
    long shortTokenExpire;
    long longTokenExpire;
    String longToken;
    String shortToken;

    /**
     * Writes the details to storage first, then keeps them in memory, so the stored and in-memory
     * copies agree.
     */
    private void setAccountDetails(AccountDetails details) {
        Preferences.setAccountDetails(this.mContext, this.apiDomain.replaceAll("\\.", "__"), details);
        this.accountDetails = details;
    }

    /**
     * Loads stored state during construction, so isLoggedIn and getShortToken work right away on
     * an existing session.
     */
    public LoginManager(String apiDomain, Context context) {
        this.apiDomain = apiDomain;
        this.mContext = context;

        loadDetails();
    }

    private void clearAccountDetails() {
        Preferences.clearAccountDetails(mContext, apiDomain.replaceAll("\\.", "__"));
        accountDetails = null;
    }

    /**
     * Resets the tokens and the account details, stored ones included, then writes the cleared tokens back.
     */
    private void clearDetails() {
        longTokenExpire = 0;
        shortTokenExpire = 0;
        longToken = null;
        shortToken = null;
        clearAccountDetails();

        saveDetails();
    }

    /**
     * Country code of the configured locale. It is sent only on the anonymous mobile login route.
     */
    private String getCountry() {
        return mContext.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * The ANDROID_ID value, sent as the device identifier with every account-details request.
     */
    private String getUUID() {
        return android.provider.Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void loadAccountDetails() {
        this.accountDetails = Preferences.getAccountDetails(mContext, apiDomain.replaceAll("\\.", "__"));
    }

    /**
     * Opens the same encrypted file that saveDetails writes, with missing entries defaulting to 0
     * and null. If the file cannot be opened, the tokens are reset and the account details are not
     * loaded, so isLoggedIn returns false.
     */
    private void loadDetails() {
        SharedPreferences sp = null;

        try {
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            sp = EncryptedSharedPreferences.create(
                    "Cfg" + apiDomain.replaceAll("\\.", "__"),
                    masterKeyAlias,
                    mContext,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );


        } catch (Exception ignored) {
            longTokenExpire = 0;
            shortTokenExpire = 0;
            longToken = null;
            shortToken = null;
            return;
        }

        longTokenExpire = sp.getLong("longTokenExpire", 0);
        shortTokenExpire = sp.getLong("shortTokenExpire", 0);
        longToken = sp.getString("longToken", null);
        shortToken = sp.getString("shortToken", null);

        loadAccountDetails();
    }

    /**
     * commit writes synchronously. If the encrypted file cannot be opened the write is skipped,
     * and the tokens then exist in memory only.
     */
    private void saveDetails() {
        SharedPreferences sp = null;

        try {
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            sp = EncryptedSharedPreferences.create(
                    "Cfg" + apiDomain.replaceAll("\\.", "__"),
                    masterKeyAlias,
                    mContext,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception ignored) {
            return;
        }

        sp.edit()
                .putString("longToken", longToken)
                .putString("shortToken", shortToken)
                .putLong("longTokenExpire", longTokenExpire)
                .putLong("shortTokenExpire", shortTokenExpire)
                .commit();
    }

    public AccountDetails getAccountDetails() {
        return this.accountDetails;
    }


    /**
     * Replaces only the VPN user name and password, copies every other field, and writes the
     * result through. It fails only when no account is loaded. The constructor argument that login
     * fills from the product id is set to 0 here.
     */
    public void setAccountDetails(String vpnUser, String vpnPassword, ResultListener listener) {
        AccountDetails acc = accountDetails;
        if (acc == null) {
            listener.onFailed();
        } else {
            AccountDetails accountDetails = new AccountDetails(
                    acc.getEmail(),
                    acc.getAccountPassword(),
                    vpnUser,
                    vpnPassword,
                    acc.getAccountType(),
                    acc.getExpDate(),
                    acc.getAccountStatus(),
                    acc.isFree(),
                    acc.isDebug(),
                    acc.getExpired(),
                    0,
                    acc.getClientId(),
                    acc.getLastProductChange(),
                    acc.getLongToken(),
                    acc.getFirstName(),
                    acc.getLastName(),
                    acc.getCompanyName());

            setAccountDetails(accountDetails);
            this.accountDetails = accountDetails;
            listener.onSuccess();
        }
    }

    public interface TokenCallback {
        void onGetToken(String s);
    }

    /**
     * Example: at now = 1000 s, an expiry of 1006 gives 1005 < 1006, so the stored token is
     * reused. An expiry of 1005 triggers a refresh. Every success path returns "Bearer " plus the
     * token, and every failure path returns null.
     */
    public void getShortToken(TokenCallback callback) {
        Object callHolder;

        // Reuse the short token unless it expires within five seconds
        if (((System.currentTimeMillis() / 1000) + 5) < shortTokenExpire) {
            callback.onGetToken("Bearer " + shortToken);
        } else {
            Callback<RefreshTokenResponse> cb = new Callback<RefreshTokenResponse>() {
                @Override
                public void onFailure(Call<RefreshTokenResponse> call, Throwable t) {
                    callback.onGetToken(null);
                }

                @Override
                public void onResponse(Call<RefreshTokenResponse> call, Response<RefreshTokenResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        RefreshTokenResponse rtr = response.body();

                        // Both tokens and both expiry times come from the refresh response and are
                        // saved before the callback runs. A follow-up getShortToken from inside
                        // the callback therefore sees the new expiry.
                        shortToken = rtr.shortToken;
                        shortTokenExpire = rtr.shortTokenExpireTs;
                        longToken = rtr.longToken;
                        longTokenExpire = rtr.longTokenExpireTs;
                        saveDetails();
                        callback.onGetToken("Bearer " + rtr.shortToken);
                    } else {
                        callback.onGetToken(null);
                    }
                }
            };
            // The stored long token, not the short one, authenticates the refresh, and the request
            // carries an empty map.
            callHolder = ApiClient.getApiInteface().refreshToken(new HashMap<>(), longToken);
            ((Call<RefreshTokenResponse>) callHolder).enqueue(cb);
        }
    }

    /**
     * Returns null until account details are loaded. Otherwise it combines the VPN credentials
     * with this app's package name.
     */
    public VpnConfig getVPNConfig() {
        if (this.accountDetails == null) {
            return null;
        }

        return new VpnConfig(accountDetails.getUserName(), accountDetails.getPassword(), mContext.getPackageName());
    }

    /**
     * True only when both tokens and the account details are all present.
     */
    public boolean isLoggedIn() {
        return longToken != null && shortToken != null && accountDetails != null;
    }

    /**
     * clearDetails runs before any request, so every failed login leaves no session behind.
     */
    public void login(String longToken, String extraParam, LoginListener listener) {
        clearDetails();
        Callback<AccountDetailsResponse> callback = new Callback<AccountDetailsResponse>() {
            @Override
            public void onFailure(Call<AccountDetailsResponse> call, Throwable t) {
                if (listener != null) {
                    listener.onLoginFailed(LoginListener.FailReason.LOGIN_FAILED);
                }
            }

            @Override
            public void onResponse(Call<AccountDetailsResponse> call, Response<AccountDetailsResponse> response) {
                Object activeProduct = null;
                if (response.isSuccessful() && response.body().result.equals("success")) {
                    AccountDetailsResponse data = response.body();

                    // The last listed product is used
                    if (data.products != null) {
                        // The loop keeps only the final element of the list. An empty list leaves
                        // activeProduct null, which leads to NO_ACTIVE_PLAN.
                        for (Product product : data.products.productList) {
                            activeProduct = product;
                        }
                    }


                    if (activeProduct != null) {
                        Product product = (Product) activeProduct;
                        // Email and account password stay empty. free is true for any productType
                        // other than "1", and debug is true only for the value "on".
                        AccountDetails acc = new AccountDetails(
                                "",
                                "",
                                product.vpnUserName,
                                product.vpnUserPassword,
                                product.name,
                                product.nextDueDate,
                                product.status,
                                !"1".equals(product.productType),
                                "on".equals(data.debug),
                                product.expiredTs,
                                product.id,
                                data.clientId,
                                data.lastProductChange,
                                data.longToken,
                                data.getFirstName(),
                                data.getLastName(),
                                data.getCompanyName());

                        shortToken = data.shortToken;
                        shortTokenExpire = data.shortTokenExpireTs;
                        LoginManager.this.longToken = data.longToken;
                        longTokenExpire = data.longTokenExpireTs;

                        // Tokens are saved before the account details are set. Since isLoggedIn
                        // needs the details, it turns true only after setAccountDetails has run.
                        saveDetails();

                        setAccountDetails(acc);

                        if (listener != null) {
                            listener.onLoginSuccess(acc);
                        }
                    } else {
                        if (listener != null) {
                            listener.onLoginFailed(LoginListener.FailReason.NO_ACTIVE_PLAN);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onLoginFailed(LoginListener.FailReason.LOGIN_FAILED);
                    }
                }
            }
        };

        // The marker string itself becomes the long token. clearDetails zeroed shortTokenExpire,
        // so getShortToken always refreshes here, and the bearer string it returns then fetches
        // the account details.
        if ("$$token$$".equals(longToken)) {
            this.longToken = longToken;
            getShortToken(new TokenCallback() {
                @Override
                public void onGetToken(String token) {
                    if (token == null) {
                        // The marker is removed again on failure, so nothing of it remains as a
                        // session.
                        LoginManager.this.longToken = null;
                        if (listener != null) {
                            listener.onLoginFailed(LoginListener.FailReason.LOGIN_FAILED);
                        }
                    } else {
                        ApiClient.getApiInteface().getAccountDetails(token, getUUID()).enqueue(callback);
                    }
                }
            });
        } else if ("$$short_token$$".equals(longToken)) {
            // On this route extraParam is treated as an already issued short token and sent as the
            // bearer.
            Call<AccountDetailsResponse> loginCall = ApiClient.getApiInteface().getAccountDetails("Bearer " + extraParam, getUUID());
            loginCall.enqueue(callback);
        } else if (longToken.startsWith("$RCAnonymousID:")) {
            // An argument with this prefix takes the mobile route, which sends the locale's
            // country and the device ID.
            Call<AccountDetailsResponse> loginCall = ApiClient.getApiInteface().getMobileAccountDetails(longToken, getCountry(), getUUID());
            loginCall.enqueue(callback);
        } else {
            // Otherwise the first argument and extraParam go to the account-details endpoint as a
            // pair, together with the device ID.
            Call<AccountDetailsResponse> loginCall = ApiClient.getApiInteface().getAccountDetails(longToken, extraParam, getUUID());
            loginCall.enqueue(callback);
        }
    }

    /**
     * Always reports success and always clears local state. This happens whether the token lookup
     * fails, the logout request fails, or the server answers.
     */
    public void logout(ResultListener resultListener) {
        getShortToken(new TokenCallback() {
            @Override
            public void onGetToken(String token) {
                if (token == null) {
                    clearDetails();
                    resultListener.onSuccess();
                } else {
                    Callback<CommonResponse> cb = new Callback<CommonResponse>() {
                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {
                            clearDetails();
                            resultListener.onSuccess();
                        }

                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                            clearDetails();
                            resultListener.onSuccess();
                        }
                    };

                    ApiClient.getApiInteface().logout(token).enqueue(cb);
                }
            }
        });
    }
}

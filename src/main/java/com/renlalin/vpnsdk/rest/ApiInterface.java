/*
 * Declares the Retrofit calls to the account, key, server-list, config and billing endpoints; each
 * returns a Call that does nothing until executed or enqueued. Form-encoded POSTs send each @Field
 * or @FieldMap entry as a form field. Methods with an Authorization parameter pass that string as
 * the header value unchanged. Several endpoints have two overloads: one sends email and password
 * as form fields, the other a token header.
 */
package com.renlalin.vpnsdk.rest;

import okhttp3.ResponseBody;

import com.renlalin.vpnsdk.rest.model.AccountDetailsResponse;
import com.renlalin.vpnsdk.rest.model.AdblockResponse;
import com.renlalin.vpnsdk.rest.model.AddClientResponse;
import com.renlalin.vpnsdk.rest.model.AddKeyResponse;
import com.renlalin.vpnsdk.rest.model.AddNPKeyResponse;
import com.renlalin.vpnsdk.rest.model.AddWgKeyResponse;
import com.renlalin.vpnsdk.rest.model.AuthResponse;
import com.renlalin.vpnsdk.rest.model.CommonResponse;
import com.renlalin.vpnsdk.rest.model.GetProductsResponse;
import com.renlalin.vpnsdk.rest.model.RefreshTokenResponse;
import com.renlalin.vpnsdk.rest.model.ServerInfo;
import com.renlalin.vpnsdk.rest.model.ServerListStatus;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface ApiInterface {

    @POST("api/public/install")
    @FormUrlEncoded
    Call<AuthResponse> authSDK(@Field("csid") String csid);

    @POST("api/public/addkey/naive")
    @FormUrlEncoded
    Call<AddNPKeyResponse> getNPKey(@Header("Authorization") String token, @Field("deviceid") String deviceid);

    /**
     * Same path as the token overload below; the two differ only in sending credentials as form
     * fields instead of the Authorization header.
     */
    @POST("api/public/addWGkey")
    @FormUrlEncoded
    Call<AddWgKeyResponse> getWgKey(@Field("email") String email, @Field("password") String password, @Field("deviceid") String deviceid, @Field("ipv6") String ipv6);

    @POST("api/public/addWGkey")
    @FormUrlEncoded
    Call<AddWgKeyResponse> getWgKey(@Header("Authorization") String token, @Field("deviceid") String deviceid, @Field("ipv6") String ipv6);

    @POST("api/public/mobilelogin")
    @FormUrlEncoded
    Call<AccountDetailsResponse> getMobileAccountDetails(@Field("email") String email, @Field("country") String countryISO, @Field("device_id") String deviceId);

    @POST("api/public/packages")
    @FormUrlEncoded
    Call<AccountDetailsResponse> getAccountDetails(@Field("email") String email, @Field("password") String password, @Field("device_id") String deviceId);

    @POST("api/public/packages")
    @FormUrlEncoded
    Call<AccountDetailsResponse> getAccountDetails(@Header("Authorization") String token, @Field("device_id") String deviceId);

    /**
     * The map supplies the form fields, while the refresh token goes in the Authorization header
     * rather than the body.
     */
    @POST("api/public/token_refresh")
    @FormUrlEncoded
    Call<RefreshTokenResponse> refreshToken(@FieldMap HashMap<String, String> params, @Header("Authorization") String refreshToken);


    @POST("api/public/addSS2key")
    @FormUrlEncoded
    Call<AddKeyResponse> getSS2Key(@Field("email") String email, @Field("password") String password, @Field("deviceid") String deviceid);

    @POST("api/public/addSS2key")
    @FormUrlEncoded
    Call<AddKeyResponse> getSS2Key(@Header("Authorization") String token, @Field("deviceid") String deviceid);

    /**
     * POST with no body or header. The two server-list calls differ only in path, and the
     * timestamp-ip GETs below fetch a ServerListStatus for each list.
     */
    @POST("api/non-premium-serverlist/")
    Call<List<ServerInfo>> getNPServerList();

    @POST("api/serverlist/")
    Call<List<ServerInfo>> getServerList();

    @GET("api/public/timestamp-ip")
    Call<ServerListStatus> getServerListStatus();

    @GET("api/public/timestamp-ip/non-premium")
    Call<ServerListStatus> getServerListNPStatus();

    /**
     * Returns ResponseBody rather than a model class, like the template and TLS calls.
     */
    @FormUrlEncoded
    @POST("api/public/save_log")
    Call<ResponseBody> postLog(@FieldMap HashMap<String, Object> params);

    @GET("config/openvpn-android-sdk.tpl")
    @Streaming
    Call<ResponseBody> getTempConfiguration();

    @POST
    Call<CommonResponse> logout(@Header("Authorization") String token);

    /**
     * The label fills {SERVER_IP} after URL encoding, so characters such as a slash are escaped
     * rather than adding path segments.
     */
    @GET("api/public/tlscrypt/{SERVER_IP}")
    @Streaming
    Call<ResponseBody> getTLSCert(@Path("SERVER_IP") String serverLabel);

    @FormUrlEncoded
    @POST("api/amapi/AddClient")
    Call<AddClientResponse> addClient(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/amapi/CloseClient")
    Call<CommonResponse> closeClient(@Header("Authorization") String token, @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/amapi/CancelRequest")
    Call<CommonResponse> cancelRequest(@Header("Authorization") String token, @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/amapi/UpgradeProduct")
    Call<CommonResponse> upgradeProduct(@Header("Authorization") String token, @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/amapi/NewProduct")
    Call<CommonResponse> newProduct(@Header("Authorization") String token, @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/amapi/GetProducts")
    Call<GetProductsResponse> getProducts(@Header("Authorization") String token, @FieldMap HashMap<String, Object> params);

    /**
     * Adblock state is read by a bodiless POST carrying only the token, and written by SetAdBlock
     * with the map as form fields.
     */
    @POST("api/public/GetAdBlock")
    Call<AdblockResponse> getAdblock(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("api/public/SetAdBlock")
    Call<CommonResponse> setAdblock(@Header("Authorization") String token, @FieldMap HashMap<String, Object> params);
}

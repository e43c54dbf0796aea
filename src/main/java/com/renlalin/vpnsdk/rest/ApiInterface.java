package com.renlalin.vpnsdk.rest;

import G8.W_2;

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

import p9.c;

import r9.d;
import r9.e_2;
import r9.f_2;
import r9.i_2;
import r9.o_2;
import r9.s_2;
import r9.w_2;

public interface ApiInterface {

    /**
     * Only csid is sent; no Authorization token is passed for this call.
     */
    @o_2("api/public/install")
    @e_2
    c<AuthResponse> authSDK(@r9.c("csid") String csid);

    @o_2("api/public/addkey/naive")
    @e_2
    c<AddNPKeyResponse> getNPKey(@i_2("Authorization") String token, @r9.c("deviceid") String deviceid);

    /**
     * Credential and token overloads share this path; keep their parameter names in step.
     */
    @o_2("api/public/addWGkey")
    @e_2
    c<AddWgKeyResponse> getWgKey(@r9.c("email") String email, @r9.c("password") String password, @r9.c("deviceid") String deviceid, @r9.c("ipv6") String ipv6);

    @o_2("api/public/addWGkey")
    @e_2
    c<AddWgKeyResponse> getWgKey(@i_2("Authorization") String token, @r9.c("deviceid") String deviceid, @r9.c("ipv6") String ipv6);

    /**
     * Sends device_id, while the key endpoints send deviceid; the names differ per endpoint.
     */
    @o_2("api/public/mobilelogin")
    @e_2
    c<AccountDetailsResponse> getMobileAccountDetails(@r9.c("email") String email, @r9.c("country") String countryISO, @r9.c("device_id") String deviceId);

    @o_2("api/public/packages")
    @e_2
    c<AccountDetailsResponse> getAccountDetails(@r9.c("email") String email, @r9.c("password") String password, @r9.c("device_id") String deviceId);

    @o_2("api/public/packages")
    c<AccountDetailsResponse> getAccountDetails(@i_2("Authorization") String token, @r9.c("device_id") String deviceId);

    /**
     * Here the Authorization value is the refresh token, not the token passed to the other calls.
     */
    @o_2("api/public/token_refresh")
    @e_2
    c<RefreshTokenResponse> refreshToken(@d HashMap<String, String> params, @i_2("Authorization") String refreshToken);


    @o_2("api/public/addSS2key")
    @e_2
    c<AddKeyResponse> getSS2Key(@r9.c("email") String email, @r9.c("password") String password, @r9.c("deviceid") String deviceid);

    @o_2("api/public/addSS2key")
    @e_2
    c<AddKeyResponse> getSS2Key(@i_2("Authorization") String token, @r9.c("deviceid") String deviceid);

    /**
     * Non-premium and premium lists each have a matching timestamp-ip status call below.
     */
    @o_2("api/non-premium-serverlist/")
    c<List<ServerInfo>> getNPServerList();

    @o_2("api/serverlist/")
    c<List<ServerInfo>> getServerList();

    @f_2("api/public/timestamp-ip")
    c<ServerListStatus> getServerListStatus();

    @f_2("api/public/timestamp-ip/non-premium")
    c<ServerListStatus> getServerListNPStatus();

    /**
     * Returns W_2 rather than a model class, like the template and TLS calls.
     */
    @e_2
    @o_2("api/public/save_log")
    c<W_2> postLog(@d HashMap<String, Object> params);

    @f_2("config/openvpn-android-sdk.tpl")
    @w_2
    c<W_2> getTempConfiguration();

    /**
     * No path is given on this annotation, unlike every other call here.
     */
    @o_2
    c<CommonResponse> logout(@i_2("Authorization") String token);

    /**
     * The serverLabel argument fills the SERVER_IP placeholder.
     */
    @f_2("api/public/tlscrypt/{SERVER_IP}")
    @w_2
    c<W_2> getTLSCert(@s_2("SERVER_IP") String serverLabel);

    /**
     * The only amapi call made without an Authorization header.
     */
    @e_2
    @o_2("api/amapi/AddClient")
    c<AddClientResponse> addClient(@d HashMap<String, Object> params);

    @e_2
    @o_2("api/amapi/CloseClient")
    c<CommonResponse> closeClient(@i_2("Authorization") String token, @d HashMap<String, Object> params);

    @e_2
    @o_2("api/amapi/CancelRequest")
    c<CommonResponse> cancelRequest(@i_2("Authorization") String token, @d HashMap<String, Object> params);

    @e_2
    @o_2("api/amapi/UpgradeProduct")
    c<CommonResponse> upgradeProduct(@i_2("Authorization") String token, @d HashMap<String, Object> params);

    @e_2
    @o_2("api/amapi/NewProduct")
    c<CommonResponse> newProduct(@i_2("Authorization") String token, @d HashMap<String, Object> params);

    @e_2
    @o_2("api/amapi/GetProducts")
    c<GetProductsResponse> getProducts(@i_2("Authorization") String token, @d HashMap<String, Object> params);

    @o_2("api/public/GetAdBlock")
    c<AdblockResponse> getAdblock(@i_2("Authorization") String token);

    @e_2
    @o_2("api/public/SetAdBlock")
    c<CommonResponse> setAdblock(@i_2("Authorization") String token, @d HashMap<String, Object> params);
}

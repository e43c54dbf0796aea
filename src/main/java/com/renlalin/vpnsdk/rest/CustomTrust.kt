package com.renlalin.vpnsdk.rest

import okhttp3.OkHttpClient

/** The HTTP client builder of the bandwidth service; it trusts the platform's certificates. */
object CustomTrust {
    @JvmStatic
    fun builder(): OkHttpClient.Builder = OkHttpClient.Builder()
}

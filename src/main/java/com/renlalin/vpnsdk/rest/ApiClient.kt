package com.renlalin.vpnsdk.rest

import F0.h_2

import G8.B_2
import G8.C_2
import G8.G_2
import G8.H_2
import G8.Q_2
import G8.W_2
import G8.t_2

import L8.f_2

import U8.a_2
import U8.c

import V8.g_2

import android.content.Context

import com.google.gson.Gson

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import p9.L_2
import p9.S_2

/**
 * Keeps two lazily built clients. Changing the domain or logging drops both, so the next access
 * rebuilds them.
 */
object ApiClient {
    /**
     * Placeholder host. Every API request passes through RetryInterceptor, which hands it to
     * fallbackManager before sending.
     */
    private var BASE_URL = "https://{cdomain}/"
    @JvmField
    var API_KEY = ""
    private var retrofit: L_2? = null
    private var bandwidth: L_2? = null
    private var logging = false
    private var fallbackManager: FallbackManager? = null

    @JvmStatic
    val apiInteface: ApiInterface
        get() = getRetrofitClient()!!.b(ApiInterface::class.java) as ApiInterface

    @JvmStatic
    val bandwidthInterface: ApiBandwidth
        get() {
            // Cached until setApiDomain or setLogging clears it.
            if (bandwidth == null) {
                val logging: c = c(0)
                if (this.logging) logging.a = a_2.BODY else logging.a = a_2.NONE

                val builder = CustomTrust.builder()
                builder.a(logging)
                // Five-minute timeouts, against two seconds for the main API client.
                builder.b(5L, TimeUnit.MINUTES)
                builder.c(5L, TimeUnit.MINUTES)
                val client = H_2(builder)

                val retrofitBuilder: h_2 = h_2(13)
                retrofitBuilder.c("https://bandwidth.example/BANDWIDTH_TOKEN/bw/ip/")

                val gson: Gson = Gson()
                val converterFactory: q9.a_2 = q9.a_2(gson)
                (retrofitBuilder.d_3 as ArrayList<Any?>).add(converterFactory)
                retrofitBuilder.b = client
                bandwidth = retrofitBuilder.f()
            }
            return bandwidth!!.b(ApiBandwidth::class.java) as ApiBandwidth
        }

    @JvmStatic
    fun getHttpClient(): H_2 {
        val logging: c = c(0)
        if (ApiClient.logging) logging.a = a_2.BODY
        else logging.a = a_2.NONE

        val builder: G_2 = G_2()
        val proxy = Proxy.NO_PROXY
        if (proxy != builder.m) {
            builder.D = null
        }
        builder.m = proxy
        // Added in this order: retry, then logging, then unescaping of the body.
        builder.a(RetryInterceptor())
        builder.a(logging)
        builder.a(EscapeInterceptor())
        val unit = TimeUnit.SECONDS
        // Short timeouts make a slow domain fail quickly, so RetryInterceptor moves on to the next
        // one.
        builder.b(2, unit)
        builder.f = true
        builder.c(2, unit)
        val okHttpClient = H_2(builder)
        return okHttpClient
    }

    private fun getRetrofitClient(): L_2? {
        if (retrofit == null) {
            val retrofitBuilder: h_2 = h_2(13)
            retrofitBuilder.c(BASE_URL)
            val gson: Gson = Gson()
            val converterFactory: q9.a_2 = q9.a_2(gson)
            (retrofitBuilder.d_3 as ArrayList<Any?>).add(converterFactory)
            val client: H_2? = getHttpClient()
            S_2.b(client, "client == null")
            retrofitBuilder.b = client
            retrofit = retrofitBuilder.f()
        }
        return retrofit
    }

    @JvmStatic
    fun getUrl(url: String): String {
        // Throws until setApiDomain has been called.
        return fallbackManager!!.replaceUrl(url)
    }

    @JvmStatic
    fun setApiDomain(context: Context, domain: String) {
        // A bare two-label domain such as "example.com" gets a "client-api." prefix;
        // "api.example.com" is used as given.
        if (domain.split(Regex("\\.")).toTypedArray().size == 2) {
            fallbackManager = FallbackManager(context, "client-api.$domain")
        } else {
            fallbackManager = FallbackManager(context, domain)
        }
        // Clears both cached clients so they are rebuilt for the new domain.
        retrofit = null
        bandwidth = null
    }

    @JvmStatic
    fun setLogging(enabled: Boolean) {
        logging = enabled
        retrofit = null
        bandwidth = null
    }

    class EscapeInterceptor : C_2 {
        @Throws(IOException::class)
        override fun intercept(chain: B_2): G8.S_2 {
            val original: G8.S_2 = (chain as f_2).b(chain.e)

            val responseBody: W_2 = original.i
            // The whole body is read into memory. A quoted body is unescaped and unwrapped; any
            // other body passes through unchanged.
            val body: String = transformInputStream(responseBody.string())!!
            // The length is the byte count of the rewritten body, not of the original.
            val contentLength = body.toByteArray().size
            val byteArray: ByteArray = body.toByteArray()
            val buffer: g_2 = g_2()
            buffer.A(byteArray, 0, byteArray.size)
            val responseBuilder: Q_2 = original.e()
            responseBuilder.g = W_2.create(responseBody.contentType(), contentLength.toLong(), buffer)

            return responseBuilder.a()
        }

        fun transformInputStream(`in`: String?): String? {
            if (`in` == null) return null
            var result = `in`
            // Only a body wrapped in double quotes counts as an encoded string: "{\"a\":1}"
            // becomes {"a":1}.
            if (result.startsWith("\"") && result.endsWith("\"")) {
                result = unescapeJavaString(result)
                result = result.substring(1, result.length - 1)
            }
            return result
        }

        fun unescapeJavaString(st: String): String {
            val sb = StringBuilder(st.length)

            var i = 0
            while (i < st.length) {
                var ch = st[i]
                // A trailing lone backslash sees a backslash as its next char, so it is kept.
                val nextChar = if (i == st.length - 1) '\\' else st[i + 1]
                // octal escape of up to three digits
                if ((ch == '\\') && (nextChar in '0'..'7')) {
                    var code = "" + nextChar
                    i++
                    if (i < st.length - 1 && st[i + 1] in '0'..'7') {
                        code += st[i + 1]
                        i++
                        if (i < st.length - 1 && st[i + 1] in '0'..'7') {
                            code += st[i + 1]
                            i++
                        }
                    }
                    sb.append(code.toInt(8).toChar())
                    i++
                    continue
                }
                // unicode escape with four hex digits
                if ((ch == '\\') && (nextChar == 'u') && i < st.length - 5) {
                    val hex = st.substring(i + 2, i + 6)
                    i += 5
                    sb.append(Character.toChars(hex.toInt(16)))
                    i++
                    continue
                }
                if (ch == '\\') {
                    when (nextChar) {
                        '\\' -> ch = '\\'
                        'b' -> ch = '\b'
                        'f' -> ch = 12.toChar()
                        'n' -> ch = '\n'
                        'r' -> ch = '\r'
                        't' -> ch = '\t'
                        '\"' -> ch = '\"'
                        '\'' -> ch = '\''
                        'u' -> ch = 'u'
                    }
                    i++ // leave 2 chars (if we've gotten here we've read two)
                }
                sb.append(ch)
                i++
            }
            return sb.toString()
        }

    }

    class RetryInterceptor : C_2 {
        @Throws(IOException::class)
        override fun intercept(chain: B_2): G8.S_2 {
            val request = (chain as f_2).e
            if (fallbackManager == null)
                throw IOException("API domain is invalid")

            // Up to four tries go through fallbackManager, each failure advancing to the next
            // domain. Last comes one plain attempt with the original request, whose exceptions
            // propagate.
            var retryCount = 3
            while (retryCount >= 0) {
                try {
                    val updatedRequest = fallbackManager!!.makeRequest(request)
                    return (chain as f_2).b(updatedRequest)
                } catch (e: Exception) {
                    fallbackManager!!.nextDomain()
                    retryCount--
                }
            }
            return (chain as f_2).b(request)
        }
    }

    open class DnsSelector : t_2 {
        override fun lookup(hostname: String): List<InetAddress> {
            // This one host is pinned to a fixed address and skips system DNS.
            if ("api.service.example" == hostname) {
                val list: MutableList<InetAddress> = ArrayList()
                list.add(InetAddress.getByName("203.0.113.7"))
                return list
            } else {
                try {
                    return InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    val uhe: UnknownHostException =
                        UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                    uhe.initCause(e)
                    throw uhe
                }
            }
        }
    }
}

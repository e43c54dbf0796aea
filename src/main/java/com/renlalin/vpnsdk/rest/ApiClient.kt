/*
 * Builds and caches Retrofit clients for the VPN service API and a bandwidth endpoint.
 * setApiDomain must run first: it creates the FallbackManager that RetryInterceptor and getUrl
 * depend on, and it drops both cached clients so they are rebuilt. API requests pass through
 * RetryInterceptor, which rewrites them through the fallback manager and advances to the next
 * domain on failure. They then pass through logging and EscapeInterceptor, which unwraps bodies
 * sent as one quoted, escaped string. setLogging also drops the caches so the new level applies.
 */
package com.renlalin.vpnsdk.rest

import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import android.content.Context

import com.google.gson.Gson

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var BASE_URL = "https://{cdomain}/"
    @JvmField
    var API_KEY = ""
    private var retrofit: Retrofit? = null
    private var bandwidth: Retrofit? = null
    private var logging = false
    private var fallbackManager: FallbackManager? = null

    /**
     * Each read creates a new proxy from the cached Retrofit, building it on first use.
     */
    @JvmStatic
    val apiInteface: ApiInterface
        get() = getRetrofitClient()!!.create(ApiInterface::class.java) as ApiInterface

    @JvmStatic
    val bandwidthInterface: ApiBandwidth
        get() {
            // This client is built once with CustomTrust's builder, 5-minute timeouts and no retry
            // or escape interceptor, so it works without setApiDomain.
            if (bandwidth == null) {
                val logging = HttpLoggingInterceptor()
                if (this.logging) logging.level = HttpLoggingInterceptor.Level.BODY else logging.level = HttpLoggingInterceptor.Level.NONE

                val builder = CustomTrust.builder()
                builder.addInterceptor(logging)
                builder.connectTimeout(5L, TimeUnit.MINUTES)
                builder.readTimeout(5L, TimeUnit.MINUTES)
                val client = builder.build()

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://bandwidth.example/BANDWIDTH_TOKEN/bw/ip/")

                val gson: Gson = Gson()
                val converterFactory = GsonConverterFactory.create(gson)
                retrofitBuilder.addConverterFactory(converterFactory)
                retrofitBuilder.client(client)
                bandwidth = retrofitBuilder.build()
            }
            return bandwidth!!.create(ApiBandwidth::class.java) as ApiBandwidth
        }

    @JvmStatic
    fun getHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        if (ApiClient.logging) logging.level = HttpLoggingInterceptor.Level.BODY
        else logging.level = HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()
        val proxy = Proxy.NO_PROXY
        builder.proxy(proxy)
        builder.addInterceptor(RetryInterceptor())
        builder.addInterceptor(logging)
        builder.addInterceptor(EscapeInterceptor())
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(2, unit)
        // OkHttp's own connection retry comes on top of RetryInterceptor.
        builder.retryOnConnectionFailure(true)
        builder.readTimeout(2, unit)
        val okHttpClient = builder.build()
        return okHttpClient
    }

    private fun getRetrofitClient(): Retrofit? {
        if (retrofit == null) {
            val retrofitBuilder = Retrofit.Builder()
            // The setting stub.server.url, when set, points the API at the local stand-in server;
            // read at each rebuild (setApiDomain), so a restarted stand-in is followed.
            retrofitBuilder.baseUrl(System.getProperty("stub.server.url")?.let { "$it/" } ?: BASE_URL)
            val gson: Gson = Gson()
            val converterFactory = GsonConverterFactory.create(gson)
            retrofitBuilder.addConverterFactory(converterFactory)
            val client: OkHttpClient = getHttpClient()
            retrofitBuilder.client(client)
            retrofit = retrofitBuilder.build()
        }
        return retrofit
    }

    @JvmStatic
    fun getUrl(url: String): String {
        return fallbackManager!!.replaceUrl(url)
    }

    @JvmStatic
    fun setApiDomain(context: Context, domain: String) {
        // A domain with exactly two dot-separated labels gets the client-api prefix. For example,
        // example.com becomes client-api.example.com, while api.example.com is used as is.
        if (domain.split(Regex("\\.")).toTypedArray().size == 2) {
            fallbackManager = FallbackManager(context, "client-api.$domain")
        } else {
            fallbackManager = FallbackManager(context, domain)
        }
        retrofit = null
        bandwidth = null
    }

    @JvmStatic
    fun setLogging(enabled: Boolean) {
        logging = enabled
        retrofit = null
        bandwidth = null
    }

    /**
     * Reads the whole body into memory as a string and replaces it with the transformed text.
     */
    class EscapeInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original: Response = chain.proceed(chain.request())

            val responseBody: ResponseBody = original.body!!
            val body: String = transformInputStream(responseBody.string())!!
            // The length is counted in encoded bytes, not characters, so a two-byte character adds
            // 2.
            val contentLength = body.toByteArray().size
            val byteArray: ByteArray = body.toByteArray()
            val buffer = Buffer()
            buffer.write(byteArray, 0, byteArray.size)
            val responseBuilder: Response.Builder = original.newBuilder()
            responseBuilder.body(buffer.asResponseBody(responseBody.contentType(), contentLength.toLong()))

            return responseBuilder.build()
        }

        /**
         * Null stays null. Only text that both starts and ends with a double quote changes: its
         * escapes are decoded, then the outer quotes are removed, so "{\"a\":1}" becomes {"a":1}.
         */
        fun transformInputStream(`in`: String?): String? {
            if (`in` == null) return null
            var result = `in`
            if (result.startsWith("\"") && result.endsWith("\"")) {
                result = unescapeJavaString(result)
                result = result.substring(1, result.length - 1)
            }
            return result
        }

        /**
         * Walks left to right, copying plain characters and decoding octal, unicode and
         * two-character backslash escapes.
         */
        fun unescapeJavaString(st: String): String {
            val sb = StringBuilder(st.length)

            var i = 0
            while (i < st.length) {
                var ch = st[i]
                // At the last character a backslash stands in as the next one, so a trailing
                // backslash is kept as a single backslash.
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

    /**
     * Throws IOException before any attempt if no domain is set. Otherwise it makes four tries
     * (count 3 down to 0), each through fallbackManager.makeRequest, advancing the domain after
     * any exception. If all fail, it sends the unmodified request once more and lets its error
     * propagate.
     */
    class RetryInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (fallbackManager == null)
                throw IOException("API domain is invalid")

            var retryCount = 3
            while (retryCount >= 0) {
                try {
                    val updatedRequest = fallbackManager!!.makeRequest(request)
                    return chain.proceed(updatedRequest)
                } catch (e: Exception) {
                    fallbackManager!!.nextDomain()
                    retryCount--
                }
            }
            return chain.proceed(request)
        }
    }

    /**
     * Resolves one fixed hostname to a fixed address without a lookup. Other hosts go to the
     * system resolver, and a NullPointerException from it is rethrown as UnknownHostException with
     * the original as its cause.
     */
    open class DnsSelector : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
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

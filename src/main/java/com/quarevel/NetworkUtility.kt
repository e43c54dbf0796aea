/*
 * Sends HTTP GET and JSON POST requests off the main thread and wraps the outcome in Result. Each
 * request builds a fresh OkHttp client from okhttpClient, runs the call blocking on
 * Dispatchers.IO, and returns the response body text as Success or an exception message as Error.
 * A null or empty URL goes straight to Error with no network call.
 */
package com.quarevel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

internal class NetworkUtility {

    companion object {

        /**
         * Builds a new client on every call, so requests share no connection pool, and BODY
         * logging writes full request and response bodies to the log.
         */
        fun okhttpClient(): OkHttpClient {

            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            return OkHttpClient.Builder().apply {
                addInterceptor(loggingInterceptor)
                connectTimeout(60, TimeUnit.SECONDS)
                writeTimeout(120, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
            }.build()
        }
    }

    @Suppress("SameParameterValue")
    suspend fun post(
            endpoint: String?,
            bodyParams: String,
            tag: String?,
            successMessage: String?,
            failureMessage: String?
    ): Result<String?> {
        return if (!endpoint.isNullOrEmpty()) {

            // The inner return exits post with the withContext result; execute blocks the thread,
            // so it has to stay on the IO dispatcher.
            return withContext(Dispatchers.IO) {
                val mediaTypeString = "application/json; charset=utf-8"
                val mediaType = mediaTypeString.toMediaTypeOrNull()
                val body = bodyParams.toRequestBody(mediaType)
                val request = Request.Builder()
                        .url(endpoint)
                        .post(body)
                        .build()

                var response: Response? = null

                try {
                    response = okhttpClient().newCall(request).execute()
                    // Success holds null when the response has no body, and non-2xx statuses still
                    // count as Success because only thrown exceptions become Error.
                    Result.Success(response.body?.string())
                } catch (e: Exception) {
                    // An exception with a null message yields the text "null".
                    Result.Error(e.message.toString())
                } finally {
                    // The response stays null when execute throws, so close only runs for a
                    // response that was actually received.
                    response?.close()
                }
            }
        } else {

            Result.Error("Url is null or empty")
        }
    }

    @Suppress("SameParameterValue")
    suspend fun get(
            endpointWithParamsIfAny: String?,
            tag: String?,
            successMessage: String?,
            failureMessage: String?
    ): Result<String?> {

        return if (!endpointWithParamsIfAny.isNullOrEmpty()) {

            return withContext(Dispatchers.IO) {

                val request = Request.Builder()
                        .url(endpointWithParamsIfAny)
                        .method("GET", null)
                        .build()
                var response: Response? = null

                try {
                    response = okhttpClient().newCall(request).execute()
                    val body = response.body?.string()
                    Result.Success(body)
                } catch (e: Exception) {
                    Result.Error(e.message.toString())
                } finally {
                    response?.close()
                }
            }
        } else {

            Result.Error("Url is null or empty")
        }
    }
}

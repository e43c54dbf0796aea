/*
 * Rewrites request URLs so the "{cdomain}" placeholder points at the currently selected API
 * domain. The domain list and the selected index are kept in SharedPreferences under keys derived
 * from apiDomain. The init block restores that state, and replaceUrl and makeRequest read it.
 * nextDomain fetches a fresh list from the mirrors over blocking calls, moves to the next domain
 * and saves both values back.
 */
package com.renlalin.vpnsdk.rest

import okhttp3.OkHttpClient
import okhttp3.Request

import android.content.Context
import android.net.Uri

import java.net.Proxy
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class FallbackManager(private val ctx: Context, private val apiDomain: String) {

    /**
     * Strips the suffix, so "eu.acmevpn.example" gives "eu"; this names the mirror file and the
     * forcedproject value.
     */
    private val subdomain = apiDomain.replace(".acmevpn.example", "")
    private var domains: ArrayList<String> = ArrayList<String>()
    /**
     * Index into domains; 0 is apiDomain whenever the list was defaulted or written by nextDomain.
     */
    private var currentDomain = 0

    fun makeRequest(request: Request): Request {
        val newRequest = request.newBuilder()
        newRequest.url(replaceUrl(request.url.toString()))
        return newRequest.build()
    }

    fun nextDomain() {
        val builder = OkHttpClient.Builder()
        // Connects directly rather than through a proxy, with a two-second connect limit per
        // mirror attempt.
        val proxy = Proxy.NO_PROXY
        builder.proxy(proxy)
        builder.connectTimeout(2L, TimeUnit.SECONDS)
        val client = builder.build()
        // Mirrors holding the fallback domain list; the first one that answers wins
        // The setting stub.server.url, when set, points both mirror hosts at the local stand-in server.
        val s3 = System.getProperty("stub.server.url", "https://s3.amazonaws.com")
        val gcs = System.getProperty("stub.server.url", "https://storage.googleapis.com")
        val urls = arrayOf(
            "$s3/acmevpn-fallback/$subdomain.json",
            "$gcs/acmevpn-fallback/$subdomain.json",
            "$s3/acmevpn-fallback/acmevpn.json",
            "$gcs/acmevpn-fallback/acmevpn.json")
        for (url in urls) {
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            val request = requestBuilder.build()
            try {
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val json = JSONObject(response.body!!.string())
                    val array = json.getJSONArray("api")
                    // The list is rebuilt with apiDomain first, so index 0 always stays the
                    // primary domain.
                    domains = ArrayList()
                    domains.add(apiDomain)
                    for (i in 0 until array.length()) {
                        domains.add(array.getString(i))
                    }
                    val prefs = ctx.getSharedPreferences("fallback", Context.MODE_PRIVATE)
                    // Advances from the old position and wraps around: with 3 domains, index 2
                    // becomes 3 and then 0.
                    currentDomain++
                    if (currentDomain >= domains.size) currentDomain = 0
                    // Joined with ";" to match the split in init.
                    val domainsStr = StringBuilder()
                    for (i in 0 until domains.size) {
                        if(i != 0) {
                            domainsStr.append(";")
                        }
                        domainsStr.append(domains[i])
                    }
                    prefs.edit()
                        .putString("domains_" + apiDomain.replace(".", "__"), domainsStr.toString())
                        .putInt("current_domain_" + apiDomain.replace(".", "__"), currentDomain)
                        .apply()
                    // The first mirror that answers ends the loop; if every mirror fails or
                    // throws, the list and index stay unchanged.
                    break
                } else {
                    response.close()
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun replaceUrl(url: String): String {
        val builder = Uri.parse(url.replace("{cdomain}", domains[currentDomain])).buildUpon()
        // Only non-primary domains get forcedproject, which carries the project name.
        if(currentDomain > 0) {
            builder.appendQueryParameter("forcedproject", subdomain)
        }
        return builder.toString()
    }

    init {
        val prefs = ctx.getSharedPreferences("fallback", Context.MODE_PRIVATE)
        val domainsStr = prefs.getString("domains_" + apiDomain.replace(".", "__"), null)
        currentDomain = prefs.getInt("current_domain_" + apiDomain.replace(".", "__"), 0)
        if(domainsStr == null) {
            domains.add(apiDomain)
        } else {
            // dropLastWhile removes trailing empty entries left by split.
            domains.addAll(domainsStr.split(";").dropLastWhile { it.isEmpty() })
        }
    }
}

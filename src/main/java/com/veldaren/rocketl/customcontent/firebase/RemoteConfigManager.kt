/*
 * Sets up the Firebase Remote Config singleton and fetches values. init applies a one-hour minimum
 * fetch interval and the XML defaults, then starts a fetch without a listener. fetch reports the
 * outcome only to a listener the caller passes in, so code that needs fresh values should supply
 * one rather than read values right after init.
 */
package com.veldaren.rocketl.customcontent.firebase

import com.applock.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import timber.log.Timber

object RemoteConfigManager : RemoteConfig {

    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    fun init() {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600) // 1 hour
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        fetch()
    }

    override fun fetch(listener: RemoteConfigFetchListener?) {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                firebaseRemoteConfig.activate()
                listener?.onFetchComplete()
            } else {
                // A failed task that carries an exception is reported by the failure listener
                // below, so this branch notifies only when there is no exception, which avoids a
                // second callback.
                if (task.exception == null) listener?.onFetchFailed()
                Timber.w("Fetch was not successful")
            }
        }.addOnFailureListener { e ->
            listener?.onFetchFailed(e)
            Timber.e(e, "Fetch Failed")
        }
    }

}

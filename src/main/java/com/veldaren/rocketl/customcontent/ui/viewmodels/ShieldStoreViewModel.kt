/*
 * Checks whether two packages are installed and derives a combined flag. checkIfAppsAreInstalled
 * queries PackageManager for each package and sets two MutableLiveData, and the MediatorLiveData
 * wired in init recomputes their AND whenever either changes. A flag that was never set counts as
 * false.
 */
package com.veldaren.rocketl.customcontent.ui.viewmodels

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class ShieldStoreViewModel(application: Application) : AndroidViewModel(application) {

    // LiveData for VPN app installation

    private val _isVpnAppInstalled = MutableLiveData<Boolean>()
    val isVpnInstalled: LiveData<Boolean>
        get() = _isVpnAppInstalled

    // LiveData for password app installation
    private val _isPasswordManagerAppInstalled = MutableLiveData<Boolean>()
    val isPasswordManagerInstalled: LiveData<Boolean>
        get() = _isPasswordManagerAppInstalled

    // LiveData to track if both apps are installed
    private val _areBothAppsInstalled = MediatorLiveData<Boolean>()
    val areBothAppsInstalled: LiveData<Boolean>
        get() = _areBothAppsInstalled

    init {
        // Sources are only observed while areBothAppsInstalled has an active observer, so the
        // combined value updates only then.
        _areBothAppsInstalled.addSource(isVpnInstalled) { vpnInstalled ->
            val pmInstalled = _isPasswordManagerAppInstalled.value ?: false
            _areBothAppsInstalled.value = vpnInstalled && pmInstalled
        }

        _areBothAppsInstalled.addSource(isPasswordManagerInstalled) { pmInstalled ->
            val vpnInstalled = _isVpnAppInstalled.value ?: false
            _areBothAppsInstalled.value = vpnInstalled && pmInstalled
        }
    }

    /**
     * The first package fills the VPN flag and the second fills the password manager flag. The
     * flags are set with setValue, so this must run on the main thread.
     */
    fun checkIfAppsAreInstalled(packageNameA: String, packageNameB: String) {
        val packageManager = getApplication<Application>().packageManager
        val vpnInstalled = isAppInstalled(packageNameA, packageManager)
        val passwordInstalled = isAppInstalled(packageNameB, packageManager)

        // Each assignment fires the mediator separately; on a first check with both installed it
        // emits false (password flag still unset) and then true.
        _isVpnAppInstalled.value = vpnInstalled
        _isPasswordManagerAppInstalled.value = passwordInstalled
    }

    private fun isAppInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // Flags 0 requests no extra package details; only NameNotFoundException is caught and
            // mapped to false, and any other exception propagates to the caller.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

/*
 * Exposes the stored vulnerability records as LiveData from a repository built on the shield
 * database's DAO, and runs inserts and deletes on the IO dispatcher inside viewModelScope so the
 * UI thread is not blocked. It also holds raw animation resource ids for the low, medium and high
 * security levels and tallies the current records by type.
 */
package com.veldaren.rocketl.customcontent.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.data.database.ShieldDatabase
import com.veldaren.rocketl.customcontent.data.models.Vulnerability
import com.veldaren.rocketl.customcontent.data.repository.VulnerabilitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SecurityStatusViewModel(application: Application) : AndroidViewModel(application) {

    // Our lottie animations status drawable
    val riskSecurityRedLottieAnim = R.raw.security_level_low_anim
    val unknownSecurityOrangeLottieAnim = R.raw.security_level_medium_anim
    val safeSecurityGreenLottieAnim = R.raw.security_level_high_anim

    // initialize security database
    private val vulnerabilitiesRepository =
        VulnerabilitiesRepository(ShieldDatabase.getInstance(application).vulnerabilitiesDao)
    /**
     * This is the repository's LiveData itself; its value stays null until data has been
     * delivered, which getPuaAndMalwareCount depends on.
     */
    val vulnerabilities: LiveData<List<Vulnerability>> = vulnerabilitiesRepository.readAllVulnerabilities

    // Function to add vulnerability
    fun insertVulnerability(vulnerability: Vulnerability) {
        // The write is only launched and nothing is returned, so callers cannot wait for it or see
        // a failure.
        viewModelScope.launch(Dispatchers.IO) {
            vulnerabilitiesRepository.addSelectedVulnerability(vulnerability)
        }
    }

    // Function to delete vulnerability
    fun deleteVulnerability(selectedVulnerabilityPackageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            vulnerabilitiesRepository.removeSelectedVulnerability(selectedVulnerabilityPackageName)
        }
    }

    // Function to get count of malware and count of pua from security status
    fun getPuaAndMalwareCount(): Pair<Int, Int> {
        var malwareCount= 0
        var puaCount = 0
        // A null value gives (0, 0), and types are matched exactly, so e.g. "malware", "pua",
        // "malware", "adware" gives (2, 1), with malware first in the pair.
        vulnerabilities.value?.forEach {
            when(it.type){
                "malware" -> malwareCount++
                "pua" -> puaCount++
            }
        }
        return Pair(malwareCount, puaCount)
    }
}

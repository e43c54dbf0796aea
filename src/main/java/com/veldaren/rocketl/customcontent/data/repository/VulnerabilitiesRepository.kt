/*
 * Thin wrapper that passes vulnerability reads, inserts and deletes straight to
 * VulnerabilitiesDao, exposing the DAO's LiveData list as readAllVulnerabilities.
 */
package com.veldaren.rocketl.customcontent.data.repository

import androidx.lifecycle.LiveData

import com.veldaren.rocketl.customcontent.data.database.VulnerabilitiesDao
import com.veldaren.rocketl.customcontent.data.models.Vulnerability

class VulnerabilitiesRepository(private val vulnerabilitiesDao: VulnerabilitiesDao) {

    val readAllVulnerabilities: LiveData<List<Vulnerability>> = vulnerabilitiesDao.getAllVulnerabilities()

    fun addSelectedVulnerability(vulnerability: Vulnerability){
        vulnerabilitiesDao.insertVulnerability(vulnerability)
    }

    /**
     * Removal is keyed by package name rather than by a Vulnerability object.
     */
    fun removeSelectedVulnerability(packageName: String){
        vulnerabilitiesDao.deleteSelectedCredential(packageName)
    }
}

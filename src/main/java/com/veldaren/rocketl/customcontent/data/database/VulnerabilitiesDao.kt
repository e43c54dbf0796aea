package com.veldaren.rocketl.customcontent.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import com.veldaren.rocketl.customcontent.data.models.Vulnerability

/**
 * Data Access Object (DAO) for the vulnerabilities table of ShieldDatabase.
 * This class provides an interface to the database tables.
 */

@Dao
interface VulnerabilitiesDao {

    @androidx.room.Query("SELECT * FROM vulnerabilities_table ORDER BY packageName ASC")
    fun getAllVulnerabilities(): LiveData<List<Vulnerability>>

    /**
     * REPLACE deletes the conflicting row and inserts this one, so a second insert with the same
     * key overwrites the first.
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVulnerability(vulnerability: Vulnerability)

    /**
     * Removes every vulnerability row for the package.
     */
    @androidx.room.Query("DELETE FROM vulnerabilities_table WHERE packageName = :packageName")
    fun deleteSelectedCredential(packageName: String)

}

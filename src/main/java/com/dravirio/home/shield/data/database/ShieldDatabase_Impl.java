package com.dravirio.home.shield.data.database;

import A.g_2;

import app.search.MultiTypeHolder;

import app.dao.AppsDao;
import app.dao.SchemaDelegate;

import L0.k;
import L0.r_2;

import P0.b_2;
import P0.c_2;

import android.content.Context;

import java.util.HashMap;
import java.util.Set;

import ads.AdManager;

public final class ShieldDatabase_Impl extends ShieldDatabase {
  /**
   * Each DAO field is volatile so the unlocked first read in its getter sees a fully built object
   * published inside the lock.
   */
  public volatile AppsDao appDao;

  public volatile AppsDao vulnerabilityDao;

  public volatile AdManager appPermissionDao;

  public volatile MultiTypeHolder shieldVulnerabilityDao;

  // Builds the open helper that checks the schema against the stored identity hashes.
  @Override
  public final c_2 e(final g_2 config) {
    final r_2 _openCallback = new r_2(config, new SchemaDelegate(this), "4d5bba2e1817280bb2386ca693df1978", "e4b826f45370fd2c496d020805a9f6ee");
    final Context context = (Context) config.d;
    // A null context fails here with IllegalArgumentException, before any configuration object is
    // built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final D5.k configuration = new D5.k(context, (String) config.e, _openCallback, false);
    return ((b_2) config.c).d(configuration);
  }

  @Override
  public final k d() {
    final HashMap<String, Set<String>> shadowTablesMap = new HashMap<String, Set<String>>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Lists the four tables by name; both the shadow-table map and the view map are empty.
    return new k(this, shadowTablesMap, viewTables, "app_table","vulnerabilities_table","app_permission_table","shield_vulnerability_table");
  }

  @Override
  public final AppsDao appDao() {
    if (appDao != null) {
      return appDao;
    } else {
      synchronized(this) {
        // The second null test inside the lock stops two threads that both saw null from each
        // building a DAO.
        if(appDao == null) {
          appDao = new AppsDao(this, 0);
        }
        return appDao;
      }
    }
  }

  @Override
  public final AppsDao vulnerabilityDao() {
    if (vulnerabilityDao != null) {
      return vulnerabilityDao;
    } else {
      synchronized(this) {
        if(vulnerabilityDao == null) {
          // Same class as appDao, told apart only by the second constructor argument, 1 here and 0
          // there; keep them distinct.
          vulnerabilityDao = new AppsDao(this, 1);
        }
        return vulnerabilityDao;
      }
    }
  }

  @Override
  public final AdManager appPermissionDao() {
    if (appPermissionDao != null) {
      return appPermissionDao;
    } else {
      synchronized(this) {
        if(appPermissionDao == null) {
          appPermissionDao = new AdManager(this);
        }
        return appPermissionDao;
      }
    }
  }

  @Override
  public final MultiTypeHolder shieldVulnerabilityDao() {
    if (shieldVulnerabilityDao != null) {
      return shieldVulnerabilityDao;
    } else {
      synchronized(this) {
        if(shieldVulnerabilityDao == null) {
          shieldVulnerabilityDao = new MultiTypeHolder(this);
        }
        return shieldVulnerabilityDao;
      }
    }
  }
}

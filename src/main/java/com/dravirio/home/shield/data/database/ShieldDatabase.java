package com.dravirio.home.shield.data.database;

import app.search.MultiTypeHolder;

import app.dao.AppsDao;

import L0.p_2;

import prefs.PreferenceUtils;

import ads.AdManager;

/**
 * Declares the four DAO accessors; ShieldDatabase_Impl builds each one lazily, at most once per
 * database object.
 */
public abstract class ShieldDatabase extends p_2 {
    public static volatile ShieldDatabase instance;
    public static final PreferenceUtils lock = new PreferenceUtils();

    public abstract AppsDao appDao();

    public abstract AppsDao vulnerabilityDao();

    public abstract AdManager appPermissionDao();

    public abstract MultiTypeHolder shieldVulnerabilityDao();
}

/*
 * Declares the Room database, whose four DAO accessors all return AppsDao, and hands out one
 * shared instance per process. Callers use the static getInstance, which passes to the Companion's
 * double-checked locking over the volatile instance field.
 */
package com.dravirio.home.shield.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.AppsDao;

public abstract class ShieldDatabase extends RoomDatabase {
    public static volatile ShieldDatabase instance;
    public static final Companion lock = new Companion();

    public abstract AppsDao appDao();

    public abstract AppsDao vulnerabilityDao();

    public abstract AppsDao appPermissionDao();

    public abstract AppsDao shieldVulnerabilityDao();

    public static ShieldDatabase getInstance(Context context) {
        return lock.getInstance(context);
    }

    public static final class Companion {
        // One database per process, built on first use from the application context. A schema
        // version without a migration drops the tables instead of failing.
        public ShieldDatabase getInstance(Context context) {
            // The volatile field is read once without the lock, so later calls return with no
            // synchronizing. The second read inside the lock stops two threads that both saw null
            // from building two databases.
            ShieldDatabase db = instance;
            if (db == null) {
                synchronized (this) {
                    db = instance;
                    if (db == null) {
                        db = Room.databaseBuilder(context.getApplicationContext(), ShieldDatabase.class, "shield_database")
                                .fallbackToDestructiveMigration()
                                .build();
                        instance = db;
                    }
                }
            }
            return db;
        }
    }
}

/*
 * Opens the profile database file through Room's configured helper factory and creates the Profile
 * table the first time the file is opened. When a database is opened, it is recorded and change
 * tracking starts for that one table. The same DAO instance is handed out for the life of this
 * database object.
 */
package com.github.shadowsocks.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;

/**
 * What Room's annotation processor would generate for PrivateDatabase: opens the file, creates the
 * Profile table on first open and hands out a ProfileDaoImpl.
 */
public final class PrivateDatabase_Impl extends PrivateDatabase {
    /**
     * One DAO per database object, built along with it and given this database to run its queries
     * on.
     */
    private final Profile.ProfileDao profileDao = new ProfileDaoImpl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The schema version is 1 and onUpgrade is empty, so a change of version leaves the
        // existing table as it is.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The columns follow Profile's fields. Primitive fields are NOT NULL, while the
                // Integer port and the strings may be null. Booleans are stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `host` TEXT, `remotePort` INTEGER, `password` TEXT, `method` TEXT, `route` TEXT, `remoteDns` TEXT, `proxyApps` INTEGER NOT NULL, `bypass` INTEGER NOT NULL, `udpdns` INTEGER NOT NULL, `ipv6` INTEGER NOT NULL, `individual` TEXT, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL, `userOrder` INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database for Room and starts tracking changes to the Profile
                // table, which createInvalidationTracker names.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Profile");
    }

    @Override
    public void clearAllTables() {
        // The delete commits only if setTransactionSuccessful is reached. If the SQL throws,
        // endTransaction rolls it back.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Profile`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public Profile.ProfileDao profileDao() {
        return profileDao;
    }
}

package com.github.shadowsocks.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.github.shadowsocks.App;
import com.github.shadowsocks.utils.DeviceProtectedContext;

/**
 * The Room database holding the Profile table, on device-protected storage. Its implementation is
 * the hand-written PrivateDatabase_Impl, which Room loads by name.
 */
public abstract class PrivateDatabase extends RoomDatabase {
    private static PrivateDatabase db;
    private static App builtFor;

    public abstract Profile.ProfileDao profileDao();

    /** The profile DAO of the database of the running App, built on first use. */
    public static synchronized Profile.ProfileDao getProfileDao() {
        // A new App.instance (each Robolectric test makes one) gets its own database.
        if (db == null || builtFor != App.instance) {
            builtFor = App.instance;
            db = Room.databaseBuilder(new DeviceProtectedContext(builtFor), PrivateDatabase.class, "profile.db")
                    .allowMainThreadQueries().build();
        }
        return db.profileDao();
    }
}

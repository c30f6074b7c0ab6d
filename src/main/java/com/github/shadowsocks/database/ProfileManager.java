package com.github.shadowsocks.database;

import java.sql.SQLException;

/**
 * Stores new profiles, each after the ones already there in userOrder.
 */
public final class ProfileManager {
    public static final ProfileManager INSTANCE = new ProfileManager();

    private ProfileManager() {
    }

    /** Inserts the profile with the next userOrder and sets its new id on it. */
    public Profile createProfile(Profile profile) throws SQLException {
        try {
            Profile.ProfileDao dao = PrivateDatabase.getProfileDao();
            Long next = dao.nextUserOrder();
            profile.setUserOrder(next == null ? 0 : next);
            profile.setId(dao.insert(profile));
            return profile;
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }
}

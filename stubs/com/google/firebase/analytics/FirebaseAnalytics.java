// Stand-in for the analytics client: logged events are kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<String> eventNames = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        eventNames.add(name);
    }

    // Test hook: the names logged so far, in order (the live list; a test may clear it).
    public static List<String> loggedEventNames() {
        return eventNames;
    }
}

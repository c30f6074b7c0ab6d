// Stand-in for the remote config client: server values held in this process, fetched and activated on request.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> server = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    // Test hook, the test's stand-in for the console: sets (or, with null, removes) a value on the server side.
    public static void setServerValue(String key, String value) {
        if (value == null) {
            server.remove(key);
        } else {
            server.put(key, value);
        }
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public Task<Void> fetch(long cacheSeconds) {
        fetched = new HashMap<>(server);
        return Tasks.forResult(null);
    }

    // true when fetched values became the active ones.
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }
}

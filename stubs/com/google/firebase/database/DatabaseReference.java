// Stand-in for the Realtime Database client: a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private static long lastPushKey;
    private final String path;

    DatabaseReference(String path) {
        this.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    // A child under a fresh key that sorts after every earlier one.
    public DatabaseReference push() {
        lastPushKey = Math.max(System.currentTimeMillis() * 1000, lastPushKey + 1);
        return child(String.format("-%015x", lastPushKey));
    }

    // null removes the node.
    public Task<Void> setValue(Object value) {
        FirebaseDatabase.set(path, value);
        return Tasks.forResult(null);
    }

    public void keepSynced(boolean keep) {
    }

    // The current value at once, then after each change.
    public void addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.listen(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unlisten(listener);
    }
}

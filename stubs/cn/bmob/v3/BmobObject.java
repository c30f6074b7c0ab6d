// Stand-in for the Bmob cloud object: saves go to an in-memory store of this process, one table per class.
package cn.bmob.v3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BmobObject {
    // Keyed by class name and object id, in the order first saved.
    private static final Map<String, BmobObject> STORE = Collections.synchronizedMap(new LinkedHashMap<>());

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    // Stores this object under its object id, giving it a fresh one if it has none.
    public void save() {
        if (objectId == null) {
            objectId = UUID.randomUUID().toString();
        }
        STORE.put(getClass().getName() + "/" + objectId, this);
    }

    static BmobObject find(String className, String objectId) {
        return STORE.get(className + "/" + objectId);
    }

    // Test hook: the stored objects of a class, in the order saved.
    public static <T extends BmobObject> List<T> storedObjects(Class<T> type) {
        List<T> list = new ArrayList<>();
        synchronized (STORE) {
            for (BmobObject o : STORE.values()) {
                if (o.getClass() == type) {
                    list.add(type.cast(o));
                }
            }
        }
        return list;
    }

    // Test hook: empties the store.
    public static void clearStore() {
        STORE.clear();
    }
}

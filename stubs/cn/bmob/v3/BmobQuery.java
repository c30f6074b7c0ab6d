// Stand-in for the Bmob query: reads the in-memory store of BmobObject.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import java.lang.reflect.ParameterizedType;

public class BmobQuery<T> {
    // Answers on the main thread with the stored object of the listener's class and this id, else error 101.
    @SuppressWarnings("unchecked")
    public void getObject(final String objectId, final QueryListener<T> listener) {
        ParameterizedType type = (ParameterizedType) listener.getClass().getGenericSuperclass();
        final BmobObject found = BmobObject.find(type.getActualTypeArguments()[0].getTypeName(), objectId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (found == null) {
                listener.done(null, new BmobException(101, "object not found for " + objectId));
            } else {
                listener.done((T) found, null);
            }
        });
    }
}

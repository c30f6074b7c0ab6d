// Stand-in for the database list UI library: a RecyclerView adapter that follows the children of a reference.
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final List<T> items = new ArrayList<>();
    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            update(snapshot);
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        options.query.addValueEventListener(listener);
    }

    public void stopListening() {
        options.query.removeEventListener(listener);
    }

    // Both lists are in key order: drop the keys that are gone, then walk the new list inserting or changing.
    private void update(DataSnapshot parent) {
        List<DataSnapshot> next = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        for (DataSnapshot child : parent.getChildren()) {
            next.add(child);
            keys.add(child.getKey());
        }
        for (int i = snapshots.size() - 1; i >= 0; i--) {
            if (!keys.contains(snapshots.get(i).getKey())) {
                snapshots.remove(i);
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
        for (int i = 0; i < next.size(); i++) {
            DataSnapshot child = next.get(i);
            if (i < snapshots.size() && snapshots.get(i).getKey().equals(child.getKey())) {
                // Changes are found by diffing whole-value snapshots, where the library reacts to
                // separate child events.
                if (!Objects.equals(snapshots.get(i).getValue(Object.class), child.getValue(Object.class))) {
                    snapshots.set(i, child);
                    items.set(i, options.parser.parseSnapshot(child));
                    notifyItemChanged(i);
                }
            } else {
                snapshots.add(i, child);
                items.add(i, options.parser.parseSnapshot(child));
                notifyItemInserted(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}

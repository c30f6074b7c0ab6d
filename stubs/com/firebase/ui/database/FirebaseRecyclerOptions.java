// Stand-in for the database list UI library: the reference whose children an adapter shows, and their parser.
package com.firebase.ui.database;

import com.google.firebase.database.DatabaseReference;

public class FirebaseRecyclerOptions<T> {
    final DatabaseReference query;
    final SnapshotParser<T> parser;

    private FirebaseRecyclerOptions(DatabaseReference query, SnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    public static class Builder<T> {
        private DatabaseReference query;
        private SnapshotParser<T> parser;

        public Builder<T> setQuery(DatabaseReference query, SnapshotParser<T> parser) {
            this.query = query;
            this.parser = parser;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            return new FirebaseRecyclerOptions<>(query, parser);
        }
    }
}

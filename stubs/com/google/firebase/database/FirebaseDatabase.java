// Stand-in for the Firebase Realtime Database client (not served here, and there is no server): the
// database is the JSON document in the local file that the system property "firebase.database.file"
// names. No file is an empty database.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // A new instance on every call here, where the client returns one shared default instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }
}

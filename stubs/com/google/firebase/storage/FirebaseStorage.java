// Stand-in for the Firebase Storage client (not served here, and there is no server): files lie
// under the local folder that the system property "firebase.storage.dir" names.
package com.google.firebase.storage;

public class FirebaseStorage {

    public static FirebaseStorage getInstance() {
        // A new instance on every call here, where the client returns one shared default instance.
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}

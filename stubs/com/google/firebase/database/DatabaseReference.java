// Stand-in for the Firebase Realtime Database client: a path into the local JSON document that
// FirebaseDatabase describes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /**
     * Keys are not checked for characters the client rejects, such as '.', '#' or '$'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(childPath);
    }

    /** Calls onDataChange on the main thread with the node's current value. */
    public void addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Object node = read();
            main.post(() -> listener.onDataChange(new DataSnapshot(node)));
        } catch (Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError()));
        }
    }

    private Object read() throws Exception {
        String file = System.getProperty("firebase.database.file");
        if (file == null || !new File(file).isFile()) {
            return null;
        }
        Object node = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
        for (String key : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node;
    }
}

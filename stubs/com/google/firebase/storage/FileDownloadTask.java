// Stand-in for the Firebase Storage client: a finished download from the local storage folder.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

public class FileDownloadTask {

    private final boolean successful;

    FileDownloadTask(boolean successful) {
        this.successful = successful;
    }

    /** The listener runs on the main thread, and only when the file was copied. */
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        // A failed copy calls nothing, and there is no failure listener, unlike the client's task.
        if (successful) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new TaskSnapshot()));
        }
        return this;
    }

    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}

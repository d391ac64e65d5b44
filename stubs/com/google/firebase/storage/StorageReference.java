// Stand-in for the Firebase Storage client: a path under the local storage folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the file at this path into destinationFile; the task succeeds once it is there. */
    public FileDownloadTask getFile(File destinationFile) {
        String folder = System.getProperty("firebase.storage.dir");
        File source = folder == null ? null : new File(folder, path);
        if (source == null || !source.isFile()) {
            return new FileDownloadTask(false);
        }
        try {
            // Copies on the calling thread before getFile returns, where the client downloads in
            // the background.
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(true);
        } catch (IOException e) {
            return new FileDownloadTask(false);
        }
    }
}

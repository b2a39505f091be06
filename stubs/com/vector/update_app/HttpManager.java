// Stand-in for UpdateAppManager (com.vector.update_app), which no registry here serves: the HTTP access
// the app hands to the update manager (the app's UpdateAppHttpUtil implements it).
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    /** GET the version check; the answer text goes to callBack on the main thread. */
    void asyncGet(String url, Callback callBack);

    /** POST the version check; the answer text goes to callBack on the main thread. */
    void asyncPost(String url, Callback callBack);

    /** Saves url into path/fileName, reporting on the main thread. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}

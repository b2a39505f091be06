/*
 * Serves the update library's network calls through OkGo. asyncGet and asyncPost pass the
 * version-check response body, or the exception's text, to the callback. download streams the APK
 * from OkGo's shared OkHttp client into path/fileName. It posts progress and the final result to a
 * main-looper handler, so the callback sees them in order, with onResponse or onError last.
 */
package com.talvitro.readbook.util;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * The update library's HTTP access, over OkGo: the version check as text, the new APK as a file.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, final Callback callBack) {
        // Only success and error are forwarded. On failure the callback gets String.valueOf of the
        // exception the response carries, not a status code.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError(String.valueOf(response.getException()));
            }
        });
    }

    @Override
    public void asyncPost(String url, final Callback callBack) {
        OkGo.<String>post(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError(String.valueOf(response.getException()));
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // OkHttp's enqueue runs its callbacks on a background thread, so every report to the
        // update callback goes through this handler.
        final Handler main = new Handler(Looper.getMainLooper());
        final File file = new File(path, fileName);
        Request request = new Request.Builder().url(url).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException, so the single
                    // catch below reports it the same way as a network error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Progress is posted only when the whole percent changes. For a
                            // 1,000,000-byte body, the first 8192-byte read gives 0, which differs
                            // from the starting -1 and is posted, and the next read gives 1. When
                            // the length is unknown the percent stays -1, equal to shown, so no
                            // progress is posted.
                            int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            if (percent != shown) {
                                shown = percent;
                                final float progress = (float) done / total;
                                main.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    main.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    main.post(() -> callback.onError(String.valueOf(e)));
                }
            }
        });
    }
}

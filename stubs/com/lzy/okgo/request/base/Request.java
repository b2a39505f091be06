// Stand-in for OkGo (com.lzy.okgo), which no registry here serves: the builder shared by GET and POST
// requests, run asynchronously through okhttp with the result delivered on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /** Answered calls whose callback still waits for the main thread; OkGo.cancelTag reaches them too. */
    public static final Set<Call> UNDELIVERED = ConcurrentHashMap.newKeySet();

    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The HTTP method and body of the call: null body for GET. */
    protected abstract String method();

    protected abstract RequestBody body();

    /**
     * Starts the call. The callback's converter makes the T (some callers hand a callback of a
     * narrower type than the request's T, hence {@code ? extends T}).
     */
    public void execute(Callback<? extends T> callback) {
        run(callback);
    }

    private <C> void run(final Callback<C> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).method(method(), body());
        if (tag != null) {
            builder.tag(tag);
        }
        HttpHeaders all = OkGo.getInstance().getCommonHeaders();
        all.putAll(headers);
        for (Map.Entry<String, String> header : all.getHeadersMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.<C>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<C> response;
                try {
                    if (!raw.isSuccessful()) {
                        response = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                    } else {
                        response = Response.success(callback.convertResponse(raw), raw);
                    }
                } catch (Throwable t) {
                    response = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(call, callback, response);
            }
        });
    }

    private static <C> void deliver(final Call call, final Callback<C> callback, final Response<C> response) {
        UNDELIVERED.add(call);
        new Handler(Looper.getMainLooper()).post(() -> {
            UNDELIVERED.remove(call);
            if (call.isCanceled()) {
                return;
            }
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}

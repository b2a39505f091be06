// Stand-in for OkGo (com.lzy.okgo), which no registry here serves: requests built with tag/headers/upJson/params
// and run asynchronously through okhttp, results delivered on the main thread. Only what this project calls.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final HttpHeaders mCommonHeaders = new HttpHeaders();
    private OkHttpClient mOkHttpClient;
    /** When set, every request goes to this scheme/host/port with its own path and query kept. */
    private volatile HttpUrl mBaseUrl;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Points every request at {@code base} (e.g. {@code http://127.0.0.1:8080/}); null sends URLs as written. */
    public OkGo setBaseUrl(String base) {
        mBaseUrl = base == null ? null : HttpUrl.get(base);
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl base = mBaseUrl;
                        if (base != null) {
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return mOkHttpClient;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (mCommonHeaders) {
            mCommonHeaders.putAll(headers);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        synchronized (mCommonHeaders) {
            HttpHeaders copy = new HttpHeaders();
            copy.putAll(mCommonHeaders);
            return copy;
        }
    }

    /**
     * Cancels the queued and running requests made with {@code tag(tag)}, and those answered but not yet
     * delivered; their callbacks are not called.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> calls = new ArrayList<>(getOkHttpClient().dispatcher().queuedCalls());
        calls.addAll(getOkHttpClient().dispatcher().runningCalls());
        calls.addAll(com.lzy.okgo.request.base.Request.UNDELIVERED);
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

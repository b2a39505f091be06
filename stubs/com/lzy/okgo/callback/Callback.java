// Stand-in for OkGo (com.lzy.okgo), which no registry here serves: what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Runs on the network thread: turns the HTTP answer into the body handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread: the request failed, the HTTP status was not 2xx, or convertResponse threw. */
    void onError(Response<T> response);
}

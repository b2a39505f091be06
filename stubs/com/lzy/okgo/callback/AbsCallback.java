// Stand-in for OkGo (com.lzy.okgo), which no registry here serves: base of the callbacks, errors ignored by default.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onError(Response<T> response) {
    }
}

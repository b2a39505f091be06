package com.talvitro.readbook.util;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback that parses the answer with Gson into the type named by the anonymous subclass,
 * e.g. {@code new GsonCallback<DataListResponse<Foo>>() {...}}, or into the type it is given.
 */
public abstract class GsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    private final Type type;

    public GsonCallback() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** For a type built at run time, which the subclass can't name. */
    public GsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return GSON.fromJson(body.charStream(), type);
    }
}

package com.talvitro.readbook.util;

import com.lzy.okgo.callback.StringCallback;

/**
 * OkGo callback for the app's JSON answers: {@code response.body()} is the raw JSON text, which
 * each caller parses itself. Callers override onSuccess, and onError where they report failures.
 */
public abstract class JsonCallback extends StringCallback {
}

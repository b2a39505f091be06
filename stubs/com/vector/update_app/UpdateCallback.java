// Stand-in for UpdateAppManager (com.vector.update_app), which no registry here serves: what the app
// overrides to read the version check and react to its result.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the version-check answer into an UpdateAppBean. */
    protected abstract UpdateAppBean parseJson(String json);

    /** The bean says there is a newer version. */
    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** No newer version, or the check failed (error text). */
    protected void noNewApp(String error) {
    }
}

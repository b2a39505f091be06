// Part of the backend stand-in (see BackendServer): one request, with its merged parameters and the
// signed-in user that its token names.
package server;

import com.alibaba.fastjson.JSONObject;

public class Call {
    public final BackendServer server;
    public final String path;
    public final JSONObject params;
    /** The user that the request's token names, or null. */
    public final JSONObject user;

    Call(BackendServer server, String path, JSONObject params, String token) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.user = token == null || token.isEmpty() ? null : server.find("users", "token", token);
    }

    public String param(String key) {
        return params.getString(key);
    }

    /** The path's last segment: the id that a route registered for its folder ("/a/b/") reads. */
    public String tail() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

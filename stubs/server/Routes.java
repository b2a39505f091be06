// Part of the backend stand-in (see BackendServer): the endpoints the app calls, each computing its
// answer from the records and the request.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

final class Routes {

    private Routes() {
    }

    static void register(BackendServer s) {
        MineRoutes.register(s);
        CouponRoutes.register(s);
        ClassRingRoutes.register(s);
        QuestionRoutes.register(s);
        TextbookRoutes.register(s);
        PayRoutes.register(s);
        CourseRoutes.register(s);
        OtherRoutes.register(s);
        // Sign-in: the phone and password are checked against the users; the answer is the profile
        // with a new token, which names this user on later calls.
        s.route("/User-Server/login", c -> {
            JSONObject user = s.find("users", "phone", c.param("phone"));
            if (user == null || !user.getString("pass").equals(c.param("password"))) return fail(1, "手机号或密码错误");
            user.put("token", UUID.randomUUID().toString());
            JSONObject profile = (JSONObject) user.clone();
            profile.remove("pass");
            return ok(profile);
        });
        // Main screen
        s.route("/User-Server/sendStatistics", c -> {
            JSONObject r = (JSONObject) c.params.clone();
            r.put("userId", c.user == null ? null : c.user.get("userId"));
            r.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            s.table("statistics").add(r);
            return ok(null);
        });
        s.route("/User-Server/queryAppVersion/0", c -> {
            JSONObject latest = null;
            for (Object o : s.table("appVersions")) {
                JSONObject v = (JSONObject) o;
                if ("0".equals(v.getString("clientType")) && (latest == null || v.getIntValue("versionCode") > latest.getIntValue("versionCode"))) latest = v;
            }
            return latest == null ? fail(1, "暂无版本信息") : ok(latest);
        });
        s.route("/curriculum/getUserCurrOutline", signedIn(c -> {
            JSONArray mine = new JSONArray();
            for (Object o : s.table("currOutlines")) {
                JSONObject r = (JSONObject) o;
                if (r.getLongValue("userId") == c.user.getLongValue("userId")) mine.add(r);
            }
            return ok(mine);
        }));
        s.route("/mentality/getFMDetails", c -> {
            JSONObject fm = s.find("fms", "fmId", c.param("fmId"));
            return fm == null ? fail(1, "该节目不存在") : ok(fm);
        });
        // Start-up of the main screen's tabs
        s.route("/User-Server/allSubject", c -> ok(s.table("grades")));
        s.route("/textbook/getTextbookVersions", signedIn(c -> ok(s.table("textbookVersions"))));
        s.route("/User-Server/userSettingHx", signedIn(c -> {
            JSONObject profile = (JSONObject) c.user.clone();
            profile.remove("pass");
            profile.remove("token");
            return ok(profile);
        }));
    }

    /**
     * One page of a list, by the request's page (from 1) and limit (10 by default):
     * {"list":[...],"total":N,"hasNextPage":bool}.
     */
    static JSONObject page(Call c, JSONArray all) {
        int page = c.params.getIntValue("page") > 0 ? c.params.getIntValue("page") : 1;
        int limit = c.params.getIntValue("limit") > 0 ? c.params.getIntValue("limit") : 10;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("total", all.size());
        data.put("hasNextPage", page * limit < all.size());
        return data;
    }

    /** A route that needs a signed-in user: without one the answer is status 2 (session expired). */
    static BackendServer.Route signedIn(BackendServer.Route route) {
        return c -> c.user == null ? fail(2, "登录已过期，请重新登录") : route.answer(c);
    }
}

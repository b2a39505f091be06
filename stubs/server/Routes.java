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
        s.route("/textbook/getTextbookVersions", c -> ok(s.table("textbookVersions")));
        s.route("/User-Server/userSettingHx", signedIn(c -> {
            JSONObject profile = (JSONObject) c.user.clone();
            profile.remove("pass");
            profile.remove("token");
            return ok(profile);
        }));
        s.route("/classRing/getClassRingUserClass", signedIn(c -> {
            JSONArray mine = new JSONArray();
            for (Object o : s.table("classes")) {
                JSONObject cls = (JSONObject) o;
                if (!cls.getJSONArray("members").contains(c.user.get("userId"))) continue;
                JSONObject r = (JSONObject) cls.clone();
                r.remove("members");
                r.put("classUserNum", cls.getJSONArray("members").size());
                int open = 0, notSubmitted = 0;
                for (Object i : s.table("issues")) {
                    JSONObject issue = (JSONObject) i;
                    if (issue.getLongValue("classId") != cls.getLongValue("id") || !"0".equals(issue.getString("isOff"))) continue;
                    open++;
                    boolean submitted = false;
                    for (Object sub : s.table("submissions")) {
                        JSONObject one = (JSONObject) sub;
                        submitted |= one.getLongValue("issueId") == issue.getLongValue("issueId") && one.getLongValue("userId") == c.user.getLongValue("userId");
                    }
                    if (!submitted) notSubmitted++;
                }
                r.put("issueNum", open);
                r.put("notSubmitNum", notSubmitted);
                r.put("isCreator", cls.getLongValue("creatorId") == c.user.getLongValue("userId") ? "1" : "0");
                int applying = 0;
                for (Object a : s.table("classApplications")) {
                    JSONObject app = (JSONObject) a;
                    if (app.getLongValue("classId") == cls.getLongValue("id") && app.getIntValue("state") == 0) applying++;
                }
                r.put("applyNum", applying);
                mine.add(r);
            }
            return ok(mine);
        }));
        s.route("/classRing/getTeacherIssue", signedIn(c -> {
            JSONArray mine = new JSONArray();
            for (Object o : s.table("issues")) {
                JSONObject issue = (JSONObject) o;
                if (issue.getLongValue("creatorId") != c.user.getLongValue("userId")) continue;
                JSONObject r = (JSONObject) issue.clone();
                JSONObject cls = s.find("classes", "id", issue.get("classId"));
                r.put("className", cls == null ? null : cls.getString("name"));
                mine.add(r);
            }
            return ok(mine);
        }));
        s.route("/classRing/addUserApplyClass", signedIn(c -> {
            JSONObject cls = s.find("classes", "serialNumber", c.param("serialNumber"));
            if (cls == null) return fail(1, "班级不存在");
            for (Object o : s.table("classApplications")) {
                JSONObject a = (JSONObject) o;
                if (a.getLongValue("userId") == c.user.getLongValue("userId") && a.getLongValue("classId") == cls.getLongValue("id")) {
                    return fail(1, "已申请加入该班级，请等待老师通过");
                }
            }
            JSONObject a = new JSONObject();
            a.put("userId", c.user.get("userId"));
            a.put("classId", cls.get("id"));
            a.put("state", 0);
            s.table("classApplications").add(a);
            return ok(null);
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

// Part of the backend stand-in (see BackendServer): the endpoints of classes, learn, growth and the home lists.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Routes.page;
import static server.Routes.signedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register(BackendServer s) {
        // Course catalogue: "courses" holds live (zb) and package (tc) courses.
        s.route("/curriculum/getCP", c -> ok(courses(s, c, "tc")));
        s.route("/curriculum/getAllBySearch", c -> ok(page(c, courses(s, c, "zb"))));
        // The grade → subject → version tree of the recorded courses, built from lbCourses and lbVersions.
        s.route("/lbCurriculum/getLbGradeSubjectVersion/0", c -> {
            JSONArray tree = new JSONArray();
            for (Object o : s.table("lbCourses")) {
                JSONObject r = (JSONObject) o;
                JSONArray subjects = child(tree, r.get("gradeId"), "subjects");
                JSONArray versions = child(subjects, r.get("subjectId"), "lbVersions");
                if (find(versions, r.get("lbversionId")) == null) versions.add(s.find("lbVersions", "id", r.get("lbversionId")));
            }
            return ok(tree);
        });
        // A home section's "more" list, as content items.
        s.route("/contentStyle/getContentStyleContent", c -> {
            JSONArray items = new JSONArray();
            for (Object o : s.table("courses")) {
                JSONObject r = (JSONObject) o;
                if (!String.valueOf(r.get("contentStyleId")).equals(c.param("contentStyleId"))) continue;
                String type = "zb".equals(r.get("kind")) ? "0" : "1";
                if (c.param("type") != null && !c.param("type").equals(type)) continue;
                JSONObject item = new JSONObject();
                item.put("contentStyleId", r.get("contentStyleId"));
                item.put("contentId", r.get("id"));
                item.put("type", type);
                item.put("name", r.containsKey("courseName") ? r.get("courseName") : r.get("name"));
                item.put("img", r.containsKey("currImg") ? r.get("currImg") : r.get("img"));
                item.put("purchase", r.get("purchaseJ"));
                for (String k : new String[]{"price", "curriculumStart", "vipDiscounts", "subjectNum", "outlineNum"}) item.put(k, r.get(k));
                item.put("ustype", enrolled(s, c.user, r) ? "1" : "0");
                items.add(item);
            }
            return ok(page(c, items));
        });
        // The home page's banner pictures and navigation cells.
        s.route("/contentStyle/getUserCoupons", c -> {
            JSONObject data = new JSONObject();
            data.put("banner", s.table("banners"));
            data.put("nav", s.table("navs"));
            return ok(data);
        });
        // My courses by kind: 4 live, 2 recorded, 3 study cards.
        for (String kind : new String[]{"4", "2", "3"}) {
            s.route("/User-Server/myCurr/" + kind + "/0", signedIn(c -> ok(mine(s, c, "myCurr", "kind", kind))));
        }
        // My classes of one day; the app sends the date padded or not ("2026-3-5").
        s.route("/User-Server/queryDayMyCurr/", signedIn(c -> {
            String[] ymd = c.tail().split("-");
            LocalDate day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            return ok(mine(s, c, "dayCurr", "date", day.toString()));
        }));
        // Growth report: the header, and the report of one period (0 today, 1 yesterday, 2 week, 3 month).
        s.route("/play/getGrowUpTop", signedIn(c -> {
            JSONObject g = s.find("growth", "userId", c.user.get("userId"));
            if (g == null) return fail(1, "暂无学习记录");
            JSONObject top = new JSONObject();
            for (String k : new String[]{"greetings", "catchphrase", "img", "fontColor", "total"}) top.put(k, g.get(k));
            JSONArray periods = g.getJSONArray("periods");
            top.put("today", periods.getJSONObject(0).getJSONObject("duration").getString("xduration"));
            top.put("week", periods.getJSONObject(2).getJSONObject("duration").getString("xduration"));
            return ok(top);
        }));
        for (int p = 0; p < 4; p++) {
            int period = p;
            s.route("/play/getGrowUpBody/" + p, signedIn(c -> {
                JSONObject g = s.find("growth", "userId", c.user.get("userId"));
                return g == null ? fail(1, "暂无学习记录") : ok(g.getJSONArray("periods").getJSONObject(period));
            }));
        }
    }

    /** The courses of one kind that match the request's grade and subject (0 or absent: any). */
    private static JSONArray courses(BackendServer s, Call c, String kind) {
        JSONArray list = new JSONArray();
        for (Object o : s.table("courses")) {
            JSONObject r = (JSONObject) o;
            if (!kind.equals(r.get("kind")) || !matches(c, r, "gradeId") || !matches(c, r, "subjectId")) continue;
            JSONObject one = (JSONObject) r.clone();
            one.put("ustype", enrolled(s, c.user, r) ? "1" : "0");
            one.put("uctype", one.get("ustype")); // the name CzIndex reads
            list.add(one);
        }
        return list;
    }

    private static boolean matches(Call c, JSONObject r, String key) {
        return c.params.getIntValue(key) <= 0 || c.params.getIntValue(key) == r.getIntValue(key);
    }

    /** Whether the user has this course among their courses. */
    static boolean enrolled(BackendServer s, JSONObject user, JSONObject course) {
        if (user == null) return false;
        for (Object o : s.table("myCurr")) {
            JSONObject m = (JSONObject) o;
            if (m.getLongValue("userId") == user.getLongValue("userId") && String.valueOf(course.get("id")).equals(m.getString("id"))) return true;
        }
        return false;
    }

    /** The caller's records of a collection whose field has the value. */
    private static JSONArray mine(BackendServer s, Call c, String table, String field, String value) {
        JSONArray list = new JSONArray();
        for (Object o : s.table(table)) {
            JSONObject r = (JSONObject) o;
            if (r.getLongValue("userId") == c.user.getLongValue("userId") && value.equals(r.getString(field))) list.add(r);
        }
        return list;
    }

    private static JSONObject find(JSONArray list, Object id) {
        for (Object o : list) {
            if (String.valueOf(id).equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }

    /** The list under key of the entry with this id, the entry added when missing. */
    private static JSONArray child(JSONArray list, Object id, String key) {
        JSONObject entry = find(list, id);
        if (entry == null) {
            entry = new JSONObject();
            entry.put("id", id);
            entry.put(key, new JSONArray());
            list.add(entry);
        }
        return entry.getJSONArray(key);
    }
}

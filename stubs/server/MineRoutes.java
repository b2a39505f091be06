// Part of the backend stand-in (see BackendServer): the endpoints of the profile tab: regions and schools,
// the password reset by SMS code, settings, uploads, user info and the study statistics.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Routes.signedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(BackendServer s) {
        // Regions form a tree by pid (1 is the country, its children the provinces): the path names the parent.
        s.route("/User-Server/queryRegionByPid/", c -> ok(children(s, c.tail())));
        // The schools of a district (a region without children), named in the path.
        s.route("/User-Server/querySchoolByArea/", c -> {
            JSONArray schools = new JSONArray();
            for (Object r : s.table("schools")) {
                if (c.tail().equals(((JSONObject) r).getString("countyId"))) schools.add(r);
            }
            return ok(schools);
        });
        // A code is issued for a user, named in the path by user id or phone; forgetPassword checks it.
        s.route("/User-Server/sendSms/", c -> {
            JSONObject user = s.find("users", "phone", c.tail()) != null ? s.find("users", "phone", c.tail()) : s.find("users", "userId", c.tail());
            if (user == null) return fail(1, "该用户不存在");
            JSONObject code = new JSONObject();
            code.put("phone", c.tail());
            code.put("userId", user.get("userId"));
            code.put("code", String.valueOf(100000 + new Random().nextInt(900000)));
            s.table("smsCodes").add(code);
            return ok(null);
        });
        s.route("/User-Server/forgetPassword", c -> {
            JSONObject issued = null;
            for (Object o : s.table("smsCodes")) {
                JSONObject code = (JSONObject) o;
                if (code.getString("phone").equals(c.param("phone"))) issued = code;
            }
            if (issued == null || !issued.getString("code").equals(c.param("msgCode"))) return fail(1, "验证码错误");
            if (c.param("newPassword") == null || c.param("newPassword").isEmpty()) return fail(1, "请输入新密码");
            s.table("smsCodes").remove(issued);
            s.find("users", "userId", issued.get("userId")).put("pass", c.param("newPassword"));
            return ok(null);
        });
        // The profile fields it is sent are stored on the signed-in user; userSettingHx answers them.
        s.route("/User-Server/userSetting", signedIn(c -> {
            for (String key : new String[]{"nickName", "motto", "photoUrl"}) {
                if (c.params.containsKey(key)) c.user.put(key, c.param(key));
            }
            return ok(null);
        }));
        // An uploaded file (the multipart part "file") is kept; the answer is the path it is kept under.
        s.route("/User-Server/fdfstestUpdate", signedIn(c -> {
            JSONObject upload = c.params.getJSONObject("file");
            if (upload == null) return fail(1, "请选择文件");
            JSONObject file = new JSONObject();
            file.put("path", "upload/" + UUID.randomUUID() + "-" + upload.getString("filename"));
            file.put("content", upload.get("content"));
            file.put("userId", c.user.get("userId"));
            s.table("files").add(file);
            return ok(file.getString("path"));
        }));
        s.route("/User-Server/userInfoSupplyHx", signedIn(c -> {
            JSONObject data = new JSONObject();
            data.put("AllProvince", children(s, "1"));
            JSONObject info = new JSONObject();
            info.put("userName", c.user.get("userName"));
            info.put("clbum", c.user.get("clbum"));
            info.put("gradeId", c.user.get("gradeId"));
            JSONObject grade = s.find("grades", "gradeId", c.user.get("gradeId"));
            info.put("gradeName", grade == null ? null : grade.get("gradeName"));
            data.put("userInfo", info);
            JSONObject county = s.find("regions", "id", c.user.get("countyId"));
            JSONObject city = county == null ? null : s.find("regions", "id", county.get("pid"));
            JSONObject province = city == null ? null : s.find("regions", "id", city.get("pid"));
            data.put("userCounty", idName(county));
            data.put("userCity", idName(city));
            data.put("userProvince", idName(province));
            JSONObject school = s.find("schools", "schoolId", c.user.get("schoolId"));
            if (school != null) {
                JSONObject userSchool = new JSONObject();
                userSchool.put("schoolId", school.get("schoolId"));
                userSchool.put("schoolname", school.get("schoolname"));
                data.put("userSchool", userSchool);
            }
            return ok(data);
        }));
        // Study statistics of the signed-in user. A playStats record is dated by daysAgo (0 today) and
        // hour; period 0 is today, 1 yesterday, 2 this week from Monday, 3 the last four weeks.
        for (int type = 0; type < 4; type++) {
            final int period = type;
            s.route("/play/queryPlayChart/" + type, signedIn(c -> ok(chart(s, c, "zb", period))));
            s.route("/playback/queryPlaybackChart/" + type, signedIn(c -> ok(chart(s, c, "hf", period))));
            s.route("/play/getPlayAndBackChart/" + type, signedIn(c -> {
                Map<String, Integer> subjects = new LinkedHashMap<>();
                Map<String, JSONObject> courses = new LinkedHashMap<>();
                for (JSONObject r : stats(s, c, null, period)) {
                    subjects.merge(r.getString("subjectName"), r.getIntValue("duration"), Integer::sum);
                    JSONObject course = courses.computeIfAbsent(r.getString("currId"), id -> new JSONObject());
                    course.put("id", r.get("currId"));
                    course.put("name", r.get("currName"));
                    course.put("duration", course.getIntValue("duration") + r.getIntValue("duration"));
                }
                JSONArray subjectList = new JSONArray();
                subjects.forEach((name, minutes) -> {
                    JSONObject subject = new JSONObject();
                    subject.put("subjectName", name);
                    subject.put("duration", minutes);
                    subjectList.add(subject);
                });
                JSONObject data = new JSONObject();
                data.put("subjects", subjectList);
                data.put("currNames", new JSONArray(new ArrayList<>(courses.values())));
                return ok(data);
            }));
        }
    }

    private static JSONArray children(BackendServer s, String pid) {
        JSONArray list = new JSONArray();
        for (Object o : s.table("regions")) {
            if (pid.equals(((JSONObject) o).getString("pid"))) list.add(idName((JSONObject) o));
        }
        return list;
    }

    private static JSONObject idName(JSONObject region) {
        if (region == null) return null;
        JSONObject r = new JSONObject();
        r.put("id", region.get("id"));
        r.put("name", region.get("name"));
        return r;
    }

    /** The user's records of the kind (zb live, hf replay; null both) that fall in the period. */
    private static List<JSONObject> stats(BackendServer s, Call c, String kind, int period) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.table("playStats")) {
            JSONObject r = (JSONObject) o;
            int days = r.getIntValue("daysAgo");
            boolean in = period == 0 ? days == 0 : period == 1 ? days == 1
                    : period == 2 ? days < LocalDate.now().getDayOfWeek().getValue() : days < 28;
            if (in && r.getLongValue("userId") == c.user.getLongValue("userId")
                    && (kind == null || kind.equals(r.getString("kind")))) list.add(r);
        }
        return list;
    }

    /** The period's minutes of one kind as chart points: data[]{weekName, duration}. */
    private static JSONArray chart(BackendServer s, Call c, String kind, int period) {
        String[] labels = period <= 1 ? new String[]{"0-8点", "8-12点", "12-16点", "16-20点", "20-24点"}
                : period == 2 ? new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}
                : new String[]{"第1周", "第2周", "第3周", "第4周"};
        int count = period == 2 ? LocalDate.now().getDayOfWeek().getValue() : labels.length;
        int[] minutes = new int[count];
        for (JSONObject r : stats(s, c, kind, period)) {
            int days = r.getIntValue("daysAgo");
            int hour = r.getIntValue("hour");
            int i = period <= 1 ? (hour < 8 ? 0 : Math.min(4, hour / 4 - 1))
                    : period == 2 ? count - 1 - days : 3 - days / 7;
            minutes[i] += r.getIntValue("duration");
        }
        JSONArray points = new JSONArray();
        for (int i = 0; i < count; i++) {
            JSONObject point = new JSONObject();
            point.put("weekName", labels[i]);
            point.put("duration", minutes[i]);
            points.add(point);
        }
        return points;
    }
}

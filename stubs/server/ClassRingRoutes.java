// Part of the backend stand-in (see BackendServer): the endpoints of the class circle, computed from
// the classes (with their members), identities, issues, submissions, join requests, templates and
// covers.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Routes.signedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ClassRingRoutes {

    private ClassRingRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/classRing/getUserClassIdentity", signedIn(c -> {
            JSONObject id = s.find("identities", "userId", c.user.get("userId"));
            JSONObject r = new JSONObject();
            r.put("identity", id == null ? "0" : id.getString("identity"));
            return ok(r);
        }));
        s.route("/classRing/getClassRingUserClass", signedIn(c -> {
            JSONArray mine = new JSONArray();
            for (Object o : s.table("classes")) {
                JSONObject cls = (JSONObject) o;
                if (!cls.getJSONArray("members").contains(c.user.get("userId"))) continue;
                JSONObject r = card(s, cls, c.user);
                int open = 0, notSubmitted = 0;
                for (Object i : s.table("issues")) {
                    JSONObject issue = (JSONObject) i;
                    if (issue.getLongValue("classId") != cls.getLongValue("id") || !"0".equals(issue.getString("isOff"))) continue;
                    open++;
                    if (submission(s, issue.get("issueId"), c.user.get("userId")) == null) notSubmitted++;
                }
                r.put("issueNum", open);
                r.put("notSubmitNum", notSubmitted);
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
                if (issue.getLongValue("creatorId") == c.user.getLongValue("userId")) mine.add(issueRow(s, issue, c.user));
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
            a.put("id", String.valueOf(nextId(s, "classApplications", "id", 1)));
            a.put("userId", c.user.get("userId"));
            a.put("classId", cls.get("id"));
            a.put("state", 0);
            a.put("createTime", now());
            s.table("classApplications").add(a);
            return ok(null);
        }));
        // Join requests of a class: the pending ones, with the applicant's name and avatar.
        s.route("/classRing/getClassRingUserApplyClass", signedIn(c -> {
            JSONArray pending = new JSONArray();
            for (Object o : s.table("classApplications")) {
                JSONObject a = (JSONObject) o;
                if (!String.valueOf(a.get("classId")).equals(c.param("classId")) || a.getIntValue("state") != 0) continue;
                JSONObject r = (JSONObject) a.clone();
                JSONObject user = s.find("users", "userId", a.get("userId"));
                r.put("userName", user == null ? null : user.getString("userName"));
                r.put("userImg", user == null ? null : user.getString("photoUrl"));
                pending.add(r);
            }
            return ok(pending);
        }));
        // Accept (status "1": the applicant becomes a member) or refuse ("2") a join request.
        s.route("/classRing/updateUserApplyClassStatus", signedIn(c -> {
            JSONObject a = s.find("classApplications", "id", c.param("id"));
            if (a == null || a.getIntValue("state") != 0) return fail(1, "该申请已处理");
            JSONObject cls = s.find("classes", "id", a.get("classId"));
            if (cls == null || cls.getLongValue("creatorId") != c.user.getLongValue("userId")) return fail(1, "只有班级创建者可以处理申请");
            a.put("state", c.params.getIntValue("status"));
            if ("1".equals(c.param("status"))) cls.getJSONArray("members").add(a.get("userId"));
            return ok(null);
        }));
        s.route("/classRing/addClassRingClass", signedIn(c -> {
            if (isBlank(c.param("name"))) return fail(1, "请输入班级名称");
            JSONObject cls = new JSONObject();
            int id = nextId(s, "classes", "id", 501);
            cls.put("id", id);
            cls.put("serialNumber", String.valueOf(88000 + id - 500));
            cls.put("img", "");
            cls.put("creatorId", c.user.get("userId"));
            JSONArray members = new JSONArray();
            members.add(c.user.get("userId"));
            cls.put("members", members);
            s.table("classes").add(writeClass(s, cls, c));
            return ok(null);
        }));
        s.route("/classRing/updateClassRingClass", signedIn(c -> {
            JSONObject cls = owned(s, c);
            if (cls == null) return fail(1, "只有班级创建者可以修改班级");
            if (isBlank(c.param("name"))) return fail(1, "请输入班级名称");
            writeClass(s, cls, c);
            return ok(null);
        }));
        s.route("/classRing/deleteClassRingClass", signedIn(c -> {
            JSONObject cls = owned(s, c);
            if (cls == null) return fail(1, "只有班级创建者可以解散班级");
            s.table("classes").remove(cls);
            return ok(null);
        }));
        // Backgrounds: type 1 the invitation cards, type 0 the class covers.
        s.route("/classRing/getClassRingImg", signedIn(c -> {
            JSONArray imgs = new JSONArray();
            for (Object o : s.table("covers")) {
                if (((JSONObject) o).getIntValue("type") == c.params.getIntValue("type")) imgs.add(o);
            }
            return ok(imgs);
        }));
        s.route("/classRing/updateClassRingClassImg", signedIn(c -> {
            JSONObject cls = owned(s, c);
            if (cls == null) return fail(1, "只有班级创建者可以修改封面");
            JSONObject cover = s.find("covers", "id", c.param("imgId"));
            if (cover == null) return fail(1, "封面不存在");
            cls.put("img", cover.getString("img"));
            return ok(null);
        }));
        s.route("/classRing/getClassDetails", signedIn(c -> {
            JSONObject cls = s.find("classes", "id", c.param("classId"));
            return cls == null ? fail(1, "班级不存在") : ok(card(s, cls, c.user));
        }));
        // Address book: every member; alumni book: the students only.
        s.route("/classRing/getClassRingAddressBook", signedIn(c -> members(s, c, true)));
        s.route("/classRing/getClassRingAlumniBook", signedIn(c -> members(s, c, false)));
        // The subjects of a class are those of its grade.
        s.route("/classRing/getClassRingSubject", signedIn(c -> {
            JSONObject cls = s.find("classes", "id", c.param("classId"));
            JSONObject grade = cls == null ? null : s.find("grades", "gradeId", cls.get("gradeId"));
            return grade == null ? fail(1, "班级不存在") : ok(grade.getJSONArray("subject"));
        }));
        s.route("/classRing/getTeacherClass", signedIn(c -> {
            JSONArray mine = new JSONArray();
            for (Object o : s.table("classes")) {
                JSONObject cls = (JSONObject) o;
                if (cls.getLongValue("creatorId") == c.user.getLongValue("userId")) mine.add(card(s, cls, c.user));
            }
            return ok(mine);
        }));
        s.route("/classRing/getClassRingTemplate", signedIn(c -> ok(s.table("templates"))));
        s.route("/classRing/addTeacherIssue", signedIn(c -> {
            JSONObject cls = s.find("classes", "id", c.param("classId"));
            if (cls == null || cls.getLongValue("creatorId") != c.user.getLongValue("userId")) return fail(1, "请选择班级");
            if (isBlank(c.param("subjectId"))) return fail(1, "请选择科目");
            if (isBlank(c.param("title"))) return fail(1, "请输入作业标题");
            JSONObject issue = new JSONObject();
            issue.put("issueId", nextId(s, "issues", "issueId", 701));
            issue.put("classId", cls.get("id"));
            issue.put("subjectId", c.param("subjectId"));
            issue.put("templateId", c.param("templateId"));
            issue.put("creatorId", c.user.get("userId"));
            issue.put("title", c.param("title"));
            issue.put("content", c.param("content"));
            issue.put("deadline", c.param("deadline"));
            issue.put("isOff", "0");
            JSONObject template = s.find("templates", "id", c.param("templateId"));
            issue.put("subjectImg", template == null ? "" : template.getString("img"));
            s.table("issues").add(issue);
            return ok(null);
        }));
        // A student's homework of one class and subject, a page at a time.
        s.route("/classRing/getClassIssueStudentByClassId", signedIn(c -> {
            JSONArray all = new JSONArray();
            for (Object o : s.table("issues")) {
                JSONObject issue = (JSONObject) o;
                if (String.valueOf(issue.get("classId")).equals(c.param("classId")) && String.valueOf(issue.get("subjectId")).equals(c.param("subjectId"))) {
                    all.add(issueRow(s, issue, c.user));
                }
            }
            return ok(Routes.page(c, all));
        }));
        s.route("/classRing/getClassRingIssueDetailsTeacher", signedIn(c -> {
            JSONObject issue = s.find("issues", "issueId", c.param("issueId"));
            return issue == null ? fail(1, "作业不存在") : ok(issueRow(s, issue, c.user));
        }));
        s.route("/classRing/getClassRingIssueDetailsStudent", signedIn(c -> {
            JSONObject issue = s.find("issues", "issueId", c.param("issueId"));
            if (issue == null) return fail(1, "作业不存在");
            JSONObject r = issueRow(s, issue, c.user);
            r.put("result", submission(s, issue.get("issueId"), c.user.get("userId")));
            return ok(r);
        }));
        // The students of the homework's class, submitted (state "1") or not ("0").
        s.route("/classRing/getClassRingIssueUser", signedIn(c -> {
            JSONObject issue = s.find("issues", "issueId", c.param("issueId"));
            JSONObject cls = issue == null ? null : s.find("classes", "id", issue.get("classId"));
            if (cls == null) return fail(1, "作业不存在");
            JSONArray rows = new JSONArray();
            for (Object m : cls.getJSONArray("members")) {
                if (cls.getLongValue("creatorId") == ((Number) m).longValue()) continue;
                JSONObject sub = submission(s, issue.get("issueId"), m);
                if ((sub != null) != "1".equals(c.param("state"))) continue;
                JSONObject user = s.find("users", "userId", m);
                JSONObject r = new JSONObject();
                r.put("userId", String.valueOf(m));
                r.put("userName", user == null ? null : user.getString("userName"));
                r.put("submitTime", sub == null ? null : sub.getString("submitTime"));
                r.put("remark", sub == null ? null : sub.getString("remark"));
                rows.add(r);
            }
            return ok(rows);
        }));
        s.route("/classRing/getClassRingIssueUserSubmit", signedIn(c -> {
            JSONObject sub = submission(s, c.param("issueId"), c.param("userId"));
            return sub == null ? fail(1, "该学生尚未提交") : ok(sub);
        }));
        s.route("/classRing/updateClassRingIssueUser", signedIn(c -> {
            JSONObject sub = submission(s, c.param("issueId"), c.param("userId"));
            if (sub == null) return fail(1, "该学生尚未提交");
            if (isBlank(c.param("remark"))) return fail(1, "请输入评语！");
            sub.put("remark", c.param("remark"));
            return ok(null);
        }));
        // Per student of the class: homework submitted of all published, and the share of right answers.
        s.route("/classRing/getClassRingUserCurrStatistics", signedIn(c -> {
            JSONObject cls = s.find("classes", "id", c.param("classId"));
            if (cls == null) return fail(1, "班级不存在");
            JSONArray rows = new JSONArray();
            for (Object m : cls.getJSONArray("members")) {
                if (cls.getLongValue("creatorId") == ((Number) m).longValue()) continue;
                int issues = 0, submitted = 0, objective = 0, correct = 0;
                for (Object o : s.table("issues")) {
                    JSONObject issue = (JSONObject) o;
                    if (issue.getLongValue("classId") != cls.getLongValue("id")) continue;
                    issues++;
                    JSONObject sub = submission(s, issue.get("issueId"), m);
                    if (sub == null) continue;
                    submitted++;
                    objective += sub.getIntValue("objectiveItemNum");
                    correct += sub.getIntValue("correctNum");
                }
                JSONObject user = s.find("users", "userId", m);
                JSONObject r = new JSONObject();
                r.put("userName", user == null ? null : user.getString("userName"));
                r.put("issueNum", issues);
                r.put("submitNum", submitted);
                r.put("correctRate", objective == 0 ? 0 : correct * 100 / objective);
                rows.add(r);
            }
            return ok(rows);
        }));
    }

    /** A class as its card shows it, for the given user. */
    private static JSONObject card(BackendServer s, JSONObject cls, JSONObject user) {
        JSONObject r = (JSONObject) cls.clone();
        r.remove("members");
        r.put("classUserNum", cls.getJSONArray("members").size());
        r.put("isCreator", cls.getLongValue("creatorId") == user.getLongValue("userId") ? "1" : "0");
        JSONObject teacher = s.find("users", "userId", cls.get("creatorId"));
        r.put("teacherName", teacher == null ? null : teacher.getString("userName"));
        return r;
    }

    /** An issue with its class, teacher, and submission counts, and whether the user submitted it. */
    private static JSONObject issueRow(BackendServer s, JSONObject issue, JSONObject user) {
        JSONObject r = (JSONObject) issue.clone();
        JSONObject cls = s.find("classes", "id", issue.get("classId"));
        JSONObject teacher = s.find("users", "userId", issue.get("creatorId"));
        r.put("className", cls == null ? null : cls.getString("name"));
        r.put("teacherName", teacher == null ? null : teacher.getString("userName"));
        int students = cls == null ? 0 : cls.getJSONArray("members").size() - 1;
        int submitted = 0, remarked = 0, objective = 0, correct = 0;
        for (Object o : s.table("submissions")) {
            JSONObject sub = (JSONObject) o;
            if (sub.getLongValue("issueId") != issue.getLongValue("issueId")) continue;
            submitted++;
            if (!isBlank(sub.getString("remark"))) remarked++;
            objective += sub.getIntValue("objectiveItemNum");
            correct += sub.getIntValue("correctNum");
        }
        r.put("submitUserNum", String.valueOf(submitted));
        r.put("notSubmitUserNum", String.valueOf(Math.max(0, students - submitted)));
        r.put("remarkNum", String.valueOf(remarked));
        r.put("objectiveItemNum", String.valueOf(objective));
        r.put("correctNum", String.valueOf(correct));
        r.put("isSubmit", submission(s, issue.get("issueId"), user.get("userId")) == null ? "0" : "1");
        return r;
    }

    private static JSONObject submission(BackendServer s, Object issueId, Object userId) {
        for (Object o : s.table("submissions")) {
            JSONObject sub = (JSONObject) o;
            if (String.valueOf(issueId).equals(sub.getString("issueId")) && String.valueOf(userId).equals(sub.getString("userId"))) return sub;
        }
        return null;
    }

    private static Object members(BackendServer s, Call c, boolean teachersToo) {
        JSONObject cls = s.find("classes", "id", c.param("classId"));
        if (cls == null) return fail(1, "班级不存在");
        JSONArray rows = new JSONArray();
        for (Object m : cls.getJSONArray("members")) {
            boolean teacher = cls.getLongValue("creatorId") == ((Number) m).longValue();
            if (teacher && !teachersToo) continue;
            JSONObject user = s.find("users", "userId", m);
            JSONObject r = new JSONObject();
            r.put("userId", String.valueOf(m));
            r.put("userName", user == null ? null : user.getString("userName"));
            r.put("phone", user == null ? null : user.getString("phone"));
            r.put("identity", teacher ? "1" : "0");
            rows.add(r);
        }
        return ok(rows);
    }

    /** The class named by classId when the caller created it, else null. */
    private static JSONObject owned(BackendServer s, Call c) {
        JSONObject cls = s.find("classes", "id", c.param("classId"));
        return cls != null && cls.getLongValue("creatorId") == c.user.getLongValue("userId") ? cls : null;
    }

    private static JSONObject writeClass(BackendServer s, JSONObject cls, Call c) {
        JSONObject grade = s.find("grades", "gradeId", c.param("gradeId"));
        cls.put("name", c.param("name"));
        cls.put("gradeId", grade == null ? null : grade.get("gradeId"));
        cls.put("gradeName", grade == null ? null : grade.getString("gradeName"));
        cls.put("userNum", c.param("userNum"));
        return cls;
    }

    private static int nextId(BackendServer s, String table, String field, int first) {
        int next = first;
        for (Object o : s.table(table)) next = Math.max(next, ((JSONObject) o).getIntValue(field) + 1);
        return next;
    }

    private static boolean isBlank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}

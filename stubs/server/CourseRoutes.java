// Part of the backend stand-in (see BackendServer): the endpoints of recorded courses and the training camp.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Routes.page;
import static server.Routes.signedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(BackendServer s) {
        // Recorded courses (lbCourses, each with its outline tree; leaves have playUrl "1" and a video)
        s.route("/lbCurriculum/getLbcurriculumType", c -> ok(s.table("lbTypes")));
        s.route("/lbCurriculum/getLbversion", c -> ok(s.table("lbVersions")));
        s.route("/lbCurriculum/getLbCurriculum", c -> {
            JSONArray all = new JSONArray();
            for (Object o : s.table("lbCourses")) {
                JSONObject course = (JSONObject) o;
                if (!matches(course, "lbCurrTypeId", c.param("lbCurrTypeId")) || !matches(course, "gradeId", c.param("gradeId"))
                        || !matches(course, "subjectId", c.param("subjectId")) || !matches(course, "lbversionId", c.param("lbversionId"))) continue;
                String name = c.param("name");
                if (name != null && !name.isEmpty() && !course.getString("name").contains(name)) continue;
                all.add(listItem(s, course, c.user));
            }
            return ok(page(c, all));
        });
        s.route("/lbCurriculum/getLbCurrDetails/", c -> {
            String id = c.tail();
            JSONObject course = s.find("lbCourses", "id", id);
            if (course == null) return fail(1, "课程不存在");
            JSONObject detail = listItem(s, course, c.user);
            detail.put("teacherId", course.get("teacherId"));
            detail.put("lbCurrOutline", outline(course.getJSONArray("lbCurrOutline")));
            JSONObject last = c.user == null ? null : lastPlay(s, c.user, id);
            detail.put("lboutlineId", last == null ? null : last.getString("outlineId"));
            detail.put("isCollect", c.user != null && collect(s, c.user, id) != null ? "1" : "0");
            return ok(detail);
        });
        // The play address of one lesson; the play is recorded (progress, last played lesson).
        s.route("/lbCurriculum/getPlayUrl", signedIn(c -> {
            JSONObject course = s.find("lbCourses", "id", c.param("lbCurrId"));
            JSONObject lesson = course == null ? null : findLeaf(course.getJSONArray("lbCurrOutline"), c.param("outlineId"));
            if (lesson == null) return fail(1, "该课时不存在");
            for (Object o : s.table("lbPlays")) {
                JSONObject p = (JSONObject) o;
                if (p.getLongValue("userId") == c.user.getLongValue("userId") && lesson.getString("id").equals(p.getString("outlineId"))) {
                    s.table("lbPlays").remove(p);
                    break;
                }
            }
            JSONObject play = new JSONObject();
            play.put("userId", c.user.get("userId"));
            play.put("lbCurrId", course.getString("id"));
            play.put("outlineId", lesson.getString("id"));
            play.put("time", System.nanoTime());
            s.table("lbPlays").add(play);
            JSONObject data = new JSONObject();
            data.put("url", lesson.getString("video"));
            return ok(data);
        }));
        s.route("/curriculum/insertOrDelCollect", signedIn(c -> {
            if (s.find("lbCourses", "id", c.param("lbCurrId")) == null) return fail(1, "课程不存在");
            JSONObject old = collect(s, c.user, c.param("lbCurrId"));
            JSONObject data = new JSONObject();
            if (old != null) {
                s.table("lbCollects").remove(old);
                data.put("isCollect", "0");
            } else {
                JSONObject r = new JSONObject();
                r.put("userId", c.user.get("userId"));
                r.put("lbCurrId", c.param("lbCurrId"));
                s.table("lbCollects").add(r);
                data.put("isCollect", "1");
            }
            JSONObject answer = ok(data);
            answer.put("msg", old != null ? "已取消收藏" : "收藏成功");
            return answer;
        }));
        s.route("/lbCurriculum/getTeacherIntroduce/", c -> {
            String id = c.tail();
            if (s.find("teachers", "id", id) == null) return fail(1, "老师不存在");
            JSONObject teacher = (JSONObject) s.find("teachers", "id", id).clone();
            JSONArray courses = new JSONArray();
            for (Object co : s.table("lbCourses")) {
                if (id.equals(((JSONObject) co).getString("teacherId"))) courses.add(listItem(s, (JSONObject) co, c.user));
            }
            teacher.put("lbCurriculums", courses);
            return ok(teacher);
        });

        // Training camp: camps, their topics (one per day) and the answers people gave
        s.route("/User-Server/queryTrainingCamp", signedIn(c -> {
            JSONArray list = new JSONArray();
            for (Object o : s.table("camps")) {
                JSONObject camp = (JSONObject) ((JSONObject) o).clone();
                Set<Object> people = new HashSet<>();
                int topics = 0, mine = 0;
                for (Object t : s.table("topics")) {
                    JSONObject topic = (JSONObject) t;
                    if (topic.getIntValue("campId") != camp.getIntValue("id")) continue;
                    topics++;
                    for (Object a : s.table("answers")) {
                        JSONObject answer = (JSONObject) a;
                        if (answer.getIntValue("topicId") != topic.getIntValue("id")) continue;
                        people.add(answer.getLongValue("userId"));
                        if (answer.getLongValue("userId") == c.user.getLongValue("userId")) mine++;
                    }
                }
                camp.put("topicNum", topics);
                camp.put("myTopicNum", mine);
                camp.put("joinNum", people.size());
                list.add(camp);
            }
            return ok(list);
        }));
        s.route("/User-Server/queryTopic", signedIn(c -> {
            JSONArray list = new JSONArray();
            for (Object t : s.table("topics")) {
                JSONObject topic = (JSONObject) ((JSONObject) t).clone();
                if (!topic.getString("campId").equals(c.param("campId"))) continue;
                topic.put("isAnswer", myAnswer(s, c.user, topic.getIntValue("id")) != null ? "1" : "0");
                list.add(topic);
            }
            return ok(list);
        }));
        s.route("/User-Server/queryAnswer", signedIn(c -> {
            JSONArray list = new JSONArray();
            for (Object a : s.table("answers")) {
                JSONObject answer = (JSONObject) a;
                if (!answer.getString("topicId").equals(c.param("topicId"))) continue;
                JSONObject r = (JSONObject) answer.clone();
                JSONObject user = s.find("users", "userId", answer.get("userId"));
                r.put("name", user == null ? null : user.getString("nickName"));
                r.put("img", user == null ? null : user.getString("photoUrl"));
                r.put("isMine", answer.getLongValue("userId") == c.user.getLongValue("userId") ? "1" : "0");
                list.add(r);
            }
            return ok(list);
        }));
        s.route("/User-Server/addAnswer", signedIn(c -> {
            JSONObject topic = s.find("topics", "id", c.param("topicId"));
            if (topic == null) return fail(1, "题目不存在");
            JSONObject camp = s.find("camps", "id", topic.get("campId"));
            if (camp.getString("endTime").compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())) < 0) {
                return fail(1, "训练营已结束");
            }
            String text = c.param("answer");
            if (text == null || text.trim().isEmpty()) return fail(1, "请填写你的回答");
            if (myAnswer(s, c.user, topic.getIntValue("id")) != null) return fail(1, "这道题你已经回答过了");
            JSONObject answer = new JSONObject();
            answer.put("id", s.table("answers").size() + 1);
            answer.put("topicId", topic.getIntValue("id"));
            answer.put("userId", c.user.get("userId"));
            answer.put("answer", text.trim());
            answer.put("answerImg", "");
            answer.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.table("answers").add(answer);
            int topics = 0, mine = 0;
            for (Object t : s.table("topics")) {
                JSONObject one = (JSONObject) t;
                if (one.getIntValue("campId") != camp.getIntValue("id")) continue;
                topics++;
                if (myAnswer(s, c.user, one.getIntValue("id")) != null) mine++;
            }
            JSONObject data = new JSONObject();
            data.put("topicNum", topics);
            data.put("myTopicNum", mine);
            return ok(data);
        }));
    }

    /** A filter value that is absent, empty or 0 matches every course. */
    private static boolean matches(JSONObject course, String field, String value) {
        return value == null || value.isEmpty() || "0".equals(value) || value.equals(course.getString(field));
    }

    /** A course as the lists show it, with whether the user has it (ustype "1"), the user's progress (share of lessons played) and last played mark. */
    private static JSONObject listItem(BackendServer s, JSONObject course, JSONObject user) {
        JSONObject r = new JSONObject();
        for (String k : new String[]{"id", "name", "imgUrl", "imgUrlPC", "overTime", "lbCurrTypeId", "lbversionId", "price", "label", "vipDiscounts"}) r.put(k, course.get(k));
        r.put("ustype", OtherRoutes.enrolled(s, user, course) ? "1" : "0");
        JSONObject teacher = s.find("teachers", "id", course.get("teacherId"));
        r.put("teacherName", teacher == null ? null : teacher.getString("name"));
        int lessons = leaves(course.getJSONArray("lbCurrOutline"));
        Set<String> played = new HashSet<>();
        JSONObject latest = null;
        for (Object o : s.table("lbPlays")) {
            JSONObject p = (JSONObject) o;
            if (user == null || p.getLongValue("userId") != user.getLongValue("userId")) continue;
            if (latest == null || p.getLongValue("time") > latest.getLongValue("time")) latest = p;
            if (course.getString("id").equals(p.getString("lbCurrId"))) played.add(p.getString("outlineId"));
        }
        r.put("lessonNum", lessons);
        r.put("schedule", String.valueOf(lessons == 0 ? 0 : played.size() * 100 / lessons));
        r.put("lastPlay", latest != null && course.getString("id").equals(latest.getString("lbCurrId")) ? "1" : "0");
        return r;
    }

    private static int leaves(JSONArray nodes) {
        int n = 0;
        for (Object o : nodes) {
            JSONObject node = (JSONObject) o;
            n += "1".equals(node.getString("playUrl")) ? 1 : leaves(node.getJSONArray("data") == null ? new JSONArray() : node.getJSONArray("data"));
        }
        return n;
    }

    /** The outline as the app reads it: the tree without the lessons' video paths. */
    private static JSONArray outline(JSONArray nodes) {
        JSONArray out = new JSONArray();
        for (Object o : nodes) {
            JSONObject node = (JSONObject) ((JSONObject) o).clone();
            node.remove("video");
            if (node.containsKey("data")) node.put("data", outline(node.getJSONArray("data")));
            out.add(node);
        }
        return out;
    }

    private static JSONObject findLeaf(JSONArray nodes, String id) {
        for (Object o : nodes) {
            JSONObject node = (JSONObject) o;
            if ("1".equals(node.getString("playUrl"))) {
                if (node.getString("id").equals(id)) return node;
            } else if (node.getJSONArray("data") != null) {
                JSONObject found = findLeaf(node.getJSONArray("data"), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JSONObject lastPlay(BackendServer s, JSONObject user, String courseId) {
        JSONObject latest = null;
        for (Object o : s.table("lbPlays")) {
            JSONObject p = (JSONObject) o;
            if (p.getLongValue("userId") == user.getLongValue("userId") && courseId.equals(p.getString("lbCurrId"))
                    && (latest == null || p.getLongValue("time") > latest.getLongValue("time"))) latest = p;
        }
        return latest;
    }

    private static JSONObject collect(BackendServer s, JSONObject user, String courseId) {
        for (Object o : s.table("lbCollects")) {
            JSONObject r = (JSONObject) o;
            if (r.getLongValue("userId") == user.getLongValue("userId") && r.getString("lbCurrId").equals(courseId)) return r;
        }
        return null;
    }

    private static JSONObject myAnswer(BackendServer s, JSONObject user, int topicId) {
        for (Object a : s.table("answers")) {
            JSONObject answer = (JSONObject) a;
            if (answer.getIntValue("topicId") == topicId && answer.getLongValue("userId") == user.getLongValue("userId")) return answer;
        }
        return null;
    }
}

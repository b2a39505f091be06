// Part of the backend stand-in (see BackendServer): the endpoints of the question bank.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Routes.page;
import static server.Routes.signedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Answers the question-bank endpoints from the server's tables: a question reaches its textbook
 * through its catalogue (holderOf), and shown copies it with its type name and a collect flag for
 * the caller, found by mineOf on userId and questionId. Scoring compares answers as sets of
 * comma-separated options, so "B, A" matches "A,B". A non-null wrong answer adds or updates the
 * caller's mistakes record, while a null one counts as neither right nor wrong. The Mistake and
 * Collect routes are registered in one loop and share questionsOf, which reverses the table's
 * order so the last-added record comes first.
 */
final class QuestionRoutes {

    private static final String BASE = "/questionBank/";

    private QuestionRoutes() {
    }

    static void register(BackendServer s) {
        // The banks, each with the textbook versions it holds, and the question types to filter by.
        s.route(BASE + "getQuestionBankTypeAndVersion", c -> {
            JSONArray banks = new JSONArray();
            for (Object o : s.table("questionBanks")) {
                JSONObject bank = (JSONObject) ((JSONObject) o).clone();
                JSONArray versions = new JSONArray();
                for (Object t : s.table("titleHolders")) {
                    JSONObject holder = (JSONObject) t;
                    if (!bank.getString("titleHolderTypeId").equals(holder.getString("titleHolderTypeId"))) continue;
                    JSONObject v = new JSONObject();
                    v.put("versionId", holder.getString("versionId"));
                    v.put("versionName", holder.getString("versionName"));
                    if (!versions.contains(v)) versions.add(v);
                }
                bank.put("versions", versions);
                banks.add(bank);
            }
            JSONObject data = new JSONObject();
            data.put("types", banks);
            data.put("questionTypes", s.table("questionTypes"));
            return ok(data);
        });
        // The textbooks of a bank, of one version when one is given.
        s.route(BASE + "getQuestionBankTitleHolders", c -> {
            JSONArray list = new JSONArray();
            for (Object o : s.table("titleHolders")) {
                JSONObject holder = (JSONObject) o;
                if (holder.getString("titleHolderTypeId").equals(c.param("titleHolderTypeId"))
                        && (c.param("versionId") == null || holder.getString("versionId").equals(c.param("versionId")))) {
                    list.add(holder);
                }
            }
            return ok(list);
        });
        s.route(BASE + "getCataloguesByTitleHolderId", c -> {
            JSONArray list = new JSONArray();
            for (Object o : s.table("catalogues")) {
                if (((JSONObject) o).getString("titleHolderId").equals(c.param("titleHolderId"))) list.add(o);
            }
            return ok(list);
        });
        // The questions of a catalogue or of a whole textbook, optionally of some types
        // (questionTypeIds "1,2") or only the one whose id is numId; without answers.
        s.route(BASE + "getQuestionBankQuestionByFilter", signedIn(c -> {
            String where = c.param("catalogueIdOrTitleHolderId");
            String types = c.param("questionTypeIds");
            JSONArray list = new JSONArray();
            for (Object o : s.table("questions")) {
                JSONObject q = (JSONObject) o;
                JSONObject holder = holderOf(s, q);
                if (holder == null || !holder.getString("titleHolderTypeId").equals(c.param("titleHolderTypeId"))) continue;
                if (!q.getString("catalogueId").equals(where) && !holder.getString("titleHolderId").equals(where)) continue;
                if (types != null && !Arrays.asList(types.split(",")).contains(q.getString("questionTypeId"))) continue;
                if (c.param("numId") != null && !c.param("numId").equals(q.getString("questionId"))) continue;
                JSONObject r = shown(s, c, q);
                r.remove("result");
                r.remove("analysis");
                list.add(r);
            }
            return list.isEmpty() ? fail(1, "暂无符合条件的题目") : ok(list);
        }));
        s.route(BASE + "addOrDelQuestionCollect", signedIn(c -> {
            if (s.find("questions", "questionId", c.param("questionId")) == null) return fail(1, "题目不存在");
            JSONObject mine = mineOf(s, "collects", c);
            if (mine != null) {
                s.table("collects").remove(mine);
            } else {
                JSONObject r = new JSONObject();
                r.put("userId", c.user.get("userId"));
                r.put("questionId", c.param("questionId"));
                s.table("collects").add(r);
            }
            return ok(null);
        }));
        s.route(BASE + "addQuestionBankErrorCorrection", signedIn(c -> {
            if (s.find("questions", "questionId", c.param("questionId")) == null) return fail(1, "题目不存在");
            JSONObject r = new JSONObject();
            r.put("userId", c.user.get("userId"));
            r.put("questionId", c.param("questionId"));
            r.put("content", c.param("content"));
            r.put("time", new Date().getTime());
            s.table("corrections").add(r);
            return ok(null);
        }));
        // Scores a sheet: an answer is right when it names the same options as the stored one;
        // wrong answers become (or stay) the user's mistakes. The sheet is kept.
        s.route(BASE + "getUserQuestionDetails", signedIn(c -> {
            JSONArray answers = c.params.getJSONArray("userQuestionResults");
            if (answers == null || answers.isEmpty()) return fail(1, "没有可提交的题目");
            JSONArray questions = new JSONArray();
            int correct = 0, wrong = 0;
            for (Object o : answers) {
                JSONObject a = (JSONObject) o;
                JSONObject q = s.find("questions", "questionId", a.getString("questionId"));
                if (q == null) return fail(1, "题目不存在");
                String given = a.getString("userResult");
                boolean right = given != null && options(given).equals(options(q.getString("result")));
                JSONObject r = shown(s, c, q);
                r.put("userResult", given);
                r.put("isCorrect", right ? "1" : "0");
                questions.add(r);
                if (right) {
                    correct++;
                } else if (given != null) {
                    wrong++;
                    JSONObject mistake = mineOf(s, "mistakes", c, q.getString("questionId"));
                    if (mistake == null) {
                        mistake = new JSONObject();
                        mistake.put("userId", c.user.get("userId"));
                        mistake.put("questionId", q.getString("questionId"));
                        s.table("mistakes").add(mistake);
                    }
                    mistake.put("userResult", given);
                }
            }
            JSONObject data = new JSONObject();
            data.put("objectiveItemNum", String.valueOf(answers.size()));
            data.put("correctNum", String.valueOf(correct));
            data.put("mistakeNum", String.valueOf(wrong));
            data.put("userQuestions", questions);
            JSONObject sheet = new JSONObject();
            sheet.put("userId", c.user.get("userId"));
            sheet.put("catalogueIdOrTitleHolderId", c.param("catalogueIdOrTitleHolderId"));
            sheet.put("titleHolderTypeId", c.param("titleHolderTypeId"));
            sheet.put("userQuestionResults", answers);
            sheet.put("correctNum", correct);
            s.table("answerSheets").add(sheet);
            return ok(data);
        }));
        for (String kind : new String[]{"Mistake", "Collect"}) {
            String table = kind.equals("Mistake") ? "mistakes" : "collects";
            // The grades and subjects that the user's mistakes (collected questions) belong to.
            s.route(BASE + "getUser" + kind + "QuestionGradeAndSubjects", signedIn(c -> {
                JSONArray groups = new JSONArray();
                for (JSONObject q : questionsOf(s, table, c)) {
                    JSONObject holder = holderOf(s, q);
                    JSONObject group = null;
                    for (Object g : groups) {
                        JSONObject one = (JSONObject) g;
                        if (one.getString("gradeId").equals(holder.getString("gradeId"))
                                && one.getString("subjectId").equals(holder.getString("subjectId"))) group = one;
                    }
                    if (group == null) {
                        group = new JSONObject();
                        JSONObject grade = s.find("grades", "gradeId", holder.get("gradeId"));
                        group.put("gradeId", holder.getString("gradeId"));
                        group.put("gradeName", grade == null ? null : grade.getString("gradeName"));
                        group.put("subjectId", holder.getString("subjectId"));
                        group.put("subjectName", holder.getString("subjectName"));
                        group.put("num", 0);
                        groups.add(group);
                    }
                    group.put("num", group.getIntValue("num") + 1);
                }
                return ok(groups);
            }));
            // A page of the user's mistakes (collected questions) of one grade and subject.
            s.route(BASE + "getUser" + kind + "Questions", signedIn(c -> {
                JSONArray list = new JSONArray();
                for (JSONObject q : questionsOf(s, table, c)) {
                    JSONObject holder = holderOf(s, q);
                    if (!holder.getString("gradeId").equals(c.param("gradeId")) || !holder.getString("subjectId").equals(c.param("subjectId"))) continue;
                    JSONObject r = shown(s, c, q);
                    r.put("titleHolderTypeId", holder.getString("titleHolderTypeId"));
                    r.put("catalogueIdOrTitleHolderId", q.getString("catalogueId"));
                    list.add(r);
                }
                return ok(page(c, list));
            }));
        }
        s.route(BASE + "deleteUserMistakeQuestion", signedIn(c -> {
            JSONObject mine = mineOf(s, "mistakes", c);
            if (mine == null) return fail(1, "该错题不存在");
            s.table("mistakes").remove(mine);
            return ok(null);
        }));
    }

    /** A question as the app shows it: with its type's name and whether the user collected it. */
    private static JSONObject shown(BackendServer s, Call c, JSONObject q) {
        JSONObject r = (JSONObject) q.clone();
        JSONObject type = s.find("questionTypes", "questionTypeId", q.getString("questionTypeId"));
        r.put("questionTypeName", type == null ? null : type.getString("questionTypeName"));
        r.put("collect", mineOf(s, "collects", c, q.getString("questionId")) == null ? "0" : "1");
        return r;
    }

    private static JSONObject holderOf(BackendServer s, JSONObject question) {
        JSONObject catalogue = s.find("catalogues", "catalogueId", question.getString("catalogueId"));
        return catalogue == null ? null : s.find("titleHolders", "titleHolderId", catalogue.getString("titleHolderId"));
    }

    private static JSONObject mineOf(BackendServer s, String table, Call c) {
        return mineOf(s, table, c, c.param("questionId"));
    }

    /** The user's record of that question in mistakes or collects, or null. */
    private static JSONObject mineOf(BackendServer s, String table, Call c, String questionId) {
        for (Object o : s.table(table)) {
            JSONObject r = (JSONObject) o;
            if (r.getLongValue("userId") == c.user.getLongValue("userId") && r.getString("questionId").equals(questionId)) return r;
        }
        return null;
    }

    /** The questions of the user's records in mistakes or collects, newest first. */
    private static List<JSONObject> questionsOf(BackendServer s, String table, Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.table(table)) {
            JSONObject r = (JSONObject) o;
            if (r.getLongValue("userId") != c.user.getLongValue("userId")) continue;
            JSONObject q = s.find("questions", "questionId", r.getString("questionId"));
            if (q != null) list.add(0, q);
        }
        return list;
    }

    private static TreeSet<String> options(String answer) {
        TreeSet<String> set = new TreeSet<>();
        for (String o : answer.split(",")) {
            if (!o.trim().isEmpty()) set.add(o.trim());
        }
        return set;
    }
}

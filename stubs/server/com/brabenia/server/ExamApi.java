// Part of the stand-in for the app's server (see StandInServer): in-class practice, homework and
// exams. The task lists of a course, the papers with their questions, answer sheets stored and
// scored against the seed's keys (short answers wait for a mark), the credit exams' face checks,
// snapshots and leave-screen counts, shared homework, peer review marks, and the course face photo.
package com.brabenia.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;
import com.brabenia.server.StandInServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ExamApi {

    /** The task type of each worktype the lists send: 1 homework, 2 exam, 4 practice. */
    private static final String[] WORKTYPE = {"", "homework", "exam", "", "practise"};
    /** An answer sheet's status: 0 being answered, 1 returned to redo, 2 marked, 3 waiting for a mark. */
    private static final int ANSWERING = 0, RETURNED = 1, MARKED = 2, TO_MARK = 3;

    /** A path that needs the logged-in user. */
    private interface UserApi {
        Reply handle(Req req, int uid);
    }

    private static void route(StandInServer s, String path, UserApi api) {
        s.route(path, req -> {
            JSONObject user = req.user();
            return user == null ? Reply.fail(201, "请先登录") : api.handle(req, user.getIntValue("user_id"));
        });
    }

    static void register(StandInServer s) {
        Store db = s.store;

        // How many tasks of each type the course has and how many the user has done.
        route(s, "/api/study/quizCompleteProgress", (req, uid) -> {
            int cid = req.getInt("cid", 0);
            if (!joined(db, uid, cid)) {
                return Reply.fail(201, "请加入课程！");
            }
            JSONArray list = new JSONArray();
            for (String type : new String[]{"homework", "exam", "practise", "eval"}) {
                List<JSONObject> exams = db.where("exams", e -> e.getIntValue("cid") == cid
                        && ("eval".equals(type) ? e.getIntValue("is_eval") == 1 : type.equals(e.getString("type"))));
                int complete = 0;
                for (JSONObject e : exams) {
                    boolean done = "eval".equals(type) ? myMarks(db, uid, e.getIntValue("eid"), 0).isEmpty()
                            : submitted(db, uid, e.getIntValue("eid")).size() > 0;
                    complete += done ? 1 : 0;
                }
                if (!exams.isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.put("type", type);
                    row.put("total", exams.size());
                    row.put("complete", complete);
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        route(s, "/api/Personal/getmyworklist", (req, uid) -> {
            List<JSONObject> rows = tasks(db, req, uid);
            JSONObject data = new JSONObject(true);
            data.put("count", rows.size());
            data.put("info", Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10)));
            return Reply.ok(data);
        });

        // The same tasks grouped by the chapter (part) they belong to.
        route(s, "/api/Personal/partworklist", (req, uid) -> {
            Map<String, JSONObject> parts = new LinkedHashMap<>();
            for (JSONObject task : tasks(db, req, uid)) {
                JSONObject part = parts.computeIfAbsent(task.getString("partname"), name -> {
                    JSONObject p = new JSONObject(true);
                    p.put("partname", name);
                    p.put("children", new JSONArray());
                    return p;
                });
                part.getJSONArray("children").add(task);
                part.put("worksnum", part.getJSONArray("children").size());
            }
            return Reply.ok(new ArrayList<>(parts.values()));
        });

        // A task's details, the user's answer sheets for it and the best of them.
        route(s, "/api/study/quizindex", (req, uid) -> {
            JSONObject exam = db.find("exams", "eid", req.getInt("eid", 0));
            if (exam == null) {
                return Reply.fail(201, "任务不存在");
            }
            JSONArray records = new JSONArray();
            for (JSONObject sheet : sheets(db, uid, exam.getIntValue("eid"))) {
                records.add(record(sheet, exam));
            }
            List<JSONObject> done = submitted(db, uid, exam.getIntValue("eid"));
            JSONObject best = null;
            for (JSONObject sheet : done) {
                if (best == null || num(sheet.getString("score")) > num(best.getString("score"))) {
                    best = sheet;
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("taskinfo", examInfo(db, exam));
            data.put("recordlist", records);
            if (best != null) {
                JSONObject fin = new JSONObject(true);
                fin.put("iscredit", exam.getIntValue("iscredit"));
                fin.put("exam_id", exam.getIntValue("eid"));
                fin.put("main_se_id", best.getIntValue("seid"));
                fin.put("seid", best.getIntValue("seid"));
                fin.put("score", best.getString("score"));
                fin.put("subnums", done.size());
                fin.put("marknums", done.stream().filter(x -> x.getIntValue("status") == MARKED).count());
                data.put("final", fin);
            }
            data.put("iscredit", exam.getIntValue("iscredit"));
            return Reply.ok(data);
        });

        // Starts an attempt: a returned or unfinished sheet goes on; a new one gets a one-time
        // code (viewExamByAuthCode opens it) while the task is open and attempts are left. A credit
        // exam takes one face check per attempt.
        route(s, "/api/study/joinquiz", (req, uid) -> {
            JSONObject exam = db.find("exams", "eid", req.getInt("eid", 0));
            if (exam == null) {
                return Reply.fail(201, "任务不存在");
            }
            int eid = exam.getIntValue("eid");
            if (!joined(db, uid, exam.getIntValue("cid"))) {
                return Reply.fail(201, "请加入课程！");
            }
            JSONObject data = new JSONObject(true);
            for (int status : new int[]{RETURNED, ANSWERING}) {
                for (JSONObject sheet : sheets(db, uid, eid)) {
                    if (sheet.getIntValue("status") == status) {
                        data.put("seid", sheet.getString("seid"));
                        return Reply.ok(data, status == RETURNED ? "您有被打回的答卷，请完成并提交！" : "继续作答");
                    }
                }
            }
            String now = now();
            if (now.compareTo(exam.getString("starttime")) < 0 || now.compareTo(exam.getString("endtime")) > 0) {
                return Reply.fail(201, "不在答题时间内");
            }
            if (submitted(db, uid, eid).size() >= exam.getIntValue("allow_num")) {
                return Reply.fail(201, "提交次数已用完");
            }
            if (exam.getIntValue("iscredit") == 1) {
                JSONObject auth = freeAuth(db, uid, eid);
                if (auth == null) {
                    return Reply.fail(201, "请先进行考试人像认证");
                }
                auth.put("used", 1);
            }
            JSONObject code = new JSONObject(true);
            code.put("eid", eid);
            code.put("uid", uid);
            code.put("authcode", UUID.randomUUID().toString().replace("-", ""));
            code.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            db.table("authcodes").add(code);
            data.put("authcode", code.getString("authcode"));
            data.put("timestamp", code.getString("timestamp"));
            return Reply.ok(data);
        });

        // Opens a new attempt with joinquiz's code: the sheet is made here, once per code.
        route(s, "/api/study/viewExamByAuthCode", (req, uid) -> {
            int eid = req.getInt("eid", 0);
            List<JSONObject> codes = db.where("authcodes", c -> c.getIntValue("uid") == uid && c.getIntValue("eid") == eid
                    && c.getString("authcode").equals(req.get("authcode")) && c.getString("timestamp").equals(req.get("timestamp")));
            if (codes.isEmpty()) {
                return Reply.fail(201, "试卷授权已失效，请重新进入");
            }
            db.delete("authcodes", codes.get(0)::equals);
            JSONObject sheet = new JSONObject(true);
            sheet.put("eid", eid);
            sheet.put("uid", uid);
            sheet.put("status", ANSWERING);
            sheet.put("score", "");
            sheet.put("is_share", 0);
            sheet.put("answer_time", now());
            sheet.put("submit_time", "");
            sheet.put("answers", new JSONArray());
            db.insert("sheets", "seid", sheet);
            return Reply.ok(paper(db, sheet));
        });

        // A sheet with its paper: the user's own, or a classmate's shared one (userid).
        route(s, "/api/study/getstudentexam", (req, uid) -> {
            JSONObject sheet = db.find("sheets", "seid", req.getInt("seid", 0));
            if (sheet == null || sheet.getIntValue("eid") != req.getInt("eid", 0)) {
                return Reply.fail(201, "答卷不存在");
            }
            boolean shared = sheet.getIntValue("is_share") == 1 && sheet.getIntValue("uid") == req.getInt("userid", 0);
            if (sheet.getIntValue("uid") != uid && !shared) {
                return Reply.fail(201, "无权查看该答卷");
            }
            return Reply.ok(paper(db, sheet));
        });

        // Hands in a sheet: each question is scored against its key, short answers wait for a mark.
        route(s, "/api/study/examsheet", (req, uid) -> {
            JSONObject sheet = db.find("sheets", "seid", req.getInt("seid", 0));
            if (sheet == null || sheet.getIntValue("uid") != uid || sheet.getIntValue("eid") != req.getInt("eid", 0)) {
                return Reply.fail(201, "答卷不存在");
            }
            if (sheet.getIntValue("status") != ANSWERING && sheet.getIntValue("status") != RETURNED) {
                return Reply.fail(201, "该答卷已提交");
            }
            Map<Integer, JSONObject> given = new LinkedHashMap<>();
            for (Object o : JSON.parseArray(req.get("answer", "[]"))) {
                given.put(((JSONObject) o).getIntValue("qid"), (JSONObject) o);
            }
            JSONArray answers = new JSONArray();
            double score = 0;
            boolean toMark = false;
            for (JSONObject q : questions(db, sheet.getIntValue("eid"))) {
                JSONObject a = given.getOrDefault(q.getIntValue("qid"), new JSONObject());
                JSONObject row = new JSONObject(true);
                row.put("qid", q.getIntValue("qid"));
                row.put("answer", a.get("answer") == null ? "" : a.get("answer"));
                row.put("img", a.getString("img") == null ? "" : a.getString("img"));
                row.put("remark", "");
                if (q.getIntValue("qtype") == 5) {
                    toMark = true;
                    row.put("score", "");
                    row.put("is_right", 0);
                } else {
                    boolean right = right(q, row.getString("answer"));
                    row.put("score", right ? q.getString("score") : "0.00");
                    row.put("is_right", right ? 1 : 2);
                    score += right ? num(q.getString("score")) : 0;
                    if (!right) {
                        wrong(db, uid, sheet.getIntValue("eid"), q, row.getString("answer"));
                    }
                }
                answers.add(row);
            }
            sheet.put("answers", answers);
            sheet.put("status", toMark ? TO_MARK : MARKED);
            sheet.put("score", fmt(score));
            sheet.put("submit_time", now());
            JSONObject data = new JSONObject(true);
            data.put("score", sheet.getString("score"));
            return Reply.ok(data, "提交成功");
        });

        // Each time the user left an exam's screen long enough to count.
        route(s, "/api/study/saveCutscreen", (req, uid) -> {
            JSONObject sheet = openSheet(db, req, uid);
            if (sheet == null) {
                return Reply.fail(201, "答卷不存在");
            }
            JSONObject cut = new JSONObject(true);
            cut.put("seid", sheet.getIntValue("seid"));
            cut.put("eid", sheet.getIntValue("eid"));
            cut.put("uid", uid);
            cut.put("cuttimes", req.getInt("cuttimes", 0));
            cut.put("create_time", now());
            db.insert("cuts", "seo_id", cut);
            return Reply.ok(null);
        });

        // A snapshot taken during an exam (catchtype 1 camera, 2 screen), uploaded before.
        route(s, "/api/study/saveSnapfile", (req, uid) -> {
            JSONObject sheet = openSheet(db, req, uid);
            if (sheet == null || req.get("fileurl", "").isEmpty()) {
                return Reply.fail(201, sheet == null ? "答卷不存在" : "请上传抓拍图片");
            }
            JSONObject snap = new JSONObject(true);
            snap.put("seid", sheet.getIntValue("seid"));
            snap.put("eid", sheet.getIntValue("eid"));
            snap.put("uid", uid);
            snap.put("seo_pic", req.get("fileurl"));
            snap.put("catchtype", req.getInt("catchtype", 1));
            snap.put("seo_status", 0);
            snap.put("create_time", now());
            db.insert("snaps", "seo_id", snap);
            return Reply.ok(null);
        });

        // The course's homework that the teacher shared, newest first.
        route(s, "/api/study/getworksharelist", (req, uid) -> {
            int cid = req.getInt("cid", 0);
            JSONArray list = new JSONArray();
            List<JSONObject> shared = db.where("sheets", sh -> sh.getIntValue("is_share") == 1
                    && db.find("exams", "eid", sh.getIntValue("eid")).getIntValue("cid") == cid);
            shared.sort(Comparator.comparing((JSONObject sh) -> sh.getString("submit_time")).reversed());
            for (JSONObject sheet : shared) {
                JSONObject exam = db.find("exams", "eid", sheet.getIntValue("eid"));
                JSONObject row = new JSONObject(true);
                row.put("eid", exam.getIntValue("eid"));
                row.put("seid", sheet.getIntValue("seid"));
                row.put("etitle", exam.getString("taskname"));
                row.put("score", sheet.getString("score"));
                row.put("tscore", fmt(total(db, exam)));
                row.put("subtime", sheet.getString("submit_time"));
                row.put("uid", sheet.getIntValue("uid"));
                row.put("uname", name(db, sheet.getIntValue("uid")));
                list.add(row);
            }
            return Reply.ok(list);
        });

        // type 1: the course's peer-reviewed tasks with the user's progress; type 2: the sheets of
        // one task the user is to mark (evasstatus "" all, 0 to do, 1 done).
        route(s, "/api/Personal/getmyevallist", (req, uid) -> {
            int cid = req.getInt("cid", 0);
            JSONObject course = db.find("courses", "cid", cid);
            JSONArray info = new JSONArray();
            if (req.getInt("type", 1) == 1) {
                for (JSONObject exam : db.where("exams", e -> e.getIntValue("cid") == cid && e.getIntValue("is_eval") == 1)) {
                    int eid = exam.getIntValue("eid");
                    List<JSONObject> onMine = db.where("marks", m -> m.getIntValue("eid") == eid
                            && db.find("sheets", "seid", m.getIntValue("seid")).getIntValue("uid") == uid);
                    JSONObject row = new JSONObject(true);
                    row.put("examid", eid);
                    row.put("etitle", exam.getString("taskname"));
                    row.put("cid", cid);
                    row.put("coursename", course == null ? "" : course.getString("name"));
                    row.put("starttime", exam.getString("starttime"));
                    row.put("endtime", exam.getString("endtime"));
                    row.put("ybp", onMine.stream().filter(m -> m.getIntValue("status") == 1).count());
                    row.put("bptotal", onMine.size());
                    row.put("wyipi", myMarks(db, uid, eid, 1).size());
                    row.put("waitnum", myMarks(db, uid, eid, 0).size());
                    info.add(row);
                }
            } else {
                int status = req.getInt("evasstatus", -1);
                for (JSONObject mark : myMarks(db, uid, req.getInt("eid", 0), status)) {
                    JSONObject sheet = db.find("sheets", "seid", mark.getIntValue("seid"));
                    JSONObject row = markRow(db, mark, cid);
                    JSONObject owner = db.find("users", "user_id", sheet.getIntValue("uid"));
                    row.put("uid", owner.getIntValue("user_id"));
                    row.put("truename", owner.getString("true_name"));
                    row.put("username", owner.getString("user_name"));
                    row.put("user_headurl", owner.getString("upic"));
                    row.put("is_anonymous", mark.getIntValue("is_anonymous"));
                    row.put("evasstatus", mark.getIntValue("status"));
                    row.put("remarktime", mark.getString("remark_time"));
                    info.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("count", info.size());
            data.put("info", info);
            return Reply.ok(data);
        });

        // The marks classmates gave (or are to give) the user's sheets of one task.
        route(s, "/api/coursetask/evaldetail", (req, uid) -> {
            int eid = req.getInt("eid", 0);
            JSONArray list = new JSONArray();
            for (JSONObject mark : db.where("marks", m -> m.getIntValue("eid") == eid
                    && db.find("sheets", "seid", m.getIntValue("seid")).getIntValue("uid") == uid)) {
                JSONObject row = markRow(db, mark, req.getInt("cid", 0));
                row.put("remarker", name(db, mark.getIntValue("uid")));
                row.put("isanonymous", mark.getIntValue("is_anonymous"));
                row.put("remark_time", mark.getString("remark_time"));
                row.put("status", mark.getIntValue("status"));
                list.add(row);
            }
            return Reply.ok(list);
        });

        // A classmate's sheet to mark (type 1) or the user's finished mark of it (type 2).
        route(s, "/api/Personal/marktask", (req, uid) -> {
            int seid = req.getInt("seid", 0);
            List<JSONObject> mine = db.where("marks", m -> m.getIntValue("seid") == seid && m.getIntValue("uid") == uid);
            return mine.isEmpty() ? Reply.fail(201, "无权批阅该答卷") : Reply.ok(markPaper(db, mine.get(0)));
        });

        // One classmate's mark of the user's sheet.
        route(s, "/api/study/getstudentexam_eval", (req, uid) -> {
            JSONObject mark = db.find("marks", "evasid", req.getInt("evasid", 0));
            if (mark == null || mark.getIntValue("eid") != req.getInt("eid", 0)
                    || db.find("sheets", "seid", mark.getIntValue("seid")).getIntValue("uid") != uid) {
                return Reply.fail(201, "批阅记录不存在");
            }
            return Reply.ok(markPaper(db, mark));
        });

        // Stores the user's mark of a classmate's sheet (parallel arrays, one entry a question);
        // once every mark of that sheet is in, the sheet's score is their average.
        route(s, "/api/Personal/savemark", (req, uid) -> {
            int seid = req.getInt("seid", 0);
            List<JSONObject> mine = db.where("marks", m -> m.getIntValue("seid") == seid && m.getIntValue("uid") == uid);
            if (mine.isEmpty()) {
                return Reply.fail(201, "无权批阅该答卷");
            }
            JSONObject mark = mine.get(0);
            if (mark.getIntValue("status") == 1) {
                return Reply.fail(201, "该答卷已批阅");
            }
            JSONArray scores = JSON.parseArray(req.get("getscore", "[]"));
            JSONArray rights = JSON.parseArray(req.get("isright", "[]"));
            JSONArray comments = JSON.parseArray(req.get("comment", "[]"));
            JSONArray asids = JSON.parseArray(req.get("asid", "[]"));
            JSONArray answers = new JSONArray();
            double sum = 0;
            for (int i = 0; i < asids.size(); i++) {
                JSONObject row = new JSONObject(true);
                row.put("qid", asids.getIntValue(i) % 1000);
                row.put("score", fmt(num(scores.getString(i))));
                row.put("is_right", rights.getIntValue(i));
                row.put("remark", comments.getString(i));
                sum += num(scores.getString(i));
                answers.add(row);
            }
            mark.put("answers", answers);
            mark.put("score", fmt(sum));
            mark.put("status", 1);
            mark.put("remark_time", now());
            List<JSONObject> all = db.where("marks", m -> m.getIntValue("seid") == seid);
            if (all.stream().allMatch(m -> m.getIntValue("status") == 1)) {
                JSONObject sheet = db.find("sheets", "seid", seid);
                sheet.put("score", fmt(all.stream().mapToDouble(m -> num(m.getString("score"))).average().orElse(0)));
                sheet.put("status", MARKED);
            }
            return Reply.ok(null, "批阅成功");
        });

        // A credit exam's check before it opens: the course's face photo first (step 1), then a
        // face check for this attempt (step 2); an unfinished sheet has to be finished first.
        route(s, "/api/study/examVerification", (req, uid) -> verify(db, req, uid, true));
        route(s, "/api/study/againExamVerification", (req, uid) -> verify(db, req, uid, false));

        // The face check of an attempt (the face SDK compared it with the course's photo on the
        // phone): face_status 0 lets the exam open, 1 shows the photo to try again.
        UserApi auth = (req, uid) -> {
            JSONObject exam = db.find("exams", "eid", req.getInt("eid", 0));
            if (exam == null || req.get("faceurl", "").isEmpty()) {
                return Reply.fail(201, exam == null ? "任务不存在" : "请上传人像照片");
            }
            JSONObject face = face(db, uid, exam.getIntValue("cid"));
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("eid", exam.getIntValue("eid"));
            row.put("seid", req.getInt("seid", 0));
            row.put("faceurl", req.get("faceurl"));
            row.put("used", 0);
            row.put("create_time", now());
            db.table("faceauths").add(row);
            JSONObject data = new JSONObject(true);
            data.put("face_status", face != null && face.getIntValue("status") == 0 ? 0 : 1);
            return Reply.ok(data, data.getIntValue("face_status") == 0 ? "认证成功，" : "认证未通过，");
        };
        route(s, "/api/study/saveFacecollectAuth", auth);
        route(s, "/api/study/againSaveFacecollectAuth", auth);

        // The user's face photo for a credit course and its review state ("0" approved).
        route(s, "/api/study/getfacecollect", (req, uid) -> {
            JSONObject face = face(db, uid, req.getInt("cid", 0));
            JSONObject data = new JSONObject(true);
            data.put("facecollect", face == null ? "" : face.getString("fileurl"));
            data.put("facestatus", face == null ? "" : face.getString("status"));
            return Reply.ok(data);
        });

        route(s, "/api/study/savefacecollect", (req, uid) -> {
            int cid = req.getInt("cid", 0);
            if (req.get("fileurl", "").isEmpty()) {
                return Reply.fail(201, "请上传人像照片");
            }
            JSONObject face = face(db, uid, cid);
            if (face == null) {
                face = new JSONObject(true);
                face.put("uid", uid);
                face.put("cid", cid);
                db.table("faces").add(face);
            }
            face.put("fileurl", req.get("fileurl"));
            face.put("status", 0);
            return Reply.ok(null, "保存成功");
        });
    }

    private static Reply verify(Store db, Req req, int uid, boolean first) {
        JSONObject exam = db.find("exams", "eid", req.getInt("eid", 0));
        if (exam == null) {
            return Reply.fail(201, "任务不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("step", 0);
        if (exam.getIntValue("iscredit") != 1) {
            return Reply.ok(data, "无须验证");
        }
        if (face(db, uid, exam.getIntValue("cid")) == null) {
            data.put("step", 1);
            return Reply.ok(data, "请先进行人像采集");
        }
        if (first && sheets(db, uid, exam.getIntValue("eid")).stream().anyMatch(sh -> sh.getIntValue("status") == ANSWERING)) {
            return Reply.ok(data, "您有未提交的答题，请先完成作答");
        }
        if (freeAuth(db, uid, exam.getIntValue("eid")) != null) {
            return Reply.ok(data, "验证通过，可以打开试卷");
        }
        data.put("step", 2);
        return Reply.ok(data, "请进行考试人像认证");
    }

    /** The course's tasks of the worktype the list asks for, as the task lists show them. */
    private static List<JSONObject> tasks(Store db, Req req, int uid) {
        int cid = req.getInt("cid", 0);
        String type = WORKTYPE[Math.min(4, Math.max(0, req.getInt("worktype", 0)))];
        String search = req.get("searchtxt", "");
        List<JSONObject> exams = db.where("exams", e -> e.getIntValue("cid") == cid && type.equals(e.getString("type"))
                && e.getString("taskname").contains(search));
        exams.sort(Comparator.comparingInt((JSONObject e) -> e.getIntValue("partid")).thenComparingInt(e -> e.getIntValue("eid")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject exam : exams) {
            List<JSONObject> done = submitted(db, uid, exam.getIntValue("eid"));
            double best = done.stream().mapToDouble(sh -> num(sh.getString("score"))).max().orElse(0);
            JSONObject row = new JSONObject(true);
            row.put("eid", exam.getIntValue("eid"));
            row.put("taskname", exam.getString("taskname"));
            row.put("partid", exam.getIntValue("partid"));
            row.put("partname", exam.getString("partname"));
            row.put("starttime", exam.getString("starttime"));
            row.put("endtime", exam.getString("endtime"));
            row.put("score", done.isEmpty() ? "--" : fmt(best));
            row.put("totalscore", fmt(total(db, exam)));
            row.put("subnums", done.size());
            row.put("allownum", exam.getIntValue("allow_num"));
            row.put("marknums", done.stream().filter(sh -> sh.getIntValue("status") == MARKED).count());
            row.put("worksnum", exams.stream().filter(e -> e.getIntValue("partid") == exam.getIntValue("partid")).count());
            rows.add(row);
        }
        return rows;
    }

    /** A task as its page and the paper show it (Taskinfo / ExamBean). */
    private static JSONObject examInfo(Store db, JSONObject exam) {
        List<JSONObject> qs = questions(db, exam.getIntValue("eid"));
        JSONObject info = new JSONObject(true);
        info.put("e_id", exam.getIntValue("eid"));
        info.put("course_id", exam.getIntValue("cid"));
        info.put("part_id", exam.getIntValue("partid"));
        info.put("task_name", exam.getString("taskname"));
        info.put("task_type", exam.getString("type"));
        info.put("exam_desc", exam.getString("desc"));
        info.put("start_time", exam.getString("starttime"));
        info.put("end_time", exam.getString("endtime"));
        info.put("total_score", fmt(total(db, exam)));
        info.put("q_num", qs.size());
        info.put("qnum", qs.size());
        for (String key : new String[]{"limit_time", "allow_num", "is_eval", "is_copy", "min_submit_time", "screen_nums",
                "cut_times", "snap_screenshot_time"}) {
            info.put(key, exam.getIntValue(key));
        }
        JSONArray struct = new JSONArray();
        for (int type = 1; type <= 5; type++) {
            int t = type;
            List<JSONObject> ofType = qs.stream().filter(q -> q.getIntValue("qtype") == t).collect(java.util.stream.Collectors.toList());
            if (!ofType.isEmpty()) {
                JSONObject es = new JSONObject(true);
                es.put("e_id", exam.getIntValue("eid"));
                es.put("es_type", type);
                es.put("es_num", ofType.size());
                es.put("es_score", ofType.get(0).getString("score"));
                es.put("es_status", 1);
                struct.add(es);
            }
        }
        info.put("examstruct", struct);
        return info;
    }

    /** A sheet with its paper (ZuoTiModel); the keys and analyses show once the sheet is marked. */
    private static JSONObject paper(Store db, JSONObject sheet) {
        JSONObject exam = db.find("exams", "eid", sheet.getIntValue("eid"));
        boolean publish = sheet.getIntValue("status") == MARKED;
        JSONObject user = db.find("users", "user_id", sheet.getIntValue("uid"));
        JSONObject record = record(sheet, exam);
        record.put("publish", publish);
        record.put("user_name", user.getString("user_name"));
        record.put("true_name", user.getString("true_name"));
        record.put("timeresidue", residue(sheet, exam));
        JSONArray answers = new JSONArray();
        for (Object a : sheet.getJSONArray("answers")) {
            answers.add(answer(db, sheet, (JSONObject) a, null));
        }
        record.put("answer", answers);
        JSONObject data = new JSONObject(true);
        data.put("iscredit", exam.getIntValue("iscredit"));
        data.put("examdata", examdata(db, exam, publish));
        data.put("record", record);
        return data;
    }

    /** A sheet as a classmate marks or marked it (PiyueTaskModel), the mark's scores over the sheet's. */
    private static JSONObject markPaper(Store db, JSONObject mark) {
        JSONObject sheet = db.find("sheets", "seid", mark.getIntValue("seid"));
        JSONObject exam = db.find("exams", "eid", sheet.getIntValue("eid"));
        JSONObject owner = db.find("users", "user_id", sheet.getIntValue("uid"));
        JSONArray answers = new JSONArray();
        for (JSONObject q : questions(db, exam.getIntValue("eid"))) {
            JSONObject given = byQid(sheet.getJSONArray("answers"), q.getIntValue("qid"));
            JSONObject a = answer(db, sheet, given == null ? blank(q) : given, byQid(mark.getJSONArray("answers"), q.getIntValue("qid")));
            answers.add(a);
        }
        JSONObject record = new JSONObject(true);
        record.put("evas_id", mark.getIntValue("evasid"));
        record.put("exam_id", exam.getIntValue("eid"));
        record.put("main_se_id", sheet.getIntValue("seid"));
        record.put("score", mark.getString("score"));
        record.put("remarker_id", mark.getIntValue("uid"));
        record.put("remark_time", mark.getString("remark_time"));
        record.put("stu_id", sheet.getIntValue("uid"));
        record.put("evas_status", mark.getIntValue("status"));
        record.put("answer", answers);
        JSONObject stuexam = new JSONObject(true);
        stuexam.put("seid", sheet.getIntValue("seid"));
        stuexam.put("mseid", sheet.getIntValue("seid"));
        stuexam.put("uid", sheet.getIntValue("uid"));
        stuexam.put("cid", exam.getIntValue("cid"));
        stuexam.put("eid", exam.getIntValue("eid"));
        stuexam.put("score", sheet.getString("score"));
        stuexam.put("username", owner.getString("user_name"));
        stuexam.put("code", owner.getString("bindcode"));
        stuexam.put("status", sheet.getIntValue("status"));
        JSONObject study = new JSONObject(true);
        List<JSONObject> st = db.where("studies", x -> x.getIntValue("uid") == sheet.getIntValue("uid")
                && x.getIntValue("cid") == exam.getIntValue("cid"));
        study.put("study_id", st.isEmpty() ? 0 : st.get(0).getIntValue("study_id"));
        JSONObject data = new JSONObject(true);
        data.put("examdata", examdata(db, exam, true));
        data.put("record", record);
        data.put("stuexam", stuexam);
        data.put("study", study);
        return data;
    }

    private static JSONObject examdata(Store db, JSONObject exam, boolean withKeys) {
        JSONObject info = examInfo(db, exam);
        JSONArray qlist = new JSONArray();
        for (JSONObject q : questions(db, exam.getIntValue("eid"))) {
            JSONObject row = new JSONObject(true);
            int type = q.getIntValue("qtype");
            row.put("q_id", q.getIntValue("qid"));
            row.put("e_id", exam.getIntValue("eid"));
            row.put("q_type", type);
            row.put("q_cont", q.getString("cont"));
            row.put("score", q.getString("score"));
            JSONArray options = new JSONArray();
            for (Object o : q.getJSONArray("options") == null ? new JSONArray() : q.getJSONArray("options")) {
                JSONObject op = new JSONObject(true);
                op.put("q_id", q.getIntValue("qid"));
                op.put("op_name", ((JSONArray) o).getString(0));
                op.put("op_cont", ((JSONArray) o).getString(1));
                options.add(op);
            }
            row.put("option", options);
            row.put("q_atobj", withKeys && type <= 2 ? q.getString("key") : "");
            row.put("q_atjudge", withKeys && type == 3 ? q.getIntValue("key") : 0);
            row.put("q_ataubj", withKeys && type >= 4 ? q.getString("key") : "");
            row.put("q_analysis", withKeys ? q.getString("analysis") : "");
            qlist.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("exam", info);
        data.put("examstruct", info.remove("examstruct"));
        data.put("qlist", qlist);
        return data;
    }

    /** One stored answer as the app reads it, the question type deciding where the answer goes. */
    private static JSONObject answer(Store db, JSONObject sheet, JSONObject given, JSONObject mark) {
        JSONObject q = db.find("questions", "qid", given.getIntValue("qid"));
        int type = q.getIntValue("qtype");
        JSONObject scored = mark == null ? given : mark;
        JSONObject a = new JSONObject(true);
        a.put("as_id", sheet.getIntValue("seid") * 1000 + q.getIntValue("qid"));
        a.put("q_id", q.getIntValue("qid"));
        a.put("atobj", type <= 2 ? given.getString("answer") : "");
        a.put("atjudge", type == 3 ? given.getIntValue("answer") : 0);
        a.put("ataubj", type >= 4 ? html(given) : "");
        a.put("score", scored.getString("score").isEmpty() ? null : scored.getString("score"));
        a.put("is_right", scored.getIntValue("is_right"));
        a.put("remark_cont", scored.getString("remark"));
        a.put("answer_time", sheet.getString("submit_time"));
        return a;
    }

    /** A written answer with its attached files as the html the answer views read. */
    private static String html(JSONObject given) {
        StringBuilder html = new StringBuilder("<p>" + given.getString("answer") + "</p>");
        for (String img : given.getString("img").split(",")) {
            if (!img.isEmpty()) {
                html.append("<img src=\"").append(img).append("\"/>");
            }
        }
        return html.toString();
    }

    private static JSONObject blank(JSONObject q) {
        JSONObject a = new JSONObject(true);
        a.put("qid", q.getIntValue("qid"));
        a.put("answer", "");
        a.put("img", "");
        a.put("score", "");
        a.put("is_right", 0);
        a.put("remark", "");
        return a;
    }

    /** A sheet as the record lists show it (RecordModel). */
    private static JSONObject record(JSONObject sheet, JSONObject exam) {
        JSONObject r = new JSONObject(true);
        r.put("se_id", sheet.getIntValue("seid"));
        r.put("main_se_id", sheet.getIntValue("seid"));
        r.put("user_id", sheet.getIntValue("uid"));
        r.put("course_id", exam.getIntValue("cid"));
        r.put("exam_id", exam.getIntValue("eid"));
        r.put("se_status", sheet.getIntValue("status"));
        r.put("score", sheet.getString("score"));
        r.put("answer_time", sheet.getString("answer_time"));
        r.put("submit_time", sheet.getString("submit_time"));
        r.put("is_return", sheet.getIntValue("status") == RETURNED ? 1 : 0);
        r.put("is_share", sheet.getIntValue("is_share"));
        r.put("is_inanswer", 1);
        return r;
    }

    /** Adds a wrong answer to the user's collection of wrong answers ("qerrors"). */
    private static void wrong(Store db, int uid, int eid, JSONObject q, String answer) {
        JSONObject row = new JSONObject(true);
        row.put("uid", uid);
        row.put("cid", db.find("exams", "eid", eid).getIntValue("cid"));
        row.put("eid", eid);
        row.put("qid", q.getIntValue("qid"));
        row.put("qcont", q.getString("cont"));
        row.put("qtype", q.getIntValue("qtype"));
        row.put("qanswer", q.getString("key"));
        row.put("qanalysis", q.getString("analysis"));
        row.put("myanswer", answer);
        JSONArray options = new JSONArray();
        for (Object o : q.getJSONArray("options") == null ? new JSONArray() : q.getJSONArray("options")) {
            JSONObject op = new JSONObject(true);
            op.put("opname", ((JSONArray) o).getString(0));
            op.put("opcont", ((JSONArray) o).getString(1));
            op.put("isright", Arrays.asList(q.getString("key").split(",")).contains(op.getString("opname")) ? 1 : 0);
            options.add(op);
        }
        row.put("option", options);
        row.put("time", now());
        db.insert("qerrors", "qe_id", row);
    }

    /** Whether the answer matches the question's key: the same option(s), judgement or text. */
    private static boolean right(JSONObject q, String answer) {
        String key = q.getString("key");
        switch (q.getIntValue("qtype")) {
            case 2:
                return new HashSet<>(Arrays.asList(answer.split(","))).equals(new HashSet<>(Arrays.asList(key.split(","))));
            case 4:
                return answer.trim().equals(key);
            default:
                return answer.equals(key);
        }
    }

    /** Seconds left of a timed sheet being answered, counted from when it was opened. */
    private static int residue(JSONObject sheet, JSONObject exam) {
        if (exam.getIntValue("limit_time") == 0 || sheet.getIntValue("status") != ANSWERING) {
            return 0;
        }
        try {
            long used = (System.currentTimeMillis() - format().parse(sheet.getString("answer_time")).getTime()) / 1000;
            return (int) Math.max(0, exam.getIntValue("limit_time") * 60L - used);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static JSONObject markRow(Store db, JSONObject mark, int cid) {
        JSONObject row = new JSONObject(true);
        row.put("evasid", mark.getIntValue("evasid"));
        row.put("seid", mark.getIntValue("seid"));
        row.put("mainseid", mark.getIntValue("seid"));
        row.put("examid", mark.getIntValue("eid"));
        row.put("cid", cid);
        row.put("sesuffix", 0);
        row.put("score", mark.getString("score"));
        row.put("isinanswer", 1);
        return row;
    }

    /** The marks the user is to give in a task: status 0 to do, 1 done, -1 all. */
    private static List<JSONObject> myMarks(Store db, int uid, int eid, int status) {
        return db.where("marks", m -> m.getIntValue("uid") == uid && m.getIntValue("eid") == eid
                && (status < 0 || m.getIntValue("status") == status));
    }

    private static List<JSONObject> sheets(Store db, int uid, int eid) {
        return db.where("sheets", sh -> sh.getIntValue("uid") == uid && sh.getIntValue("eid") == eid);
    }

    private static List<JSONObject> submitted(Store db, int uid, int eid) {
        return db.where("sheets", sh -> sh.getIntValue("uid") == uid && sh.getIntValue("eid") == eid
                && sh.getIntValue("status") != ANSWERING && sh.getIntValue("status") != RETURNED);
    }

    /** The user's sheet being answered that a request names (eid, seid). */
    private static JSONObject openSheet(Store db, Req req, int uid) {
        JSONObject sheet = db.find("sheets", "seid", req.getInt("seid", 0));
        return sheet == null || sheet.getIntValue("uid") != uid || sheet.getIntValue("eid") != req.getInt("eid", 0)
                || sheet.getIntValue("status") != ANSWERING ? null : sheet;
    }

    private static List<JSONObject> questions(Store db, int eid) {
        return db.where("questions", q -> q.getIntValue("eid") == eid);
    }

    private static JSONObject freeAuth(Store db, int uid, int eid) {
        List<JSONObject> auths = db.where("faceauths", a -> a.getIntValue("uid") == uid && a.getIntValue("eid") == eid
                && a.getIntValue("used") == 0);
        return auths.isEmpty() ? null : auths.get(0);
    }

    private static JSONObject face(Store db, int uid, int cid) {
        List<JSONObject> faces = db.where("faces", f -> f.getIntValue("uid") == uid && f.getIntValue("cid") == cid);
        return faces.isEmpty() ? null : faces.get(0);
    }

    private static boolean joined(Store db, int uid, int cid) {
        return !db.where("studies", st -> st.getIntValue("uid") == uid && st.getIntValue("cid") == cid
                && "join".equals(st.getString("kind"))).isEmpty();
    }

    private static JSONObject byQid(JSONArray rows, int qid) {
        for (Object o : rows) {
            if (((JSONObject) o).getIntValue("qid") == qid) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static double total(Store db, JSONObject exam) {
        return questions(db, exam.getIntValue("eid")).stream().mapToDouble(q -> num(q.getString("score"))).sum();
    }

    private static String name(Store db, int uid) {
        JSONObject user = db.find("users", "user_id", uid);
        return user == null ? "" : user.getString("true_name");
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return String.format("%.2f", d);
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static String now() {
        return format().format(new Date());
    }
}

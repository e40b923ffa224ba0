// Part of the stand-in for the app's server (see StandInServer): the course services around the
// lessons: sign-in, announcements, assessment rules, ratings, courseware complaints, feedback, the
// progress report, certificates, and abnormal-study records with their penalties and appeals.
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;
import com.brabenia.server.StandInServer.Req;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;

class CourseServiceApi {

    /** The parts of the final grade: code, label, the weight's key in course_rules. */
    private static final String[][] PARTS = {{"video", "视频"}, {"doc", "图文"}, {"exam", "考试"}, {"homework", "作业"},
            {"practice", "练习"}, {"discuss", "讨论"}, {"sign", "签到"}, {"grade", "线下成绩"}};

    static void register(StandInServer s) {
        Store db = s.store;

        // Sign-in sessions of a course, newest first, each with whether the user signed in.
        mine(s, "/api/Course/get_signinlist", (req, uid) -> {
            List<JSONObject> sessions = db.where("signins", x -> x.getIntValue("cid") == req.getInt("cid", 0));
            sessions.sort(Comparator.comparing((JSONObject x) -> x.getString("starttime")).reversed());
            JSONArray info = new JSONArray();
            for (JSONObject x : Store.page(sessions, req.getInt("firstpage", 1), req.getInt("pagecount", 10))) {
                JSONObject row = (JSONObject) StandInServer.copy(x);
                JSONObject signed = signed(db, x.getIntValue("chrid"), uid);
                row.put("issign", signed == null ? 0 : 1);
                row.put("signmethod", signed == null ? 0 : signed.getIntValue("signmethod"));
                info.add(row);
            }
            return Reply.ok(list("info", info, sessions.size()));
        });

        // Signs the user in to an open session of a course they joined; a second sign-in adds nothing.
        mine(s, "/api/Course/addStusignin", (req, uid) -> {
            JSONObject x = db.find("signins", "chrid", req.get("chrid"));
            if (x == null || x.getIntValue("cid") != req.getInt("cid", 0) || req.getInt("stuid", 0) != uid) {
                return Reply.fail(201, "签到不存在");
            }
            if (!joined(db, uid, x.getIntValue("cid"))) {
                return Reply.fail(201, "您未加入该课程");
            }
            String now = now();
            if (now.compareTo(x.getString("starttime")) < 0) {
                return Reply.fail(201, "签到尚未开始");
            }
            if (now.compareTo(x.getString("endtime")) > 0) {
                return Reply.fail(201, "签到已结束");
            }
            if (signed(db, x.getIntValue("chrid"), uid) != null) {
                return Reply.ok(null, "您已签到");
            }
            JSONObject record = new JSONObject(true);
            record.put("chrid", x.getIntValue("chrid"));
            record.put("uid", uid);
            record.put("signmethod", 2);
            record.put("time", now);
            db.insert("signin_records", "id", record);
            return Reply.ok(null, "签到成功");
        });

        // What a course has to tell its learners; of the keys asked for, the announcements.
        s.route("/api/study/getCourseSth", req -> {
            JSONObject data = new JSONObject(true);
            if (("," + req.get("key", "") + ",").contains(",notice,")) {
                List<JSONObject> notices = db.where("course_notices", n -> n.getIntValue("cid") == req.getInt("cid", 0));
                notices.sort(Comparator.comparing((JSONObject n) -> n.getString("create_time")).reversed());
                data.put("notice", StandInServer.copy(notices));
            }
            return Reply.ok(data);
        });

        s.route("/api/Study/ruledescription", req -> {
            JSONObject rules = db.find("course_rules", "cid", req.getInt("cid", 0));
            if (rules == null || rules.getString("hstudycont").isEmpty()) {
                return Reply.fail(201, "未设置学习规则");
            }
            JSONObject data = new JSONObject(true);
            data.put("hstudycont", rules.getString("hstudycont"));
            data.put("punishrule", StandInServer.copy(rules.getJSONArray("punishrule")));
            return Reply.ok(data);
        });

        // The weights of the final grade (in "group") and the grades of a pass and of excellence.
        s.route("/api/study/completion", req -> {
            JSONObject rules = db.find("course_rules", "cid", req.getInt("cid", 0));
            if (rules == null) {
                return Reply.fail(201, "课程考核标准未设置");
            }
            JSONObject group = new JSONObject(true);
            for (String[] part : PARTS) {
                group.put("weight_" + part[0], rules.getIntValue("weight_" + part[0]));
            }
            group.put("discussfull_num", rules.getIntValue("discussfull_num"));
            group.put("signfull_num", rules.getIntValue("signfull_num"));
            JSONObject data = new JSONObject(true);
            data.put("group", group);
            for (String key : new String[]{"qualified_grade", "excellent_grade", "crule_cert"}) {
                data.put(key, rules.getIntValue(key));
            }
            return Reply.ok(data);
        });

        // A course's visible reviews, newest first: type 1 by course_id, type 2 by the class (cid).
        s.route("/api/study/getRateList", req -> {
            int id = req.getInt("id", 0);
            boolean byCourse = req.getInt("type", 2) == 1;
            List<JSONObject> rates = db.where("rates", r -> r.getIntValue("is_hidden") == 0 && (byCourse
                    ? courseId(db.find("courses", "cid", r.getIntValue("cid"))) == id : r.getIntValue("cid") == id));
            rates.sort(Comparator.comparing((JSONObject r) -> r.getString("create_time")).reversed());
            JSONArray rows = new JSONArray();
            for (JSONObject r : Store.page(rates, req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject row = new JSONObject(true);
                JSONObject user = db.find("users", "user_id", r.getIntValue("uid"));
                row.put("id", r.getIntValue("id"));
                row.put("user_name", user == null ? "学员" + r.getIntValue("uid") : user.getString("user_name"));
                row.put("user_thumbhead", user == null ? "" : user.getString("uthumbpic"));
                row.put("cont", r.getString("cont"));
                row.put("level", String.valueOf(r.getIntValue("level")));
                row.put("praise", r.getIntValue("praise"));
                row.put("create_time", r.getString("create_time"));
                rows.add(row);
            }
            return Reply.ok(list("rows", rows, rates.size()));
        });

        // status 1 likes a review, any other status takes the like back; each user likes once.
        mine(s, "/api/study/ratepraise", (req, uid) -> {
            JSONObject rate = db.find("rates", "id", req.getInt("id", 0));
            if (rate == null) {
                return Reply.fail(201, "评价不存在");
            }
            boolean like = req.getInt("status", 0) == 1;
            boolean liked = !db.where("rate_praises", x -> x.getIntValue("rid") == rate.getIntValue("id") && x.getIntValue("uid") == uid).isEmpty();
            if (like == liked) {
                return Reply.fail(201, like ? "您已点赞" : "您还没有点赞");
            }
            if (like) {
                JSONObject praise = new JSONObject(true);
                praise.put("rid", rate.getIntValue("id"));
                praise.put("uid", uid);
                db.insert("rate_praises", "id", praise);
            } else {
                db.delete("rate_praises", x -> x.getIntValue("rid") == rate.getIntValue("id") && x.getIntValue("uid") == uid);
            }
            rate.put("praise", rate.getIntValue("praise") + (like ? 1 : -1));
            return Reply.ok(null, like ? "点赞成功" : "已取消点赞");
        });

        // The progress a review needs, and the user's own review of the course if there is one.
        mine(s, "/api//study/getRateDetail", (req, uid) -> {
            JSONObject rules = db.find("course_rules", "cid", req.getInt("cid", 0));
            JSONObject cinfo = new JSONObject(true);
            cinfo.put("evaluation_progress", rules == null ? 0 : rules.getIntValue("evaluation_progress"));
            JSONObject rate = myRate(db, uid, req.getInt("cid", 0));
            JSONObject mine = new JSONObject(true);
            if (rate != null) {
                mine.put("assessment_level", String.valueOf(rate.getIntValue("level")));
                mine.put("assessment_cont", rate.getString("cont"));
                mine.put("is_hidden", rate.getIntValue("is_hidden"));
            }
            JSONObject data = new JSONObject(true);
            data.put("cinfo", cinfo);
            data.put("rate", mine);
            return Reply.ok(data);
        });

        // One review per user and course: a second one replaces the first.
        mine(s, "/api/study/saverate", (req, uid) -> {
            int cid = req.getInt("cid", 0);
            JSONObject study = study(db, uid, cid);
            if (study == null) {
                return Reply.fail(201, "您未加入该课程");
            }
            JSONObject rules = db.find("course_rules", "cid", cid);
            int needed = rules == null ? 0 : rules.getIntValue("evaluation_progress");
            if (study.getIntValue("progress") < needed) {
                return Reply.fail(201, "学习进度达到" + needed + "%才可以进行评价");
            }
            float level = Float.parseFloat(req.get("rate", "0"));
            String desc = req.get("desc", "").trim();
            if (level < 1 || level > 5 || desc.isEmpty()) {
                return Reply.fail(201, "请选择评分并填写评价内容");
            }
            JSONObject rate = myRate(db, uid, cid);
            if (rate == null) {
                rate = new JSONObject(true);
                rate.put("cid", cid);
                rate.put("uid", uid);
                rate.put("praise", 0);
                rate.put("is_hidden", 0);
                db.insert("rates", "id", rate);
            }
            rate.put("level", Math.round(level));
            rate.put("cont", desc);
            rate.put("create_time", now());
            return Reply.ok(null, "评价成功");
        });

        s.route("/api/personal/resourcecomplain_list", req -> Reply.ok(StandInServer.copy(db.table("complaint_types"))));

        mine(s, "/api/personal/save_resourcecomplain", (req, uid) -> {
            JSONObject course = db.find("courses", "cid", req.getInt("cid", 0));
            if (course == null) {
                return Reply.fail(201, "课程不存在");
            }
            JSONObject complaint = new JSONObject(true);
            complaint.put("uid", uid);
            complaint.put("cid", course.getIntValue("cid"));
            complaint.put("aboutid", req.getInt("aboutid", 0));
            complaint.put("partname", taskName(db, req.getInt("aboutid", 0)));
            complaint.put("status", 0);
            complaint.put("establish", 0);
            complaint.put("courseware_status", 0);
            complaint.put("reason2", "");
            complaint.put("reason3", "");
            complaint.put("createtime", now());
            String refused = fillComplaint(db, complaint, req);
            if (refused != null) {
                return Reply.fail(201, refused);
            }
            db.insert("complaints", "recomid", complaint);
            return Reply.ok(null, "投诉提交成功");
        });

        mine(s, "/api/personal/usercomplain_edit", (req, uid) -> {
            JSONObject complaint = own(db, "complaints", "recomid", req.getInt("recomid", 0), uid);
            if (complaint == null) {
                return Reply.fail(201, "投诉不存在");
            }
            if (complaint.getIntValue("status") == 2) {
                return Reply.fail(201, "投诉已结束，不能修改");
            }
            JSONObject edited = (JSONObject) complaint.clone();
            String refused = fillComplaint(db, edited, req);
            if (refused != null) {
                return Reply.fail(201, refused);
            }
            complaint.putAll(edited);
            return Reply.ok(null, "修改成功");
        });

        mine(s, "/api/personal/usercomplain_list", (req, uid) -> {
            List<JSONObject> mine = db.where("complaints", c -> c.getIntValue("uid") == uid);
            mine.sort(Comparator.comparing((JSONObject c) -> c.getString("createtime")).reversed());
            JSONArray info = new JSONArray();
            for (JSONObject c : Store.page(mine, req.getInt("p", 1), req.getInt("limit", 10))) {
                info.add(complaint(db, c));
            }
            return Reply.ok(list("info", info, mine.size()));
        });

        mine(s, "/api/personal/usercomplain_detail", (req, uid) -> {
            JSONObject complaint = own(db, "complaints", "recomid", req.getInt("recomid", 0), uid);
            return complaint == null ? Reply.fail(201, "投诉不存在") : Reply.ok(complaint(db, complaint));
        });

        mine(s, "/api/personal/resourcecomplain_del", (req, uid) -> {
            int recomid = req.getInt("recomid", 0);
            return db.delete("complaints", c -> c.getIntValue("recomid") == recomid && c.getIntValue("uid") == uid)
                    ? Reply.ok(null, "删除成功") : Reply.fail(201, "投诉不存在");
        });

        s.route("/api/index/feedvideolist", req -> Reply.ok(StandInServer.copy(db.table("feedback_types"))));

        // Feedback of a type (1 other, 2 login, 3 study, 4 a lesson, 5 grades, 6 the app); a
        // lesson's feedback names its task and the problems picked (task_type: feedback_types ids).
        mine(s, "/api/index/feedback", (req, uid) -> {
            String cont = req.get("cont", "").trim();
            int type = req.getInt("type", 1);
            if (cont.isEmpty() || cont.length() > 200) {
                return Reply.fail(201, "请填写200字以内的反馈");
            }
            if (type < 1 || type > 6 || (type == 4 && req.get("task_type", "").isEmpty())) {
                return Reply.fail(201, "请选择反馈类型");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("uid", uid);
            feedback.put("type", type);
            feedback.put("fcont", cont);
            feedback.put("fileurl", req.get("fileurl", ""));
            feedback.put("task_id", req.getInt("task_id", 0));
            feedback.put("cid", taskCourse(db, req.getInt("task_id", 0)));
            feedback.put("task_type", req.get("task_type", ""));
            feedback.put("ftime", now());
            feedback.put("rstatus", 0);
            feedback.put("rcont", "");
            feedback.put("datetime", "");
            db.insert("feedbacks", "id", feedback);
            return Reply.ok(null, "反馈成功");
        });

        mine(s, "/api/index/feedbacklist", (req, uid) -> {
            int type = req.getInt("type", 0);
            List<JSONObject> mine = db.where("feedbacks", f -> f.getIntValue("uid") == uid && (type == 0 || f.getIntValue("type") == type));
            mine.sort(Comparator.comparing((JSONObject f) -> f.getString("ftime")).reversed());
            String name = db.find("users", "user_id", uid).getString("user_name");
            JSONArray rows = new JSONArray();
            for (JSONObject f : Store.page(mine, req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject row = (JSONObject) StandInServer.copy(f);
                row.put("username", name);
                StringBuilder problems = new StringBuilder();
                for (String id : f.getString("task_type").split(",")) {
                    JSONObject problem = db.find("feedback_types", "cdata_id", id);
                    if (problem != null) {
                        problems.append(problems.length() == 0 ? "" : "、").append(problem.getString("cdata_name"));
                    }
                }
                row.put("task_name", problems.toString());
                String task = taskName(db, f.getIntValue("task_id"));
                JSONObject course = task.isEmpty() ? null : db.find("courses", "cid", f.getIntValue("cid"));
                row.put("cname_tname", course == null ? "" : course.getString("name") + "-" + task);
                rows.add(row);
            }
            return Reply.ok(list("rows", rows, mine.size()));
        });

        // The user's report for a course: progress, and per part of the grade (weighted by the
        // course's rules) what was done of what there is, and the score it gives.
        mine(s, "/api/study/studyprogress", (req, uid) -> {
            int cid = req.getInt("cid", 0);
            JSONObject study = study(db, uid, cid);
            JSONObject rules = db.find("course_rules", "cid", cid);
            if (study == null || rules == null) {
                return Reply.fail(201, "无学习记录");
            }
            JSONObject statics = new JSONObject(true);
            double total = 0;
            for (String[] part : PARTS) {
                int weight = rules.getIntValue("weight_" + part[0]);
                int[] done = done(db, part[0], uid, cid, rules, study);
                double score = done[1] == 0 ? 0 : weight * Math.min(1.0, done[0] / (double) done[1]);
                total += score;
                JSONObject row = new JSONObject(true);
                row.put("code", part[0]);
                row.put("label", part[1]);
                row.put("weight", weight == 0 ? "/" : String.valueOf(weight));
                row.put("stu", done[0]);
                row.put("sum", done[1]);
                row.put("finalscore", weight == 0 ? "/" : String.format("%.1f", score));
                statics.put(part[0], row);
            }
            JSONObject progress = new JSONObject(true);
            progress.put("study_id", study.getIntValue("study_id"));
            progress.put("progress", String.valueOf(study.getIntValue("progress")));
            progress.put("finalgrade", String.format("%.1f", total));
            JSONObject data = new JSONObject(true);
            data.put("study", progress);
            data.put("studystatics", statics);
            return Reply.ok(data);
        });

        s.route("/api/Personal/getcertrule", req -> {
            JSONObject course = db.find("courses", "cid", req.getInt("cid", 0));
            JSONObject rules = db.find("course_rules", "cid", req.getInt("cid", 0));
            if (course == null || rules == null || rules.getIntValue("crule_cert") != 1) {
                return Reply.fail(201, "当前课程未开放证书申请");
            }
            JSONObject data = new JSONObject(true);
            data.put("crule_cert", 1);
            data.put("qualified_grade", rules.getIntValue("qualified_grade"));
            data.put("excellent_grade", rules.getIntValue("excellent_grade"));
            data.put("cname", course.getString("name"));
            JSONObject school = db.find("schools", "oid", course.getIntValue("oid"));
            data.put("oname", school == null ? "" : school.getString("name"));
            data.put("coverurl", course.getString("cover"));
            return Reply.ok(data);
        });

        // An application waits for the teacher (cpstatus 0); one per course at a time.
        mine(s, "/api/Personal/savecertapply", (req, uid) -> {
            int cid = req.getInt("cid", 0);
            JSONObject rules = db.find("course_rules", "cid", cid);
            if (study(db, uid, cid) == null || rules == null || rules.getIntValue("crule_cert") != 1) {
                return Reply.fail(201, "当前课程无法申请证书");
            }
            if (req.get("appreason", "").isEmpty()) {
                return Reply.fail(201, "请输入申请内容");
            }
            if (!db.where("cert_applies", a -> a.getIntValue("uid") == uid && a.getIntValue("cid") == cid && a.getIntValue("cpstatus") != 2).isEmpty()) {
                return Reply.fail(201, "您已申请过该课程的证书");
            }
            JSONObject apply = new JSONObject(true);
            apply.put("uid", uid);
            apply.put("cid", cid);
            apply.put("type", req.getInt("type", 2));
            apply.put("appreason", req.get("appreason"));
            apply.put("cpstatus", 0);
            apply.put("grade", 0);
            apply.put("time", now());
            db.insert("cert_applies", "scid", apply);
            return Reply.ok(null, "申请已提交，请等待审核");
        });

        // The user's certificates and applications, each drawn as a small page (certdome).
        mine(s, "/api/Personal/getmycertlist", (req, uid) -> {
            List<JSONObject> mine = db.where("cert_applies", a -> a.getIntValue("uid") == uid);
            mine.sort(Comparator.comparing((JSONObject a) -> a.getString("time")).reversed());
            JSONObject user = db.find("users", "user_id", uid);
            JSONArray arr = new JSONArray();
            for (JSONObject a : mine) {
                JSONObject course = db.find("courses", "cid", a.getIntValue("cid"));
                JSONObject row = new JSONObject(true);
                row.put("scid", a.getIntValue("scid"));
                row.put("coursename", course.getString("name"));
                JSONObject school = db.find("schools", "oid", course.getIntValue("oid"));
                row.put("orgname", school == null ? "" : school.getString("name"));
                row.put("termnum", course.getIntValue("term_num"));
                row.put("openmodel", course.getIntValue("type"));
                row.put("cpstatus", a.getIntValue("cpstatus"));
                String state = a.getIntValue("cpstatus") == 1 ? "成绩 " + a.getIntValue("grade") + " 分，准予结业"
                        : a.getIntValue("cpstatus") == 2 ? "申请未通过" : "证书申请审核中";
                row.put("certdome", "<div style=\"text-align:center;border:2px solid #2F7BF6;padding:12px\"><h3>结业证书</h3><p>"
                        + user.getString("true_name") + " 同学修读《" + course.getString("name") + "》</p><p>" + state + "</p><p>"
                        + row.getString("orgname") + " " + a.getString("time").substring(0, 10) + "</p></div>");
                arr.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("arr", arr);
            return Reply.ok(data);
        });

        mine(s, "/api/Personal/getabndatas", (req, uid) -> {
            List<JSONObject> mine = newest(db.where("abnormals", a -> a.getIntValue("uid") == uid), "ctime");
            JSONArray info = new JSONArray();
            for (JSONObject a : Store.page(mine, req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject row = courseOf(db, a.getIntValue("cid"));
                row.put("abid", a.getIntValue("abid"));
                row.put("abcode", a.getString("abn_code"));
                row.put("abreason", a.getString("abn_reason"));
                row.put("abtype", a.getIntValue("abn_type"));
                row.put("ctime", a.getString("ctime"));
                row.put("taskname", a.getString("taskname"));
                JSONObject appeal = appealOf(db, 1, a.getIntValue("abid"));
                row.put("appealstatus", appeal == null ? null : appeal.getInteger("apstatus"));
                info.add(row);
            }
            return Reply.ok(list("info", info, mine.size()));
        });

        // Penalties of tasks: the abnormal records that were punished.
        mine(s, "/api/Personal/getpunishdata", (req, uid) -> {
            List<JSONObject> mine = newest(db.where("abnormals", a -> a.getIntValue("uid") == uid && a.getIntValue("pun_status") == 1), "pun_time");
            JSONArray info = new JSONArray();
            for (JSONObject a : Store.page(mine, req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject row = courseOf(db, a.getIntValue("cid"));
                row.put("abid", a.getIntValue("abid"));
                row.put("preason", a.getString("pun_reason"));
                row.put("ptime", a.getString("pun_time"));
                row.put("ptype", a.getIntValue("pun_type"));
                JSONObject appeal = appealOf(db, 1, a.getIntValue("abid"));
                row.put("appealstatus", appeal == null ? null : appeal.getString("apstatus"));
                info.add(row);
            }
            return Reply.ok(list("info", info, mine.size()));
        });

        // Penalties of whole courses: the user's study rows disabled after repeated abnormal records.
        mine(s, "/api/Personal/getcopunishdata", (req, uid) -> {
            List<JSONObject> mine = newest(db.where("studies", st -> st.getIntValue("uid") == uid && st.getIntValue("disable_status") == 1), "distime");
            JSONArray info = new JSONArray();
            for (JSONObject c : Store.page(mine, req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject row = courseOf(db, c.getIntValue("cid"));
                row.put("studyid", c.getIntValue("study_id"));
                for (String key : new String[]{"abvideo", "abexam", "frequency", "disable_status", "distime", "oprator"}) {
                    row.put(key, c.get(key));
                }
                JSONObject appeal = appealOf(db, 2, c.getIntValue("study_id"));
                row.put("appealstatus", appeal == null ? null : appeal.getString("apstatus"));
                info.add(row);
            }
            return Reply.ok(list("info", info, mine.size()));
        });

        mine(s, "/api/Personal/getappealdata", (req, uid) -> {
            List<JSONObject> mine = newest(db.where("appeals", a -> a.getIntValue("uid") == uid), "ctime");
            JSONArray info = new JSONArray();
            for (JSONObject a : Store.page(mine, req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject row = courseOf(db, a.getIntValue("cid"));
                JSONObject target = target(db, a.getIntValue("atype"), a.getIntValue("aid"));
                row.put("taskname", a.getIntValue("atype") == 1 && target != null ? target.getString("taskname") : "课程学习");
                row.put("appealid", a.getIntValue("apid"));
                row.put("abid", a.getIntValue("aid"));
                row.put("aresult", a.getString("apresult"));
                row.put("astatus", a.getInteger("apstatus"));
                row.put("atype", a.getString("atype"));
                row.put("acode", a.getString("appeal_code"));
                row.put("ctime", a.getString("ctime"));
                info.add(row);
            }
            return Reply.ok(list("info", info, mine.size()));
        });

        // An abnormal record in full: the student, the record, its page switches, snapshots and face checks.
        mine(s, "/api/Personal/get_exambehavior", (req, uid) -> {
            JSONObject a = own(db, "abnormals", "abid", req.getInt("abnid", 0), uid);
            if (a == null) {
                return Reply.fail(201, "异常记录不存在");
            }
            JSONObject info = (JSONObject) StandInServer.copy(a);
            info.put("abnid", a.getIntValue("abid"));
            info.put("create_time", a.getString("ctime"));
            info.put("user_id", uid);
            for (String key : new String[]{"faces", "abid", "ctime", "uid"}) {
                info.remove(key);
            }
            JSONObject user = db.find("users", "user_id", uid);
            JSONObject student = new JSONObject(true);
            student.put("true_name", user.getString("true_name"));
            student.put("user_name", user.getString("user_name"));
            student.put("bind_code", user.getString("bindcode"));
            student.put("phone", user.getString("phone"));
            JSONObject data = new JSONObject(true);
            data.put("abnormal_info", info);
            data.put("stu_info", student);
            data.put("cut_info", StandInServer.copy(ofExam(db, "cuts", a)));
            data.put("stu_exam_info", StandInServer.copy(a.getJSONArray("faces")));
            data.put("count", ofExam(db, "snaps", a).size());
            return Reply.ok(data);
        });

        mine(s, "/api/Personal/getsnapinfo", (req, uid) -> {
            JSONObject a = own(db, "abnormals", "abid", req.getInt("abnid", 0), uid);
            if (a == null) {
                return Reply.fail(201, "异常记录不存在");
            }
            return Reply.ok(StandInServer.copy(Store.page(ofExam(db, "snaps", a), req.getInt("p", 1), req.getInt("limit", 10))));
        });

        // A penalty (type 1 of a task: id = abid; 2 of a course: id = studyid) or an appeal (type
        // 3: id = apid), with the latest appeal against it.
        mine(s, "/api/Personal/appealinfo", (req, uid) -> {
            int type = req.getInt("type", 0);
            int id = req.getInt("id", 0);
            JSONObject appeal = null;
            if (type == 3) {
                appeal = own(db, "appeals", "apid", id, uid);
                type = appeal == null ? 0 : appeal.getIntValue("atype");
                id = appeal == null ? 0 : appeal.getIntValue("aid");
            }
            JSONObject target = target(db, type, id);
            if (target == null || target.getIntValue("uid") != uid) {
                return Reply.fail(201, "记录不存在");
            }
            JSONObject info = courseOf(db, target.getIntValue("cid"));
            info.putAll((JSONObject) StandInServer.copy(target));
            info.remove("faces");
            JSONObject user = db.find("users", "user_id", uid);
            JSONObject uinfo = new JSONObject(true);
            uinfo.put("uname", user.getString("true_name"));
            uinfo.put("phone", user.getString("phone"));
            JSONObject data = new JSONObject(true);
            data.put("infotype", type);
            data.put("info", info);
            data.put("uinfo", uinfo);
            data.put("appeal", StandInServer.copy(appeal != null ? appeal : appealOf(db, type, id)));
            return Reply.ok(data);
        });

        // Appeals against a penalty (atype 1 of a task, 2 of a course, 3 = the target of appeal aid);
        // one open appeal at a time.
        mine(s, "/api/Personal/appealsave", (req, uid) -> {
            int atype = req.getInt("atype", 0);
            int aid = req.getInt("aid", 0);
            if (atype == 3) {
                JSONObject earlier = own(db, "appeals", "apid", aid, uid);
                atype = earlier == null ? 0 : earlier.getIntValue("atype");
                aid = earlier == null ? 0 : earlier.getIntValue("aid");
            }
            JSONObject target = target(db, atype, aid);
            if (target == null || target.getIntValue("uid") != uid) {
                return Reply.fail(201, "记录不存在");
            }
            if (req.get("adesc", "").trim().isEmpty()) {
                return Reply.fail(201, "请输入申诉内容");
            }
            JSONObject last = appealOf(db, atype, aid);
            if (last != null && "0".equals(last.getString("apstatus"))) {
                return Reply.fail(201, "已提交申诉，请等待审核");
            }
            JSONObject appeal = new JSONObject(true);
            appeal.put("uid", uid);
            appeal.put("cid", target.getIntValue("cid"));
            appeal.put("atype", atype);
            appeal.put("aid", aid);
            appeal.put("apreason", req.get("adesc").trim());
            appeal.put("apstatus", "0");
            appeal.put("apresult", null);
            appeal.put("ctime", now());
            db.insert("appeals", "apid", appeal);
            appeal.put("appeal_code", "SS" + appeal.getString("ctime").replaceAll("\\D", "").substring(0, 8) + appeal.getIntValue("apid"));
            return Reply.ok(null, "申诉提交成功");
        });

        // Withdraws an appeal the teacher hasn't decided yet.
        mine(s, "/api/Personal/appealdel", (req, uid) -> {
            JSONObject appeal = own(db, "appeals", "apid", req.getInt("apid", 0), uid);
            if (appeal == null) {
                return Reply.fail(201, "申诉不存在");
            }
            if (!"0".equals(appeal.getString("apstatus"))) {
                return Reply.fail(201, "申诉已处理，不能撤销");
            }
            db.delete("appeals", a -> a == appeal);
            return Reply.ok(null, "撤销成功");
        });
    }

    /** Registers a path that answers only a logged-in user, handing the operation the user's id. */
    private static void mine(StandInServer s, String path, BiFunction<Req, Integer, Reply> op) {
        s.route(path, req -> {
            JSONObject user = req.user();
            return user == null ? Reply.fail(201, "请先登录") : op.apply(req, user.getIntValue("user_id"));
        });
    }

    private static JSONObject list(String key, JSONArray rows, int count) {
        JSONObject data = new JSONObject(true);
        data.put("count", count);
        data.put(key, rows);
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JSONObject> newest(List<JSONObject> rows, String key) {
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString(key)).reversed());
        return rows;
    }

    private static JSONObject own(Store db, String table, String key, int id, int uid) {
        JSONObject row = db.find(table, key, id);
        return row == null || row.getIntValue("uid") != uid ? null : row;
    }

    private static JSONObject study(Store db, int uid, int cid) {
        List<JSONObject> rows = db.where("studies", st -> st.getIntValue("uid") == uid && st.getIntValue("cid") == cid
                && "join".equals(st.getString("kind")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean joined(Store db, int uid, int cid) {
        return study(db, uid, cid) != null;
    }

    private static JSONObject signed(Store db, int chrid, int uid) {
        List<JSONObject> rows = db.where("signin_records", r -> r.getIntValue("chrid") == chrid && r.getIntValue("uid") == uid);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject myRate(Store db, int uid, int cid) {
        List<JSONObject> rows = db.where("rates", r -> r.getIntValue("uid") == uid && r.getIntValue("cid") == cid);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The course a class (cid) belongs to: course_id where the course row names one, else the cid. */
    private static int courseId(JSONObject course) {
        return course == null ? 0 : course.containsKey("course_id") ? course.getIntValue("course_id") : course.getIntValue("cid");
    }

    /** The name of a task of a course's tree, or "" (a complaint or feedback about no task). */
    private static String taskName(Store db, int taskId) {
        JSONObject task = db.find("tasks", "task_id", taskId);
        return task == null ? "" : task.getString("task_name");
    }

    /** The course (cid) a task of the tree belongs to, or 0. */
    private static int taskCourse(Store db, int taskId) {
        JSONObject task = db.find("tasks", "task_id", taskId);
        return task == null ? 0 : task.getIntValue("cid");
    }

    /** Sets a complaint's type, reason and pictures from the request; the refusal, or null. */
    private static String fillComplaint(Store db, JSONObject complaint, Req req) {
        if (db.find("complaint_types", "cdata_id", req.getInt("typeid", 0)) == null) {
            return "请先选择一个投诉类型";
        }
        if (req.get("reason", "").trim().isEmpty()) {
            return "请输入投诉内容";
        }
        complaint.put("recom_typeid", req.getInt("typeid", 0));
        complaint.put("reason", req.get("reason").trim());
        for (int i = 1; i <= 3; i++) {
            complaint.put("pic" + i, req.get("pic" + i, ""));
        }
        return null;
    }

    private static JSONObject complaint(Store db, JSONObject c) {
        JSONObject row = (JSONObject) StandInServer.copy(c);
        JSONObject course = db.find("courses", "cid", c.getIntValue("cid"));
        row.put("course_name", course == null ? "" : course.getString("name"));
        row.put("term_num", course == null ? 0 : course.getIntValue("term_num"));
        row.put("typename", db.find("complaint_types", "cdata_id", c.getIntValue("recom_typeid")).getString("cdata_name"));
        return row;
    }

    /** The course fields every abnormal-record list carries. */
    private static JSONObject courseOf(Store db, int cid) {
        JSONObject course = db.find("courses", "cid", cid);
        JSONObject row = new JSONObject(true);
        row.put("cid", cid);
        row.put("coursename", course == null ? "" : course.getString("name"));
        row.put("termnum", course == null ? 0 : course.getIntValue("term_num"));
        row.put("openmodel", course == null ? 0 : course.getIntValue("type"));
        return row;
    }

    /** What an appeal is against: atype 1 an abnormal record (abid), 2 a disabled course (its study row). */
    private static JSONObject target(Store db, int atype, int aid) {
        return atype == 1 ? db.find("abnormals", "abid", aid) : atype == 2 ? db.find("studies", "study_id", aid) : null;
    }

    /** The page switches (cuts) or snapshots (snaps) recorded during the exam of an abnormal record, oldest first. */
    private static List<JSONObject> ofExam(Store db, String table, JSONObject abnormal) {
        List<JSONObject> rows = db.where(table, x -> x.getIntValue("uid") == abnormal.getIntValue("uid")
                && x.getIntValue("eid") != 0 && x.getIntValue("eid") == abnormal.getIntValue("eid"));
        rows.sort(Comparator.comparing((JSONObject x) -> x.getString("create_time")));
        return rows;
    }

    /** The latest appeal against a penalty, or null. */
    private static JSONObject appealOf(Store db, int atype, int aid) {
        List<JSONObject> rows = newest(db.where("appeals", a -> a.getIntValue("atype") == atype && a.getIntValue("aid") == aid), "ctime");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** What the user did of a part of the grade, and what there is to do: {done, all} (offline grades aren't kept here). */
    private static int[] done(Store db, String part, int uid, int cid, JSONObject rules, JSONObject study) {
        switch (part) {
            case "sign":
                int signs = 0;
                for (JSONObject x : db.where("signins", x -> x.getIntValue("cid") == cid)) {
                    signs += signed(db, x.getIntValue("chrid"), uid) == null ? 0 : 1;
                }
                return new int[]{signs, rules.getIntValue("signfull_num")};
            case "discuss":
                return new int[]{db.where("replies", r -> r.getIntValue("uid") == uid && r.getIntValue("cid") == cid).size(),
                        rules.getIntValue("discussfull_num")};
            case "grade":
                return new int[]{0, 0};
            default:
                // a part of the course's tree: lessons read to the end, or exams handed in
                String types = part.equals("doc") ? ",rich,pdf," : part.equals("practice") ? ",practise," : "," + part + ",";
                int all = 0;
                int done = 0;
                for (JSONObject t : db.where("tasks", t -> t.getIntValue("cid") == cid && types.contains("," + t.getString("task_type") + ","))) {
                    all++;
                    done += (part.equals("video") || part.equals("doc")
                            ? db.where("studyrecords", r -> r.getIntValue("uid") == uid && r.getIntValue("task_id") == t.getIntValue("task_id")
                            && r.getIntValue("lr_status") == 1)
                            : db.where("sheets", x -> x.getIntValue("uid") == uid && x.getIntValue("eid") == t.getIntValue("about_id")
                            && x.getIntValue("status") >= 2)).isEmpty() ? 0 : 1;
                }
                return new int[]{done, all};
        }
    }
}

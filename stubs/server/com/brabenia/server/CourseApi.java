// Part of the stand-in for the app's server (see StandInServer): a course's page and studying it:
// the course's detail, its chapter/task tree with the lessons' media, enrolment (book, join, quit),
// the rules read before joining, favourites, browse records, share links, textbooks, the class
// group, handouts, and the study records a lesson writes as it is played or read.
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class CourseApi {

    /** A course's state as the course pages name it (cstatus), by openstatus: 2 running, 1 not started, 3 ended. */
    private static final int[] CSTATUS = {0, 1, 0, 2};

    static void register(StandInServer s) {
        Store db = s.store;

        // position "desc": the course page (KechengInfoModel); "inclass" and "directory": studying
        // it (XuexiInfoModel), which only a learner who joined may open.
        s.route("/api/study/getcourseinfo", req -> {
            JSONObject c = db.find("courses", "cid", req.getInt("cid", 0));
            if (c == null) {
                return Reply.fail(201, "课程不存在");
            }
            JSONObject user = req.user();
            JSONObject st = study(db, user, c);
            if ("desc".equals(req.get("position"))) {
                return Reply.ok(desc(db, c, user, st));
            }
            if (st == null || !"join".equals(st.getString("kind"))) {
                return Reply.fail(201, "您还没有加入该课程");
            }
            if (st.getIntValue("disable_status") == 1) {
                return Reply.fail(201, "您在本课程的学习存在异常，已被禁止学习");
            }
            return Reply.ok(inclass(db, c, user));
        });

        s.route("/api/study/getreading", req -> {
            JSONObject c = db.find("courses", "cid", req.getInt("cid", 0));
            if (c == null) {
                return Reply.fail(201, "课程不存在");
            }
            if (c.getIntValue("type") == 2) {
                return Reply.fail(201, "spoc课程不可自主操作");
            }
            JSONObject data = new JSONObject(true);
            JSONObject cinfo = new JSONObject(true);
            cinfo.put("stime", c.getString("stime"));
            cinfo.put("etime", c.getString("etime"));
            data.put("cinfo", cinfo);
            data.put("rule", rule(db, c));
            JSONArray einfo = new JSONArray();
            for (JSONObject t : db.where("tasks", t -> t.getIntValue("cid") == c.getIntValue("cid")
                    && "exam".equals(t.getString("task_type")))) {
                JSONObject e = new JSONObject(true);
                e.put("taskname", t.getString("task_name"));
                e.put("taskstime", t.getString("start_time"));
                e.put("tasketime", t.getString("end_time"));
                einfo.add(e);
            }
            data.put("einfo", einfo);
            return Reply.ok(data);
        });

        // code "join" a running course, "book" one not started yet, "quit" either.
        s.route("/api/study/handleStudyInfo", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONObject c = db.find("courses", "cid", req.getInt("cid", 0));
            String code = req.get("code", "");
            if (c == null || !code.matches("join|book|quit")) {
                return Reply.fail(201, "丢失重要参数");
            }
            if (user.getIntValue("isenable") == 0) {
                return Reply.fail(10000, "账号未激活");
            }
            if (c.getIntValue("type") == 2) {
                return Reply.fail(201, "spoc课程不可自主操作");
            }
            JSONObject st = study(db, user, c);
            if ("quit".equals(code)) {
                if (st == null) {
                    return Reply.fail(204, "您没有加入或预约该课程");
                }
                db.delete("studies", r -> r == st);
                return Reply.ok(null, "join".equals(st.getString("kind")) ? "已退出课程" : "已取消预约");
            }
            if (st != null) {
                return Reply.fail(204, "join".equals(st.getString("kind")) ? "您已加入该课程" : "您已预约该课程");
            }
            int open = c.getIntValue("openstatus");
            if ("join".equals(code) ? open != 2 : open != 1) {
                return Reply.fail(204, open == 3 ? "课程已结课" : "join".equals(code) ? "课程尚未开课，请先预约" : "课程已开课，请直接加入");
            }
            enrol(db, user, c, code);
            return Reply.ok(null, "join".equals(code) ? "加入课程成功" : "预约成功");
        });

        // Toggles the favourite; the favourites screen removes several at once, their cids comma-joined.
        s.route("/api/study/collectcourse", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int uid = user.getIntValue("user_id");
            String msg = "";
            for (String cid : req.get("cid", "").split(",")) {
                JSONObject c = db.find("courses", "cid", cid.trim());
                if (c == null) {
                    return Reply.fail(201, "课程不存在");
                }
                if (db.delete("collects", r -> r.getIntValue("uid") == uid && r.getIntValue("cid") == c.getIntValue("cid"))) {
                    msg = "已取消收藏";
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("uid", uid);
                row.put("cid", c.getIntValue("cid"));
                row.put("time", now());
                db.insert("collects", "id", row);
                msg = "收藏成功";
            }
            return Reply.ok(null, msg);
        });

        // A look at a course's page: the user's browse record of it moves to now.
        s.route("/api/study/scancourse", req -> {
            JSONObject user = req.user();
            int cid = req.getInt("cid", 0);
            if (user == null || db.find("courses", "cid", cid) == null) {
                return Reply.fail(201, "丢失重要参数");
            }
            int uid = user.getIntValue("user_id");
            db.delete("browses", b -> b.getIntValue("uid") == uid && b.getIntValue("cid") == cid);
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("cid", cid);
            row.put("time", now());
            db.insert("browses", "id", row);
            return Reply.ok(null);
        });

        s.route("/api/Pmethod/getsc_url", req -> {
            JSONObject c = db.find("courses", "cid", req.getInt("cid", 0));
            return c == null ? Reply.fail(201, "课程不存在") : Reply.ok(s.base + "/share/course.html?cid=" + c.getIntValue("cid"));
        });

        s.route("/api/study/getCourseMaterials", req -> {
            int cid = req.getInt("cid", 0);
            return Reply.ok(StandInServer.copy(db.where("materials", m -> m.getIntValue("course_id") == cid)));
        });

        // The user's class group in the course and its members.
        s.route("/api/study/getgroupinfo", req -> {
            JSONObject user = req.user();
            JSONObject g = user == null ? null : group(db, req.getInt("cid", 0), user.getIntValue("user_id"));
            if (g == null) {
                return Reply.fail(201, "您还没有加入班级小组");
            }
            JSONObject ginfo = new JSONObject(true);
            ginfo.put("gname", g.getString("gname"));
            ginfo.put("ctime", g.getString("ctime"));
            ginfo.put("snum", g.getJSONArray("members").size());
            JSONArray info = new JSONArray();
            for (Object uid : Store.page(g.getJSONArray("members"), req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject u = db.find("users", "user_id", uid);
                JSONObject row = new JSONObject(true);
                row.put("uname", u.getString("true_name"));
                row.put("uname1", u.getString("user_name"));
                row.put("userhead", u.getString("uthumbpic"));
                row.put("ctime", g.getString("ctime"));
                row.put("finalgrade", "");
                info.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("ginfo", ginfo);
            data.put("info", info);
            return Reply.ok(data);
        });

        s.route("/api/study/appxUrlForStudent", req -> {
            int appendix = req.getInt("appendix", 0);
            List<JSONObject> found = db.where("handouts", h -> h.getIntValue("appendix") == appendix
                    && h.getIntValue("cid") == req.getInt("cid", 0));
            return found.isEmpty() ? Reply.fail(201, "本任务没有讲义") : Reply.ok(StandInServer.copy(found.get(0)));
        });

        // A lesson studied: its record (furthest position, time spent, finished) and the course's
        // progress. Refused when the course is barred to the user, when a task with an idle check
        // comes without the check's token, and (300) when more time is claimed than has passed.
        s.route("/api/study/studyrecording", req -> {
            JSONObject user = req.user();
            JSONObject task = db.find("tasks", "task_id", req.getInt("taskid", 0));
            if (user == null || task == null || task.getIntValue("is_part") != 1) {
                return Reply.fail(201, "任务无效");
            }
            int uid = user.getIntValue("user_id");
            int cid = task.getIntValue("cid");
            JSONObject st = study(db, user, db.find("courses", "cid", cid));
            if (st == null || !"join".equals(st.getString("kind"))) {
                return Reply.fail(201, "您还没有加入该课程");
            }
            if (st.getIntValue("disable_status") == 1) {
                return Reply.fail(201, "您在本课程的学习存在异常，已被禁止学习");
            }
            String taskid = task.getString("task_id");
            if (("|" + rules(db, cid).getString("studyrandom") + "|").contains("|" + taskid + "|")
                    && !md5("taskids" + taskid).equals(req.get("ratask"))) {
                return Reply.fail(201, "请先完成学习验证");
            }
            int timer = req.getInt("timer", 0);
            long start = time(req.get("starttime"));
            if (start > 0 && timer * 1000L > System.currentTimeMillis() - start + 10000) {
                return Reply.fail(300, "学习时长异常");
            }
            List<JSONObject> found = db.where("studyrecords", r -> r.getIntValue("uid") == uid && r.getIntValue("task_id") == task.getIntValue("task_id"));
            JSONObject rec = found.isEmpty() ? new JSONObject(true) : found.get(0);
            if (found.isEmpty()) {
                rec.put("uid", uid);
                rec.put("cid", cid);
                rec.put("task_id", task.getIntValue("task_id"));
                rec.put("is_checked", 0);
                db.insert("studyrecords", "id", rec);
            }
            rec.put("lr_status", Math.max(rec.getIntValue("lr_status"), req.getInt("isover", 0) == 1 ? 1 : 0));
            rec.put("view_length", Math.max(rec.getIntValue("view_length"), req.getInt("position", 0)));
            rec.put("cumulative", rec.getIntValue("cumulative") + timer);
            rec.put("start_time", req.get("starttime", now()));
            rec.put("lr_lasttime", now());
            int all = db.where("tasks", t -> t.getIntValue("cid") == cid && t.getIntValue("is_part") == 1).size();
            int done = db.where("studyrecords", r -> r.getIntValue("uid") == uid && r.getIntValue("cid") == cid
                    && r.getIntValue("lr_status") == 1).size();
            st.put("progress", done * 100 / Math.max(1, all));
            st.put("studytime", st.getLongValue("studytime") + timer);
            st.put("laststudy", now());
            return Reply.ok(records(db, uid, cid), "学习记录已保存");
        });

        // Study past the course's longest study time without a rest, noted when the user takes the rest.
        s.route("/api/study/oversteplog", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONObject row = new JSONObject(true);
            row.put("uid", user.getIntValue("user_id"));
            row.put("cid", req.getInt("cid", 0));
            row.put("timer", req.getInt("timer", 0));
            row.put("taskids", req.get("taskids", ""));
            row.put("time", now());
            db.insert("oversteps", "id", row);
            return Reply.ok(null);
        });
    }

    /** The user's new study row of the course (kind join or book); the course counts one more student. */
    static JSONObject enrol(Store db, JSONObject user, JSONObject c, String kind) {
        JSONObject row = new JSONObject(true);
        row.put("uid", user.getIntValue("user_id"));
        row.put("cid", c.getIntValue("cid"));
        row.put("kind", kind);
        row.put("progress", 0);
        row.put("studytime", 0);
        row.put("laststudy", "");
        row.put("is_top", 0);
        db.insert("studies", "study_id", row);
        c.put("studynum", c.getIntValue("studynum") + 1);
        return row;
    }

    /** The user's enrolment (joined or booked) in the course, or null. */
    static JSONObject study(Store db, JSONObject user, JSONObject c) {
        if (user == null) {
            return null;
        }
        List<JSONObject> rows = db.where("studies", st -> st.getIntValue("uid") == user.getIntValue("user_id")
                && st.getIntValue("cid") == c.getIntValue("cid"));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The course page: header, description, teachers, outline, rating, the user's state in it. */
    private static JSONObject desc(Store db, JSONObject c, JSONObject user, JSONObject st) {
        int cid = c.getIntValue("cid");
        JSONObject info = new JSONObject(true);
        info.put("cbatch_id", cid);
        info.put("course_id", cid);
        info.put("course_name", c.getString("name"));
        info.put("course_coverurl", c.getString("cover"));
        info.put("course_desc", c.getString("desc") == null ? "" : c.getString("desc"));
        info.put("purpose", c.getString("purpose") == null ? "" : c.getString("purpose"));
        info.put("before_study", c.getString("before_study") == null ? "" : c.getString("before_study"));
        info.put("is_quality", c.getIntValue("quality"));
        info.put("open_model", c.getIntValue("type"));
        info.put("is_corecourse", 0);
        info.put("is_closeeval", 0);
        JSONObject cbatch = new JSONObject(true);
        cbatch.put("is_credit", c.getIntValue("credit"));
        cbatch.put("cbatchinfo", info);
        JSONArray clist = new JSONArray();
        for (JSONObject other : db.where("courses", o -> o.getString("name").equals(c.getString("name")))) {
            JSONObject term = new JSONObject(true);
            term.put("course_id", other.getIntValue("cid"));
            term.put("term_num", other.getIntValue("term_num"));
            clist.add(term);
        }
        cbatch.put("clist", clist);
        cbatch.put("faq", c.get("faq") == null ? new JSONArray() : StandInServer.copy(c.get("faq")));
        cbatch.put("complate", new JSONArray());
        cbatch.put("batchrate", rate(db, cid));
        JSONObject course = new JSONObject(true);
        course.put("cbatchid", cid);
        course.put("cinfo", cinfo(db, c));
        course.put("courserate", rate(db, cid));
        course.put("studynum", c.getIntValue("studynum"));
        JSONArray team = new JSONArray();
        JSONObject t = db.find("teachers", "uid", c.getIntValue("tid"));
        if (t != null) {
            JSONObject row = new JSONObject(true);
            row.put("user_id", t.getIntValue("uid"));
            row.put("true_name", t.getString("name"));
            row.put("org_name", org(db, t.getIntValue("oid")));
            row.put("user_thumbhead", t.getString("thumb"));
            row.put("teacher_type", 1);
            team.add(row);
        }
        course.put("courseteam", team);
        course.put("notice", new JSONArray());
        course.put("part", tree(db, cid, 0));
        JSONObject data = new JSONObject(true);
        data.put("cbatch", cbatch);
        data.put("course", course);
        data.put("statename", statename(c, st));
        data.put("collect", user != null && !db.where("collects", r -> r.getIntValue("uid") == user.getIntValue("user_id")
                && r.getIntValue("cid") == cid).isEmpty());
        data.put("study", st != null && "join".equals(st.getString("kind")) ? 1 : 0);
        return data;
    }

    /** What the course page's action button offers the user (code and name). */
    private static JSONObject statename(JSONObject c, JSONObject st) {
        int open = c.getIntValue("openstatus");
        String code;
        String name;
        if (st != null && "book".equals(st.getString("kind"))) {
            code = "quit";
            name = "取消预约";
        } else if (st != null) {
            code = open == 2 ? "continue" : open == 3 ? "inclass" : "0";
            name = open == 2 ? "继续学习" : open == 3 ? "进入课堂" : "等待开课";
        } else {
            code = open == 2 ? "join" : open == 1 ? "book" : "0";
            name = open == 2 ? "加入课程" : open == 1 ? "预约课程" : "已结课";
        }
        JSONObject row = new JSONObject(true);
        row.put("code", code);
        row.put("name", name);
        return row;
    }

    /** Studying the course: its outline and lessons' media, the user's records, rules and group. */
    private static JSONObject inclass(Store db, JSONObject c, JSONObject user) {
        int cid = c.getIntValue("cid");
        int uid = user.getIntValue("user_id");
        JSONObject cbatch = new JSONObject(true);
        cbatch.put("cbatch_id", cid);
        cbatch.put("course_id", cid);
        cbatch.put("course_name", c.getString("name"));
        cbatch.put("course_coverurl", c.getString("cover"));
        cbatch.put("course_desc", c.getString("desc") == null ? "" : c.getString("desc"));
        cbatch.put("open_model", c.getIntValue("type"));
        JSONObject rules = rules(db, cid);
        JSONObject ptmap = new JSONObject(true);
        for (JSONObject t : db.where("tasks", t -> t.getIntValue("cid") == cid)) {
            JSONObject cw = db.find("courseware", "task_id", t.getIntValue("task_id"));
            if (cw != null) {
                JSONObject row = (JSONObject) StandInServer.copy(cw);
                row.putIfAbsent("morevideo", new JSONArray());
                row.put("videodot", new JSONArray());
                ptmap.put(t.getString("task_id"), row);
            }
        }
        List<JSONObject> mine = db.where("studyrecords", r -> r.getIntValue("uid") == uid && r.getIntValue("cid") == cid);
        mine.sort((a, b) -> a.getString("lr_lasttime").compareTo(b.getString("lr_lasttime")));
        JSONObject maxlearn = new JSONObject(true);
        maxlearn.put("maxlearn_time", rules.getIntValue("maxlearn_time"));
        maxlearn.put("remindinterval", rules.getIntValue("remindinterval"));
        JSONArray maxlearnrule = new JSONArray();
        maxlearnrule.add(maxlearn);
        JSONObject group = group(db, cid, uid);
        JSONObject data = new JSONObject(true);
        data.put("cbatch", cbatch);
        data.put("cinfo", cinfo(db, c));
        data.put("groupid", group == null ? 0 : group.getIntValue("gid"));
        data.put("lasttask", mine.isEmpty() ? 0 : mine.get(mine.size() - 1).getIntValue("task_id"));
        data.put("nowtime", now());
        data.put("outexpire", 0);
        data.put("rule", rule(db, c));
        data.put("study", true);
        data.put("maxlearnrule", maxlearnrule);
        data.put("ptmap", ptmap);
        data.put("part", tree(db, cid, 0));
        JSONArray record = new JSONArray();
        record.add(records(db, uid, cid));
        data.put("record", record);
        data.put("studynum", c.getIntValue("studynum"));
        data.put("studyrandom", rules.getString("studyrandom") == null ? "" : rules.getString("studyrandom"));
        return data;
    }

    /** The nodes under parent (0: the chapters), each with its children; every list present, as the app walks them all. */
    private static JSONArray tree(Store db, int cid, int parent) {
        List<JSONObject> rows = db.where("tasks", t -> t.getIntValue("cid") == cid && t.getIntValue("parent_id") == parent);
        rows.sort((a, b) -> a.getIntValue("task_sort") - b.getIntValue("task_sort"));
        JSONArray nodes = new JSONArray();
        for (JSONObject t : rows) {
            JSONObject node = (JSONObject) StandInServer.copy(t);
            node.remove("cid");
            node.put("course_id", cid);
            node.put("part_id", t.getIntValue("task_id"));
            node.putIfAbsent("classarea", "");
            node.putIfAbsent("start_time", "");
            node.putIfAbsent("end_time", "");
            node.putIfAbsent("resetime", "");
            node.put("lr_status", -1);
            JSONObject otherset = new JSONObject(true);
            otherset.put("videoallowdrag", "0");
            otherset.put("videoallowspeed", "0");
            node.putIfAbsent("otherset", otherset);
            JSONObject topic = "discuss".equals(t.getString("task_type")) ? db.find("topics", "dfid", t.getIntValue("about_id")) : null;
            node.put("df_title", topic == null ? t.getString("task_name") : topic.getString("df_title"));
            node.put("df_cont", topic == null ? "" : topic.getString("cont"));
            node.put("children", tree(db, cid, t.getIntValue("task_id")));
            node.put("leaf", new JSONArray());
            nodes.add(node);
        }
        return nodes;
    }

    /** The user's records in the course by task id, as the player reads them. */
    static JSONObject records(Store db, int uid, int cid) {
        JSONObject map = new JSONObject(true);
        for (JSONObject r : db.where("studyrecords", r -> r.getIntValue("uid") == uid && r.getIntValue("cid") == cid)) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"task_id", "lr_status", "view_length", "cumulative", "is_checked", "start_time", "lr_lasttime"}) {
                row.put(key, r.get(key));
            }
            map.put(r.getString("task_id"), row);
        }
        return map;
    }

    private static JSONObject cinfo(Store db, JSONObject c) {
        JSONObject t = db.find("teachers", "uid", c.getIntValue("tid"));
        JSONObject cinfo = new JSONObject(true);
        cinfo.put("course_id", c.getIntValue("cid"));
        cinfo.put("cbatch_id", c.getIntValue("cid"));
        cinfo.put("org_id", c.getIntValue("oid"));
        cinfo.put("org_name", org(db, c.getIntValue("oid")));
        cinfo.put("user_id", c.getIntValue("tid"));
        cinfo.put("true_name", t == null ? "" : t.getString("name"));
        cinfo.put("user_thumbhead", t == null ? "" : t.getString("thumb"));
        cinfo.put("cstatus", CSTATUS[c.getIntValue("openstatus")]);
        cinfo.put("term_num", c.getIntValue("term_num"));
        cinfo.put("start_time", c.getString("stime"));
        cinfo.put("end_time", c.getString("etime"));
        cinfo.put("course_credit", c.getIntValue("credit"));
        cinfo.put("study_num", c.getIntValue("studynum"));
        cinfo.put("cw_fileurl", c.getString("preview") == null ? "" : c.getString("preview"));
        cinfo.put("is_updated", c.getIntValue("is_updated"));
        return cinfo;
    }

    /**
     * The course's grading rules (area13's "course_rules": weights, passing lines) with crule_complete
     * of its study rules, as the pre-join dialog and the player read them.
     */
    private static JSONObject rule(Store db, JSONObject c) {
        JSONObject weights = db.find("course_rules", "cid", c.getIntValue("cid"));
        JSONObject rule = weights == null ? new JSONObject(true) : (JSONObject) StandInServer.copy(weights);
        rule.remove("cid");
        rule.put("crule_complete", rules(db, c.getIntValue("cid")).getIntValue("crule_complete"));
        rule.put("group", new JSONArray());
        return rule;
    }

    /** How the course is studied ("study_rules"): the longest study without a rest, and the tasks with an idle check. */
    static JSONObject rules(Store db, int cid) {
        JSONObject rules = db.find("study_rules", "cid", cid);
        if (rules == null) {
            rules = new JSONObject(true);
            rules.put("maxlearn_time", -1);
            rules.put("studyrandom", "");
        }
        return rules;
    }

    /** The average level and number of the course's shown reviews (area13's "rates"). */
    private static JSONObject rate(Store db, int cid) {
        List<JSONObject> rates = db.where("rates", r -> r.getIntValue("cid") == cid && r.getIntValue("is_hidden") == 0);
        double sum = 0;
        for (JSONObject r : rates) {
            sum += r.getDoubleValue("level");
        }
        JSONObject rate = new JSONObject(true);
        rate.put("avg", String.valueOf(rates.isEmpty() ? 0 : Math.round(sum * 10 / rates.size()) / 10.0));
        rate.put("count", rates.size());
        return rate;
    }

    /** The user's class group in the course, or null. */
    static JSONObject group(Store db, int cid, int uid) {
        List<JSONObject> groups = db.where("groups", g -> g.getIntValue("cid") == cid && g.getJSONArray("members").contains(uid));
        return groups.isEmpty() ? null : groups.get(0);
    }

    private static String org(Store db, int oid) {
        JSONObject o = db.find("schools", "oid", oid);
        return o == null ? "" : o.getString("name");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

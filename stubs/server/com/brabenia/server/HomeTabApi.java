// Part of the stand-in for the app's server (see StandInServer): what the Home tab opens beyond its
// feed: course search, schools and their courses and teachers, teachers' pages, joining a class by
// its invite code, and posts to an activity's discussion.
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;

import java.util.Comparator;
import java.util.List;

class HomeTabApi {

    static void register(StandInServer s) {
        Store db = s.store;

        // Courses whose name holds the text, optionally of one state (status = openstatus); sort 1
        // puts the most followed first.
        s.route("/api/index/searchlist", req -> {
            String txt = req.get("txt", "");
            int status = req.getInt("status", 0);
            List<JSONObject> courses = db.where("courses", c -> c.getString("name").toLowerCase().contains(txt.toLowerCase())
                    && (status == 0 || c.getIntValue("openstatus") == status));
            if (req.getInt("sort", 0) == 1) {
                courses.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("studynum")).reversed());
            }
            JSONArray list = HomeApi.cards(db, Store.page(courses, req.getInt("p", 1), req.getInt("limit", 10)), "name", "nums");
            for (Object o : list) {
                ((JSONObject) o).put("coverurl", ((JSONObject) o).getString("coursecover"));
            }
            JSONObject data = new JSONObject(true);
            data.put("count", courses.size());
            data.put("course", list);
            return Reply.ok(data);
        });

        s.route("/api/school/school", req -> {
            String txt = req.get("txt", "");
            JSONArray list = new JSONArray();
            for (JSONObject school : db.where("schools", o -> o.getString("name").contains(txt))) {
                list.add(HomeApi.school(db, school));
            }
            return Reply.ok(list);
        });

        s.route("/api/school/schoolinfo", req -> {
            JSONObject school = db.find("schools", "oid", req.getInt("id", 0));
            if (school == null) {
                return Reply.fail(201, "院校不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("orgdata", HomeApi.school(db, school));
            data.put("course", HomeApi.cards(db, db.where("courses", c -> c.getIntValue("oid") == school.getIntValue("oid")), "name", "nums"));
            return Reply.ok(data);
        });

        s.route("/api/school/schoolteacher", req -> {
            int oid = req.getInt("id", 0);
            JSONArray rows = new JSONArray();
            for (JSONObject t : db.where("teachers", t -> t.getIntValue("oid") == oid)) {
                JSONObject row = new JSONObject(true);
                row.put("uid", t.getIntValue("uid"));
                row.put("username", t.getString("name"));
                row.put("headurl", t.getString("thumb"));
                row.put("orgname", HomeApi.org(db, t));
                rows.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("rows", rows);
            return Reply.ok(data);
        });

        // Teachers whose name or school holds the text.
        s.route("/api/mentor/teachlist", req -> {
            String txt = req.get("txt", "");
            JSONArray list = new JSONArray();
            for (JSONObject t : db.where("teachers", t -> t.getString("name").contains(txt) || HomeApi.org(db, t).contains(txt))) {
                list.add(teacher(db, t));
            }
            return Reply.ok(list);
        });

        s.route("/api/mentor/teachinfo", req -> {
            JSONObject t = db.find("teachers", "uid", req.getInt("id", 0));
            if (t == null) {
                return Reply.fail(201, "教师不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("rows", teacher(db, t));
            data.put("course", HomeApi.cards(db, db.where("courses", c -> c.getIntValue("tid") == t.getIntValue("uid")), "name", "nums"));
            return Reply.ok(data);
        });

        // The class an invite code (typed: txt; scanned: code) names, and where the user stands in
        // its course: joined or not, and in which class.
        s.route("/api/Personal/getcoursebycode", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            if (user.getIntValue("isenable") == 0) {
                return Reply.fail(203, "账号未激活");
            }
            JSONObject group = db.find("groups", "code", req.get("code", req.get("txt", "-")));
            JSONObject c = group == null ? null : db.find("courses", "cid", group.getIntValue("cid"));
            if (c == null) {
                return Reply.fail(201, "邀请码不存在");
            }
            if (c.getIntValue("openstatus") == 3) {
                return Reply.fail(209, "该次课程已结课");
            }
            int uid = user.getIntValue("user_id");
            JSONObject data = new JSONObject(true);
            data.put("cid", c.getIntValue("cid"));
            data.put("cname", c.getString("name"));
            data.put("coursecoverurl", c.getString("cover"));
            data.put("stime", c.getString("stime"));
            data.put("etime", c.getString("etime"));
            data.put("uname", HomeApi.teacher(db, c));
            data.put("oname", HomeApi.org(db, c));
            data.put("gid", group.getIntValue("gid"));
            data.put("gname", group.getString("gname"));
            JSONObject st = CourseApi.study(db, user, c);
            data.put("join_course", st != null && "join".equals(st.getString("kind")) ? 1 : 0);
            JSONObject mine = CourseApi.group(db, c.getIntValue("cid"), uid);
            data.put("join_group_id", mine == null ? 0 : mine.getIntValue("gid"));
            data.put("join_group_name", mine == null ? "" : mine.getString("gname"));
            data.put("join_group_default", mine == null ? 0 : mine.getIntValue("isdefault"));
            return Reply.ok(data);
        });

        // Joins the class (leaving another class of the same course) and, if need be, its course.
        s.route("/api/Personal/joingroup", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONObject group = db.find("groups", "gid", req.getInt("gid", 0));
            if (group == null || !group.getString("code").equals(req.get("code")) || group.getIntValue("cid") != req.getInt("cid", 0)) {
                return Reply.fail(201, "班级不存在");
            }
            int uid = user.getIntValue("user_id");
            int cid = group.getIntValue("cid");
            JSONObject c = db.find("courses", "cid", cid);
            if (c.getIntValue("openstatus") == 3) {
                return Reply.fail(209, "该次课程已结课");
            }
            JSONObject mine = CourseApi.group(db, cid, uid);
            if (mine != null && mine.getIntValue("gid") == group.getIntValue("gid")) {
                return Reply.fail(201, "已在该班级，请勿重复加入");
            }
            if (mine != null) {
                mine.getJSONArray("members").remove(Integer.valueOf(uid));
            }
            group.getJSONArray("members").add(uid);
            JSONObject st = CourseApi.study(db, user, c);
            if (st == null) {
                st = CourseApi.enrol(db, user, c, "join");
            }
            st.put("kind", "join");
            return Reply.ok(null, "加入成功");
        });

        // A post to an activity's discussion (type 1, id 0: a new one).
        s.route("/api/activities/dissave", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            if (db.find("actbanners", "id", req.getInt("act", 0)) == null) {
                return Reply.fail(201, "活动不存在");
            }
            if (req.get("cont", "").isEmpty()) {
                return Reply.fail(201, "内容不能为空");
            }
            JSONObject post = new JSONObject(true);
            post.put("act", req.getInt("act", 0));
            post.put("uid", user.getIntValue("user_id"));
            post.put("cont", req.get("cont"));
            post.put("time", CourseApi.now());
            db.insert("actposts", "id", post);
            return Reply.ok(null, "发布成功");
        });
    }

    private static JSONObject teacher(Store db, JSONObject t) {
        JSONObject row = new JSONObject(true);
        row.put("uid", t.getIntValue("uid"));
        row.put("name", t.getString("name"));
        row.put("oname", HomeApi.org(db, t));
        row.put("resume", t.getString("resume"));
        row.put("thumb", t.getString("thumb"));
        return row;
    }
}

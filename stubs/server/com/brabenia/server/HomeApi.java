// Part of the stand-in for the app's server (see StandInServer): the main screen's paths: the home
// page, the course catalogue and its categories, the user's push notices, and the study dashboard
// (study totals, my courses, recent study, browsing history).
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeApi {

    /** A course's state (openstatus) as the lists show it: 1 not started yet, 2 running, 3 ended. */
    private static final String[] OPENFLAG = {"", "即将开课", "开课中", "已结课"};

    static void register(StandInServer s) {
        Store db = s.store;

        s.route("/api/index/getappindex", req -> {
            JSONObject data = new JSONObject(true);
            data.put("banner", StandInServer.copy(db.table("banners")));
            data.put("appadv", StandInServer.copy(db.table("appadv")));
            List<JSONObject> courses = db.where("courses", c -> true);
            courses.sort(Comparator.comparing((JSONObject c) -> c.getString("stime")).reversed());
            data.put("newexpresscouse", cards(db, Store.page(courses, 1, 4), "cname", "studynum"));
            courses.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("studynum")).reversed());
            data.put("course", cards(db, Store.page(courses, 1, 6), "cname", "studynum"));
            JSONArray cate = new JSONArray();
            for (JSONObject c : db.where("categories", c -> c.getIntValue("parent") == 0)) {
                JSONObject row = new JSONObject(true);
                row.put("caid", c.getIntValue("cdid"));
                row.put("name", c.getString("name"));
                cate.add(row);
            }
            data.put("cate", cate);
            JSONArray orglist = new JSONArray();
            for (JSONObject school : db.where("schools", o -> true)) {
                orglist.add(school(db, school));
            }
            data.put("orglist", orglist);
            List<JSONObject> news = db.where("news", n -> true);
            news.sort(Comparator.comparing((JSONObject n) -> n.getString("ntime")).reversed());
            data.put("news", StandInServer.copy(Store.page(news, 1, 4)));
            data.put("pushlist", pushlist(db, req.user(), 1, 999));
            return Reply.ok(data);
        });

        s.route("/api/activities/actbanner", req -> {
            JSONObject data = new JSONObject(true);
            data.put("banner", StandInServer.copy(db.table("actbanners")));
            return Reply.ok(data);
        });

        s.route("/api/clist/appclistcode", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject top : db.where("categories", c -> c.getIntValue("parent") == 0)) {
                JSONObject row = code(top);
                JSONArray child = new JSONArray();
                for (JSONObject sub : db.where("categories", c -> c.getIntValue("parent") == top.getIntValue("cdid"))) {
                    child.add(code(sub));
                }
                row.put("child", child);
                list.add(row);
            }
            return Reply.ok(list);
        });

        // Courses by top category (cate, or codeid at level 1), sub-category (codeid at level 2),
        // state (status = openstatus), course type and the quality mark; sort 1 puts the most
        // followed first.
        s.route("/api/clist/clistinfo", req -> {
            int cate = req.getInt("cate", 0);
            int codeid = req.getInt("codeid", 0);
            boolean sub = req.getInt("level", 1) == 2;
            int status = req.getInt("status", 0);
            int type = req.getInt("type", 0);
            boolean quality = req.getInt("quality", 0) == 1;
            List<JSONObject> courses = db.where("courses", c -> {
                int top = topCategory(db, c);
                return (cate == 0 || top == cate)
                        && (codeid == 0 || (sub ? c.getIntValue("code") : top) == codeid)
                        && (status == 0 || c.getIntValue("openstatus") == status)
                        && (type == 0 || c.getIntValue("type") == type)
                        && (!quality || c.getIntValue("quality") == 1);
            });
            if (req.getInt("sort", 0) == 1) {
                courses.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("studynum")).reversed());
            }
            JSONObject data = new JSONObject(true);
            data.put("count", courses.size());
            data.put("course", cards(db, Store.page(courses, req.getInt("p", 1), req.getInt("limit", 10)), "name", "nums"));
            return Reply.ok(data);
        });

        s.route("/api/index/uppushcheckstatus", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONObject push = db.find("pushes", "pushid", req.getInt("pushid", 0));
            if (push == null || push.getIntValue("uid") != user.getIntValue("user_id")) {
                return Reply.fail(201, "通知不存在");
            }
            push.put("checked", 1);
            return Reply.ok(null);
        });

        s.route("/api/index/morepushnotice", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONObject data = new JSONObject(true);
            data.put("pushlist", pushlist(db, user, req.getInt("p", 1), req.getInt("limit", 10)));
            return Reply.ok(data);
        });

        s.route("/api/Personal/getuserstudydata", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            List<JSONObject> joined = db.where("studies", st -> st.getIntValue("uid") == user.getIntValue("user_id")
                    && "join".equals(st.getString("kind")));
            long seconds = 0;
            for (JSONObject st : joined) {
                seconds += st.getLongValue("studytime");
            }
            JSONArray info = new JSONArray();
            info.add(total("已学课程", joined.size(), "门"));
            info.add(total("学习时长", Math.round(seconds / 360.0) / 10.0, "小时"));
            JSONObject data = new JSONObject(true);
            data.put("info", info);
            return Reply.ok(data);
        });

        // type 1: recently studied courses, newest first, as a bare array; type 2: the user's
        // courses under a tab (status 1 joined and not ended, 2 running, 3 not started, 4 ended,
        // 5 booked), pinned ones first (the latest pin first), with optional keywords.
        s.route("/api/Personal/getstudycourselist", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int type = req.getInt("type", 0);
            if (type == 3) {
                return OrphanApi.taskCourses(db, user, req);
            }
            if (type != 1 && type != 2) {
                return Reply.fail(201, "丢失重要参数");
            }
            int status = req.getInt("status", 1);
            String keywords = req.get("keywords", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject st : db.where("studies", st -> st.getIntValue("uid") == user.getIntValue("user_id"))) {
                JSONObject c = db.find("courses", "cid", st.getIntValue("cid"));
                if (c == null || !c.getString("name").contains(keywords)) {
                    continue;
                }
                boolean studied = !"".equals(st.getString("laststudy"));
                if (type == 1 ? studied && "join".equals(st.getString("kind")) : inTab(st, c, status)) {
                    rows.add(studyRow(db, st, c));
                }
            }
            Comparator<JSONObject> recent = Comparator.comparing((JSONObject r) -> r.getString("updatetime")).reversed();
            rows.sort(type == 1 ? recent
                    : Comparator.comparingInt((JSONObject r) -> r.getIntValue("is_top")).reversed()
                            .thenComparing(Comparator.comparingLong((JSONObject r) -> r.getLongValue("toptime")).reversed())
                            .thenComparing(recent));
            List<JSONObject> page = Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10));
            if (type == 1) {
                return Reply.ok(page);
            }
            JSONObject data = new JSONObject(true);
            data.put("count", rows.size());
            data.put("info", page);
            return Reply.ok(data);
        });

        // The courses the user looked at, newest first, within the days stime..etime (yyyy-MM-dd)
        // and matching keywords when sent.
        s.route("/api/personal/scancourse_list", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            String from = req.get("stime", "");
            String to = req.get("etime", "");
            String keywords = req.get("keywords", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : db.where("browses", b -> b.getIntValue("uid") == user.getIntValue("user_id"))) {
                String day = b.getString("time").substring(0, 10);
                JSONObject c = db.find("courses", "cid", b.getIntValue("cid"));
                if (c == null || !c.getString("name").contains(keywords)
                        || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                JSONObject row = courseRow(db, c);
                row.put("updatetime", b.getString("time"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("updatetime")).reversed());
            JSONObject data = new JSONObject(true);
            data.put("count", rows.size());
            data.put("info", Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10)));
            return Reply.ok(data);
        });
    }

    /** Whether an enrolment belongs under a tab of the user's course list. */
    private static boolean inTab(JSONObject st, JSONObject c, int status) {
        if (!"join".equals(st.getString("kind"))) {
            return status == 5;
        }
        int open = c.getIntValue("openstatus");
        switch (status) {
            case 1:
                return open != 3;
            case 2:
                return open == 2;
            case 3:
                return open == 1;
            case 4:
                return open == 3;
            default:
                return false;
        }
    }

    private static int topCategory(Store db, JSONObject course) {
        JSONObject code = db.find("categories", "cdid", course.getIntValue("code"));
        return code == null ? 0 : code.getIntValue("parent");
    }

    private static JSONObject code(JSONObject category) {
        JSONObject row = new JSONObject(true);
        row.put("cdid", category.getIntValue("cdid"));
        row.put("name", category.getString("name"));
        return row;
    }

    /** Course cards of the home page and the catalogue; the name and learner-count keys vary by list. */
    static JSONArray cards(Store db, List<JSONObject> courses, String nameKey, String numKey) {
        JSONArray list = new JSONArray();
        for (JSONObject c : courses) {
            JSONObject row = new JSONObject(true);
            row.put("cid", c.getIntValue("cid"));
            row.put(nameKey, c.getString("name"));
            row.put("coursecover", c.getString("cover"));
            row.put("username", teacher(db, c));
            row.put("orgname", org(db, c));
            row.put(numKey, c.getIntValue("studynum"));
            row.put("openstatus", c.getIntValue("openstatus"));
            row.put("openflag", OPENFLAG[c.getIntValue("openstatus")]);
            row.put("cweeks", weeks(c));
            row.put("stime", c.getString("stime"));
            list.add(row);
        }
        return list;
    }

    /** A course as the study lists show it. */
    static JSONObject courseRow(Store db, JSONObject c) {
        JSONObject row = new JSONObject(true);
        row.put("cid", c.getIntValue("cid"));
        row.put("coursename", c.getString("name"));
        row.put("coursecoverurl", c.getString("cover"));
        row.put("openstatus", c.getIntValue("openstatus"));
        row.put("cstatus", OPENFLAG[c.getIntValue("openstatus")]);
        row.put("cweeks", weeks(c));
        row.put("openmodel", c.getIntValue("type"));
        row.put("orgname", org(db, c));
        row.put("truename", teacher(db, c));
        row.put("username", teacher(db, c));
        row.put("stunum", c.getIntValue("studynum"));
        row.put("studynum", c.getIntValue("studynum"));
        row.put("studynums", c.getIntValue("studynum"));
        row.put("termnum", c.getIntValue("term_num"));
        row.put("term_num", c.getIntValue("term_num"));
        row.put("start_time", c.getString("stime"));
        row.put("end_time", c.getString("etime"));
        return row;
    }

    /** A course with the user's enrolment in it: progress, pin and last study time. */
    private static JSONObject studyRow(Store db, JSONObject st, JSONObject c) {
        JSONObject row = courseRow(db, c);
        row.put("study_id", st.getIntValue("study_id"));
        row.put("uid", st.getIntValue("uid"));
        row.put("progress", String.valueOf(st.getIntValue("progress")));
        row.put("isupdated", "".equals(st.getString("laststudy")) ? 0 : 1);
        row.put("is_top", st.getIntValue("is_top"));
        row.put("toptime", st.getLongValue("toptime"));
        row.put("updatetime", st.getString("laststudy"));
        return row;
    }

    static JSONObject school(Store db, JSONObject school) {
        JSONObject row = (JSONObject) StandInServer.copy(school);
        int oid = school.getIntValue("oid");
        row.put("teachernum", db.where("teachers", t -> t.getIntValue("oid") == oid).size());
        row.put("coursenum", db.where("courses", c -> c.getIntValue("oid") == oid).size());
        return row;
    }

    /** The user's unread push notices (exams, sign-ins), newest first. */
    private static JSONObject pushlist(Store db, JSONObject user, int p, int limit) {
        int uid = user == null ? 0 : user.getIntValue("user_id");
        List<JSONObject> unread = db.where("pushes", n -> n.getIntValue("uid") == uid && n.getIntValue("checked") == 0);
        unread.sort(Comparator.comparing((JSONObject n) -> n.getString("start_time")).reversed());
        JSONArray lists = new JSONArray();
        for (JSONObject n : Store.page(unread, p, limit)) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"pushid", "cid", "type", "start_time", "end_time"}) {
                row.put(key, n.get(key));
            }
            JSONObject c = db.find("courses", "cid", n.getIntValue("cid"));
            row.put("course_name", c == null ? "" : c.getString("name"));
            lists.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("count", unread.size());
        data.put("lists", lists);
        return data;
    }

    private static JSONObject total(String title, double num, String unit) {
        JSONObject row = new JSONObject(true);
        row.put("title", title);
        row.put("num", num);
        row.put("unit", unit);
        return row;
    }

    static String teacher(Store db, JSONObject c) {
        JSONObject t = db.find("teachers", "uid", c.getIntValue("tid"));
        return t == null ? "" : t.getString("name");
    }

    static String org(Store db, JSONObject c) {
        JSONObject o = db.find("schools", "oid", c.getIntValue("oid"));
        return o == null ? "" : o.getString("name");
    }

    /** The course's length in teaching weeks. */
    private static String weeks(JSONObject c) {
        return "共" + c.getIntValue("weeks") + "周";
    }
}

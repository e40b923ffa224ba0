// Part of the stand-in for the app's server (see StandInServer): the paths of the screens that
// nothing in the app opens: the user's departments and their task courses (MyTaskActivity), the old
// message centre's lists (MyMessageActivity), cancelling the account after an SMS code
// (ZhuXiaoActivity) and the agreement text (YhxyYszcActivity).
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;
import com.brabenia.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

class OrphanApi {

    static void register(StandInServer s) {
        Store db = s.store;

        s.route("/api/Personal/getuserdept", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONArray list = new JSONArray();
            for (JSONObject dept : depts(db, user)) {
                JSONObject row = new JSONObject(true);
                row.put("deptid", dept.getIntValue("deptid"));
                row.put("deptname", dept.getString("deptname"));
                row.put("planyear", dept.getIntValue("planyear"));
                list.add(row);
            }
            return Reply.ok(list);
        });

        // The old message centre lists area15's "notices": the user's notices (msgstype 1) by
        // category (cata, 0 all), custom notices (msgstype 2) by cataid, and the penalty
        // configuration notices (custom ones of cata 5 platform, 6 org, 7 course; cataid 0 all);
        // type 1 the unread, 2 the read.
        s.route("/api/index/noticetype", req -> Reply.ok(StandInServer.copy(db.table("noticetypes"))));
        s.route("/api/index/customnoticetype", req -> Reply.ok(StandInServer.copy(db.table("customnoticetypes"))));
        s.route("/api/index/notice", req -> notices(db, req, 1, req.getInt("cata", 0), false));
        s.route("/api/index/customnotice", req -> notices(db, req, 2, req.getInt("cataid", 0), false));
        s.route("/api/index/punishnotice", req -> notices(db, req, 2, req.getInt("cataid", 0), true));

        s.route("/api/Personal/usercancellation", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            user.put("cancelstatus", 1);
            return Reply.ok(null, "注销申请已提交");
        });

        s.route("/api/login/notice", req -> {
            JSONObject text = db.find("texts", "code", "notice");
            JSONObject data = new JSONObject(true);
            data.put("cont", text.getString("cont"));
            return Reply.ok(data);
        });
    }

    private static final List<Integer> PUNISH = List.of(5, 6, 7);

    private static Reply notices(Store db, Req req, int msgstype, int cata, boolean punish) {
        JSONObject user = req.user();
        if (user == null) {
            return Reply.fail(201, "请先登录");
        }
        int read = req.getInt("type", 1) == 2 ? 1 : 0;
        List<JSONObject> rows = db.where("notices", n -> n.getIntValue("uid") == user.getIntValue("user_id")
                && n.getIntValue("msgstype") == msgstype && n.getIntValue("isread") == read
                && (cata == 0 ? msgstype == 1 || PUNISH.contains(n.getIntValue("cata")) == punish : n.getIntValue("cata") == cata));
        return Reply.ok(PersonalApi.noticePage(rows, req));
    }

    /** The user's majors (area15's "depts" ids) in a plan year, each with the task courses set for it. */
    private static List<JSONObject> depts(Store db, JSONObject user) {
        return db.where("taskplans", d -> d.getJSONArray("uids").contains(user.getIntValue("user_id")));
    }

    /**
     * getstudycourselist type 3: the task courses of one of the user's departments (dept, planyear),
     * status 2 those still to choose, 1 those the user joined.
     */
    static Reply taskCourses(Store db, JSONObject user, Req req) {
        JSONObject dept = null;
        for (JSONObject d : depts(db, user)) {
            if (d.getIntValue("deptid") == req.getInt("dept", 0) && d.getIntValue("planyear") == req.getInt("planyear", 0)) {
                dept = d;
            }
        }
        if (dept == null) {
            return Reply.fail(201, "丢失重要参数");
        }
        boolean joinedTab = req.getInt("status", 2) == 1;
        List<JSONObject> rows = new ArrayList<>();
        for (int cid : dept.getJSONArray("cids").toJavaList(Integer.class)) {
            JSONObject course = db.find("courses", "cid", cid);
            boolean joined = !db.where("studies", st -> st.getIntValue("uid") == user.getIntValue("user_id")
                    && st.getIntValue("cid") == cid && "join".equals(st.getString("kind"))).isEmpty();
            if (course != null && joined == joinedTab) {
                rows.add(HomeApi.courseRow(db, course));
            }
        }
        if (rows.isEmpty()) {
            return Reply.fail(201, "无任务学习记录");
        }
        JSONObject data = new JSONObject(true);
        data.put("count", rows.size());
        data.put("info", Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10)));
        return Reply.ok(data);
    }
}

// Part of the stand-in for the app's server (see StandInServer): the user's learning lists: pinning
// a course of "my courses" to the top, the month's browsing days, the favourite courses, and the
// wrong-answer collection with its deletion.
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

class MyListsApi {

    static void register(StandInServer s) {
        Store db = s.store;

        // code istop pins the course, quittop unpins it; the latest pin comes first in the lists.
        s.route("/api/study/handleTop", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            String code = req.get("code", "");
            if (!"istop".equals(code) && !"quittop".equals(code)) {
                return Reply.fail(201, "丢失重要参数");
            }
            int cid = req.getInt("cid", 0);
            List<JSONObject> joined = db.where("studies", st -> st.getIntValue("uid") == user.getIntValue("user_id")
                    && st.getIntValue("cid") == cid && "join".equals(st.getString("kind")));
            if (joined.isEmpty()) {
                return Reply.fail(201, "未加入该课程");
            }
            boolean top = "istop".equals(code);
            joined.get(0).put("is_top", top ? 1 : 0);
            joined.get(0).put("toptime", top ? System.currentTimeMillis() : 0);
            return Reply.ok(null, top ? "置顶成功" : "取消置顶成功");
        });

        // The days (yyyy-MM-dd) of the month datemonth (yyyyMM) on which the user looked at a course.
        s.route("/api/personal/scanmonth", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            String month = req.get("datemonth", "").trim();
            if (month.length() != 6) {
                return Reply.fail(201, "丢失重要参数");
            }
            String prefix = month.substring(0, 4) + "-" + month.substring(4) + "-";
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject b : db.where("browses", b -> b.getIntValue("uid") == user.getIntValue("user_id")
                    && b.getString("time").startsWith(prefix))) {
                days.add(b.getString("time").substring(0, 10));
            }
            return Reply.ok(new JSONArray(new java.util.ArrayList<>(days)));
        });

        // The user's favourite courses, the latest first.
        s.route("/api/Personal/mycollection", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            List<JSONObject> rows = db.where("collects", c -> c.getIntValue("uid") == user.getIntValue("user_id"));
            rows.sort(Comparator.comparing((JSONObject c) -> c.getString("time")).reversed());
            JSONArray info = new JSONArray();
            for (JSONObject fav : Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10))) {
                JSONObject c = db.find("courses", "cid", fav.getIntValue("cid"));
                if (c == null) {
                    continue;
                }
                JSONObject course = HomeApi.courseRow(db, c);
                JSONObject row = new JSONObject(true);
                row.put("cid", c.getIntValue("cid"));
                row.put("cname", c.getString("name"));
                row.put("coverurl", c.getString("cover"));
                row.put("cstatus", course.getString("cstatus"));
                row.put("uname", course.getString("truename"));
                row.put("oname", course.getString("orgname"));
                row.put("studynums", c.getIntValue("studynum"));
                info.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("count", rows.size());
            data.put("info", info);
            return Reply.ok(data);
        });

        // The user's wrong answers in a course, of one question type when qtype is sent.
        s.route("/api/Personal/getqelist", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int cid = req.getInt("cid", 0);
            int qtype = req.getInt("qtype", 0);
            List<JSONObject> rows = db.where("qerrors", q -> q.getIntValue("uid") == user.getIntValue("user_id")
                    && q.getIntValue("cid") == cid && (qtype == 0 || q.getIntValue("qtype") == qtype));
            rows.sort(Comparator.comparing((JSONObject q) -> q.getString("time")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject q : rows) {
                JSONObject row = (JSONObject) StandInServer.copy(q);
                row.put("answertime", q.getString("time"));
                list.add(row);
            }
            return Reply.ok(list);
        });

        s.route("/api/Personal/delqerror", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int qeid = req.getInt("qeid", 0);
            if (!db.delete("qerrors", q -> q.getIntValue("qe_id") == qeid && q.getIntValue("uid") == user.getIntValue("user_id"))) {
                return Reply.fail(201, "错题不存在");
            }
            return Reply.ok(null, "删除成功");
        });
    }
}

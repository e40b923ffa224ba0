// Part of the stand-in for the app's server (see StandInServer): a course's discussions (topics by
// area and term, replies and replies to replies, likes, reports, deletion, a user's own topics and
// replies) and lesson notes (mine by task or course, classmates' shared ones, write, share, delete).
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;
import com.brabenia.server.StandInServer.Req;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class DiscussApi {

    static void register(StandInServer s) {
        Store db = s.store;

        s.route("/api/study/getcourseperiod", req -> {
            List<JSONObject> terms = db.where("terms", t -> t.getIntValue("cid") == req.getInt("cid", 0));
            terms.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("term_num")));
            JSONObject data = new JSONObject(true);
            data.put("clist", StandInServer.copy(terms));
            return Reply.ok(data);
        });

        // type 1: the topics of a course (or of one of its terms, termid), by area (module 0 all,
        // 1 teacher Q&A, 2 class, 3 general, 4 the marked ones), task, teacher taking part and
        // keywords, pinned first then newest; type 2: a topic's replies (point = dfid); type 3: the
        // replies to a reply (point = drid).
        s.route("/api/discuss/discussinfo", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int type = req.getInt("type", 1);
            int point = req.getInt("point", 0);
            JSONArray rows = new JSONArray();
            if (type == 1) {
                int cid = req.getInt("termid", 0) != 0 ? req.getInt("termid", 0) : req.getInt("cid", 0);
                int module = req.getInt("module", 0);
                int distask = req.getInt("distask", 0);
                int limitId = req.getInt("limitID", 0);
                boolean teacher = req.getInt("dflabel", 0) == 1;
                String keywords = req.get("keywords", "");
                List<JSONObject> topics = db.where("topics", t -> t.getIntValue("cid") == cid
                        && (module == 0 || (module == 4 ? t.getIntValue("is_essence") == 1 : t.getIntValue("module") == module))
                        && (distask == 0 || t.getIntValue("distask") == distask)
                        && (limitId == 0 || t.getIntValue("dfid") == limitId)
                        && (!teacher || label(db, t) == 2)
                        && (t.getString("df_title").contains(keywords) || t.getString("cont").contains(keywords)));
                topics.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("is_top")).reversed()
                        .thenComparing((JSONObject t) -> t.getString("ctime"), Comparator.reverseOrder()));
                for (JSONObject t : topics) {
                    rows.add(topic(db, t, user));
                }
            } else {
                for (JSONObject r : db.where("replies", r -> type == 2 ? r.getIntValue("dfid") == point && r.getIntValue("parent") == 0
                        : r.getIntValue("parent") == point)) {
                    rows.add(reply(db, r, user));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("count", rows.size());
            data.put("rows", Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10)));
            return Reply.ok(data);
        });

        // type 1: a new topic (title, cont, module, distask); type 2: a reply to topic id; type 3:
        // a reply to reply id.
        s.route("/api/discuss/dissave", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            String cont = req.get("cont", "");
            int type = req.getInt("type", 0);
            if (type == 1) {
                if (req.get("title", "").isEmpty() || cont.isEmpty()) {
                    return Reply.fail(201, "标题和内容不能为空");
                }
                JSONObject t = new JSONObject(true);
                t.put("cid", req.getInt("cid", 0));
                t.put("uid", user.getIntValue("user_id"));
                t.put("identity", 1);
                t.put("module", req.getInt("module", 0));
                t.put("df_cate", 1);
                t.put("distask", req.getInt("distask", 0));
                t.put("df_title", req.get("title"));
                t.put("cont", cont);
                t.put("ctime", now());
                t.put("is_essence", 0);
                t.put("is_top", 0);
                t.put("suffix", 1);
                db.insert("topics", "dfid", t);
                return Reply.ok(null, "发布成功");
            }
            return answer(db, user, type, req.getInt("id", 0), cont);
        });

        // A reply in a class discussion (a discussion task of the course): type 2 to topic dfid,
        // type 3 to the reply whose drid is sent as dfid.
        s.route("/api/discuss/publishDiscussOnClass", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            return answer(db, user, req.getInt("type", 0), req.getInt("dfid", 0), req.get("txt", ""));
        });

        // Like (status 1) or take the like back (status 2) of a topic (type 1) or a reply (type 2).
        s.route("/api/discuss/dispraise", req -> {
            boolean like = req.getInt("status", 0) == 1;
            return mark(db, req, "praises", like, new JSONObject(true), like ? "点赞成功" : "取消点赞成功");
        });

        s.route("/api/discuss/reasonsForReporting", req -> Reply.ok(StandInServer.copy(db.table("reasons"))));

        // Report a topic (type 1) or reply (type 2) for a reason (status 1), or take it back (status 0).
        s.route("/api/discuss/disreport", req -> {
            boolean report = req.getInt("status", 0) != 0;
            if (report && db.find("reasons", "cdata_id", req.getInt("reason", 0)) == null) {
                return Reply.fail(201, "请选择举报内容");
            }
            JSONObject fields = new JSONObject(true);
            fields.put("cid", req.getInt("cid", 0));
            fields.put("reason", req.getInt("reason", 0));
            return mark(db, req, "reports", report, fields, report ? "举报成功" : "已取消举报");
        });

        // The author deletes a topic (type 1, with its replies) or a reply (type 2, with the replies
        // to it); a student may also delete a reply to their own topic or reply.
        s.route("/api/discuss/deldiscuss", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int type = req.getInt("type", 0);
            int id = req.getInt("id", 0);
            JSONObject row = target(db, type, id);
            if (row == null) {
                return Reply.fail(201, "内容不存在");
            }
            int uid = user.getIntValue("user_id");
            boolean own = row.getIntValue("identity") == 1 && row.getIntValue("uid") == uid;
            if (!own && !(type == 2 && answersMe(db, row, uid))) {
                return Reply.fail(201, "您只能删除自己发布的评论");
            }
            if (type == 1) {
                db.delete("topics", t -> t.getIntValue("dfid") == id);
                db.delete("replies", r -> r.getIntValue("dfid") == id);
            } else {
                db.delete("replies", r -> r.getIntValue("drid") == id || r.getIntValue("parent") == id);
            }
            return Reply.ok(null, "删除成功");
        });

        // The user's own part in a course's discussions: distype 1 the topics I started, 2 my
        // replies, 3 others' replies to my topics and replies; newest first.
        s.route("/api/Personal/getdiscusslist", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int uid = user.getIntValue("user_id");
            int cid = req.getInt("cid", 0);
            int distype = req.getInt("distype", 1);
            JSONObject course = db.find("courses", "cid", cid);
            List<JSONObject> rows;
            if (distype == 1) {
                rows = db.where("topics", t -> t.getIntValue("cid") == cid && t.getIntValue("identity") == 1 && t.getIntValue("uid") == uid);
            } else {
                rows = db.where("replies", r -> r.getIntValue("cid") == cid && (distype == 2
                        ? r.getIntValue("identity") == 1 && r.getIntValue("uid") == uid
                        : !(r.getIntValue("identity") == 1 && r.getIntValue("uid") == uid) && answersMe(db, r, uid)));
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("ctime")).reversed());
            JSONArray info = new JSONArray();
            for (JSONObject r : Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10))) {
                info.add(mineRow(db, r, distype, course));
            }
            JSONObject data = new JSONObject(true);
            data.put("count", rows.size());
            data.put("info", info);
            return Reply.ok(data);
        });

        // type 1: the notes of a lesson task (point), the user's own or, with isshare 1, those
        // that classmates shared; type 2: the user's notes in a course (point = cid). Newest first.
        s.route("/api/study/getnotelist", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int uid = user.getIntValue("user_id");
            int point = req.getInt("point", 0);
            boolean shared = req.getInt("isshare", 0) == 1;
            List<JSONObject> notes;
            if (req.getInt("type", 1) == 2) {
                notes = db.where("notes", n -> n.getIntValue("cid") == point && n.getIntValue("uid") == uid);
            } else {
                if (task(db, point) == null) {
                    return Reply.fail(201, "任务无效");
                }
                notes = db.where("notes", n -> n.getIntValue("task_id") == point
                        && (shared ? n.getIntValue("uid") != uid && n.getIntValue("is_share") == 1 : n.getIntValue("uid") == uid));
            }
            notes.sort(Comparator.comparing((JSONObject n) -> n.getString("create_time")).reversed());
            JSONArray rows = new JSONArray();
            for (JSONObject n : Store.page(notes, req.getInt("p", 1), req.getInt("limit", 999))) {
                rows.add(note(db, n));
            }
            JSONObject data = new JSONObject(true);
            data.put("count", notes.size());
            data.put("rows", rows);
            return Reply.ok(data);
        });

        // A new note on a lesson task, or (noteid) the user's note changed.
        s.route("/api/study/writeNote", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            String txt = req.get("txt", "");
            if (txt.replaceAll("<(?!img)[^>]*>", "").trim().isEmpty()) {
                return Reply.fail(201, "笔记内容不能为空");
            }
            JSONObject note;
            if (req.getInt("noteid", 0) != 0) {
                note = own(db, user, req.getInt("noteid", 0));
                if (note == null) {
                    return Reply.fail(201, "笔记不存在");
                }
            } else {
                JSONObject task = task(db, req.getInt("taskid", 0));
                if (task == null) {
                    return Reply.fail(201, "任务无效");
                }
                note = new JSONObject(true);
                note.put("uid", user.getIntValue("user_id"));
                note.put("task_id", task.getIntValue("task_id"));
                note.put("cid", task.getIntValue("cid"));
                note.put("notesuffix", 1);
                note.put("create_time", now());
                db.insert("notes", "note_id", note);
            }
            note.put("note_cont", txt);
            note.put("is_share", req.getInt("is_share", 0) == 1 ? 1 : 0);
            return Reply.ok(null, "保存成功");
        });

        s.route("/api/study/sharenote", req -> {
            JSONObject note = own(db, req.user(), req.getInt("note_id", 0));
            if (note == null) {
                return Reply.fail(201, "笔记不存在");
            }
            note.put("is_share", req.getInt("is_share", 0) == 1 ? 1 : 0);
            return Reply.ok(null);
        });

        s.route("/api/study/delnote", req -> {
            JSONObject note = own(db, req.user(), req.getInt("note_id", 0));
            if (note == null) {
                return Reply.fail(201, "笔记不存在");
            }
            db.delete("notes", n -> n == note);
            return Reply.ok(null, "删除成功");
        });
    }

    /** Sets (with its fields) or takes back the user's like or report of a topic (type 1) or a reply (type 2). */
    private static Reply mark(Store db, Req req, String table, boolean set, JSONObject fields, String msg) {
        JSONObject user = req.user();
        if (user == null) {
            return Reply.fail(201, "请先登录");
        }
        int type = req.getInt("type", 0);
        int id = req.getInt("id", 0);
        int uid = user.getIntValue("user_id");
        if (target(db, type, id) == null) {
            return Reply.fail(201, "内容不存在");
        }
        db.delete(table, m -> mine(m, type, id, uid));
        if (set) {
            fields.put("type", type);
            fields.put("about", id);
            fields.put("uid", uid);
            db.insert(table, "id", fields);
        }
        return Reply.ok(null, msg);
    }

    /** Stores a reply: type 2 to a topic, type 3 to a reply (in the same topic). */
    private static Reply answer(Store db, JSONObject user, int type, int id, String cont) {
        JSONObject to = target(db, type - 1, id);
        if (to == null) {
            return Reply.fail(201, "任务无效");
        }
        if (cont.isEmpty()) {
            return Reply.fail(201, "请输入评论内容");
        }
        JSONObject r = new JSONObject(true);
        r.put("dfid", to.getIntValue("dfid"));
        r.put("parent", type == 3 ? id : 0);
        r.put("cid", to.getIntValue("cid"));
        r.put("uid", user.getIntValue("user_id"));
        r.put("identity", 1);
        r.put("cont", cont);
        r.put("ctime", now());
        r.put("suffix", 1);
        db.insert("replies", "drid", r);
        return Reply.ok(null, "评论成功");
    }

    /** A topic (type 1) or a reply (type 2). */
    private static JSONObject target(Store db, int type, int id) {
        return type == 1 ? db.find("topics", "dfid", id) : type == 2 ? db.find("replies", "drid", id) : null;
    }

    private static boolean mine(JSONObject row, int type, int id, int uid) {
        return row.getIntValue("type") == type && row.getIntValue("about") == id && row.getIntValue("uid") == uid;
    }

    /** 2 when a teacher has answered in the topic (or started it), else 1. */
    private static int label(Store db, JSONObject topic) {
        boolean teacher = topic.getIntValue("identity") == 2 || !db.where("replies",
                r -> r.getIntValue("dfid") == topic.getIntValue("dfid") && r.getIntValue("identity") == 2).isEmpty();
        return teacher ? 2 : 1;
    }

    /** Whether the reply answers a topic or a reply of this student. */
    private static boolean answersMe(Store db, JSONObject reply, int uid) {
        JSONObject to = reply.getIntValue("parent") == 0 ? db.find("topics", "dfid", reply.getIntValue("dfid"))
                : db.find("replies", "drid", reply.getIntValue("parent"));
        return to != null && to.getIntValue("identity") == 1 && to.getIntValue("uid") == uid;
    }

    private static JSONObject topic(Store db, JSONObject t, JSONObject user) {
        JSONObject row = (JSONObject) StandInServer.copy(t);
        author(db, t, row);
        JSONObject task = task(db, t.getIntValue("distask"));
        row.put("taskname", task == null ? "" : task.getString("task_name"));
        row.put("pnums", db.where("praises", p -> p.getIntValue("type") == 1 && p.getIntValue("about") == t.getIntValue("dfid")).size());
        row.put("rnums", db.where("replies", r -> r.getIntValue("dfid") == t.getIntValue("dfid") && r.getIntValue("parent") == 0).size());
        row.put("status", reported(db, 1, t.getIntValue("dfid"), user));
        row.put("df_label", label(db, t));
        return row;
    }

    private static JSONObject reply(Store db, JSONObject r, JSONObject user) {
        JSONObject row = (JSONObject) StandInServer.copy(r);
        author(db, r, row);
        row.put("pnums", db.where("praises", p -> p.getIntValue("type") == 2 && p.getIntValue("about") == r.getIntValue("drid")).size());
        row.put("rnums", db.where("replies", c -> c.getIntValue("parent") == r.getIntValue("drid")).size());
        row.put("status", reported(db, 2, r.getIntValue("drid"), user));
        return row;
    }

    private static int reported(Store db, int type, int id, JSONObject user) {
        return db.where("reports", r -> mine(r, type, id, user.getIntValue("user_id"))).isEmpty() ? 0 : 1;
    }

    /** Who wrote a topic or reply: a student (uname) or a teacher (tname, identity 2). */
    private static void author(Store db, JSONObject row, JSONObject into) {
        if (row.getIntValue("identity") == 2) {
            JSONObject t = db.find("teachers", "uid", row.getIntValue("uid"));
            into.put("uname", "");
            into.put("tname", t == null ? "" : t.getString("name"));
            into.put("thumb", t == null ? "" : t.getString("thumb"));
        } else {
            JSONObject u = db.find("users", "user_id", row.getIntValue("uid"));
            into.put("uname", u == null ? "" : u.getString("true_name"));
            into.put("tname", "");
            into.put("thumb", u == null ? "" : u.getString("uthumbpic"));
        }
    }

    /** A topic (distype 1) or a reply as the user's discussion lists show it. */
    private static JSONObject mineRow(Store db, JSONObject r, int distype, JSONObject course) {
        JSONObject topic = db.find("topics", "dfid", r.getIntValue("dfid"));
        JSONObject row = new JSONObject(true);
        row.put("dfid", r.getIntValue("dfid"));
        row.put("suffix", r.getIntValue("suffix"));
        row.put("createtime", r.getString("ctime"));
        row.put("coursename", course == null ? "" : course.getString("name"));
        row.put("dftitle", topic.getString("df_title"));
        row.put("dfcont", topic.getString("cont"));
        row.put("replynum", db.where("replies", c -> c.getIntValue("dfid") == topic.getIntValue("dfid") && c.getIntValue("parent") == 0).size());
        row.put("praisenum", db.where("praises", p -> p.getIntValue("type") == 1 && p.getIntValue("about") == topic.getIntValue("dfid")).size());
        if (distype != 1) {
            JSONObject parent = r.getIntValue("parent") == 0 ? null : db.find("replies", "drid", r.getIntValue("parent"));
            row.put("drid", r.getIntValue("drid"));
            row.put("replycont", r.getString("cont"));
            row.put("ptitle", parent == null ? topic.getString("df_title") : "");
            row.put("pcont", parent == null ? topic.getString("cont") : parent.getString("cont"));
            JSONObject who = new JSONObject();
            author(db, r, who);
            row.put("username", who.getString("uname"));
            row.put("truename", who.getString("tname"));
            row.put("userthumbhead", who.getString("thumb"));
            try {
                row.put("ctime", (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.getString("ctime")).getTime() / 1000));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return row;
    }

    private static JSONObject note(Store db, JSONObject n) {
        JSONObject row = (JSONObject) StandInServer.copy(n);
        JSONObject task = task(db, n.getIntValue("task_id"));
        JSONObject course = db.find("courses", "cid", n.getIntValue("cid"));
        JSONObject u = db.find("users", "user_id", n.getIntValue("uid"));
        row.put("task_title", task == null ? "" : task.getString("task_name"));
        row.put("title", course == null ? "" : course.getString("name"));
        row.put("is_corecourse", course == null ? 0 : course.getIntValue("is_corecourse"));
        row.put("true_name", u == null ? "" : u.getString("true_name"));
        row.put("user_thumbhead", u == null ? "" : u.getString("uthumbpic"));
        return row;
    }

    /** A lesson task of a course's tree (task_id, task_name, cid), or null. */
    private static JSONObject task(Store db, int id) {
        return db.find("tasks", "task_id", id);
    }

    /** The user's own note, or null. */
    private static JSONObject own(Store db, JSONObject user, int noteId) {
        JSONObject note = db.find("notes", "note_id", noteId);
        return user == null || note == null || note.getIntValue("uid") != user.getIntValue("user_id") ? null : note;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

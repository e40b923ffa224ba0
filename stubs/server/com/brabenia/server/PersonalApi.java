// Part of the stand-in for the app's server (see StandInServer): the Me tab and its settings: the
// profile (fields, school, department and major, avatar), the user's messages, the login log, the
// help centre, push settings and the account's cancellation.
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;
import com.brabenia.server.StandInServer.Req;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PersonalApi {

    static void register(StandInServer s) {
        Store db = s.store;

        s.route("/api/Personal/savemyinfo", req -> {
            JSONObject user = req.user();
            return user == null ? Reply.fail(201, "请先登录") : saveMyInfo(db, req, user);
        });

        s.route("/api/Personal/updatehead", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            if (req.get("headurl", "").isEmpty()) {
                return Reply.fail(201, "请上传头像");
            }
            user.put("upic", req.get("headurl"));
            user.put("uthumbpic", req.get("headurlthumb", req.get("headurl")));
            return Reply.ok(null, "头像修改成功");
        });

        s.route("/api/Personal/getorglist", req -> {
            JSONArray orgs = new JSONArray();
            for (JSONObject school : db.where("schools", o -> o.getString("name").contains(req.get("txt", "")))) {
                JSONObject row = new JSONObject(true);
                row.put("orgid", school.getIntValue("oid"));
                row.put("orgname", school.getString("name"));
                row.put("type", 1);
                orgs.add(row);
            }
            return Reply.ok(orgs);
        });

        s.route("/api/Personal/noticelist", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            int cate = req.getInt("cate", 0);
            int status = req.getInt("status", 0);
            int type = req.getInt("type", 0);
            List<JSONObject> rows = db.where("notices", n -> n.getIntValue("uid") == user.getIntValue("user_id")
                    && (cate == 0 || n.getIntValue("cate") == cate) && (type == 0 || n.getIntValue("type") == type)
                    && (status == 0 || n.getIntValue("isread") == status - 1));
            JSONObject data = noticePage(rows, req);
            data.put("nored_coursenums", db.where("notices", n -> n.getIntValue("uid") == user.getIntValue("user_id")
                    && n.getIntValue("cate") == 1 && n.getIntValue("type") == 1 && n.getIntValue("isread") == 0).size());
            return Reply.ok(data);
        });

        // a notice (msgstype 1) and a notice of the user's own (custom, msgstype 2): view, read, delete
        for (String kind : new String[]{"notice", "customnotice"}) {
            int msgstype = "notice".equals(kind) ? 1 : 2;
            s.route("/api/index/" + kind + "view", req -> {
                JSONObject n = notice(db, req, msgstype);
                return n == null ? Reply.fail(201, "消息不存在") : Reply.ok(StandInServer.copy(n));
            });
            s.route("/api/index/" + kind + "read", req -> {
                JSONObject n = notice(db, req, msgstype);
                if (n == null) {
                    return Reply.fail(201, "消息不存在");
                }
                n.put("isread", 1);
                return Reply.ok(null);
            });
            s.route("/api/index/" + kind + "del", req -> {
                JSONObject n = notice(db, req, msgstype);
                return n != null && db.delete("notices", row -> row == n) ? Reply.ok(null, "删除成功") : Reply.fail(201, "消息不存在");
            });
        }

        s.route("/api/Personal/getloginlogs", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            List<JSONObject> logs = db.where("loginlogs", l -> l.getIntValue("uid") == user.getIntValue("user_id"));
            logs.sort(Comparator.comparingInt((JSONObject l) -> l.getIntValue("id")).reversed());
            return Reply.ok(StandInServer.copy(Store.page(logs, req.getInt("p", 1), req.getInt("limit", 10))));
        });

        s.route("/api/index/appquestions", req -> {
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (JSONObject q : db.where("helps", q -> true)) {
                JSONObject item = new JSONObject(true);
                item.put("question", q.getString("question"));
                item.put("answer", q.getString("answer"));
                groups.computeIfAbsent(q.getString("cdata_name"), k -> new JSONArray()).add(item);
            }
            JSONArray data = new JSONArray();
            groups.forEach((name, items) -> {
                JSONObject group = new JSONObject(true);
                group.put("cdata_name", name);
                group.put("question_list", items);
                data.add(group);
            });
            return Reply.ok(data);
        });

        s.route("/api/index/getPushType", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            String accept = user.getString("pushaccept");
            List<String> accepted = Arrays.asList(accept == null ? new String[0] : accept.split(","));
            JSONArray types = new JSONArray();
            for (JSONObject t : db.where("pushtypes", t -> true)) {
                JSONObject row = (JSONObject) StandInServer.copy(t);
                row.put("selected", accepted.contains(t.getString("cdata_id")) ? 1 : 0);
                types.add(row);
            }
            return Reply.ok(types);
        });

        s.route("/api/index/savePushAccept", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            String accept = req.get("accept", "");
            for (String id : accept.isEmpty() ? new String[0] : accept.split(",")) {
                if (db.find("pushtypes", "cdata_id", id) == null) {
                    return Reply.fail(201, "消息类型不存在");
                }
            }
            user.put("pushaccept", accept);
            return Reply.ok(null, "设置成功");
        });

        s.route("/api/login/cancelagree", req -> {
            JSONObject data = new JSONObject(true);
            data.put("cont", db.find("texts", "code", "cancelagree").getString("cont"));
            return Reply.ok(data);
        });

        s.route("/api/Login/usercancel", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            if (user.getIntValue("utype") == 2) {
                return Reply.fail(201, "教师身份用户不可注销");
            }
            user.put("cancelstatus", 1);
            return Reply.ok(null, "注销申请已提交");
        });
    }

    /** The user's notice of this kind named by msgid, or null. */
    private static JSONObject notice(Store db, Req req, int msgstype) {
        JSONObject n = db.find("notices", "msgid", req.getInt("msgid", 0));
        JSONObject user = req.user();
        return n == null || user == null || n.getIntValue("uid") != user.getIntValue("user_id")
                || n.getIntValue("msgstype") != msgstype ? null : n;
    }

    /**
     * savemyinfo: type 2 the password, 3 the phone, 4 the e-mail address, 5 the nickname, 6 the real
     * name, 7 school, department, major and student number, 8 sex, birthday or address, 9 activates
     * the account once its profile is complete.
     */
    private static Reply saveMyInfo(Store db, Req req, JSONObject user) {
        switch (req.getInt("type", 0)) {
            case 2:
                if (!req.get("oldpwd", "").equals(user.getString("pwd"))) {
                    return Reply.fail(201, "旧密码不正确");
                }
                if (req.get("newpwd", "").length() < 6) {
                    return Reply.fail(201, "密码至少6位");
                }
                if (!req.get("newpwd").equals(req.get("newpwd2"))) {
                    return Reply.fail(201, "两次输入的密码不一致");
                }
                user.put("pwd", req.get("newpwd"));
                return Reply.ok(null, "保存成功");
            case 3:
                return saveAccount(db, user, "phone", req.get("phone", ""), "1\\d{10}", "手机号");
            case 4:
                return saveAccount(db, user, "email", req.get("email", ""), "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", "邮箱");
            case 5:
                return saveText(user, "nickname", req.get("username", ""), "昵称");
            case 6:
                return saveText(user, "true_name", req.get("truename", ""), "姓名");
            case 7:
                if (req.get("orgid") != null) {
                    JSONObject school = db.find("schools", "oid", req.getInt("orgid", 0));
                    if (school == null) {
                        return Reply.fail(201, "院校不存在");
                    }
                    user.put("org_id", school.getIntValue("oid"));
                    user.put("org_name", school.getString("name"));
                }
                for (String[] key : new String[][]{{"deptid", "org_departments"}, {"majorid", "org_major"}}) {
                    if (req.get(key[0]) != null) {
                        user.put(key[1], req.getInt(key[0], 0));
                    }
                }
                for (String key : new String[]{"bindcode", "professionalcode"}) {
                    if (req.get(key) != null) {
                        user.put(key, req.get(key));
                    }
                }
                return Reply.ok(null, "保存成功");
            case 8:
                for (String key : new String[]{"usersex", "userbirth", "useradddress"}) {
                    if (req.get(key) != null) {
                        user.put(key, req.get(key));
                    }
                }
                return Reply.ok(null, "保存成功");
            case 9:
                for (String key : new String[]{"nickname", "true_name", "phone", "email"}) {
                    if (user.getString(key) == null || user.getString(key).isEmpty()) {
                        return Reply.fail(201, "请先完善个人资料");
                    }
                }
                user.put("isenable", 1);
                return Reply.ok(null, "激活成功");
            default:
                return Reply.fail(201, "丢失重要参数");
        }
    }

    private static Reply saveText(JSONObject user, String key, String value, String name) {
        if (value.trim().isEmpty()) {
            return Reply.fail(201, name + "不能为空");
        }
        user.put(key, value.trim());
        return Reply.ok(null, "保存成功");
    }

    /** A phone number or e-mail address: well formed and no other user's. */
    private static Reply saveAccount(Store db, JSONObject user, String key, String value, String pattern, String name) {
        if (!value.matches(pattern)) {
            return Reply.fail(201, name + "格式不正确");
        }
        JSONObject other = db.find("users", key, value);
        if (other != null && other != user) {
            return Reply.fail(201, "该" + name + "已被使用");
        }
        user.put(key, value);
        return Reply.ok(null, "保存成功");
    }

    /** A school's departments, each with its majors, as the profile's pickers read them. */
    static JSONArray departments(Store db, int orgid) {
        JSONArray depts = new JSONArray();
        for (JSONObject d : db.where("depts", d -> d.getIntValue("orgid") == orgid && d.getIntValue("parent") == 0)) {
            JSONArray majors = new JSONArray();
            for (JSONObject m : db.where("depts", m -> m.getIntValue("parent") == d.getIntValue("deptid"))) {
                majors.add(option(m));
            }
            JSONObject dept = option(d);
            dept.put("children", majors);
            depts.add(dept);
        }
        return depts;
    }

    private static JSONObject option(JSONObject d) {
        JSONObject o = new JSONObject(true);
        o.put("value", d.getIntValue("deptid"));
        o.put("label", d.getString("name"));
        return o;
    }

    /** A page (p, limit) of the user's notices as the message lists read them, newest first, with their count. */
    static JSONObject noticePage(List<JSONObject> rows, Req req) {
        rows.sort(Comparator.comparing((JSONObject n) -> n.getString("create_time")).reversed());
        JSONArray page = new JSONArray();
        for (JSONObject n : Store.page(rows, req.getInt("p", 1), req.getInt("limit", 10))) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"msgid", "msgstype", "title", "cata", "create_time"}) {
                row.put(key, n.get(key));
            }
            page.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("count", rows.size());
        data.put("rows", page);
        return data;
    }
}

// Part of the stand-in for the app's server (see StandInServer): login, verification codes,
// passwords, third-party sign-in and binding, devices, account state, profile, versions, online time.
// WeChat's sign-in server (/sns/...) is a sign-in service: here a plain stand-in over the seeded
// WeChat accounts, each with the auth code its app would hand out.
package com.brabenia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brabenia.server.StandInServer.Reply;
import com.brabenia.server.StandInServer.Req;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class AccountApi {

    private static final String[] USER_INFO = {"user_id", "true_name", "user_name", "org_id", "utype", "upic", "uthumbpic",
            "web_id", "org_name", "loginway", "is_assistant", "tcflag"};
    private static final String[] OPENID = {"", "qqopenid", "wxopenid", "wbopenid"};
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer s) {
        Store db = s.store;
        Map<String, String> tokens = new ConcurrentHashMap<>();

        s.route("/api/Login/login", req -> {
            JSONObject user = byAccount(db, req.get("account", ""));
            if (user == null) {
                return Reply.fail(201, "账号不存在");
            }
            String pwd = req.get("pwd", "");
            boolean ok = req.getInt("type", 1) == 2 ? pwd.equals(s.codes.get(req.get("account"))) : pwd.equals(user.getString("pwd"));
            if (!ok) {
                return Reply.fail(202, req.getInt("type", 1) == 2 ? "验证码不正确" : "账号或密码错误");
            }
            return login(db, req, user, "登录成功");
        });

        s.route("/api/Pmethod/sendsms", req -> sendCode(s, req, "phone"));
        s.route("/api/Pmethod/sendemail", req -> sendCode(s, req, "email"));

        s.route("/api/Login/updatepwd", req -> {
            JSONObject user = db.find("users", "user_id", req.get("userid"));
            String account = req.get("account", "");
            if (user == null || !(account.equals(user.getString("phone")) || account.equals(user.getString("email")))) {
                return Reply.fail(201, "账号不存在");
            }
            if (req.get("pwd", "").length() < 6) {
                return Reply.fail(202, "密码至少6位");
            }
            user.put("pwd", req.get("pwd"));
            return Reply.ok(null, "密码修改成功");
        });

        s.route("/api/Login/otherlogin", req -> {
            int type = req.getInt("type", 0);
            if (type < 1 || type > 3) {
                return Reply.fail(201, "登录方式不正确");
            }
            JSONObject user = db.find("users", OPENID[type], req.get("openid", "-"));
            if (user == null) {
                return Reply.fail(201, "请先进行账号绑定");
            }
            return login(db, req, user, "登录成功~");
        });

        s.route("/api/Login/binduser", req -> {
            int type = req.getInt("type", 0);
            String phone = req.get("account", "");
            if (type < 1 || type > 3 || req.get("openid") == null || !phone.matches("1\\d{10}")) {
                return Reply.fail(201, "丢失重要参数");
            }
            JSONObject user = db.find("users", "phone", phone);
            if (user == null) {
                user = new JSONObject(true);
                user.put("phone", phone);
                user.put("user_name", phone);
                user.put("true_name", req.get("name", phone));
                user.put("upic", req.get("head", ""));
                user.put("uthumbpic", req.get("thumbhead", ""));
                user.put("pwd", "");
                user.put("utype", 1);
                db.insert("users", "user_id", user);
            }
            user.put(OPENID[type], req.get("openid"));
            return login(db, req, user, "登录成功~");
        });

        s.route("/api/clist/recommendadv", req -> {
            JSONObject adv = db.find("adv", "code", req.get("code", ""));
            return Reply.ok(adv == null ? "" : adv.getString("pic"));
        });

        s.route("/api/login/getcancelstatus", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONObject data = new JSONObject(true);
            data.put("cancelstatus", user.getIntValue("cancelstatus"));
            data.put("delstatus", user.getIntValue("delstatus"));
            return Reply.ok(data);
        });

        s.route("/api/Login/updateequip", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONArray equips = devices(user);
            String code = req.get("equipcode", "");
            if (req.getInt("type", 0) == 1) {
                if (findDevice(equips, code) == null) {
                    JSONObject e = new JSONObject(true);
                    e.put("equipcode", code);
                    e.put("equipment", req.get("equipment", ""));
                    equips.add(e);
                }
                user.put("tcflag", 0);
                return Reply.ok(null, "设备已设为常用设备");
            }
            return equips.remove(findDevice(equips, code)) ? Reply.ok(null, "删除成功") : Reply.fail(201, "设备不存在");
        });

        s.route("/api/Login/getequips", req -> {
            JSONObject user = req.user();
            return user == null ? Reply.fail(201, "请先登录") : Reply.ok(devices(user));
        });

        s.route("/api/Personal/getmyinfo", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            JSONObject info = new JSONObject(true);
            info.put("username", user.getString("nickname"));
            info.put("truename", user.getString("true_name"));
            info.put("useraccount", user.getString("user_name"));
            info.put("userthumbhead", user.getString("uthumbpic"));
            info.put("password", user.getString("pwd").isEmpty() ? "" : "******");
            info.put("phone", user.getString("phone"));
            info.put("email", user.getString("email"));
            info.put("usertype", user.getIntValue("utype"));
            info.put("orgid", user.getIntValue("org_id"));
            info.put("oname", user.getString("org_name"));
            for (String key : new String[]{"usersex", "userbirth", "useradddress", "bindcode", "isenable", "facepic",
                    "professionalcode", "org_departments", "org_major"}) {
                info.put(key, user.get(key));
            }
            for (int type = 1; type < OPENID.length; type++) {
                String openid = user.getString(OPENID[type]);
                info.put(OPENID[type], openid == null || openid.isEmpty() ? "0" : "1");
            }
            JSONObject school = db.find("schools", "oid", user.getIntValue("org_id"));
            info.put("allow_edit_department", school == null ? 0 : school.getIntValue("allow_edit_department"));
            info.put("sub_department", PersonalApi.departments(db, user.getIntValue("org_id")));
            return Reply.ok(info);
        });

        s.route("/api/Collection/recordOnline", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return Reply.fail(201, "请先登录");
            }
            user.put("onlinetime", user.getIntValue("onlinetime") + req.getInt("onlinetime", 0));
            return Reply.ok(null);
        });

        s.route("/api/Pmethod/getmaxappver", req -> {
            JSONObject newest = null;
            for (JSONObject v : db.where("versions", v -> v.getIntValue("appvtype") == req.getInt("type", 0)
                    && v.getIntValue("appvstatus") == 1)) {
                if (newest == null || v.getIntValue("appvcode") > newest.getIntValue("appvcode")) {
                    newest = v;
                }
            }
            return newest == null ? Reply.fail(201, "app版本未发布") : Reply.ok(newest);
        });

        // WeChat's sign-in server
        s.route("/sns/oauth2/access_token", req -> {
            JSONObject wx = db.find("wechat", "code", req.get("code", "-"));
            JSONObject body = new JSONObject(true);
            if (wx == null || !"authorization_code".equals(req.get("grant_type"))) {
                body.put("errcode", 40029);
                body.put("errmsg", "invalid code");
                return Reply.raw(body);
            }
            String token = Long.toHexString(RANDOM.nextLong());
            tokens.put(token, wx.getString("openid"));
            body.put("access_token", token);
            body.put("expires_in", 7200);
            body.put("refresh_token", Long.toHexString(RANDOM.nextLong()));
            body.put("openid", wx.getString("openid"));
            body.put("scope", "snsapi_userinfo");
            body.put("unionid", wx.getString("openid"));
            return Reply.raw(body);
        });
        s.route("/sns/userinfo", req -> {
            String openid = tokens.get(req.get("access_token", "-"));
            JSONObject body = new JSONObject(true);
            if (openid == null || !openid.equals(req.get("openid"))) {
                body.put("errcode", 40001);
                body.put("errmsg", "invalid credential");
                return Reply.raw(body);
            }
            JSONObject wx = db.find("wechat", "openid", openid);
            body.put("openid", openid);
            body.put("nickname", wx.getString("nickname"));
            body.put("headimgurl", wx.getString("headimgurl"));
            return Reply.raw(body);
        });
    }

    static JSONObject byAccount(Store db, String account) {
        for (String key : new String[]{"phone", "email", "user_name"}) {
            JSONObject user = db.find("users", key, account);
            if (user != null) {
                return user;
            }
        }
        return null;
    }

    /**
     * A verification code to a phone or e-mail address; the app checks it itself, so it comes back in
     * data.code (with the user's id for the password reset, type 2).
     */
    private static Reply sendCode(StandInServer s, Req req, String key) {
        String to = req.get(key, "");
        boolean valid = "phone".equals(key) ? to.matches("1\\d{10}") : to.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
        if (!valid) {
            return Reply.fail(201, "phone".equals(key) ? "手机号格式不正确" : "邮箱格式不正确");
        }
        JSONObject user = s.store.find("users", key, to);
        int type = req.getInt("type", 0);
        if ((type == 2 || type == 3) && user == null) {
            return Reply.fail(201, "phone".equals(key) ? "该手机号未注册" : "该邮箱未注册");
        }
        if (type == 4 && user != null) {
            return Reply.fail(201, "phone".equals(key) ? "该手机号已被使用" : "该邮箱已被使用");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.codes.put(to, code);
        JSONObject data = new JSONObject(true);
        data.put("code", code);
        data.put(key, to);
        if (user != null) {
            data.put("userid", user.getIntValue("user_id"));
        }
        return Reply.ok(data, "发送成功");
    }

    /**
     * Logs the user in: an account being cancelled answers 342 unless the app confirms with cancelflag
     * (which withdraws the cancellation); a device not among the user's common devices sets tcflag.
     */
    private static Reply login(Store db, Req req, JSONObject user, String msg) {
        if (user.getIntValue("delstatus") == 1) {
            return Reply.fail(201, "该账号已注销");
        }
        if (user.getIntValue("cancelstatus") == 1) {
            if (req.getInt("cancelflag", 0) != 1) {
                return Reply.fail(342, "您的账号正在注销中<br>继续登录将撤销注销申请");
            }
            user.put("cancelstatus", 0);
        }
        JSONArray equips = devices(user);
        if (findDevice(equips, req.get("equipcode", "")) == null) {
            if (equips.isEmpty()) {
                JSONObject e = new JSONObject(true);
                e.put("equipcode", req.get("equipcode", ""));
                e.put("equipment", req.get("equipment", ""));
                equips.add(e);
            } else {
                user.put("tcflag", 1);
            }
        }
        JSONObject log = new JSONObject(true);
        log.put("uid", user.getIntValue("user_id"));
        log.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.put("device", req.get("equipment", ""));
        log.put("ipaddress", req.remote);
        log.put("city", "本机");
        log.put("isbj", findDevice(equips, req.get("equipcode", "")) == null ? 0 : 1);
        db.insert("loginlogs", "id", log);
        JSONObject info = new JSONObject(true);
        for (String key : USER_INFO) {
            info.put(key, user.get(key));
        }
        return Reply.ok(info, msg);
    }

    static JSONArray devices(JSONObject user) {
        JSONArray equips = user.getJSONArray("equips");
        if (equips == null) {
            equips = new JSONArray();
            user.put("equips", equips);
        }
        return equips;
    }

    private static JSONObject findDevice(JSONArray equips, String code) {
        for (Object o : equips) {
            if (code.equals(((JSONObject) o).getString("equipcode"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}

package com.zds.base.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zds.base.log.XLog;

import java.util.List;

/**
 * 服务器数据的解析(fastjson). 解析不了的数据和不存在的键返回 null (数字返回 0)
 */
public class FastJsonUtil {

    public static <T> T getObject(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            XLog.e("FastJsonUtil", "getObject: " + e.getMessage());
            return null;
        }
    }

    public static <T> T getObject(String json, String key, Class<T> cls) {
        return getObject(getString(json, key), cls);
    }

    public static <T> List<T> getList(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            XLog.e("FastJsonUtil", "getList: " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> getList(String json, String key, Class<T> cls) {
        return getList(getString(json, key), cls);
    }

    public static String getString(String json, String key) {
        JSONObject object = parse(json);
        return object == null ? null : object.getString(key);
    }

    public static int getInt(String json, String key) {
        JSONObject object = parse(json);
        try {
            return object == null ? 0 : object.getIntValue(key);
        } catch (Exception e) {
            XLog.e("FastJsonUtil", "getInt: " + e.getMessage());
            return 0;
        }
    }

    private static JSONObject parse(String json) {
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            XLog.e("FastJsonUtil", "parse: " + e.getMessage());
            return null;
        }
    }
}

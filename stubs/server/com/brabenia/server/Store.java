// Part of the stand-in for the app's server (see StandInServer): the in-memory store, loaded from
// the seed file, and the files it serves (seed files under stubs/server/files, and uploads).
package com.brabenia.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class Store {

    private final JSONObject db;
    private final File files;
    private final String base;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Loads the seed file; "${base}" in it becomes this server's address, so seeded urls point here. */
    public Store(File seed, String base) throws IOException {
        this.base = base;
        this.files = new File(seed.getParentFile(), "files");
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
        db = JSON.parseObject(text, Feature.OrderedField);
    }

    public synchronized JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public synchronized JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : table(table)) {
            if (test.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** Adds a row, giving it the next free number under key. */
    public synchronized JSONObject insert(String table, String key, JSONObject row) {
        int max = 0;
        for (Object o : table(table)) {
            max = Math.max(max, ((JSONObject) o).getIntValue(key));
        }
        row.put(key, max + 1);
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, Predicate<JSONObject> test) {
        return table(table).removeIf(o -> test.test((JSONObject) o));
    }

    /** One page (p from 1) of the rows. */
    public static <T> List<T> page(List<T> rows, int p, int limit) {
        int from = Math.max(0, (p - 1) * limit);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    public String saveFile(String name, byte[] bytes) {
        String path = "/uploads/" + (uploads.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, bytes);
        return base + path;
    }

    public byte[] readFile(String path) throws IOException {
        byte[] up = uploads.get(path);
        if (up != null) {
            return up;
        }
        File f = new File(files, path.endsWith("/") ? path + "index.html" : path);
        if (!f.getCanonicalPath().startsWith(files.getCanonicalPath()) || !f.isFile()) {
            return null;
        }
        return Files.readAllBytes(f.toPath());
    }
}

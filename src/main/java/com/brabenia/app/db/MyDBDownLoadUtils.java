/*
 * Static helpers over the DownLoadModel table; each database method fetches the xUtils DbManager
 * from MyApplication on every call. DBput skips the insert when a row with the same taskid exists,
 * each update changes one column of all rows matching a taskid, and delete removes them. Every
 * query loads the whole table with findAll and filters in memory, returning an empty list rather
 * than null when the table is empty or a DbException occurs. Only query(int) also requires the
 * row's path_url file to exist on disk.
 */
package com.brabenia.app.db;

import com.brabenia.app.base.MyApplication;
import com.brabenia.app.db.model.DownLoadModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

//做离线下载的
public class MyDBDownLoadUtils {


    /**
     * 存入表
     *
     * @param model
     */
    public static void DBput(DownLoadModel model) {
        boolean zhuangtai = false;
        List<DownLoadModel> models = new ArrayList<>();
        // All stored rows are checked, whether or not their file exists, so a taskid is saved
        // at most once.
        models.addAll(query());
        for (int i = 0; i < models.size(); i++) {
            // The loop doesn't stop at the first match; any match makes the method return without
            // saving.
            if (model.getTaskid() == models.get(i).getTaskid()) {
                zhuangtai = true;
            }
        }
        if (zhuangtai) {
            return;
        } else {
            DbManager dbManager = MyApplication.getInstance().getDbManager();
            try {
                // A DbException from the save is printed and swallowed, so the caller can't tell
                // the row wasn't stored.
                dbManager.save(model);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 删除表中的对应内容
     *
     * @param taskId
     */
    public static void delete(int taskId) {
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        try {
            // Removes every row with this taskid; a DbException is only printed.
            dbManager.delete(DownLoadModel.class, WhereBuilder.b("taskid", "=", taskId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新表中的对应内容
     *
     * @param taskId
     */
    public static void update(int taskId, int task_download_type) {
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        // Only task_download_type changes, and rows are matched by taskid alone, so every row with
        // that taskid changes together.
        KeyValue keyValue = new KeyValue("task_download_type", task_download_type);
        try {
            dbManager.update(DownLoadModel.class, WhereBuilder.b("taskid", "=", taskId), keyValue);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新表中的对应内容
     *
     * @param taskId
     */
    public static void update(int taskId, String path_url) {
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        // Writes path_url, the path query(int) later checks on disk.
        KeyValue keyValue = new KeyValue("path_url", path_url);
        try {
            dbManager.update(DownLoadModel.class, WhereBuilder.b("taskid", "=", taskId), keyValue);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false when the path doesn't exist or building the File throws; e.g. a null path
     * makes new File throw NullPointerException, which is caught and gives false.
     */
    public static boolean fileIsExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * 查询表中的对应内容
     */
    public static List<DownLoadModel> query(int taskId) {
        List<DownLoadModel> models = new ArrayList<>();
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        try {
            List<DownLoadModel> modelstemp = dbManager.findAll(DownLoadModel.class);
            if (modelstemp == null) {
                return models;
            }
            for (int i = 0; i < modelstemp.size(); i++) {
                // A row counts only if its taskid matches and the file at path_url is present, so
                // rows whose file was removed are left out here while staying in the table.
                if (modelstemp.get(i).getTaskid() == taskId&&fileIsExists(modelstemp.get(i).getPath_url())) {
                    models.add(modelstemp.get(i));
                }
            }
            return models;
        } catch (DbException e) {
            e.printStackTrace();
            return models;
        }
    }

    /**
     * 查询表中的对应内容
     */
    public static List<DownLoadModel> query(int taskId, int videoTc) {
        List<DownLoadModel> models = new ArrayList<>();
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        try {
            List<DownLoadModel> modelstemp = dbManager.findAll(DownLoadModel.class);
            if (modelstemp == null) {
                return models;
            }
            for (int i = 0; i < modelstemp.size(); i++) {
                // No file check here; rows must match both taskid and videotc.
                if (modelstemp.get(i).getTaskid() == taskId && modelstemp.get(i).getVideotc() == videoTc) {
                    models.add(modelstemp.get(i));
                }
            }
            return models;
        } catch (DbException e) {
            e.printStackTrace();
            return models;
        }
    }

    /**
     * 查询表中的对应内容
     */
    public static List<DownLoadModel> queryName(String course_name) {
        List<DownLoadModel> models = new ArrayList<>();
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        try {
            List<DownLoadModel> modelstemp = dbManager.findAll(DownLoadModel.class);
            if (modelstemp == null) {
                return models;
            }
            for (int i = 0; i < modelstemp.size(); i++) {
                // equals is called on the stored name, so a null argument matches no row.
                if (modelstemp.get(i).getCourse_name().equals(course_name)) {
                    models.add(modelstemp.get(i));
                }
            }
            return models;
        } catch (DbException e) {
            e.printStackTrace();
            return models;
        }
    }

    /**
     * 查询表中的对应内容
     */
    public static List<DownLoadModel> query() {
        List<DownLoadModel> models = new ArrayList<>();
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        try {
            List<DownLoadModel> modelstemp = dbManager.findAll(DownLoadModel.class);
            if (modelstemp == null) {
                return models;
            }
            // Copies every row with no file check; DBput relies on this full list for its
            // duplicate test.
            for (int i = 0; i < modelstemp.size(); i++) {
                models.add(modelstemp.get(i));
            }
            return models;
        } catch (DbException e) {
            e.printStackTrace();
            return models;
        }
    }
}

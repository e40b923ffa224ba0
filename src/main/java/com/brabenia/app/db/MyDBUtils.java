/*
 * Static helpers that store one answer per eid and qid pair in the AnswerModel table through
 * MyApplication's DbManager. DBput works as an upsert: it scans the eid's rows and updates the
 * answer when the qid is already there, otherwise it saves a new row carrying the question type.
 * Queries read the whole table with findAll and filter in memory; database errors are printed and
 * give an empty list or null.
 */
package com.brabenia.app.db;

import com.brabenia.app.base.MyApplication;
import com.brabenia.app.db.model.AnswerModel;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class MyDBUtils {


    /**
     * 存入表
     *
     * @param eid
     * @param qid
     * @param qType
     * @param answer
     */
    public static void DBput(int eid, int qid, int qType, String answer) {
        boolean zhuangtai = false;
        List<AnswerModel> models = new ArrayList<>();
        // Only rows of this eid are scanned, so the same qid under another eid counts as new.
        models.addAll(query(eid));
        for (int i = 0; i < models.size(); i++) {
            if (qid == models.get(i).getQid()) {
                zhuangtai = true;
            }
        }
        if (zhuangtai) {
            // The update selects rows by both eid and qid.
            update(answer, eid, qid);
        } else {
            DbManager dbManager = MyApplication.getInstance().getDbManager();
            // qType is written only on insert; a later update keeps the type saved first.
            AnswerModel model = new AnswerModel();
            model.setAnswer(answer);
            model.setEid(eid);
            model.setQid(qid);
            model.setQ_type(qType);
            try {
                dbManager.save(model);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 删除表中的对应内容
     *
     * @param eid
     */
    public static void delete(int eid) {
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        try {
            // Removes every answer stored for this eid, across all its qids.
            dbManager.delete(AnswerModel.class, WhereBuilder.b("eid", "=", eid));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新表中的对应内容
     *
     * @param answer
     */
    public static void update(String answer, int eid, int qid) {
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        KeyValue keyValue = new KeyValue("answer", answer);
        try {
            dbManager.update(AnswerModel.class, WhereBuilder.b("eid", "=", eid).and("qid", "=", qid), keyValue);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询表中的对应内容
     *
     */
    public static List<AnswerModel> query(int eid) {
        List<AnswerModel> models = new ArrayList<>();
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        try {
            List<AnswerModel> modelstemp = dbManager.findAll(AnswerModel.class);
            if (modelstemp == null) {
                return models;
            }
            for (int i = 0; i < modelstemp.size(); i++) {
                // Filters in memory after loading every answer; an empty list, not null, comes
                // back when none match.
                if (modelstemp.get(i).getEid() == eid) {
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
     *
     */
    public static AnswerModel query(int eid , int qid) {
        List<AnswerModel> models = new ArrayList<>();
        DbManager dbManager = MyApplication.getInstance().getDbManager();
        // Stays null unless a matching row is found, so null is returned for an empty table, no
        // match or a DbException.
        AnswerModel model = null;
        try {
            List<AnswerModel> modelstemp = dbManager.findAll(AnswerModel.class);
            if (modelstemp == null) {
                return model;
            }
            for (int i = 0; i < modelstemp.size(); i++) {
                if (modelstemp.get(i).getEid() == eid) {
                    models.add(modelstemp.get(i));
                }
            }
            // The loop doesn't break, so if several rows share eid and qid the last one in findAll
            // order is returned.
            for (int i = 0; i < models.size(); i++) {
                if (qid == models.get(i).getQid()) {
                    model = models.get(i);
                }
            }
            return model;
        } catch (DbException e) {
            e.printStackTrace();
            return model;
        }
    }
}

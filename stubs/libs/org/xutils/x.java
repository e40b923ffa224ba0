// Stand-in for xUtils3's entry class org.xutils.x, written for this project.
package org.xutils;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class x {
    private static final Map<String, DbManager> DBS = new HashMap<>();

    private x() {
    }

    /**
     * Opens the database the config names, one shared manager per database file.
     */
    public static synchronized DbManager getDb(DbManager.DaoConfig daoConfig) {
        if (Ext.app == null) {
            throw new IllegalStateException("x.Ext.init(Application) was not called");
        }
        DbManager db = DBS.get(daoConfig.getDbName());
        if (db == null) {
            db = new DbManager(Ext.app, daoConfig.getDbName());
            DBS.put(daoConfig.getDbName(), db);
        }
        return db;
    }

    public static class Ext {
        private static Application app;

        private Ext() {
        }

        public static void init(Application app) {
            Ext.app = app;
        }
    }
}

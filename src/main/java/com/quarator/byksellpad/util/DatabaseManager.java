package com.quarator.byksellpad.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.DatabaseMaster;

/**
 * The app's one local database: one open helper over DB_NAME for the whole process. BaseApp hands
 * out the DaoSession from here, and the screens that drop and recreate the tables take the same
 * SQLiteDatabase from here, so both work on one connection.
 */
public class DatabaseManager {

    /** File name of the greenDAO database in the app's database directory. */
    public static final String DB_NAME = "bykSellPad.db";

    private static DatabaseManager instance;

    private final Context appContext;
    private final DatabaseMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    private DatabaseManager(Context appContext) {
        this.appContext = appContext;
        helper = new DatabaseMaster.DevOpenHelper(appContext, DB_NAME, null);
    }

    /** One manager per application object (a new one only when the Application itself changes). */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    /** The writable database; created (all tables) on first use, upgraded by DevOpenHelper. */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** The session over getDatabase(), built once. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DatabaseMaster(getDatabase()).newSession();
        }
        return daoSession;
    }

    /** What BaseApp.getDaoSession() returns: DatabaseManager.openSession(this). */
    public static DaoSession openSession(Context context) {
        return getInstance(context).getDaoSession();
    }
}

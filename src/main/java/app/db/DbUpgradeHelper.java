/*
 * Base for a database helper that subclasses configure through setup and getTables. Upgrade and
 * downgrade both handle any version change by dropping each listed table and then calling
 * onCreate, so a subclass supplies the schema there.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.core.data.callback.DbCallback;
import app.db.util.ErrorUtil;

public abstract class DbUpgradeHelper {

    public int version;
    public String name;
    public String path;

    public abstract void setup(Context context, boolean isMemory, RemoteRequest r_req);

    public abstract String[] getTables();

    public void setCallback(DbCallback callback) {

    }

    /**
     * Does nothing by default, so after upgrade or downgrade the dropped tables stay gone unless a
     * subclass overrides this.
     */
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Ignores both version numbers: it drops every listed table and rebuilds through onCreate, so
     * stored rows are lost. Ignorable errors are swallowed; others are printed and rethrown.
     */
    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // A null table list leaves the database untouched.
            if (getTables() == null) {
                return;
            }
            for (String t : getTables()) {
                db.execSQL("DROP TABLE IF EXISTS " + t);
            }
            onCreate(db);
        } catch (Throwable t) {
            if (!ErrorUtil.isIgnorable(t)) {
                t.printStackTrace();
                throw new RuntimeException(t);
            }
        }
    }

    /**
     * Takes the same drop-and-rebuild path as upgrade, with the same error handling, and does not
     * read either version number.
     */
    public void downgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            if (getTables() == null) {
                return;
            }
            for (String t : getTables()) {
                db.execSQL("DROP TABLE IF EXISTS " + t);
            }
            onCreate(db);
        } catch (Throwable t) {
            if (!ErrorUtil.isIgnorable(t)) {
                t.printStackTrace();
                throw new RuntimeException(t);
            }
        }
    }
}

/*
 * Sets up the local SQLite schema through greenDAO and hands out sessions for it. createAllTables
 * and dropAllTables walk one fixed list of DAO classes, calling each one's static createTable or
 * dropTable in turn. The constructor registers that same list, so each DAO gets a config in
 * daoConfigMap. The open helpers tie the schema to version 3: a fresh database runs onCreate, and
 * DevOpenHelper answers any version change by dropping and recreating every table. A caller opens
 * a database through a helper, wraps it in a DatabaseMaster, then calls newSession to get DAOs
 * that share its connection.
 */
package com.quarator.byksellpad.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The DAO list appears three times here: in createAllTables, in dropAllTables and in the
 * constructor. A DAO added to only some of them ends up registered without a table, or with a
 * table that no session can reach.
 */
public class DatabaseMaster extends AbstractDaoMaster {

    /**
     * Creates the 33 tables one after another in list order, each DAO issuing its own statement.
     * With ifNotExists false, as onCreate passes it, a table that already exists makes its
     * statement fail, and the exception stops the remaining creates.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        Color_InfoDao.createTable(db, ifNotExists);
        Mall_InfoDao.createTable(db, ifNotExists);
        Mall_Pro_InfoDao.createTable(db, ifNotExists);
        Mall_Pro_More_UnitDao.createTable(db, ifNotExists);
        Pro_Cls_InfoDao.createTable(db, ifNotExists);
        Pro_Color_Size_InfoDao.createTable(db, ifNotExists);
        Pro_InfoDao.createTable(db, ifNotExists);
        Pro_More_UnitDao.createTable(db, ifNotExists);
        Size_InfoDao.createTable(db, ifNotExists);
        Sk_Zh_InfoDao.createTable(db, ifNotExists);
        T_Cart_LsDao.createTable(db, ifNotExists);
        T_Cart_Ls_PayDao.createTable(db, ifNotExists);
        T_Cx_Detial_Dp_CxDao.createTable(db, ifNotExists);
        T_Cx_Detial_Dp_Gd_TcDao.createTable(db, ifNotExists);
        T_Cx_Detial_Dp_Gd_Tc_ProDao.createTable(db, ifNotExists);
        T_Cx_Detial_Dp_MjDao.createTable(db, ifNotExists);
        T_Cx_Detial_Dp_ZkDao.createTable(db, ifNotExists);
        T_Cx_Detial_Dq_ZkDao.createTable(db, ifNotExists);
        T_Cx_Detial_Qc_MjDao.createTable(db, ifNotExists);
        T_Cx_Detial_Qc_ZkDao.createTable(db, ifNotExists);
        T_Cx_Mall_ListDao.createTable(db, ifNotExists);
        T_Cx_MasterDao.createTable(db, ifNotExists);
        T_Gys_Pro_PriceDao.createTable(db, ifNotExists);
        T_Kh_Pro_PriceDao.createTable(db, ifNotExists);
        T_Pos_DetialDao.createTable(db, ifNotExists);
        T_Pos_MasterDao.createTable(db, ifNotExists);
        T_Pos_Sk_DetialDao.createTable(db, ifNotExists);
        T_System_OptionDao.createTable(db, ifNotExists);
        User_Cls_Qx_InfoDao.createTable(db, ifNotExists);
        User_InfoDao.createTable(db, ifNotExists);
        User_Mall_Cls_InfoDao.createTable(db, ifNotExists);
        V_Pro_UnitDao.createTable(db, ifNotExists);
        V_mall_pro_infoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops the same 33 tables in the same order. Passing ifExists true, as DevOpenHelper does,
     * keeps a table missing from an older schema from throwing and halting the loop.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        Color_InfoDao.dropTable(db, ifExists);
        Mall_InfoDao.dropTable(db, ifExists);
        Mall_Pro_InfoDao.dropTable(db, ifExists);
        Mall_Pro_More_UnitDao.dropTable(db, ifExists);
        Pro_Cls_InfoDao.dropTable(db, ifExists);
        Pro_Color_Size_InfoDao.dropTable(db, ifExists);
        Pro_InfoDao.dropTable(db, ifExists);
        Pro_More_UnitDao.dropTable(db, ifExists);
        Size_InfoDao.dropTable(db, ifExists);
        Sk_Zh_InfoDao.dropTable(db, ifExists);
        T_Cart_LsDao.dropTable(db, ifExists);
        T_Cart_Ls_PayDao.dropTable(db, ifExists);
        T_Cx_Detial_Dp_CxDao.dropTable(db, ifExists);
        T_Cx_Detial_Dp_Gd_TcDao.dropTable(db, ifExists);
        T_Cx_Detial_Dp_Gd_Tc_ProDao.dropTable(db, ifExists);
        T_Cx_Detial_Dp_MjDao.dropTable(db, ifExists);
        T_Cx_Detial_Dp_ZkDao.dropTable(db, ifExists);
        T_Cx_Detial_Dq_ZkDao.dropTable(db, ifExists);
        T_Cx_Detial_Qc_MjDao.dropTable(db, ifExists);
        T_Cx_Detial_Qc_ZkDao.dropTable(db, ifExists);
        T_Cx_Mall_ListDao.dropTable(db, ifExists);
        T_Cx_MasterDao.dropTable(db, ifExists);
        T_Gys_Pro_PriceDao.dropTable(db, ifExists);
        T_Kh_Pro_PriceDao.dropTable(db, ifExists);
        T_Pos_DetialDao.dropTable(db, ifExists);
        T_Pos_MasterDao.dropTable(db, ifExists);
        T_Pos_Sk_DetialDao.dropTable(db, ifExists);
        T_System_OptionDao.dropTable(db, ifExists);
        User_Cls_Qx_InfoDao.dropTable(db, ifExists);
        User_InfoDao.dropTable(db, ifExists);
        User_Mall_Cls_InfoDao.dropTable(db, ifExists);
        V_Pro_UnitDao.dropTable(db, ifExists);
        V_mall_pro_infoDao.dropTable(db, ifExists);
    }

    /**
     * Pins the schema version at 3 for Android's open-helper handling: a database with no stored
     * version gets onCreate, and one stored at a lower version gets onUpgrade. It is abstract, so
     * callers build a subclass such as DevOpenHelper.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // This 3 must match the one passed to AbstractDaoMaster in the constructor below;
            // raise both together when the schema changes.
            super(context, name, factory, 3);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 3");
            createAllTables(db, false);
        }
    }

    // Upgrades by dropping and recreating every table
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The two version numbers are only logged and do not change what happens, so every
            // upgrade path is handled the same way.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Example: a database stored at version 2 opened with this helper runs onUpgrade(db,
            // 2, 3) and drops all 33 tables. onCreate then rebuilds them empty, so every stored
            // row is lost.
            onCreate(db);
        }
    }

    public DatabaseMaster(SQLiteDatabase db) {
        // Wraps the raw Android handle in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DatabaseMaster(Database db) {
        super(db, 3);
        // Each registration builds a DAO config into daoConfigMap, which newSession later passes
        // to DaoSession; an unregistered DAO has no config there.
        registerDaoClass(Color_InfoDao.class);
        registerDaoClass(Mall_InfoDao.class);
        registerDaoClass(Mall_Pro_InfoDao.class);
        registerDaoClass(Mall_Pro_More_UnitDao.class);
        registerDaoClass(Pro_Cls_InfoDao.class);
        registerDaoClass(Pro_Color_Size_InfoDao.class);
        registerDaoClass(Pro_InfoDao.class);
        registerDaoClass(Pro_More_UnitDao.class);
        registerDaoClass(Size_InfoDao.class);
        registerDaoClass(Sk_Zh_InfoDao.class);
        registerDaoClass(T_Cart_LsDao.class);
        registerDaoClass(T_Cart_Ls_PayDao.class);
        registerDaoClass(T_Cx_Detial_Dp_CxDao.class);
        registerDaoClass(T_Cx_Detial_Dp_Gd_TcDao.class);
        registerDaoClass(T_Cx_Detial_Dp_Gd_Tc_ProDao.class);
        registerDaoClass(T_Cx_Detial_Dp_MjDao.class);
        registerDaoClass(T_Cx_Detial_Dp_ZkDao.class);
        registerDaoClass(T_Cx_Detial_Dq_ZkDao.class);
        registerDaoClass(T_Cx_Detial_Qc_MjDao.class);
        registerDaoClass(T_Cx_Detial_Qc_ZkDao.class);
        registerDaoClass(T_Cx_Mall_ListDao.class);
        registerDaoClass(T_Cx_MasterDao.class);
        registerDaoClass(T_Gys_Pro_PriceDao.class);
        registerDaoClass(T_Kh_Pro_PriceDao.class);
        registerDaoClass(T_Pos_DetialDao.class);
        registerDaoClass(T_Pos_MasterDao.class);
        registerDaoClass(T_Pos_Sk_DetialDao.class);
        registerDaoClass(T_System_OptionDao.class);
        registerDaoClass(User_Cls_Qx_InfoDao.class);
        registerDaoClass(User_InfoDao.class);
        registerDaoClass(User_Mall_Cls_InfoDao.class);
        registerDaoClass(V_Pro_UnitDao.class);
        registerDaoClass(V_mall_pro_infoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key inside the new session, so loading the same row
        // twice in it returns the same object. Each session gets its own cache.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None to skip the cache.
        // Sessions from this master all share one db.
        return new DaoSession(this.db, type, this.daoConfigMap);
    }
}

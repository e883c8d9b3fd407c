/*
 * Maps ClassPermission objects to the SQLite table USER_CLS_QX_INFO for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates, loads or refreshes entities. createTable and
 * dropTable manage the schema, bindValues copies fields into a prepared statement, and the
 * readEntity methods copy a cursor row back. The key is the long _id column, which the entity
 * exposes as rowId and which is written back after each insert. The Properties ordinals, the
 * CREATE TABLE order, the bind indexes and the cursor offsets must stay aligned, since every
 * method addresses columns only by position.
 */
package com.quarator.byksellpad.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_CLS_QX_INFO" (entity ClassPermission).
 */
public class User_Cls_Qx_InfoDao extends AbstractDao<ClassPermission, Long> {

    /**
     * Shared by both schema statements, so other code can name the same table in raw SQL.
     */
    public static final String TABLENAME = "USER_CLS_QX_INFO";

    /**
     * Properties of entity ClassPermission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. Its column _id is read and written through
         * getRowId and setRowId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cls_id = new Property(1, String.class, "cls_id", false, "CLS_ID");
        public final static Property Qx_name = new Property(2, String.class, "qx_name", false, "QX_NAME");
        public final static Property User_memo = new Property(3, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(4, String.class, "img_url", false, "IMG_URL");
        public final static Property Chg_user_id = new Property(5, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(6, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(7, String.class, "chg_time", false, "CHG_TIME");
        public final static Property T_from = new Property(8, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(9, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(10, String.class, "tr", false, "TR");
        /**
         * Tp has ordinal 11, so it is bound at index 12 from getTp and read at offset + 11 into
         * tpCode.
         */
        public final static Property Tp = new Property(11, String.class, "tp", false, "TP");
    }

    public User_Cls_Qx_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is applied to the table and the index alike. A second call with ifNotExists
        // true changes nothing, while with false the CREATE TABLE throws before the index
        // statement runs.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With INTEGER PRIMARY KEY AUTOINCREMENT, an _id left NULL is filled by SQLite with a
        // value above any used before in this table. The unique index on CLS_ID and QX_NAME then
        // rejects a second row with the same pair on a plain insert. A row where either value is
        // NULL never clashes, since SQLite counts NULLs as distinct in unique indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CLS_QX_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"CLS_ID\" TEXT," + // 1: clsId
                "\"QX_NAME\" TEXT," + // 2: qxName
                "\"USER_MEMO\" TEXT," + // 3: userMemo
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"CHG_USER_ID\" TEXT," + // 5: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 6: chgUserName
                "\"CHG_TIME\" TEXT," + // 7: chgTime
                "\"T_FROM\" TEXT," + // 8: tFrom
                "\"RC\" TEXT," + // 9: rcCode
                "\"TR\" TEXT," + // 10: trCode
                "\"TP\" TEXT);"); // 11: tpCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_CLS_QX_INFO_CLS_ID_QX_NAME ON \"USER_CLS_QX_INFO\"" +
                " (\"CLS_ID\" ASC,\"QX_NAME\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The unique index goes with the table when it is dropped. With ifExists false, a missing
        // table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CLS_QX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassPermission entity) {
        // The statement can serve several entities in turn, and null fields are skipped rather
        // than bound. Without clearing, a null field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getRowId();
        // Leaving parameter 1 NULL for a new entity is what lets SQLite choose the _id. A set
        // rowId is stored as that exact _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(2, cls_id);
        }

        String qx_name = entity.getQxName();
        if (qx_name != null) {
            stmt.bindString(3, qx_name);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(4, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(5, img_url);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(6, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(7, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(8, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(9, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(10, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(11, tr);
        }

        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(12, tp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassPermission entity) {
        // Same twelve bindings for the Android SQLiteStatement path. Keep both overloads
        // identical, or inserts will differ depending on which path runs.
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(2, cls_id);
        }

        String qx_name = entity.getQxName();
        if (qx_name != null) {
            stmt.bindString(3, qx_name);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(4, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(5, img_url);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(6, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(7, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(8, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(9, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(10, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(11, tr);
        }

        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(12, tp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id at offset. A NULL column yields a null key rather than whatever
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClassPermission readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, NULL columns becoming null. With offset 3,
        // rowId comes from column 3, QX_NAME from column 5 and TP from column 14.
        ClassPermission entity = new ClassPermission( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qxName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userMemo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chgUserId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chgUserName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chgTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tFrom
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rcCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // trCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // tpCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassPermission entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field with the row's value,
        // including null, so nothing stale survives.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQxName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserMemo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChgUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChgUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChgTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTFrom(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // RC, TR and TP land in the rcCode, trCode and tpCode fields directly, while bindValues
        // reads those columns from getRc, getTr and getTp.
        entity.rcCode = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.trCode = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.tpCode = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }

    @Override
    protected final Long updateKeyAfterInsert(ClassPermission entity, long rowId) {
        // The _id column aliases SQLite's rowid, so the id returned by the insert is the stored
        // _id and is copied into the entity here.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClassPermission entity) {
        // Tolerates a null entity by returning null. An entity whose rowId is unset also yields
        // null.
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClassPermission entity) {
        // Needs a non-null entity. True means bindValues will send an explicit _id.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to write into ClassPermission instances, which updateKeyAfterInsert
        // relies on to store the new rowId.
        return true;
    }

}

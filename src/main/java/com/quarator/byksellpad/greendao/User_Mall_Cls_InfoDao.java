/*
 * Maps UserClassMall objects to rows of the USER_MALL_CLS_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. Writing goes entity to bindValues to an insert or update
 * statement, and reading goes cursor to readEntity to entity. The column position is shared by
 * every part: Property ordinal n, SQL parameter index n+1 and cursor column offset+n all refer to
 * the same column. createTable must run before any DAO call touches the table, and a unique index
 * rejects two rows with the same user and mall pair.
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
 * DAO for table "USER_MALL_CLS_INFO" (entity UserClassMall).
 */
public class User_Mall_Cls_InfoDao extends AbstractDao<UserClassMall, Long> {

    /**
     * Table name used by the base class when it builds its SQL statements.
     */
    public static final String TABLENAME = "USER_MALL_CLS_INFO";

    /**
     * Properties of entity UserClassMall.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column "_id", which maps to the entity's row id. Every
         * other property is a nullable TEXT column, and each ordinal equals its column's position
         * in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Mall_id = new Property(2, String.class, "mall_id", false, "MALL_ID");
        public final static Property Cls_id = new Property(3, String.class, "cls_id", false, "CLS_ID");
        public final static Property User_memo = new Property(4, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(5, String.class, "img_url", false, "IMG_URL");
        public final static Property Chg_user_id = new Property(6, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(7, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(8, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(9, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(10, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(11, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(12, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(13, String.class, "tp", false, "TP");
    }

    /**
     * The config supplies the table metadata and statements, and the session is the one this DAO
     * belongs to.
     */
    public User_Mall_Cls_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement, so with ifNotExists true
        // a repeated call is harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MALL_CLS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MALL_ID\" TEXT," + // 2: mallId
                "\"CLS_ID\" TEXT," + // 3: clsId
                "\"USER_MEMO\" TEXT," + // 4: userMemo
                "\"IMG_URL\" TEXT," + // 5: imgUrl
                "\"CHG_USER_ID\" TEXT," + // 6: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 7: chgUserName
                "\"CHG_TIME\" TEXT," + // 8: chgTime
                "\"CAN_DEL\" TEXT," + // 9: canDel
                "\"T_FROM\" TEXT," + // 10: tFrom
                "\"RC\" TEXT," + // 11: rcCode
                "\"TR\" TEXT," + // 12: trCode
                "\"TP\" TEXT);"); // 13: tpCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_MALL_CLS_INFO_USER_ID_MALL_ID ON \"USER_MALL_CLS_INFO\"" +
                " (\"USER_ID\" ASC,\"MALL_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes together with the table, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MALL_CLS_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameter indices are 1-based, one more than the Property ordinal: Mall_id has ordinal 2 and
     * is bound at 3. This overload and the SQLiteStatement one below must bind the same values at
     * the same indices, because the base class may use either one depending on the database
     * wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserClassMall entity) {
        // Clearing first matters because statements are reused: a field that is null now must not
        // keep the previous entity's value, and an unbound parameter is written as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getRowId();
        // With a null id, "_id" stays NULL and SQLite's AUTOINCREMENT assigns a new row id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUserId();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(4, cls_id);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(5, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(6, img_url);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(7, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(8, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(9, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(10, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(11, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(12, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(13, tr);
        }

        // Index 14 is the TP column, ordinal 13, even though the value comes from getPageCount.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(14, tp);
        }
    }

    /**
     * Raw Android statement variant. It keeps the same null-skipping and index order as the
     * DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserClassMall entity) {
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUserId();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(4, cls_id);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(5, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(6, img_url);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(7, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(8, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(9, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(10, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(11, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(12, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(13, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(14, tp);
        }
    }

    /**
     * The offset is the cursor column where this entity's columns start, which is nonzero when
     * other columns come first. A NULL "_id" gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity. The constructor arguments must follow column order: cursor column
     * offset+2 is passed third, as the mall id.
     */
    @Override
    public UserClassMall readEntity(Cursor cursor, int offset) {
        UserClassMall entity = new UserClassMall( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mallId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userMemo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chgUserId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chgUserName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chgTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // canDel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tFrom
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rcCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // tpCode
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the cursor row, for example when an
     * entity is reloaded. The last three columns are assigned straight to fields instead of going
     * through setters.
     */
    @Override
    public void readEntity(Cursor cursor, UserClassMall entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMallId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserMemo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChgUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChgUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChgTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCanDel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTFrom(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.rcCode = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.trCode = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.tpCode = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }

    /**
     * After an insert, stores SQLite's new row id in the entity, so that later updates and deletes
     * of the same object address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserClassMall entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Gives null for a null entity as well as for an entity without a row id.
     */
    @Override
    public Long getKey(UserClassMall entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * False means the entity has never been given a row id, because it has not been inserted or
     * read from the table.
     */
    @Override
    public boolean hasKey(UserClassMall entity) {
        return entity.getRowId() != null;
    }

    /**
     * Tells the base class that entities of this type may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

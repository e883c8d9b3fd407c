/*
 * Maps ProductCategory objects to rows of the PRO_CLS_INFO SQLite table through greenDAO's
 * AbstractDao, with a Long row id as the key. createTable builds the table and a unique index on
 * CLS_ID. The bindValues pair writes entity fields into statement parameters, and readKey and the
 * two readEntity methods turn cursor rows back into objects. Each column's Property ordinal fixes
 * its cursor position (offset + ordinal) and its parameter index (ordinal + 1), so schema, binding
 * and reading code must change together. Unlike the other columns, CHECKED is a non-null boolean
 * stored as 0 or 1.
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
 * DAO for table "PRO_CLS_INFO" (entity ProductCategory).
 */
public class Pro_Cls_InfoDao extends AbstractDao<ProductCategory, Long> {

    /**
     * Table name greenDAO uses for this DAO. It must match the literal quoted in createTable, in
     * the index statement and in dropTable.
     */
    public static final String TABLENAME = "PRO_CLS_INFO";

    /**
     * Properties of entity ProductCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to "_id". For example, Cls_id has ordinal 2, is
         * read at offset + 2 and is bound at parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area_id = new Property(1, String.class, "area_id", false, "AREA_ID");
        public final static Property Cls_id = new Property(2, String.class, "cls_id", false, "CLS_ID");
        public final static Property Cls_name = new Property(3, String.class, "cls_name", false, "CLS_NAME");
        public final static Property Pym = new Property(4, String.class, "pym", false, "PYM");
        public final static Property Online_name = new Property(5, String.class, "online_name", false, "ONLINE_NAME");
        public final static Property Online_show_yn = new Property(6, String.class, "online_show_yn", false, "ONLINE_SHOW_YN");
        public final static Property P_cls_id = new Property(7, String.class, "p_cls_id", false, "P_CLS_ID");
        public final static Property State = new Property(8, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(9, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(10, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(11, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(12, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(13, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(14, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(15, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(16, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(17, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(18, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(19, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(20, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(21, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(22, String.class, "tp", false, "TP");
        /**
         * Checked is the only primitive property (boolean.class). It sits in an INTEGER NOT NULL
         * column, so it has no null state and is always written as 1 or 0.
         */
        public final static Property Checked = new Property(23, boolean.class, "checked", false, "CHECKED");
    }

    /**
     * Passes the table configuration and the owning session to AbstractDao, which drives all
     * inherited persistence calls through the overrides below.
     */
    public Pro_Cls_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement that follows. With ifNotExists true,
        // both the table and the index are skipped when they already exist, and with false either
        // one present causes an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must follow ordinals 0 to 23. The unique index on CLS_ID makes a second row
        // with an existing non-null cls id fail with a constraint error. SQLite still allows any
        // number of rows whose CLS_ID is NULL. CHECKED is the only NOT NULL column besides the
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"PRO_CLS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"AREA_ID\" TEXT," + // 1: areaId
                "\"CLS_ID\" TEXT," + // 2: clsId
                "\"CLS_NAME\" TEXT," + // 3: clsName
                "\"PYM\" TEXT," + // 4: pympym
                "\"ONLINE_NAME\" TEXT," + // 5: onlineName
                "\"ONLINE_SHOW_YN\" TEXT," + // 6: onlineShowYn
                "\"P_CLS_ID\" TEXT," + // 7: parentClsId
                "\"STATE\" TEXT," + // 8: state
                "\"ASC_DESC\" TEXT," + // 9: ascDesc
                "\"USER_MEMO\" TEXT," + // 10: userMemo
                "\"IMG_URL\" TEXT," + // 11: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 12: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 13: creatUserName
                "\"CREAT_TIME\" TEXT," + // 14: creatTime
                "\"CHG_USER_ID\" TEXT," + // 15: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 16: chgUserName
                "\"CHG_TIME\" TEXT," + // 17: chgTime
                "\"CAN_DEL\" TEXT," + // 18: canDel
                "\"T_FROM\" TEXT," + // 19: tFrom
                "\"RC\" TEXT," + // 20: resultCode
                "\"TR\" TEXT," + // 21: totalRecords
                "\"TP\" TEXT," + // 22: totalPages
                "\"CHECKED\" INTEGER NOT NULL );"); // 23: checked
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRO_CLS_INFO_CLS_ID ON \"PRO_CLS_INFO\"" +
                " (\"CLS_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes along with it, so the CLS_ID index needs no separate
        // drop. With ifExists false, a missing table throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRO_CLS_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds entity fields at ordinal plus one. This is the DatabaseStatement twin of the
     * SQLiteStatement method below, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductCategory entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values for
        // fields that are null in this one.
        stmt.clearBindings();

        // A null row id leaves parameter 1 NULL, so SQLite picks the id on insert.
        // updateKeyAfterInsert then stores it in the entity.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        // A non-null cls id must be unique in the table because of the index. Binding one that
        // already exists makes the insert fail, while leaving it null skips the uniqueness check.
        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(3, cls_id);
        }

        String cls_name = entity.getClsName();
        if (cls_name != null) {
            stmt.bindString(4, cls_name);
        }

        String pym = entity.getPympym();
        if (pym != null) {
            stmt.bindString(5, pym);
        }

        String online_name = entity.getOnlineName();
        if (online_name != null) {
            stmt.bindString(6, online_name);
        }

        String online_show_yn = entity.getOnlineShowYn();
        if (online_show_yn != null) {
            stmt.bindString(7, online_show_yn);
        }

        String p_cls_id = entity.getParentClsId();
        if (p_cls_id != null) {
            stmt.bindString(8, p_cls_id);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(10, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(11, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(12, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(13, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(14, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(15, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(16, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(17, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(18, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(19, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(20, t_from);
        }

        // A row reads back the same way only while getResultCode, getTotalRecords and getPageCount
        // return the data that the refill readEntity writes into resultCode, totalRecords and
        // totalPages.
        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(21, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(22, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(23, tp);
        }
        // CHECKED is NOT NULL, so it is bound for every entity without a null check: true becomes
        // 1, false 0. Leaving it out would leave parameter 24 NULL after clearBindings and make
        // the insert violate the constraint.
        stmt.bindLong(24, entity.isChecked() ? 1L: 0L);
    }

    /**
     * Same binding on Android's SQLiteStatement. Any change to the fields or their order must be
     * made here and in the DatabaseStatement version alike.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductCategory entity) {
        // Cleared so that stale values from the previous entity do not leak into the nullable
        // columns.
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(3, cls_id);
        }

        String cls_name = entity.getClsName();
        if (cls_name != null) {
            stmt.bindString(4, cls_name);
        }

        String pym = entity.getPympym();
        if (pym != null) {
            stmt.bindString(5, pym);
        }

        String online_name = entity.getOnlineName();
        if (online_name != null) {
            stmt.bindString(6, online_name);
        }

        String online_show_yn = entity.getOnlineShowYn();
        if (online_show_yn != null) {
            stmt.bindString(7, online_show_yn);
        }

        String p_cls_id = entity.getParentClsId();
        if (p_cls_id != null) {
            stmt.bindString(8, p_cls_id);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(10, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(11, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(12, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(13, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(14, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(15, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(16, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(17, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(18, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(19, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(20, t_from);
        }

        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(21, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(22, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(23, tp);
        }
        // Bound for every entity, as above, because the column rejects NULL.
        stmt.bindLong(24, entity.isChecked() ? 1L: 0L);
    }

    /**
     * Reads only the key column at position offset. isNull is checked first, so a NULL _id gives
     * null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new ProductCategory from 24 values in ordinal order. The constructor's parameter
     * order must match this list, since most columns are Strings and a swap would go unnoticed by
     * the compiler.
     */
    @Override
    public ProductCategory readEntity(Cursor cursor, int offset) {
        // Columns start at offset; with offset 0, clsId is column 2, and with offset 4 it is
        // column 6. String columns turn NULL into null. CHECKED is read with getShort and has no
        // null check, and any nonzero value reads as true, so a stored 2 also gives checked.
        ProductCategory entity = new ProductCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clsName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pympym
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // onlineName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // onlineShowYn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parentClsId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ascDesc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userMemo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imgUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creatUserId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // creatUserName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // creatTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // chgUserId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // chgUserName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // chgTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // canDel
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tFrom
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // resultCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // totalRecords
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // totalPages
            cursor.getShort(offset + 23) != 0 // checked
        );
        return entity;
    }

    /**
     * Refills an existing ProductCategory, overwriting every field, the row id included. It uses
     * the same offset rule as the constructor variant.
     */
    @Override
    public void readEntity(Cursor cursor, ProductCategory entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPympym(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOnlineName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOnlineShowYn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentClsId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAscDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserMemo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImgUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreatUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreatTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChgUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChgUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChgTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCanDel(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTFrom(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // These fields are assigned directly instead of through setters, so they must stay
        // accessible from this package. Renaming them breaks only this method.
        entity.resultCode = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.totalRecords = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.totalPages = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        // Same rule as the constructor path: any nonzero CHECKED value becomes true.
        entity.checked = cursor.getShort(offset + 23) != 0;
    }

    /**
     * Called by greenDAO after an insert, with the id SQLite assigned. Storing it lets later
     * update and delete calls find the row by _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductCategory entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns the row id as the identity key. A null entity, or one never inserted, gives null.
     */
    @Override
    public Long getKey(ProductCategory entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null, because getRowId is called on it directly. greenDAO's save uses
     * this result to choose update over insert.
     */
    @Override
    public boolean hasKey(ProductCategory entity) {
        return entity.getRowId() != null;
    }

    /**
     * Returning true lets AbstractDao run update calls for ProductCategory. Those calls match the
     * row by _id and are still subject to the CLS_ID uniqueness rule.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

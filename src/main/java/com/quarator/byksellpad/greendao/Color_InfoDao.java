/*
 * Maps ColorInfo objects to the COLOR_INFO SQLite table through greenDAO's AbstractDao, with a
 * Long key held in the _id column. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's 21 fields into statement slots 1 to 21, and readKey and the two
 * readEntity methods copy cursor columns back, starting at an offset the caller gives. The
 * Properties ordinals, the column order in CREATE TABLE, the bind indexes and the cursor offsets
 * all describe one sequence, so a column that is added or moved must change in every one of them
 * at once. After an insert, updateKeyAfterInsert writes the row id SQLite assigned back into the
 * entity, which is what later makes hasKey return true.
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
 * DAO for table "COLOR_INFO" (entity ColorInfo).
 */
public class Color_InfoDao extends AbstractDao<ColorInfo, Long> {

    /**
     * Must equal the quoted table name in createTable, dropTable and the index statement, because
     * those SQL strings repeat it as a literal instead of reading this constant.
     */
    public static final String TABLENAME = "COLOR_INFO";

    /**
     * Properties of entity ColorInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose fourth argument marks it as primary key; its
         * column is named _id, not ID, so raw SQL must use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal n here is column n in CREATE TABLE, bind index n + 1 and cursor offset + n;
         * for example, Area_id has ordinal 1, binds at index 2 and is read at offset + 1.
         */
        public final static Property Area_id = new Property(1, String.class, "area_id", false, "AREA_ID");
        /**
         * This is the column under the unique index, so no two rows may share a non-null value
         * here.
         */
        public final static Property Color_id = new Property(2, String.class, "color_id", false, "COLOR_ID");
        public final static Property Cls_id = new Property(3, String.class, "cls_id", false, "CLS_ID");
        public final static Property Color_name = new Property(4, String.class, "color_name", false, "COLOR_NAME");
        public final static Property Pym = new Property(5, String.class, "pym", false, "PYM");
        public final static Property State = new Property(6, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(7, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(8, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(9, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(10, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(11, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        /**
         * Times are String and stored as TEXT, so ordering by this property in a query compares
         * characters, not instants; rows come out in time order only if every value uses one
         * fixed-width format.
         */
        public final static Property Creat_time = new Property(12, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(13, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(14, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(15, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(16, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(17, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(18, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(19, String.class, "tr", false, "TR");
        /**
         * Last ordinal, 20, so the table has 21 columns; this one binds at index 21 from
         * getPageCount and is read back at offset + 20.
         */
        public final static Property Tp = new Property(20, String.class, "tp", false, "TP");
    }

    /**
     * The base class uses the column list and statements in this DaoConfig together with the
     * overrides below; the session ties this DAO to the others for the same database.
     */
    public Color_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag guards both the table and its index; with true a repeat call does nothing, and
        // with false it raises an SQL error once the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it in when it is left NULL and
        // never reuses the value of a deleted row; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA_ID\" TEXT," + // 1: areaId
                "\"COLOR_ID\" TEXT," + // 2: colorId
                "\"CLS_ID\" TEXT," + // 3: clsId
                "\"COLOR_NAME\" TEXT," + // 4: colorName
                "\"PYM\" TEXT," + // 5: pym
                "\"STATE\" TEXT," + // 6: state
                "\"ASC_DESC\" TEXT," + // 7: ascDesc
                "\"USER_MEMO\" TEXT," + // 8: userMemo
                "\"IMG_URL\" TEXT," + // 9: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 10: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 11: creatUserName
                "\"CREAT_TIME\" TEXT," + // 12: creatTime
                "\"CHG_USER_ID\" TEXT," + // 13: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 14: chgUserName
                "\"CHG_TIME\" TEXT," + // 15: chgTime
                "\"CAN_DEL\" TEXT," + // 16: canDel
                "\"T_FROM\" TEXT," + // 17: tFrom
                "\"RC\" TEXT," + // 18: rc
                "\"TR\" TEXT," + // 19: tr
                "\"TP\" TEXT);"); // 20: tp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COLOR_INFO_COLOR_ID ON \"COLOR_INFO\"" +
                " (\"COLOR_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; SQLite removes
        // IDX_COLOR_INFO_COLOR_ID along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for one entity through greenDAO's DatabaseStatement
     * wrapper; the SQLiteStatement overload below must bind exactly the same values at the same
     * indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorInfo entity) {
        // Statements are reused from one entity to the next, so old bindings are wiped first;
        // without this, a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        // A null id stays unbound and is inserted as NULL, so SQLite chooses the next _id; a set
        // id is written as it is, and inserting one that already exists fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        // A null color id stays unbound; SQLite treats NULLs as distinct, so any number of rows
        // without a color id fit under the unique index.
        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(3, color_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(4, cls_id);
        }

        String color_name = entity.getColorName();
        if (color_name != null) {
            stmt.bindString(5, color_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(6, pym);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(8, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(9, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(10, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(11, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(12, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(13, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(14, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(15, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(16, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(17, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(18, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(19, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(20, tr);
        }

        // The TP column is filled from getPageCount; readEntity below writes the same column back
        // into the public tp field.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(21, tp);
        }
    }

    /**
     * Same bindings through Android's SQLiteStatement; greenDAO calls whichever overload matches
     * the statement type it holds, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(3, color_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(4, cls_id);
        }

        String color_name = entity.getColorName();
        if (color_name != null) {
            stmt.bindString(5, color_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(6, pym);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(8, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(9, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(10, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(11, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(12, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(13, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(14, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(15, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(16, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(17, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(18, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(19, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(20, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(21, tp);
        }
    }

    /**
     * Reads the first column of this entity's slice of the row, so offset must point at _id; a
     * NULL gives null rather than the 0 that getLong returns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new ColorInfo from 21 consecutive columns starting at offset; with offset 0 this
     * follows CREATE TABLE order, and with offset 5 in a joined row it reads _id from column 5 and
     * tp from column 25.
     */
    @Override
    public ColorInfo readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first because getLong on NULL gives 0 and getString's result
        // there depends on the cursor; the argument order must match the ColorInfo constructor,
        // and the compiler cannot catch two String arguments that swap places.
        ColorInfo entity = new ColorInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // colorId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // colorName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pym
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // state
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ascDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userMemo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imgUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // creatUserId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // creatUserName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creatTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // chgUserId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // chgUserName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // chgTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // canDel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tFrom
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // rc
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tr
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // tp
        );
        return entity;
    }

    /**
     * Refills an object that already exists from the same 21 columns, overwriting every field,
     * with null wherever the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ColorInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColorName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPym(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAscDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserMemo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImgUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreatTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChgUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChgUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChgTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCanDel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTFrom(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // rc, tr and tp are assigned to the entity's fields directly; offsets 18 to 20 are the
        // last three columns.
        entity.rc = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.tr = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.tp = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
    }

    /**
     * Called after a successful insert; rowId is the value SQLite stored in _id, because an
     * INTEGER PRIMARY KEY column is the row id. For example, the third insert into a table that
     * never held rows gives id 3.
     */
    @Override
    protected final Long updateKeyAfterInsert(ColorInfo entity, long rowId) {
        // With the id written back, a later update or delete of this same object targets the row
        // just inserted.
        entity.setId(rowId);
        // The returned key is what the base uses to register the entity in its identity scope when
        // one is configured.
        return rowId;
    }

    @Override
    public Long getKey(ColorInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColorInfo entity) {
        // A non-null id counts as already stored, so greenDAO's save updates instead of inserting;
        // unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    /**
     * Tells the base that ColorInfo objects may change after loading, which fits the in-place
     * readEntity overload above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps ProductColorSize entities to and from the SQLite table PRO_COLOR_SIZE_INFO through the
 * hooks greenDAO's AbstractDao calls during insert, update, load and refresh. createTable and
 * dropTable manage the schema, which includes a unique index over PRO_ID, COLOR_ID and SIZE_ID.
 * Five places share one column order, 0 to 19: the nested Properties, the column list in
 * createTable, the bind positions in both bindValues overloads and the cursor offsets in both
 * readEntity methods. A column that is added, removed or moved must therefore change in all five
 * together. The key is the autoincremented _id, held in the entity's rowId and written back after
 * each insert.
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
 * DAO for table "PRO_COLOR_SIZE_INFO" (entity ProductColorSize).
 */
public class Pro_Color_Size_InfoDao extends AbstractDao<ProductColorSize, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since those statements spell
     * the name out instead of using this constant.
     */
    public static final String TABLENAME = "PRO_COLOR_SIZE_INFO";

    /**
     * Properties of entity ProductColorSize.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal must equal the column's place in createTable, its cursor offset
         * in readEntity and its bind position minus one. Only Id is flagged as the key, on column
         * _id, while the entity exposes that value through getRowId and setRowId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area_id = new Property(1, String.class, "area_id", false, "AREA_ID");
        /**
         * Worked mapping: Pro_id has ordinal 2, so bindValues binds it at position 3 and
         * readEntity reads it from offset + 2. Pro_id, Color_id and Size_id are the three columns
         * of the unique index built in createTable.
         */
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Color_id = new Property(3, String.class, "color_id", false, "COLOR_ID");
        public final static Property Size_id = new Property(4, String.class, "size_id", false, "SIZE_ID");
        public final static Property Color_size_sub_id = new Property(5, String.class, "color_size_sub_id", false, "COLOR_SIZE_SUB_ID");
        public final static Property State = new Property(6, String.class, "state", false, "STATE");
        public final static Property User_memo = new Property(7, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(8, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(9, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(10, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(11, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(12, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(13, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(14, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(15, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(16, String.class, "t_from", false, "T_FROM");
        /**
         * Rc, Tr and Tp take ordinals 17 to 19, the last three columns. bindValues fills them from
         * getResultCode, getTotalRecords and getPageCount.
         */
        public final static Property Rc = new Property(17, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(18, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(19, String.class, "tp", false, "TP");
    }

    /**
     * Both arguments go to AbstractDao unchanged, and the DAO keeps no fields of its own.
     */
    public Pro_Color_Size_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is also applied to the CREATE UNIQUE INDEX statement. With ifNotExists
        // true, a second call leaves the table and the index untouched. With false, execSQL throws
        // because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a fresh
        // rowid, and SQLite does not reuse the rowids of deleted rows. In the unique index, SQLite
        // treats NULLs as distinct. Rows with a null PRO_ID, COLOR_ID or SIZE_ID therefore never
        // conflict, but a second row with the same three non-null values fails with a constraint
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"PRO_COLOR_SIZE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"AREA_ID\" TEXT," + // 1: areaId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"COLOR_ID\" TEXT," + // 3: colorId
                "\"SIZE_ID\" TEXT," + // 4: sizeId
                "\"COLOR_SIZE_SUB_ID\" TEXT," + // 5: colorSizeSubId
                "\"STATE\" TEXT," + // 6: state
                "\"USER_MEMO\" TEXT," + // 7: userMemo
                "\"IMG_URL\" TEXT," + // 8: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 9: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 10: creatUserName
                "\"CREAT_TIME\" TEXT," + // 11: creatTime
                "\"CHG_USER_ID\" TEXT," + // 12: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 13: chgUserName
                "\"CHG_TIME\" TEXT," + // 14: chgTime
                "\"CAN_DEL\" TEXT," + // 15: canDel
                "\"T_FROM\" TEXT," + // 16: tFrom
                "\"RC\" TEXT," + // 17: resultCode
                "\"TR\" TEXT," + // 18: totalRecords
                "\"TP\" TEXT);"); // 19: totalPages
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRO_COLOR_SIZE_INFO_PRO_ID_COLOR_ID_SIZE_ID ON \"PRO_COLOR_SIZE_INFO\"" +
                " (\"PRO_ID\" ASC,\"COLOR_ID\" ASC,\"SIZE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique index. With ifExists false, a
        // missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRO_COLOR_SIZE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductColorSize entity) {
        // Compiled statements are reused from one entity to the next, and the null fields below
        // are skipped rather than bound. Clearing first turns every skipped position into NULL
        // instead of leaving the previous entity's value in place.
        stmt.clearBindings();

        // A null rowId leaves position 1 unbound, that is NULL, so SQLite assigns the next _id on
        // insert. A non-null rowId is written as it is.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        // Bind positions are the Property ordinal plus one because SQLite parameters start at 1.
        // For example, COLOR_ID has ordinal 3 and is bound at position 4.
        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(4, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(5, size_id);
        }

        String color_size_sub_id = entity.getColorSizeSubId();
        if (color_size_sub_id != null) {
            stmt.bindString(6, color_size_sub_id);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(8, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(9, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(10, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(11, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(12, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(13, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(14, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(15, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(16, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(17, t_from);
        }

        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(18, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(19, tr);
        }

        // Position 20 is column TP, and its value comes from getPageCount(). readEntity later
        // writes the same column back into the entity's totalPages field.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(20, tp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductColorSize entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement. Both overloads
        // must bind the same position for each getter, or inserts made through one path would
        // store values in different columns.
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(4, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(5, size_id);
        }

        String color_size_sub_id = entity.getColorSizeSubId();
        if (color_size_sub_id != null) {
            stmt.bindString(6, color_size_sub_id);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(8, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(9, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(10, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(11, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(12, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(13, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(14, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(15, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(16, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(17, t_from);
        }

        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(18, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(19, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(20, tp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. A NULL _id gives a null key instead of being
        // read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProductColorSize readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, with one constructor argument per
        // column in ordinal order. Each isNull check turns SQL NULL into Java null. The arguments
        // are positional, so the constructor's parameter order must match the column order
        // exactly.
        ProductColorSize entity = new ProductColorSize( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // colorId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sizeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // colorSizeSubId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // state
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userMemo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imgUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // creatUserId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // creatUserName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // creatTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // chgUserId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // chgUserName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // chgTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // canDel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tFrom
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // resultCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // totalRecords
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // totalPages
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductColorSize entity, int offset) {
        // Overwrites an instance that already exists, field by field, from the same columns.
        // Columns 0 to 16 go through setters.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColorId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSizeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColorSizeSubId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserMemo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChgUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChgUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChgTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCanDel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTFrom(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Columns 17 to 19 are assigned straight to the entity's fields, so those fields must stay
        // accessible from this package.
        entity.resultCode = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.totalRecords = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.totalPages = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
    }

    @Override
    protected final Long updateKeyAfterInsert(ProductColorSize entity, long rowId) {
        // Stores the rowid SQLite assigned on insert in the entity, so later update and delete
        // calls can find the row. The same value is returned as the key.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProductColorSize entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductColorSize entity) {
        // Unlike getKey, this method throws NullPointerException for a null entity. A non-null
        // rowId marks the entity as already stored.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods run for this entity type.
        return true;
    }

}

/*
 * Maps PromotionItem objects to and from the SQLite table T_CX_DETIAL_GD_TC through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and the Properties ordinals fix each
 * column's position. bindValues copies an entity's fields into statement parameters in that same
 * order, and readKey and readEntity turn a cursor row back into an object starting at a given
 * column offset. After an insert, the generated row id is written back into the entity, which is
 * how later updates and deletes of the same object find its row. The CREATE column order, the
 * Property ordinals, the bind indices and the cursor offsets must all change together when a
 * column is added, removed or moved.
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
 * DAO for table "T_CX_DETIAL_GD_TC" (entity PromotionItem).
 */
public class T_Cx_Detial_Dp_Gd_TcDao extends AbstractDao<PromotionItem, Long> {

    /**
     * createTable and dropTable spell the table name out literally instead of using this constant,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "T_CX_DETIAL_GD_TC";

    /**
     * Properties of entity PromotionItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only Property whose primary-key flag is true, and it maps to the "_id" column;
         * its ordinal 0 is the first column in the CREATE statement and the first column read from
         * a cursor row.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first Property argument is the column position: ordinal n is bound as statement
         * parameter n+1 and read from cursor column offset+n, so Dh_id (ordinal 1) is parameter 2
         * and column offset+1.
         */
        public final static Property Dh_id = new Property(1, String.class, "dh_id", false, "DH_ID");
        public final static Property Tc_id = new Property(2, String.class, "tc_id", false, "TC_ID");
        public final static Property Tc_name = new Property(3, String.class, "tc_name", false, "TC_NAME");
        public final static Property Cf_pro_id = new Property(4, String.class, "cf_pro_id", false, "CF_PRO_ID");
        public final static Property Unit_id = new Property(5, String.class, "unit_id", false, "UNIT_ID");
        public final static Property Cf_num = new Property(6, String.class, "cf_num", false, "CF_NUM");
        /**
         * The price is declared as String and stored as TEXT, so comparing or ordering by CX_PRICE
         * in a query works on strings, where "10" sorts before "9"; the same holds for Cx_price2
         * to Cx_price4.
         */
        public final static Property Cx_price = new Property(7, String.class, "cx_price", false, "CX_PRICE");
        /**
         * Wk1_yn to Wk7_yn take the seven consecutive ordinals 8 to 14; at this layer they are
         * free-form strings, and nothing restricts their values.
         */
        public final static Property Wk1_yn = new Property(8, String.class, "wk1_yn", false, "WK1_YN");
        public final static Property Wk2_yn = new Property(9, String.class, "wk2_yn", false, "WK2_YN");
        public final static Property Wk3_yn = new Property(10, String.class, "wk3_yn", false, "WK3_YN");
        public final static Property Wk4_yn = new Property(11, String.class, "wk4_yn", false, "WK4_YN");
        public final static Property Wk5_yn = new Property(12, String.class, "wk5_yn", false, "WK5_YN");
        public final static Property Wk6_yn = new Property(13, String.class, "wk6_yn", false, "WK6_YN");
        public final static Property Wk7_yn = new Property(14, String.class, "wk7_yn", false, "WK7_YN");
        /**
         * The start and over times are plain TEXT, so SQL comparisons on them are character by
         * character; they sort chronologically only if every value is written in the same
         * fixed-width format.
         */
        public final static Property Start_sub_time = new Property(15, String.class, "start_sub_time", false, "START_SUB_TIME");
        public final static Property Over_sub_time = new Property(16, String.class, "over_sub_time", false, "OVER_SUB_TIME");
        public final static Property Chg_time = new Property(17, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Shop_index_show = new Property(18, String.class, "shop_index_show", false, "SHOP_INDEX_SHOW");
        public final static Property Color_id = new Property(19, String.class, "color_id", false, "COLOR_ID");
        public final static Property Size_id = new Property(20, String.class, "size_id", false, "SIZE_ID");
        /**
         * The second to fourth start and over times alternate, start then over, across ordinals 21
         * to 26, and Cx_price2 to Cx_price4 follow at 27 to 29; the bind and read code walks them
         * in this same interleaved order.
         */
        public final static Property Start_sub_time2 = new Property(21, String.class, "start_sub_time2", false, "START_SUB_TIME2");
        public final static Property Over_sub_time2 = new Property(22, String.class, "over_sub_time2", false, "OVER_SUB_TIME2");
        public final static Property Start_sub_time3 = new Property(23, String.class, "start_sub_time3", false, "START_SUB_TIME3");
        public final static Property Over_sub_time3 = new Property(24, String.class, "over_sub_time3", false, "OVER_SUB_TIME3");
        public final static Property Start_sub_time4 = new Property(25, String.class, "start_sub_time4", false, "START_SUB_TIME4");
        public final static Property Over_sub_time4 = new Property(26, String.class, "over_sub_time4", false, "OVER_SUB_TIME4");
        public final static Property Cx_price2 = new Property(27, String.class, "cx_price2", false, "CX_PRICE2");
        public final static Property Cx_price3 = new Property(28, String.class, "cx_price3", false, "CX_PRICE3");
        public final static Property Cx_price4 = new Property(29, String.class, "cx_price4", false, "CX_PRICE4");
        /**
         * Rc, Tr and Tp hold the last ordinals, 30 to 32, so a column appended after Tp would take
         * ordinal 33, bind index 34 and cursor column offset+33.
         */
        public final static Property Rc = new Property(30, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(31, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(32, String.class, "tp", false, "TP");
    }

    /**
     * Hands the config and the session to AbstractDao, which keeps them for its load, query,
     * insert and update methods; nothing else is set up here.
     */
    public T_Cx_Detial_Dp_Gd_TcDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the clause "IF NOT EXISTS " is inserted, with its trailing
        // space separating it from the quoted name, so calling this on an existing table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite generates a new id whenever a
        // NULL id is inserted and does not reuse ids of deleted rows. The other 32 columns are
        // nullable TEXT with no defaults, and the trailing number on each line must equal that
        // column's Property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"T_CX_DETIAL_GD_TC\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"DH_ID\" TEXT," + // 1: dhId
                "\"TC_ID\" TEXT," + // 2: tcId
                "\"TC_NAME\" TEXT," + // 3: tcName
                "\"CF_PRO_ID\" TEXT," + // 4: cfProId
                "\"UNIT_ID\" TEXT," + // 5: unitId
                "\"CF_NUM\" TEXT," + // 6: cfNum
                "\"CX_PRICE\" TEXT," + // 7: cxPrice
                "\"WK1_YN\" TEXT," + // 8: wk1Yn
                "\"WK2_YN\" TEXT," + // 9: wk2Yn
                "\"WK3_YN\" TEXT," + // 10: wk3Yn
                "\"WK4_YN\" TEXT," + // 11: wk4Yn
                "\"WK5_YN\" TEXT," + // 12: wk5Yn
                "\"WK6_YN\" TEXT," + // 13: wk6Yn
                "\"WK7_YN\" TEXT," + // 14: wk7Yn
                "\"START_SUB_TIME\" TEXT," + // 15: startSubTime
                "\"OVER_SUB_TIME\" TEXT," + // 16: overSubTime
                "\"CHG_TIME\" TEXT," + // 17: chgTime
                "\"SHOP_INDEX_SHOW\" TEXT," + // 18: shopIndexShow
                "\"COLOR_ID\" TEXT," + // 19: colorId
                "\"SIZE_ID\" TEXT," + // 20: sizeId
                "\"START_SUB_TIME2\" TEXT," + // 21: startSubTime2
                "\"OVER_SUB_TIME2\" TEXT," + // 22: overSubTime2
                "\"START_SUB_TIME3\" TEXT," + // 23: startSubTime3
                "\"OVER_SUB_TIME3\" TEXT," + // 24: overSubTime3
                "\"START_SUB_TIME4\" TEXT," + // 25: startSubTime4
                "\"OVER_SUB_TIME4\" TEXT," + // 26: overSubTime4
                "\"CX_PRICE2\" TEXT," + // 27: cxPrice2
                "\"CX_PRICE3\" TEXT," + // 28: cxPrice3
                "\"CX_PRICE4\" TEXT," + // 29: cxPrice4
                "\"RC\" TEXT," + // 30: rc
                "\"TR\" TEXT," + // 31: tr
                "\"TP\" TEXT);"); // 32: tp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the statement is a bare DROP TABLE, which raises an SQL error if the
        // table is missing; with it, a missing table is silently ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_CX_DETIAL_GD_TC\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 33 parameters of a greenDAO insert or update statement from the entity. Parameters
     * are 1-based while Property ordinals are 0-based, so every index here is the ordinal plus
     * one. A null field is simply not bound, which leaves that parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionItem entity) {
        // Resets every parameter to NULL before binding. Without it, a statement used for several
        // entities would keep the previous entity's value in any parameter whose field is null
        // now.
        stmt.clearBindings();

        // If rowId is null, parameter 1 stays NULL, so an insert lets SQLite generate the _id. A
        // non-null rowId writes that exact id.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String tc_id = entity.getTcId();
        if (tc_id != null) {
            stmt.bindString(3, tc_id);
        }

        String tc_name = entity.getTcName();
        if (tc_name != null) {
            stmt.bindString(4, tc_name);
        }

        String cf_pro_id = entity.getCfProId();
        if (cf_pro_id != null) {
            stmt.bindString(5, cf_pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(6, unit_id);
        }

        String cf_num = entity.getCfNum();
        if (cf_num != null) {
            stmt.bindString(7, cf_num);
        }

        // Example: a cxPrice of "12.50" is bound to parameter 8, which is the CX_PRICE column at
        // ordinal 7.
        String cx_price = entity.getCxPrice();
        if (cx_price != null) {
            stmt.bindString(8, cx_price);
        }

        String wk1_yn = entity.getWk1Yn();
        if (wk1_yn != null) {
            stmt.bindString(9, wk1_yn);
        }

        String wk2_yn = entity.getWk2Yn();
        if (wk2_yn != null) {
            stmt.bindString(10, wk2_yn);
        }

        String wk3_yn = entity.getWk3Yn();
        if (wk3_yn != null) {
            stmt.bindString(11, wk3_yn);
        }

        String wk4_yn = entity.getWk4Yn();
        if (wk4_yn != null) {
            stmt.bindString(12, wk4_yn);
        }

        String wk5_yn = entity.getWk5Yn();
        if (wk5_yn != null) {
            stmt.bindString(13, wk5_yn);
        }

        String wk6_yn = entity.getWk6Yn();
        if (wk6_yn != null) {
            stmt.bindString(14, wk6_yn);
        }

        String wk7_yn = entity.getWk7Yn();
        if (wk7_yn != null) {
            stmt.bindString(15, wk7_yn);
        }

        String start_sub_time = entity.getStartSubTime();
        if (start_sub_time != null) {
            stmt.bindString(16, start_sub_time);
        }

        String over_sub_time = entity.getOverSubTime();
        if (over_sub_time != null) {
            stmt.bindString(17, over_sub_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(18, chg_time);
        }

        String shop_index_show = entity.getShopIndexShow();
        if (shop_index_show != null) {
            stmt.bindString(19, shop_index_show);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(20, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(21, size_id);
        }

        String start_sub_time2 = entity.getStartSubTime2();
        if (start_sub_time2 != null) {
            stmt.bindString(22, start_sub_time2);
        }

        String over_sub_time2 = entity.getOverSubTime2();
        if (over_sub_time2 != null) {
            stmt.bindString(23, over_sub_time2);
        }

        String start_sub_time3 = entity.getStartSubTime3();
        if (start_sub_time3 != null) {
            stmt.bindString(24, start_sub_time3);
        }

        String over_sub_time3 = entity.getOverSubTime3();
        if (over_sub_time3 != null) {
            stmt.bindString(25, over_sub_time3);
        }

        String start_sub_time4 = entity.getStartSubTime4();
        if (start_sub_time4 != null) {
            stmt.bindString(26, start_sub_time4);
        }

        String over_sub_time4 = entity.getOverSubTime4();
        if (over_sub_time4 != null) {
            stmt.bindString(27, over_sub_time4);
        }

        String cx_price2 = entity.getCxPrice2();
        if (cx_price2 != null) {
            stmt.bindString(28, cx_price2);
        }

        String cx_price3 = entity.getCxPrice3();
        if (cx_price3 != null) {
            stmt.bindString(29, cx_price3);
        }

        String cx_price4 = entity.getCxPrice4();
        if (cx_price4 != null) {
            stmt.bindString(30, cx_price4);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(31, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(32, tr);
        }

        // Parameter 33, the TP column at ordinal 32, is filled from getPageCount(), while
        // readEntity stores the same column directly into the entity's tp field.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(33, tp);
        }
    }

    /**
     * Binds the same 33 parameters for a raw Android SQLiteStatement. It must match the Database
     * overload above index for index; otherwise rows written through the two paths would put
     * values into different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionItem entity) {
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String tc_id = entity.getTcId();
        if (tc_id != null) {
            stmt.bindString(3, tc_id);
        }

        String tc_name = entity.getTcName();
        if (tc_name != null) {
            stmt.bindString(4, tc_name);
        }

        String cf_pro_id = entity.getCfProId();
        if (cf_pro_id != null) {
            stmt.bindString(5, cf_pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(6, unit_id);
        }

        String cf_num = entity.getCfNum();
        if (cf_num != null) {
            stmt.bindString(7, cf_num);
        }

        String cx_price = entity.getCxPrice();
        if (cx_price != null) {
            stmt.bindString(8, cx_price);
        }

        String wk1_yn = entity.getWk1Yn();
        if (wk1_yn != null) {
            stmt.bindString(9, wk1_yn);
        }

        String wk2_yn = entity.getWk2Yn();
        if (wk2_yn != null) {
            stmt.bindString(10, wk2_yn);
        }

        String wk3_yn = entity.getWk3Yn();
        if (wk3_yn != null) {
            stmt.bindString(11, wk3_yn);
        }

        String wk4_yn = entity.getWk4Yn();
        if (wk4_yn != null) {
            stmt.bindString(12, wk4_yn);
        }

        String wk5_yn = entity.getWk5Yn();
        if (wk5_yn != null) {
            stmt.bindString(13, wk5_yn);
        }

        String wk6_yn = entity.getWk6Yn();
        if (wk6_yn != null) {
            stmt.bindString(14, wk6_yn);
        }

        String wk7_yn = entity.getWk7Yn();
        if (wk7_yn != null) {
            stmt.bindString(15, wk7_yn);
        }

        String start_sub_time = entity.getStartSubTime();
        if (start_sub_time != null) {
            stmt.bindString(16, start_sub_time);
        }

        String over_sub_time = entity.getOverSubTime();
        if (over_sub_time != null) {
            stmt.bindString(17, over_sub_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(18, chg_time);
        }

        String shop_index_show = entity.getShopIndexShow();
        if (shop_index_show != null) {
            stmt.bindString(19, shop_index_show);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(20, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(21, size_id);
        }

        String start_sub_time2 = entity.getStartSubTime2();
        if (start_sub_time2 != null) {
            stmt.bindString(22, start_sub_time2);
        }

        String over_sub_time2 = entity.getOverSubTime2();
        if (over_sub_time2 != null) {
            stmt.bindString(23, over_sub_time2);
        }

        String start_sub_time3 = entity.getStartSubTime3();
        if (start_sub_time3 != null) {
            stmt.bindString(24, start_sub_time3);
        }

        String over_sub_time3 = entity.getOverSubTime3();
        if (over_sub_time3 != null) {
            stmt.bindString(25, over_sub_time3);
        }

        String start_sub_time4 = entity.getStartSubTime4();
        if (start_sub_time4 != null) {
            stmt.bindString(26, start_sub_time4);
        }

        String over_sub_time4 = entity.getOverSubTime4();
        if (over_sub_time4 != null) {
            stmt.bindString(27, over_sub_time4);
        }

        String cx_price2 = entity.getCxPrice2();
        if (cx_price2 != null) {
            stmt.bindString(28, cx_price2);
        }

        String cx_price3 = entity.getCxPrice3();
        if (cx_price3 != null) {
            stmt.bindString(29, cx_price3);
        }

        String cx_price4 = entity.getCxPrice4();
        if (cx_price4 != null) {
            stmt.bindString(30, cx_price4);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(31, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(32, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(33, tp);
        }
    }

    /**
     * Returns the _id held in column offset, or null when that cell is SQL NULL, because
     * Cursor.getLong alone would return 0 for a NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new PromotionItem from 33 consecutive cursor columns starting at offset, so the
     * entity can follow other columns in a wider row. For example, with offset 5 the _id is read
     * from column 5 and TP from column 37.
     */
    @Override
    public PromotionItem readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position, so the constructor's parameter order must follow
        // the column order exactly. All of them except the first are Strings, so a mismatch would
        // compile and silently put values into the wrong fields. Each isNull check keeps an SQL
        // NULL as Java null, rather than as 0 for the id.
        PromotionItem entity = new PromotionItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dhId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tcId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tcName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cfProId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unitId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cfNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cxPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wk1Yn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wk2Yn
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wk3Yn
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wk4Yn
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wk5Yn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wk6Yn
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wk7Yn
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // startSubTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // overSubTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // chgTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shopIndexShow
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // colorId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // sizeId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // startSubTime2
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // overSubTime2
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // startSubTime3
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // overSubTime3
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // startSubTime4
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // overSubTime4
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // cxPrice2
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // cxPrice3
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // cxPrice4
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // rc
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // tr
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // tp
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the same columns, so a column that is
     * NULL in the row sets that field to null instead of leaving its old value in place.
     */
    @Override
    public void readEntity(Cursor cursor, PromotionItem entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDhId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTcId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTcName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCfProId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCfNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCxPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWk1Yn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWk2Yn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWk3Yn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWk4Yn(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWk5Yn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWk6Yn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWk7Yn(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStartSubTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOverSubTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChgTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShopIndexShow(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setColorId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSizeId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStartSubTime2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOverSubTime2(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStartSubTime3(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOverSubTime3(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStartSubTime4(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOverSubTime4(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCxPrice2(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCxPrice3(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCxPrice4(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // The last three columns are assigned straight to the fields rc, tr and tp rather than
        // through setters, so this path runs no setter code for them.
        entity.rc = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        entity.tr = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        entity.tp = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
    }

    /**
     * Receives the row id SQLite assigned on insert and stores it in the entity. Once it is
     * stored, getKey and hasKey see it, and a later update or delete of the same object targets
     * that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PromotionItem entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity; otherwise it returns rowId, which is still null for an
     * entity that has not been inserted or loaded.
     */
    @Override
    public Long getKey(PromotionItem entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null, because this reads rowId without a check. AbstractDao.save uses
     * the result to choose between an update (true) and an insert (false).
     */
    @Override
    public boolean hasKey(PromotionItem entity) {
        return entity.getRowId() != null;
    }

    /**
     * Returning true allows update calls for this entity type; AbstractDao refuses updates when
     * this method returns false.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps the promotion-detail table T_CX_DETIAL_DP_CX to PromotionSchedule objects for greenDAO,
 * keyed by an auto-increment SQLite integer. Each row holds product, unit, color and size ids, a
 * base promotion price, seven weekday flag columns and three more start/over/price column groups,
 * all stored as TEXT. One layout is shared by the Properties ordinals, the CREATE TABLE column
 * order, the bind indices (ordinal + 1) and the cursor positions (offset + ordinal) across both
 * bindValues and both readEntity overloads. On insert the database picks the key and
 * updateKeyAfterInsert copies it back into the entity.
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
 * DAO for table "T_CX_DETIAL_DP_CX" (entity PromotionSchedule).
 */
public class T_Cx_Detial_Dp_CxDao extends AbstractDao<PromotionSchedule, Long> {

    /**
     * Table name that the quoted literals in createTable and dropTable repeat; renaming the table
     * means changing those literals too.
     */
    public static final String TABLENAME = "T_CX_DETIAL_DP_CX";

    /**
     * Properties of entity PromotionSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to column _id. Its Long type lets an object that
         * has not been stored yet hold null there.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dh_id = new Property(1, String.class, "dh_id", false, "DH_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Unit_id = new Property(3, String.class, "unit_id", false, "UNIT_ID");
        public final static Property Cx_price = new Property(4, String.class, "cx_price", false, "CX_PRICE");
        /**
         * The seven flag columns WK1_YN to WK7_YN take ordinals 5 to 11 and bind at indices 6 to
         * 12.
         */
        public final static Property Wk1_yn = new Property(5, String.class, "wk1_yn", false, "WK1_YN");
        public final static Property Wk2_yn = new Property(6, String.class, "wk2_yn", false, "WK2_YN");
        public final static Property Wk3_yn = new Property(7, String.class, "wk3_yn", false, "WK3_YN");
        public final static Property Wk4_yn = new Property(8, String.class, "wk4_yn", false, "WK4_YN");
        public final static Property Wk5_yn = new Property(9, String.class, "wk5_yn", false, "WK5_YN");
        public final static Property Wk6_yn = new Property(10, String.class, "wk6_yn", false, "WK6_YN");
        public final static Property Wk7_yn = new Property(11, String.class, "wk7_yn", false, "WK7_YN");
        public final static Property Start_sub_time = new Property(12, String.class, "start_sub_time", false, "START_SUB_TIME");
        public final static Property Over_sub_time = new Property(13, String.class, "over_sub_time", false, "OVER_SUB_TIME");
        public final static Property Chg_time = new Property(14, String.class, "chg_time", false, "CHG_TIME");
        /**
         * SHOP_INDEX_SHOW, COLOR_ID and SIZE_ID sit at ordinals 15-17, between the first time pair
         * and the numbered groups. Look up an ordinal here rather than counting it from column
         * names.
         */
        public final static Property Shop_index_show = new Property(15, String.class, "shop_index_show", false, "SHOP_INDEX_SHOW");
        public final static Property Color_id = new Property(16, String.class, "color_id", false, "COLOR_ID");
        public final static Property Size_id = new Property(17, String.class, "size_id", false, "SIZE_ID");
        /**
         * The numbered groups each hold start time, over time and price in that order, at ordinals
         * 18-20, 21-23 and 24-26. The unnumbered price sits at ordinal 4, apart from its times at
         * 12 and 13.
         */
        public final static Property Start_sub_time2 = new Property(18, String.class, "start_sub_time2", false, "START_SUB_TIME2");
        public final static Property Over_sub_time2 = new Property(19, String.class, "over_sub_time2", false, "OVER_SUB_TIME2");
        public final static Property Cx_price2 = new Property(20, String.class, "cx_price2", false, "CX_PRICE2");
        public final static Property Start_sub_time3 = new Property(21, String.class, "start_sub_time3", false, "START_SUB_TIME3");
        public final static Property Over_sub_time3 = new Property(22, String.class, "over_sub_time3", false, "OVER_SUB_TIME3");
        public final static Property Cx_price3 = new Property(23, String.class, "cx_price3", false, "CX_PRICE3");
        public final static Property Start_sub_time4 = new Property(24, String.class, "start_sub_time4", false, "START_SUB_TIME4");
        public final static Property Over_sub_time4 = new Property(25, String.class, "over_sub_time4", false, "OVER_SUB_TIME4");
        public final static Property Cx_price4 = new Property(26, String.class, "cx_price4", false, "CX_PRICE4");
        public final static Property Rc = new Property(27, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(28, String.class, "tr", false, "TR");
        /**
         * Ordinal 29 is the last, giving 30 columns; a new column would take ordinal 30, bind
         * index 31 and cursor position offset + 30.
         */
        public final static Property Tp = new Property(29, String.class, "tp", false, "TP");
    }

    /**
     * Only hands the config and session on to AbstractDao.
     */
    public T_Cx_Detial_Dp_CxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, which makes it SQLite's rowid. Inserting NULL
        // there makes SQLite assign a value larger than any id the table has used, including ids
        // of rows since deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"T_CX_DETIAL_DP_CX\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"DH_ID\" TEXT," + // 1: dhId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"UNIT_ID\" TEXT," + // 3: unitId
                "\"CX_PRICE\" TEXT," + // 4: cxPrice
                "\"WK1_YN\" TEXT," + // 5: weekday1Flag
                "\"WK2_YN\" TEXT," + // 6: weekday2Flag
                "\"WK3_YN\" TEXT," + // 7: weekday3Flag
                "\"WK4_YN\" TEXT," + // 8: weekday4Flag
                "\"WK5_YN\" TEXT," + // 9: weekday5Flag
                "\"WK6_YN\" TEXT," + // 10: weekday6Flag
                "\"WK7_YN\" TEXT," + // 11: weekday7Flag
                "\"START_SUB_TIME\" TEXT," + // 12: startSubTime
                "\"OVER_SUB_TIME\" TEXT," + // 13: overSubTime
                "\"CHG_TIME\" TEXT," + // 14: chgTime
                "\"SHOP_INDEX_SHOW\" TEXT," + // 15: shopIndexShow
                "\"COLOR_ID\" TEXT," + // 16: colorId
                "\"SIZE_ID\" TEXT," + // 17: sizeId
                "\"START_SUB_TIME2\" TEXT," + // 18: startSubTime2
                "\"OVER_SUB_TIME2\" TEXT," + // 19: overSubTime2
                "\"CX_PRICE2\" TEXT," + // 20: cxPrice2
                "\"START_SUB_TIME3\" TEXT," + // 21: startSubTime3
                "\"OVER_SUB_TIME3\" TEXT," + // 22: overSubTime3
                "\"CX_PRICE3\" TEXT," + // 23: cxPrice3
                "\"START_SUB_TIME4\" TEXT," + // 24: startSubTime4
                "\"OVER_SUB_TIME4\" TEXT," + // 25: overSubTime4
                "\"CX_PRICE4\" TEXT," + // 26: cxPrice4
                "\"RC\" TEXT," + // 27: rcValue
                "\"TR\" TEXT," + // 28: trValue
                "\"TP\" TEXT);"); // 29: tpValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_CX_DETIAL_DP_CX\"";
        db.execSQL(sql);
    }

    /**
     * Binds a PromotionSchedule into a prepared statement, with parameter n carrying the column of
     * ordinal n - 1, from 1 for _id up to 30 for TP.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionSchedule entity) {
        // Clearing matters most for parameter 1. When the row id is null it is skipped and stays
        // NULL, so SQLite generates the key; a leftover id from the previous insert would instead
        // hit the primary key of a row that already exists.
        stmt.clearBindings();

        // A null row id marks an object that has not been stored. A set id is bound as-is, so a
        // plain insert with an id already in the table violates the primary key.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(4, unit_id);
        }

        String cx_price = entity.getCxPrice();
        if (cx_price != null) {
            stmt.bindString(5, cx_price);
        }

        // The weekday flags bind in order at indices 6 to 12 through getters weekday1Flag to
        // weekday7Flag.
        String wk1_yn = entity.getWeekday1Flag();
        if (wk1_yn != null) {
            stmt.bindString(6, wk1_yn);
        }

        String wk2_yn = entity.getWeekday2Flag();
        if (wk2_yn != null) {
            stmt.bindString(7, wk2_yn);
        }

        String wk3_yn = entity.getWeekday3Flag();
        if (wk3_yn != null) {
            stmt.bindString(8, wk3_yn);
        }

        String wk4_yn = entity.getWeekday4Flag();
        if (wk4_yn != null) {
            stmt.bindString(9, wk4_yn);
        }

        String wk5_yn = entity.getWeekday5Flag();
        if (wk5_yn != null) {
            stmt.bindString(10, wk5_yn);
        }

        String wk6_yn = entity.getWeekday6Flag();
        if (wk6_yn != null) {
            stmt.bindString(11, wk6_yn);
        }

        String wk7_yn = entity.getWeekday7Flag();
        if (wk7_yn != null) {
            stmt.bindString(12, wk7_yn);
        }

        // The first start and over times go to indices 13 and 14, far from CX_PRICE at index 5.
        String start_sub_time = entity.getStartSubTime();
        if (start_sub_time != null) {
            stmt.bindString(13, start_sub_time);
        }

        String over_sub_time = entity.getOverSubTime();
        if (over_sub_time != null) {
            stmt.bindString(14, over_sub_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(15, chg_time);
        }

        String shop_index_show = entity.getShopIndexShow();
        if (shop_index_show != null) {
            stmt.bindString(16, shop_index_show);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(17, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(18, size_id);
        }

        // The numbered groups bind start, over and price in that order: group 2 at indices 19-21,
        // group 3 at 22-24 and group 4 at 25-27.
        String start_sub_time2 = entity.getStartSubTime2();
        if (start_sub_time2 != null) {
            stmt.bindString(19, start_sub_time2);
        }

        String over_sub_time2 = entity.getOverSubTime2();
        if (over_sub_time2 != null) {
            stmt.bindString(20, over_sub_time2);
        }

        String cx_price2 = entity.getCxPrice2();
        if (cx_price2 != null) {
            stmt.bindString(21, cx_price2);
        }

        String start_sub_time3 = entity.getStartSubTime3();
        if (start_sub_time3 != null) {
            stmt.bindString(22, start_sub_time3);
        }

        String over_sub_time3 = entity.getOverSubTime3();
        if (over_sub_time3 != null) {
            stmt.bindString(23, over_sub_time3);
        }

        String cx_price3 = entity.getCxPrice3();
        if (cx_price3 != null) {
            stmt.bindString(24, cx_price3);
        }

        String start_sub_time4 = entity.getStartSubTime4();
        if (start_sub_time4 != null) {
            stmt.bindString(25, start_sub_time4);
        }

        String over_sub_time4 = entity.getOverSubTime4();
        if (over_sub_time4 != null) {
            stmt.bindString(26, over_sub_time4);
        }

        String cx_price4 = entity.getCxPrice4();
        if (cx_price4 != null) {
            stmt.bindString(27, cx_price4);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(28, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(29, tr);
        }

        // The TP column, ordinal 29 at index 30, is filled from getPageCount(), while both
        // readEntity overloads read it back into tpValue. A change on either side must keep both
        // mapped to that same column.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(30, tp);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; this overload must mirror the DatabaseStatement
     * one index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionSchedule entity) {
        stmt.clearBindings();

        // A null id is left unbound so that SQLite assigns the key, as in the overload above.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(4, unit_id);
        }

        String cx_price = entity.getCxPrice();
        if (cx_price != null) {
            stmt.bindString(5, cx_price);
        }

        String wk1_yn = entity.getWeekday1Flag();
        if (wk1_yn != null) {
            stmt.bindString(6, wk1_yn);
        }

        String wk2_yn = entity.getWeekday2Flag();
        if (wk2_yn != null) {
            stmt.bindString(7, wk2_yn);
        }

        String wk3_yn = entity.getWeekday3Flag();
        if (wk3_yn != null) {
            stmt.bindString(8, wk3_yn);
        }

        String wk4_yn = entity.getWeekday4Flag();
        if (wk4_yn != null) {
            stmt.bindString(9, wk4_yn);
        }

        String wk5_yn = entity.getWeekday5Flag();
        if (wk5_yn != null) {
            stmt.bindString(10, wk5_yn);
        }

        String wk6_yn = entity.getWeekday6Flag();
        if (wk6_yn != null) {
            stmt.bindString(11, wk6_yn);
        }

        String wk7_yn = entity.getWeekday7Flag();
        if (wk7_yn != null) {
            stmt.bindString(12, wk7_yn);
        }

        String start_sub_time = entity.getStartSubTime();
        if (start_sub_time != null) {
            stmt.bindString(13, start_sub_time);
        }

        String over_sub_time = entity.getOverSubTime();
        if (over_sub_time != null) {
            stmt.bindString(14, over_sub_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(15, chg_time);
        }

        String shop_index_show = entity.getShopIndexShow();
        if (shop_index_show != null) {
            stmt.bindString(16, shop_index_show);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(17, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(18, size_id);
        }

        String start_sub_time2 = entity.getStartSubTime2();
        if (start_sub_time2 != null) {
            stmt.bindString(19, start_sub_time2);
        }

        String over_sub_time2 = entity.getOverSubTime2();
        if (over_sub_time2 != null) {
            stmt.bindString(20, over_sub_time2);
        }

        String cx_price2 = entity.getCxPrice2();
        if (cx_price2 != null) {
            stmt.bindString(21, cx_price2);
        }

        String start_sub_time3 = entity.getStartSubTime3();
        if (start_sub_time3 != null) {
            stmt.bindString(22, start_sub_time3);
        }

        String over_sub_time3 = entity.getOverSubTime3();
        if (over_sub_time3 != null) {
            stmt.bindString(23, over_sub_time3);
        }

        String cx_price3 = entity.getCxPrice3();
        if (cx_price3 != null) {
            stmt.bindString(24, cx_price3);
        }

        String start_sub_time4 = entity.getStartSubTime4();
        if (start_sub_time4 != null) {
            stmt.bindString(25, start_sub_time4);
        }

        String over_sub_time4 = entity.getOverSubTime4();
        if (over_sub_time4 != null) {
            stmt.bindString(26, over_sub_time4);
        }

        String cx_price4 = entity.getCxPrice4();
        if (cx_price4 != null) {
            stmt.bindString(27, cx_price4);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(28, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(29, tr);
        }

        // Last parameter, index 30, filled from getPageCount() as in the other overload.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(30, tp);
        }
    }

    /**
     * Returns null when the _id column is NULL, otherwise the Long at the start of this entity's
     * block. offset locates that block in a row that may begin with columns of other entities.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new object by passing the 30 columns to the constructor in ordinal order. Every
     * column, the key included, goes through isNull so that SQL NULL becomes Java null rather than
     * 0 or text. All arguments after the first are Strings, so a misordered one still compiles.
     * For example, with offset 30, cx_price is read from cursor column 34.
     */
    @Override
    public PromotionSchedule readEntity(Cursor cursor, int offset) {
        PromotionSchedule entity = new PromotionSchedule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dhId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unitId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cxPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // weekday1Flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weekday2Flag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weekday3Flag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // weekday4Flag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // weekday5Flag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // weekday6Flag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // weekday7Flag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // startSubTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // overSubTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // chgTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // shopIndexShow
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // colorId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sizeId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // startSubTime2
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // overSubTime2
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cxPrice2
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // startSubTime3
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // overSubTime3
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // cxPrice3
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // startSubTime4
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // overSubTime4
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // cxPrice4
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // rcValue
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // trValue
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // tpValue
        );
        return entity;
    }

    /**
     * Refreshes an existing object in place from the same 30 positions. The last three columns are
     * written straight into the rcValue, trValue and tpValue fields rather than through setters.
     */
    @Override
    public void readEntity(Cursor cursor, PromotionSchedule entity, int offset) {
        // The key is set here too, even to null, replacing whatever id the object held.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDhId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCxPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWeekday1Flag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeekday2Flag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeekday3Flag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeekday4Flag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeekday5Flag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWeekday6Flag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWeekday7Flag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartSubTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOverSubTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChgTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShopIndexShow(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setColorId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSizeId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStartSubTime2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOverSubTime2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCxPrice2(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStartSubTime3(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOverSubTime3(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCxPrice3(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStartSubTime4(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOverSubTime4(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCxPrice4(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.rcValue = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        entity.trValue = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        entity.tpValue = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
    }

    /**
     * After an insert, SQLite hands back the new rowid, and writing it into the entity lets later
     * update, delete or getKey calls on that object find the stored row. For example, an object
     * inserted with rowId null into a table whose highest id ever used is 41 comes back with rowId
     * 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(PromotionSchedule entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity gives a null key.
     */
    @Override
    public Long getKey(PromotionSchedule entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null. Before insert, or whenever rowId is null,
     * it reports no key.
     */
    @Override
    public boolean hasKey(PromotionSchedule entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Stores DiscountDetail objects in the T_CX_DETIAL_DP_ZK SQLite table via greenDAO's AbstractDao,
 * keyed by Void because no column is a primary key. The layout matches the MJ table, except that
 * one ZK_VALUE column replaces the two money columns, so this table has 20 columns and every later
 * ordinal is one lower. Column order is shared by Properties, the CREATE TABLE text, both
 * bindValues overloads and both readEntity methods, and it has to stay the same in all of them.
 * The static createTable and dropTable manage the schema, and the remaining methods are called
 * back by the base class when entities are written or read.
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
 * DAO for table "T_CX_DETIAL_DP_ZK" (entity DiscountDetail).
 */
public class T_Cx_Detial_Dp_ZkDao extends AbstractDao<DiscountDetail, Void> {

    /**
     * Plain table name; the quoted name inside the SQL strings repeats it, so the two must change
     * together.
     */
    public static final String TABLENAME = "T_CX_DETIAL_DP_ZK";

    /**
     * Properties of entity DiscountDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 19 match the cursor offsets in readEntity and sit one below the bind
         * indices. No property is flagged as primary key.
         */
        public final static Property Dh_id = new Property(0, String.class, "dh_id", false, "DH_ID");
        public final static Property Pro_id = new Property(1, String.class, "pro_id", false, "PRO_ID");
        public final static Property Unit_id = new Property(2, String.class, "unit_id", false, "UNIT_ID");
        /**
         * ZK_VALUE at ordinal 3 is the only column not shared with the MJ table. It binds at index
         * 4 and reads from offset + 3, the same slot ME_MONEY has there.
         */
        public final static Property Zk_value = new Property(3, String.class, "zk_value", false, "ZK_VALUE");
        /**
         * From here on, positions are one less than in the MJ table: WK1_YN is ordinal 4 here but
         * 5 there. Code moved between the two DAOs needs its indices adjusted.
         */
        public final static Property Wk1_yn = new Property(4, String.class, "wk1_yn", false, "WK1_YN");
        public final static Property Wk2_yn = new Property(5, String.class, "wk2_yn", false, "WK2_YN");
        public final static Property Wk3_yn = new Property(6, String.class, "wk3_yn", false, "WK3_YN");
        public final static Property Wk4_yn = new Property(7, String.class, "wk4_yn", false, "WK4_YN");
        public final static Property Wk5_yn = new Property(8, String.class, "wk5_yn", false, "WK5_YN");
        public final static Property Wk6_yn = new Property(9, String.class, "wk6_yn", false, "WK6_YN");
        public final static Property Wk7_yn = new Property(10, String.class, "wk7_yn", false, "WK7_YN");
        public final static Property Start_sub_time = new Property(11, String.class, "start_sub_time", false, "START_SUB_TIME");
        public final static Property Over_sub_time = new Property(12, String.class, "over_sub_time", false, "OVER_SUB_TIME");
        public final static Property Chg_time = new Property(13, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Shop_index_show = new Property(14, String.class, "shop_index_show", false, "SHOP_INDEX_SHOW");
        public final static Property Color_id = new Property(15, String.class, "color_id", false, "COLOR_ID");
        public final static Property Size_id = new Property(16, String.class, "size_id", false, "SIZE_ID");
        public final static Property Rc = new Property(17, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(18, String.class, "tr", false, "TR");
        /**
         * TP closes the list at ordinal 19 and bind index 20.
         */
        public final static Property Tp = new Property(19, String.class, "tp", false, "TP");
    }

    /**
     * Only forwards the config and session to AbstractDao; the DAO holds no extra state.
     */
    public T_Cx_Detial_Dp_ZkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, so calling it on a database that already has the
        // table succeeds without change. false lets SQLite report the existing table as an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Twenty nullable TEXT columns and no constraints: the discount value, weekday flags and
        // time fields are kept as text, and duplicate rows are not rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"T_CX_DETIAL_DP_ZK\" (" +
                "\"DH_ID\" TEXT," + // 0: dhId
                "\"PRO_ID\" TEXT," + // 1: proId
                "\"UNIT_ID\" TEXT," + // 2: unitId
                "\"ZK_VALUE\" TEXT," + // 3: zkValue
                "\"WK1_YN\" TEXT," + // 4: wk1Yn
                "\"WK2_YN\" TEXT," + // 5: wk2Yn
                "\"WK3_YN\" TEXT," + // 6: wk3Yn
                "\"WK4_YN\" TEXT," + // 7: wk4Yn
                "\"WK5_YN\" TEXT," + // 8: wk5Yn
                "\"WK6_YN\" TEXT," + // 9: wk6Yn
                "\"WK7_YN\" TEXT," + // 10: wk7Yn
                "\"START_SUB_TIME\" TEXT," + // 11: startSubTime
                "\"OVER_SUB_TIME\" TEXT," + // 12: overSubTime
                "\"CHG_TIME\" TEXT," + // 13: chgTime
                "\"SHOP_INDEX_SHOW\" TEXT," + // 14: shopIndexShow
                "\"COLOR_ID\" TEXT," + // 15: colorId
                "\"SIZE_ID\" TEXT," + // 16: sizeId
                "\"RC\" TEXT," + // 17: rc
                "\"TR\" TEXT," + // 18: tr
                "\"TP\" TEXT);"); // 19: tp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the drop is a no-op when the table is absent; with false, execSQL
        // fails in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_CX_DETIAL_DP_ZK\"";
        db.execSQL(sql);
    }

    /**
     * Copies entity fields into a prepared statement's parameters through greenDAO's Database
     * abstraction, in column order with indices 1 to 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DiscountDetail entity) {
        // Resetting every parameter to NULL first matters because the null checks below skip
        // binding. Without it, a reused statement would carry the previous entity's values into
        // fields that are null now.
        stmt.clearBindings();

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(1, dh_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(2, pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(3, unit_id);
        }

        // Example: an entity with zkValue set and everything else null binds only index 4, and the
        // row gets ZK_VALUE plus 19 NULL columns.
        String zk_value = entity.getZkValue();
        if (zk_value != null) {
            stmt.bindString(4, zk_value);
        }

        String wk1_yn = entity.getWk1Yn();
        if (wk1_yn != null) {
            stmt.bindString(5, wk1_yn);
        }

        String wk2_yn = entity.getWk2Yn();
        if (wk2_yn != null) {
            stmt.bindString(6, wk2_yn);
        }

        String wk3_yn = entity.getWk3Yn();
        if (wk3_yn != null) {
            stmt.bindString(7, wk3_yn);
        }

        String wk4_yn = entity.getWk4Yn();
        if (wk4_yn != null) {
            stmt.bindString(8, wk4_yn);
        }

        String wk5_yn = entity.getWk5Yn();
        if (wk5_yn != null) {
            stmt.bindString(9, wk5_yn);
        }

        String wk6_yn = entity.getWk6Yn();
        if (wk6_yn != null) {
            stmt.bindString(10, wk6_yn);
        }

        String wk7_yn = entity.getWk7Yn();
        if (wk7_yn != null) {
            stmt.bindString(11, wk7_yn);
        }

        String start_sub_time = entity.getStartSubTime();
        if (start_sub_time != null) {
            stmt.bindString(12, start_sub_time);
        }

        String over_sub_time = entity.getOverSubTime();
        if (over_sub_time != null) {
            stmt.bindString(13, over_sub_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(14, chg_time);
        }

        String shop_index_show = entity.getShopIndexShow();
        if (shop_index_show != null) {
            stmt.bindString(15, shop_index_show);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(16, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(17, size_id);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(18, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(19, tr);
        }

        // TP at index 20 is taken from getPageCount(), and readEntity reads it back into the tp
        // field.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(20, tp);
        }
    }

    /**
     * Mirrors the overload above for Android's SQLiteStatement. Both have to bind the same index
     * for each field, or values written by one path would land in the wrong columns when read.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiscountDetail entity) {
        stmt.clearBindings();

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(1, dh_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(2, pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(3, unit_id);
        }

        String zk_value = entity.getZkValue();
        if (zk_value != null) {
            stmt.bindString(4, zk_value);
        }

        String wk1_yn = entity.getWk1Yn();
        if (wk1_yn != null) {
            stmt.bindString(5, wk1_yn);
        }

        String wk2_yn = entity.getWk2Yn();
        if (wk2_yn != null) {
            stmt.bindString(6, wk2_yn);
        }

        String wk3_yn = entity.getWk3Yn();
        if (wk3_yn != null) {
            stmt.bindString(7, wk3_yn);
        }

        String wk4_yn = entity.getWk4Yn();
        if (wk4_yn != null) {
            stmt.bindString(8, wk4_yn);
        }

        String wk5_yn = entity.getWk5Yn();
        if (wk5_yn != null) {
            stmt.bindString(9, wk5_yn);
        }

        String wk6_yn = entity.getWk6Yn();
        if (wk6_yn != null) {
            stmt.bindString(10, wk6_yn);
        }

        String wk7_yn = entity.getWk7Yn();
        if (wk7_yn != null) {
            stmt.bindString(11, wk7_yn);
        }

        String start_sub_time = entity.getStartSubTime();
        if (start_sub_time != null) {
            stmt.bindString(12, start_sub_time);
        }

        String over_sub_time = entity.getOverSubTime();
        if (over_sub_time != null) {
            stmt.bindString(13, over_sub_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(14, chg_time);
        }

        String shop_index_show = entity.getShopIndexShow();
        if (shop_index_show != null) {
            stmt.bindString(15, shop_index_show);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(16, color_id);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(17, size_id);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(18, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(19, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(20, tp);
        }
    }

    /**
     * Returns null for every row, since the table has no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Creates a DiscountDetail from the 20 columns starting at offset; with offset 0, ZK_VALUE
     * comes from index 3 and TP from index 19.
     */
    @Override
    public DiscountDetail readEntity(Cursor cursor, int offset) {
        // Constructor arguments are matched by position, so they must follow the constructor's
        // parameter order. isNull is checked first so that a SQL NULL reaches the entity as null.
        DiscountDetail entity = new DiscountDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dhId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // proId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unitId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zkValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wk1Yn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wk2Yn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wk3Yn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wk4Yn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wk5Yn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wk6Yn
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wk7Yn
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // startSubTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // overSubTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // chgTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // shopIndexShow
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // colorId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sizeId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // rc
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tr
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // tp
        );
        return entity;
    }

    /**
     * Refills an existing entity with every column of the row, writing null for NULL columns, so
     * earlier values are replaced rather than merged.
     */
    @Override
    public void readEntity(Cursor cursor, DiscountDetail entity, int offset) {
        entity.setDhId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnitId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZkValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Unlike the PromotionDetail DAO, the weekday flags here are set through setters.
        entity.setWk1Yn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWk2Yn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWk3Yn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWk4Yn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWk5Yn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWk6Yn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWk7Yn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStartSubTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOverSubTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChgTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShopIndexShow(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setColorId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSizeId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // rc, tr and tp are assigned to fields directly instead of through setters.
        entity.rc = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.tr = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.tp = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
    }

    /**
     * The rowid SQLite returns for an insert is not stored anywhere, since there is no key
     * property to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(DiscountDetail entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null for every DiscountDetail because Void is the key type.
     */
    @Override
    public Void getKey(DiscountDetail entity) {
        return null;
    }

    /**
     * False for every entity, matching getKey.
     */
    @Override
    public boolean hasKey(DiscountDetail entity) {
        return false;
    }

    /**
     * True tells the base class that entities can be changed in place, which the second readEntity
     * performs.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

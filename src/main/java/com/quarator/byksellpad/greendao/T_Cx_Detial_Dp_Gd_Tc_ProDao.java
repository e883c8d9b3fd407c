/*
 * Maps ProductPrice2 objects to and from the SQLite table T_CX_DETIAL_GD_TC_PRO with the same
 * greenDAO pattern: schema methods, Property ordinals, parameter binding and cursor reading. Each
 * entity takes eleven columns, an autoincrement _id followed by ten TEXT columns. An inserted
 * entity gets its generated id written back through updateKeyAfterInsert. Any column change has to
 * be made in the CREATE statement, Properties, both bindValues methods and both readEntity methods
 * together.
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
 * DAO for table "T_CX_DETIAL_GD_TC_PRO" (entity ProductPrice2).
 */
public class T_Cx_Detial_Dp_Gd_Tc_ProDao extends AbstractDao<ProductPrice2, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must update them as
     * well.
     */
    public static final String TABLENAME = "T_CX_DETIAL_GD_TC_PRO";

    /**
     * Properties of entity ProductPrice2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key Property; every other ordinal n maps to bind index n+1 and to
         * cursor column offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dh_id = new Property(1, String.class, "dh_id", false, "DH_ID");
        public final static Property Pro_name = new Property(2, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Pro_id = new Property(3, String.class, "pro_id", false, "PRO_ID");
        /**
         * The sale price is stored as TEXT, so ordering by SALE_PRICE in SQL compares strings,
         * where "10" comes before "9".
         */
        public final static Property Sale_price = new Property(4, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Unit = new Property(5, String.class, "unit", false, "UNIT");
        public final static Property Price_way = new Property(6, String.class, "price_way", false, "PRICE_WAY");
        public final static Property Chg_time = new Property(7, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Rc = new Property(8, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(9, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(10, String.class, "tp", false, "TP");
    }

    public T_Cx_Detial_Dp_Gd_Tc_ProDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite assigns _id when a NULL id is inserted, and the other ten columns accept NULL;
        // each trailing comment number must match its Property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"T_CX_DETIAL_GD_TC_PRO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"DH_ID\" TEXT," + // 1: dhId
                "\"PRO_NAME\" TEXT," + // 2: proName
                "\"PRO_ID\" TEXT," + // 3: proId
                "\"SALE_PRICE\" TEXT," + // 4: salePrice
                "\"UNIT\" TEXT," + // 5: unit
                "\"PRICE_WAY\" TEXT," + // 6: priceWay
                "\"CHG_TIME\" TEXT," + // 7: chgTime
                "\"RC\" TEXT," + // 8: rc
                "\"TR\" TEXT," + // 9: tr
                "\"TP\" TEXT);"); // 10: tp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false and the table is missing, execSQL raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_CX_DETIAL_GD_TC_PRO\"";
        db.execSQL(sql);
    }

    /**
     * Binds the 11 parameters of greenDAO's insert or update statement, using 1-based indices from
     * 1 to 11; a null field leaves its parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductPrice2 entity) {
        // Clears values left over from any earlier entity, so a field that is null now is written
        // as NULL.
        stmt.clearBindings();

        // A null rowId leaves parameter 1 NULL, so SQLite generates the id on insert.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(3, pro_name);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(4, pro_id);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(5, sale_price);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(6, unit);
        }

        String price_way = entity.getPriceWay();
        if (price_way != null) {
            stmt.bindString(7, price_way);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(8, chg_time);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(9, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(10, tr);
        }

        // The TP column, parameter 11, is filled from getPageCount(), while readEntity assigns the
        // tp field directly.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(11, tp);
        }
    }

    /**
     * Must match the Database overload index for index, so that both statement types write the
     * same columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductPrice2 entity) {
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(3, pro_name);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(4, pro_id);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(5, sale_price);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(6, unit);
        }

        String price_way = entity.getPriceWay();
        if (price_way != null) {
            stmt.bindString(7, price_way);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(8, chg_time);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(9, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(10, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(11, tp);
        }
    }

    /**
     * Reads _id from column offset and returns null for SQL NULL instead of getLong's 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads columns offset to offset+10; with offset 3, for example, TP comes from column 13.
     */
    @Override
    public ProductPrice2 readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional and must follow the column order, since the ten
        // String arguments cannot be told apart by type.
        ProductPrice2 entity = new ProductPrice2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dhId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // proId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // salePrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unit
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // priceWay
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chgTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // rc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // tp
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place, setting a field to null whenever its column is
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ProductPrice2 entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDhId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSalePrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPriceWay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChgTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // rc, tr and tp are assigned as fields directly, not through setters.
        entity.rc = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.tr = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.tp = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }

    /**
     * Stores the id SQLite generated, so later updates and deletes of this object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductPrice2 entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for one that has not been inserted yet.
     */
    @Override
    public Long getKey(ProductPrice2 entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null here; AbstractDao.save updates when this returns true and
     * inserts otherwise.
     */
    @Override
    public boolean hasKey(ProductPrice2 entity) {
        return entity.getRowId() != null;
    }

    /**
     * Returning true permits update calls for ProductPrice2.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps ProductUnitPrice objects to rows of the SQLite table V_PRO_UNIT through greenDAO.
 * createTable and dropTable manage the schema, and the two bindValues overloads copy an entity's
 * fields into a prepared insert or update statement. readKey and the two readEntity methods
 * rebuild or refresh objects from cursor rows. Every method relies on one fixed column order: a
 * property's ordinal is its cursor column relative to offset and, plus one, its statement
 * parameter index. SQLite generates the row id on insert, updateKeyAfterInsert writes it back into
 * the entity, and getKey and hasKey then report it.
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
 * DAO for table "V_PRO_UNIT" (entity ProductUnitPrice).
 */
public class V_Pro_UnitDao extends AbstractDao<ProductUnitPrice, Long> {

    /**
     * Table name shared with the inherited query code. The SQL strings in createTable and
     * dropTable spell the name out literally instead of using this constant, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "V_PRO_UNIT";

    /**
     * Properties of entity ProductUnitPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal must match the column's position in createTable, in bindValues and in
         * readEntity. For example, Unit_id has ordinal 3, is read from cursor column offset + 3
         * and is bound as parameter 4. Id is the only key property and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mall_id = new Property(1, String.class, "mall_id", false, "MALL_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Unit_id = new Property(3, String.class, "unit_id", false, "UNIT_ID");
        public final static Property In_price = new Property(4, String.class, "in_price", false, "IN_PRICE");
        public final static Property Pf_price = new Property(5, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Sale_price = new Property(6, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Tj_sale_price = new Property(7, String.class, "tj_sale_price", false, "TJ_SALE_PRICE");
        public final static Property Low_sale_price = new Property(8, String.class, "low_sale_price", false, "LOW_SALE_PRICE");
        public final static Property Vip_price = new Property(9, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Ps_price = new Property(10, String.class, "ps_price", false, "PS_PRICE");
        public final static Property Online_price = new Property(11, String.class, "online_price", false, "ONLINE_PRICE");
        public final static Property State = new Property(12, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(13, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property Unit_name = new Property(14, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Unit_num = new Property(15, String.class, "unit_num", false, "UNIT_NUM");
        public final static Property Img_url = new Property(16, String.class, "img_url", false, "IMG_URL");
        public final static Property Pro_name = new Property(17, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Pym = new Property(18, String.class, "pym", false, "PYM");
        public final static Property Size = new Property(19, String.class, "size", false, "SIZE");
        public final static Property Chg_time = new Property(20, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Rc = new Property(21, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(22, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(23, String.class, "tp", false, "TP");
    }

    /**
     * The DaoConfig supplies the table metadata and statements that the inherited insert, update,
     * load and query methods use; the session links this DAO to the others.
     */
    public V_Pro_UnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index are created with IF NOT EXISTS, so
        // running this against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the positions used by bindValues and readEntity. All data
        // columns are nullable TEXT, prices included, so numbers are stored and returned as
        // strings. A unique index on MALL_ID, PRO_ID and UNIT_ID follows, so a second row with the
        // same three non-null values fails with a constraint error; SQLite treats NULLs as
        // distinct, so rows with a null id in the key never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"V_PRO_UNIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"MALL_ID\" TEXT," + // 1: mallId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"UNIT_ID\" TEXT," + // 3: unitId
                "\"IN_PRICE\" TEXT," + // 4: inPrice
                "\"PF_PRICE\" TEXT," + // 5: pfPrice
                "\"SALE_PRICE\" TEXT," + // 6: salePrice
                "\"TJ_SALE_PRICE\" TEXT," + // 7: tjSalePrice
                "\"LOW_SALE_PRICE\" TEXT," + // 8: lowSalePrice
                "\"VIP_PRICE\" TEXT," + // 9: vipPrice
                "\"PS_PRICE\" TEXT," + // 10: psPrice
                "\"ONLINE_PRICE\" TEXT," + // 11: onlinePrice
                "\"STATE\" TEXT," + // 12: state
                "\"ASC_DESC\" TEXT," + // 13: ascDesc
                "\"UNIT_NAME\" TEXT," + // 14: unitName
                "\"UNIT_NUM\" TEXT," + // 15: unitNum
                "\"IMG_URL\" TEXT," + // 16: imgUrl
                "\"PRO_NAME\" TEXT," + // 17: proName
                "\"PYM\" TEXT," + // 18: pym
                "\"SIZE\" TEXT," + // 19: size
                "\"CHG_TIME\" TEXT," + // 20: chgTime
                "\"RC\" TEXT," + // 21: resultCode
                "\"TR\" TEXT," + // 22: totalRecords
                "\"TP\" TEXT);"); // 23: totalPages
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_V_PRO_UNIT_MALL_ID_PRO_ID_UNIT_ID ON \"V_PRO_UNIT\"" +
                " (\"MALL_ID\" ASC,\"PRO_ID\" ASC,\"UNIT_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws an SQL error. Dropping
        // the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"V_PRO_UNIT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity, putting property ordinal n - 1 into parameter n.
     * For example, the sale price (ordinal 6) goes to parameter 7. The statement's column list
     * must follow this same order, or values land in the wrong columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductUnitPrice entity) {
        // The statement object is reused for many entities, so earlier bindings are cleared first.
        // Any parameter left unbound afterwards is written as NULL, which is how each null field
        // below reaches the database.
        stmt.clearBindings();

        // A null row id leaves parameter 1 as NULL, so SQLite assigns the _id on insert; a
        // non-null id is written as given.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(2, mall_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(4, unit_id);
        }

        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(5, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(6, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(7, sale_price);
        }

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(8, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(9, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(10, vip_price);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(11, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(12, online_price);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(14, asc_desc);
        }

        String unit_name = entity.getUnitName();
        if (unit_name != null) {
            stmt.bindString(15, unit_name);
        }

        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(16, unit_num);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(17, img_url);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(18, pro_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(19, pym);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(20, size);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(21, chg_time);
        }

        // The RC, TR and TP columns are filled from getResultCode, getTotalRecords and
        // getPageCount. readEntity writes TP back through setTotalPages.
        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(22, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(23, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(24, tp);
        }
    }

    /**
     * Binds the same values in the same order as the DatabaseStatement overload, but for a raw
     * Android SQLiteStatement. A change to either order must be repeated in the other, or the two
     * paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductUnitPrice entity) {
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(2, mall_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(4, unit_id);
        }

        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(5, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(6, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(7, sale_price);
        }

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(8, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(9, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(10, vip_price);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(11, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(12, online_price);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(14, asc_desc);
        }

        String unit_name = entity.getUnitName();
        if (unit_name != null) {
            stmt.bindString(15, unit_name);
        }

        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(16, unit_num);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(17, img_url);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(18, pro_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(19, pym);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(20, size);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(21, chg_time);
        }

        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(22, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(23, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(24, tp);
        }
    }

    /**
     * Reads only the _id column at the given offset and returns null, not 0, when that column is
     * NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProductUnitPrice readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading column offset + ordinal for each
        // property. offset is nonzero when the entity's columns follow other columns in the same
        // row; with offset 5, for example, the product id comes from column 7. Each NULL column
        // becomes a null field.
        ProductUnitPrice entity = new ProductUnitPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mallId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unitId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pfPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // salePrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tjSalePrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lowSalePrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vipPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // psPrice
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // onlinePrice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ascDesc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // unitName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // unitNum
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // imgUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // proName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pym
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // size
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // chgTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // resultCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // totalRecords
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // totalPages
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the cursor row, using the same offsets
     * as the constructor form. This refreshes an already-loaded object in place instead of
     * creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, ProductUnitPrice entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMallId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPfPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSalePrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTjSalePrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLowSalePrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVipPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPsPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOnlinePrice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAscDesc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUnitName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUnitNum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImgUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPym(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSize(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setChgTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setResultCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTotalRecords(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTotalPages(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    /**
     * Receives the id SQLite generated for the inserted row and stores it in the entity, so later
     * update, delete and getKey calls address that row. The returned value is used as the entity's
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductUnitPrice entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(ProductUnitPrice entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity without a null check, so a null argument throws
     * NullPointerException. A false result means no row id has been assigned yet.
     */
    @Override
    public boolean hasKey(ProductUnitPrice entity) {
        return entity.getRowId() != null;
    }

    /**
     * Returning true lets the inherited update and refresh operations rewrite and reread existing
     * rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

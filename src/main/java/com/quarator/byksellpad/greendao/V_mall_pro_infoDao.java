/*
 * Maps ProductInfo objects to the SQLite table V_MALL_PRO_INFO through greenDAO, with the same
 * structure as the unit-price DAO. createTable and dropTable manage the schema, the two bindValues
 * overloads copy an entity into a prepared statement, and readKey and the readEntity methods
 * rebuild or refresh entities from cursor rows. Every method depends on one column order, in which
 * a property's ordinal is its cursor column relative to offset and, plus one, its statement
 * parameter. Inserted rows get an SQLite-generated id that updateKeyAfterInsert writes back into
 * the entity. Unlike the other data columns, CHECKED is a non-null boolean stored as 0 or 1.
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
 * DAO for table "V_MALL_PRO_INFO" (entity ProductInfo).
 */
public class V_mall_pro_infoDao extends AbstractDao<ProductInfo, Long> {

    /**
     * Table name for the inherited query code. createTable and dropTable write the name literally,
     * so renaming means changing those strings as well.
     */
    public static final String TABLENAME = "V_MALL_PRO_INFO";

    /**
     * Properties of entity ProductInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal must equal the column's place in createTable, bindValues and both
         * readEntity methods. For example, Stock is ordinal 6, read from cursor column offset + 6
         * and bound as parameter 7. Id is the only key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mall_id = new Property(1, String.class, "mall_id", false, "MALL_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property In_price = new Property(3, String.class, "in_price", false, "IN_PRICE");
        public final static Property Pf_price = new Property(4, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Sale_price = new Property(5, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Stock = new Property(6, String.class, "stock", false, "STOCK");
        public final static Property Tj_sale_price = new Property(7, String.class, "tj_sale_price", false, "TJ_SALE_PRICE");
        public final static Property Low_sale_price = new Property(8, String.class, "low_sale_price", false, "LOW_SALE_PRICE");
        public final static Property Vip_price = new Property(9, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Ps_price = new Property(10, String.class, "ps_price", false, "PS_PRICE");
        public final static Property Online_price = new Property(11, String.class, "online_price", false, "ONLINE_PRICE");
        public final static Property State = new Property(12, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(13, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(14, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Price_way = new Property(15, String.class, "price_way", false, "PRICE_WAY");
        public final static Property Cls_id = new Property(16, String.class, "cls_id", false, "CLS_ID");
        public final static Property Pro_img_url = new Property(17, String.class, "pro_img_url", false, "PRO_IMG_URL");
        public final static Property Pro_name = new Property(18, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Unit = new Property(19, String.class, "unit", false, "UNIT");
        public final static Property Zbm = new Property(20, String.class, "zbm", false, "ZBM");
        public final static Property Bzq = new Property(21, String.class, "bzq", false, "BZQ");
        public final static Property Size = new Property(22, String.class, "size", false, "SIZE");
        public final static Property Pym = new Property(23, String.class, "pym", false, "PYM");
        public final static Property Sale_zk_yn = new Property(24, String.class, "sale_zk_yn", false, "SALE_ZK_YN");
        public final static Property Chg_time = new Property(25, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Rc = new Property(26, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(27, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(28, String.class, "tp", false, "TP");
        /**
         * The only data property that is not a String: a primitive boolean that can never be null.
         * It maps to the NOT NULL INTEGER column and, as ordinal 29, is bound as parameter 30.
         */
        public final static Property Checked = new Property(29, boolean.class, "checked", false, "CHECKED");
    }

    /**
     * The DaoConfig carries the table metadata and statements that the inherited insert, update,
     * load and query methods use; the session links this DAO to the others.
     */
    public V_mall_pro_infoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index use IF NOT EXISTS, so calling this
        // on an existing schema is a no-op rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the positions that bindValues and readEntity use. All columns
        // except _id and CHECKED are nullable TEXT, so prices and stock are kept as strings.
        // CHECKED is INTEGER NOT NULL with no default, so every insert must supply it. The unique
        // index that follows rejects a second row with the same non-null MALL_ID and PRO_ID pair;
        // rows with NULL in either column never collide, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"V_MALL_PRO_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"MALL_ID\" TEXT," + // 1: mallId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"IN_PRICE\" TEXT," + // 3: inPrice
                "\"PF_PRICE\" TEXT," + // 4: pfPrice
                "\"SALE_PRICE\" TEXT," + // 5: salePrice
                "\"STOCK\" TEXT," + // 6: stock
                "\"TJ_SALE_PRICE\" TEXT," + // 7: tjSalePrice
                "\"LOW_SALE_PRICE\" TEXT," + // 8: lowSalePrice
                "\"VIP_PRICE\" TEXT," + // 9: vipPrice
                "\"PS_PRICE\" TEXT," + // 10: psPrice
                "\"ONLINE_PRICE\" TEXT," + // 11: onlinePrice
                "\"STATE\" TEXT," + // 12: state
                "\"ASC_DESC\" TEXT," + // 13: ascDesc
                "\"USER_MEMO\" TEXT," + // 14: userMemo
                "\"PRICE_WAY\" TEXT," + // 15: priceWay
                "\"CLS_ID\" TEXT," + // 16: clsId
                "\"PRO_IMG_URL\" TEXT," + // 17: proImgUrl
                "\"PRO_NAME\" TEXT," + // 18: proName
                "\"UNIT\" TEXT," + // 19: unit
                "\"ZBM\" TEXT," + // 20: zbmCode
                "\"BZQ\" TEXT," + // 21: shelfLife
                "\"SIZE\" TEXT," + // 22: size
                "\"PYM\" TEXT," + // 23: pym
                "\"SALE_ZK_YN\" TEXT," + // 24: saleZkYn
                "\"CHG_TIME\" TEXT," + // 25: chgTime
                "\"RC\" TEXT," + // 26: resultCode
                "\"TR\" TEXT," + // 27: totalRecords
                "\"TP\" TEXT," + // 28: totalPages
                "\"CHECKED\" INTEGER NOT NULL );"); // 29: checked
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_V_MALL_PRO_INFO_MALL_ID_PRO_ID ON \"V_MALL_PRO_INFO\"" +
                " (\"MALL_ID\" ASC,\"PRO_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws an SQL error. The
        // unique index is removed together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"V_MALL_PRO_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, putting property ordinal n - 1
     * into parameter n. The statement's column list must follow the same order as this method, so
     * a reordered column here would shift every later value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductInfo entity) {
        // The statement is reused for many entities, so old bindings are cleared first. Any
        // parameter not bound afterwards is written as NULL; the null checks below rely on this to
        // store null fields.
        stmt.clearBindings();

        // A null row id leaves parameter 1 as NULL, so SQLite generates the _id on insert; a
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

        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(4, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(5, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(6, sale_price);
        }

        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(7, stock);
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

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(15, user_memo);
        }

        String price_way = entity.getPriceWay();
        if (price_way != null) {
            stmt.bindString(16, price_way);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(17, cls_id);
        }

        String pro_img_url = entity.getProImgUrl();
        if (pro_img_url != null) {
            stmt.bindString(18, pro_img_url);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(19, pro_name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(20, unit);
        }

        // ZBM and BZQ are filled from getZbmCode and getShelfLife, so the getter names differ from
        // the column names.
        String zbm = entity.getZbmCode();
        if (zbm != null) {
            stmt.bindString(21, zbm);
        }

        String bzq = entity.getShelfLife();
        if (bzq != null) {
            stmt.bindString(22, bzq);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(23, size);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(24, pym);
        }

        String sale_zk_yn = entity.getSaleZkYn();
        if (sale_zk_yn != null) {
            stmt.bindString(25, sale_zk_yn);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(26, chg_time);
        }

        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(27, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(28, tr);
        }

        // TP is read from getPageCount here. Both readEntity methods store it back into the
        // totalPages field.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(29, tp);
        }
        // Bound without a null check because the column is NOT NULL: true becomes 1 and false
        // becomes 0. Leaving it out would keep the parameter NULL after clearBindings, and the
        // insert would fail the NOT NULL constraint.
        stmt.bindLong(30, entity.isChecked() ? 1L: 0L);
    }

    /**
     * Binds the same values in the same order as the DatabaseStatement overload, but for a raw
     * Android SQLiteStatement. Both must change together, or the two paths would disagree on which
     * column receives which value.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductInfo entity) {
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

        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(4, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(5, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(6, sale_price);
        }

        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(7, stock);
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

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(15, user_memo);
        }

        String price_way = entity.getPriceWay();
        if (price_way != null) {
            stmt.bindString(16, price_way);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(17, cls_id);
        }

        String pro_img_url = entity.getProImgUrl();
        if (pro_img_url != null) {
            stmt.bindString(18, pro_img_url);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(19, pro_name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(20, unit);
        }

        String zbm = entity.getZbmCode();
        if (zbm != null) {
            stmt.bindString(21, zbm);
        }

        String bzq = entity.getShelfLife();
        if (bzq != null) {
            stmt.bindString(22, bzq);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(23, size);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(24, pym);
        }

        String sale_zk_yn = entity.getSaleZkYn();
        if (sale_zk_yn != null) {
            stmt.bindString(25, sale_zk_yn);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(26, chg_time);
        }

        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(27, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(28, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(29, tp);
        }
        // Same 0/1 encoding as the other overload, bound unconditionally for the NOT NULL column.
        stmt.bindLong(30, entity.isChecked() ? 1L: 0L);
    }

    /**
     * Reads only the _id column at the given offset and returns null, not 0, when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProductInfo readEntity(Cursor cursor, int offset) {
        // Creates a new entity from one cursor row, reading column offset + ordinal for each
        // property. With offset 3, for example, the product id comes from column 5. NULL text
        // columns become null fields. CHECKED is read with getShort and no null test, since the
        // column cannot be NULL; any nonzero value becomes true.
        ProductInfo entity = new ProductInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mallId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pfPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // salePrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stock
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tjSalePrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lowSalePrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vipPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // psPrice
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // onlinePrice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ascDesc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userMemo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // priceWay
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // clsId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // proImgUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // proName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // unit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zbmCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // shelfLife
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // size
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // pym
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // saleZkYn
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // chgTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // resultCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // totalRecords
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // totalPages
            cursor.getShort(offset + 29) != 0 // checked
        );
        return entity;
    }

    /**
     * Overwrites an existing instance from the cursor row, at the same offsets as the constructor
     * form, so an already-loaded object is refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, ProductInfo entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMallId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPfPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSalePrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // From here, some columns are assigned directly to entity fields instead of through
        // setters. Those fields must stay visible to this package, and any logic in a matching
        // setter does not run when the entity is refreshed.
        entity.stock = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.tjSalePrice = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.lowSalePrice = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.setVipPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPsPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.onlinePrice = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.state = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.ascDesc = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.setUserMemo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPriceWay(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.clsId = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.proImgUrl = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.setProName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUnit(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.zbmCode = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.shelfLife = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.size = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.pym = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.setSaleZkYn(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setChgTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.resultCode = cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26);
        entity.totalRecords = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        entity.totalPages = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        // Same decoding as the constructor form: a stored 0 gives false and any other value gives
        // true.
        entity.checked = cursor.getShort(offset + 29) != 0;
    }

    /**
     * Receives the id SQLite generated for the new row and stores it in the entity, so later
     * update, delete and getKey calls target that row. The returned value becomes the entity's
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductInfo entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(ProductInfo entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * Reads the entity without a null check, so a null argument throws NullPointerException. A
     * false result means no row id has been assigned yet.
     */
    @Override
    public boolean hasKey(ProductInfo entity) {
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

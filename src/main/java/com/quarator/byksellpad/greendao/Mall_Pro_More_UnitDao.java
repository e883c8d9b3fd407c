/*
 * Maps ProductPrice objects to rows of the MALL_PRO_MORE_UNIT SQLite table through greenDAO's
 * AbstractDao, with a Long row id as the key. createTable and dropTable manage the schema. The
 * bindValues pair copies entity fields into the parameters of insert or update statements, and
 * readKey and the two readEntity methods turn a cursor row back into an object. All of these rely
 * on one fixed column order: Property ordinal n is cursor column offset + n and statement
 * parameter n + 1. So the Properties list, the CREATE TABLE text, both bindValues methods and both
 * readEntity methods must change together. After an insert, updateKeyAfterInsert writes the new
 * row id back into the entity.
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
 * DAO for table "MALL_PRO_MORE_UNIT" (entity ProductPrice).
 */
public class Mall_Pro_More_UnitDao extends AbstractDao<ProductPrice, Long> {

    /**
     * Table name greenDAO uses for this DAO. It repeats the literal quoted inside createTable and
     * dropTable, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MALL_PRO_MORE_UNIT";

    /**
     * Properties of entity ProductPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), mapped to the "_id" column. Every
         * Property's ordinal is also its cursor position relative to offset, and one less than its
         * statement parameter index. For example, Mall_id has ordinal 1, is read at offset + 1 and
         * is bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mall_id = new Property(1, String.class, "mall_id", false, "MALL_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Unit_id = new Property(3, String.class, "unit_id", false, "UNIT_ID");
        /**
         * All price properties are String and stored as TEXT, so a QueryBuilder comparison or
         * ordering on them compares text, not numbers. For example, "10.00" sorts before "9.00"
         * because '1' precedes '9'.
         */
        public final static Property In_price = new Property(4, String.class, "in_price", false, "IN_PRICE");
        public final static Property Pf_price = new Property(5, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Sale_price = new Property(6, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Tj_sale_price = new Property(7, String.class, "tj_sale_price", false, "TJ_SALE_PRICE");
        public final static Property Low_sale_price = new Property(8, String.class, "low_sale_price", false, "LOW_SALE_PRICE");
        public final static Property Vip_price = new Property(9, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Vip_price1 = new Property(10, String.class, "vip_price1", false, "VIP_PRICE1");
        public final static Property Vip_price2 = new Property(11, String.class, "vip_price2", false, "VIP_PRICE2");
        public final static Property Vip_price3 = new Property(12, String.class, "vip_price3", false, "VIP_PRICE3");
        public final static Property Ps_price = new Property(13, String.class, "ps_price", false, "PS_PRICE");
        public final static Property Online_price = new Property(14, String.class, "online_price", false, "ONLINE_PRICE");
        public final static Property State = new Property(15, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(16, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(17, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(18, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(19, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(20, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(21, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(22, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(23, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(24, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(25, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(26, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(27, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(28, String.class, "tr", false, "TR");
        /**
         * Tp has the last ordinal, 29, which gives 30 columns in all. A new column would take
         * ordinal 30, parameter index 31 and cursor position offset + 30. It also needs matching
         * lines in createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property Tp = new Property(29, String.class, "tp", false, "TP");
    }

    /**
     * Hands the table configuration and the owning session to AbstractDao, which runs the
     * inherited insert, query, update and delete logic through the overrides below.
     */
    public Mall_Pro_More_UnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on a
        // database that already has the table then does nothing instead of failing with an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow Property ordinals 0 to 29, because reads go by cursor
        // position. _id is SQLite's INTEGER PRIMARY KEY, so a NULL bound to it on insert lets
        // SQLite choose the id. AUTOINCREMENT keeps the ids of deleted rows from being handed out
        // again. Every other column is nullable TEXT with no unique constraint, so several rows
        // with the same mall, product and unit values are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"MALL_PRO_MORE_UNIT\" (" +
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
                "\"VIP_PRICE1\" TEXT," + // 10: vipPrice1
                "\"VIP_PRICE2\" TEXT," + // 11: vipPrice2
                "\"VIP_PRICE3\" TEXT," + // 12: vipPrice3
                "\"PS_PRICE\" TEXT," + // 13: psPrice
                "\"ONLINE_PRICE\" TEXT," + // 14: onlinePrice
                "\"STATE\" TEXT," + // 15: state
                "\"ASC_DESC\" TEXT," + // 16: ascDesc
                "\"USER_MEMO\" TEXT," + // 17: userMemo
                "\"IMG_URL\" TEXT," + // 18: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 19: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 20: creatUserName
                "\"CREAT_TIME\" TEXT," + // 21: creatTime
                "\"CHG_USER_ID\" TEXT," + // 22: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 23: chgUserName
                "\"CHG_TIME\" TEXT," + // 24: chgTime
                "\"CAN_DEL\" TEXT," + // 25: canDel
                "\"T_FROM\" TEXT," + // 26: tFrom
                "\"RC\" TEXT," + // 27: rcCode
                "\"TR\" TEXT," + // 28: trCode
                "\"TP\" TEXT);"); // 29: tpCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws an SQL error; with true it
        // does nothing. All rows are lost, so this DAO cannot be used again until createTable has
        // run.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MALL_PRO_MORE_UNIT\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of a statement greenDAO prepared for this table, using each column's
     * ordinal plus one as the index. This is the DatabaseStatement twin of the SQLiteStatement
     * method below, and both must bind identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductPrice entity) {
        // Statements are reused for many entities, so old bindings are cleared first. Without
        // this, a field that is null now would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // A null row id leaves parameter 1 as NULL, so on insert SQLite assigns the next id.
        // updateKeyAfterInsert then copies that id back into the entity.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable field is bound only when set. A null mall id leaves parameter 2 unbound,
        // and SQLite stores that as NULL.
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

        // Values are bound as the exact strings the entity holds, with no parsing. A sale price of
        // "12.5" is stored as the text 12.5 and read back unchanged.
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

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(11, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(12, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(13, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(14, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(15, online_price);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(16, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(17, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(18, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(19, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(20, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(21, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(22, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(23, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(24, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(25, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(26, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(27, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(28, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(29, tr);
        }

        String tp = entity.getTp();
        if (tp != null) {
            // tp goes to parameter 30, the last one, matching column TP at ordinal 29.
            stmt.bindString(30, tp);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but on Android's SQLiteStatement. When a
     * field is added or renumbered, both methods need the identical change, or the two statement
     * paths would write columns differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductPrice entity) {
        // Cleared for the same reason as above: a reused statement would otherwise keep stale
        // values for fields that are null in this entity.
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

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(11, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(12, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(13, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(14, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(15, online_price);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(16, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(17, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(18, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(19, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(20, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(21, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(22, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(23, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(24, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(25, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(26, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(27, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(28, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(29, tr);
        }

        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(30, tp);
        }
    }

    /**
     * Reads only the key column, at position offset, without building an entity. isNull is checked
     * first, so a NULL _id gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new ProductPrice by passing 30 values to its constructor in ordinal order. The
     * constructor's parameter order must match this list exactly, since every column after the id
     * is a String and a swap would not be caught by the compiler.
     */
    @Override
    public ProductPrice readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row. With offset 0, mallId
        // comes from column 1; with five other columns ahead of it (offset 5), it comes from
        // column 6. Each column is checked with isNull, so NULL becomes Java null rather than an
        // empty string.
        ProductPrice entity = new ProductPrice( //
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
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vipPrice1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vipPrice2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // vipPrice3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // psPrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // onlinePrice
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // state
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ascDesc
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userMemo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // imgUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // creatUserId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // creatUserName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // creatTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // chgUserId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // chgUserName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // chgTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // canDel
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // tFrom
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // rcCode
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // trCode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // tpCode
        );
        return entity;
    }

    /**
     * Refills an existing ProductPrice from a row instead of allocating one. It uses the same
     * offset rule and null handling as the constructor variant, and it overwrites every field,
     * including the row id.
     */
    @Override
    public void readEntity(Cursor cursor, ProductPrice entity, int offset) {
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
        entity.setVipPrice1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVipPrice2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVipPrice3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPsPrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOnlinePrice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setState(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAscDesc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserMemo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImgUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreatUserId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreatUserName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreatTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setChgUserId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setChgUserName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setChgTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCanDel(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTFrom(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The last three columns are assigned straight to the fields rcCode, trCode and tpCode
        // instead of going through setters. Those fields must therefore stay reachable from this
        // package, and renaming them breaks this method but not the constructor path.
        entity.rcCode = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        entity.trCode = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        entity.tpCode = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
    }

    /**
     * Called by greenDAO after an insert, with the row id SQLite assigned. Storing it in the
     * entity makes later getKey and hasKey calls treat the object as a stored row, so update and
     * delete can find it by _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductPrice entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns the row id used as the identity key. A null entity gives null instead of throwing,
     * and so does an entity that was never inserted and has no id set.
     */
    @Override
    public Long getKey(ProductPrice entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has a row id. The entity must not be null, because
     * getRowId is called on it directly. greenDAO's save uses this result to choose update over
     * insert.
     */
    @Override
    public boolean hasKey(ProductPrice entity) {
        return entity.getRowId() != null;
    }

    /**
     * Returning true lets AbstractDao run update calls for ProductPrice. Those calls bind all
     * columns through bindValues and match the row by its _id key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

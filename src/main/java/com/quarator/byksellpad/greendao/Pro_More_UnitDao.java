/*
 * Maps ProductUnit objects to rows of the PRO_MORE_UNIT SQLite table for greenDAO's AbstractDao,
 * keyed by an auto-incremented Long in the _id column. createTable and dropTable manage the
 * schema, the two bindValues methods copy an entity's 32 values into statement parameters, and the
 * readEntity methods copy cursor columns back into a new or an existing entity. All of these paths
 * rely on one column order: the value at Property ordinal n sits at statement parameter n+1 and at
 * cursor position offset+n. After an insert, updateKeyAfterInsert stores the database-chosen row
 * id in the entity, and getKey and hasKey then report that id.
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
 * DAO for table "PRO_MORE_UNIT" (entity ProductUnit).
 */
public class Pro_More_UnitDao extends AbstractDao<ProductUnit, Long> {

    /**
     * Table name that matches the quoted name in createTable and dropTable, so the constant and
     * both SQL strings must be renamed together to keep referring to one table.
     */
    public static final String TABLENAME = "PRO_MORE_UNIT";

    /**
     * Properties of entity ProductUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0 on column _id, read and written through getRowId/setRowId. Its
         * ordinal matches bind parameter 1 and cursor position offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The remaining 31 properties are String-typed and not part of the key. Their ordinals run
         * from 1 to 31 in the same order as the CREATE TABLE columns, so adding a property in the
         * middle means shifting every later ordinal, bind index and cursor position together.
         */
        public final static Property Area_id = new Property(1, String.class, "area_id", false, "AREA_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Unit_id = new Property(3, String.class, "unit_id", false, "UNIT_ID");
        public final static Property Unit_name = new Property(4, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Unit_num = new Property(5, String.class, "unit_num", false, "UNIT_NUM");
        /**
         * The prices are stored as text like every other non-key column, so an SQL comparison or
         * ORDER BY on them compares strings; for example, '10' sorts before '9'.
         */
        public final static Property In_price = new Property(6, String.class, "in_price", false, "IN_PRICE");
        public final static Property Pf_price = new Property(7, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Sale_price = new Property(8, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Tj_sale_price = new Property(9, String.class, "tj_sale_price", false, "TJ_SALE_PRICE");
        public final static Property Low_sale_price = new Property(10, String.class, "low_sale_price", false, "LOW_SALE_PRICE");
        public final static Property Vip_price = new Property(11, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Vip_price1 = new Property(12, String.class, "vip_price1", false, "VIP_PRICE1");
        public final static Property Vip_price2 = new Property(13, String.class, "vip_price2", false, "VIP_PRICE2");
        public final static Property Vip_price3 = new Property(14, String.class, "vip_price3", false, "VIP_PRICE3");
        public final static Property Ps_price = new Property(15, String.class, "ps_price", false, "PS_PRICE");
        public final static Property Online_price = new Property(16, String.class, "online_price", false, "ONLINE_PRICE");
        public final static Property State = new Property(17, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(18, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(19, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(20, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(21, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(22, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(23, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(24, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(25, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(26, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(27, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(28, String.class, "t_from", false, "T_FROM");
        /**
         * Rc, Tr and Tp are filled from the entity's rcValue, trValue and tpValue, which the
         * refreshing readEntity assigns as fields rather than through setters.
         */
        public final static Property Rc = new Property(29, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(30, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(31, String.class, "tp", false, "TP");
    }

    /**
     * Both arguments go straight to AbstractDao, which uses them for every inherited insert,
     * query, update and delete.
     */
    public Pro_More_UnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call leaves an existing table alone. With false, SQLite raises an error when the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the positions that every other method uses, from _id at
        // position 0 to TP at position 31. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // SQLite picks the key when _id is inserted as NULL and does not reuse the ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PRO_MORE_UNIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"AREA_ID\" TEXT," + // 1: areaId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"UNIT_ID\" TEXT," + // 3: unitId
                "\"UNIT_NAME\" TEXT," + // 4: unitName
                "\"UNIT_NUM\" TEXT," + // 5: unitNum
                "\"IN_PRICE\" TEXT," + // 6: inPrice
                "\"PF_PRICE\" TEXT," + // 7: pfPrice
                "\"SALE_PRICE\" TEXT," + // 8: salePrice
                "\"TJ_SALE_PRICE\" TEXT," + // 9: tjSalePrice
                "\"LOW_SALE_PRICE\" TEXT," + // 10: lowSalePrice
                "\"VIP_PRICE\" TEXT," + // 11: vipPrice
                "\"VIP_PRICE1\" TEXT," + // 12: vipPrice1
                "\"VIP_PRICE2\" TEXT," + // 13: vipPrice2
                "\"VIP_PRICE3\" TEXT," + // 14: vipPrice3
                "\"PS_PRICE\" TEXT," + // 15: psPrice
                "\"ONLINE_PRICE\" TEXT," + // 16: onlinePrice
                "\"STATE\" TEXT," + // 17: state
                "\"ASC_DESC\" TEXT," + // 18: ascDesc
                "\"USER_MEMO\" TEXT," + // 19: userMemo
                "\"IMG_URL\" TEXT," + // 20: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 21: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 22: creatUserName
                "\"CREAT_TIME\" TEXT," + // 23: creatTime
                "\"CHG_USER_ID\" TEXT," + // 24: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 25: chgUserName
                "\"CHG_TIME\" TEXT," + // 26: chgTime
                "\"CAN_DEL\" TEXT," + // 27: canDel
                "\"T_FROM\" TEXT," + // 28: tFrom
                "\"RC\" TEXT," + // 29: rcValue
                "\"TR\" TEXT," + // 30: trValue
                "\"TP\" TEXT);"); // 31: tpValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, which turns the call into a no-op instead of an error when the
        // table is missing. When the table exists, its rows are gone afterwards either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRO_MORE_UNIT\"";
        db.execSQL(sql);
    }

    /**
     * Fills greenDAO's insert or update statement from the entity. Parameters are 1-based, so
     * property ordinal n is bound at index n+1, from the row id at 1 up to TP at 32. A null field
     * is not bound at all, which leaves that parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductUnit entity) {
        // A statement can serve many entities in turn, so earlier bindings are cleared first.
        // Without this, a null field would carry the previous entity's value into this row instead
        // of NULL.
        stmt.clearBindings();

        // A null row id leaves parameter 1 NULL, so on insert SQLite assigns the next _id. A
        // non-null id is written as given, and a plain insert then fails if a row with that _id
        // already exists.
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

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(4, unit_id);
        }

        String unit_name = entity.getUnitName();
        if (unit_name != null) {
            stmt.bindString(5, unit_name);
        }

        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(6, unit_num);
        }

        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(7, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(8, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(9, sale_price);
        }

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(10, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(11, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(12, vip_price);
        }

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(13, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(14, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(15, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(16, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(17, online_price);
        }

        // STATE is copied as whatever string the entity holds; no value is checked or converted on
        // the way into the table.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(18, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(19, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(20, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(21, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(22, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(23, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(24, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(25, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(26, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(27, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(28, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(29, t_from);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(30, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(31, tr);
        }

        // This is the last parameter, index 32, for the 32nd column TP; the highest index here
        // must equal the column count in createTable.
        String tp = entity.getTpValue();
        if (tp != null) {
            stmt.bindString(32, tp);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. The two
     * overloads must keep the same getters and indices, or rows written through one path would
     * read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductUnit entity) {
        // Cleared for the same reason as in the other overload: values from a previously bound
        // entity must not survive into this row.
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

        String unit_id = entity.getUnitId();
        if (unit_id != null) {
            stmt.bindString(4, unit_id);
        }

        String unit_name = entity.getUnitName();
        if (unit_name != null) {
            stmt.bindString(5, unit_name);
        }

        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(6, unit_num);
        }

        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(7, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(8, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(9, sale_price);
        }

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(10, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(11, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(12, vip_price);
        }

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(13, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(14, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(15, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(16, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(17, online_price);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(18, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(19, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(20, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(21, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(22, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(23, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(24, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(25, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(26, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(27, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(28, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(29, t_from);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(30, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(31, tr);
        }

        String tp = entity.getTpValue();
        if (tp != null) {
            stmt.bindString(32, tp);
        }
    }

    /**
     * Reads the primary key from the first column of this entity's block in the cursor. isNull is
     * checked first, so a NULL _id yields null rather than whatever getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new ProductUnit from 32 consecutive cursor columns starting at offset, so the block
     * can follow other columns in a joined query. For example, with offset 5, unitName (ordinal 4)
     * is read from cursor column 9. A NULL column becomes null, never an empty string.
     */
    @Override
    public ProductUnit readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional, so their order must match both the ProductUnit
        // constructor's parameter order and the column order of the table.
        ProductUnit entity = new ProductUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unitId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unitName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unitNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // inPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pfPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // salePrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tjSalePrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lowSalePrice
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vipPrice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // vipPrice1
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // vipPrice2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // vipPrice3
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // psPrice
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // onlinePrice
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // state
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ascDesc
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // userMemo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // imgUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // creatUserId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // creatUserName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // creatTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // chgUserId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // chgUserName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // chgTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // canDel
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tFrom
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // rcValue
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // trValue
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // tpValue
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the cursor, reading the same positions
     * as the constructor-based readEntity above, so a loaded object can be brought up to date
     * without creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, ProductUnit entity, int offset) {
        // The key is overwritten as well, so afterwards the instance carries whatever row id the
        // cursor holds, including null for a NULL _id.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPfPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSalePrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTjSalePrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLowSalePrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVipPrice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVipPrice1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVipPrice2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVipPrice3(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPsPrice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOnlinePrice(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setState(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAscDesc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserMemo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setImgUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreatUserId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreatUserName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreatTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setChgUserId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setChgUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setChgTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCanDel(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTFrom(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // These three values are assigned straight to fields, not through setters, which compiles
        // only while rcValue, trValue and tpValue stay accessible from this package.
        entity.rcValue = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
        entity.trValue = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        entity.tpValue = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
    }

    /**
     * Receives the row id that SQLite generated for the insert. Writing it back into the entity
     * lets getKey, hasKey and later updates or deletes find the row, and the returned value is the
     * key greenDAO records for the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductUnit entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns the row id, or null both when entity is null and when the entity has not been
     * inserted or loaded.
     */
    @Override
    public Long getKey(ProductUnit entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has a row id, either from a load or from updateKeyAfterInsert. Unlike
     * getKey, it calls getRowId without a null check, so entity must not be null.
     */
    @Override
    public boolean hasKey(ProductUnit entity) {
        return entity.getRowId() != null;
    }

    /**
     * A constant answer, so it never depends on the particular instance being handled.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

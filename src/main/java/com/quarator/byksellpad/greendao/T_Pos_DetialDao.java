/*
 * Persists SellLineItem objects in the SQLite table T_POS_DETIAL through greenDAO, keyed by a
 * String ID that the entity itself supplies rather than one SQLite generates. The two bindValues
 * overloads write all sixty TEXT columns in property order. readEntity reads a row back either
 * into a new object through the constructor or onto an existing one through setters, and readKey
 * reads only the ID. Because the key comes from the entity, it must be set before insert, and
 * updateKeyAfterInsert returns it unchanged. No index is created besides the primary key.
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
 * DAO for table "T_POS_DETIAL" (entity SellLineItem).
 */
public class T_Pos_DetialDao extends AbstractDao<SellLineItem, String> {

    /**
     * The quoted name also appears by hand in createTable and dropTable.
     */
    public static final String TABLENAME = "T_POS_DETIAL";

    /**
     * Properties of entity SellLineItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is ordinal 0 and the only primary key, typed String and stored in column ID (not
         * _id). Every property follows one rule: ordinal n is bind index n+1 and cursor position
         * offset+n. For example, Pro_num is ordinal 20, bound at 21 and read at offset+20.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Oper_type = new Property(1, String.class, "oper_type", false, "OPER_TYPE");
        public final static Property Mall_id = new Property(2, String.class, "mall_id", false, "MALL_ID");
        public final static Property Cds_id = new Property(3, String.class, "cds_id", false, "CDS_ID");
        public final static Property Inout_mark = new Property(4, String.class, "inout_mark", false, "INOUT_MARK");
        public final static Property Dh_id = new Property(5, String.class, "dh_id", false, "DH_ID");
        public final static Property Rk_state = new Property(6, String.class, "rk_state", false, "RK_STATE");
        public final static Property Pro_id = new Property(7, String.class, "pro_id", false, "PRO_ID");
        public final static Property More_unit_pro_id = new Property(8, String.class, "more_unit_pro_id", false, "MORE_UNIT_PRO_ID");
        public final static Property Pro_name = new Property(9, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Pro_unit = new Property(10, String.class, "pro_unit", false, "PRO_UNIT");
        public final static Property Pro_size = new Property(11, String.class, "pro_size", false, "PRO_SIZE");
        public final static Property Color_id = new Property(12, String.class, "color_id", false, "COLOR_ID");
        public final static Property Color_name = new Property(13, String.class, "color_name", false, "COLOR_NAME");
        public final static Property Size_id = new Property(14, String.class, "size_id", false, "SIZE_ID");
        public final static Property Size_name = new Property(15, String.class, "size_name", false, "SIZE_NAME");
        public final static Property Color_size_name = new Property(16, String.class, "color_size_name", false, "COLOR_SIZE_NAME");
        /**
         * All sixty properties are String-typed and their columns are TEXT, so conditions and
         * ordering on them compare text, not numbers. In an ORDER BY on such a column, '10' sorts
         * before '9', and '2.50' and '2.5' are different values.
         */
        public final static Property In_price = new Property(17, String.class, "in_price", false, "IN_PRICE");
        public final static Property Sale_price = new Property(18, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Stock = new Property(19, String.class, "stock", false, "STOCK");
        public final static Property Pro_num = new Property(20, String.class, "pro_num", false, "PRO_NUM");
        public final static Property Zs_num = new Property(21, String.class, "zs_num", false, "ZS_NUM");
        public final static Property Pro_price = new Property(22, String.class, "pro_price", false, "PRO_PRICE");
        public final static Property Sale_zk_yn = new Property(23, String.class, "sale_zk_yn", false, "SALE_ZK_YN");
        public final static Property Vip_zk_value = new Property(24, String.class, "vip_zk_value", false, "VIP_ZK_VALUE");
        public final static Property Pro_total_price = new Property(25, String.class, "pro_total_price", false, "PRO_TOTAL_PRICE");
        public final static Property Ml_zk_value = new Property(26, String.class, "ml_zk_value", false, "ML_ZK_VALUE");
        public final static Property Zd_zk_value = new Property(27, String.class, "zd_zk_value", false, "ZD_ZK_VALUE");
        public final static Property Kq_zk_value = new Property(28, String.class, "kq_zk_value", false, "KQ_ZK_VALUE");
        public final static Property Pro_zked_price = new Property(29, String.class, "pro_zked_price", false, "PRO_ZKED_PRICE");
        public final static Property Pro_zked_total_price = new Property(30, String.class, "pro_zked_total_price", false, "PRO_ZKED_TOTAL_PRICE");
        public final static Property Pro_old_price = new Property(31, String.class, "pro_old_price", false, "PRO_OLD_PRICE");
        public final static Property Pro_old_total_price = new Property(32, String.class, "pro_old_total_price", false, "PRO_OLD_TOTAL_PRICE");
        public final static Property Mlr_money = new Property(33, String.class, "mlr_money", false, "MLR_MONEY");
        public final static Property Sale_lrl = new Property(34, String.class, "sale_lrl", false, "SALE_LRL");
        public final static Property Sale_mll = new Property(35, String.class, "sale_mll", false, "SALE_MLL");
        public final static Property Yh_memo = new Property(36, String.class, "yh_memo", false, "YH_MEMO");
        public final static Property Pro_memo = new Property(37, String.class, "pro_memo", false, "PRO_MEMO");
        /**
         * Kw is ordinal 38, bound at 39 and read at offset+38.
         */
        public final static Property Kw = new Property(38, String.class, "kw", false, "KW");
        public final static Property Tc_way = new Property(39, String.class, "tc_way", false, "TC_WAY");
        public final static Property Tc_value = new Property(40, String.class, "tc_value", false, "TC_VALUE");
        public final static Property Tc_money = new Property(41, String.class, "tc_money", false, "TC_MONEY");
        public final static Property Jf_yn = new Property(42, String.class, "jf_yn", false, "JF_YN");
        public final static Property Jf_value = new Property(43, String.class, "jf_value", false, "JF_VALUE");
        public final static Property Jf_way = new Property(44, String.class, "jf_way", false, "JF_WAY");
        public final static Property Jf_way_money = new Property(45, String.class, "jf_way_money", false, "JF_WAY_MONEY");
        public final static Property Pro_jf = new Property(46, String.class, "pro_jf", false, "PRO_JF");
        public final static Property Printed_num = new Property(47, String.class, "printed_num", false, "PRINTED_NUM");
        public final static Property Th_num = new Property(48, String.class, "th_num", false, "TH_NUM");
        public final static Property Th_printed_num = new Property(49, String.class, "th_printed_num", false, "TH_PRINTED_NUM");
        public final static Property Cx_dh_id = new Property(50, String.class, "cx_dh_id", false, "CX_DH_ID");
        public final static Property Chg_user = new Property(51, String.class, "chg_user", false, "CHG_USER");
        /**
         * Timestamp (ordinal 52) and Chg_time (ordinal 53) are separate columns with separate
         * getters and setters.
         */
        public final static Property Timestamp = new Property(52, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Chg_time = new Property(53, String.class, "chg_time", false, "CHG_TIME");
        public final static Property T_from = new Property(54, String.class, "t_from", false, "T_FROM");
        public final static Property Vip_price = new Property(55, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Unit_num = new Property(56, String.class, "unit_num", false, "UNIT_NUM");
        public final static Property Rc = new Property(57, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(58, String.class, "tr", false, "TR");
        /**
         * Tp is ordinal 59, the last one, so the statements carry sixty parameters numbered 1 to
         * 60.
         */
        public final static Property Tp = new Property(59, String.class, "tp", false, "TP");
    }

    /**
     * The DaoConfig supplies this table's metadata to the base class.
     */
    public T_Pos_DetialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing. With false, it fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an insert with a NULL ID fails, and so does an
        // insert with an ID already in the table unless it replaces. A TEXT primary key is not an
        // alias for SQLite's rowid, so the internal rowid SQLite assigns on insert is a separate
        // number from ID. All other fifty-nine columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"T_POS_DETIAL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"OPER_TYPE\" TEXT," + // 1: operType
                "\"MALL_ID\" TEXT," + // 2: mallId
                "\"CDS_ID\" TEXT," + // 3: cdsId
                "\"INOUT_MARK\" TEXT," + // 4: inoutMark
                "\"DH_ID\" TEXT," + // 5: dhId
                "\"RK_STATE\" TEXT," + // 6: rkState
                "\"PRO_ID\" TEXT," + // 7: proId
                "\"MORE_UNIT_PRO_ID\" TEXT," + // 8: moreUnitProId
                "\"PRO_NAME\" TEXT," + // 9: proName
                "\"PRO_UNIT\" TEXT," + // 10: proUnit
                "\"PRO_SIZE\" TEXT," + // 11: proSize
                "\"COLOR_ID\" TEXT," + // 12: colorId
                "\"COLOR_NAME\" TEXT," + // 13: colorName
                "\"SIZE_ID\" TEXT," + // 14: sizeId
                "\"SIZE_NAME\" TEXT," + // 15: sizeName
                "\"COLOR_SIZE_NAME\" TEXT," + // 16: colorSizeName
                "\"IN_PRICE\" TEXT," + // 17: inPrice
                "\"SALE_PRICE\" TEXT," + // 18: salePrice
                "\"STOCK\" TEXT," + // 19: stock
                "\"PRO_NUM\" TEXT," + // 20: proNum
                "\"ZS_NUM\" TEXT," + // 21: zsNum
                "\"PRO_PRICE\" TEXT," + // 22: proPrice
                "\"SALE_ZK_YN\" TEXT," + // 23: saleZkYn
                "\"VIP_ZK_VALUE\" TEXT," + // 24: vipZkValue
                "\"PRO_TOTAL_PRICE\" TEXT," + // 25: proTotalPrice
                "\"ML_ZK_VALUE\" TEXT," + // 26: mlZkValue
                "\"ZD_ZK_VALUE\" TEXT," + // 27: zdZkValue
                "\"KQ_ZK_VALUE\" TEXT," + // 28: kqZkValue
                "\"PRO_ZKED_PRICE\" TEXT," + // 29: proZkedPrice
                "\"PRO_ZKED_TOTAL_PRICE\" TEXT," + // 30: proZkedTotalPrice
                "\"PRO_OLD_PRICE\" TEXT," + // 31: proOldPrice
                "\"PRO_OLD_TOTAL_PRICE\" TEXT," + // 32: proOldTotalPrice
                "\"MLR_MONEY\" TEXT," + // 33: mlrMoney
                "\"SALE_LRL\" TEXT," + // 34: saleLrl
                "\"SALE_MLL\" TEXT," + // 35: saleMll
                "\"YH_MEMO\" TEXT," + // 36: yhMemo
                "\"PRO_MEMO\" TEXT," + // 37: proMemo
                "\"KW\" TEXT," + // 38: kw
                "\"TC_WAY\" TEXT," + // 39: tcWay
                "\"TC_VALUE\" TEXT," + // 40: tcValue
                "\"TC_MONEY\" TEXT," + // 41: tcMoney
                "\"JF_YN\" TEXT," + // 42: jfYn
                "\"JF_VALUE\" TEXT," + // 43: jfValue
                "\"JF_WAY\" TEXT," + // 44: jfWay
                "\"JF_WAY_MONEY\" TEXT," + // 45: jfWayMoney
                "\"PRO_JF\" TEXT," + // 46: proJf
                "\"PRINTED_NUM\" TEXT," + // 47: printedNum
                "\"TH_NUM\" TEXT," + // 48: thNum
                "\"TH_PRINTED_NUM\" TEXT," + // 49: thPrintedNum
                "\"CX_DH_ID\" TEXT," + // 50: cxDhId
                "\"CHG_USER\" TEXT," + // 51: chgUser
                "\"TIMESTAMP\" TEXT," + // 52: timestamp
                "\"CHG_TIME\" TEXT," + // 53: chgTime
                "\"T_FROM\" TEXT," + // 54: tFrom
                "\"VIP_PRICE\" TEXT," + // 55: vipPrice
                "\"UNIT_NUM\" TEXT," + // 56: unitNum
                "\"RC\" TEXT," + // 57: rc
                "\"TR\" TEXT," + // 58: tr
                "\"TP\" TEXT);"); // 59: tp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_POS_DETIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SellLineItem entity) {
        // greenDAO reuses its cached statements. Clearing resets all sixty parameters to NULL so
        // that null fields skipped below are stored as NULL and do not carry over from the
        // previous entity.
        stmt.clearBindings();
        // The ID is bound with no null check, so getId() must return a non-null value before
        // insert or update. The column is NOT NULL and the key comes only from the entity.
        stmt.bindString(1, entity.getId());

        // Every nullable column below follows this pattern. A null field is skipped and stays
        // NULL, while any non-null string, including an empty one, is stored exactly as given, so
        // '' and NULL remain distinct in the table.
        String oper_type = entity.getOperType();
        if (oper_type != null) {
            stmt.bindString(2, oper_type);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String cds_id = entity.getCdsId();
        if (cds_id != null) {
            stmt.bindString(4, cds_id);
        }

        String inout_mark = entity.getInoutMark();
        if (inout_mark != null) {
            stmt.bindString(5, inout_mark);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(6, dh_id);
        }

        // Bind indexes run one ahead of the ordinals: RK_STATE is ordinal 6 and goes to index 7.
        String rk_state = entity.getRkState();
        if (rk_state != null) {
            stmt.bindString(7, rk_state);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(8, pro_id);
        }

        String more_unit_pro_id = entity.getMoreUnitProId();
        if (more_unit_pro_id != null) {
            stmt.bindString(9, more_unit_pro_id);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(10, pro_name);
        }

        String pro_unit = entity.getProUnit();
        if (pro_unit != null) {
            stmt.bindString(11, pro_unit);
        }

        String pro_size = entity.getProSize();
        if (pro_size != null) {
            stmt.bindString(12, pro_size);
        }

        // Color and size each have an id and a name column (13 to 16), plus a separate
        // COLOR_SIZE_NAME at 17. All of them are bound independently and none is derived from the
        // others here.
        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(13, color_id);
        }

        String color_name = entity.getColorName();
        if (color_name != null) {
            stmt.bindString(14, color_name);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(15, size_id);
        }

        String size_name = entity.getSizeName();
        if (size_name != null) {
            stmt.bindString(16, size_name);
        }

        String color_size_name = entity.getColorSizeName();
        if (color_size_name != null) {
            stmt.bindString(17, color_size_name);
        }

        // IN_PRICE is index 18 (ordinal 17). From here to index 36 the values are bound as the
        // text the getters return, with no parsing or formatting, so reading them back yields the
        // same strings.
        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(18, in_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(19, sale_price);
        }

        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(20, stock);
        }

        // PRO_NUM at index 21 and ZS_NUM at 22 are stored as text, so any arithmetic on them
        // happens outside this class.
        String pro_num = entity.getProNum();
        if (pro_num != null) {
            stmt.bindString(21, pro_num);
        }

        String zs_num = entity.getZsNum();
        if (zs_num != null) {
            stmt.bindString(22, zs_num);
        }

        String pro_price = entity.getProPrice();
        if (pro_price != null) {
            stmt.bindString(23, pro_price);
        }

        String sale_zk_yn = entity.getSaleZkYn();
        if (sale_zk_yn != null) {
            stmt.bindString(24, sale_zk_yn);
        }

        // Index 25 takes getVipZkValue(). The four columns VIP_ZK_VALUE, ML_ZK_VALUE, ZD_ZK_VALUE
        // and KQ_ZK_VALUE sit at 25, 27, 28 and 29, with PRO_TOTAL_PRICE at 26 between them, so
        // positions must be checked against Properties rather than inferred from the name pattern.
        String vip_zk_value = entity.getVipZkValue();
        if (vip_zk_value != null) {
            stmt.bindString(25, vip_zk_value);
        }

        String pro_total_price = entity.getProTotalPrice();
        if (pro_total_price != null) {
            stmt.bindString(26, pro_total_price);
        }

        String ml_zk_value = entity.getMlZkValue();
        if (ml_zk_value != null) {
            stmt.bindString(27, ml_zk_value);
        }

        String zd_zk_value = entity.getZdZkValue();
        if (zd_zk_value != null) {
            stmt.bindString(28, zd_zk_value);
        }

        String kq_zk_value = entity.getKqZkValue();
        if (kq_zk_value != null) {
            stmt.bindString(29, kq_zk_value);
        }

        // Indexes 30 to 33 hold the PRO_ZKED and PRO_OLD price pairs, each a per-unit and a total
        // column in that order.
        String pro_zked_price = entity.getProZkedPrice();
        if (pro_zked_price != null) {
            stmt.bindString(30, pro_zked_price);
        }

        String pro_zked_total_price = entity.getProZkedTotalPrice();
        if (pro_zked_total_price != null) {
            stmt.bindString(31, pro_zked_total_price);
        }

        String pro_old_price = entity.getProOldPrice();
        if (pro_old_price != null) {
            stmt.bindString(32, pro_old_price);
        }

        String pro_old_total_price = entity.getProOldTotalPrice();
        if (pro_old_total_price != null) {
            stmt.bindString(33, pro_old_total_price);
        }

        String mlr_money = entity.getMlrMoney();
        if (mlr_money != null) {
            stmt.bindString(34, mlr_money);
        }

        String sale_lrl = entity.getSaleLrl();
        if (sale_lrl != null) {
            stmt.bindString(35, sale_lrl);
        }

        String sale_mll = entity.getSaleMll();
        if (sale_mll != null) {
            stmt.bindString(36, sale_mll);
        }

        String yh_memo = entity.getYhMemo();
        if (yh_memo != null) {
            stmt.bindString(37, yh_memo);
        }

        String pro_memo = entity.getProMemo();
        if (pro_memo != null) {
            stmt.bindString(38, pro_memo);
        }

        // Index 39 is column KW, filled from getKw().
        String kw = entity.getKw();
        if (kw != null) {
            stmt.bindString(39, kw);
        }

        String tc_way = entity.getTcWay();
        if (tc_way != null) {
            stmt.bindString(40, tc_way);
        }

        String tc_value = entity.getTcValue();
        if (tc_value != null) {
            stmt.bindString(41, tc_value);
        }

        String tc_money = entity.getTcMoney();
        if (tc_money != null) {
            stmt.bindString(42, tc_money);
        }

        // Indexes 43 to 47 cover the four JF columns and PRO_JF. Each is bound only when its
        // getter is non-null.
        String jf_yn = entity.getJfYn();
        if (jf_yn != null) {
            stmt.bindString(43, jf_yn);
        }

        String jf_value = entity.getJfValue();
        if (jf_value != null) {
            stmt.bindString(44, jf_value);
        }

        String jf_way = entity.getJfWay();
        if (jf_way != null) {
            stmt.bindString(45, jf_way);
        }

        String jf_way_money = entity.getJfWayMoney();
        if (jf_way_money != null) {
            stmt.bindString(46, jf_way_money);
        }

        String pro_jf = entity.getProJf();
        if (pro_jf != null) {
            stmt.bindString(47, pro_jf);
        }

        // PRINTED_NUM, TH_NUM and TH_PRINTED_NUM go to indexes 48, 49 and 50.
        String printed_num = entity.getPrintedNum();
        if (printed_num != null) {
            stmt.bindString(48, printed_num);
        }

        String th_num = entity.getThNum();
        if (th_num != null) {
            stmt.bindString(49, th_num);
        }

        String th_printed_num = entity.getThPrintedNum();
        if (th_printed_num != null) {
            stmt.bindString(50, th_printed_num);
        }

        String cx_dh_id = entity.getCxDhId();
        if (cx_dh_id != null) {
            stmt.bindString(51, cx_dh_id);
        }

        String chg_user = entity.getChgUser();
        if (chg_user != null) {
            stmt.bindString(52, chg_user);
        }

        // TIMESTAMP is index 53 and CHG_TIME is index 54. Both come from their own getters and are
        // stored as the given strings.
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(53, timestamp);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(54, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(55, t_from);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(56, vip_price);
        }

        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(57, unit_num);
        }

        // RC, TR and TP (indexes 58 to 60) are bound through getters here, while the in-place
        // readEntity assigns the matching fields directly.
        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(58, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(59, tr);
        }

        // Index 60 is the last parameter. Adding a column means adding a property, a DDL column, a
        // bind at 61 and a cursor read at offset+60, in every method.
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(60, tp);
        }
    }

    /**
     * This is the same binding for Android's SQLiteStatement, which greenDAO uses with the
     * standard Android database. Any column change must be repeated here with identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SellLineItem entity) {
        stmt.clearBindings();
        // On this platform statement, bindString with a null value throws
        // IllegalArgumentException, so a missing ID fails here before any SQL runs.
        stmt.bindString(1, entity.getId());

        // The nullable columns follow: skip when null, bind the string otherwise, at the same
        // indexes as the DatabaseStatement overload.
        String oper_type = entity.getOperType();
        if (oper_type != null) {
            stmt.bindString(2, oper_type);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String cds_id = entity.getCdsId();
        if (cds_id != null) {
            stmt.bindString(4, cds_id);
        }

        String inout_mark = entity.getInoutMark();
        if (inout_mark != null) {
            stmt.bindString(5, inout_mark);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(6, dh_id);
        }

        String rk_state = entity.getRkState();
        if (rk_state != null) {
            stmt.bindString(7, rk_state);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(8, pro_id);
        }

        String more_unit_pro_id = entity.getMoreUnitProId();
        if (more_unit_pro_id != null) {
            stmt.bindString(9, more_unit_pro_id);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(10, pro_name);
        }

        String pro_unit = entity.getProUnit();
        if (pro_unit != null) {
            stmt.bindString(11, pro_unit);
        }

        String pro_size = entity.getProSize();
        if (pro_size != null) {
            stmt.bindString(12, pro_size);
        }

        String color_id = entity.getColorId();
        if (color_id != null) {
            stmt.bindString(13, color_id);
        }

        String color_name = entity.getColorName();
        if (color_name != null) {
            stmt.bindString(14, color_name);
        }

        String size_id = entity.getSizeId();
        if (size_id != null) {
            stmt.bindString(15, size_id);
        }

        String size_name = entity.getSizeName();
        if (size_name != null) {
            stmt.bindString(16, size_name);
        }

        String color_size_name = entity.getColorSizeName();
        if (color_size_name != null) {
            stmt.bindString(17, color_size_name);
        }

        // IN_PRICE at 18 through STOCK at 20 match the indexes of the other overload.
        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(18, in_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(19, sale_price);
        }

        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(20, stock);
        }

        String pro_num = entity.getProNum();
        if (pro_num != null) {
            stmt.bindString(21, pro_num);
        }

        String zs_num = entity.getZsNum();
        if (zs_num != null) {
            stmt.bindString(22, zs_num);
        }

        String pro_price = entity.getProPrice();
        if (pro_price != null) {
            stmt.bindString(23, pro_price);
        }

        String sale_zk_yn = entity.getSaleZkYn();
        if (sale_zk_yn != null) {
            stmt.bindString(24, sale_zk_yn);
        }

        String vip_zk_value = entity.getVipZkValue();
        if (vip_zk_value != null) {
            stmt.bindString(25, vip_zk_value);
        }

        String pro_total_price = entity.getProTotalPrice();
        if (pro_total_price != null) {
            stmt.bindString(26, pro_total_price);
        }

        String ml_zk_value = entity.getMlZkValue();
        if (ml_zk_value != null) {
            stmt.bindString(27, ml_zk_value);
        }

        String zd_zk_value = entity.getZdZkValue();
        if (zd_zk_value != null) {
            stmt.bindString(28, zd_zk_value);
        }

        String kq_zk_value = entity.getKqZkValue();
        if (kq_zk_value != null) {
            stmt.bindString(29, kq_zk_value);
        }

        // Indexes 30 to 33 repeat the PRO_ZKED and PRO_OLD bindings of the first overload.
        String pro_zked_price = entity.getProZkedPrice();
        if (pro_zked_price != null) {
            stmt.bindString(30, pro_zked_price);
        }

        String pro_zked_total_price = entity.getProZkedTotalPrice();
        if (pro_zked_total_price != null) {
            stmt.bindString(31, pro_zked_total_price);
        }

        String pro_old_price = entity.getProOldPrice();
        if (pro_old_price != null) {
            stmt.bindString(32, pro_old_price);
        }

        String pro_old_total_price = entity.getProOldTotalPrice();
        if (pro_old_total_price != null) {
            stmt.bindString(33, pro_old_total_price);
        }

        String mlr_money = entity.getMlrMoney();
        if (mlr_money != null) {
            stmt.bindString(34, mlr_money);
        }

        String sale_lrl = entity.getSaleLrl();
        if (sale_lrl != null) {
            stmt.bindString(35, sale_lrl);
        }

        String sale_mll = entity.getSaleMll();
        if (sale_mll != null) {
            stmt.bindString(36, sale_mll);
        }

        String yh_memo = entity.getYhMemo();
        if (yh_memo != null) {
            stmt.bindString(37, yh_memo);
        }

        String pro_memo = entity.getProMemo();
        if (pro_memo != null) {
            stmt.bindString(38, pro_memo);
        }

        String kw = entity.getKw();
        if (kw != null) {
            stmt.bindString(39, kw);
        }

        String tc_way = entity.getTcWay();
        if (tc_way != null) {
            stmt.bindString(40, tc_way);
        }

        String tc_value = entity.getTcValue();
        if (tc_value != null) {
            stmt.bindString(41, tc_value);
        }

        String tc_money = entity.getTcMoney();
        if (tc_money != null) {
            stmt.bindString(42, tc_money);
        }

        // Indexes 43 to 47 mirror the first overload's JF and PRO_JF bindings.
        String jf_yn = entity.getJfYn();
        if (jf_yn != null) {
            stmt.bindString(43, jf_yn);
        }

        String jf_value = entity.getJfValue();
        if (jf_value != null) {
            stmt.bindString(44, jf_value);
        }

        String jf_way = entity.getJfWay();
        if (jf_way != null) {
            stmt.bindString(45, jf_way);
        }

        String jf_way_money = entity.getJfWayMoney();
        if (jf_way_money != null) {
            stmt.bindString(46, jf_way_money);
        }

        String pro_jf = entity.getProJf();
        if (pro_jf != null) {
            stmt.bindString(47, pro_jf);
        }

        String printed_num = entity.getPrintedNum();
        if (printed_num != null) {
            stmt.bindString(48, printed_num);
        }

        String th_num = entity.getThNum();
        if (th_num != null) {
            stmt.bindString(49, th_num);
        }

        String th_printed_num = entity.getThPrintedNum();
        if (th_printed_num != null) {
            stmt.bindString(50, th_printed_num);
        }

        String cx_dh_id = entity.getCxDhId();
        if (cx_dh_id != null) {
            stmt.bindString(51, cx_dh_id);
        }

        String chg_user = entity.getChgUser();
        if (chg_user != null) {
            stmt.bindString(52, chg_user);
        }

        // TIMESTAMP at 53 and CHG_TIME at 54, as in the other overload.
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(53, timestamp);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(54, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(55, t_from);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(56, vip_price);
        }

        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(57, unit_num);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(58, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(59, tr);
        }

        // TP closes the list at 60, so both overloads bind exactly sixty parameters.
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(60, tp);
        }
    }

    /**
     * ID is read without an isNull check because the column is NOT NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public SellLineItem readEntity(Cursor cursor, int offset) {
        // The constructor's first parameter takes column 1 (operType) and its second takes column
        // 0 (id), so these arguments are not in column order. The trailing comments label each
        // argument, and any reordering must follow the constructor's signature, not the column
        // list.
        SellLineItem entity = new SellLineItem( //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // operType
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mallId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cdsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inoutMark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dhId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rkState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // proId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // moreUnitProId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // proName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // proUnit
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // proSize
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // colorId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // colorName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sizeId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sizeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // colorSizeName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // inPrice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // salePrice
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // stock
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // proNum
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zsNum
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // proPrice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // saleZkYn
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // vipZkValue
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // proTotalPrice
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // mlZkValue
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // zdZkValue
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // kqZkValue
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // proZkedPrice
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // proZkedTotalPrice
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // proOldPrice
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // proOldTotalPrice
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // mlrMoney
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // saleLrl
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // saleMll
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // yhMemo
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // proMemo
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // kw
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // tcWay
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // tcValue
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // tcMoney
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // jfYn
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // jfValue
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // jfWay
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // jfWayMoney
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // proJf
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // printedNum
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // thNum
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // thPrintedNum
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // cxDhId
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // chgUser
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // timestamp
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // chgTime
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // tFrom
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // vipPrice
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // unitNum
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // rc
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // tr
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59) // tp
        );
        // The new object holds all sixty columns as strings, with each NULL column passed as null.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SellLineItem entity, int offset) {
        // Overwrites every field of an existing object, which is how greenDAO refreshes an entity
        // it already holds. The id is set without a null check, as the column cannot be NULL.
        entity.setId(cursor.getString(offset + 0));
        entity.setOperType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMallId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCdsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInoutMark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDhId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRkState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMoreUnitProId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProUnit(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProSize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setColorId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setColorName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSizeId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSizeName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setColorSizeName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // The in-place path reads the same offsets as the constructor: IN_PRICE at offset+17,
        // SALE_PRICE at offset+18.
        entity.setInPrice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSalePrice(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStock(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProNum(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZsNum(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProPrice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSaleZkYn(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVipZkValue(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setProTotalPrice(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMlZkValue(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setZdZkValue(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setKqZkValue(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setProZkedPrice(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setProZkedTotalPrice(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setProOldPrice(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setProOldTotalPrice(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // MLR_MONEY at offset+33 through SALE_MLL at offset+35 are copied as text, like every
        // other column.
        entity.setMlrMoney(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSaleLrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSaleMll(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setYhMemo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setProMemo(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setKw(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTcWay(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTcValue(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTcMoney(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setJfYn(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setJfValue(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setJfWay(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setJfWayMoney(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setProJf(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setPrintedNum(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setThNum(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setThPrintedNum(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCxDhId(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setChgUser(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setTimestamp(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        // CHG_TIME is offset+53, one past TIMESTAMP at offset+52.
        entity.setChgTime(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setTFrom(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setVipPrice(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setUnitNum(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        // The last three columns are assigned as fields instead of through setters. They still use
        // offsets 57 to 59, matching bind indexes 58 to 60.
        entity.rc = cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57);
        entity.tr = cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58);
        entity.tp = cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59);
    }

    /**
     * The key is the entity's own ID, so the rowid SQLite reports after insert is ignored. For
     * example, inserting an entity with id "X" leaves its key "X" whatever rowid SQLite gave the
     * row.
     */
    @Override
    protected final String updateKeyAfterInsert(SellLineItem entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(SellLineItem entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SellLineItem entity) {
        // Requires a non-null entity. A key counts as present as soon as getId() is non-null, even
        // before the row has been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh these entities in place, using the setter-based
        // readEntity.
        return true;
    }

}

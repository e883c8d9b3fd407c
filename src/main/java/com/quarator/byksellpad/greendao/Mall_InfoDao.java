/*
 * Maps MallInfo objects to the MALL_INFO SQLite table through greenDAO's AbstractDao, with Void as
 * the key type because the table declares no primary key. Writes go through the two identical
 * bindValues overloads, which copy 49 String fields into statement slots 1 to 49. Reads go through
 * the two readEntity overloads, which copy cursor columns offset to offset + 48 back. The
 * Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor offsets describe
 * one sequence and must change together. With no key, readKey, getKey and updateKeyAfterInsert
 * return null and hasKey returns false, so the only per-row uniqueness the database enforces is
 * the unique index on MALL_ID.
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
 * DAO for table "MALL_INFO" (entity MallInfo).
 */
public class Mall_InfoDao extends AbstractDao<MallInfo, Void> {

    /**
     * The SQL strings below repeat this name as a literal, so renaming the table means editing
     * them as well.
     */
    public static final String TABLENAME = "MALL_INFO";

    /**
     * Properties of entity MallInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is an ordinary TEXT column, since its fourth argument is false; none of the 49
         * properties is marked as primary key.
         */
        public final static Property Mall_id = new Property(0, String.class, "mall_id", false, "MALL_ID");
        public final static Property Mall_name = new Property(1, String.class, "mall_name", false, "MALL_NAME");
        public final static Property Pym = new Property(2, String.class, "pym", false, "PYM");
        public final static Property Area_id = new Property(3, String.class, "area_id", false, "AREA_ID");
        public final static Property Cls_id = new Property(4, String.class, "cls_id", false, "CLS_ID");
        /**
         * As with every property here, ordinal n is CREATE TABLE column n, bind index n + 1 and
         * cursor offset + n; for example, Dr_price_zk_value has ordinal 5, binds at index 6 and is
         * read at offset + 5.
         */
        public final static Property Dr_price_zk_value = new Property(5, String.class, "dr_price_zk_value", false, "DR_PRICE_ZK_VALUE");
        public final static Property Dc_price_way = new Property(6, String.class, "dc_price_way", false, "DC_PRICE_WAY");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Mj = new Property(8, String.class, "mj", false, "MJ");
        public final static Property Tel = new Property(9, String.class, "tel", false, "TEL");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Dw_address = new Property(11, String.class, "dw_address", false, "DW_ADDRESS");
        /**
         * Coordinates are String and stored as TEXT, so a query compares them character by
         * character; in text order "100.5" sorts before "99.1" because '1' is less than '9'.
         */
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "LONGITUDE");
        public final static Property Online_show = new Property(14, String.class, "online_show", false, "ONLINE_SHOW");
        public final static Property Online_sale_yn = new Property(15, String.class, "online_sale_yn", false, "ONLINE_SALE_YN");
        public final static Property Online_gl_kc_yn = new Property(16, String.class, "online_gl_kc_yn", false, "ONLINE_GL_KC_YN");
        /**
         * Money amounts are TEXT as well, so a QueryBuilder comparison or sort on them is a string
         * comparison ("10" before "9"), and any arithmetic has to parse the values in Java first.
         */
        public final static Property Qs_money = new Property(17, String.class, "qs_money", false, "QS_MONEY");
        public final static Property Sh_money = new Property(18, String.class, "sh_money", false, "SH_MONEY");
        public final static Property Sh_money_to_zero_money = new Property(19, String.class, "sh_money_to_zero_money", false, "SH_MONEY_TO_ZERO_MONEY");
        public final static Property Sh_memo = new Property(20, String.class, "sh_memo", false, "SH_MEMO");
        public final static Property Sh_fw_km = new Property(21, String.class, "sh_fw_km", false, "SH_FW_KM");
        public final static Property Ts_phone1 = new Property(22, String.class, "ts_phone1", false, "TS_PHONE1");
        public final static Property Ts_phone2 = new Property(23, String.class, "ts_phone2", false, "TS_PHONE2");
        public final static Property User1_id = new Property(24, String.class, "user1_id", false, "USER1_ID");
        public final static Property User2_id = new Property(25, String.class, "user2_id", false, "USER2_ID");
        public final static Property Fy_money = new Property(26, String.class, "fy_money", false, "FY_MONEY");
        /**
         * Stop_time is TEXT, like the other time columns, so it sorts correctly only when all
         * values share one fixed-width format.
         */
        public final static Property Stop_time = new Property(27, String.class, "stop_time", false, "STOP_TIME");
        public final static Property Zb_xf_yn = new Property(28, String.class, "zb_xf_yn", false, "ZB_XF_YN");
        public final static Property State = new Property(29, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(30, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(31, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(32, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(33, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(34, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(35, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(36, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(37, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(38, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(39, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(40, String.class, "t_from", false, "T_FROM");
        /**
         * Shen, Shi and Qu are three more TEXT columns at ordinals 41 to 43, between T_from at 40
         * and Store_memo at 44.
         */
        public final static Property Shen = new Property(41, String.class, "shen", false, "SHEN");
        public final static Property Shi = new Property(42, String.class, "shi", false, "SHI");
        public final static Property Qu = new Property(43, String.class, "qu", false, "QU");
        public final static Property Store_memo = new Property(44, String.class, "store_memo", false, "STORE_MEMO");
        public final static Property Bus_time = new Property(45, String.class, "bus_time", false, "BUS_TIME");
        public final static Property Rc = new Property(46, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(47, String.class, "tr", false, "TR");
        /**
         * Last ordinal, 48, so the table has 49 columns; this one binds at index 49 from
         * getPageCount and is read at offset + 48.
         */
        public final static Property Tp = new Property(48, String.class, "tp", false, "TP");
    }

    /**
     * The base class uses the column list and statements in this DaoConfig with the overrides
     * below; the session ties this DAO to the others for the same database.
     */
    public Mall_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag guards both the table and its unique index; with true a repeat call does
        // nothing, and with false the call raises an SQL error once either one exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is a primary key and all 49 are nullable TEXT, so SQLite keeps only its hidden
        // rowid per row. The unique index created next rejects a second row with the same non-null
        // MALL_ID, while rows with a NULL MALL_ID may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"MALL_INFO\" (" +
                "\"MALL_ID\" TEXT," + // 0: mallId
                "\"MALL_NAME\" TEXT," + // 1: mallName
                "\"PYM\" TEXT," + // 2: pym
                "\"AREA_ID\" TEXT," + // 3: areaId
                "\"CLS_ID\" TEXT," + // 4: clsId
                "\"DR_PRICE_ZK_VALUE\" TEXT," + // 5: drPriceZkValue
                "\"DC_PRICE_WAY\" TEXT," + // 6: dcPriceWay
                "\"ADDRESS\" TEXT," + // 7: address
                "\"MJ\" TEXT," + // 8: mj
                "\"TEL\" TEXT," + // 9: tel
                "\"EMAIL\" TEXT," + // 10: email
                "\"DW_ADDRESS\" TEXT," + // 11: dwAddress
                "\"LATITUDE\" TEXT," + // 12: latitude
                "\"LONGITUDE\" TEXT," + // 13: longitude
                "\"ONLINE_SHOW\" TEXT," + // 14: onlineShow
                "\"ONLINE_SALE_YN\" TEXT," + // 15: onlineSaleYn
                "\"ONLINE_GL_KC_YN\" TEXT," + // 16: onlineGlKcYn
                "\"QS_MONEY\" TEXT," + // 17: qsMoney
                "\"SH_MONEY\" TEXT," + // 18: shMoney
                "\"SH_MONEY_TO_ZERO_MONEY\" TEXT," + // 19: shMoneyToZeroMoney
                "\"SH_MEMO\" TEXT," + // 20: shMemo
                "\"SH_FW_KM\" TEXT," + // 21: shFwKm
                "\"TS_PHONE1\" TEXT," + // 22: tsPhone1
                "\"TS_PHONE2\" TEXT," + // 23: tsPhone2
                "\"USER1_ID\" TEXT," + // 24: user1Id
                "\"USER2_ID\" TEXT," + // 25: user2Id
                "\"FY_MONEY\" TEXT," + // 26: fyMoney
                "\"STOP_TIME\" TEXT," + // 27: stopTime
                "\"ZB_XF_YN\" TEXT," + // 28: zbXfYn
                "\"STATE\" TEXT," + // 29: state
                "\"ASC_DESC\" TEXT," + // 30: ascDesc
                "\"USER_MEMO\" TEXT," + // 31: userMemo
                "\"IMG_URL\" TEXT," + // 32: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 33: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 34: creatUserName
                "\"CREAT_TIME\" TEXT," + // 35: creatTime
                "\"CHG_USER_ID\" TEXT," + // 36: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 37: chgUserName
                "\"CHG_TIME\" TEXT," + // 38: chgTime
                "\"CAN_DEL\" TEXT," + // 39: canDel
                "\"T_FROM\" TEXT," + // 40: tFrom
                "\"SHEN\" TEXT," + // 41: shen
                "\"SHI\" TEXT," + // 42: shi
                "\"QU\" TEXT," + // 43: qu
                "\"STORE_MEMO\" TEXT," + // 44: storeMemo
                "\"BUS_TIME\" TEXT," + // 45: busTime
                "\"RC\" TEXT," + // 46: rc
                "\"TR\" TEXT," + // 47: tr
                "\"TP\" TEXT);"); // 48: tp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MALL_INFO_MALL_ID ON \"MALL_INFO\"" +
                " (\"MALL_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; SQLite removes
        // IDX_MALL_INFO_MALL_ID along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MALL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for one MallInfo through greenDAO's DatabaseStatement
     * wrapper; the SQLiteStatement overload below must keep exactly the same index for each
     * getter.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MallInfo entity) {
        // Statements are reused across entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of storing NULL.
        stmt.clearBindings();

        // Index 1 is MALL_ID; a null mall id stays unbound and is stored as NULL, which the unique
        // index allows any number of times.
        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(1, mall_id);
        }

        String mall_name = entity.getMallName();
        if (mall_name != null) {
            stmt.bindString(2, mall_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(3, pym);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(4, area_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(5, cls_id);
        }

        // Each getter's value goes to its ordinal plus one: DR_PRICE_ZK_VALUE is ordinal 5 and
        // therefore slot 6.
        String dr_price_zk_value = entity.getDrPriceZkValue();
        if (dr_price_zk_value != null) {
            stmt.bindString(6, dr_price_zk_value);
        }

        String dc_price_way = entity.getDcPriceWay();
        if (dc_price_way != null) {
            stmt.bindString(7, dc_price_way);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        String mj = entity.getMj();
        if (mj != null) {
            stmt.bindString(9, mj);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(10, tel);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }

        String dw_address = entity.getDwAddress();
        if (dw_address != null) {
            stmt.bindString(12, dw_address);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }

        String online_show = entity.getOnlineShow();
        if (online_show != null) {
            stmt.bindString(15, online_show);
        }

        String online_sale_yn = entity.getOnlineSaleYn();
        if (online_sale_yn != null) {
            stmt.bindString(16, online_sale_yn);
        }

        String online_gl_kc_yn = entity.getOnlineGlKcYn();
        if (online_gl_kc_yn != null) {
            stmt.bindString(17, online_gl_kc_yn);
        }

        // Slots 18 to 20 hold QS_MONEY, SH_MONEY and SH_MONEY_TO_ZERO_MONEY in that order;
        // swapping two of these String binds would still compile and would quietly store each
        // value in the other's column.
        String qs_money = entity.getQsMoney();
        if (qs_money != null) {
            stmt.bindString(18, qs_money);
        }

        String sh_money = entity.getShMoney();
        if (sh_money != null) {
            stmt.bindString(19, sh_money);
        }

        String sh_money_to_zero_money = entity.getShMoneyToZeroMoney();
        if (sh_money_to_zero_money != null) {
            stmt.bindString(20, sh_money_to_zero_money);
        }

        String sh_memo = entity.getShMemo();
        if (sh_memo != null) {
            stmt.bindString(21, sh_memo);
        }

        String sh_fw_km = entity.getShFwKm();
        if (sh_fw_km != null) {
            stmt.bindString(22, sh_fw_km);
        }

        // TS_PHONE1 and TS_PHONE2 take slots 23 and 24, matching ordinals 22 and 23.
        String ts_phone1 = entity.getTsPhone1();
        if (ts_phone1 != null) {
            stmt.bindString(23, ts_phone1);
        }

        String ts_phone2 = entity.getTsPhone2();
        if (ts_phone2 != null) {
            stmt.bindString(24, ts_phone2);
        }

        String user1_id = entity.getUser1Id();
        if (user1_id != null) {
            stmt.bindString(25, user1_id);
        }

        String user2_id = entity.getUser2Id();
        if (user2_id != null) {
            stmt.bindString(26, user2_id);
        }

        String fy_money = entity.getFyMoney();
        if (fy_money != null) {
            stmt.bindString(27, fy_money);
        }

        String stop_time = entity.getStopTime();
        if (stop_time != null) {
            stmt.bindString(28, stop_time);
        }

        String zb_xf_yn = entity.getZbXfYn();
        if (zb_xf_yn != null) {
            stmt.bindString(29, zb_xf_yn);
        }

        // From STATE on, the columns have the same names as in COLOR_INFO but different positions:
        // STATE is slot 30 here and slot 7 there, so bind indexes cannot be shared between the two
        // DAOs.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(30, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(31, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(32, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(33, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(34, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(35, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(36, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(37, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(38, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(39, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(40, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(41, t_from);
        }

        // Shen, shi and qu fill slots 42 to 44, just after T_FROM at 41.
        String shen = entity.getShen();
        if (shen != null) {
            stmt.bindString(42, shen);
        }

        String shi = entity.getShi();
        if (shi != null) {
            stmt.bindString(43, shi);
        }

        String qu = entity.getQu();
        if (qu != null) {
            stmt.bindString(44, qu);
        }

        String store_memo = entity.getStoreMemo();
        if (store_memo != null) {
            stmt.bindString(45, store_memo);
        }

        String bus_time = entity.getBusTime();
        if (bus_time != null) {
            stmt.bindString(46, bus_time);
        }

        // rc, tr and tp occupy the last three slots, 47 to 49, in the same order as the last three
        // columns.
        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(47, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(48, tr);
        }

        // The TP column is filled from getPageCount; readEntity below writes that column back into
        // the public tp field.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(49, tp);
        }
    }

    /**
     * Same bindings through Android's SQLiteStatement; greenDAO calls whichever overload matches
     * the statement type it holds, so a change to either must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MallInfo entity) {
        // Clears bindings for the same reason as the other overload, so no value carries over from
        // the previous MallInfo.
        stmt.clearBindings();

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(1, mall_id);
        }

        String mall_name = entity.getMallName();
        if (mall_name != null) {
            stmt.bindString(2, mall_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(3, pym);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(4, area_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(5, cls_id);
        }

        String dr_price_zk_value = entity.getDrPriceZkValue();
        if (dr_price_zk_value != null) {
            stmt.bindString(6, dr_price_zk_value);
        }

        String dc_price_way = entity.getDcPriceWay();
        if (dc_price_way != null) {
            stmt.bindString(7, dc_price_way);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        String mj = entity.getMj();
        if (mj != null) {
            stmt.bindString(9, mj);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(10, tel);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }

        String dw_address = entity.getDwAddress();
        if (dw_address != null) {
            stmt.bindString(12, dw_address);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }

        String online_show = entity.getOnlineShow();
        if (online_show != null) {
            stmt.bindString(15, online_show);
        }

        String online_sale_yn = entity.getOnlineSaleYn();
        if (online_sale_yn != null) {
            stmt.bindString(16, online_sale_yn);
        }

        String online_gl_kc_yn = entity.getOnlineGlKcYn();
        if (online_gl_kc_yn != null) {
            stmt.bindString(17, online_gl_kc_yn);
        }

        String qs_money = entity.getQsMoney();
        if (qs_money != null) {
            stmt.bindString(18, qs_money);
        }

        String sh_money = entity.getShMoney();
        if (sh_money != null) {
            stmt.bindString(19, sh_money);
        }

        // Slot 20 is SH_MONEY_TO_ZERO_MONEY, ordinal 19, matching the DatabaseStatement overload.
        String sh_money_to_zero_money = entity.getShMoneyToZeroMoney();
        if (sh_money_to_zero_money != null) {
            stmt.bindString(20, sh_money_to_zero_money);
        }

        String sh_memo = entity.getShMemo();
        if (sh_memo != null) {
            stmt.bindString(21, sh_memo);
        }

        String sh_fw_km = entity.getShFwKm();
        if (sh_fw_km != null) {
            stmt.bindString(22, sh_fw_km);
        }

        String ts_phone1 = entity.getTsPhone1();
        if (ts_phone1 != null) {
            stmt.bindString(23, ts_phone1);
        }

        String ts_phone2 = entity.getTsPhone2();
        if (ts_phone2 != null) {
            stmt.bindString(24, ts_phone2);
        }

        String user1_id = entity.getUser1Id();
        if (user1_id != null) {
            stmt.bindString(25, user1_id);
        }

        String user2_id = entity.getUser2Id();
        if (user2_id != null) {
            stmt.bindString(26, user2_id);
        }

        String fy_money = entity.getFyMoney();
        if (fy_money != null) {
            stmt.bindString(27, fy_money);
        }

        String stop_time = entity.getStopTime();
        if (stop_time != null) {
            stmt.bindString(28, stop_time);
        }

        // ZB_XF_YN, ordinal 28, binds at 29 in both overloads.
        String zb_xf_yn = entity.getZbXfYn();
        if (zb_xf_yn != null) {
            stmt.bindString(29, zb_xf_yn);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(30, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(31, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(32, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(33, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(34, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(35, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(36, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(37, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(38, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(39, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(40, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(41, t_from);
        }

        // As above, shen, shi and qu sit at 42, 43 and 44.
        String shen = entity.getShen();
        if (shen != null) {
            stmt.bindString(42, shen);
        }

        String shi = entity.getShi();
        if (shi != null) {
            stmt.bindString(43, shi);
        }

        String qu = entity.getQu();
        if (qu != null) {
            stmt.bindString(44, qu);
        }

        String store_memo = entity.getStoreMemo();
        if (store_memo != null) {
            stmt.bindString(45, store_memo);
        }

        String bus_time = entity.getBusTime();
        if (bus_time != null) {
            stmt.bindString(46, bus_time);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(47, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(48, tr);
        }

        // Index 49 is the last slot; a 50th column would need a new bind here, in the other
        // overload, in createTable, in Properties and in both readEntity methods.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(49, tp);
        }
    }

    /**
     * With no key column there is nothing to read, so rows are located through query conditions
     * such as one on Properties.Mall_id rather than by key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new MallInfo from 49 consecutive columns starting at offset; with offset 0 this is
     * CREATE TABLE order, and in a joined row starting at offset 10 it reads MALL_ID from column
     * 10 and TP from column 58.
     */
    @Override
    public MallInfo readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first because getString's result on a NULL column depends on
        // the cursor; all 49 arguments are Strings, so only this order, matching the MallInfo
        // constructor, keeps each value in its own field.
        MallInfo entity = new MallInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mallId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mallName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pym
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clsId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // drPriceZkValue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dcPriceWay
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mj
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // email
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dwAddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // onlineShow
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // onlineSaleYn
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // onlineGlKcYn
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // qsMoney
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shMoney
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // shMoneyToZeroMoney
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shMemo
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // shFwKm
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tsPhone1
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tsPhone2
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // user1Id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // user2Id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fyMoney
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // stopTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // zbXfYn
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // state
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ascDesc
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // userMemo
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // imgUrl
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // creatUserId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // creatUserName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // creatTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // chgUserId
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // chgUserName
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // chgTime
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // canDel
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // tFrom
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // shen
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // shi
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // qu
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // storeMemo
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // busTime
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // rc
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // tr
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48) // tp
        );
        // The returned object is not yet tied to any key, since this DAO has none to attach it by.
        return entity;
    }

    /**
     * Refills an object that already exists from the same 49 columns; every setter runs, so a NULL
     * column overwrites whatever the object held with null.
     */
    @Override
    public void readEntity(Cursor cursor, MallInfo entity, int offset) {
        entity.setMallId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMallName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPym(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClsId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrPriceZkValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDcPriceWay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMj(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDwAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOnlineShow(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOnlineSaleYn(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOnlineGlKcYn(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setQsMoney(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShMoney(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Offset 19 is SH_MONEY_TO_ZERO_MONEY, the same ordinal its Property and bind slot 20 use.
        entity.setShMoneyToZeroMoney(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShMemo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setShFwKm(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTsPhone1(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTsPhone2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUser1Id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUser2Id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFyMoney(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setStopTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setZbXfYn(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // STATE is read from offset + 29, matching its ordinal here, not its position 6 in
        // COLOR_INFO.
        entity.setState(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAscDesc(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserMemo(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setImgUrl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCreatUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCreatUserName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCreatTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setChgUserId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setChgUserName(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setChgTime(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCanDel(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTFrom(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // Offsets 41 to 43 are shen, shi and qu, in the order they were bound.
        entity.setShen(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setShi(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setQu(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setStoreMemo(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setBusTime(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // rc, tr and tp are assigned to the entity's fields directly from the last three offsets,
        // 46 to 48.
        entity.rc = cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46);
        entity.tr = cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47);
        entity.tp = cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48);
    }

    /**
     * The row id SQLite reports for the insert is dropped because MallInfo has no key field to
     * hold it; returning null also means the base registers nothing in an identity scope.
     */
    @Override
    protected final Void updateKeyAfterInsert(MallInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null for any entity, including null, because the table has no key.
     */
    @Override
    public Void getKey(MallInfo entity) {
        return null;
    }

    /**
     * Always false, so greenDAO's save inserts every MallInfo; saving one whose MALL_ID is already
     * stored therefore fails on the unique index, while insertOrReplace replaces the existing row.
     */
    @Override
    public boolean hasKey(MallInfo entity) {
        return false;
    }

    /**
     * Tells the base that MallInfo objects may change after loading, which fits the in-place
     * readEntity overload above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps ProductDetail entities to and from the SQLite table PRO_INFO through the hooks greenDAO's
 * AbstractDao calls during insert, update, load and refresh. The table has 58 columns: the
 * autoincremented _id key, 56 nullable TEXT columns, and a NOT NULL INTEGER column CHECKED that
 * holds the entity's boolean. Properties, createTable, both bindValues overloads and both
 * readEntity methods share one column order, 0 to 57. A column that is added or moved must be
 * changed in all of them at once. createTable builds no secondary index, so SQLite scans the whole
 * table for lookups on any column other than _id.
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
 * DAO for table "PRO_INFO" (entity ProductDetail).
 */
public class Pro_InfoDao extends AbstractDao<ProductDetail, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since those statements spell
     * the name out instead of using this constant.
     */
    public static final String TABLENAME = "PRO_INFO";

    /**
     * Properties of entity ProductDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal must equal the column's place in createTable, its cursor offset
         * in readEntity and its bind position minus one. Only Id is the key, on column _id, and
         * the entity exposes it as rowId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area_id = new Property(1, String.class, "area_id", false, "AREA_ID");
        /**
         * Worked mapping: Pro_id has ordinal 2, is bound at position 3 and is read from offset +
         * 2. Nothing in the schema makes PRO_ID unique, so several rows may share one PRO_ID.
         */
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Pro_name = new Property(3, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Pym = new Property(4, String.class, "pym", false, "PYM");
        public final static Property Online_pro_name = new Property(5, String.class, "online_pro_name", false, "ONLINE_PRO_NAME");
        public final static Property Unit = new Property(6, String.class, "unit", false, "UNIT");
        public final static Property Size = new Property(7, String.class, "size", false, "SIZE");
        public final static Property Price_way = new Property(8, String.class, "price_way", false, "PRICE_WAY");
        public final static Property Pro_type = new Property(9, String.class, "pro_type", false, "PRO_TYPE");
        public final static Property Pro_address = new Property(10, String.class, "pro_address", false, "PRO_ADDRESS");
        /**
         * Gl_kc_yn and the other properties ending in _yn are plain Strings. Nothing here
         * restricts or checks which values they hold.
         */
        public final static Property Gl_kc_yn = new Property(11, String.class, "gl_kc_yn", false, "GL_KC_YN");
        public final static Property Mall_chg_price_yn = new Property(12, String.class, "mall_chg_price_yn", false, "MALL_CHG_PRICE_YN");
        public final static Property Sale_show_yn = new Property(13, String.class, "sale_show_yn", false, "SALE_SHOW_YN");
        public final static Property Sale_chg_price_yn = new Property(14, String.class, "sale_chg_price_yn", false, "SALE_CHG_PRICE_YN");
        public final static Property Sale_zk_yn = new Property(15, String.class, "sale_zk_yn", false, "SALE_ZK_YN");
        public final static Property Tc_way = new Property(16, String.class, "tc_way", false, "TC_WAY");
        public final static Property Tc_value = new Property(17, String.class, "tc_value", false, "TC_VALUE");
        public final static Property Jf_yn = new Property(18, String.class, "jf_yn", false, "JF_YN");
        public final static Property Jf_value = new Property(19, String.class, "jf_value", false, "JF_VALUE");
        /**
         * The price properties, from In_price at ordinal 20 to Online_price at 30, are String
         * properties in TEXT columns. SQL comparisons and ORDER BY on them compare text, not
         * numbers, so '10' sorts before '9'.
         */
        public final static Property In_price = new Property(20, String.class, "in_price", false, "IN_PRICE");
        public final static Property Pf_price = new Property(21, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Sale_price = new Property(22, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Tj_sale_price = new Property(23, String.class, "tj_sale_price", false, "TJ_SALE_PRICE");
        public final static Property Low_sale_price = new Property(24, String.class, "low_sale_price", false, "LOW_SALE_PRICE");
        public final static Property Vip_price = new Property(25, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Vip_price1 = new Property(26, String.class, "vip_price1", false, "VIP_PRICE1");
        public final static Property Vip_price2 = new Property(27, String.class, "vip_price2", false, "VIP_PRICE2");
        public final static Property Vip_price3 = new Property(28, String.class, "vip_price3", false, "VIP_PRICE3");
        public final static Property Ps_price = new Property(29, String.class, "ps_price", false, "PS_PRICE");
        public final static Property Online_price = new Property(30, String.class, "online_price", false, "ONLINE_PRICE");
        /**
         * Cls_id and Sub_cls_id1 to Sub_cls_id3 take ordinals 31 to 34. They are plain TEXT
         * columns with no foreign-key constraint.
         */
        public final static Property Cls_id = new Property(31, String.class, "cls_id", false, "CLS_ID");
        public final static Property Sub_cls_id1 = new Property(32, String.class, "sub_cls_id1", false, "SUB_CLS_ID1");
        public final static Property Sub_cls_id2 = new Property(33, String.class, "sub_cls_id2", false, "SUB_CLS_ID2");
        public final static Property Sub_cls_id3 = new Property(34, String.class, "sub_cls_id3", false, "SUB_CLS_ID3");
        public final static Property Online_memo = new Property(35, String.class, "online_memo", false, "ONLINE_MEMO");
        /**
         * Gys_id, Pp_id, Mian_liao and Li_liao keep the column-side names. bindValues fills them
         * from getSupplierId, getBrandId, getFabric and getLining.
         */
        public final static Property Gys_id = new Property(36, String.class, "gys_id", false, "GYS_ID");
        public final static Property Pp_id = new Property(37, String.class, "pp_id", false, "PP_ID");
        public final static Property Mian_liao = new Property(38, String.class, "mian_liao", false, "MIAN_LIAO");
        public final static Property Li_liao = new Property(39, String.class, "li_liao", false, "LI_LIAO");
        public final static Property State = new Property(40, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(41, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(42, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(43, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(44, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(45, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        /**
         * The creat and chg time properties are TEXT as well. Any ordering by them compares the
         * stored strings character by character.
         */
        public final static Property Creat_time = new Property(46, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(47, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(48, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(49, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(50, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(51, String.class, "t_from", false, "T_FROM");
        public final static Property Zbm = new Property(52, String.class, "zbm", false, "ZBM");
        public final static Property Bzq = new Property(53, String.class, "bzq", false, "BZQ");
        /**
         * Rc, Tr and Tp take ordinals 54 to 56. They are filled from getResultCode,
         * getTotalRecords and getTotalPages.
         */
        public final static Property Rc = new Property(54, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(55, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(56, String.class, "tp", false, "TP");
        /**
         * Checked is the only primitive property. It is a boolean stored as 1 or 0 in a NOT NULL
         * INTEGER column, so bindValues binds it unconditionally and readEntity reads it without
         * an isNull check.
         */
        public final static Property Checked = new Property(57, boolean.class, "checked", false, "CHECKED");
    }

    /**
     * Both arguments go to AbstractDao unchanged, and the DAO keeps no fields of its own.
     */
    public Pro_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this twice leaves the existing table as it is. With
        // false, the second call makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a fresh
        // rowid that SQLite does not reuse from deleted rows. CHECKED is NOT NULL with no DEFAULT,
        // so a raw SQL insert that omits it fails. Inserts through this DAO always supply it.
        db.execSQL("CREATE TABLE " + constraint + "\"PRO_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"AREA_ID\" TEXT," + // 1: areaId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"PRO_NAME\" TEXT," + // 3: proName
                "\"PYM\" TEXT," + // 4: pym
                "\"ONLINE_PRO_NAME\" TEXT," + // 5: onlineProName
                "\"UNIT\" TEXT," + // 6: unit
                "\"SIZE\" TEXT," + // 7: size
                "\"PRICE_WAY\" TEXT," + // 8: priceWay
                "\"PRO_TYPE\" TEXT," + // 9: proType
                "\"PRO_ADDRESS\" TEXT," + // 10: proAddress
                "\"GL_KC_YN\" TEXT," + // 11: glKcYn
                "\"MALL_CHG_PRICE_YN\" TEXT," + // 12: mallChgPriceYn
                "\"SALE_SHOW_YN\" TEXT," + // 13: saleShowYn
                "\"SALE_CHG_PRICE_YN\" TEXT," + // 14: saleChgPriceYn
                "\"SALE_ZK_YN\" TEXT," + // 15: saleZkYn
                "\"TC_WAY\" TEXT," + // 16: tcWay
                "\"TC_VALUE\" TEXT," + // 17: tcValue
                "\"JF_YN\" TEXT," + // 18: jfYn
                "\"JF_VALUE\" TEXT," + // 19: jfValue
                "\"IN_PRICE\" TEXT," + // 20: inPrice
                "\"PF_PRICE\" TEXT," + // 21: pfPrice
                "\"SALE_PRICE\" TEXT," + // 22: salePrice
                "\"TJ_SALE_PRICE\" TEXT," + // 23: tjSalePrice
                "\"LOW_SALE_PRICE\" TEXT," + // 24: lowSalePrice
                "\"VIP_PRICE\" TEXT," + // 25: vipPrice
                "\"VIP_PRICE1\" TEXT," + // 26: vipPrice1
                "\"VIP_PRICE2\" TEXT," + // 27: vipPrice2
                "\"VIP_PRICE3\" TEXT," + // 28: vipPrice3
                "\"PS_PRICE\" TEXT," + // 29: psPrice
                "\"ONLINE_PRICE\" TEXT," + // 30: onlinePrice
                "\"CLS_ID\" TEXT," + // 31: clsId
                "\"SUB_CLS_ID1\" TEXT," + // 32: subClsId1
                "\"SUB_CLS_ID2\" TEXT," + // 33: subClsId2
                "\"SUB_CLS_ID3\" TEXT," + // 34: subClsId3
                "\"ONLINE_MEMO\" TEXT," + // 35: onlineMemo
                "\"GYS_ID\" TEXT," + // 36: supplierId
                "\"PP_ID\" TEXT," + // 37: brandId
                "\"MIAN_LIAO\" TEXT," + // 38: fabric
                "\"LI_LIAO\" TEXT," + // 39: lining
                "\"STATE\" TEXT," + // 40: state
                "\"ASC_DESC\" TEXT," + // 41: ascDesc
                "\"USER_MEMO\" TEXT," + // 42: userMemo
                "\"IMG_URL\" TEXT," + // 43: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 44: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 45: creatUserName
                "\"CREAT_TIME\" TEXT," + // 46: creatTime
                "\"CHG_USER_ID\" TEXT," + // 47: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 48: chgUserName
                "\"CHG_TIME\" TEXT," + // 49: chgTime
                "\"CAN_DEL\" TEXT," + // 50: canDel
                "\"T_FROM\" TEXT," + // 51: tFrom
                "\"ZBM\" TEXT," + // 52: zbmCode
                "\"BZQ\" TEXT," + // 53: shelfLife
                "\"RC\" TEXT," + // 54: resultCode
                "\"TR\" TEXT," + // 55: totalRecords
                "\"TP\" TEXT," + // 56: totalPages
                "\"CHECKED\" INTEGER NOT NULL );"); // 57: checked
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw. With true, the call does
        // nothing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductDetail entity) {
        // Compiled statements are reused from one entity to the next, and null fields below are
        // skipped rather than bound. Clearing first turns every skipped position into NULL instead
        // of leaving the previous entity's value.
        stmt.clearBindings();

        // A null rowId leaves position 1 as NULL, so SQLite assigns the next _id on insert. A
        // non-null rowId is written as it is.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        // Bind positions are the Property ordinal plus one because SQLite parameters start at 1.
        // For example, PRO_ID has ordinal 2 and is bound at position 3.
        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(4, pro_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(5, pym);
        }

        String online_pro_name = entity.getOnlineProName();
        if (online_pro_name != null) {
            stmt.bindString(6, online_pro_name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(8, size);
        }

        String price_way = entity.getPriceWay();
        if (price_way != null) {
            stmt.bindString(9, price_way);
        }

        String pro_type = entity.getProType();
        if (pro_type != null) {
            stmt.bindString(10, pro_type);
        }

        String pro_address = entity.getProAddress();
        if (pro_address != null) {
            stmt.bindString(11, pro_address);
        }

        // The *_YN columns are bound as whatever String the entity holds, with no conversion.
        String gl_kc_yn = entity.getGlKcYn();
        if (gl_kc_yn != null) {
            stmt.bindString(12, gl_kc_yn);
        }

        String mall_chg_price_yn = entity.getMallChgPriceYn();
        if (mall_chg_price_yn != null) {
            stmt.bindString(13, mall_chg_price_yn);
        }

        String sale_show_yn = entity.getSaleShowYn();
        if (sale_show_yn != null) {
            stmt.bindString(14, sale_show_yn);
        }

        String sale_chg_price_yn = entity.getSaleChgPriceYn();
        if (sale_chg_price_yn != null) {
            stmt.bindString(15, sale_chg_price_yn);
        }

        String sale_zk_yn = entity.getSaleZkYn();
        if (sale_zk_yn != null) {
            stmt.bindString(16, sale_zk_yn);
        }

        String tc_way = entity.getTcWay();
        if (tc_way != null) {
            stmt.bindString(17, tc_way);
        }

        String tc_value = entity.getTcValue();
        if (tc_value != null) {
            stmt.bindString(18, tc_value);
        }

        String jf_yn = entity.getJfYn();
        if (jf_yn != null) {
            stmt.bindString(19, jf_yn);
        }

        String jf_value = entity.getJfValue();
        if (jf_value != null) {
            stmt.bindString(20, jf_value);
        }

        // Prices are bound as the entity's Strings exactly as they are. A value such as "12.50" is
        // stored as that text, with no numeric parsing or rounding.
        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(21, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(22, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(23, sale_price);
        }

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(24, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(25, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(26, vip_price);
        }

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(27, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(28, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(29, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(30, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(31, online_price);
        }

        // Class ids follow at positions 32 to 35, one after each ordinal from 31 to 34.
        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(32, cls_id);
        }

        String sub_cls_id1 = entity.getSubClsId1();
        if (sub_cls_id1 != null) {
            stmt.bindString(33, sub_cls_id1);
        }

        String sub_cls_id2 = entity.getSubClsId2();
        if (sub_cls_id2 != null) {
            stmt.bindString(34, sub_cls_id2);
        }

        String sub_cls_id3 = entity.getSubClsId3();
        if (sub_cls_id3 != null) {
            stmt.bindString(35, sub_cls_id3);
        }

        String online_memo = entity.getOnlineMemo();
        if (online_memo != null) {
            stmt.bindString(36, online_memo);
        }

        // The local variable names follow the column, GYS_ID, while the getter follows the
        // entity's naming. Position 37 is ordinal 36 plus one.
        String gys_id = entity.getSupplierId();
        if (gys_id != null) {
            stmt.bindString(37, gys_id);
        }

        String pp_id = entity.getBrandId();
        if (pp_id != null) {
            stmt.bindString(38, pp_id);
        }

        String mian_liao = entity.getFabric();
        if (mian_liao != null) {
            stmt.bindString(39, mian_liao);
        }

        String li_liao = entity.getLining();
        if (li_liao != null) {
            stmt.bindString(40, li_liao);
        }

        // STATE has ordinal 40, so it is bound at 41. Each later column keeps that one-position
        // shift up to CHECKED at 58.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(41, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(42, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(43, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(44, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(45, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(46, creat_user_name);
        }

        // Creation and change times are stored as the entity's Strings exactly as they are, with
        // no date parsing.
        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(47, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(48, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(49, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(50, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(51, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(52, t_from);
        }

        // ZBM at position 53 and BZQ at position 54 take their values from getZbmCode and
        // getShelfLife.
        String zbm = entity.getZbmCode();
        if (zbm != null) {
            stmt.bindString(53, zbm);
        }

        String bzq = entity.getShelfLife();
        if (bzq != null) {
            stmt.bindString(54, bzq);
        }

        // RC, TR and TP fill positions 55 to 57 from getResultCode, getTotalRecords and
        // getTotalPages.
        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(55, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(56, tr);
        }

        String tp = entity.getTotalPages();
        if (tp != null) {
            stmt.bindString(57, tp);
        }
        // Bound on every call: true becomes 1 and false becomes 0, at position 58, the last.
        // Leaving it unbound would make it NULL after clearBindings, which breaks the NOT NULL
        // constraint on CHECKED.
        stmt.bindLong(58, entity.isChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductDetail entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement. Both overloads
        // must bind the same position for each getter, or inserts made through one path would
        // store values in different columns.
        stmt.clearBindings();

        // As in the other overload, a null rowId leaves _id NULL so SQLite chooses the new key.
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

        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(4, pro_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(5, pym);
        }

        String online_pro_name = entity.getOnlineProName();
        if (online_pro_name != null) {
            stmt.bindString(6, online_pro_name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(8, size);
        }

        String price_way = entity.getPriceWay();
        if (price_way != null) {
            stmt.bindString(9, price_way);
        }

        String pro_type = entity.getProType();
        if (pro_type != null) {
            stmt.bindString(10, pro_type);
        }

        String pro_address = entity.getProAddress();
        if (pro_address != null) {
            stmt.bindString(11, pro_address);
        }

        String gl_kc_yn = entity.getGlKcYn();
        if (gl_kc_yn != null) {
            stmt.bindString(12, gl_kc_yn);
        }

        String mall_chg_price_yn = entity.getMallChgPriceYn();
        if (mall_chg_price_yn != null) {
            stmt.bindString(13, mall_chg_price_yn);
        }

        String sale_show_yn = entity.getSaleShowYn();
        if (sale_show_yn != null) {
            stmt.bindString(14, sale_show_yn);
        }

        String sale_chg_price_yn = entity.getSaleChgPriceYn();
        if (sale_chg_price_yn != null) {
            stmt.bindString(15, sale_chg_price_yn);
        }

        String sale_zk_yn = entity.getSaleZkYn();
        if (sale_zk_yn != null) {
            stmt.bindString(16, sale_zk_yn);
        }

        String tc_way = entity.getTcWay();
        if (tc_way != null) {
            stmt.bindString(17, tc_way);
        }

        String tc_value = entity.getTcValue();
        if (tc_value != null) {
            stmt.bindString(18, tc_value);
        }

        String jf_yn = entity.getJfYn();
        if (jf_yn != null) {
            stmt.bindString(19, jf_yn);
        }

        String jf_value = entity.getJfValue();
        if (jf_value != null) {
            stmt.bindString(20, jf_value);
        }

        String in_price = entity.getInPrice();
        if (in_price != null) {
            stmt.bindString(21, in_price);
        }

        String pf_price = entity.getPfPrice();
        if (pf_price != null) {
            stmt.bindString(22, pf_price);
        }

        String sale_price = entity.getSalePrice();
        if (sale_price != null) {
            stmt.bindString(23, sale_price);
        }

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(24, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(25, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(26, vip_price);
        }

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(27, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(28, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(29, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(30, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(31, online_price);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(32, cls_id);
        }

        String sub_cls_id1 = entity.getSubClsId1();
        if (sub_cls_id1 != null) {
            stmt.bindString(33, sub_cls_id1);
        }

        String sub_cls_id2 = entity.getSubClsId2();
        if (sub_cls_id2 != null) {
            stmt.bindString(34, sub_cls_id2);
        }

        String sub_cls_id3 = entity.getSubClsId3();
        if (sub_cls_id3 != null) {
            stmt.bindString(35, sub_cls_id3);
        }

        String online_memo = entity.getOnlineMemo();
        if (online_memo != null) {
            stmt.bindString(36, online_memo);
        }

        // The supplier, brand, fabric and lining values go to positions 37 to 40, the same as in
        // the DatabaseStatement overload.
        String gys_id = entity.getSupplierId();
        if (gys_id != null) {
            stmt.bindString(37, gys_id);
        }

        String pp_id = entity.getBrandId();
        if (pp_id != null) {
            stmt.bindString(38, pp_id);
        }

        String mian_liao = entity.getFabric();
        if (mian_liao != null) {
            stmt.bindString(39, mian_liao);
        }

        String li_liao = entity.getLining();
        if (li_liao != null) {
            stmt.bindString(40, li_liao);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(41, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(42, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(43, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(44, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(45, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(46, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(47, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(48, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(49, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(50, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(51, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(52, t_from);
        }

        // Positions 53 and 54 must match the ZBM and BZQ ordinals 52 and 53.
        String zbm = entity.getZbmCode();
        if (zbm != null) {
            stmt.bindString(53, zbm);
        }

        String bzq = entity.getShelfLife();
        if (bzq != null) {
            stmt.bindString(54, bzq);
        }

        String rc = entity.getResultCode();
        if (rc != null) {
            stmt.bindString(55, rc);
        }

        String tr = entity.getTotalRecords();
        if (tr != null) {
            stmt.bindString(56, tr);
        }

        String tp = entity.getTotalPages();
        if (tp != null) {
            stmt.bindString(57, tp);
        }
        // Bound on every call for the same reason as above: CHECKED is NOT NULL and this primitive
        // has no null case.
        stmt.bindLong(58, entity.isChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, so a caller whose row places this entity's
        // columns after others passes that start index. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProductDetail readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, with one constructor argument for
        // each of the 58 columns in ordinal order. Each isNull check turns SQL NULL into Java
        // null. The arguments are positional, so the constructor's parameter order must match the
        // column order exactly.
        ProductDetail entity = new ProductDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // proName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pym
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // onlineProName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // size
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // priceWay
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // proType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // proAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // glKcYn
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mallChgPriceYn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // saleShowYn
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // saleChgPriceYn
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // saleZkYn
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tcWay
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tcValue
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // jfYn
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // jfValue
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // inPrice
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pfPrice
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // salePrice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tjSalePrice
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // lowSalePrice
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // vipPrice
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vipPrice1
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vipPrice2
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vipPrice3
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // psPrice
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // onlinePrice
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // clsId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // subClsId1
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // subClsId2
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // subClsId3
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // onlineMemo
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // supplierId
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // brandId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // fabric
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // lining
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // state
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // ascDesc
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // userMemo
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // imgUrl
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // creatUserId
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // creatUserName
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // creatTime
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // chgUserId
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // chgUserName
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // chgTime
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // canDel
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // tFrom
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // zbmCode
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // shelfLife
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // resultCode
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // totalRecords
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // totalPages
            cursor.getShort(offset + 57) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductDetail entity, int offset) {
        // Overwrites an instance that already exists, field by field, from the same columns.
        // Columns 0 to 53 go through setters.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPym(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOnlineProName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPriceWay(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGlKcYn(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMallChgPriceYn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSaleShowYn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSaleChgPriceYn(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSaleZkYn(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTcWay(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTcValue(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setJfYn(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setJfValue(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInPrice(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPfPrice(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSalePrice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTjSalePrice(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLowSalePrice(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVipPrice(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVipPrice1(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVipPrice2(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVipPrice3(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPsPrice(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOnlinePrice(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setClsId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSubClsId1(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSubClsId2(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSubClsId3(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setOnlineMemo(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSupplierId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBrandId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setFabric(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setLining(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setState(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAscDesc(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUserMemo(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setImgUrl(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCreatUserId(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setCreatUserName(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setCreatTime(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setChgUserId(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setChgUserName(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setChgTime(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCanDel(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setTFrom(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setZbmCode(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setShelfLife(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // Columns 54 to 56 and CHECKED are assigned straight to the entity's fields, so those
        // fields must stay accessible from this package.
        entity.resultCode = cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54);
        entity.totalRecords = cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55);
        entity.totalPages = cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56);
        // Any nonzero stored value reads as true, so 1 and 2 both become true and only 0 becomes
        // false. There is no isNull check because the column is NOT NULL.
        entity.checked = cursor.getShort(offset + 57) != 0;
    }

    @Override
    protected final Long updateKeyAfterInsert(ProductDetail entity, long rowId) {
        // Stores the rowid SQLite assigned on insert in the entity, so later update and delete
        // calls can find the row. The same value is returned as the key.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProductDetail entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductDetail entity) {
        // Unlike getKey, this method throws NullPointerException for a null entity. A non-null
        // rowId marks the entity as already stored.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods run for this entity type.
        return true;
    }

}

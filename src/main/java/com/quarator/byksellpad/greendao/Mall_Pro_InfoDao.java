/*
 * Maps ProductStock objects to rows of the SQLite table MALL_PRO_INFO and back, for the greenDAO
 * AbstractDao base class that runs inserts, updates, loads and queries. createTable and dropTable
 * manage the schema. bindValues copies an entity's 61 values into a prepared statement, while
 * readKey and readEntity copy a cursor row into a key or an entity, and the key methods track the
 * row id SQLite assigns. All of these share one column order: Properties ordinal n is cursor
 * column offset + n and statement parameter n + 1. A column added, removed or moved must therefore
 * change in every place together. Every column except the INTEGER key is TEXT and is read and
 * written as a Java String.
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
 * DAO for table "MALL_PRO_INFO" (entity ProductStock).
 */
public class Mall_Pro_InfoDao extends AbstractDao<ProductStock, Long> {

    /**
     * Unquoted table name, which greenDAO's DaoConfig looks up by reflection together with the
     * Properties class. The SQL in createTable and dropTable writes the same name inside double
     * quotes, so a rename must touch all three places.
     */
    public static final String TABLENAME = "MALL_PRO_INFO";

    /**
     * Properties of entity ProductStock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. This
         * is the only property with the flag set to true. Its column is _id rather than ID,
         * matching the INTEGER PRIMARY KEY in createTable. Ordinal 0 means it is read from cursor
         * column offset + 0 and bound to statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every other property is a non-key String mapped to a TEXT column named as the
         * upper-cased property name. For example, Mall_id has ordinal 1, is column MALL_ID, is
         * read from offset + 1 and binds at parameter 2. QueryBuilder conditions such as
         * Properties.Pro_id.eq(value) refer to these constants.
         */
        public final static Property Mall_id = new Property(1, String.class, "mall_id", false, "MALL_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        /**
         * Prices are held as strings, so SQL comparisons and ORDER BY on this or any other TEXT
         * column compare characters, not numbers. For example, '10.00' sorts before '9.50' because
         * '1' precedes '9'. Numeric ordering, ranges or sums need a CAST in the query or a
         * conversion in Java after loading.
         */
        public final static Property In_price = new Property(3, String.class, "in_price", false, "IN_PRICE");
        public final static Property Pf_price = new Property(4, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Sale_price = new Property(5, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Tj_sale_price = new Property(6, String.class, "tj_sale_price", false, "TJ_SALE_PRICE");
        public final static Property Low_sale_price = new Property(7, String.class, "low_sale_price", false, "LOW_SALE_PRICE");
        public final static Property Vip_price = new Property(8, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Vip_price1 = new Property(9, String.class, "vip_price1", false, "VIP_PRICE1");
        public final static Property Vip_price2 = new Property(10, String.class, "vip_price2", false, "VIP_PRICE2");
        public final static Property Vip_price3 = new Property(11, String.class, "vip_price3", false, "VIP_PRICE3");
        public final static Property Ps_price = new Property(12, String.class, "ps_price", false, "PS_PRICE");
        public final static Property Online_price = new Property(13, String.class, "online_price", false, "ONLINE_PRICE");
        public final static Property Online_show_sale_num = new Property(14, String.class, "online_show_sale_num", false, "ONLINE_SHOW_SALE_NUM");
        public final static Property Online_state = new Property(15, String.class, "online_state", false, "ONLINE_STATE");
        public final static Property Max_stock = new Property(16, String.class, "max_stock", false, "MAX_STOCK");
        public final static Property Low_stock = new Property(17, String.class, "low_stock", false, "LOW_STOCK");
        /**
         * The counters and money totals from here through ordinal 42 are also TEXT. A null getter
         * result is stored as SQL NULL, which a query sees as distinct from any stored string such
         * as '0'. For example, an eq("0") condition does not match a row whose value is NULL.
         */
        public final static Property T_in_num = new Property(18, String.class, "t_in_num", false, "T_IN_NUM");
        public final static Property T_in_zs_num = new Property(19, String.class, "t_in_zs_num", false, "T_IN_ZS_NUM");
        public final static Property T_user_in_num = new Property(20, String.class, "t_user_in_num", false, "T_USER_IN_NUM");
        public final static Property T_in_money = new Property(21, String.class, "t_in_money", false, "T_IN_MONEY");
        public final static Property T_it_num = new Property(22, String.class, "t_it_num", false, "T_IT_NUM");
        public final static Property T_it_zs_num = new Property(23, String.class, "t_it_zs_num", false, "T_IT_ZS_NUM");
        public final static Property T_it_money = new Property(24, String.class, "t_it_money", false, "T_IT_MONEY");
        public final static Property T_sale_num = new Property(25, String.class, "t_sale_num", false, "T_SALE_NUM");
        public final static Property T_sale_zs_num = new Property(26, String.class, "t_sale_zs_num", false, "T_SALE_ZS_NUM");
        public final static Property T_sale_money = new Property(27, String.class, "t_sale_money", false, "T_SALE_MONEY");
        public final static Property T_sale_th_num = new Property(28, String.class, "t_sale_th_num", false, "T_SALE_TH_NUM");
        public final static Property T_sale_th_zs_num = new Property(29, String.class, "t_sale_th_zs_num", false, "T_SALE_TH_ZS_NUM");
        public final static Property T_sale_th_money = new Property(30, String.class, "t_sale_th_money", false, "T_SALE_TH_MONEY");
        public final static Property T_pf_num = new Property(31, String.class, "t_pf_num", false, "T_PF_NUM");
        public final static Property T_pf_zs_num = new Property(32, String.class, "t_pf_zs_num", false, "T_PF_ZS_NUM");
        public final static Property T_pf_money = new Property(33, String.class, "t_pf_money", false, "T_PF_MONEY");
        public final static Property T_pt_num = new Property(34, String.class, "t_pt_num", false, "T_PT_NUM");
        public final static Property T_pt_zs_num = new Property(35, String.class, "t_pt_zs_num", false, "T_PT_ZS_NUM");
        public final static Property T_pt_money = new Property(36, String.class, "t_pt_money", false, "T_PT_MONEY");
        public final static Property T_lose_num = new Property(37, String.class, "t_lose_num", false, "T_LOSE_NUM");
        public final static Property T_lose_in_money = new Property(38, String.class, "t_lose_in_money", false, "T_LOSE_IN_MONEY");
        public final static Property T_lose_sale_money = new Property(39, String.class, "t_lose_sale_money", false, "T_LOSE_SALE_MONEY");
        public final static Property T_more_num = new Property(40, String.class, "t_more_num", false, "T_MORE_NUM");
        public final static Property T_more_in_money = new Property(41, String.class, "t_more_in_money", false, "T_MORE_IN_MONEY");
        public final static Property T_more_sale_money = new Property(42, String.class, "t_more_sale_money", false, "T_MORE_SALE_MONEY");
        /**
         * Time values are plain strings as well. Ordering or range queries on them are
         * chronological only if every writer uses one fixed-width format, because the comparison
         * is character by character.
         */
        public final static Property Last_in_time = new Property(43, String.class, "last_in_time", false, "LAST_IN_TIME");
        public final static Property Last_sale_time = new Property(44, String.class, "last_sale_time", false, "LAST_SALE_TIME");
        public final static Property State = new Property(45, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(46, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(47, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(48, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(49, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(50, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(51, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(52, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(53, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(54, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(55, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(56, String.class, "t_from", false, "T_FROM");
        public final static Property Online_show_stock = new Property(57, String.class, "online_show_stock", false, "ONLINE_SHOW_STOCK");
        /**
         * Property names rc, tr and tp correspond to the entity values labelled rcCode, trCode and
         * tpCode in createTable and readEntity. They are the last three columns, with ordinals 58
         * to 60, cursor offsets + 58 to + 60 and bind parameters 59 to 61.
         */
        public final static Property Rc = new Property(58, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(59, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(60, String.class, "tp", false, "TP");
    }

    /**
     * The session builds this DAO from a DaoConfig carrying the table's statements and identity
     * scope, and the DaoSession is handed on to the base class unchanged.
     */
    public Mall_Pro_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists, so it can run on every database open. With false, a
        // second call fails with an SQLite error because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the contract for the rest of the class: the n-th column,
        // counting from 0, must be Properties ordinal n, cursor column offset + n and bind
        // parameter n + 1. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite fills it on
        // insert when the bound value is NULL and never hands out the id of a deleted row again.
        // All other columns are nullable TEXT with no defaults or constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"MALL_PRO_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"MALL_ID\" TEXT," + // 1: mallId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"IN_PRICE\" TEXT," + // 3: inPrice
                "\"PF_PRICE\" TEXT," + // 4: pfPrice
                "\"SALE_PRICE\" TEXT," + // 5: salePrice
                "\"TJ_SALE_PRICE\" TEXT," + // 6: tjSalePrice
                "\"LOW_SALE_PRICE\" TEXT," + // 7: lowSalePrice
                "\"VIP_PRICE\" TEXT," + // 8: vipPrice
                "\"VIP_PRICE1\" TEXT," + // 9: vipPrice1
                "\"VIP_PRICE2\" TEXT," + // 10: vipPrice2
                "\"VIP_PRICE3\" TEXT," + // 11: vipPrice3
                "\"PS_PRICE\" TEXT," + // 12: psPrice
                "\"ONLINE_PRICE\" TEXT," + // 13: onlinePrice
                "\"ONLINE_SHOW_SALE_NUM\" TEXT," + // 14: onlineShowSaleNum
                "\"ONLINE_STATE\" TEXT," + // 15: onlineState
                "\"MAX_STOCK\" TEXT," + // 16: maxStock
                "\"LOW_STOCK\" TEXT," + // 17: lowStock
                "\"T_IN_NUM\" TEXT," + // 18: tInNum
                "\"T_IN_ZS_NUM\" TEXT," + // 19: tInZsNum
                "\"T_USER_IN_NUM\" TEXT," + // 20: tUserInNum
                "\"T_IN_MONEY\" TEXT," + // 21: tInMoney
                "\"T_IT_NUM\" TEXT," + // 22: tItNum
                "\"T_IT_ZS_NUM\" TEXT," + // 23: tItZsNum
                "\"T_IT_MONEY\" TEXT," + // 24: tItMoney
                "\"T_SALE_NUM\" TEXT," + // 25: tSaleNum
                "\"T_SALE_ZS_NUM\" TEXT," + // 26: tSaleZsNum
                "\"T_SALE_MONEY\" TEXT," + // 27: tSaleMoney
                "\"T_SALE_TH_NUM\" TEXT," + // 28: tSaleThNum
                "\"T_SALE_TH_ZS_NUM\" TEXT," + // 29: tSaleThZsNum
                "\"T_SALE_TH_MONEY\" TEXT," + // 30: tSaleThMoney
                "\"T_PF_NUM\" TEXT," + // 31: tPfNum
                "\"T_PF_ZS_NUM\" TEXT," + // 32: tPfZsNum
                "\"T_PF_MONEY\" TEXT," + // 33: tPfMoney
                "\"T_PT_NUM\" TEXT," + // 34: tPtNum
                "\"T_PT_ZS_NUM\" TEXT," + // 35: tPtZsNum
                "\"T_PT_MONEY\" TEXT," + // 36: tPtMoney
                "\"T_LOSE_NUM\" TEXT," + // 37: tLoseNum
                "\"T_LOSE_IN_MONEY\" TEXT," + // 38: tLoseInMoney
                "\"T_LOSE_SALE_MONEY\" TEXT," + // 39: tLoseSaleMoney
                "\"T_MORE_NUM\" TEXT," + // 40: tMoreNum
                "\"T_MORE_IN_MONEY\" TEXT," + // 41: tMoreInMoney
                "\"T_MORE_SALE_MONEY\" TEXT," + // 42: tMoreSaleMoney
                "\"LAST_IN_TIME\" TEXT," + // 43: lastInTime
                "\"LAST_SALE_TIME\" TEXT," + // 44: lastSaleTime
                "\"STATE\" TEXT," + // 45: state
                "\"ASC_DESC\" TEXT," + // 46: ascDesc
                "\"USER_MEMO\" TEXT," + // 47: userMemo
                "\"IMG_URL\" TEXT," + // 48: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 49: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 50: creatUserName
                "\"CREAT_TIME\" TEXT," + // 51: creatTime
                "\"CHG_USER_ID\" TEXT," + // 52: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 53: chgUserName
                "\"CHG_TIME\" TEXT," + // 54: chgTime
                "\"CAN_DEL\" TEXT," + // 55: canDel
                "\"T_FROM\" TEXT," + // 56: tFrom
                "\"ONLINE_SHOW_STOCK\" TEXT," + // 57: onlineShowStock
                "\"RC\" TEXT," + // 58: rcCode
                "\"TR\" TEXT," + // 59: trCode
                "\"TP\" TEXT);"); // 60: tpCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added so dropping a missing table is skipped quietly.
        // Without it, SQLite raises an error when the table does not exist. A successful drop
        // removes every stored row along with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MALL_PRO_INFO\"";
        // The method only runs SQL. Objects already cached in the session's identity scope are not
        // cleared here.
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a greenDAO DatabaseStatement used for writing all 61 columns, in
     * createTable order. Each value is bound only when non-null, so a null getter result leaves
     * its parameter at NULL. The SQLiteStatement overload below does the same work for Android's
     * own statement type. The two must stay identical so that a row comes out the same whichever
     * statement the base class is holding.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductStock entity) {
        // Every parameter is reset to NULL first. The same statement object can serve many
        // entities in turn, so without this reset a null field would keep the value bound for the
        // previous entity instead of being written as NULL.
        stmt.clearBindings();

        // The key goes to parameter 1. When rowId is null, as for a new object, nothing is bound,
        // and the NULL in _id makes SQLite assign the next row id. updateKeyAfterInsert then
        // writes that id back into the entity.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // From here on, each String field binds at its ordinal + 1. For example, mallId (ordinal
        // 1) binds at 2 and salePrice (ordinal 5) binds at 6. Only null becomes SQL NULL; any
        // other string is stored character for character.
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

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(7, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(8, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(9, vip_price);
        }

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(10, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(11, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(12, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(13, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(14, online_price);
        }

        String online_show_sale_num = entity.getOnlineShowSaleNum();
        if (online_show_sale_num != null) {
            stmt.bindString(15, online_show_sale_num);
        }

        String online_state = entity.getOnlineState();
        if (online_state != null) {
            stmt.bindString(16, online_state);
        }

        String max_stock = entity.getMaxStock();
        if (max_stock != null) {
            stmt.bindString(17, max_stock);
        }

        String low_stock = entity.getLowStock();
        if (low_stock != null) {
            stmt.bindString(18, low_stock);
        }

        // Counters and totals bind the same way at parameters 19 to 43. A value such as '12.5'
        // stays text, because bindString stores a string and the column type does not convert it.
        String t_in_num = entity.getTInNum();
        if (t_in_num != null) {
            stmt.bindString(19, t_in_num);
        }

        String t_in_zs_num = entity.getTInZsNum();
        if (t_in_zs_num != null) {
            stmt.bindString(20, t_in_zs_num);
        }

        String t_user_in_num = entity.getTUserInNum();
        if (t_user_in_num != null) {
            stmt.bindString(21, t_user_in_num);
        }

        String t_in_money = entity.getTInMoney();
        if (t_in_money != null) {
            stmt.bindString(22, t_in_money);
        }

        String t_it_num = entity.getTItNum();
        if (t_it_num != null) {
            stmt.bindString(23, t_it_num);
        }

        String t_it_zs_num = entity.getTItZsNum();
        if (t_it_zs_num != null) {
            stmt.bindString(24, t_it_zs_num);
        }

        String t_it_money = entity.getTItMoney();
        if (t_it_money != null) {
            stmt.bindString(25, t_it_money);
        }

        String t_sale_num = entity.getTSaleNum();
        if (t_sale_num != null) {
            stmt.bindString(26, t_sale_num);
        }

        String t_sale_zs_num = entity.getTSaleZsNum();
        if (t_sale_zs_num != null) {
            stmt.bindString(27, t_sale_zs_num);
        }

        String t_sale_money = entity.getTSaleMoney();
        if (t_sale_money != null) {
            stmt.bindString(28, t_sale_money);
        }

        String t_sale_th_num = entity.getTSaleThNum();
        if (t_sale_th_num != null) {
            stmt.bindString(29, t_sale_th_num);
        }

        String t_sale_th_zs_num = entity.getTSaleThZsNum();
        if (t_sale_th_zs_num != null) {
            stmt.bindString(30, t_sale_th_zs_num);
        }

        String t_sale_th_money = entity.getTSaleThMoney();
        if (t_sale_th_money != null) {
            stmt.bindString(31, t_sale_th_money);
        }

        String t_pf_num = entity.getTPfNum();
        if (t_pf_num != null) {
            stmt.bindString(32, t_pf_num);
        }

        String t_pf_zs_num = entity.getTPfZsNum();
        if (t_pf_zs_num != null) {
            stmt.bindString(33, t_pf_zs_num);
        }

        String t_pf_money = entity.getTPfMoney();
        if (t_pf_money != null) {
            stmt.bindString(34, t_pf_money);
        }

        String t_pt_num = entity.getTPtNum();
        if (t_pt_num != null) {
            stmt.bindString(35, t_pt_num);
        }

        String t_pt_zs_num = entity.getTPtZsNum();
        if (t_pt_zs_num != null) {
            stmt.bindString(36, t_pt_zs_num);
        }

        String t_pt_money = entity.getTPtMoney();
        if (t_pt_money != null) {
            stmt.bindString(37, t_pt_money);
        }

        String t_lose_num = entity.getTLoseNum();
        if (t_lose_num != null) {
            stmt.bindString(38, t_lose_num);
        }

        String t_lose_in_money = entity.getTLoseInMoney();
        if (t_lose_in_money != null) {
            stmt.bindString(39, t_lose_in_money);
        }

        String t_lose_sale_money = entity.getTLoseSaleMoney();
        if (t_lose_sale_money != null) {
            stmt.bindString(40, t_lose_sale_money);
        }

        String t_more_num = entity.getTMoreNum();
        if (t_more_num != null) {
            stmt.bindString(41, t_more_num);
        }

        String t_more_in_money = entity.getTMoreInMoney();
        if (t_more_in_money != null) {
            stmt.bindString(42, t_more_in_money);
        }

        String t_more_sale_money = entity.getTMoreSaleMoney();
        if (t_more_sale_money != null) {
            stmt.bindString(43, t_more_sale_money);
        }

        // The two time strings bind at 44 and 45 exactly as supplied. Neither this method nor the
        // TEXT column checks their format.
        String last_in_time = entity.getLastInTime();
        if (last_in_time != null) {
            stmt.bindString(44, last_in_time);
        }

        String last_sale_time = entity.getLastSaleTime();
        if (last_sale_time != null) {
            stmt.bindString(45, last_sale_time);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(46, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(47, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(48, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(49, img_url);
        }

        // Creator and changer fields bind at 50 to 55. Nothing in this method fills them in, so
        // they hold whatever the entity carries at the moment of the write.
        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(50, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(51, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(52, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(53, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(54, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(55, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(56, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(57, t_from);
        }

        String online_show_stock = entity.getOnlineShowStock();
        if (online_show_stock != null) {
            stmt.bindString(58, online_show_stock);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(59, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(60, tr);
        }

        // Index 61 is the last parameter and matches the 61st column, TP. A field added after it
        // would take index 62 and needs a matching column in createTable and a Property with
        // ordinal 61.
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(61, tp);
        }
    }

    /**
     * This is the same mapping as the DatabaseStatement overload above, applied to Android's
     * SQLiteStatement. Here too, bindString and bindLong take 1-based indexes. Any change to one
     * overload must be copied to the other, or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductStock entity) {
        // As in the other overload, leftovers from a previous use are cleared so that null fields
        // end up NULL.
        stmt.clearBindings();

        // A null rowId leaves _id unbound and lets SQLite choose the id. A set rowId is written as
        // is, so a plain insert with an id that already exists fails on the primary key, while
        // insertOrReplace overwrites that row.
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

        String tj_sale_price = entity.getTjSalePrice();
        if (tj_sale_price != null) {
            stmt.bindString(7, tj_sale_price);
        }

        String low_sale_price = entity.getLowSalePrice();
        if (low_sale_price != null) {
            stmt.bindString(8, low_sale_price);
        }

        String vip_price = entity.getVipPrice();
        if (vip_price != null) {
            stmt.bindString(9, vip_price);
        }

        String vip_price1 = entity.getVipPrice1();
        if (vip_price1 != null) {
            stmt.bindString(10, vip_price1);
        }

        String vip_price2 = entity.getVipPrice2();
        if (vip_price2 != null) {
            stmt.bindString(11, vip_price2);
        }

        String vip_price3 = entity.getVipPrice3();
        if (vip_price3 != null) {
            stmt.bindString(12, vip_price3);
        }

        String ps_price = entity.getPsPrice();
        if (ps_price != null) {
            stmt.bindString(13, ps_price);
        }

        String online_price = entity.getOnlinePrice();
        if (online_price != null) {
            stmt.bindString(14, online_price);
        }

        String online_show_sale_num = entity.getOnlineShowSaleNum();
        if (online_show_sale_num != null) {
            stmt.bindString(15, online_show_sale_num);
        }

        String online_state = entity.getOnlineState();
        if (online_state != null) {
            stmt.bindString(16, online_state);
        }

        String max_stock = entity.getMaxStock();
        if (max_stock != null) {
            stmt.bindString(17, max_stock);
        }

        String low_stock = entity.getLowStock();
        if (low_stock != null) {
            stmt.bindString(18, low_stock);
        }

        String t_in_num = entity.getTInNum();
        if (t_in_num != null) {
            stmt.bindString(19, t_in_num);
        }

        String t_in_zs_num = entity.getTInZsNum();
        if (t_in_zs_num != null) {
            stmt.bindString(20, t_in_zs_num);
        }

        String t_user_in_num = entity.getTUserInNum();
        if (t_user_in_num != null) {
            stmt.bindString(21, t_user_in_num);
        }

        String t_in_money = entity.getTInMoney();
        if (t_in_money != null) {
            stmt.bindString(22, t_in_money);
        }

        String t_it_num = entity.getTItNum();
        if (t_it_num != null) {
            stmt.bindString(23, t_it_num);
        }

        String t_it_zs_num = entity.getTItZsNum();
        if (t_it_zs_num != null) {
            stmt.bindString(24, t_it_zs_num);
        }

        String t_it_money = entity.getTItMoney();
        if (t_it_money != null) {
            stmt.bindString(25, t_it_money);
        }

        String t_sale_num = entity.getTSaleNum();
        if (t_sale_num != null) {
            stmt.bindString(26, t_sale_num);
        }

        String t_sale_zs_num = entity.getTSaleZsNum();
        if (t_sale_zs_num != null) {
            stmt.bindString(27, t_sale_zs_num);
        }

        String t_sale_money = entity.getTSaleMoney();
        if (t_sale_money != null) {
            stmt.bindString(28, t_sale_money);
        }

        String t_sale_th_num = entity.getTSaleThNum();
        if (t_sale_th_num != null) {
            stmt.bindString(29, t_sale_th_num);
        }

        String t_sale_th_zs_num = entity.getTSaleThZsNum();
        if (t_sale_th_zs_num != null) {
            stmt.bindString(30, t_sale_th_zs_num);
        }

        String t_sale_th_money = entity.getTSaleThMoney();
        if (t_sale_th_money != null) {
            stmt.bindString(31, t_sale_th_money);
        }

        String t_pf_num = entity.getTPfNum();
        if (t_pf_num != null) {
            stmt.bindString(32, t_pf_num);
        }

        String t_pf_zs_num = entity.getTPfZsNum();
        if (t_pf_zs_num != null) {
            stmt.bindString(33, t_pf_zs_num);
        }

        String t_pf_money = entity.getTPfMoney();
        if (t_pf_money != null) {
            stmt.bindString(34, t_pf_money);
        }

        String t_pt_num = entity.getTPtNum();
        if (t_pt_num != null) {
            stmt.bindString(35, t_pt_num);
        }

        String t_pt_zs_num = entity.getTPtZsNum();
        if (t_pt_zs_num != null) {
            stmt.bindString(36, t_pt_zs_num);
        }

        String t_pt_money = entity.getTPtMoney();
        if (t_pt_money != null) {
            stmt.bindString(37, t_pt_money);
        }

        String t_lose_num = entity.getTLoseNum();
        if (t_lose_num != null) {
            stmt.bindString(38, t_lose_num);
        }

        String t_lose_in_money = entity.getTLoseInMoney();
        if (t_lose_in_money != null) {
            stmt.bindString(39, t_lose_in_money);
        }

        String t_lose_sale_money = entity.getTLoseSaleMoney();
        if (t_lose_sale_money != null) {
            stmt.bindString(40, t_lose_sale_money);
        }

        String t_more_num = entity.getTMoreNum();
        if (t_more_num != null) {
            stmt.bindString(41, t_more_num);
        }

        String t_more_in_money = entity.getTMoreInMoney();
        if (t_more_in_money != null) {
            stmt.bindString(42, t_more_in_money);
        }

        String t_more_sale_money = entity.getTMoreSaleMoney();
        if (t_more_sale_money != null) {
            stmt.bindString(43, t_more_sale_money);
        }

        String last_in_time = entity.getLastInTime();
        if (last_in_time != null) {
            stmt.bindString(44, last_in_time);
        }

        String last_sale_time = entity.getLastSaleTime();
        if (last_sale_time != null) {
            stmt.bindString(45, last_sale_time);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(46, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(47, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(48, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(49, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(50, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(51, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(52, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(53, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(54, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(55, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(56, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(57, t_from);
        }

        String online_show_stock = entity.getOnlineShowStock();
        if (online_show_stock != null) {
            stmt.bindString(58, online_show_stock);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(59, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(60, tr);
        }

        // Parameter 61 receives the last field. Its cursor counterpart in readEntity is offset +
        // 60, one lower, because cursor columns count from 0 while bind parameters count from 1.
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(61, tp);
        }
    }

    /**
     * Reads only the primary key from a row whose columns for this table start at offset, so the
     * base class can check its identity scope before building a full entity. The isNull check
     * turns a NULL _id into null instead of relying on what getLong returns for NULL, which
     * Android leaves to the cursor implementation.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new ProductStock from one row through its 61-argument constructor, in column order.
     * offset is the index of this table's first column in the row: with offset 0, mallId comes
     * from column 1, and with offset 10 (other columns ahead of it) it comes from column 11. Every
     * column goes through isNull, so SQL NULL becomes Java null.
     */
    @Override
    public ProductStock readEntity(Cursor cursor, int offset) {
        // The argument order must match the constructor's parameter order exactly. Since every
        // argument after the first is a String, a swapped pair still compiles and silently puts,
        // for example, the SALE_PRICE text into the inPrice field.
        ProductStock entity = new ProductStock( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mallId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pfPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // salePrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tjSalePrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lowSalePrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vipPrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vipPrice1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vipPrice2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vipPrice3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // psPrice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // onlinePrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // onlineShowSaleNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // onlineState
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // maxStock
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // lowStock
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tInNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tInZsNum
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tUserInNum
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tInMoney
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tItNum
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tItZsNum
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tItMoney
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tSaleNum
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // tSaleZsNum
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tSaleMoney
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tSaleThNum
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // tSaleThZsNum
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tSaleThMoney
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // tPfNum
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tPfZsNum
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // tPfMoney
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // tPtNum
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // tPtZsNum
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // tPtMoney
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // tLoseNum
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // tLoseInMoney
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // tLoseSaleMoney
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // tMoreNum
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // tMoreInMoney
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // tMoreSaleMoney
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // lastInTime
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // lastSaleTime
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // state
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // ascDesc
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // userMemo
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // imgUrl
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // creatUserId
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // creatUserName
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // creatTime
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // chgUserId
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // chgUserName
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // chgTime
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // canDel
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // tFrom
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // onlineShowStock
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // rcCode
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // trCode
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60) // tpCode
        );
        // The object is returned as built. Caching it in the identity scope under its rowId is
        // left to the caller in the base class.
        return entity;
    }

    /**
     * Overwrites the fields of an existing ProductStock from the row instead of creating a new
     * one, as a refresh from the database does. Every field is assigned, including those whose
     * column is NULL, so unsaved in-memory changes are replaced by the stored values.
     */
    @Override
    public void readEntity(Cursor cursor, ProductStock entity, int offset) {
        // The key is set first from offset + 0, and the remaining calls follow the same column
        // order as the constructor call above. A column left out here would keep its old in-memory
        // value after a refresh while the other fields changed.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMallId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPfPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSalePrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTjSalePrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLowSalePrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVipPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVipPrice1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVipPrice2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVipPrice3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPsPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOnlinePrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOnlineShowSaleNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOnlineState(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMaxStock(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLowStock(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTInNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTInZsNum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTUserInNum(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTInMoney(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTItNum(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTItZsNum(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTItMoney(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTSaleNum(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTSaleZsNum(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTSaleMoney(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTSaleThNum(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTSaleThZsNum(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTSaleThMoney(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTPfNum(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTPfZsNum(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTPfMoney(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTPtNum(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTPtZsNum(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTPtMoney(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTLoseNum(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setTLoseInMoney(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTLoseSaleMoney(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTMoreNum(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTMoreInMoney(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setTMoreSaleMoney(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLastInTime(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setLastSaleTime(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setState(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAscDesc(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUserMemo(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setImgUrl(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCreatUserId(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCreatUserName(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setCreatTime(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setChgUserId(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setChgUserName(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setChgTime(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setCanDel(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setTFrom(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setOnlineShowStock(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        // The last three values are assigned straight to the rcCode, trCode and tpCode fields
        // instead of through setters. They come from offsets + 58 to + 60, which are columns RC,
        // TR and TP.
        entity.rcCode = cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58);
        entity.trCode = cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59);
        entity.tpCode = cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60);
    }

    /**
     * Called after a successful insert with the row id SQLite reported. Storing the id on the
     * entity lets later update, delete and hasKey calls find the row, and the returned value
     * becomes the key under which the base class caches the object. Because _id is the rowid
     * alias, row id and primary key are the same number. For example, the first insert into a
     * table that has never held rows gives 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductStock entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Returns the rowId as the entity's key. A null entity yields null, and so does an entity
     * whose rowId was never set or loaded.
     */
    @Override
    public Long getKey(ProductStock entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has a rowId, whether from updateKeyAfterInsert, from loading or from
     * being set by the caller. Unlike getKey, it calls getRowId without a null check, so it
     * expects a non-null entity.
     */
    @Override
    public boolean hasKey(ProductStock entity) {
        return entity.getRowId() != null;
    }

    /**
     * Returns true unconditionally, so the base class always treats ProductStock objects as
     * entities whose fields may change after loading and be written back through update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

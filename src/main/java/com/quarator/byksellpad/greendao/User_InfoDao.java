/*
 * Maps UserAccount objects to the SQLite table USER_INFO for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, the two bindValues methods copy 42 string fields into a
 * prepared statement, and the readEntity methods copy a cursor row back. Unlike T_SYSTEM_OPTION
 * and USER_CLS_QX_INFO, this table has no primary-key column, so the key type is Void and every
 * key hook returns null or false. Rows are told apart only by the unique index on USER_ID. Column
 * positions are shared by the Properties ordinals, the CREATE TABLE order, the bind indexes and
 * the cursor offsets, which must all move together.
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
 * DAO for table "USER_INFO" (entity UserAccount).
 */
public class User_InfoDao extends AbstractDao<UserAccount, Void> {

    /**
     * Name used by both schema statements below, so other code can address the same table in raw
     * SQL.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * User_id has its primary-key flag false, like every property in this class, which is why
         * the DAO has no key column. Ordinal 0 means it is bound at index 1 and read at offset +
         * 0.
         */
        public final static Property User_id = new Property(0, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(1, String.class, "user_name", false, "USER_NAME");
        public final static Property Pym = new Property(2, String.class, "pym", false, "PYM");
        public final static Property User_psw = new Property(3, String.class, "user_psw", false, "USER_PSW");
        public final static Property Mall_id = new Property(4, String.class, "mall_id", false, "MALL_ID");
        public final static Property Cls_id = new Property(5, String.class, "cls_id", false, "CLS_ID");
        public final static Property Zw_id = new Property(6, String.class, "zw_id", false, "ZW_ID");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Sfz_id = new Property(8, String.class, "sfz_id", false, "SFZ_ID");
        public final static Property Sex = new Property(9, String.class, "sex", false, "SEX");
        public final static Property Ht_id = new Property(10, String.class, "ht_id", false, "HT_ID");
        /**
         * The property name is bir and the column BIR, but the entity accessors read and write it
         * as birthday. Ordinal 11 places it at bind index 12 and cursor offset + 11.
         */
        public final static Property Bir = new Property(11, String.class, "bir", false, "BIR");
        public final static Property Edu = new Property(12, String.class, "edu", false, "EDU");
        public final static Property Email = new Property(13, String.class, "email", false, "EMAIL");
        public final static Property Hj_address = new Property(14, String.class, "hj_address", false, "HJ_ADDRESS");
        public final static Property Now_address = new Property(15, String.class, "now_address", false, "NOW_ADDRESS");
        /**
         * Every property, this one included, has type String and a TEXT column. Values are
         * therefore stored exactly as strings and compared as text in SQL, where for example "10"
         * sorts before "9".
         */
        public final static Property Max_zk_value = new Property(16, String.class, "max_zk_value", false, "MAX_ZK_VALUE");
        public final static Property Pos_qx_yn = new Property(17, String.class, "pos_qx_yn", false, "POS_QX_YN");
        public final static Property Can_see_in_price = new Property(18, String.class, "can_see_in_price", false, "CAN_SEE_IN_PRICE");
        public final static Property Can_see_gys = new Property(19, String.class, "can_see_gys", false, "CAN_SEE_GYS");
        public final static Property Can_see_all_mall = new Property(20, String.class, "can_see_all_mall", false, "CAN_SEE_ALL_MALL");
        public final static Property Login_show_jm = new Property(21, String.class, "login_show_jm", false, "LOGIN_SHOW_JM");
        public final static Property Last_login_time = new Property(22, String.class, "last_login_time", false, "LAST_LOGIN_TIME");
        public final static Property Only_one_login = new Property(23, String.class, "only_one_login", false, "ONLY_ONE_LOGIN");
        public final static Property State = new Property(24, String.class, "state", false, "STATE");
        public final static Property Asc_desc = new Property(25, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(26, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(27, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(28, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(29, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(30, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(31, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(32, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(33, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(34, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(35, String.class, "t_from", false, "T_FROM");
        public final static Property Only_gys = new Property(36, String.class, "only_gys", false, "ONLY_GYS");
        public final static Property Only_kh = new Property(37, String.class, "only_kh", false, "ONLY_KH");
        public final static Property Login_to_mall = new Property(38, String.class, "login_to_mall", false, "LOGIN_TO_MALL");
        public final static Property Rc = new Property(39, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(40, String.class, "tr", false, "TR");
        /**
         * Tp is the last of 42 columns. It is bound from getPageCount and read back into the
         * tpCode field, so those two members meet in this column.
         */
        public final static Property Tp = new Property(41, String.class, "tp", false, "TP");
    }

    /**
     * The config carries this table's column metadata to AbstractDao, and the session is passed
     * through unchanged.
     */
    public User_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index statement. With ifNotExists true, a
        // repeat call on an existing schema is a no-op. With false, the CREATE TABLE throws first
        // and the index statement never runs.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is declared as primary key, so SQLite keeps only its hidden rowid for this
        // table, which nothing here reads. The unique index created next makes a second row with
        // an existing USER_ID fail on a plain insert, while SQL INSERT OR REPLACE deletes the old
        // row first. Rows with a NULL USER_ID never clash, because SQLite treats NULLs in a unique
        // index as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"USER_ID\" TEXT," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"PYM\" TEXT," + // 2: pym
                "\"USER_PSW\" TEXT," + // 3: userPsw
                "\"MALL_ID\" TEXT," + // 4: mallId
                "\"CLS_ID\" TEXT," + // 5: clsId
                "\"ZW_ID\" TEXT," + // 6: zwId
                "\"PHONE\" TEXT," + // 7: phone
                "\"SFZ_ID\" TEXT," + // 8: sfzId
                "\"SEX\" TEXT," + // 9: sex
                "\"HT_ID\" TEXT," + // 10: htId
                "\"BIR\" TEXT," + // 11: birthday
                "\"EDU\" TEXT," + // 12: edu
                "\"EMAIL\" TEXT," + // 13: email
                "\"HJ_ADDRESS\" TEXT," + // 14: hjAddress
                "\"NOW_ADDRESS\" TEXT," + // 15: nowAddress
                "\"MAX_ZK_VALUE\" TEXT," + // 16: maxZkValue
                "\"POS_QX_YN\" TEXT," + // 17: posQxYn
                "\"CAN_SEE_IN_PRICE\" TEXT," + // 18: canSeeInPrice
                "\"CAN_SEE_GYS\" TEXT," + // 19: canSeeGys
                "\"CAN_SEE_ALL_MALL\" TEXT," + // 20: canSeeAllMall
                "\"LOGIN_SHOW_JM\" TEXT," + // 21: loginShowJm
                "\"LAST_LOGIN_TIME\" TEXT," + // 22: lastLoginTime
                "\"ONLY_ONE_LOGIN\" TEXT," + // 23: onlyOneLogin
                "\"STATE\" TEXT," + // 24: state
                "\"ASC_DESC\" TEXT," + // 25: ascDesc
                "\"USER_MEMO\" TEXT," + // 26: userMemo
                "\"IMG_URL\" TEXT," + // 27: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 28: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 29: creatUserName
                "\"CREAT_TIME\" TEXT," + // 30: creatTime
                "\"CHG_USER_ID\" TEXT," + // 31: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 32: chgUserName
                "\"CHG_TIME\" TEXT," + // 33: chgTime
                "\"CAN_DEL\" TEXT," + // 34: canDel
                "\"T_FROM\" TEXT," + // 35: tFrom
                "\"ONLY_GYS\" TEXT," + // 36: onlyGys
                "\"ONLY_KH\" TEXT," + // 37: onlyKh
                "\"LOGIN_TO_MALL\" TEXT," + // 38: loginToMall
                "\"RC\" TEXT," + // 39: rcCode
                "\"TR\" TEXT," + // 40: trCode
                "\"TP\" TEXT);"); // 41: tpCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_INFO_USER_ID ON \"USER_INFO\"" +
                " (\"USER_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops IDX_USER_INFO_USER_ID. With ifExists false, a missing
        // table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAccount entity) {
        // The statement can be reused for the next entity, and null fields are skipped rather than
        // bound. Clearing first turns each skipped field into NULL rather than a value left over
        // from the previous entity.
        stmt.clearBindings();

        // USER_ID takes index 1 because no key column sits ahead of it. Every bind index here is
        // the Property ordinal plus one, for example EMAIL with ordinal 13 at index 14.
        String user_id = entity.getUserId();
        // A null user id leaves USER_ID NULL, and the unique index lets any number of such rows
        // exist side by side.
        if (user_id != null) {
            stmt.bindString(1, user_id);
        }

        String user_name = entity.getUserName();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(3, pym);
        }

        String user_psw = entity.getUserPsw();
        if (user_psw != null) {
            stmt.bindString(4, user_psw);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(5, mall_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(6, cls_id);
        }

        String zw_id = entity.getZwId();
        if (zw_id != null) {
            stmt.bindString(7, zw_id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }

        String sfz_id = entity.getSfzId();
        if (sfz_id != null) {
            stmt.bindString(9, sfz_id);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(10, sex);
        }

        String ht_id = entity.getHtId();
        if (ht_id != null) {
            stmt.bindString(11, ht_id);
        }

        // getBirthday feeds the BIR column at index 12, matching ordinal 11 of Properties.Bir.
        String bir = entity.getBirthday();
        if (bir != null) {
            stmt.bindString(12, bir);
        }

        String edu = entity.getEdu();
        if (edu != null) {
            stmt.bindString(13, edu);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }

        String hj_address = entity.getHjAddress();
        if (hj_address != null) {
            stmt.bindString(15, hj_address);
        }

        String now_address = entity.getNowAddress();
        if (now_address != null) {
            stmt.bindString(16, now_address);
        }

        String max_zk_value = entity.getMaxZkValue();
        if (max_zk_value != null) {
            stmt.bindString(17, max_zk_value);
        }

        String pos_qx_yn = entity.getPosQxYn();
        if (pos_qx_yn != null) {
            stmt.bindString(18, pos_qx_yn);
        }

        String can_see_in_price = entity.getCanSeeInPrice();
        if (can_see_in_price != null) {
            stmt.bindString(19, can_see_in_price);
        }

        String can_see_gys = entity.getCanSeeGys();
        if (can_see_gys != null) {
            stmt.bindString(20, can_see_gys);
        }

        String can_see_all_mall = entity.getCanSeeAllMall();
        if (can_see_all_mall != null) {
            stmt.bindString(21, can_see_all_mall);
        }

        String login_show_jm = entity.getLoginShowJm();
        if (login_show_jm != null) {
            stmt.bindString(22, login_show_jm);
        }

        String last_login_time = entity.getLastLoginTime();
        if (last_login_time != null) {
            stmt.bindString(23, last_login_time);
        }

        String only_one_login = entity.getOnlyOneLogin();
        if (only_one_login != null) {
            stmt.bindString(24, only_one_login);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(25, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(26, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(27, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(28, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(29, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(30, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(31, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(32, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(33, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(34, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(35, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(36, t_from);
        }

        String only_gys = entity.getOnlyGys();
        if (only_gys != null) {
            stmt.bindString(37, only_gys);
        }

        String only_kh = entity.getOnlyKh();
        if (only_kh != null) {
            stmt.bindString(38, only_kh);
        }

        String login_to_mall = entity.getLoginToMall();
        if (login_to_mall != null) {
            stmt.bindString(39, login_to_mall);
        }

        // RC and TR at indexes 40 and 41 come from getRc and getTr. The refresh form of readEntity
        // writes those columns back into the rcCode and trCode fields.
        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(40, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(41, tr);
        }

        // The TP column at index 42 takes the value of getPageCount. A null there leaves TP NULL
        // like any other skipped field.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(42, tp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAccount entity) {
        // Mirror of the DatabaseStatement overload for callers that pass an Android
        // SQLiteStatement. Both must bind the same 42 indexes from the same getters, or rows
        // written through one path will differ from those written through the other.
        stmt.clearBindings();

        String user_id = entity.getUserId();
        if (user_id != null) {
            stmt.bindString(1, user_id);
        }

        String user_name = entity.getUserName();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }

        String pym = entity.getPym();
        if (pym != null) {
            stmt.bindString(3, pym);
        }

        String user_psw = entity.getUserPsw();
        if (user_psw != null) {
            stmt.bindString(4, user_psw);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(5, mall_id);
        }

        String cls_id = entity.getClsId();
        if (cls_id != null) {
            stmt.bindString(6, cls_id);
        }

        String zw_id = entity.getZwId();
        if (zw_id != null) {
            stmt.bindString(7, zw_id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }

        String sfz_id = entity.getSfzId();
        if (sfz_id != null) {
            stmt.bindString(9, sfz_id);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(10, sex);
        }

        String ht_id = entity.getHtId();
        if (ht_id != null) {
            stmt.bindString(11, ht_id);
        }

        String bir = entity.getBirthday();
        if (bir != null) {
            stmt.bindString(12, bir);
        }

        String edu = entity.getEdu();
        if (edu != null) {
            stmt.bindString(13, edu);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(14, email);
        }

        String hj_address = entity.getHjAddress();
        if (hj_address != null) {
            stmt.bindString(15, hj_address);
        }

        String now_address = entity.getNowAddress();
        if (now_address != null) {
            stmt.bindString(16, now_address);
        }

        String max_zk_value = entity.getMaxZkValue();
        if (max_zk_value != null) {
            stmt.bindString(17, max_zk_value);
        }

        String pos_qx_yn = entity.getPosQxYn();
        if (pos_qx_yn != null) {
            stmt.bindString(18, pos_qx_yn);
        }

        String can_see_in_price = entity.getCanSeeInPrice();
        if (can_see_in_price != null) {
            stmt.bindString(19, can_see_in_price);
        }

        String can_see_gys = entity.getCanSeeGys();
        if (can_see_gys != null) {
            stmt.bindString(20, can_see_gys);
        }

        String can_see_all_mall = entity.getCanSeeAllMall();
        if (can_see_all_mall != null) {
            stmt.bindString(21, can_see_all_mall);
        }

        String login_show_jm = entity.getLoginShowJm();
        if (login_show_jm != null) {
            stmt.bindString(22, login_show_jm);
        }

        String last_login_time = entity.getLastLoginTime();
        if (last_login_time != null) {
            stmt.bindString(23, last_login_time);
        }

        String only_one_login = entity.getOnlyOneLogin();
        if (only_one_login != null) {
            stmt.bindString(24, only_one_login);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(25, state);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(26, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(27, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(28, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(29, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(30, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(31, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(32, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(33, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(34, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(35, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(36, t_from);
        }

        String only_gys = entity.getOnlyGys();
        if (only_gys != null) {
            stmt.bindString(37, only_gys);
        }

        String only_kh = entity.getOnlyKh();
        if (only_kh != null) {
            stmt.bindString(38, only_kh);
        }

        String login_to_mall = entity.getLoginToMall();
        if (login_to_mall != null) {
            stmt.bindString(39, login_to_mall);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(40, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(41, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(42, tp);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, nothing is read from the cursor and the key is always null. The
        // entity's own columns begin at offset itself, as both readEntity methods show.
        return null;
    }

    @Override
    public UserAccount readEntity(Cursor cursor, int offset) {
        // Builds a new instance through its 42-argument constructor in column order, each NULL
        // column becoming null. The offset is where this table's columns start in the row: with
        // offset 10, USER_ID comes from column 10, BIR from column 21 and TP from column 51.
        UserAccount entity = new UserAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pym
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userPsw
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mallId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clsId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zwId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sfzId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sex
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // htId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // birthday
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // edu
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // email
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hjAddress
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // nowAddress
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // maxZkValue
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // posQxYn
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // canSeeInPrice
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // canSeeGys
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // canSeeAllMall
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // loginShowJm
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // lastLoginTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // onlyOneLogin
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // state
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ascDesc
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // userMemo
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // imgUrl
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // creatUserId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // creatUserName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // creatTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // chgUserId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // chgUserName
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // chgTime
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // canDel
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // tFrom
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // onlyGys
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // onlyKh
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // loginToMall
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // rcCode
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // trCode
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // tpCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserAccount entity, int offset) {
        // Overwrites all 42 fields of an existing instance in place, NULL columns included, so no
        // value the row no longer holds survives a refresh.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPym(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserPsw(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMallId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClsId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZwId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSfzId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHtId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBirthday(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEdu(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHjAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNowAddress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMaxZkValue(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPosQxYn(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCanSeeInPrice(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCanSeeGys(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCanSeeAllMall(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLoginShowJm(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLastLoginTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOnlyOneLogin(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setState(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAscDesc(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserMemo(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setImgUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCreatUserId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCreatUserName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCreatTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setChgUserId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setChgUserName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setChgTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCanDel(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTFrom(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setOnlyGys(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setOnlyKh(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setLoginToMall(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // The final three columns go straight into the rcCode, trCode and tpCode fields instead of
        // through setters as the lines above do.
        entity.rcCode = cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39);
        entity.trCode = cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40);
        entity.tpCode = cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41);
    }

    /**
     * SQLite still returns a row id for the insert, but it is dropped here. The entity gets no
     * key, and the return value is null.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserAccount entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserAccount entity) {
        // Always null, so a UserAccount cannot be matched to its row by key. Finding a stored row
        // means querying on a column; the unique USER_ID index serves equality on
        // Properties.User_id.
        return null;
    }

    @Override
    public boolean hasKey(UserAccount entity) {
        // Always false, even for an entity that has a USER_ID, since no property is marked as the
        // key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao write into entity instances. Because updateKeyAfterInsert here
        // changes nothing, an insert leaves the UserAccount exactly as it was passed in.
        return true;
    }

}

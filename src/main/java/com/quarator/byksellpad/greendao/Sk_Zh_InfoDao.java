/*
 * Maps PaymentAccount objects to rows of the SQLite table SK_ZH_INFO through greenDAO's
 * AbstractDao, with a Long row id as the key. createTable and dropTable manage the schema. The two
 * bindValues methods copy an object's fields into numbered statement parameters for writing, and
 * the readEntity methods rebuild objects from cursor columns when reading. One column order links
 * all of these: the Property ordinals, the CREATE TABLE column list, the bind slots and the cursor
 * offsets. A column added or moved in one place must be changed in every other place, or values
 * will land in the wrong fields.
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
 * DAO for table "SK_ZH_INFO" (entity PaymentAccount).
 */
public class Sk_Zh_InfoDao extends AbstractDao<PaymentAccount, Long> {

    /**
     * Table name that greenDAO uses when it builds its generated statements; it must match the
     * quoted name written into createTable and dropTable.
     */
    public static final String TABLENAME = "SK_ZH_INFO";

    /**
     * Properties of entity PaymentAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the column's position, so it is the cursor offset that readEntity
         * uses, and the bind slot is the ordinal plus one. Only Id is flagged as primary key, and
         * it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * MALL_ID and ZH_NAME together form the unique index built in createTable, so two rows may
         * not share the same pair when both values are non-null.
         */
        public final static Property Mall_id = new Property(1, String.class, "mall_id", false, "MALL_ID");
        public final static Property Zh_name = new Property(2, String.class, "zh_name", false, "ZH_NAME");
        public final static Property Pym = new Property(3, String.class, "pym", false, "PYM");
        public final static Property Zh_memo = new Property(4, String.class, "zh_memo", false, "ZH_MEMO");
        public final static Property Zh_no = new Property(5, String.class, "zh_no", false, "ZH_NO");
        public final static Property User_name = new Property(6, String.class, "user_name", false, "USER_NAME");
        public final static Property Kjj = new Property(7, String.class, "kjj", false, "KJJ");
        public final static Property Ht_use_yn = new Property(8, String.class, "ht_use_yn", false, "HT_USE_YN");
        public final static Property Pos_use_yn = new Property(9, String.class, "pos_use_yn", false, "POS_USE_YN");
        public final static Property Other_use_yn = new Property(10, String.class, "other_use_yn", false, "OTHER_USE_YN");
        public final static Property App_id = new Property(11, String.class, "app_id", false, "APP_ID");
        public final static Property App_secret = new Property(12, String.class, "app_secret", false, "APP_SECRET");
        public final static Property App_mall_id = new Property(13, String.class, "app_mall_id", false, "APP_MALL_ID");
        public final static Property Ali_id = new Property(14, String.class, "ali_id", false, "ALI_ID");
        public final static Property Ali_kb_id = new Property(15, String.class, "ali_kb_id", false, "ALI_KB_ID");
        public final static Property Wx_sub_id = new Property(16, String.class, "wx_sub_id", false, "WX_SUB_ID");
        public final static Property State = new Property(17, String.class, "state", false, "STATE");
        public final static Property Zh_old_total_money = new Property(18, String.class, "zh_old_total_money", false, "ZH_OLD_TOTAL_MONEY");
        public final static Property Zh_now_money = new Property(19, String.class, "zh_now_money", false, "ZH_NOW_MONEY");
        public final static Property Asc_desc = new Property(20, String.class, "asc_desc", false, "ASC_DESC");
        public final static Property User_memo = new Property(21, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Img_url = new Property(22, String.class, "img_url", false, "IMG_URL");
        public final static Property Creat_user_id = new Property(23, String.class, "creat_user_id", false, "CREAT_USER_ID");
        public final static Property Creat_user_name = new Property(24, String.class, "creat_user_name", false, "CREAT_USER_NAME");
        public final static Property Creat_time = new Property(25, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_user_id = new Property(26, String.class, "chg_user_id", false, "CHG_USER_ID");
        public final static Property Chg_user_name = new Property(27, String.class, "chg_user_name", false, "CHG_USER_NAME");
        public final static Property Chg_time = new Property(28, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Can_del = new Property(29, String.class, "can_del", false, "CAN_DEL");
        public final static Property T_from = new Property(30, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(31, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(32, String.class, "tr", false, "TR");
        /**
         * Highest ordinal, 33, so the table has 34 columns. That matches bind slot 34 and cursor
         * offset 33 in the methods below.
         */
        public final static Property Tp = new Property(33, String.class, "tp", false, "TP");
    }

    /**
     * The config carries this table's statement and identity-scope setup; the session is passed
     * through to the base class unchanged.
     */
    public Sk_Zh_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix, either empty or "IF NOT EXISTS " with a trailing space, guards both the
        // table and the unique index on (MALL_ID, ZH_NAME). So a repeated call with ifNotExists
        // true does nothing, while a repeated call with false fails on the table statement.
        // Because SQLite treats NULLs as distinct in a unique index, rows with a null MALL_ID or
        // ZH_NAME never collide. A second row with the same two non-null values makes the insert
        // fail with a constraint error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Property ordinal order, and every column except _id is nullable
        // TEXT, so even the money fields are stored as strings. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, a NULL _id on insert makes SQLite assign a new id larger than any it has
        // used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"SK_ZH_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"MALL_ID\" TEXT," + // 1: mallId
                "\"ZH_NAME\" TEXT," + // 2: accountName
                "\"PYM\" TEXT," + // 3: pinyinCode
                "\"ZH_MEMO\" TEXT," + // 4: accountMemo
                "\"ZH_NO\" TEXT," + // 5: accountNo
                "\"USER_NAME\" TEXT," + // 6: userName
                "\"KJJ\" TEXT," + // 7: kjjCode
                "\"HT_USE_YN\" TEXT," + // 8: htEnabled
                "\"POS_USE_YN\" TEXT," + // 9: posEnabled
                "\"OTHER_USE_YN\" TEXT," + // 10: otherEnabled
                "\"APP_ID\" TEXT," + // 11: appId
                "\"APP_SECRET\" TEXT," + // 12: appSecret
                "\"APP_MALL_ID\" TEXT," + // 13: appMallId
                "\"ALI_ID\" TEXT," + // 14: aliId
                "\"ALI_KB_ID\" TEXT," + // 15: aliKbId
                "\"WX_SUB_ID\" TEXT," + // 16: wxSubId
                "\"STATE\" TEXT," + // 17: state
                "\"ZH_OLD_TOTAL_MONEY\" TEXT," + // 18: oldTotalMoney
                "\"ZH_NOW_MONEY\" TEXT," + // 19: nowMoney
                "\"ASC_DESC\" TEXT," + // 20: ascDesc
                "\"USER_MEMO\" TEXT," + // 21: userMemo
                "\"IMG_URL\" TEXT," + // 22: imgUrl
                "\"CREAT_USER_ID\" TEXT," + // 23: creatUserId
                "\"CREAT_USER_NAME\" TEXT," + // 24: creatUserName
                "\"CREAT_TIME\" TEXT," + // 25: creatTime
                "\"CHG_USER_ID\" TEXT," + // 26: chgUserId
                "\"CHG_USER_NAME\" TEXT," + // 27: chgUserName
                "\"CHG_TIME\" TEXT," + // 28: chgTime
                "\"CAN_DEL\" TEXT," + // 29: canDel
                "\"T_FROM\" TEXT," + // 30: tFrom
                "\"RC\" TEXT," + // 31: rcValue
                "\"TR\" TEXT," + // 32: trValue
                "\"TP\" TEXT);"); // 33: tpValue
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SK_ZH_INFO_MALL_ID_ZH_NAME ON \"SK_ZH_INFO\"" +
                " (\"MALL_ID\" ASC,\"ZH_NAME\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL.
        // SQLite also drops the table's unique index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SK_ZH_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable insert or update statement from one entity, using bind slot = Property
     * ordinal + 1 because statement parameters count from 1 while cursor columns count from 0. For
     * example, ZH_NAME has ordinal 2, is bound at slot 3 and is read back at offset + 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PaymentAccount entity) {
        // Each null field below is skipped and never bound, so clearing first is what turns it
        // into SQL NULL. Without this step, if the previous entity had mallId "M1" and this one
        // has null, the reused statement would still write "M1".
        stmt.clearBindings();

        // A null row id leaves slot 1 as NULL, so SQLite picks the id on insert. A non-null id is
        // written as given, and a plain insert fails if a row already uses that id.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // From here on, every field is optional in the same way: a null getter result leaves the
        // column NULL rather than an empty string.
        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(2, mall_id);
        }

        String zh_name = entity.getAccountName();
        if (zh_name != null) {
            stmt.bindString(3, zh_name);
        }

        String pym = entity.getPinyinCode();
        if (pym != null) {
            stmt.bindString(4, pym);
        }

        String zh_memo = entity.getAccountMemo();
        if (zh_memo != null) {
            stmt.bindString(5, zh_memo);
        }

        String zh_no = entity.getAccountNo();
        if (zh_no != null) {
            stmt.bindString(6, zh_no);
        }

        String user_name = entity.getUserName();
        if (user_name != null) {
            stmt.bindString(7, user_name);
        }

        String kjj = entity.getKjjCode();
        if (kjj != null) {
            stmt.bindString(8, kjj);
        }

        String ht_use_yn = entity.getHtEnabled();
        if (ht_use_yn != null) {
            stmt.bindString(9, ht_use_yn);
        }

        String pos_use_yn = entity.getPosEnabled();
        if (pos_use_yn != null) {
            stmt.bindString(10, pos_use_yn);
        }

        String other_use_yn = entity.getOtherEnabled();
        if (other_use_yn != null) {
            stmt.bindString(11, other_use_yn);
        }

        String app_id = entity.getAppId();
        if (app_id != null) {
            stmt.bindString(12, app_id);
        }

        String app_secret = entity.getAppSecret();
        if (app_secret != null) {
            stmt.bindString(13, app_secret);
        }

        String app_mall_id = entity.getAppMallId();
        if (app_mall_id != null) {
            stmt.bindString(14, app_mall_id);
        }

        String ali_id = entity.getAliId();
        if (ali_id != null) {
            stmt.bindString(15, ali_id);
        }

        String ali_kb_id = entity.getAliKbId();
        if (ali_kb_id != null) {
            stmt.bindString(16, ali_kb_id);
        }

        String wx_sub_id = entity.getWxSubId();
        if (wx_sub_id != null) {
            stmt.bindString(17, wx_sub_id);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(18, state);
        }

        String zh_old_total_money = entity.getOldTotalMoney();
        if (zh_old_total_money != null) {
            stmt.bindString(19, zh_old_total_money);
        }

        String zh_now_money = entity.getNowMoney();
        if (zh_now_money != null) {
            stmt.bindString(20, zh_now_money);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(21, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(22, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(23, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(24, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(25, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(26, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(27, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(28, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(29, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(30, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(31, t_from);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(32, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(33, tr);
        }

        // The value returned by getPageCount is what goes into the TP column, slot 34.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(34, tp);
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement type, used when the base class holds a native
     * statement instead of greenDAO's wrapper. It must stay slot-for-slot identical to the
     * DatabaseStatement version, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaymentAccount entity) {
        // Cleared for the same reason as in the other overload: unbound slots must read as NULL
        // and not as leftovers from the previous entity.
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(2, mall_id);
        }

        String zh_name = entity.getAccountName();
        if (zh_name != null) {
            stmt.bindString(3, zh_name);
        }

        String pym = entity.getPinyinCode();
        if (pym != null) {
            stmt.bindString(4, pym);
        }

        String zh_memo = entity.getAccountMemo();
        if (zh_memo != null) {
            stmt.bindString(5, zh_memo);
        }

        String zh_no = entity.getAccountNo();
        if (zh_no != null) {
            stmt.bindString(6, zh_no);
        }

        String user_name = entity.getUserName();
        if (user_name != null) {
            stmt.bindString(7, user_name);
        }

        String kjj = entity.getKjjCode();
        if (kjj != null) {
            stmt.bindString(8, kjj);
        }

        String ht_use_yn = entity.getHtEnabled();
        if (ht_use_yn != null) {
            stmt.bindString(9, ht_use_yn);
        }

        String pos_use_yn = entity.getPosEnabled();
        if (pos_use_yn != null) {
            stmt.bindString(10, pos_use_yn);
        }

        String other_use_yn = entity.getOtherEnabled();
        if (other_use_yn != null) {
            stmt.bindString(11, other_use_yn);
        }

        String app_id = entity.getAppId();
        if (app_id != null) {
            stmt.bindString(12, app_id);
        }

        String app_secret = entity.getAppSecret();
        if (app_secret != null) {
            stmt.bindString(13, app_secret);
        }

        String app_mall_id = entity.getAppMallId();
        if (app_mall_id != null) {
            stmt.bindString(14, app_mall_id);
        }

        String ali_id = entity.getAliId();
        if (ali_id != null) {
            stmt.bindString(15, ali_id);
        }

        String ali_kb_id = entity.getAliKbId();
        if (ali_kb_id != null) {
            stmt.bindString(16, ali_kb_id);
        }

        String wx_sub_id = entity.getWxSubId();
        if (wx_sub_id != null) {
            stmt.bindString(17, wx_sub_id);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(18, state);
        }

        String zh_old_total_money = entity.getOldTotalMoney();
        if (zh_old_total_money != null) {
            stmt.bindString(19, zh_old_total_money);
        }

        String zh_now_money = entity.getNowMoney();
        if (zh_now_money != null) {
            stmt.bindString(20, zh_now_money);
        }

        String asc_desc = entity.getAscDesc();
        if (asc_desc != null) {
            stmt.bindString(21, asc_desc);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(22, user_memo);
        }

        String img_url = entity.getImgUrl();
        if (img_url != null) {
            stmt.bindString(23, img_url);
        }

        String creat_user_id = entity.getCreatUserId();
        if (creat_user_id != null) {
            stmt.bindString(24, creat_user_id);
        }

        String creat_user_name = entity.getCreatUserName();
        if (creat_user_name != null) {
            stmt.bindString(25, creat_user_name);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(26, creat_time);
        }

        String chg_user_id = entity.getChgUserId();
        if (chg_user_id != null) {
            stmt.bindString(27, chg_user_id);
        }

        String chg_user_name = entity.getChgUserName();
        if (chg_user_name != null) {
            stmt.bindString(28, chg_user_name);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(29, chg_time);
        }

        String can_del = entity.getCanDel();
        if (can_del != null) {
            stmt.bindString(30, can_del);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(31, t_from);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(32, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(33, tr);
        }

        // As above, the value from getPageCount fills slot 34, which is the TP column.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(34, tp);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor, which is non-zero when the
     * row comes from a query that selects other columns first. The key is column offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong cannot return null, so the isNull check is what keeps a NULL _id as null instead
        // of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new object by passing all 34 column values positionally to the PaymentAccount
     * constructor. The constructor's parameter order must therefore follow the column order
     * exactly. For example, with offset 5, MALL_ID is read from cursor column 6 and becomes the
     * second argument.
     */
    @Override
    public PaymentAccount readEntity(Cursor cursor, int offset) {
        // Each value is checked with isNull before it is read, so SQL NULL becomes a Java null for
        // every field, including the Long row id.
        PaymentAccount entity = new PaymentAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mallId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinyinCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accountMemo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accountNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // kjjCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // htEnabled
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // posEnabled
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // otherEnabled
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // appId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // appSecret
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // appMallId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // aliId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // aliKbId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wxSubId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // state
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // oldTotalMoney
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nowMoney
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ascDesc
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userMemo
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // imgUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // creatUserId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // creatUserName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // creatTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // chgUserId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // chgUserName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // chgTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // canDel
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tFrom
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // rcValue
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // trValue
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // tpValue
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object from the current cursor row, and nulls are
     * copied too. Any change made in memory but not yet saved is replaced by what the row holds.
     */
    @Override
    public void readEntity(Cursor cursor, PaymentAccount entity, int offset) {
        // The field order and offsets match the constructor call in the other readEntity method,
        // so both paths fill the same fields from the same columns.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMallId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyinCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccountMemo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccountNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKjjCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHtEnabled(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPosEnabled(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOtherEnabled(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppSecret(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppMallId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAliId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAliKbId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWxSubId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setState(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOldTotalMoney(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNowMoney(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAscDesc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserMemo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setImgUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreatUserId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCreatUserName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCreatTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setChgUserId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setChgUserName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setChgTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCanDel(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTFrom(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // The last three columns are assigned straight to the rcValue, trValue and tpValue fields,
        // so no setter code runs for them. Offsets 31 to 33 line up with the RC, TR and TP
        // columns.
        entity.rcValue = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        entity.trValue = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        entity.tpValue = cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33);
    }

    /**
     * Called after an insert with the id SQLite returned. That id is stored on the entity so later
     * updates, deletes and hasKey calls see it; for example, inserting with a null id and
     * receiving 7 leaves getRowId() at 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(PaymentAccount entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key here instead of an exception. A saved entity returns its row
     * id, and an entity that was never inserted returns null.
     */
    @Override
    public Long getKey(PaymentAccount entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it must not be null. It returns false until
     * a row id has been set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PaymentAccount entity) {
        return entity.getRowId() != null;
    }

    /**
     * Returning true tells the base class that objects of this table may be changed in place. That
     * permits updates by key and lets readEntity(cursor, entity, offset) refresh an existing
     * object.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps payment rows of table T_CART_LS_PAY to PaymentRecord objects for greenDAO, keyed by a text
 * id the caller supplies rather than by a SQLite row number. One fixed column order is shared by
 * the Properties ordinals, the CREATE TABLE statement, both bindValues overloads and both
 * readEntity overloads: bind index = ordinal + 1 and cursor column = offset + ordinal. greenDAO
 * calls bindValues when writing a record and readKey or readEntity when loading one. All fourteen
 * columns are TEXT, the money amount included.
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
 * DAO for table "T_CART_LS_PAY" (entity PaymentRecord).
 */
public class T_Cart_Ls_PayDao extends AbstractDao<PaymentRecord, String> {

    /**
     * Table name that the quoted literals in createTable and dropTable repeat; renaming the table
     * means changing those literals too.
     */
    public static final String TABLENAME = "T_CART_LS_PAY";

    /**
     * Properties of entity PaymentRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes ordinal 0 the primary key, mapped to the text column ID. Ordinals
         * must match the column order in createTable, because the bind and read code below
         * hard-codes the same positions.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Pay_way = new Property(1, String.class, "pay_way", false, "PAY_WAY");
        public final static Property Pay_money = new Property(2, String.class, "pay_money", false, "PAY_MONEY");
        public final static Property Vip_id = new Property(3, String.class, "vip_id", false, "VIP_ID");
        public final static Property Kq_id = new Property(4, String.class, "kq_id", false, "KQ_ID");
        public final static Property User_memo = new Property(5, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Ck_id = new Property(6, String.class, "ck_id", false, "CK_ID");
        public final static Property User_id = new Property(7, String.class, "user_id", false, "USER_ID");
        public final static Property T_from = new Property(8, String.class, "t_from", false, "T_FROM");
        public final static Property Cart_type = new Property(9, String.class, "cart_type", false, "CART_TYPE");
        public final static Property Inout_mark = new Property(10, String.class, "inout_mark", false, "INOUT_MARK");
        public final static Property Rc = new Property(11, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(12, String.class, "tr", false, "TR");
        /**
         * The last ordinal is 13, so a row has 14 columns; a new column would take ordinal 14,
         * bind index 15 and cursor position offset + 14.
         */
        public final static Property Tp = new Property(13, String.class, "tp", false, "TP");
    }

    /**
     * Only hands the config and session on to AbstractDao.
     */
    public T_Cart_Ls_PayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so SQLite generates no value for it; each record must
        // bring its own unique, non-null id.
        db.execSQL("CREATE TABLE " + constraint + "\"T_CART_LS_PAY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"PAY_WAY\" TEXT," + // 1: payWay
                "\"PAY_MONEY\" TEXT," + // 2: payMoney
                "\"VIP_ID\" TEXT," + // 3: vipId
                "\"KQ_ID\" TEXT," + // 4: kqId
                "\"USER_MEMO\" TEXT," + // 5: userMemo
                "\"CK_ID\" TEXT," + // 6: ckId
                "\"USER_ID\" TEXT," + // 7: userId
                "\"T_FROM\" TEXT," + // 8: tFrom
                "\"CART_TYPE\" TEXT," + // 9: cartType
                "\"INOUT_MARK\" TEXT," + // 10: inoutMark
                "\"RC\" TEXT," + // 11: rcValue
                "\"TR\" TEXT," + // 12: trValue
                "\"TP\" TEXT);"); // 13: tpValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_CART_LS_PAY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one PaymentRecord into a prepared insert or update statement, with parameter n holding
     * the column of ordinal n - 1. This overload and the SQLiteStatement overload below must stay
     * identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PaymentRecord entity) {
        // Clearing first matters because statements are reused: null fields are skipped rather
        // than bound, and only the cleared state turns those parameters into NULL instead of the
        // previous record's values.
        stmt.clearBindings();
        // The id is bound without a null check, and Android's bindString rejects null, so the
        // record id must be set before the record is written.
        stmt.bindString(1, entity.getRecordId());

        String pay_way = entity.getPayWay();
        if (pay_way != null) {
            stmt.bindString(2, pay_way);
        }

        String pay_money = entity.getPayMoney();
        if (pay_money != null) {
            stmt.bindString(3, pay_money);
        }

        String vip_id = entity.getVipId();
        if (vip_id != null) {
            stmt.bindString(4, vip_id);
        }

        String kq_id = entity.getKqId();
        if (kq_id != null) {
            stmt.bindString(5, kq_id);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(6, user_memo);
        }

        String ck_id = entity.getCkId();
        if (ck_id != null) {
            stmt.bindString(7, ck_id);
        }

        String user_id = entity.getUserId();
        if (user_id != null) {
            stmt.bindString(8, user_id);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(9, t_from);
        }

        String cart_type = entity.getCartType();
        if (cart_type != null) {
            stmt.bindString(10, cart_type);
        }

        String inout_mark = entity.getInoutMark();
        if (inout_mark != null) {
            stmt.bindString(11, inout_mark);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(12, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(13, tr);
        }

        // TP goes to index 14, the last parameter, matching ordinal 13.
        String tp = entity.getTpValue();
        if (tp != null) {
            stmt.bindString(14, tp);
        }
    }

    /**
     * Same bindings for the Android SQLiteStatement path; any column change has to be repeated
     * here at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaymentRecord entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getRecordId());

        String pay_way = entity.getPayWay();
        if (pay_way != null) {
            stmt.bindString(2, pay_way);
        }

        String pay_money = entity.getPayMoney();
        if (pay_money != null) {
            stmt.bindString(3, pay_money);
        }

        String vip_id = entity.getVipId();
        if (vip_id != null) {
            stmt.bindString(4, vip_id);
        }

        String kq_id = entity.getKqId();
        if (kq_id != null) {
            stmt.bindString(5, kq_id);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(6, user_memo);
        }

        String ck_id = entity.getCkId();
        if (ck_id != null) {
            stmt.bindString(7, ck_id);
        }

        String user_id = entity.getUserId();
        if (user_id != null) {
            stmt.bindString(8, user_id);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(9, t_from);
        }

        String cart_type = entity.getCartType();
        if (cart_type != null) {
            stmt.bindString(10, cart_type);
        }

        String inout_mark = entity.getInoutMark();
        if (inout_mark != null) {
            stmt.bindString(11, inout_mark);
        }

        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(12, rc);
        }

        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(13, tr);
        }

        String tp = entity.getTpValue();
        if (tp != null) {
            stmt.bindString(14, tp);
        }
    }

    /**
     * The key is the text at the start of this entity's column block. offset is where that block
     * begins in the cursor, which is not zero when one row carries several entities.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * Builds a new record by passing the 14 columns to the constructor in ordinal order. Every
     * argument is a String, so a wrong order still compiles but puts values into the wrong fields.
     * Nullable columns go through isNull so that SQL NULL becomes Java null; for example, with
     * offset 0, PAY_MONEY is read from column 2.
     */
    @Override
    public PaymentRecord readEntity(Cursor cursor, int offset) {
        PaymentRecord entity = new PaymentRecord( //
            cursor.getString(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // payWay
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // payMoney
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vipId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // kqId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userMemo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ckId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tFrom
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cartType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // inoutMark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rcValue
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trValue
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // tpValue
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing record from the cursor, refreshing an object already
     * in memory. The last three columns are assigned straight to the rcValue, trValue and tpValue
     * fields rather than through setters.
     */
    @Override
    public void readEntity(Cursor cursor, PaymentRecord entity, int offset) {
        // The key column is read without an isNull check, which relies on its NOT NULL constraint.
        entity.setRecordId(cursor.getString(offset + 0));
        entity.setPayWay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPayMoney(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVipId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKqId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserMemo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCkId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTFrom(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCartType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInoutMark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.rcValue = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.trValue = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.tpValue = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }

    /**
     * The key is the caller's text id, so the SQLite row number passed in is ignored and the key
     * stays the one bound at insert.
     */
    @Override
    protected final String updateKeyAfterInsert(PaymentRecord entity, long rowId) {
        return entity.getRecordId();
    }

    /**
     * Null-safe: a null entity gives a null key.
     */
    @Override
    public String getKey(PaymentRecord entity) {
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null. A record whose id is null counts as having
     * no key.
     */
    @Override
    public boolean hasKey(PaymentRecord entity) {
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

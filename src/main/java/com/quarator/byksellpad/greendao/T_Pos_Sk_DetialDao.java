/*
 * Maps PayRecord objects to rows of the SQLite table T_POS_SK_DETIAL through greenDAO's
 * AbstractDao, with a String primary key taken from the record id. Every column is TEXT and sits
 * in one fixed order, and four places must keep that order: Properties, createTable, the
 * bindValues pair and the readEntity pair. On the write path, each non-null field is bound to the
 * statement slot whose number is its property ordinal plus one. On the read path, column ordinal n
 * is read from cursor position offset + n. The key is always the record id supplied on the entity
 * and never the SQLite rowid.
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
 * DAO for table "T_POS_SK_DETIAL" (entity PayRecord).
 */
public class T_Pos_Sk_DetialDao extends AbstractDao<PayRecord, String> {

    /**
     * Must stay equal to the quoted table name written into createTable and dropTable, since those
     * use their own literal rather than this constant.
     */
    public static final String TABLENAME = "T_POS_SK_DETIAL";

    /**
     * Properties of entity PayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which fixes the cursor position
         * (offset + ordinal) and the bind slot (ordinal + 1); the fourth argument marks Id as the
         * primary key, and no other property sets it.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Oper_type = new Property(1, String.class, "oper_type", false, "OPER_TYPE");
        public final static Property Mall_id = new Property(2, String.class, "mall_id", false, "MALL_ID");
        public final static Property Dh_id = new Property(3, String.class, "dh_id", false, "DH_ID");
        public final static Property Pay_way = new Property(4, String.class, "pay_way", false, "PAY_WAY");
        public final static Property Pay_money = new Property(5, String.class, "pay_money", false, "PAY_MONEY");
        public final static Property Vip_id = new Property(6, String.class, "vip_id", false, "VIP_ID");
        public final static Property Kq_id = new Property(7, String.class, "kq_id", false, "KQ_ID");
        public final static Property User_memo = new Property(8, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Chg_user = new Property(9, String.class, "chg_user", false, "CHG_USER");
        public final static Property Timestamp = new Property(10, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Chg_time = new Property(11, String.class, "chg_time", false, "CHG_TIME");
        public final static Property T_from = new Property(12, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(13, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(14, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(15, String.class, "tp", false, "TP");
    }

    /**
     * The config carries the table and column metadata this class needs, and the session lets
     * greenDAO link this DAO to the others.
     */
    public T_Pos_Sk_DetialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true turns a second call into a no-op instead of an SQL error when the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are created in exactly the ordinal order of Properties, so adding or moving a
        // column here needs the same change in Properties, both bindValues methods and both
        // readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"T_POS_SK_DETIAL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"OPER_TYPE\" TEXT," + // 1: operType
                "\"MALL_ID\" TEXT," + // 2: mallId
                "\"DH_ID\" TEXT," + // 3: dhId
                "\"PAY_WAY\" TEXT," + // 4: payWay
                "\"PAY_MONEY\" TEXT," + // 5: payMoney
                "\"VIP_ID\" TEXT," + // 6: vipId
                "\"KQ_ID\" TEXT," + // 7: kqId
                "\"USER_MEMO\" TEXT," + // 8: userMemo
                "\"CHG_USER\" TEXT," + // 9: chgUser
                "\"TIMESTAMP\" TEXT," + // 10: timestamp
                "\"CHG_TIME\" TEXT," + // 11: chgTime
                "\"T_FROM\" TEXT," + // 12: tFrom
                "\"RC\" TEXT," + // 13: rc
                "\"TR\" TEXT," + // 14: tr
                "\"TP\" TEXT);"); // 15: tp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false makes execSQL fail when the table is missing; passing true tolerates it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_POS_SK_DETIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayRecord entity) {
        // Clearing first resets every slot to NULL, so a null field that is skipped below is
        // stored as NULL rather than keeping a value bound for an earlier entity on the same
        // reused statement.
        stmt.clearBindings();
        // The record id is bound without a null check, so it has to be set before insert or
        // update; Android's bindString rejects a null value with an IllegalArgumentException.
        stmt.bindString(1, entity.getRecordId());

        // Each optional field is bound only when non-null; example: OPER_TYPE has ordinal 1, so it
        // goes to slot 2, and a null operType leaves slot 2 as the NULL set by clearBindings.
        String oper_type = entity.getOperType();
        if (oper_type != null) {
            stmt.bindString(2, oper_type);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(4, dh_id);
        }

        String pay_way = entity.getPayWay();
        if (pay_way != null) {
            stmt.bindString(5, pay_way);
        }

        String pay_money = entity.getPayMoney();
        if (pay_money != null) {
            stmt.bindString(6, pay_money);
        }

        String vip_id = entity.getVipId();
        if (vip_id != null) {
            stmt.bindString(7, vip_id);
        }

        String kq_id = entity.getKqId();
        if (kq_id != null) {
            stmt.bindString(8, kq_id);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(9, user_memo);
        }

        String chg_user = entity.getChgUser();
        if (chg_user != null) {
            stmt.bindString(10, chg_user);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(11, timestamp);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(12, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(13, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(14, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(15, tr);
        }

        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(16, tp);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw SQLiteStatement; the two bodies
     * must stay identical in slot numbers and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PayRecord entity) {
        stmt.clearBindings();
        // As above, a null record id cannot be bound here.
        stmt.bindString(1, entity.getRecordId());

        String oper_type = entity.getOperType();
        if (oper_type != null) {
            stmt.bindString(2, oper_type);
        }

        String mall_id = entity.getMallId();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(4, dh_id);
        }

        String pay_way = entity.getPayWay();
        if (pay_way != null) {
            stmt.bindString(5, pay_way);
        }

        String pay_money = entity.getPayMoney();
        if (pay_money != null) {
            stmt.bindString(6, pay_money);
        }

        String vip_id = entity.getVipId();
        if (vip_id != null) {
            stmt.bindString(7, vip_id);
        }

        String kq_id = entity.getKqId();
        if (kq_id != null) {
            stmt.bindString(8, kq_id);
        }

        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(9, user_memo);
        }

        String chg_user = entity.getChgUser();
        if (chg_user != null) {
            stmt.bindString(10, chg_user);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(11, timestamp);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(12, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(13, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(14, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(15, tr);
        }

        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(16, tp);
        }
    }

    /**
     * Reads only the key column, at offset + 0, which lets greenDAO look up a cached entity before
     * building a new one.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this DAO read its columns from a cursor that carries other columns
        // before them.
        return cursor.getString(offset + 0);
    }

    @Override
    public PayRecord readEntity(Cursor cursor, int offset) {
        // The PayRecord constructor takes operType first and recordId second, unlike the column
        // order, so the cursor positions here are not in ascending order; this argument list must
        // follow the constructor's parameter order.
        PayRecord entity = new PayRecord( //
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // operType
            cursor.getString(offset + 0), // recordId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mallId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dhId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // payWay
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // payMoney
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vipId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // kqId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userMemo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chgUser
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // timestamp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // chgTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tFrom
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // tp
        );
        // Nullable columns come back as null, not as empty strings, because each one is checked
        // with isNull before getString.
        return entity;
    }

    /**
     * Refreshes an existing object in place from the current cursor row, overwriting every field,
     * including ones that are null in the row.
     */
    @Override
    public void readEntity(Cursor cursor, PayRecord entity, int offset) {
        // The id column is read without an isNull check because createTable declares it NOT NULL.
        entity.setRecordId(cursor.getString(offset + 0));
        entity.setOperType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMallId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDhId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPayWay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPayMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVipId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKqId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserMemo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChgUser(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimestamp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setChgTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTFrom(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // rc, tr and tp are written straight into the entity's fields rather than through setters,
        // so those fields must stay reachable from this package.
        entity.rc = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.tr = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.tp = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
    }

    /**
     * The rowId that SQLite returns is ignored, because the primary key is the caller-supplied
     * string and not an autoincrement value.
     */
    @Override
    protected final String updateKeyAfterInsert(PayRecord entity, long rowId) {
        return entity.getRecordId();
    }

    @Override
    public String getKey(PayRecord entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /**
     * An entity whose record id is null counts as keyless.
     */
    @Override
    public boolean hasKey(PayRecord entity) {
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update and refresh calls to be used for this entity,
        // and refresh depends on the in-place readEntity above.
        return true;
    }

}

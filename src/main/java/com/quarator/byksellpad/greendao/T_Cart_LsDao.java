/*
 * Maps CartItem objects to rows of T__CART__LS for greenDAO's AbstractDao. The table has 25 TEXT
 * columns keyed by a caller-supplied string ID (recordId). createTable and dropTable manage the
 * schema, the two bindValues overloads write an entity into a statement by 1-based index, and the
 * two readEntity methods read it back from a cursor at offset + ordinal. Properties, createTable,
 * both bindValues and both readEntity methods share one column order, so adding or moving a column
 * means changing all six places together. The key methods all report recordId, never a SQLite row
 * id.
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
 * DAO for table "T__CART__LS".
 */
public class T_Cart_LsDao extends AbstractDao<CartItem, String> {

    /**
     * createTable and dropTable spell this name out in quoted SQL rather than using the constant,
     * so renaming the table means editing all three.
     */
    public static final String TABLENAME = "T__CART__LS";

    /**
     * Properties of entity CartItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–24 follow the column order of createTable and the cursor offsets read in readEntity.
         * Statement indexes are ordinal + 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Only Id passes true as the fourth argument, marking it the primary key; the last
         * argument of each entry is the quoted column name used in createTable. Example: Cart_type
         * has ordinal 1, statement index 2 and cursor column offset + 1.
         */
        public final static Property Cart_type = new Property(1, String.class, "cart_type", false, "CART_TYPE");
        public final static Property Cds_id = new Property(2, String.class, "cds_id", false, "CDS_ID");
        public final static Property Ck_id = new Property(3, String.class, "ck_id", false, "CK_ID");
        public final static Property Inout_mark = new Property(4, String.class, "inout_mark", false, "INOUT_MARK");
        public final static Property Vip_id = new Property(5, String.class, "vip_id", false, "VIP_ID");
        public final static Property Yw_user_id = new Property(6, String.class, "yw_user_id", false, "YW_USER_ID");
        public final static Property User_memo = new Property(7, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Pro_id = new Property(8, String.class, "pro_id", false, "PRO_ID");
        public final static Property Old_price = new Property(9, String.class, "old_price", false, "OLD_PRICE");
        public final static Property Pro_num = new Property(10, String.class, "pro_num", false, "PRO_NUM");
        public final static Property Pro_price = new Property(11, String.class, "pro_price", false, "PRO_PRICE");
        public final static Property Pro_unit = new Property(12, String.class, "pro_unit", false, "PRO_UNIT");
        public final static Property Unit_num = new Property(13, String.class, "unit_num", false, "UNIT_NUM");
        public final static Property Color_id = new Property(14, String.class, "color_id", false, "COLOR_ID");
        public final static Property Size_id = new Property(15, String.class, "size_id", false, "SIZE_ID");
        public final static Property Pro_memo = new Property(16, String.class, "pro_memo", false, "PRO_MEMO");
        public final static Property Yh_memo = new Property(17, String.class, "yh_memo", false, "YH_MEMO");
        public final static Property Chg_time = new Property(18, String.class, "chg_time", false, "CHG_TIME");
        public final static Property User_id = new Property(19, String.class, "user_id", false, "USER_ID");
        public final static Property T_from = new Property(20, String.class, "t_from", false, "T_FROM");
        public final static Property Zs_num = new Property(21, String.class, "zs_num", false, "ZS_NUM");
        public final static Property Rc = new Property(22, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(23, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(24, String.class, "tp", false, "TP");
    }


    public T_Cart_LsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS, so it does nothing on
        // an existing table; with false it fails if the table exists. Thirteen columns are NOT
        // NULL (ID, CK_ID, INOUT_MARK, PRO_ID, OLD_PRICE, PRO_NUM, PRO_PRICE, PRO_UNIT, COLOR_ID,
        // SIZE_ID, CHG_TIME, USER_ID, T_FROM); the other twelve allow NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"T__CART__LS\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"CART_TYPE\" TEXT," + // 1: cartType
                "\"CDS_ID\" TEXT," + // 2: cdsId
                "\"CK_ID\" TEXT NOT NULL ," + // 3: ckId
                "\"INOUT_MARK\" TEXT NOT NULL ," + // 4: inoutMark
                "\"VIP_ID\" TEXT," + // 5: vipId
                "\"YW_USER_ID\" TEXT," + // 6: ywUserId
                "\"USER_MEMO\" TEXT," + // 7: userMemo
                "\"PRO_ID\" TEXT NOT NULL ," + // 8: proId
                "\"OLD_PRICE\" TEXT NOT NULL ," + // 9: oldPrice
                "\"PRO_NUM\" TEXT NOT NULL ," + // 10: proNum
                "\"PRO_PRICE\" TEXT NOT NULL ," + // 11: proPrice
                "\"PRO_UNIT\" TEXT NOT NULL ," + // 12: proUnit
                "\"UNIT_NUM\" TEXT," + // 13: unitNum
                "\"COLOR_ID\" TEXT NOT NULL ," + // 14: colorId
                "\"SIZE_ID\" TEXT NOT NULL ," + // 15: sizeId
                "\"PRO_MEMO\" TEXT," + // 16: proMemo
                "\"YH_MEMO\" TEXT," + // 17: yhMemo
                "\"CHG_TIME\" TEXT NOT NULL ," + // 18: chgTime
                "\"USER_ID\" TEXT NOT NULL ," + // 19: userId
                "\"T_FROM\" TEXT NOT NULL ," + // 20: tFrom
                "\"ZS_NUM\" TEXT," + // 21: zsNum
                "\"RC\" TEXT," + // 22: rcValue
                "\"TR\" TEXT," + // 23: trValue
                "\"TP\" TEXT);"); // 24: tpValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing; with true the
        // drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T__CART__LS\"";
        db.execSQL(sql);
    }

    /**
     * Writes each field to index ordinal + 1. NOT NULL columns are bound without a check; nullable
     * ones are bound only when non-null, and after clearBindings an unbound parameter is NULL in
     * SQLite.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CartItem entity) {
        // Uses the same index layout as the SQLiteStatement form below. Keep the two in step.
        stmt.clearBindings();
 
        // Index 1 is the ID primary key, bound with no null check like every NOT NULL column.
        stmt.bindString(1, entity.getRecordId());
 
        String cart_type = entity.getCartType();
        if (cart_type != null) {
            stmt.bindString(2, cart_type);
        }
 
        String cds_id = entity.getCdsId();
        if (cds_id != null) {
            stmt.bindString(3, cds_id);
        }
        // CK_ID and INOUT_MARK, at indexes 4–5, are NOT NULL columns, so their values are bound
        // directly.
        stmt.bindString(4, entity.getCkId());
        stmt.bindString(5, entity.getInoutMark());
 
        String vip_id = entity.getVipId();
        if (vip_id != null) {
            stmt.bindString(6, vip_id);
        }
 
        String yw_user_id = entity.getYwUserId();
        if (yw_user_id != null) {
            stmt.bindString(7, yw_user_id);
        }
 
        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(8, user_memo);
        }
        // Indexes 9–13 are the NOT NULL product columns PRO_ID through PRO_UNIT.
        stmt.bindString(9, entity.getProId());
        stmt.bindString(10, entity.getOldPrice());
        stmt.bindString(11, entity.getProNum());
        stmt.bindString(12, entity.getProPrice());
        stmt.bindString(13, entity.getProUnit());
 
        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(14, unit_num);
        }
        // COLOR_ID and SIZE_ID, at indexes 15–16, are NOT NULL columns.
        stmt.bindString(15, entity.getColorId());
        stmt.bindString(16, entity.getSizeId());
 
        String pro_memo = entity.getProMemo();
        if (pro_memo != null) {
            stmt.bindString(17, pro_memo);
        }
 
        String yh_memo = entity.getYhMemo();
        if (yh_memo != null) {
            stmt.bindString(18, yh_memo);
        }
        // Indexes 19–21 are the NOT NULL columns CHG_TIME, USER_ID and T_FROM.
        stmt.bindString(19, entity.getChgTime());
        stmt.bindString(20, entity.getUserId());
        stmt.bindString(21, entity.getTFrom());
 
        // The last four columns, at indexes 22–25, are all nullable and follow the same
        // skip-when-null rule.
        String zs_num = entity.getZsNum();
        if (zs_num != null) {
            stmt.bindString(22, zs_num);
        }
 
        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(23, rc);
        }
 
        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(24, tr);
        }
 
        String tp = entity.getTpValue();
        if (tp != null) {
            stmt.bindString(25, tp);
        }
    }

    /**
     * Uses the same layout on Android's own SQLiteStatement, whose bindString throws
     * IllegalArgumentException for a null value. A null from any getter that is bound without a
     * check therefore fails the insert or update.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartItem entity) {
        // If the statement is reused, a skipped null field would otherwise keep the value bound
        // for the previous entity.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getRecordId());
 
        String cart_type = entity.getCartType();
        if (cart_type != null) {
            stmt.bindString(2, cart_type);
        }
 
        String cds_id = entity.getCdsId();
        if (cds_id != null) {
            stmt.bindString(3, cds_id);
        }
        stmt.bindString(4, entity.getCkId());
        stmt.bindString(5, entity.getInoutMark());
 
        String vip_id = entity.getVipId();
        if (vip_id != null) {
            stmt.bindString(6, vip_id);
        }
 
        String yw_user_id = entity.getYwUserId();
        if (yw_user_id != null) {
            stmt.bindString(7, yw_user_id);
        }
 
        String user_memo = entity.getUserMemo();
        if (user_memo != null) {
            stmt.bindString(8, user_memo);
        }
        stmt.bindString(9, entity.getProId());
        stmt.bindString(10, entity.getOldPrice());
        stmt.bindString(11, entity.getProNum());
        stmt.bindString(12, entity.getProPrice());
        stmt.bindString(13, entity.getProUnit());
 
        String unit_num = entity.getUnitNum();
        if (unit_num != null) {
            stmt.bindString(14, unit_num);
        }
        stmt.bindString(15, entity.getColorId());
        stmt.bindString(16, entity.getSizeId());
 
        String pro_memo = entity.getProMemo();
        if (pro_memo != null) {
            stmt.bindString(17, pro_memo);
        }
 
        String yh_memo = entity.getYhMemo();
        if (yh_memo != null) {
            stmt.bindString(18, yh_memo);
        }
        stmt.bindString(19, entity.getChgTime());
        stmt.bindString(20, entity.getUserId());
        stmt.bindString(21, entity.getTFrom());
 
        String zs_num = entity.getZsNum();
        if (zs_num != null) {
            stmt.bindString(22, zs_num);
        }
 
        String rc = entity.getRcValue();
        if (rc != null) {
            stmt.bindString(23, rc);
        }
 
        String tr = entity.getTrValue();
        if (tr != null) {
            stmt.bindString(24, tr);
        }
 
        String tp = entity.getTpValue();
        if (tp != null) {
            stmt.bindString(25, tp);
        }
    }

    /**
     * offset is where this entity's columns start in the row, so the key is the first of those
     * columns, read as text.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CartItem readEntity(Cursor cursor, int offset) {
        // Builds the entity through its 25-argument constructor in column order, checking nullable
        // columns with isNull first. Example: with offset 3, cartType comes from cursor column 4
        // and tpValue from column 27.
        CartItem entity = new CartItem(
            cursor.getString(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cartType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cdsId
            cursor.getString(offset + 3), // ckId
            cursor.getString(offset + 4), // inoutMark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vipId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ywUserId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userMemo
            cursor.getString(offset + 8), // proId
            cursor.getString(offset + 9), // oldPrice
            cursor.getString(offset + 10), // proNum
            cursor.getString(offset + 11), // proPrice
            cursor.getString(offset + 12), // proUnit
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // unitNum
            cursor.getString(offset + 14), // colorId
            cursor.getString(offset + 15), // sizeId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // proMemo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // yhMemo
            cursor.getString(offset + 18), // chgTime
            cursor.getString(offset + 19), // userId
            cursor.getString(offset + 20), // tFrom
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zsNum
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // rcValue
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // trValue
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // tpValue
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the same columns the constructor form
     * reads.
     */
    @Override
    public void readEntity(Cursor cursor, CartItem entity, int offset) {
        entity.setRecordId(cursor.getString(offset + 0));
        entity.setCartType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCdsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCkId(cursor.getString(offset + 3));
        entity.setInoutMark(cursor.getString(offset + 4));
        entity.setVipId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYwUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserMemo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProId(cursor.getString(offset + 8));
        entity.setOldPrice(cursor.getString(offset + 9));
        entity.setProNum(cursor.getString(offset + 10));
        entity.setProPrice(cursor.getString(offset + 11));
        entity.setProUnit(cursor.getString(offset + 12));
        entity.setUnitNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setColorId(cursor.getString(offset + 14));
        entity.setSizeId(cursor.getString(offset + 15));
        entity.setProMemo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setYhMemo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setChgTime(cursor.getString(offset + 18));
        entity.setUserId(cursor.getString(offset + 19));
        entity.setTFrom(cursor.getString(offset + 20));
        entity.setZsNum(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The last three values are assigned to fields directly rather than through setters.
        entity.rcValue = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.trValue = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.tpValue = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
    }

    /**
     * The key is the recordId the caller set before the insert; the SQLite rowId is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(CartItem entity, long rowId) {
        return entity.getRecordId();
    }

    @Override
    public String getKey(CartItem entity) {
        // A null entity gives a null key instead of failing.
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartItem entity) {
        // Called on a null entity this throws NullPointerException; an entity whose recordId is
        // null counts as having no key.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

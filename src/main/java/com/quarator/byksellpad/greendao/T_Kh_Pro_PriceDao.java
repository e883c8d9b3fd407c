/*
 * Stores CustomerProductPrice objects in the SQLite table T_KH_PRO_PRICE through greenDAO, keyed
 * by a Long _id that SQLite generates, with a unique index on the pair KH_ID, PRO_ID. The two
 * bindValues overloads write entities into insert and update statements, and readKey and the
 * readEntity overloads read them back from cursor rows. The Properties ordinals, the DDL column
 * list, the bind indexes and the cursor offsets must keep the same six-column order.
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
 * DAO for table "T_KH_PRO_PRICE" (entity CustomerProductPrice).
 */
public class T_Kh_Pro_PriceDao extends AbstractDao<CustomerProductPrice, Long> {

    /**
     * The name is also hard-coded inside the DDL strings below.
     */
    public static final String TABLENAME = "T_KH_PRO_PRICE";

    /**
     * Properties of entity CustomerProductPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to bind index n+1 and cursor position offset+n. For example, Pf_price is
         * ordinal 3, bound at 4 and read at offset+3. Id is the only primary key, stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Kh_id = new Property(1, String.class, "kh_id", false, "KH_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Pf_price = new Property(3, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Chg_time = new Property(4, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Tp = new Property(5, String.class, "tp", false, "TP");
    }

    public T_Kh_Pro_PriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index creation, so true tolerates an
        // existing schema and false does not.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id values come from SQLite and are not reused after deletes. The unique index covers
        // the pair: ('A','B') and ('A','C') can coexist, but a repeated ('A','B') raises a
        // constraint error. Rows with NULL in KH_ID or PRO_ID never collide, since SQLite treats
        // NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"T_KH_PRO_PRICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"KH_ID\" TEXT," + // 1: khId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"PF_PRICE\" TEXT," + // 3: pfPrice
                "\"CHG_TIME\" TEXT," + // 4: chgTime
                "\"TP\" TEXT);"); // 5: tp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_T_KH_PRO_PRICE_KH_ID_PRO_ID ON \"T_KH_PRO_PRICE\"" +
                " (\"KH_ID\" ASC,\"PRO_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // A missing table is an error unless ifExists is true. Dropping the table removes its
        // index too.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_KH_PRO_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerProductPrice entity) {
        // greenDAO reuses this statement. Clearing sets all six parameters to NULL so skipped null
        // fields cannot inherit the last entity's values.
        stmt.clearBindings();

        // Leaving parameter 1 NULL when there is no id lets SQLite assign one on insert.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kh_id = entity.getKhId();
        if (kh_id != null) {
            stmt.bindString(2, kh_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        // PF_PRICE comes from the public field pfPrice, not a getter. The in-place readEntity sets
        // that field directly as well.
        String pf_price = entity.pfPrice;
        if (pf_price != null) {
            stmt.bindString(4, pf_price);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(5, chg_time);
        }

        // Bind index 6 (column TP) is taken from getPageCount().
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(6, tp);
        }
    }

    /**
     * greenDAO picks this overload for the standard Android database. Its bindings must stay
     * identical to the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerProductPrice entity) {
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kh_id = entity.getKhId();
        if (kh_id != null) {
            stmt.bindString(2, kh_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String pf_price = entity.pfPrice;
        if (pf_price != null) {
            stmt.bindString(4, pf_price);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(5, chg_time);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(6, tp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomerProductPrice readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset, with NULL columns passed as null.
        CustomerProductPrice entity = new CustomerProductPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // khId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pfPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chgTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // tp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerProductPrice entity, int offset) {
        // Refreshes an existing object. pfPrice and tp are written as fields, the others through
        // setters, at the same offsets as the constructor path.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKhId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.pfPrice = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.setChgTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.tp = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomerProductPrice entity, long rowId) {
        // Storing the generated id makes hasKey true, so a later save updates this row.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomerProductPrice entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerProductPrice entity) {
        // Requires a non-null entity. It reports a key only after the row id is set.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh these entities in place.
        return true;
    }

}

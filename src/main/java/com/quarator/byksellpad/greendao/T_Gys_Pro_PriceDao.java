/*
 * Stores SupplierProductPrice objects in the SQLite table T_GYS_PRO_PRICE through greenDAO, keyed
 * by a Long _id that SQLite generates, with a unique index on the pair GYS_ID, PRO_ID. Entities go
 * into insert and update statements through the two bindValues overloads and come back through
 * readKey and the readEntity overloads. All of these, plus the Properties ordinals and the CREATE
 * TABLE column list, share one six-column order.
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
 * DAO for table "T_GYS_PRO_PRICE" (entity SupplierProductPrice).
 */
public class T_Gys_Pro_PriceDao extends AbstractDao<SupplierProductPrice, Long> {

    /**
     * The quoted name is repeated by hand in the DDL strings below, so a rename must change all of
     * them.
     */
    public static final String TABLENAME = "T_GYS_PRO_PRICE";

    /**
     * Properties of entity SupplierProductPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bind index n+1 and cursor position offset+n. For example, In_price is
         * ordinal 3, bound at 4 and read at offset+3. Only Id is marked as primary key, with
         * column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gys_id = new Property(1, String.class, "gys_id", false, "GYS_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property In_price = new Property(3, String.class, "in_price", false, "IN_PRICE");
        public final static Property Chg_time = new Property(4, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Tp = new Property(5, String.class, "tp", false, "TP");
    }

    public T_Gys_Pro_PriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to both the table and the index statement, so true makes a repeated
        // call harmless, while false makes it fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is generated by SQLite and never reused after deletes. The unique index is on the
        // pair, not on each column: rows ('A','B') and ('A','C') may coexist, but a second
        // ('A','B') fails with a constraint error. A row with NULL in either column never
        // conflicts, because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"T_GYS_PRO_PRICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"GYS_ID\" TEXT," + // 1: gysId
                "\"PRO_ID\" TEXT," + // 2: proId
                "\"IN_PRICE\" TEXT," + // 3: inPrice
                "\"CHG_TIME\" TEXT," + // 4: chgTime
                "\"TP\" TEXT);"); // 5: tp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_T_GYS_PRO_PRICE_GYS_ID_PRO_ID ON \"T_GYS_PRO_PRICE\"" +
                " (\"GYS_ID\" ASC,\"PRO_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table is an error. The index is dropped together with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_GYS_PRO_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SupplierProductPrice entity) {
        // The cached statement is reused between entities. Clearing resets all six parameters to
        // NULL, so skipped null fields are stored as NULL instead of a leftover value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next _id.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gys_id = entity.getGysId();
        if (gys_id != null) {
            stmt.bindString(2, gys_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        // IN_PRICE is read from the public field inPrice rather than through a getter, and the
        // in-place readEntity writes it back the same way.
        String in_price = entity.inPrice;
        if (in_price != null) {
            stmt.bindString(4, in_price);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(5, chg_time);
        }

        // Bind index 6 (column TP) is filled from getPageCount().
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(6, tp);
        }
    }

    /**
     * This is the overload greenDAO uses with the standard Android database. It must bind exactly
     * what the DatabaseStatement overload binds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SupplierProductPrice entity) {
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gys_id = entity.getGysId();
        if (gys_id != null) {
            stmt.bindString(2, gys_id);
        }

        String pro_id = entity.getProId();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String in_price = entity.inPrice;
        if (in_price != null) {
            stmt.bindString(4, in_price);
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
        // A NULL key column gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SupplierProductPrice readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order, starting at offset, which is 0 unless other
        // columns come first in the row.
        SupplierProductPrice entity = new SupplierProductPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gysId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chgTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // tp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SupplierProductPrice entity, int offset) {
        // Refreshes an object in place. inPrice and tp are set as fields, the rest through
        // setters, and the offsets match the constructor path.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGysId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.inPrice = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.setChgTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.tp = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(SupplierProductPrice entity, long rowId) {
        // Putting the generated _id on the entity makes hasKey true, so a later save updates
        // instead of inserting again.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SupplierProductPrice entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SupplierProductPrice entity) {
        // A null entity throws here. A key exists only once the row id is set.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh these entities in place.
        return true;
    }

}

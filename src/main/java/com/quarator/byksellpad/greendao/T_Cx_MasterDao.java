/*
 * Maps ExchangeItem objects to rows of the SQLite table T_CX_MASTER through greenDAO's
 * AbstractDao. Rows are keyed by a Long row id that SQLite generates. createTable and dropTable
 * run the table and index DDL. The two bindValues overloads write an entity's ten fields into
 * greenDAO's insert and update statements, and readKey and the two readEntity overloads turn a
 * cursor row back into a key or an entity. The Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indexes and the 0-based cursor offsets must all list the same ten columns in
 * the same order.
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
 * DAO for table "T_CX_MASTER" (entity ExchangeItem).
 */
public class T_Cx_MasterDao extends AbstractDao<ExchangeItem, Long> {

    /**
     * The same quoted name is written by hand into the createTable, index and dropTable strings,
     * so renaming the table means changing every one of them.
     */
    public static final String TABLENAME = "T_CX_MASTER";

    /**
     * Properties of entity ExchangeItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n here is column n of the CREATE TABLE list, bind index n+1 in bindValues and
         * cursor position offset+n in readEntity. For example, Vip_yn is ordinal 6, is bound at
         * index 7 and is read at offset+6. Only Id has the primary-key flag (the fourth argument),
         * and its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dh_id = new Property(1, String.class, "dh_id", false, "DH_ID");
        public final static Property T_type = new Property(2, String.class, "t_type", false, "T_TYPE");
        public final static Property Start_time = new Property(3, String.class, "start_time", false, "START_TIME");
        public final static Property Over_time = new Property(4, String.class, "over_time", false, "OVER_TIME");
        public final static Property Use_fw = new Property(5, String.class, "use_fw", false, "USE_FW");
        public final static Property Vip_yn = new Property(6, String.class, "vip_yn", false, "VIP_YN");
        public final static Property Creat_time = new Property(7, String.class, "creat_time", false, "CREAT_TIME");
        public final static Property Chg_time = new Property(8, String.class, "chg_time", false, "CHG_TIME");
        /**
         * Tp is ordinal 9, the last column. bindValues fills it from getPageCount(), and the
         * in-place readEntity writes it straight into the entity's tp field instead of going
         * through a setter.
         */
        public final static Property Tp = new Property(9, String.class, "tp", false, "TP");
    }

    /**
     * The DaoConfig carries the table and property metadata for the base class, which does the
     * actual querying and caching.
     */
    public T_Cx_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix goes into both the table and the index statement, so
        // calling this on a database that already has them does nothing. With false, a second call
        // fails with an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns an ever-increasing id when
        // none is bound and never reuses ids of deleted rows. All other columns are nullable TEXT.
        // The second statement makes DH_ID unique: a second row with an existing DH_ID fails with
        // a constraint error, while any number of rows may have a NULL DH_ID, because SQLite
        // treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"T_CX_MASTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"DH_ID\" TEXT," + // 1: dhId
                "\"T_TYPE\" TEXT," + // 2: tType
                "\"START_TIME\" TEXT," + // 3: startTime
                "\"OVER_TIME\" TEXT," + // 4: overTime
                "\"USE_FW\" TEXT," + // 5: useFw
                "\"VIP_YN\" TEXT," + // 6: vipYn
                "\"CREAT_TIME\" TEXT," + // 7: creatTime
                "\"CHG_TIME\" TEXT," + // 8: chgTime
                "\"TP\" TEXT);"); // 9: tp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_T_CX_MASTER_DH_ID ON \"T_CX_MASTER\"" +
                " (\"DH_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error. Dropping
        // the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_CX_MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExchangeItem entity) {
        // greenDAO reuses its cached insert and update statements across entities. Clearing first
        // resets every parameter to NULL, so a field skipped below because it is null is stored as
        // NULL and does not keep the previous entity's value.
        stmt.clearBindings();

        // A null row id leaves parameter 1 NULL, and on insert SQLite then picks the next _id. A
        // set id is written as given, so inserting an id that already exists collides with the
        // primary key.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String t_type = entity.getTType();
        if (t_type != null) {
            stmt.bindString(3, t_type);
        }

        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.bindString(4, start_time);
        }

        String over_time = entity.getOverTime();
        if (over_time != null) {
            stmt.bindString(5, over_time);
        }

        String use_fw = entity.getUseFw();
        if (use_fw != null) {
            stmt.bindString(6, use_fw);
        }

        String vip_yn = entity.getVipYn();
        if (vip_yn != null) {
            stmt.bindString(7, vip_yn);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(8, creat_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(9, chg_time);
        }

        // Bind index 10 (column TP) takes its value from getPageCount().
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(10, tp);
        }
    }

    /**
     * These are the same bindings for Android's own SQLiteStatement. greenDAO uses this overload
     * when the database is the standard Android one and the DatabaseStatement overload otherwise,
     * so every change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExchangeItem entity) {
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dh_id = entity.getDhId();
        if (dh_id != null) {
            stmt.bindString(2, dh_id);
        }

        String t_type = entity.getTType();
        if (t_type != null) {
            stmt.bindString(3, t_type);
        }

        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.bindString(4, start_time);
        }

        String over_time = entity.getOverTime();
        if (over_time != null) {
            stmt.bindString(5, over_time);
        }

        String use_fw = entity.getUseFw();
        if (use_fw != null) {
            stmt.bindString(6, use_fw);
        }

        String vip_yn = entity.getVipYn();
        if (vip_yn != null) {
            stmt.bindString(7, vip_yn);
        }

        String creat_time = entity.getCreatTime();
        if (creat_time != null) {
            stmt.bindString(8, creat_time);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(9, chg_time);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(10, tp);
        }
    }

    /**
     * Reads only the key column at offset. The isNull check returns null for a NULL _id, so the
     * result never depends on what getLong does with a NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExchangeItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain query, and
        // further along when other columns come first. Each NULL column becomes null in the new
        // object.
        ExchangeItem entity = new ExchangeItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dhId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // overTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // useFw
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vipYn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creatTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chgTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // tp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExchangeItem entity, int offset) {
        // Overwrites every field of an existing object from the row, which is how greenDAO
        // refreshes an entity it already holds. The offsets must stay identical to the constructor
        // path above.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDhId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOverTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUseFw(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVipYn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChgTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.tp = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }

    @Override
    protected final Long updateKeyAfterInsert(ExchangeItem entity, long rowId) {
        // SQLite reports the new _id after an insert. Storing it on the entity makes hasKey true,
        // so a later save updates this row instead of inserting a duplicate.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExchangeItem entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExchangeItem entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws a
        // NullPointerException. Only a non-null row id counts as having a key.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh entities of this type in place,
        // which relies on the in-place readEntity.
        return true;
    }

}

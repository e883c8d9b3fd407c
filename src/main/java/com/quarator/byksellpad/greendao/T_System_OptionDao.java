/*
 * Maps SystemParam objects to rows of the SQLite table T_SYSTEM_OPTION and back, for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads or refreshes entities. The
 * static createTable and dropTable manage the schema. bindValues copies entity fields into a
 * prepared statement in column order, and the readEntity methods copy a cursor row back. Column
 * positions are shared by the Properties ordinals, the CREATE TABLE order, the bind indexes
 * (ordinal plus one) and the cursor offsets, so all four must change together. The long _id column
 * is the key, and it is written back into the entity after each insert.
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
 * DAO for table "T_SYSTEM_OPTION" (entity SystemParam).
 */
public class T_System_OptionDao extends AbstractDao<SystemParam, Long> {

    /**
     * Table name used by both schema statements below, so other code can address the same table in
     * raw SQL.
     */
    public static final String TABLENAME = "T_SYSTEM_OPTION";

    /**
     * Properties of entity SystemParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries the column's ordinal, Java type, property name, primary-key flag
         * and column name. The ordinal is the zero-based cursor position and is one less than the
         * bind index, so Param_name with ordinal 2 is bound at index 3 and read at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area_id = new Property(1, String.class, "area_id", false, "AREA_ID");
        public final static Property Param_name = new Property(2, String.class, "param_name", false, "PARAM_NAME");
        public final static Property Param_value = new Property(3, String.class, "param_value", false, "PARAM_VALUE");
        public final static Property Param_value1 = new Property(4, String.class, "param_value1", false, "PARAM_VALUE1");
        public final static Property Param_value2 = new Property(5, String.class, "param_value2", false, "PARAM_VALUE2");
        public final static Property Param_value3 = new Property(6, String.class, "param_value3", false, "PARAM_VALUE3");
        public final static Property Param_memo = new Property(7, String.class, "param_memo", false, "PARAM_MEMO");
        public final static Property Chg_time = new Property(8, String.class, "chg_time", false, "CHG_TIME");
        public final static Property T_from = new Property(9, String.class, "t_from", false, "T_FROM");
        public final static Property Rc = new Property(10, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(11, String.class, "tr", false, "TR");
        public final static Property Tp = new Property(12, String.class, "tp", false, "TP");
    }

    /**
     * Both arguments go straight to AbstractDao, which takes this table's column metadata from the
     * config.
     */
    public T_System_OptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the table and to its index. With ifNotExists true, a
        // repeat call on an existing schema does nothing. With false, the CREATE TABLE throws and
        // the index statement never runs.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // value above any used before in this table. The unique index created next rejects a
        // second row with the same AREA_ID and PARAM_NAME pair on a plain insert. Rows where
        // either value is NULL never clash, since SQLite treats NULLs in a unique index as
        // distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"T_SYSTEM_OPTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA_ID\" TEXT," + // 1: areaId
                "\"PARAM_NAME\" TEXT," + // 2: paramName
                "\"PARAM_VALUE\" TEXT," + // 3: paramValue
                "\"PARAM_VALUE1\" TEXT," + // 4: paramValue1
                "\"PARAM_VALUE2\" TEXT," + // 5: paramValue2
                "\"PARAM_VALUE3\" TEXT," + // 6: paramValue3
                "\"PARAM_MEMO\" TEXT," + // 7: paramMemo
                "\"CHG_TIME\" TEXT," + // 8: chgTime
                "\"T_FROM\" TEXT," + // 9: tFrom
                "\"RC\" TEXT," + // 10: rc
                "\"TR\" TEXT," + // 11: tr
                "\"TP\" TEXT);"); // 12: tp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_T_SYSTEM_OPTION_AREA_ID_PARAM_NAME ON \"T_SYSTEM_OPTION\"" +
                " (\"AREA_ID\" ASC,\"PARAM_NAME\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index. With ifExists false, a missing table
        // makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_SYSTEM_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemParam entity) {
        // The prepared statement can be reused for the next entity, and null fields are skipped
        // rather than bound. Clearing first is what makes each skipped parameter NULL instead of a
        // value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite choose the new _id. A non-null id
        // is stored as that exact _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String param_name = entity.getParamName();
        if (param_name != null) {
            stmt.bindString(3, param_name);
        }

        String param_value = entity.getParamValue();
        if (param_value != null) {
            stmt.bindString(4, param_value);
        }

        String param_value1 = entity.getParamValue1();
        if (param_value1 != null) {
            stmt.bindString(5, param_value1);
        }

        String param_value2 = entity.getParamValue2();
        if (param_value2 != null) {
            stmt.bindString(6, param_value2);
        }

        String param_value3 = entity.getParamValue3();
        if (param_value3 != null) {
            stmt.bindString(7, param_value3);
        }

        String param_memo = entity.getParamMemo();
        if (param_memo != null) {
            stmt.bindString(8, param_memo);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(9, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(10, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(11, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(12, tr);
        }

        // The TP column at index 13 is fed from getPageCount, while both readEntity methods put
        // that column back into the tp value.
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(13, tp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemParam entity) {
        // Same thirteen bindings as the DatabaseStatement overload, for the path that hands over
        // an Android SQLiteStatement. Both overloads must bind the same indexes, or rows written
        // through one path will differ from the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getAreaId();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String param_name = entity.getParamName();
        if (param_name != null) {
            stmt.bindString(3, param_name);
        }

        String param_value = entity.getParamValue();
        if (param_value != null) {
            stmt.bindString(4, param_value);
        }

        String param_value1 = entity.getParamValue1();
        if (param_value1 != null) {
            stmt.bindString(5, param_value1);
        }

        String param_value2 = entity.getParamValue2();
        if (param_value2 != null) {
            stmt.bindString(6, param_value2);
        }

        String param_value3 = entity.getParamValue3();
        if (param_value3 != null) {
            stmt.bindString(7, param_value3);
        }

        String param_memo = entity.getParamMemo();
        if (param_memo != null) {
            stmt.bindString(8, param_memo);
        }

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(9, chg_time);
        }

        String t_from = entity.getTFrom();
        if (t_from != null) {
            stmt.bindString(10, t_from);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(11, rc);
        }

        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(12, tr);
        }

        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(13, tp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset. The isNull check turns a NULL into a null
        // key instead of leaving the result to getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemParam readEntity(Cursor cursor, int offset) {
        // Builds a new instance through its 13-argument constructor in column order, each NULL
        // column becoming null. The offset is where this table's columns start in the row, so with
        // offset 4 the id comes from column 4 and PARAM_NAME from column 6.
        SystemParam entity = new SystemParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paramName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paramValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paramValue1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paramValue2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // paramValue3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // paramMemo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chgTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tFrom
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // tp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SystemParam entity, int offset) {
        // Overwrites every field of an existing instance in place, NULL columns included, so a
        // refresh keeps no value the row no longer has.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParamName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParamValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParamValue1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParamValue2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParamValue3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParamMemo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChgTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTFrom(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The last three columns are assigned straight to the rc, tr and tp fields rather than
        // through setters as above.
        entity.rc = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.tr = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.tp = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
    }

    @Override
    protected final Long updateKeyAfterInsert(SystemParam entity, long rowId) {
        // The _id column aliases SQLite's rowid, so the row id returned by the insert is the
        // stored _id. Copying it in lets later getKey, hasKey and key-based updates find the new
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemParam entity) {
        // A null entity gives a null key instead of an exception. An entity whose id is still
        // unset also gives null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemParam entity) {
        // Unlike getKey, this dereferences the entity directly, so it needs a non-null one. True
        // means bindValues sends an explicit _id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into SystemParam instances, which
        // updateKeyAfterInsert relies on to store the new id.
        return true;
    }

}

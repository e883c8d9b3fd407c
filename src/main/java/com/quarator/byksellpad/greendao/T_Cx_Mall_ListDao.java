/*
 * Maps an entity type, MallRecord, to the SQLite table T__CX__MALL__LIST through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable builds the table plus a unique index on MALL_ID
 * and DH_ID, and dropTable removes the table. Column positions are shared by Properties,
 * createTable, both bindValues overloads and both readEntity methods, so all of them must change
 * together. On insert, a null row id leaves SQLite to assign one, and updateKeyAfterInsert writes
 * that id back onto the entity.
 */
package com.quarator.byksellpad.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class T_Cx_Mall_ListDao extends AbstractDao<MallRecord, Long> {

    /**
     * The double underscores are part of the stored name. Every SQL string here quotes it exactly.
     */
    public static final String TABLENAME = "T__CX__MALL__LIST";

    //属性表映射实体表(给表中的字段一个身份定位)
    public static class Properties {
        /**
         * The first argument is the column position. It must match the column order in
         * createTable, the bind positions minus one in bindValues, and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Mall_id and Dh_id map to NOT NULL columns and are bound without a null check, so the
         * entity must supply both.
         */
        public final static Property Mall_id = new Property(1, String.class, "mall_id", false, "MALL_ID");
        public final static Property Dh_id = new Property(2, String.class, "dh_id", false, "DH_ID");
        public final static Property Chg_time = new Property(3, String.class, "chg_time", false, "CHG_TIME");
        public final static Property Rc = new Property(4, String.class, "rc", false, "RC");
        public final static Property Tr = new Property(5, String.class, "tr", false, "TR");
        /**
         * The property is named "tp", but bindValues takes the value for this column from
         * entity.getPageCount().
         */
        public final static Property Tp = new Property(6, String.class, "tp", false, "TP");
    }

    //构建DAO
    public T_Cx_Mall_ListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */

    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed because the string is joined directly
        // to the next word. The same prefix is reused for the index, so with true both statements
        // can run again without error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Leaving _id NULL on insert makes SQLite, through INTEGER PRIMARY KEY AUTOINCREMENT, pick
        // a new row id, which updateKeyAfterInsert then stores on the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MALL_ID\" TEXT NOT NULL ," +
                "\"DH_ID\" TEXT NOT NULL ," +
                "\"CHG_TIME\" TEXT," +
                "\"RC\" TEXT," +
                "\"TR\" TEXT," +
                "\"TP\" TEXT);"
        );
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_" + TABLENAME + "_MALL_ID_DESC_DH_ID_DESC ON \"" + TABLENAME + "\" (\"MALL_ID\" DESC,\"DH_ID\" DESC);");
    }

    /**
     * 删除数据库表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    /**
     * 绑定SQL对象和要插入的实体类，后面的增删改查会用到
     */

    @Override
    protected final void bindValues(DatabaseStatement stmt, MallRecord entity) {
        // Mirrors the SQLiteStatement form below: the same positions 1 to 7, and optional
        // columns are skipped when null.
        stmt.clearBindings();

        // When the id is null, position 1 stays unbound (SQL NULL), so an insert gets a fresh row
        // id.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // This bind is not guarded. A null mall id or dh id violates the NOT NULL columns, and the
        // unique index rejects a second row with the same MALL_ID and DH_ID pair.
        stmt.bindString(2, entity.getMallId());
        stmt.bindString(3, entity.getDhId());

        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(4, chg_time);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(5, rc);
        }
        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(6, tr);
        }
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(7, tp);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MallRecord entity) {
        // The compiled statement is reused across entities, so the bindings are cleared first.
        // Without this, a null optional field would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // This is the same unguarded bind as in the other overload. Android's
        // SQLiteStatement.bindString rejects a null value.
        stmt.bindString(2, entity.getMallId());
        stmt.bindString(3, entity.getDhId());
        String chg_time = entity.getChgTime();
        if (chg_time != null) {
            stmt.bindString(4, chg_time);
        }

        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(5, rc);
        }
        String tr = entity.getTr();
        if (tr != null) {
            stmt.bindString(6, tr);
        }
        String tp = entity.getPageCount();
        if (tp != null) {
            stmt.bindString(7, tp);
        }

    }

    /**
     * 从游标读取主键
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 is the _id column. A NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    //从游标构建实体对象
    @Override
    public MallRecord readEntity(Cursor cursor, int offset) {
        // The MallRecord constructor takes values by position in column order: id, mall_id, dh_id,
        // chg_time, rc, tr, tp. Columns 1 and 2 are read without isNull checks because the schema
        // declares them NOT NULL.
        MallRecord entity = new MallRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // mall_id
                cursor.getString(offset + 2), // dh_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chg_time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MallRecord entity, int offset) {
        // This fills an existing entity in place, using the same offsets as the constructor form.
        // rc, tr and tp are assigned as fields because MallRecord exposes them directly.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMallId(cursor.getString(offset + 1));
        entity.setDhId(cursor.getString(offset + 2));
        entity.setChgTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.rc = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.tr = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.tp = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(MallRecord entity, long rowId) {
        // The SQLite row id is written back so that hasKey becomes true. Later update and delete
        // calls then target this row.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MallRecord entity) {
        if (entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MallRecord entity) {
        // Unlike getKey, this method dereferences entity, so the caller must pass a non-null
        // entity.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update and refresh operations work on this entity
        // type.
        return true;
    }


}

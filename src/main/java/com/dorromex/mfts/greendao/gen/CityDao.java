/*
 * Maps City objects to and from a four-column CITY table through greenDAO, with every column
 * nullable TEXT and no primary key. The static createTable and dropTable methods build their SQL
 * from the quoted table name. bindValues writes the four getters into statement parameters 1 to 4,
 * in the same order as the Properties ordinals and the CREATE TABLE columns. The two readEntity
 * methods read them back from cursor columns offset+0 to offset+3. Because the key type is Void,
 * every key method returns null or false, so the DAO never supplies a key for any City.
 */
package com.dorromex.mfts.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorromex.mfts.greendao.City;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY".
*/
public class CityDao extends AbstractDao<City, Void> {

    /**
     * Same name that createTable and dropTable quote by hand, so renaming the table means changing
     * all three.
     */
    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must match the 1-based bind index (ordinal + 1)
         * and the cursor column (offset + ordinal); for example, Region_type with ordinal 2 binds
         * to parameter 3 and reads from offset + 2. The fourth argument, false, marks none of the
         * four as primary key.
         */
        public final static Property Region_id = new Property(0, String.class, "region_id", false, "REGION_ID");
        public final static Property Region_name = new Property(1, String.class, "region_name", false, "REGION_NAME");
        public final static Property Region_type = new Property(2, String.class, "region_type", false, "REGION_TYPE");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
    }


    public CityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession as well, for DAOs created by the session rather than from a config
     * alone.
     */
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"REGION_ID\" TEXT," + // 0: region_id
                "\"REGION_NAME\" TEXT," + // 1: region_name
                "\"REGION_TYPE\" TEXT," + // 2: region_type
                "\"PID\" TEXT);"); // 3: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Null fields are skipped rather than bound, so a reused statement would keep the previous
        // entity's value in that slot; clearing first makes every skipped slot NULL.
        stmt.clearBindings();
 
        // SQL parameters are 1-based, so region_id goes to index 1 although its Property ordinal
        // is 0.
        String region_id = entity.getRegion_id();
        if (region_id != null) {
            stmt.bindString(1, region_id);
        }
 
        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(2, region_name);
        }
 
        String region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindString(3, region_type);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        // Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
 
        String region_id = entity.getRegion_id();
        if (region_id != null) {
            stmt.bindString(1, region_id);
        }
 
        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(2, region_name);
        }
 
        String region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindString(3, region_type);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is returned for any row.
        return null;
    }    

    @Override
    public City readEntity(Cursor cursor, int offset) {
        // isNull is checked first so that SQL NULL becomes Java null. The offset lets the four
        // columns start anywhere in the row; for example, offset 2 reads columns 2 to 5.
        City entity = new City(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // region_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // region_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // region_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Fills an existing City in place with the same column-to-field mapping as the constructor
        // version.
        entity.setRegion_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRegion_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegion_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(City entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(City entity) {
        return null;
    }

    @Override
    public boolean hasKey(City entity) {
        // Returns false for every City, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

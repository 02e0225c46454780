/*
 * Maps Program objects to rows of the PROGRAM table for greenDAO. Properties lists each column
 * with its cursor index, Java type and column name, and createTable builds the matching schema.
 * bindValues turns an entity into statement parameters for insert and update, and the readEntity
 * methods turn a cursor row back into an entity. Statement parameters count from 1, while cursor
 * columns count from 0 plus an offset, so parameter n and cursor column n-1 hold the same field. A
 * new field must be added to Properties, createTable, both bindValues, both readEntity methods and
 * Program's full constructor alike.
 */
package top.melmevex.kangaroofit.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import top.melmevex.kangaroofit.bean.Program;

/**
 * DAO for table "PROGRAM", in the form greenDAO's generator gives.
 */
public class ProgramDao extends AbstractDao<Program, Long> {

    /**
     * Table name greenDAO uses for its own queries; createTable and dropTable spell the name out
     * themselves.
     */
    public static final String TABLENAME = "PROGRAM";

    /**
     * Properties of entity Program.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set: the key lives in the _id column, which readKey
         * reads at offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal must equal the cursor position used in readEntity; QueryBuilder conditions
         * use the column name given last.
         */
        public final static Property DeviceMac = new Property(1, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceName = new Property(2, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property ModeId = new Property(3, int.class, "modeId", false, "MODE_ID");
        public final static Property TrainTime = new Property(4, int.class, "trainTime", false, "TRAIN_TIME");
        public final static Property OperationTime = new Property(5, int.class, "operationTime", false, "OPERATION_TIME");
        public final static Property PauseTime = new Property(6, int.class, "pauseTime", false, "PAUSE_TIME");
        public final static Property RiseTime = new Property(7, int.class, "riseTime", false, "RISE_TIME");
        public final static Property FallTime = new Property(8, int.class, "fallTime", false, "FALL_TIME");
        public final static Property IntensityC1 = new Property(9, int.class, "intensityC1", false, "INTENSITY_C1");
        public final static Property IntensityC2 = new Property(10, int.class, "intensityC2", false, "INTENSITY_C2");
        public final static Property IntensityC3 = new Property(11, int.class, "intensityC3", false, "INTENSITY_C3");
        public final static Property IntensityC4 = new Property(12, int.class, "intensityC4", false, "INTENSITY_C4");
        public final static Property IntensityC5 = new Property(13, int.class, "intensityC5", false, "INTENSITY_C5");
        public final static Property IntensityC6 = new Property(14, int.class, "intensityC6", false, "INTENSITY_C6");
        public final static Property IntensityC7 = new Property(15, int.class, "intensityC7", false, "INTENSITY_C7");
        public final static Property IntensityC8 = new Property(16, int.class, "intensityC8", false, "INTENSITY_C8");
        /**
         * The column name C1_S differs from the field name, so queries must go through this
         * Property rather than the field name.
         */
        public final static Property C1S = new Property(17, boolean.class, "C1S", false, "C1_S");
        public final static Property C2S = new Property(18, boolean.class, "C2S", false, "C2_S");
        public final static Property C3S = new Property(19, boolean.class, "C3S", false, "C3_S");
        public final static Property C4S = new Property(20, boolean.class, "C4S", false, "C4_S");
        public final static Property C5S = new Property(21, boolean.class, "C5S", false, "C5_S");
        public final static Property C6S = new Property(22, boolean.class, "C6S", false, "C6_S");
        public final static Property C7S = new Property(23, boolean.class, "C7S", false, "C7_S");
        public final static Property C8S = new Property(24, boolean.class, "C8S", false, "C8_S");
        public final static Property DeviceChannelStatus = new Property(25, int.class, "deviceChannelStatus", false, "DEVICE_CHANNEL_STATUS");
        public final static Property OpStatus = new Property(26, boolean.class, "opStatus", false, "OP_STATUS");
    }

    public ProgramDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes its own cloned config so that this DAO's identity scope
     * belongs to that session.
     */
    public ProgramDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a second call on an existing table do nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite hand out increasing row ids that are not reused after
        // deletes. Every primitive field gets NOT NULL, while the Long id and the two strings may
        // hold NULL. Booleans share the INTEGER type.
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"DEVICE_MAC\" TEXT," + // 1: deviceMac
                "\"DEVICE_NAME\" TEXT," + // 2: deviceName
                "\"MODE_ID\" INTEGER NOT NULL," + // 3: modeId
                "\"TRAIN_TIME\" INTEGER NOT NULL," + // 4: trainTime
                "\"OPERATION_TIME\" INTEGER NOT NULL," + // 5: operationTime
                "\"PAUSE_TIME\" INTEGER NOT NULL," + // 6: pauseTime
                "\"RISE_TIME\" INTEGER NOT NULL," + // 7: riseTime
                "\"FALL_TIME\" INTEGER NOT NULL," + // 8: fallTime
                "\"INTENSITY_C1\" INTEGER NOT NULL," + // 9: intensityC1
                "\"INTENSITY_C2\" INTEGER NOT NULL," + // 10: intensityC2
                "\"INTENSITY_C3\" INTEGER NOT NULL," + // 11: intensityC3
                "\"INTENSITY_C4\" INTEGER NOT NULL," + // 12: intensityC4
                "\"INTENSITY_C5\" INTEGER NOT NULL," + // 13: intensityC5
                "\"INTENSITY_C6\" INTEGER NOT NULL," + // 14: intensityC6
                "\"INTENSITY_C7\" INTEGER NOT NULL," + // 15: intensityC7
                "\"INTENSITY_C8\" INTEGER NOT NULL," + // 16: intensityC8
                "\"C1_S\" INTEGER NOT NULL," + // 17: C1S
                "\"C2_S\" INTEGER NOT NULL," + // 18: C2S
                "\"C3_S\" INTEGER NOT NULL," + // 19: C3S
                "\"C4_S\" INTEGER NOT NULL," + // 20: C4S
                "\"C5_S\" INTEGER NOT NULL," + // 21: C5S
                "\"C6_S\" INTEGER NOT NULL," + // 22: C6S
                "\"C7_S\" INTEGER NOT NULL," + // 23: C7S
                "\"C8_S\" INTEGER NOT NULL," + // 24: C8S
                "\"DEVICE_CHANNEL_STATUS\" INTEGER NOT NULL," + // 25: deviceChannelStatus
                "\"OP_STATUS\" INTEGER NOT NULL);"); // 26: opStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop of a missing table from throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Program entity) {
        // Bindings are cleared first because the statement is reused; without this, a null id or
        // string would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite's AUTOINCREMENT picks the key on insert; an id that
        // is set is written as it is.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
        // ints are widened to long for bindLong: a modeId of 3 binds as 3L at parameter 4, which
        // is the MODE_ID column in createTable.
        stmt.bindLong(4, entity.getModeId());
        stmt.bindLong(5, entity.getTrainTime());
        stmt.bindLong(6, entity.getOperationTime());
        stmt.bindLong(7, entity.getPauseTime());
        stmt.bindLong(8, entity.getRiseTime());
        stmt.bindLong(9, entity.getFallTime());
        stmt.bindLong(10, entity.getIntensityC1());
        stmt.bindLong(11, entity.getIntensityC2());
        stmt.bindLong(12, entity.getIntensityC3());
        stmt.bindLong(13, entity.getIntensityC4());
        stmt.bindLong(14, entity.getIntensityC5());
        stmt.bindLong(15, entity.getIntensityC6());
        stmt.bindLong(16, entity.getIntensityC7());
        stmt.bindLong(17, entity.getIntensityC8());
        // Booleans become 1L or 0L because SQLite has no boolean type; a true C1S binds as 1 at
        // parameter 18, the C1_S column.
        stmt.bindLong(18, entity.getC1S() ? 1L: 0L);
        stmt.bindLong(19, entity.getC2S() ? 1L: 0L);
        stmt.bindLong(20, entity.getC3S() ? 1L: 0L);
        stmt.bindLong(21, entity.getC4S() ? 1L: 0L);
        stmt.bindLong(22, entity.getC5S() ? 1L: 0L);
        stmt.bindLong(23, entity.getC6S() ? 1L: 0L);
        stmt.bindLong(24, entity.getC7S() ? 1L: 0L);
        stmt.bindLong(25, entity.getC8S() ? 1L: 0L);
        stmt.bindLong(26, entity.getDeviceChannelStatus());
        stmt.bindLong(27, entity.getOpStatus() ? 1L: 0L);
    }

    /**
     * Same binding as the method above, for Android's own SQLiteStatement; greenDAO may call
     * either overload depending on its database wrapper, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Program entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
        stmt.bindLong(4, entity.getModeId());
        stmt.bindLong(5, entity.getTrainTime());
        stmt.bindLong(6, entity.getOperationTime());
        stmt.bindLong(7, entity.getPauseTime());
        stmt.bindLong(8, entity.getRiseTime());
        stmt.bindLong(9, entity.getFallTime());
        stmt.bindLong(10, entity.getIntensityC1());
        stmt.bindLong(11, entity.getIntensityC2());
        stmt.bindLong(12, entity.getIntensityC3());
        stmt.bindLong(13, entity.getIntensityC4());
        stmt.bindLong(14, entity.getIntensityC5());
        stmt.bindLong(15, entity.getIntensityC6());
        stmt.bindLong(16, entity.getIntensityC7());
        stmt.bindLong(17, entity.getIntensityC8());
        stmt.bindLong(18, entity.getC1S() ? 1L: 0L);
        stmt.bindLong(19, entity.getC2S() ? 1L: 0L);
        stmt.bindLong(20, entity.getC3S() ? 1L: 0L);
        stmt.bindLong(21, entity.getC4S() ? 1L: 0L);
        stmt.bindLong(22, entity.getC5S() ? 1L: 0L);
        stmt.bindLong(23, entity.getC6S() ? 1L: 0L);
        stmt.bindLong(24, entity.getC7S() ? 1L: 0L);
        stmt.bindLong(25, entity.getC8S() ? 1L: 0L);
        stmt.bindLong(26, entity.getDeviceChannelStatus());
        stmt.bindLong(27, entity.getOpStatus() ? 1L: 0L);
    }

    /**
     * offset is where this entity's columns start in the cursor row, so the key sits at offset +
     * 0; a NULL there becomes a null Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Program readEntity(Cursor cursor, int offset) {
        // Reads the 27 columns in Properties order straight into the full constructor; with an
        // offset of 5, for example, modeId comes from cursor column 8. Only id and the two strings
        // are checked for NULL, since they are the only nullable columns. Flags are read with
        // getShort and compared with 0, so a stored 1 gives true and a stored 0 gives false.
        Program entity = new Program( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceMac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceName
            cursor.getInt(offset + 3), // modeId
            cursor.getInt(offset + 4), // trainTime
            cursor.getInt(offset + 5), // operationTime
            cursor.getInt(offset + 6), // pauseTime
            cursor.getInt(offset + 7), // riseTime
            cursor.getInt(offset + 8), // fallTime
            cursor.getInt(offset + 9), // intensityC1
            cursor.getInt(offset + 10), // intensityC2
            cursor.getInt(offset + 11), // intensityC3
            cursor.getInt(offset + 12), // intensityC4
            cursor.getInt(offset + 13), // intensityC5
            cursor.getInt(offset + 14), // intensityC6
            cursor.getInt(offset + 15), // intensityC7
            cursor.getInt(offset + 16), // intensityC8
            cursor.getShort(offset + 17) != 0, // C1S
            cursor.getShort(offset + 18) != 0, // C2S
            cursor.getShort(offset + 19) != 0, // C3S
            cursor.getShort(offset + 20) != 0, // C4S
            cursor.getShort(offset + 21) != 0, // C5S
            cursor.getShort(offset + 22) != 0, // C6S
            cursor.getShort(offset + 23) != 0, // C7S
            cursor.getShort(offset + 24) != 0, // C8S
            cursor.getInt(offset + 25), // deviceChannelStatus
            cursor.getShort(offset + 26) != 0 // opStatus
        );
        return entity;
    }

    /**
     * Fills an existing entity in place from the same columns, with the same conversions, as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, Program entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModeId(cursor.getInt(offset + 3));
        entity.setTrainTime(cursor.getInt(offset + 4));
        entity.setOperationTime(cursor.getInt(offset + 5));
        entity.setPauseTime(cursor.getInt(offset + 6));
        entity.setRiseTime(cursor.getInt(offset + 7));
        entity.setFallTime(cursor.getInt(offset + 8));
        entity.setIntensityC1(cursor.getInt(offset + 9));
        entity.setIntensityC2(cursor.getInt(offset + 10));
        entity.setIntensityC3(cursor.getInt(offset + 11));
        entity.setIntensityC4(cursor.getInt(offset + 12));
        entity.setIntensityC5(cursor.getInt(offset + 13));
        entity.setIntensityC6(cursor.getInt(offset + 14));
        entity.setIntensityC7(cursor.getInt(offset + 15));
        entity.setIntensityC8(cursor.getInt(offset + 16));
        // getShort followed by != 0 undoes the 1L/0L binding in bindValues.
        entity.setC1S(cursor.getShort(offset + 17) != 0);
        entity.setC2S(cursor.getShort(offset + 18) != 0);
        entity.setC3S(cursor.getShort(offset + 19) != 0);
        entity.setC4S(cursor.getShort(offset + 20) != 0);
        entity.setC5S(cursor.getShort(offset + 21) != 0);
        entity.setC6S(cursor.getShort(offset + 22) != 0);
        entity.setC7S(cursor.getShort(offset + 23) != 0);
        entity.setC8S(cursor.getShort(offset + 24) != 0);
        entity.setDeviceChannelStatus(cursor.getInt(offset + 25));
        entity.setOpStatus(cursor.getShort(offset + 26) != 0);
     }

    /**
     * Called after an insert with the row id SQLite assigned; writing it into the entity makes
     * hasKey true from then on, so greenDAO treats the entity as stored.
     */
    @Override
    protected final Long updateKeyAfterInsert(Program entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(Program entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A non-null id is what marks an entity as already stored.
     */
    @Override
    public boolean hasKey(Program entity) {
        return entity.getId() != null;
    }

    /**
     * true lets greenDAO run UPDATE statements on Program rows, not only inserts and deletes.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

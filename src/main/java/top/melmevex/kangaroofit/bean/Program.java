/*
 * greenDAO entity for one stored row: a database key, a device MAC and name, a mode, five timing
 * ints, eight intensities intensityC1 to intensityC8, eight booleans C1S to C8S, a channel status
 * int and an op flag. ProgramDao maps each field to a PROGRAM column in declaration order and
 * rebuilds rows through the full constructor. Field order, constructor parameter order and the
 * DAO's column indexes must therefore stay aligned.
 */
package top.melmevex.kangaroofit.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 一台设备的训练程序：模式、各时间参数、8个通道的强度与开关，按设备MAC保存
 */
@Entity
public class Program {
    /**
     * Null until the row is first inserted; ProgramDao then writes the SQLite row id back here,
     * and from then on a non-null id marks the entity as stored.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Nullable text column: a null value is left unbound, so it is stored as SQL NULL and read
     * back as null.
     */
    private String deviceMac;
    /**
     * Nullable as well, handled the same way as deviceMac.
     */
    private String deviceName;
    /**
     * Primitive ints map to NOT NULL INTEGER columns, so a value never set is stored as 0 rather
     * than NULL.
     */
    private int modeId;
    private int trainTime;
    private int operationTime;
    private int pauseTime;
    private int riseTime;
    private int fallTime;
    /**
     * Each intensity is bound with bindLong and read back with getInt, so stored values must fit a
     * Java int.
     */
    private int intensityC1;
    private int intensityC2;
    private int intensityC3;
    private int intensityC4;
    private int intensityC5;
    private int intensityC6;
    private int intensityC7;
    private int intensityC8;
    /**
     * Stored as 1 or 0; any non-zero stored value is read back as true.
     */
    private boolean C1S;
    private boolean C2S;
    private boolean C3S;
    private boolean C4S;
    private boolean C5S;
    private boolean C6S;
    private boolean C7S;
    private boolean C8S;
    /**
     * Stored as a plain INTEGER, unlike the boolean columns around it.
     */
    private int deviceChannelStatus;
    /**
     * Stored as 1 or 0, like the C flags.
     */
    private boolean opStatus;

    /**
     * Leaves every field at its Java default: null id and strings, 0 for the ints, false for the
     * flags.
     */
    public Program() {
    }

    /**
     * Used by ProgramDao.readEntity, which passes cursor columns 0 to 26 in exactly this order;
     * swapping two parameters of the same type would silently swap their values.
     */
    public Program(Long id, String deviceMac, String deviceName, int modeId, int trainTime, int operationTime, int pauseTime, int riseTime, int fallTime, int intensityC1, int intensityC2, int intensityC3, int intensityC4, int intensityC5, int intensityC6, int intensityC7, int intensityC8, boolean C1S, boolean C2S, boolean C3S, boolean C4S, boolean C5S, boolean C6S, boolean C7S, boolean C8S, int deviceChannelStatus, boolean opStatus) {
        this.id = id;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.modeId = modeId;
        this.trainTime = trainTime;
        this.operationTime = operationTime;
        this.pauseTime = pauseTime;
        this.riseTime = riseTime;
        this.fallTime = fallTime;
        this.intensityC1 = intensityC1;
        this.intensityC2 = intensityC2;
        this.intensityC3 = intensityC3;
        this.intensityC4 = intensityC4;
        this.intensityC5 = intensityC5;
        this.intensityC6 = intensityC6;
        this.intensityC7 = intensityC7;
        this.intensityC8 = intensityC8;
        this.C1S = C1S;
        this.C2S = C2S;
        this.C3S = C3S;
        this.C4S = C4S;
        this.C5S = C5S;
        this.C6S = C6S;
        this.C7S = C7S;
        this.C8S = C8S;
        this.deviceChannelStatus = deviceChannelStatus;
        this.opStatus = opStatus;
    }

    public Long getId() {
        return id;
    }

    /**
     * ProgramDao calls this after an insert with the row id SQLite assigned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public int getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(int trainTime) {
        this.trainTime = trainTime;
    }

    public int getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(int operationTime) {
        this.operationTime = operationTime;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public int getRiseTime() {
        return riseTime;
    }

    public void setRiseTime(int riseTime) {
        this.riseTime = riseTime;
    }

    public int getFallTime() {
        return fallTime;
    }

    public void setFallTime(int fallTime) {
        this.fallTime = fallTime;
    }

    public int getIntensityC1() {
        return intensityC1;
    }

    public void setIntensityC1(int intensityC1) {
        this.intensityC1 = intensityC1;
    }

    public int getIntensityC2() {
        return intensityC2;
    }

    public void setIntensityC2(int intensityC2) {
        this.intensityC2 = intensityC2;
    }

    public int getIntensityC3() {
        return intensityC3;
    }

    public void setIntensityC3(int intensityC3) {
        this.intensityC3 = intensityC3;
    }

    public int getIntensityC4() {
        return intensityC4;
    }

    public void setIntensityC4(int intensityC4) {
        this.intensityC4 = intensityC4;
    }

    public int getIntensityC5() {
        return intensityC5;
    }

    public void setIntensityC5(int intensityC5) {
        this.intensityC5 = intensityC5;
    }

    public int getIntensityC6() {
        return intensityC6;
    }

    public void setIntensityC6(int intensityC6) {
        this.intensityC6 = intensityC6;
    }

    public int getIntensityC7() {
        return intensityC7;
    }

    public void setIntensityC7(int intensityC7) {
        this.intensityC7 = intensityC7;
    }

    public int getIntensityC8() {
        return intensityC8;
    }

    public void setIntensityC8(int intensityC8) {
        this.intensityC8 = intensityC8;
    }

    public boolean getC1S() {
        return C1S;
    }

    public void setC1S(boolean C1S) {
        this.C1S = C1S;
    }

    public boolean getC2S() {
        return C2S;
    }

    public void setC2S(boolean C2S) {
        this.C2S = C2S;
    }

    public boolean getC3S() {
        return C3S;
    }

    public void setC3S(boolean C3S) {
        this.C3S = C3S;
    }

    public boolean getC4S() {
        return C4S;
    }

    public void setC4S(boolean C4S) {
        this.C4S = C4S;
    }

    public boolean getC5S() {
        return C5S;
    }

    public void setC5S(boolean C5S) {
        this.C5S = C5S;
    }

    public boolean getC6S() {
        return C6S;
    }

    public void setC6S(boolean C6S) {
        this.C6S = C6S;
    }

    public boolean getC7S() {
        return C7S;
    }

    public void setC7S(boolean C7S) {
        this.C7S = C7S;
    }

    public boolean getC8S() {
        return C8S;
    }

    public void setC8S(boolean C8S) {
        this.C8S = C8S;
    }

    public int getDeviceChannelStatus() {
        return deviceChannelStatus;
    }

    public void setDeviceChannelStatus(int deviceChannelStatus) {
        this.deviceChannelStatus = deviceChannelStatus;
    }

    /**
     * Named getOpStatus rather than isOpStatus; ProgramDao calls it by this name when binding
     * parameter 27.
     */
    public boolean getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(boolean opStatus) {
        this.opStatus = opStatus;
    }
}

/*
 * Gson target for a total-training object: timeTotal reads the JSON key time_total, while calories
 * and times use their field names, and there are no setters.
 */
package top.melmevex.kangaroofit.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 训练总数据：累计热量(cal)、累计时间(min)、累计次数
 */
public class TrainData {
    private int calories;
    @SerializedName("time_total")
    private int timeTotal;
    private int times;

    public int getCalories() {
        return calories;
    }

    public int getTimeTotal() {
        return timeTotal;
    }

    public int getTimes() {
        return times;
    }
}

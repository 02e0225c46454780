/*
 * Gson target for one record whose values all arrive as strings.
 */
package top.melmevex.kangaroofit.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 一条体重或热量记录：数值、时长(分钟)与记录时间
 */
public class WeightRecord {
    /**
     * Filled from either a weight or a calorie key, so one class serves both kinds of record.
     */
    @SerializedName(value = "weight", alternate = "calorie")
    private String weight;
    private String period;
    @SerializedName("create_time")
    private String createTime;

    public String getWeight() {
        return weight;
    }

    public String getPeriod() {
        return period;
    }

    public String getCreateTime() {
        return createTime;
    }
}

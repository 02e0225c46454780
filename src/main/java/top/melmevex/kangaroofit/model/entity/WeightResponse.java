/*
 * Gson model of a history reply: a status code, a message and a list of records.
 */
package top.melmevex.kangaroofit.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeightResponse {
    private int status;
    private String msg;
    /**
     * Gson also fills this list from a "calorieList" key, so calorie replies reuse this type.
     */
    @SerializedName(value = "weightList", alternate = "calorieList")
    private List<WeightRecord> weightList;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<WeightRecord> getWeightList() {
        return weightList;
    }
}

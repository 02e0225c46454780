/*
 * Gson target for a reply carrying a status code, a message and a TrainData under the key
 * trainDataTotal.
 */
package top.melmevex.kangaroofit.model.entity;

public class TrainDataResponse {
    private int status;
    private String msg;
    private TrainData trainDataTotal;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public TrainData getTrainDataTotal() {
        return trainDataTotal;
    }
}

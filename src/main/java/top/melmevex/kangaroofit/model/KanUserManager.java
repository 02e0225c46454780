/*
 * Singleton, created eagerly, that holds one User and one TrainData in memory for the whole
 * process; both start null until a caller sets them, so readers must handle null.
 */
package top.melmevex.kangaroofit.model;

import top.melmevex.kangaroofit.model.entity.TrainData;
import top.melmevex.kangaroofit.model.entity.User;

/**
 * 当前登录的用户及其训练总数据
 */
public class KanUserManager {
    private static final KanUserManager instance = new KanUserManager();

    private User user;
    private TrainData totalTrainData;

    public static KanUserManager getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public TrainData getTotalTrainData() {
        return totalTrainData;
    }

    public void setTotalTrainData(TrainData totalTrainData) {
        this.totalTrainData = totalTrainData;
    }
}

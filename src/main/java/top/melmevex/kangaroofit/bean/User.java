/*
 * Plain user record holding a name, a password and a usage count, with a limit fixed at 10 for
 * each instance; LocalData keeps a list of these and writes it out with Gson.
 */
package top.melmevex.kangaroofit.bean;

/**
 * 本地用户：用户名、密码与已使用次数
 */
public class User {
    private String userName;
    private String pwd;
    private int times;
    private int maxTimes = 10;

    /**
     * times starts at 0 on a newly built user.
     */
    public User(String userName, String pwd) {
        this.userName = userName;
        this.pwd = pwd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getMaxTimes() {
        return maxTimes;
    }
}

/*
 * Gson target for a reply carrying a status code, a message and a User object.
 */
package top.melmevex.kangaroofit.model.entity;

public class UserResponse {
    private int status;
    private String msg;
    private User user;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }
}

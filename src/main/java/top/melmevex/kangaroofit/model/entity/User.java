/*
 * Holds one user's account and body-measurement profile as Gson maps it to and from JSON.
 * @SerializedName gives the snake_case key for fields whose Java name differs, and the other
 * fields use their own names as keys. All state is plain getter and setter access with no checks.
 * Sex, birthday, height and weight start as the literal "empty" rather than null, and clone()
 * gives a field-by-field copy.
 */
package top.melmevex.kangaroofit.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Implementing Cloneable lets clone() call Object.clone without it throwing
 * CloneNotSupportedException.
 */
public class User implements Cloneable {
    private String id;
    @SerializedName("tel_num")
    private String telNum;

    private String password;

    @SerializedName("nick_name")
    private String nickName;

    /**
     * Because User has a no-arg constructor, Gson runs these initializers before filling fields. A
     * JSON object without the "sex" key therefore leaves "empty" in place, while an explicit JSON
     * null sets the field to null. The same holds for birthday, height and weight.
     */
    private String sex = "empty";

    private String birthday = "empty";

    private String height = "empty";

    private String weight = "empty";

    @SerializedName("home_addr")
    private String homeAddr;

    private String email;

    @SerializedName("user_img")
    private String userImg;

    /**
     * role and userStatus are ints, so they read 0 when the JSON omits them.
     */
    private int role;

    /**
     * Times are kept as raw strings exactly as received; nothing in this class parses or formats
     * them.
     */
    @SerializedName("create_time")
    private String createTime;

    @SerializedName("update_time")
    private String updateTime;

    @SerializedName("last_monitor_time")
    private String lastMonitorTime;

    /**
     * Stored as a String rather than a boolean, so the value is kept in whatever text form Gson
     * reads for it.
     */
    @SerializedName("is_online")
    private String isOnline;

    @SerializedName("user_status")
    private int userStatus;

    private String features;

/*
*
* hip_size, leg_size, jacket_size, arm_size, body_fat...
* */

    @SerializedName("jacket_size")
    private String jacketSize;
    @SerializedName("arm_size")
    private String armSize;

    @SerializedName("hip_size")
    private String hipSize;

    @SerializedName("leg_size")
    private String legSize;

    @SerializedName("body_fat")
    private String bodyFat;

    @SerializedName("chest_circum")
    private String chestCircum;
    @SerializedName("waist_circum")
    private String waistCircum;

    @SerializedName("hip_circum")
    private String hipCircum;
    @SerializedName("arm_left_circum")
    private String armLeftCircum;

    @SerializedName("arm_right_circum")
    private String armRightCircum;

    @SerializedName("leg_left_circum")
    private String legLeftCircum;

    @SerializedName("leg_right_circum")
    private String legRightCircum;


    /**
     * Gson builds instances through this constructor, which is why the "empty" defaults above
     * apply to parsed users.
     */
    public User() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setHomeAddr(String homeAddr) {
        this.homeAddr = homeAddr;
    }

    public String getHomeAddr() {
        return homeAddr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setLastMonitorTime(String lastMonitorTime) {
        this.lastMonitorTime = lastMonitorTime;
    }

    public String getLastMonitorTime() {
        return lastMonitorTime;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getFeatures() {
        return features;
    }

    public void setJacketSize(String jacketSize) {
        this.jacketSize = jacketSize;
    }

    public String getJacketSize() {
        return jacketSize;
    }

    public void setArmSize(String armSize) {
        this.armSize = armSize;
    }

    public String getArmSize() {
        return armSize;
    }

    public void setHipSize(String hipSize) {
        this.hipSize = hipSize;
    }

    public String getHipSize() {
        return hipSize;
    }

    public void setLegSize(String legSize) {
        this.legSize = legSize;
    }

    public String getLegSize() {
        return legSize;
    }

    public void setBodyFat(String bodyFat) {
        this.bodyFat = bodyFat;
    }

    public String getBodyFat() {
        return bodyFat;
    }

    public void setChestCircum(String chestCircum) {
        this.chestCircum = chestCircum;
    }

    public String getChestCircum() {
        return chestCircum;
    }

    public void setWaistCircum(String waistCircum) {
        this.waistCircum = waistCircum;
    }

    public String getWaistCircum() {
        return waistCircum;
    }

    public void setHipCircum(String hipCircum) {
        this.hipCircum = hipCircum;
    }

    public String getHipCircum() {
        return hipCircum;
    }

    public void setArmLeftCircum(String armLeftCircum) {
        this.armLeftCircum = armLeftCircum;
    }

    public String getArmLeftCircum() {
        return armLeftCircum;
    }

    public void setArmRightCircum(String armRightCircum) {
        this.armRightCircum = armRightCircum;
    }

    public String getArmRightCircum() {
        return armRightCircum;
    }

    public void setLegLeftCircum(String legLeftCircum) {
        this.legLeftCircum = legLeftCircum;
    }

    public String getLegLeftCircum() {
        return legLeftCircum;
    }

    public void setLegRightCircum(String legRightCircum) {
        this.legRightCircum = legRightCircum;
    }

    public String getLegRightCircum() {
        return legRightCircum;
    }

    /**
     * super.clone() already copies every field; the setters then assign nickName, sex, birthday,
     * weight and height their same values again. Since every field is a String or an int, changing
     * a field on the copy never affects the original. The method returns Object, so callers cast
     * the result to User and must handle the checked exception, which Cloneable keeps from being
     * thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        User user = (User) super.clone();
        user.setNickName(nickName);
        user.setSex(sex);
        user.setBirthday(birthday);
        user.setWeight(weight);
        user.setHeight(height);

        return user;

    }
}

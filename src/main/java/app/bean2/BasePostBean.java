/*
 * Builds the request envelope as private String fields that callers fill only through the setters,
 * since the class has no getters; Gson reads the fields by reflection and writes them under the
 * upper-case keys, leaving out any field still null.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class BasePostBean {
    @SerializedName("METHOD_NAME")
    private String methodName;
    @SerializedName("ORG_AK")
    private String orgAk;
    @SerializedName( "PHONE_NO")
    private String phoneNo;
    @SerializedName( "T_FROM")
    private String tFrom;
    @SerializedName( "POST_TIME")
    private String postTime;
    /**
     * A String, so a nested payload must be serialized first; Gson then writes it as one escaped
     * string value, e.g. {"A":1} goes out as "{\"A\":1}", not as a nested object.
     */
    @SerializedName("JSON_STR")
    private String jsonStr;
    /**
     * Stores whatever text is set; nothing in this class computes it from the other fields or
     * keeps it in step when they change.
     */
    @SerializedName("USER_SIGN")
    private String userSign;
    @SerializedName("RANDOM_STR")
    private String randomStr;
    @SerializedName("USER_ID")
    private String userId;
    @SerializedName("USER_TOKEN")
    private String userToken;

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setOrgAk(String orgAk) {
        this.orgAk = orgAk;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTFrom(String tFrom) {
        this.tFrom = tFrom;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Prints all ten fields, with unset ones as 'null'; besides Gson this is the only way to see
     * the values again once set.
     */
    @Override
    public String toString() {
        return "BasePostBean{" +
                "method_name='" + methodName + '\'' +
                ", org_ak='" + orgAk + '\'' +
                ", phone_no='" + phoneNo + '\'' +
                ", t_from='" + tFrom + '\'' +
                ", post_time='" + postTime + '\'' +
                ", json_str='" + jsonStr + '\'' +
                ", user_sign='" + userSign + '\'' +
                ", random_str='" + randomStr + '\'' +
                ", user_id='" + userId + '\'' +
                ", user_token='" + userToken + '\'' +
                '}';
    }
}

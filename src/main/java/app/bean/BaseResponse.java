/*
 * Holds the result and msg pair from a JSON reply, filled by Gson through the SerializedName keys;
 * the getters and toString only read those two fields.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("result")
    public String result;
    @SerializedName("msg")
    public String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BeUseBean{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}

/*
 * Holds only the result string of a JSON reply, parsed by Gson; toString prints that field alone.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class ResultBean {
    @SerializedName("result")
    public String result;

    @Override
    public String toString() {
        return "BeBean{" +
                "result='" + result + '\'' +
                '}';
    }
}

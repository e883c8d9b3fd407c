/*
 * Wraps the single T_FROM value in a public String that Gson maps to that key, plus a toString for
 * logging.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class BaseSmBean {
    @SerializedName( "T_FROM")
    public String tFrom;

    @Override
    public String toString() {
        return "BaseSmbean{" +
                "t_from='" + tFrom + '\'' +
                '}';
    }
}

/*
 * Gson binding for an employee list reply. The envelope holds a result code and a message as
 * strings, a list of employee rows under the JSON key data, and a list of count rows under total.
 * Every value is kept as text, so callers must parse any number they need.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmployResponse implements Serializable {

    @SerializedName("result")
    public String result;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<Employee> items;
    @SerializedName("total")
    public List<EmployTotal> totals;

    /**
     * Labels the list fields by their JSON keys, data and total. Employee and EmployTotal define
     * no toString, so list elements print in the default Object form.
     */
    @Override
    public String toString() {
        return "EmployBodyBean{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + items +
                ", total=" + totals +
                '}';
    }

    public static class EmployTotal implements Serializable {
        @SerializedName("count")
        public String count;
    }

    public static class Employee implements Serializable {
        @SerializedName("user_id")
        public String userId;
        @SerializedName("state")
        public String state;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("phone")
        public String phone;
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("max_zk_value")
        public String maxZkValue;
        @SerializedName("chg_user_name")
        public String chgUserName;
        @SerializedName("chg_time")
        public String chgTime;
        @SerializedName("TP")
        public String tpValue;
    }
}

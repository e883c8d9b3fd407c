/*
 * Gson binding for a list reply with result and msg strings, item rows under data and unshaped
 * entries under total. Each row carries money, member, staff and shop fields as strings, plus two
 * transient flags the client sets itself. Both toString methods print values under their JSON keys
 * for logging.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GdListResponse implements Serializable {

    @SerializedName("result")
    public String result;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<GdListItem> items;
    /**
     * Typed as Object, so Gson builds each entry by its JSON shape: objects become maps, numbers
     * become Double and strings stay String. Callers must cast.
     */
    @SerializedName("total")
    public List<Object> totals;

    /**
     * Prints items through GdListItem.toString, so each row appears with its JSON keys rather than
     * as an object reference.
     */
    @Override
    public String toString() {
        return "GdListBodyBean{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + items +
                ", total=" + totals +
                '}';
    }

    public static class GdListItem implements Serializable {
        @SerializedName("dh_id")
        public String dhId;
        @SerializedName("yf_money")
        public String yfMoney;
        @SerializedName("vip_id")
        public String vipId;
        @SerializedName("vip_name")
        public String vipName;
        @SerializedName("chg_user_id")
        public String chgUserId;
        @SerializedName("chg_user_name")
        public String chgUserName;
        @SerializedName("yw_user_id")
        public String ywUserId;
        @SerializedName("yw_user_name")
        public String ywUserName;
        @SerializedName("yw_time")
        public String ywTime;
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("pro_old_total_money")
        public String proOldTotalMoney;
        @SerializedName("yh_money")
        public String yhMoney;
        @SerializedName("in_money")
        public String inMoney;
        @SerializedName("state")
        public String state;
        @SerializedName("RC")
        public String rcValue;
        @SerializedName("TR")
        public String trValue;
        @SerializedName("TP")
        public String tpValue;

        /**
         * Transient, so Gson neither reads nor writes it and Java serialization skips it; a
         * freshly parsed or deserialized row always starts false.
         */
        public transient boolean printed = false;

        /**
         * Transient like printed, so it exists only on this client object and is lost whenever the
         * row is parsed again or serialized.
         */
        public transient boolean selected = false;

        /**
         * Uses the lowercase labels rc, tr and tp for the RC, TR and TP keys; every other label
         * matches its JSON key exactly.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "dh_id='" + dhId + '\'' +
                    ", yf_money='" + yfMoney + '\'' +
                    ", vip_id='" + vipId + '\'' +
                    ", vip_name='" + vipName + '\'' +
                    ", chg_user_id='" + chgUserId + '\'' +
                    ", chg_user_name='" + chgUserName + '\'' +
                    ", yw_user_id='" + ywUserId + '\'' +
                    ", yw_user_name='" + ywUserName + '\'' +
                    ", yw_time='" + ywTime + '\'' +
                    ", mall_id='" + mallId + '\'' +
                    ", mall_name='" + mallName + '\'' +
                    ", pro_old_total_money='" + proOldTotalMoney + '\'' +
                    ", yh_money='" + yhMoney + '\'' +
                    ", in_money='" + inMoney + '\'' +
                    ", state='" + state + '\'' +
                    ", rc='" + rcValue + '\'' +
                    ", tr='" + trValue + '\'' +
                    ", tp='" + tpValue + '\'' +
                    '}';
        }
    }
}

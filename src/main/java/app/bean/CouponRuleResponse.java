/*
 * Parses a JSON reply whose "data" array lists coupon rules. Gson fills each String field from its
 * @SerializedName key, and CouponRule adds a local selection flag.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponRuleResponse implements Serializable {
    @SerializedName("data")
    public List<CouponRule> rules;

    public static class CouponRule implements Serializable {
        public boolean selected = false;
        @SerializedName("rule_id")
        public String ruleId;
        @SerializedName("rule_name")
        public String ruleName;
        @SerializedName("cz_money")
        public String rechargeMoney;
        @SerializedName("zs_money")
        public String giftMoney;
        @SerializedName("zs_jf_value")
        public String giftPoints;
        @SerializedName("zs_kq_cls_id")
        public String giftVoucherClsId;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("over_time")
        public String endTime;
        @SerializedName("use_fw")
        public String scope;
        @SerializedName("asc_desc")
        public String sortOrder;
        @SerializedName("state")
        public String status;
        @SerializedName("user_memo")
        public String memo;
        @SerializedName("chg_user_name")
        public String changeUserName;
        @SerializedName("chg_time")
        public String changeTime;
        @SerializedName("zs_kq_cls_name")
        public String giftVoucherClsName;
    }
}

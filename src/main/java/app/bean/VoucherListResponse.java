/*
 * Parses a JSON reply whose "data" array lists vouchers, each with an id, amount, "rule_xf_money"
 * and category name.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VoucherListResponse implements Serializable {
    @SerializedName("data")
    public List<Voucher> vouchers;

    public static class Voucher implements Serializable {
        @SerializedName("kq_id")
        public String voucherId;
        @SerializedName("kq_money")
        public String voucherMoney;
        @SerializedName("rule_xf_money")
        public String ruleConsumeMoney;
        @SerializedName("cls_name")
        public String clsName;
        /**
         * Transient, so Gson ignores it in both directions and each parsed voucher starts
         * unselected.
         */
        public transient boolean selected = false;
    }
}

/*
 * Holds thirteen String fields that Gson maps to the upper-case keys given in @SerializedName. No
 * field is computed from another; PAY_MONEY, DJ_PARAMS and GOOD_DETAIL are sent exactly as the
 * strings the caller stored.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmPostBean implements Serializable {

    @SerializedName("COMP_NAME")
    public String compName;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("PAY_ZH_TYPE")
    public String payZhType;
    @SerializedName("PAY_CODE")
    public String payCode;
    @SerializedName("PAY_MONEY")
    public String payMoney;
    @SerializedName("SUBJECT")
    public String subject;
    @SerializedName("GOOD_DETAIL")
    public String goodDetail;
    @SerializedName("SH_SERVER_IP")
    public String shServerIp;
    @SerializedName("DJ_TYPE")
    public String djType;
    @SerializedName("DJ_PARAMS")
    public String djParams;
    /**
     * Gson uses the annotation rather than the Java name, so the key stays T_FROM whatever this
     * field is called.
     */
    @SerializedName("T_FROM")
    public String tFrom;
    @SerializedName("PAY_WAY")
    public String payWay;
    @SerializedName("PAY_DH_ID")
    public String payDhId;

    /**
     * Prints fields in declaration order with lower-case labels; a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "SmPostBean{" +
                "comp_name='" + compName + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", pay_zh_type='" + payZhType + '\'' +
                ", pay_code='" + payCode + '\'' +
                ", pay_money='" + payMoney + '\'' +
                ", subject='" + subject + '\'' +
                ", good_detail='" + goodDetail + '\'' +
                ", sh_server_ip='" + shServerIp + '\'' +
                ", dj_type='" + djType + '\'' +
                ", dj_params='" + djParams + '\'' +
                ", t_from='" + tFrom + '\'' +
                ", pay_way='" + payWay + '\'' +
                ", pay_dh_id='" + payDhId + '\'' +
                '}';
    }
}

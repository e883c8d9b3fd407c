/*
 * A request payload for an employee record. OPER is sent alongside identity, contact, job,
 * category, state, shop and per-user option fields, all as Strings under upper-case JSON keys. No
 * field has a default, and with Gson's default settings null fields are omitted, so only the
 * fields a caller fills in are sent. The class implements Serializable, and toString prints every
 * field with lower-case key names for logging.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM derives one from the fields. Changing the field
 * list breaks reading any instance serialized before the change.
 */
public class EmployeePostBean implements Serializable {

    /**
     * The caller must set OPER; an unset value is dropped from the JSON rather than sent as null.
     */
    @SerializedName("OPER")
    public String oper;

    @SerializedName("USER_ID")
    public String userId;//员工代码

    @SerializedName("USER_NAME")
    public String userName;

    @SerializedName("USER_PSW")
    public String userPsw;

    @SerializedName("ZW_ID")
    public String zwId;//职务

    @SerializedName("CLS_ID")
    public String clsId;//员工类别

    @SerializedName("STATE")
    public String state;//状态

    @SerializedName("SEX")
    public String sex;

    @SerializedName("PHONE")
    public String phone;

    @SerializedName("HJ_ADDRESS")
    public String hjAddress;//户籍地址

    @SerializedName("SFZ_ID")
    public String sfzId;//身份证

    @SerializedName("HT_ID")
    public String htId;//合同号

    /**
     * The birth value is plain text, and this class neither parses nor checks its format.
     */
    @SerializedName("BIR")
    public String bir;

    @SerializedName("EDU")
    public String edu;//学历

    @SerializedName("EMAIL")
    public String email;

    @SerializedName("NOW_ADDRESS")
    public String nowAddress;//当前地址

    @SerializedName("CHG_USER_ID")
    public String chgUserId;

    @SerializedName("MALL_ID")
    public String mallId;//此员工所在的店铺

    @SerializedName("USER_MEMO")
    public String userMemo;//备注

    @SerializedName("IMG_URL")
    public String imgUrl;//员工头像

    @SerializedName("ASC_DESC")
    public String ascDesc;

    /**
     * A String, so any limit check against it has to parse it first, and a null or blank value
     * will not parse.
     */
    @SerializedName("MAX_ZK_VALUE")
    public String maxZkValue;//最大可用折扣

    /**
     * This option and the ones below are plain Strings that this class neither validates nor
     * interprets. Whatever text the caller sets is sent as is.
     */
    @SerializedName("POS_QX_YN")
    public String posQxYn;//POS权限

    @SerializedName("CAN_SEE_IN_PRICE")
    public String canSeeInPrice;//查看进价权限

    @SerializedName("CAN_SEE_GYS")
    public String canSeeGys;//查看供应商权限

    @SerializedName("CAN_SEE_ALL_MALL")
    public String canSeeAllMall;//查看所有店铺权限

    @SerializedName("LOGIN_SHOW_JM")
    public String loginShowJm;

    @SerializedName("ONLY_ONE_LOGIN")
    public String onlyOneLogin;//单点登录

    @SerializedName("ONLY_GYS")
    public String onlyGys;

    @SerializedName("ONLY_KH")
    public String onlyKh;

    @SerializedName("LOGIN_TO_MALL")
    public String loginToMall;


    @Override
    public String toString() {
        // Prints each field as key='value' under the label EmployPostBean. A null field prints as
        // 'null', which can be told apart from an empty string that prints as ''.
        return "EmployPostBean{" +
                "oper='" + oper + '\'' +
                ", user_id='" + userId + '\'' +
                ", user_name='" + userName + '\'' +
                ", user_psw='" + userPsw + '\'' +
                ", zw_id='" + zwId + '\'' +
                ", cls_id='" + clsId + '\'' +
                ", state='" + state + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                ", hj_address='" + hjAddress + '\'' +
                ", sfz_id='" + sfzId + '\'' +
                ", ht_id='" + htId + '\'' +
                ", bir='" + bir + '\'' +
                ", edu='" + edu + '\'' +
                ", email='" + email + '\'' +
                ", now_address='" + nowAddress + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", img_url='" + imgUrl + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                ", max_zk_value='" + maxZkValue + '\'' +
                ", pos_qx_yn='" + posQxYn + '\'' +
                ", can_see_in_price='" + canSeeInPrice + '\'' +
                ", can_see_gys='" + canSeeGys + '\'' +
                ", can_see_all_mall='" + canSeeAllMall + '\'' +
                ", login_show_jm='" + loginShowJm + '\'' +
                ", only_one_login='" + onlyOneLogin + '\'' +
                ", only_gys='" + onlyGys + '\'' +
                ", only_kh='" + onlyKh + '\'' +
                ", login_to_mall='" + loginToMall + '\'' +
                '}';
    }
}

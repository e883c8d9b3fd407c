/*
 * Holds seven String fields that Gson maps to and from the upper-case JSON keys named in each
 * @SerializedName, so Java field names can change freely while the keys must stay exactly as
 * written; SUB_PRO_NUM is text like the rest.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddCfSpPostBean  implements Serializable {
    @SerializedName("OPER")
    public String oper;
    @SerializedName("PRO_ID")
    public String proId;
    @SerializedName("AREA_ID")
    public String areaId;
    @SerializedName("SUB_PRO_ID")
    public String subProId;
    @SerializedName("SUB_PRO_NUM")
    public String subProNum;
    @SerializedName("CHG_USER_ID")
    public String chgUserId;
    @SerializedName("ASC_DESC")
    public String ascDesc;

    /**
     * Labels use lower snake case rather than the JSON keys, and a null field prints as the word
     * null inside quotes, e.g. oper='null'.
     */
    @Override
    public String toString() {
        return "AddCfSpPostBean{" +
                "oper='" + oper + '\'' +
                ", pro_id='" + proId + '\'' +
                ", area_id='" + areaId + '\'' +
                ", sub_pro_id='" + subProId + '\'' +
                ", sub_pro_num='" + subProNum + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", asc_desc='" + ascDesc + '\'' +
                '}';
    }

}

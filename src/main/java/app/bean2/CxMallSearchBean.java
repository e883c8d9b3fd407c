/*
 * Small search request with OPER, SEARCH_STR, DH_ID and MALL_ID sent under upper-case Gson keys,
 * with no defaults. toString prints all four fields under the label CxMallBean.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CxMallSearchBean implements Serializable {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("SEARCH_STR")
    public String searchStr;
    @SerializedName("DH_ID")
    public String dhId;
    @SerializedName("MALL_ID")
    public String mallId;

    @Override
    public String toString() {
        return "CxMallBean{" +
                "oper='" + oper + '\'' +
                ", search_str='" + searchStr + '\'' +
                ", dh_id='" + dhId + '\'' +
                ", mall_id='" + mallId + '\'' +
                '}';
    }
}

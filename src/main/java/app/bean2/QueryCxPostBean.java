/*
 * Carries ten String fields for a query body, which Gson writes under the upper-case
 * @SerializedName keys. PAGE_SIZE and NOW_PAGE are strings, so a caller converts page numbers
 * itself, e.g. setting nowPage to "2" sends the JSON string "2".
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryCxPostBean  implements Serializable {

    @SerializedName("OPER")
    public String oper;
    @SerializedName("SEARCH_STR")
    public String searchStr;
    @SerializedName("CX_TYPE")
    public String cxType;
    @SerializedName("MALL_ID")
    public String mallId;
    @SerializedName("STATE")
    public String state;
    @SerializedName("START_TIME")
    public String startTime;
    @SerializedName("OVER_TIME")
    public String overTime;
    @SerializedName("PAGE_SIZE")
    public String pageSize;
    @SerializedName("NOW_PAGE")
    public String nowPage;
    @SerializedName("MH_YN")
    public String mhYn;

    /**
     * Output order follows field declaration, with lower-case labels; nulls print as 'null'.
     */
    @Override
    public String toString() {
        return "QueryCxPostBean{" +
                "oper='" + oper + '\'' +
                ", search_str='" + searchStr + '\'' +
                ", cx_type='" + cxType + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", state='" + state + '\'' +
                ", start_time='" + startTime + '\'' +
                ", over_time='" + overTime + '\'' +
                ", page_size='" + pageSize + '\'' +
                ", now_page='" + nowPage + '\'' +
                ", mh_yn='" + mhYn + '\'' +
                '}';
    }
}

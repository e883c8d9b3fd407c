/*
 * A list query request: OPER and a search string with shop, user, state and time-range filters,
 * plus paging and a match-mode flag. All values are Strings under upper-case Gson keys. Fields
 * left null are omitted with Gson's default settings. toString labels the output GDListBean.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsListBean implements Serializable {

    @SerializedName("OPER")
    public String oper;

    @SerializedName("SEARCH_STR")
    public String searchStr;

    @SerializedName("MALL_ID")
    public String mallId;

    @SerializedName("USER_ID")
    public String userId;

    @SerializedName("STATE")
    public String state;

    @SerializedName("START_TIME")
    public String startTime;

    @SerializedName("OVER_TIME")
    public String overTime;

    /**
     * Paging values are sent as text, so a page size of 20 is set as "20". Nothing here checks
     * that it is numeric or positive.
     */
    @SerializedName("PAGE_SIZE")
    public String pageSize;

    @SerializedName("NOW_PAGE")
    public String nowPage;


    @SerializedName("MH_YN")
    public String mhYn;//是否模糊查询

    @Override
    public String toString() {
        return "GDListBean{" +
                "oper='" + oper + '\'' +
                ", search_str='" + searchStr + '\'' +
                ", mall_id='" + mallId + '\'' +
                ", user_id='" + userId + '\'' +
                ", state='" + state + '\'' +
                ", start_time='" + startTime + '\'' +
                ", over_time='" + overTime + '\'' +
                ", page_size='" + pageSize + '\'' +
                ", now_page='" + nowPage + '\'' +
                ", mh_yn='" + mhYn + '\'' +
                '}';
    }
}

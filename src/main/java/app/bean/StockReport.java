/*
 * Maps a stock reply with three top-level total strings and a pded_data list of items, each
 * carrying lr_num, cy_num and cy_sale_money as strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StockReport implements Serializable {
    @SerializedName("t_count")
    public String tCount;
    @SerializedName("t_lr_num")
    public String tLrNum;
    @SerializedName("t_cy_sale_money")
    public String tCySaleMoney;
    /**
     * Null when the reply omits pded_data.
     */
    @SerializedName("pded_data")
    public List<StockItem> pdedData;

    public static class StockItem implements Serializable {
        @SerializedName("lr_num")
        public String lrNum;
        @SerializedName("cy_num")
        public String cyNum;
        @SerializedName("cy_sale_money")
        public String cySaleMoney;
    }
}

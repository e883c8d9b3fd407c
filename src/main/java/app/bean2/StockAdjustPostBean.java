/*
 * Carries one stock adjustment keyed by CK_ID, PRO_ID, COLOR_ID and SIZE_ID. It also holds the
 * NOW_STOCK, MAX_STOCK and LOW_STOCK levels, the changing user, the change time and a memo, all as
 * Strings under upper-case JSON keys.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockAdjustPostBean implements Serializable {
    @SerializedName(value = "CK_ID")
    public String ckId;
    @SerializedName(value = "PRO_ID")
    public String proId;
    @SerializedName(value = "COLOR_ID")
    public String colorId;
    @SerializedName(value = "SIZE_ID")
    public String sizeId;
    /**
     * Stock levels are Strings, so values like 12 or 12.5 pass through as written with no numeric
     * check.
     */
    @SerializedName(value = "NOW_STOCK")
    public String nowStock;
    @SerializedName(value = "CHG_USER_ID")
    public String chgUserId;
    @SerializedName(value = "CHG_TIME")
    public String chgTime;
    @SerializedName(value = "USER_MEMO")
    public String userMemo;
    @SerializedName(value = "MAX_STOCK")
    public String maxStock;
    @SerializedName(value = "LOW_STOCK")
    public String lowStock;

    /**
     * Label is KcTZPostBean and keys print in lower case; a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "KcTZPostBean{" +
                "ck_id='" + ckId + '\'' +
                ", pro_id='" + proId + '\'' +
                ", color_id='" + colorId + '\'' +
                ", size_id='" + sizeId + '\'' +
                ", now_stock='" + nowStock + '\'' +
                ", chg_user_id='" + chgUserId + '\'' +
                ", chg_time='" + chgTime + '\'' +
                ", user_memo='" + userMemo + '\'' +
                ", max_stock='" + maxStock + '\'' +
                ", low_stock='" + lowStock + '\'' +
                '}';
    }
}

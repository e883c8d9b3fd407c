/*
 * Holds an amount-based discount row as Gson-mapped strings: a document id, a me_money and
 * de_money pair, seven weekday flags, a start and end time, and a change time. Its layout matches
 * DiscountItem except that zk_value is replaced by the two money fields. Construction works the
 * same way: Gson uses the empty constructor, while code uses the 16-argument constructor or the
 * setters. RC, TR and TP ride along as public fields.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class MoneyDiscountDetail {
    @SerializedName("dh_id")
    private String dhId;
    /**
     * Both money fields are Strings, and compared as text "100" sorts before "20". Any comparison
     * of amounts must parse them to numbers first.
     */
    @SerializedName("me_money")
    private String meMoney;
    @SerializedName("de_money")
    private String deMoney;
    /**
     * The seven wk flags follow the same key pattern as the other classes here. PromotionItem's
     * field comments define 1 as enabled and 0 as disabled, but this class applies no check to the
     * value.
     */
    @SerializedName("wk1_yn")
    private String wk1Yn;
    @SerializedName("wk2_yn")
    private String wk2Yn;
    @SerializedName("wk3_yn")
    private String wk3Yn;
    @SerializedName("wk4_yn")
    private String wk4Yn;
    @SerializedName("wk5_yn")
    private String wk5Yn;
    @SerializedName("wk6_yn")
    private String wk6Yn;
    @SerializedName("wk7_yn")
    private String wk7Yn;
    @SerializedName("start_sub_time")
    private String startSubTime;
    @SerializedName("over_sub_time")
    private String overSubTime;
    @SerializedName("chg_time")
    private String chgTime;
    /**成功，失败*/
    @SerializedName("RC")
    public String rc;
    /**提示信息*/
    @SerializedName("TR")
    public String tr;
    /**
     * ” 日志印到记录档
     * “1” 日志印到记录档，并显示出来
     * "2" 日志印到记录档，并显示出来，关闭视窗
     */
    @SerializedName("TP")
    public String tp;

    /**
     * Assigns 16 positional Strings. meMoney and deMoney are adjacent, so swapping them compiles
     * and stores each amount in the other's field.
     */
    public MoneyDiscountDetail(String dhId, String meMoney, String deMoney, String wk1Yn, String wk2Yn, String wk3Yn, String wk4Yn, String wk5Yn, String wk6Yn, String wk7Yn, String startSubTime, String overSubTime, String chgTime, String rc, String tr, String tp) {
        this.dhId = dhId;
        this.meMoney = meMoney;
        this.deMoney = deMoney;
        this.wk1Yn = wk1Yn;
        this.wk2Yn = wk2Yn;
        this.wk3Yn = wk3Yn;
        this.wk4Yn = wk4Yn;
        this.wk5Yn = wk5Yn;
        this.wk6Yn = wk6Yn;
        this.wk7Yn = wk7Yn;
        this.startSubTime = startSubTime;
        this.overSubTime = overSubTime;
        this.chgTime = chgTime;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * No-argument constructor for Gson; every field starts null.
     */
    public MoneyDiscountDetail() {
    }

    public String getDhId() {
        return dhId;
    }

    public String getMeMoney() {
        return meMoney;
    }

    public String getDeMoney() {
        return deMoney;
    }

    public String getWk1Yn() {
        return wk1Yn;
    }

    public String getWk2Yn() {
        return wk2Yn;
    }

    public String getWk3Yn() {
        return wk3Yn;
    }

    public String getWk4Yn() {
        return wk4Yn;
    }

    public String getWk5Yn() {
        return wk5Yn;
    }

    public String getWk6Yn() {
        return wk6Yn;
    }

    public String getWk7Yn() {
        return wk7Yn;
    }

    public String getStartSubTime() {
        return startSubTime;
    }

    public String getOverSubTime() {
        return overSubTime;
    }

    public String getChgTime() {
        return chgTime;
    }

    public String getRc() {
        return rc;
    }

    public String getTr() {
        return tr;
    }

    /**
     * Returns tp, the same value as the public tp field.
     */
    public String getPageCount() {
        return tp;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setDhId(String dhId) { this.dhId = dhId; }
    public void setMeMoney(String meMoney) { this.meMoney = meMoney; }
    public void setDeMoney(String deMoney) { this.deMoney = deMoney; }
    public void setWk1Yn(String wk1Yn) { this.wk1Yn = wk1Yn; }
    public void setWk2Yn(String wk2Yn) { this.wk2Yn = wk2Yn; }
    public void setWk3Yn(String wk3Yn) { this.wk3Yn = wk3Yn; }
    public void setWk4Yn(String wk4Yn) { this.wk4Yn = wk4Yn; }
    public void setWk5Yn(String wk5Yn) { this.wk5Yn = wk5Yn; }
    public void setWk6Yn(String wk6Yn) { this.wk6Yn = wk6Yn; }
    public void setWk7Yn(String wk7Yn) { this.wk7Yn = wk7Yn; }
    public void setStartSubTime(String startSubTime) { this.startSubTime = startSubTime; }
    public void setOverSubTime(String overSubTime) { this.overSubTime = overSubTime; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
}

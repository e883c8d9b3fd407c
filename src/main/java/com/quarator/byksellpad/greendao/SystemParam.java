/*
 * Holds one system parameter record: a named parameter with a main value, three further value
 * slots, a memo and a Long id. Gson maps JSON keys through @SerializedName, and the constructors
 * and setters let code build or refill an instance.
 */
package com.quarator.byksellpad.greendao;

import com.google.gson.annotations.SerializedName;

public class SystemParam {

    /**
     * The 13 parameters are positional and all but id are Strings, so swapped arguments still
     * compile. id is a boxed Long and may be passed as null.
     */
    public SystemParam(Long id,  String area_id,  String param_name,  String param_value,  String param_value1,  String param_value2, String param_value3, String param_memo,String chg_time,String t_from,String rc,String tr,String tp) {
        this.id= id;
        this.areaId = area_id;
        paramName = param_name;
        paramValue = param_value;
        paramValue1 = param_value1;
        paramValue2 = param_value2;
        paramValue3 = param_value3;
        paramMemo = param_memo;
        this.chgTime = chg_time;
        tFrom = t_from;
        this.rc = rc;
        this.tr = tr;
        this.tp = tp;
    }

    /**
     * Gson calls this constructor and then fills fields from JSON, so absent keys leave fields
     * null.
     */
    public SystemParam(){}

    public Long id;

    /**
     * area_id
     */
    @SerializedName("area_id")
    private String areaId;

    /**
     * param_name
     */
    @SerializedName("param_name")
    private String paramName;

    /**
     * param_value
     */
    @SerializedName("param_value")
    private String paramValue;

    /**
     * param_value1
     */
    @SerializedName("param_value1")
    private String paramValue1;

    /**
     * param_value2
     */
    @SerializedName("param_value2")
    private String paramValue2;

    /**
     * param_value3
     */
    @SerializedName("param_value3")
    private String paramValue3;

    /**
     * param_memo
     */
    @SerializedName("param_memo")
    private String paramMemo;

    /**
     * chg_time
     */
    @SerializedName("chg_time")
    private String chgTime;

    /**
     * t_from
     */
    @SerializedName("t_from")
    private String tFrom;

    public String getAreaId() {
        return areaId;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * Returns paramValue as raw text, so numeric or yes/no options have to be parsed by the
     * caller.
     */
    public String getParamValue() {
        return paramValue;
    }

    public String getParamValue1() {
        return paramValue1;
    }

    public String getParamValue2() {
        return paramValue2;
    }

    public String getParamValue3() {
        return paramValue3;
    }

    public String getParamMemo() {
        return paramMemo;
    }

    public String getChgTime() {
        return chgTime;
    }

    public String getTFrom() {
        return tFrom;
    }

    /**
     * RC
     */
    @SerializedName("RC")
    public String rc;

    /**
     * TR
     */
    @SerializedName("TR")
    public String tr;

    /**
     * TP
     */
    @SerializedName("TP")
    public String tp;

    /**
     * Returns null when no id has been set, so unboxing the result into a long would throw
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRc() {
        return rc;
    }


    public String getTr() {
        return tr;
    }


    /**
     * Returns tp, the value read from the TP key, unchanged.
     */
    public String getPageCount() {
        return tp;
    }

    // Setters used by the DAO when it re-reads a row into an existing entity
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public void setParamName(String paramName) { this.paramName = paramName; }
    public void setParamValue(String paramValue) { this.paramValue = paramValue; }
    public void setParamValue1(String paramValue1) { this.paramValue1 = paramValue1; }
    public void setParamValue2(String paramValue2) { this.paramValue2 = paramValue2; }
    public void setParamValue3(String paramValue3) { this.paramValue3 = paramValue3; }
    public void setParamMemo(String paramMemo) { this.paramMemo = paramMemo; }
    public void setChgTime(String chgTime) { this.chgTime = chgTime; }
    /**
     * Like the other setters, this stores the given reference without checks. rc, tr and tp are
     * written directly as public fields.
     */
    public void setTFrom(String tFrom) { this.tFrom = tFrom; }
}

/*
 * Maps a reply carrying two lists of ids and names, vip_cls_info and gys_info, which Gson parses
 * into ClassItem and Supplier entries.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class VipInfo implements Serializable {
    @SerializedName("vip_cls_info")
    public List<ClassItem> vipClsInfo;
    /**
     * Either list is null when its key is missing from the reply, so check before reading.
     */
    @SerializedName("gys_info")
    public List<Supplier> gysInfo;

    public static class ClassItem implements Serializable {
        @SerializedName("cls_id")
        public String clsId;
        @SerializedName("cls_name")
        public String clsName;
    }

    public static class Supplier implements Serializable {
        @SerializedName("gys_id")
        public String gysId;
        @SerializedName("gys_name")
        public String gysName;
    }
}

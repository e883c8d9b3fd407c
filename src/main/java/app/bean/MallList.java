/*
 * Parses a reply whose data key holds a list of mall entries, each giving ids and names for the
 * mall, its cls and its area, all kept as strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MallList implements Serializable {
    @SerializedName("data")
    public List<Mall> data;

    public static class Mall implements Serializable {
        @SerializedName("mall_id")
        public String mallId;
        @SerializedName("mall_name")
        public String mallName;
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("cls_id")
        public String clsId;
        @SerializedName("area_name")
        public String areaName;
        @SerializedName("area_id")
        public String areaId;
    }
}

/*
 * Parses a JSON reply whose "data" array lists categories. Each entry carries "cls_id" and
 * "p_cls_id" ids plus two name strings, all kept as text and null when absent.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryListResponse implements Serializable {
    @SerializedName("data")
    public List<CategoryItem> categories;

    public static class CategoryItem implements Serializable {
        @SerializedName("cls_id")
        public String clsId;
        @SerializedName("p_cls_id")
        public String parentClsId;
        @SerializedName("cls_name")
        public String clsName;
        @SerializedName("s_cls_name")
        public String subClsName;
    }
}

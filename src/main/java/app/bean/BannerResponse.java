/*
 * Parses the "data" array of a JSON reply into banner entries.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerResponse implements Serializable {
    @SerializedName("data")
    public List<BannerItem> banners;

    public static class BannerItem implements Serializable {
        @SerializedName("img_url")
        public String imageUrl;
        /**
         * Declared as int, so a missing "TP" key leaves 0, and a value that is not a number makes
         * Gson's parse throw.
         */
        @SerializedName("TP")
        public int tp;
    }
}

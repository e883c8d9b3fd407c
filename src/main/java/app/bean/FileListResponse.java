/*
 * Gson binding for a file_info array of version and url string pairs; a reply without file_info
 * leaves files null rather than empty.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FileListResponse implements Serializable {
    @SerializedName("file_info")
    public List<FileInfo> files;

    public static class FileInfo implements Serializable {
        @SerializedName("ver")
        public String ver;

        @SerializedName("url")
        public String url;
    }
}

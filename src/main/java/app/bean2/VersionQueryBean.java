/*
 * A two-field request with OPER and FILE_NAME, serialised by Gson under upper-case keys. toString
 * labels it GetVersionBean.
 */
package app.bean2;

import com.google.gson.annotations.SerializedName;

public class VersionQueryBean {

    @SerializedName("OPER")
    public String oper;

    @SerializedName("FILE_NAME")
    public String fileName;


    @Override
    public String toString() {
        return "GetVersionBean{" +
                "oper='" + oper + '\'' +
                ", file_name='" + fileName + '\'' +
                '}';
    }
}

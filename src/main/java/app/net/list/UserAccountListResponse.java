/*
 * Wrapper whose items list receives the UserAccount objects found under the JSON key "data".
 */
package app.net.list;

import com.quarator.byksellpad.greendao.UserAccount;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserAccountListResponse implements Serializable {
    @SerializedName("data")
    public List<UserAccount> items;
}

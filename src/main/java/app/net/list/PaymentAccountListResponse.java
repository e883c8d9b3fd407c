/*
 * Parsed reply listing PaymentAccount entries, taken from the JSON key "data" and held in items.
 */
package app.net.list;

import com.quarator.byksellpad.greendao.PaymentAccount;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentAccountListResponse implements Serializable {
    @SerializedName("data")
    public List<PaymentAccount> items;
}

/*
 * Shows a plain list of strings, putting each one into the tv_name text of the item_pop_rec row.
 */
package f.f.a.a.reports;

import android.content.Context;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopupRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopupRecordAdapter(Context context) {
        super(R.layout.item_pop_rec);

    }

    @Override
    protected void convert(BaseViewHolder helper, String model) {

        // Appending "" turns a null entry into the text "null".
        helper.setText(R.id.tv_name, model + "");
    }

}

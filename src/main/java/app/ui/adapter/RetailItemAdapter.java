/*
 * Binds ShopItem entries as checkbox-and-name cells inside a group's grid and reports each check
 * change to a RetailItemClickListener with the item's id, its name and the new state. Tapping
 * either the checkbox or the name changes the check. The item itself is not updated here, and
 * setClickListener must be called before the first tap.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.ShopGroup.ShopItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RetailItemAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {


    private RetailItemClickListener clickListener;
    public RetailItemAdapter(Context context) {
        super(R.layout.item_retail3);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopItem item) {
        final CheckBox sho_qx1 = helper.itemView.findViewById(R.id.sho_qx1rel);
        // The check is read from the item on every bind, so a reused cell shows the right state.
        sho_qx1.setChecked(item.getChecked());
        final TextView tv_name_m = helper.itemView.findViewById(R.id.tv_name_rel_s);
        tv_name_m.setText(item.getName());

        sho_qx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemChecked(item.getId(),item.getName(),sho_qx1.isChecked());
            }
        });

        tv_name_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the name flips the checkbox by hand and then reports in the same form as
                // a checkbox tap, where the CheckBox has already toggled itself before onClick.
                if(sho_qx1.isChecked()){
                    sho_qx1.setChecked(false);
                }else{
                    sho_qx1.setChecked(true);
                }
                clickListener.onItemChecked(item.getId(),item.getName(),sho_qx1.isChecked());
            }
        });

    }

    public void setClickListener(RetailItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface RetailItemClickListener {
        void onItemChecked(long id,String txts,boolean isChecked);
    }
}

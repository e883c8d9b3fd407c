/*
 * Renders a flat list of PermissionLeaf rows, each with a checkbox and a shop name, and passes
 * every check change to a PermissionClickListener as the leaf's id, its name and the new checked
 * state. The adapter does not write the new state back into the leaf, so the listener has to keep
 * it. setClickListener has to be called before any row is tapped.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import app.model.PermissionGroup.PermissionSubGroup.PermissionLeaf;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PermissionAdapter extends BaseQuickAdapter<PermissionLeaf, BaseViewHolder> {
    private PermissionClickListener clickListener;

    public PermissionAdapter(Context context) {
        super(R.layout.item_permiss3);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PermissionLeaf item) {
        final CheckBox sho_qx2 = helper.itemView.findViewById(R.id.sho_qx2);
        // The checked state is reapplied from the leaf on every bind, because row views are
        // reused.
        sho_qx2.setChecked(item.getChecked());
        TextView tv_name2 = helper.itemView.findViewById(R.id.tv_name2);
        LinearLayout sel_cle = helper.itemView.findViewById(R.id.sel_cle);
        tv_name2.setText(item.getShopName());
        // A tap anywhere on sel_cle flips the checkbox by hand, then reports the result the same
        // way a direct checkbox tap does.
        sel_cle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sho_qx2.isChecked()){
                    sho_qx2.setChecked(false);
                }else{
                    sho_qx2.setChecked(true);
                }

                clickListener.onItemChecked(item.getId(),item.getShopName(),sho_qx2.isChecked());

            }
        });

        sho_qx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled itself by the time onClick runs, so isChecked
                // here is the new state.
                clickListener.onItemChecked(item.getId(),item.getShopName(),sho_qx2.isChecked());
            }
        });


    }

    public void setClickListener(PermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PermissionClickListener {
        void onItemChecked(long paId, String pname,boolean ischecked);
    }
}

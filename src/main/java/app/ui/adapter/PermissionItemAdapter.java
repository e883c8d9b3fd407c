/*
 * Binds the middle level of the permission tree: each sub-group row has a checkbox, a name and a
 * five-column grid of entries shown by a PermissionAdapter. Ticking the box or tapping the name
 * reports the sub group's id, name, new state and grid adapter to the PermissionItemListener. An
 * entry tick from the grid is forwarded with this sub group's id added as parentId.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.model.PermissionGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PermissionItemAdapter extends BaseQuickAdapter<PermissionGroup.PermissionSubGroup, BaseViewHolder> {
    /**
     * Replaced on every bind, so after a layout pass it points at the grid adapter of the last
     * bound row only.
     */
    public PermissionAdapter childAdapter;
    private Context context;
    private PermissionItemListener listener;
    public interface PermissionItemListener {
        void onItemChecked(long id, String txts, boolean check,PermissionAdapter perMiss3Adapter);
        void onItemChildChecked(long id,long parentId, String txts, boolean check);
    }

    public void setPermissionListener(PermissionItemListener listener) {
        this.listener = listener;
    }

    public PermissionItemAdapter(Context context) {
        super(R.layout.item_permiss2);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionGroup.PermissionSubGroup item) {
        CheckBox sho_qx1 = helper.itemView.findViewById(R.id.sho_qx1);
        sho_qx1.setChecked(item.getChecked());

        TextView tv_name_m = helper.itemView.findViewById(R.id.tv_name_m);
         tv_name_m.setText(item.getShopName());

        RecyclerView rec_permin3 = helper.itemView.findViewById(R.id.rec_permin3);
                                    // GridLayoutManager 网格样式
        rec_permin3.setLayoutManager(new GridLayoutManager(context.getApplicationContext(), 5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The final local gives each row's click handlers that row's own grid adapter, since the
        // shared field changes on later binds.
        final PermissionAdapter rowAdapter = new PermissionAdapter(context);
        childAdapter = rowAdapter;
        childAdapter.setNewData(item.getItems());
        rec_permin3.setAdapter(childAdapter);

        sho_qx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked() is the new
                // state. The listener is called without a null check and must be set first.
                listener.onItemChecked(item.getId(), item.getShopName(),sho_qx1.isChecked(),rowAdapter);
            }
        });
        tv_name_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name tap flips the box by hand, then reports the same event as a box tap, so
                // both gestures reach the listener with the new state.
                if(sho_qx1.isChecked()) {
                    sho_qx1.setChecked(false);
                }else {
                    sho_qx1.setChecked(true);
                }
                listener.onItemChecked(item.getId(), item.getShopName(),sho_qx1.isChecked(),rowAdapter);
            }
        });


        childAdapter.setClickListener(new PermissionAdapter.PermissionClickListener() {
            @Override
            public void onItemChecked(long id, String txts, boolean checked) {
                // Adds this sub group's id as parentId next to the entry's id, name and state.
                listener.onItemChildChecked(id,item.getId(), txts,checked);
            }
        });


    }
}

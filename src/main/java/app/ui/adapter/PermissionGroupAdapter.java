/*
 * Shows the top level of a three-level permission tree. Each group row has a checkbox, a name that
 * collapses or expands its list of sub groups, and that list bound by its own
 * PermissionItemAdapter, which nests a PermissionAdapter grid. Check events travel upward: each
 * level adds its own id before passing the event on, so the PermissionGroupListener set here
 * receives group, sub-group and entry ticks together with the ids that locate them.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.model.PermissionGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import me.jessyan.autosize.utils.LogUtils;

public class PermissionGroupAdapter extends BaseQuickAdapter<PermissionGroup, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it only holds the sub-group adapter of the most recently bound
     * row; the group checkbox handler passes the row's own adapter instead.
     */
    public PermissionItemAdapter childAdapter;
    private Context context;

    private PermissionGroupListener listener;

    public interface PermissionGroupListener {
        void onGroupChecked(long groupId, String groupName, boolean checked, PermissionItemAdapter childAdapter);
        void onGroupChildChecked(long entryId, long itemId, long groupId, String entryName, boolean checked);
        void onGroupChildAllChecked(long groupId, long itemId, String childName, boolean checked, PermissionAdapter perMiss3Adapter);
    }

    public void setPermissionListener(PermissionGroupListener listener) {
        this.listener = listener;
    }
    public PermissionGroupAdapter(Context context) {
        super(R.layout.item_permiss1);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PermissionGroup item) {

        CheckBox sho_qxll = helper.itemView.findViewById(R.id.sho_qxll);
        LogUtils.d("对比:"+item.getChecked()+"/"+item.checked);
        sho_qxll.setChecked(item.getChecked());

        TextView tv_name_qx = helper.itemView.findViewById(R.id.tv_name_qx);

        tv_name_qx.setText(item.getShopName());

        RecyclerView rec_permin2 = helper.itemView.findViewById(R.id.rec_permin2);
                                       //listview样式
        rec_permin2.setLayoutManager(new LinearLayoutManager(context.getApplicationContext(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new child adapter per bind keeps the sub-group list tied to this group's items even
        // when the row view is recycled.
        childAdapter = new PermissionItemAdapter(context);
        childAdapter.setNewData(item.getItems());
        rec_permin2.setAdapter(childAdapter);
        // Every bind reopens the sub-group list, so a group collapsed by a name tap opens again
        // once its row is rebound.
        rec_permin2.setVisibility(View.VISIBLE);

        tv_name_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   if(rec_permin2.getVisibility() == View.VISIBLE){
                       rec_permin2.setVisibility(View.GONE);
                   } else {
                       rec_permin2.setVisibility(View.VISIBLE);
                   }
            }
        });
        sho_qxll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs the CheckBox has already toggled, so isChecked() gives the new
                // state. The listener is called without a null check and must be set before any
                // tap.
                listener.onGroupChecked(item.getId(), item.getShopName(),sho_qxll.isChecked(),(PermissionItemAdapter) rec_permin2.getAdapter());
            }
        });

        childAdapter.setPermissionListener(new PermissionItemAdapter.PermissionItemListener() {
            @Override
            public void onItemChecked(long id, String txts, boolean check,PermissionAdapter perMiss3Adapter) {
                // A sub-group tick arrives with the sub group's id; this group's id is added as
                // the first argument.
                listener.onGroupChildAllChecked(item.getId(),id,txts,check,perMiss3Adapter);
            }

            @Override
            public void onItemChildChecked(long id, long parentId, String txts, boolean check) {
                // An entry tick arrives with the entry id and its sub group's id; this group's id
                // is added as the third argument.
                listener.onGroupChildChecked(id,parentId,item.getId(),txts,check);
            }
        });


    }
}

/*
 * Renders ShopGroup rows as a two-level checklist. Each group row has a checkbox, a name, and its
 * ShopItems in a nested six-column grid backed by a new RetailItemAdapter. Taps on the group
 * checkbox and checks on grid items both go to one RetailClickListener, and item checks also carry
 * the parent group's id and name. Tapping a group's name hides or shows its grid and yc_qi, using
 * a flag held on the adapter rather than on the group. setClickListener must run before any tap.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.model.ShopGroup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RetailAdapter extends BaseQuickAdapter<ShopGroup,BaseViewHolder> {
    private RetailItemAdapter childAdapter;
    private Context context;
    /**
     * 0 means the last toggle showed the grid and 1 means it hid it. A name tap on any row reads
     * and flips this one value.
     */
    private int expanded = 0;

    private RetailClickListener clickListener;
    public RetailAdapter(Context context) {
        super(R.layout.item_retail1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,final ShopGroup item) {
        final CheckBox sho_qxll = helper.itemView.findViewById(R.id.sho_qx_rel);
        sho_qxll.setChecked(item.getChecked());
        TextView tv_name_qx = helper.itemView.findViewById(R.id.tv_name_rel);
        final View yc_qi = helper.itemView.findViewById(R.id.yc_qi);
        tv_name_qx.setText(item.getShopName());
        final RecyclerView rec_permin2 = helper.itemView.findViewById(R.id.rec_perrel);
        // 创建 GridLayoutManager，设置为六列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context.getApplicationContext(), 6){
            // Returning false keeps the nested grid from scrolling vertically by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rec_permin2.setLayoutManager(gridLayoutManager);

        // 设置子项列表
        childAdapter = new RetailItemAdapter(context);
        childAdapter.setNewData(item.getItems());
        rec_permin2.setAdapter(childAdapter);

        tv_name_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expanded == 0){
                    rec_permin2.setVisibility(View.GONE);
                    yc_qi.setVisibility(View.GONE);
                    expanded = 1;
                }else{
                    rec_permin2.setVisibility(View.VISIBLE);
                    yc_qi.setVisibility(View.VISIBLE);
                    expanded = 0;
                }
            }
        });
        sho_qxll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the group's id and name with the checkbox's state after the tap; the
                // CheckBox has already toggled itself by the time onClick runs.
                clickListener.onItemChecked(item.getId(),item.getShopName(),sho_qxll.isChecked());
            }
        });

        childAdapter.setClickListener(new RetailItemAdapter.RetailItemClickListener() {
            @Override
            public void onItemChecked(long id, String txts,boolean check) {
                clickListener.onChildItemChecked(item.getId(),id,item.getShopName(),check);
            }
        });
    }

    public void setClickListener(RetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface RetailClickListener {
        void onItemChecked(long id,String msg,boolean isChecked);
        void onChildItemChecked(long parentId,long id,String msg,boolean isChecked);
    }
}

/*
 * Draws each stock item as a fifteen-cell table row holding a row number and the item's product,
 * change, stock limit, order, memo, user and source fields. The cells are title and width pairs
 * shown by a TableAdapter inside a nested horizontal RecyclerView, both built anew for each bind.
 * The row style is 3 when the item is selected; otherwise it alternates 0 and 1 by position. A tap
 * on any cell sends the row's position and the item's product id to the ItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.bean.StockResponse;
import app.model.TitleWidth;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<StockResponse.StockItem, BaseViewHolder> {
    /**
     * Used for the inner layout manager and the TableAdapter created per bind.
     */
    private Context context;
    public StockDetailAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockResponse.StockItem item) {

        int positionin = helper.getLayoutPosition();
        // Row numbers start at 1, so a value of 0 from helper.getLayoutPosition() is shown as "1".
        int finalPositionin = positionin + 1;
        // Fifteen cells with widths adding up to 2050, in the order listed here. The raw List cast
        // is unchecked and the elements are always TitleWidth, which is why the list is cast back
        // before setNewData. A null field shows as "null".
        List<TitleWidth> KCMxList12 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>(){{
            add(new TitleWidth(""+ finalPositionin ,50));
            add(new TitleWidth(""+ item.productId,150));
            add(new TitleWidth(""+ item.productName ,250));
            add(new TitleWidth(""+ item.unit,100));
            add(new TitleWidth(""+ item.changeTime,150));
            add(new TitleWidth(""+ item.changeValue,100));
            add(new TitleWidth(""+ item.nowValue,100));
            add(new TitleWidth(""+ item.operMemo,200));
            add(new TitleWidth(""+ item.maxStock,100));
            add(new TitleWidth(""+ item.lowStock ,100));
            add(new TitleWidth(""+ item.orderId,200));
            add(new TitleWidth(""+ item.type,100));
            add(new TitleWidth(""+ item.memo,200));
            add(new TitleWidth(""+ item.changeUserName,100));
            add(new TitleWidth(""+ item.fromSource,150));
        }};
        RecyclerView rec_yyxm = (RecyclerView) helper.getView(R.id.rec_yyxm);
        // The inner row is prevented from scrolling in either direction; together with disabling
        // nested scrolling below, this leaves scroll gestures to the enclosing list.
        LinearLayoutManager  viplin =new LinearLayoutManager(context){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);
        TableAdapter baseTableCountAdapter ;
        baseTableCountAdapter = new TableAdapter(context);

        int itemId = helper.getLayoutPosition();
        // Selection takes precedence over striping: a selected row is style 3; an unselected row
        // at position 0 gets style 0, at position 1 style 1, and so on.
        if(item.selected){
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        }else {
            if(itemId % 2 == 0){
                baseTableCountAdapter.setStyle(0);
            }else {
                baseTableCountAdapter.setStyle(1);
            }
        }
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) KCMxList12);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The position is read when the tap happens, not at bind time. The listener is
                 // called without a null check, so it must be set through setItemClickListener
                 // before cells are tapped.
                 clickListener.onItemClick(helper.getLayoutPosition(),item.productId);
            }
        });

    }




    /**
     * Receives the tapped row's layout position and the item's product id.
     */
    public interface ItemClickListener {
        void onItemClick(int position, String value);
    }
    public ItemClickListener clickListener;
    public void setItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
}

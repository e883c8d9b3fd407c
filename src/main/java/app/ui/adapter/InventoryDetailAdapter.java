/*
 * Draws each stock item as one table row. The row's cells are built as title and width pairs and
 * shown by a TableAdapter inside a nested horizontal RecyclerView, all created afresh on every
 * bind. The row style depends first on the item's selected flag, then on whether its position is
 * even or odd. A tap on any cell reports the row's current position and the item's product id to
 * the listener given through setItemClickListener.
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

public class InventoryDetailAdapter extends BaseQuickAdapter<StockResponse.StockItem, BaseViewHolder> {
    /**
     * Used for the inner layout manager and the TableAdapter created on each bind.
     */
    private Context context;
    public InventoryDetailAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockResponse.StockItem item){
           int positionin = helper.getLayoutPosition();
           // Row numbers start at 1, so a value of 0 from helper.getLayoutPosition() is shown as "1".
           int finalPositionin = positionin + 1;
        // Sixteen cells with widths adding up to 1900, in the order listed here. The raw List cast
        // is unchecked and the elements are always TitleWidth, which is why the list is cast back
        // before setNewData. A null field shows as "null".
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>(){{
            add(new TitleWidth(""+ finalPositionin ,50));
            add(new TitleWidth(""+ item.productId,150));
            add(new TitleWidth(""+ item.productName ,250));
            add(new TitleWidth(""+ item.unit,100));
            add(new TitleWidth(""+ item.stock,100));
            add(new TitleWidth(""+ item.lastInToNowDay,100));
            add(new TitleWidth(""+ item.unitStockName,100));
            add(new TitleWidth(""+ item.maxStock,100));
            add(new TitleWidth(""+ item.lowStock,100));
            add(new TitleWidth(""+ item.supplierName,150));
            add(new TitleWidth(""+ item.inPrice,100));
            add(new TitleWidth(""+ item.totalInMoney,100));
            add(new TitleWidth(""+ item.salePrice,100));
            add(new TitleWidth(""+ item.totalSaleMoney,100));
            add(new TitleWidth(""+ item.lastInTime,150));
            add(new TitleWidth(""+ item.lastSaleTime,150));
        }};

        RecyclerView rec_yyxm = (RecyclerView) helper.getView(R.id.rec_yyxm);
        // Both scroll directions are switched off so the inner row never scrolls by itself; with
        // nested scrolling disabled on the next line, scroll gestures are left to the enclosing
        // list.
        LinearLayoutManager  viplin =new LinearLayoutManager(context){  @Override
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
        // Style 3 marks a selected row and wins over striping; otherwise position 0 gets style 0,
        // position 1 gets style 1, and the two alternate from there.
        if(item.selected){
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        }else {  if(itemId % 2 == 0){
            baseTableCountAdapter.setStyle(0);
        }else {
            baseTableCountAdapter.setStyle(1);
        }}
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The position is read when the tap happens, not when the row was bound, so it
                 // matches the row's place at that moment. The listener is called without a null
                 // check, so setItemClickListener must be called before any cell can be tapped.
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

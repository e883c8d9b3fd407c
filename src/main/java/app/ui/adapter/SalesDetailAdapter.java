/*
 * Draws each stock item as one sixteen-cell table row. The cells hold a row number and the item's
 * mall, count, money, time, user, memo and source fields. They are built as title and width pairs
 * and shown by a TableAdapter in a nested horizontal RecyclerView, both created afresh on every
 * bind. A selected item gets style 3 and other rows alternate styles 0 and 1 by position. A tap on
 * any cell reports the row's position and the item's product id to the ItemClickListener.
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

public class SalesDetailAdapter extends BaseQuickAdapter<StockResponse.StockItem, BaseViewHolder> {
    /**
     * Used for the inner layout manager and the TableAdapter built on each bind.
     */
    private Context context;
    public SalesDetailAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockResponse.StockItem item) {

        int positionin = helper.getLayoutPosition();
        // Row numbers start at 1, so a value of 0 from helper.getLayoutPosition() is shown as "1".
        int finalPositionin = positionin + 1;
        // Sixteen cells with widths adding up to 2200, in the order listed here. The raw List cast
        // is unchecked and the elements are always TitleWidth, which is why the list is cast back
        // to List<TitleWidth> before setNewData. Prefixing "" turns a null field into the text "null".
        List<TitleWidth> KCMxList12 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>(){{
            add(new TitleWidth(""+ finalPositionin ,50));
            add(new TitleWidth(""+ item.mallName,200));
            add(new TitleWidth(""+ item.moreNum,100));
            add(new TitleWidth(""+ item.cyMoney,100));
            add(new TitleWidth(""+ item.loseCount,100));
            add(new TitleWidth(""+ item.loseInMoney,100));
            add(new TitleWidth(""+ item.moreNum,100));
            add(new TitleWidth(""+ item.moreInMoney,100));
            add(new TitleWidth(""+ item.timeLen,200));
            add(new TitleWidth(""+ item.createUserName,100));
            add(new TitleWidth(""+ item.createTime,200));
            add(new TitleWidth(""+ item.createMemo,200));
            add(new TitleWidth(""+ item.cancelMemo,200));
            add(new TitleWidth(""+ item.changeTime,200));
            add(new TitleWidth(""+ item.changeUserName,100));
            add(new TitleWidth(""+ item.fromSource,150));
        }};

        RecyclerView rec_yyxm = (RecyclerView) helper.getView(R.id.rec_yyxm);
        // Scrolling is switched off in both directions so the inner row never moves by itself;
        // with nested scrolling disabled below, scroll gestures are left to the enclosing list.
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
        // A selected row always gets style 3; otherwise even positions such as 0 get style 0 and
        // odd positions such as 1 get style 1.
        if(item.selected){
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        }else {  if(itemId % 2 == 0){
            baseTableCountAdapter.setStyle(0);
        }else {
            baseTableCountAdapter.setStyle(1);
        }}

        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) KCMxList12);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // getLayoutPosition() is read at tap time, so the position matches the row's
                 // current place. The listener has no null check, so setItemClickListener must be
                 // called before any cell can be tapped.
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

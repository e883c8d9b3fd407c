/*
 * Draws each TradeLogResponse.TradeLog as one horizontal row of fixed-width cells inside an
 * item_yemx holder. convert builds a list of twelve TitleWidth entries from the log's fields. It
 * then attaches a horizontal LinearLayoutManager and a new TableCellAdapter holding that list to
 * the holder's nested RecyclerView. A fresh manager and adapter replace the previous ones on every
 * bind, so a recycled holder shows only the current log.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import app.bean.TradeLogResponse;
import app.model.TitleWidth;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VipXfAdapter extends BaseQuickAdapter<TradeLogResponse.TradeLog, BaseViewHolder> {

    public VipXfAdapter(Context context) {
        super(R.layout.item_yemx);
        // Assigning mContext here matters because convert passes it to the layout manager and the
        // nested adapter.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TradeLogResponse.TradeLog item) {
        // The double-brace initializer is an anonymous ArrayList subclass that captures item,
        // which is why the parameter is final. Cell order and widths define the column layout,
        // which totals 1340 px across twelve cells.
        List<TitleWidth> VipLsXfList = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {{
            add(new TitleWidth("" + item.businessTime, 150));
            add(new TitleWidth("" + item.productId, 100));
            add(new TitleWidth("" + item.productName, 150));
            add(new TitleWidth("" + item.unit, 80));
            add(new TitleWidth("" + item.giftNum, 80));
            // This sixth cell always has an empty title, yet it still takes up its 80 px so later
            // columns keep their positions.
            add(new TitleWidth("", 80));
            add(new TitleWidth("" + item.discountedPrice, 100));
            add(new TitleWidth("" + item.discountedTotalPrice, 100));
            add(new TitleWidth("" + item.mallName, 150));
            add(new TitleWidth("" + item.changeUserName, 100));
            add(new TitleWidth("" + item.type, 150));
            add(new TitleWidth("" + item.fromSource, 100));
        }};
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
        //设置布局管理器
        LinearLayoutManager viplin = new LinearLayoutManager(mContext) {
            // Reports no vertical scrolling, so the horizontal cell row never scrolls vertically.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The orientation must be horizontal so that cells lay out left to right as table columns.
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);
        // Each bind creates a new inner adapter, which then owns that row's cell list.
        TableCellAdapter vipZxAdapter = new TableCellAdapter(mContext);
        vipZxAdapter.setNewData((List<TitleWidth>) (List) VipLsXfList);
        rec_yyxm.setAdapter(vipZxAdapter);
    }
}

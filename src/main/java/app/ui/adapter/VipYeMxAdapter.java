/*
 * Shows each PayRecordReport.PayRecordItem as a single horizontal table row of thirteen
 * fixed-width cells in an item_yemx holder. convert copies the item's fields into TitleWidth
 * entries in column order and installs a non-vertical horizontal LinearLayoutManager on the nested
 * rec_yyxm list. It then sets a new TableCellAdapter loaded with those cells. Because the manager
 * and adapter are rebuilt on every bind, nothing from a recycled holder's earlier item survives.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import app.model.TitleWidth;
import app.report.sales.PayRecordReport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VipYeMxAdapter extends BaseQuickAdapter<PayRecordReport.PayRecordItem, BaseViewHolder> {

    public VipYeMxAdapter(Context context) {
        super(R.layout.item_yemx);
        // convert needs mContext for the nested layout manager and cell adapter, so it is set from
        // the constructor argument.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayRecordReport.PayRecordItem item) {
        // This anonymous ArrayList subclass captures the final item. The thirteen widths add up to
        // 1610 px, from 100 + 150 + 100 and so on through the final 150.
        List<TitleWidth> VipYeMxList = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {{
            add(new TitleWidth("" + item.tMemo, 100));
            add(new TitleWidth("" + item.changeTime, 150));
            add(new TitleWidth("" + item.changeValue, 100));
            add(new TitleWidth("" + item.nowValue, 100));
            add(new TitleWidth("" + item.zsMoney, 100));
            add(new TitleWidth("" + item.ssMoney, 110));
            add(new TitleWidth("" + item.zsJfValue, 100));
            // orderId has the widest cell, 200 px. Every value is concatenated with "", so null
            // fields show as "null".
            add(new TitleWidth("" + item.orderId, 200));
            add(new TitleWidth("" + item.payWay, 100));
            add(new TitleWidth("" + item.payMemo, 150));
            add(new TitleWidth("" + item.changeUserName, 100));
            add(new TitleWidth("" + item.mallName, 150));
            add(new TitleWidth("" + item.sourceFrom, 150));
        }};
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
        //设置布局管理器
        LinearLayoutManager viplin = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Horizontal orientation places the cells side by side as columns.
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);
        // A new TableCellAdapter is created and handed this row's cells on every bind, replacing
        // the holder's previous adapter.
        TableCellAdapter vipZxAdapter = new TableCellAdapter(mContext);
        vipZxAdapter.setNewData((List<TitleWidth>) (List) VipYeMxList);
        rec_yyxm.setAdapter(vipZxAdapter);
    }
}

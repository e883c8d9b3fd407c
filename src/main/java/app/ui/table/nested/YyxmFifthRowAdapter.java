package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.TableAdapter;
import app.model.TitleWidth;
import app.report.sales.PayRecordReport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each PayRecordItem becomes one row whose cells are drawn by their own TableAdapter inside
 * rec_yyxm.
 */
public class YyxmFifthRowAdapter extends BaseQuickAdapter<PayRecordReport.PayRecordItem, BaseViewHolder> {
    private Context context;

    public YyxmFifthRowAdapter(Context context) {
        // This layout must contain the rec_yyxm RecyclerView that G looks up.
        super(R.layout.item_yemx);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final PayRecordReport.PayRecordItem item) {

        // row number first, then the item's values, each with its column width
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {{
            // helper and item are final because this anonymous ArrayList subclass reads them. The
            // number is helper.getLayoutPosition() plus one, so 0 shows "1". Fourteen cells, widths totalling
            // 1750; a null field shows "null".
            int positionin = helper.getLayoutPosition();
            final int finalPositionin = positionin + 1;
            add(new TitleWidth("" + finalPositionin, 50));
            add(new TitleWidth("" + item.tMemo, 100));
            add(new TitleWidth("" + item.changeTime, 200));
            add(new TitleWidth("" + item.vipId, 150));
            add(new TitleWidth("" + item.vipName, 100));
            add(new TitleWidth("" + item.changeValue, 100));
            add(new TitleWidth("" + item.nowValue, 100));
            add(new TitleWidth("" + item.zsMoney, 100));
            add(new TitleWidth("" + item.ssMoney, 100));
            add(new TitleWidth("" + item.zsJfValue, 100));
            add(new TitleWidth("" + item.orderId, 250));
            add(new TitleWidth("" + item.payWay, 100));
            add(new TitleWidth("" + item.payMemo, 200));
            add(new TitleWidth("" + item.changeUserName, 100));

        }};

        final RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);

        LinearLayoutManager viplin = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The inner list takes no part in nested scrolling with the outer list.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(RecyclerView.HORIZONTAL);

        rec_yyxm.setLayoutManager(viplin);

        // A new adapter is made on each bind, replacing any left on a recycled row.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();

        // summary rows get their own style, other rows alternate by position
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else {
            // Even helper.getLayoutPosition() values use style 0, odd ones style 1; summary rows skip this and use
            // style 3.
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        // No conversion happens in these casts; every element is a TitleWidth.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);

        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every cell reports the row's helper.getLayoutPosition() at click time, not its own position. A
                // listener must be set before any click, since it is called unchecked.
                listener.onItemClick(helper.getLayoutPosition());

            }
        });
    }

    public OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}

/*
 * Shows each record as one row whose cells are drawn by an inner horizontal RecyclerView. convert
 * builds a list of 26 TitleWidth entries, each pairing a cell's text with its width, and a new
 * TableAdapter whose style comes from the row's checked flag or its position parity. The inner
 * LinearLayoutManager can scroll in neither direction, so only the outer list scrolls. A click on
 * any cell is passed to the row click listener with the outer row's layout position.
 */
package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import app.report.sales.AccountChangeReport;
import app.ui.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NestedDetailAdapter extends BaseQuickAdapter<AccountChangeReport.AccountChangeItem, BaseViewHolder> {
    /**
     * Kept to build the inner layout manager and adapter on each bind.
     */
    private Context context;

    public NestedDetailAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountChangeReport.AccountChangeItem item) {
        // This must stay final because the initializer block below captures it. A helper.getLayoutPosition() of 0
        // shows as 1.
        final int finalPositionin=helper.getLayoutPosition()+1;
        // cell text and width for each column of this row
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                // Each value gets "" appended, so a null field shows as null. The widths add up to
                // 3500 across the 26 cells, with the narrowest one, 50, holding the row number.
                add(new TitleWidth(finalPositionin + "", 50));
                add(new TitleWidth(item.state + "", 100));
                add(new TitleWidth(item.tType + "", 100));
                add(new TitleWidth(item.vipId + "", 150));
                add(new TitleWidth(item.vipName + "", 100));
                add(new TitleWidth(item.time + "", 200));
                add(new TitleWidth(item.ywUserName + "", 100));
                add(new TitleWidth(item.qbOldMoney + "", 100));
                add(new TitleWidth(item.yhMoney + "", 100));
                add(new TitleWidth(item.yfMoney + "", 100));
                add(new TitleWidth(item.inMoney + "", 100));
                add(new TitleWidth(item.tMlMoney + "", 100));
                add(new TitleWidth(item.tTcMoney + "", 100));
                add(new TitleWidth(item.tJfValue + "", 100));
                add(new TitleWidth(item.payWay + "", 100));
                add(new TitleWidth(item.kqId + "", 150));
                add(new TitleWidth(item.kqDkMoney + "", 100));
                add(new TitleWidth(item.userMemo + "", 200));
                add(new TitleWidth(item.mallName + "", 200));
                add(new TitleWidth(item.orderId + "", 250));
                add(new TitleWidth(item.glDhType + "", 150));
                add(new TitleWidth(item.glDhId + "", 250));
                add(new TitleWidth(item.creatUserName + "", 100));
                add(new TitleWidth(item.creatTime + "", 200));
                add(new TitleWidth(item.checkUserName + "", 100));
                add(new TitleWidth(item.checkTime + "", 200));

            }
        };
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
        // With both scroll directions turned off, the inner list does not take scroll gestures
        // from the outer one.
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
        // Stops the inner list from passing nested scroll events up to a scrolling parent.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);

        // A new inner adapter is built on each bind and replaces the previous one on the recycled
        // RecyclerView, so no style or data carries over.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();
        // style 3 marks a checked row, other rows alternate by position
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else if (itemId % 2 == 0) {
            baseTableCountAdapter.setStyle(0);
        } else {
            baseTableCountAdapter.setStyle(1);
        }
        // The style is set before the data is attached, so the cells are bound with it from the
        // start.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getLayoutPosition() is evaluated when the click happens, not when bound, and is the same
                // for every cell of the row. rowClickListener must be set beforehand because it is
                // called without a null check.
                rowClickListener.onRowClick(helper.getLayoutPosition());
            }
        });

    }
    /**
     * Receives the outer list's 0-based layout position of the clicked row, not the cell index.
     */
    public interface OnRowClickListener {
        void onRowClick(int position);
    }
    /**
     * Public and null until setOnRowClickListener runs; each call replaces the previous listener
     * rather than adding one.
     */
    public OnRowClickListener rowClickListener;
    public void setOnRowClickListener(OnRowClickListener listener){
        rowClickListener =listener;
    }
}

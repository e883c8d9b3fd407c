package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import app.report.sales.PayReport;
import app.ui.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Each PayItem row hosts its own inner list of nine cells, rebuilt on every bind.
 */
public class NestedRowsAdapter extends BaseQuickAdapter<PayReport.PayItem, BaseViewHolder> {
    private Context context;

    public NestedRowsAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, PayReport.PayItem item) {
        // This must stay final because the anonymous list below captures it. A helper.getLayoutPosition() of 0
        // shows 1 in the first cell.
        final int finalPositionin=helper.getLayoutPosition()+1;
        // cell text and width for each column of this row
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                // The nine widths sum to 1370.
                add(new TitleWidth(finalPositionin + "", 50));
                add(new TitleWidth(item.type + "", 100));
                add(new TitleWidth(item.orderId + "", 250));
                add(new TitleWidth(item.totalMoney + "", 120));
                add(new TitleWidth(item.payWayAll + "", 300));
                add(new TitleWidth(item.changeUserName + "", 100));
                add(new TitleWidth(item.vipId + "", 150));
                add(new TitleWidth(item.vipName + "", 100));
                add(new TitleWidth(item.time + "", 200));
            }
        };
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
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
        // With nested scrolling off, the inner list does not pass scrolls up to a nested-scrolling
        // parent.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);

        // A fresh TableAdapter per bind means no style or cells carry over from the row this view
        // showed before.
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
        // Both casts go through a raw List and are unchecked. Generics are erased, so the elements
        // stay TitleWidth.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getLayoutPosition() is read at click time, so every cell of the row reports the same
                // value. setOnRowClickListener must be called first; the field is used with no
                // null check.
                rowClickListener.onRowClick(helper.getLayoutPosition());
            }
        });

    }
    public interface OnRowClickListener {
        void onRowClick(int position);
    }
    public OnRowClickListener rowClickListener;
    public void setOnRowClickListener(OnRowClickListener listener){
        rowClickListener =listener;
    }
}

package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import app.report.sales.UserSalesReport;
import app.ui.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Each UserSalesItem row hosts an inner list of six cells, rebuilt on every bind.
 */
public class NestedRowsSmallAdapter extends BaseQuickAdapter<UserSalesReport.UserSalesItem, BaseViewHolder> {
    private Context context;

    public NestedRowsSmallAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSalesReport.UserSalesItem item) {
        // This is final so the anonymous list can capture it. 0 from helper.getLayoutPosition() becomes 1 in the
        // first cell.
        final int finalPositionin=helper.getLayoutPosition()+1;
        // cell text and width for each column of this row
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                // The six widths total 750.
                add(new TitleWidth(finalPositionin + "", 50));
                add(new TitleWidth(item.mallId + "", 150));
                add(new TitleWidth(item.mallName + "", 200));
                add(new TitleWidth(item.userId + "", 100));
                add(new TitleWidth(item.userName + "", 100));
                add(new TitleWidth(item.srMoney + "", 150));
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
        // The inner list keeps scroll events to itself instead of passing them to a
        // nested-scrolling parent.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);

        // New per bind, so nothing from a previously shown row survives in the inner adapter.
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
        // The raw List casts are unchecked; with erased generics the TitleWidth elements pass
        // through unchanged.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row value comes from helper.getLayoutPosition() when clicked, so all cells report the same
                // value. The listener must be set before any click, as nothing checks it for null.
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

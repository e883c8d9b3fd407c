package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.TableAdapter;
import app.model.TitleWidth;
import app.report.sales.VipLastConsumeReport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each VipItem becomes one row whose cells are drawn by their own TableAdapter inside rec_yyxm.
 */
public class YyxmFourthRowAdapter extends BaseQuickAdapter<VipLastConsumeReport.VipItem, BaseViewHolder> {
    private Context context;

    public YyxmFourthRowAdapter(Context context) {
        // The layout must provide the rec_yyxm view that G fetches.
        super(R.layout.item_yemx);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final VipLastConsumeReport.VipItem item) {

        // row number first, then the item's values, each with its column width
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {{
            // The shown number is helper.getLayoutPosition() plus one: 2 shows "3". Eight cells, widths totalling
            // 1120. A null field prints the text "null".
            int positionin = helper.getLayoutPosition();
            final int finalPositionin = positionin + 1;
            add(new TitleWidth("" + finalPositionin, 50));
            add(new TitleWidth("" + item.vipId, 150));
            add(new TitleWidth("" + item.vipName, 120));
            add(new TitleWidth("" + item.yfNowMoney, 100));
            add(new TitleWidth("" + item.ssMoney, 100));
            add(new TitleWidth("" + item.mallName, 200));
            add(new TitleWidth("" + item.lastXfMallName, 200));
            add(new TitleWidth("" + item.lastXfTime, 200));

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

        // Keeps this inner list out of nested scrolling.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(RecyclerView.HORIZONTAL);

        rec_yyxm.setLayoutManager(viplin);

        // Each bind creates a new adapter, replacing the one a recycled row still holds.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();

        // summary rows get their own style, other rows alternate by position
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else {
            // Rows alternate style 0 and 1 by helper.getLayoutPosition() parity; summary rows always use style 3.
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        // The raw casts only change the static type; elements remain TitleWidth.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);

        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the row's helper.getLayoutPosition() as read when clicked, not the cell position. Calling
                // it needs a listener already set.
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

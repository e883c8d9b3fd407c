package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.TableAdapter;
import app.model.TitleWidth;
import app.report.sales.MemberChangeReport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each MemberChangeItem becomes one row whose cells are drawn by their own TableAdapter inside
 * rec_yyxm.
 */
public class YyxmThirdRowAdapter  extends BaseQuickAdapter<MemberChangeReport.MemberChangeItem, BaseViewHolder> {
    private Context context;

    public YyxmThirdRowAdapter(Context context) {
        // The layout must contain the rec_yyxm RecyclerView looked up in G.
        super(R.layout.item_yemx);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final MemberChangeReport.MemberChangeItem item) {

        // row number first, then the item's values, each with its column width
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {{
            // The first cell is helper.getLayoutPosition() plus one, so 0 shows "1". Ten cells, widths totalling
            // 1350. Adding a column means a value and a width together; a null value shows as
            // "null".
            int positionin = helper.getLayoutPosition();
            final int finalPositionin = positionin + 1;
            add(new TitleWidth("" + finalPositionin, 50));
            add(new TitleWidth("" + item.tMemo, 100));
            add(new TitleWidth("" + item.changeTime, 200));
            add(new TitleWidth("" + item.vipId, 150));
            add(new TitleWidth("" + item.vipName, 100));
            add(new TitleWidth("" + item.changeValue, 100));
            add(new TitleWidth("" + item.nowValue, 100));
            add(new TitleWidth("" + item.orderId, 250));
            add(new TitleWidth("" + item.userMemo, 200));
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

        // Stops the inner list from nested scrolling with the outer one.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(RecyclerView.HORIZONTAL);

        rec_yyxm.setLayoutManager(viplin);

        // A fresh adapter on every bind replaces the one from a recycled row.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();

        // summary rows get their own style, other rows alternate by position
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else {
            // Even helper.getLayoutPosition() gives style 0, odd gives style 1; summary rows bypass this with
            // style 3.
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        // The raw casts convert nothing; every element is still a TitleWidth.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);

        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the row's helper.getLayoutPosition() at click time, ignoring which cell was hit. The
                // listener must be set beforehand, since there is no null check.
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

package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.TableAdapter;
import app.model.TitleWidth;
import app.report.sales.VipConsumeReport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each VipConsumeItem becomes one row whose cells are drawn by a separate TableAdapter inside
 * rec_yyxm.
 */
public class YyxmFirstRowAdapter  extends BaseQuickAdapter<VipConsumeReport.VipConsumeItem, BaseViewHolder> {
    private Context context;

    public YyxmFirstRowAdapter(Context context) {
        // The row layout must contain the rec_yyxm RecyclerView that G fetches.
        super(R.layout.item_yemx);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final VipConsumeReport.VipConsumeItem item) {

        // row number first, then the item's values, each with its column width
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {{
            // The shown number is helper.getLayoutPosition() plus one, so 0 shows "1". Eleven cells, widths
            // totalling 1670; "" + a null field shows the text "null".
            int positionin = helper.getLayoutPosition();
            final int finalPositionin = positionin + 1;
            add(new TitleWidth("" + finalPositionin, 50));
            add(new TitleWidth("" + item.vipId, 150));
            add(new TitleWidth("" + item.vipName, 120));
            add(new TitleWidth("" + item.proId, 250));
            add(new TitleWidth("" + item.proName, 250));
            add(new TitleWidth("" + item.proUnit, 100));
            add(new TitleWidth("" + item.tNum, 100));
            add(new TitleWidth("" + item.tZsNum, 100));

            add(new TitleWidth("" + item.tOldMoney, 200));
            add(new TitleWidth("" + item.tMoney, 200));
            add(new TitleWidth("" + item.mlrMoney, 150));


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

        // Keeps the inner list out of nested scrolling with the outer list.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(RecyclerView.HORIZONTAL);

        rec_yyxm.setLayoutManager(viplin);

        // A new adapter is built on every bind and replaces the one left on a recycled row.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();

        // summary rows get their own style, other rows alternate by position
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else {
            // Even helper.getLayoutPosition() values get style 0 and odd ones style 1; summary rows skip this and
            // always get style 3.
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        // The raw casts convert nothing, so the elements stay TitleWidth.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);

        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the row's helper.getLayoutPosition() read at click time, not the clicked cell's position.
                // A listener must be set first, since it is called without a null check.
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

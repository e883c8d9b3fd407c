/*
 * Renders each MallReport.MallItem as one table row. convert builds a list of TitleWidth cells,
 * each a text plus a column width, and shows them in the row's nested RecyclerView through a new
 * TableAdapter laid out horizontally. The row style comes from item.checked and the layout
 * position. A click on any cell is passed on as the row position to the OnItemClickListener kept
 * in the listener field.
 */
package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.ui.adapter.TableAdapter;
import app.model.TitleWidth;
import app.report.sales.MallReport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YyxmSecondRowAdapter extends BaseQuickAdapter<MallReport.MallItem, BaseViewHolder> {
    private Context context;

    public YyxmSecondRowAdapter(Context context) {
        // R.layout.item_yemx is the row layout; it must hold a RecyclerView with id rec_yyxm,
        // which convert looks up.
        super(R.layout.item_yemx);
        this.context = context;

    }

    /**
     * Runs on every bind of a row, so each bind builds a new layout manager and TableAdapter
     * rather than reusing earlier ones.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MallReport.MallItem item) {

        // row number first, then the item's values, each with its column width
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {{
            // Numbering starts at one: helper.getLayoutPosition() of 4 shows "5". Six cells, widths totalling
            // 1020; a null field prints as "null".
            int positionin = helper.getLayoutPosition();
            final int finalPositionin = positionin + 1;
            add(new TitleWidth("" + finalPositionin, 50));
            add(new TitleWidth("" + item.time, 200));
            add(new TitleWidth("" + item.mallId, 150));
            add(new TitleWidth("" + item.mallName, 200));
            add(new TitleWidth("" + item.ssMoney, 120));
            add(new TitleWidth("" + item.payWayAll, 300));
        }};

        final RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);

        // Both scroll checks return false, so the cell list never scrolls by itself inside the
        // row.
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

        rec_yyxm.setNestedScrollingEnabled(false);
        // Horizontal orientation puts the cells side by side in list order.
        viplin.setOrientation(RecyclerView.HORIZONTAL);

        rec_yyxm.setLayoutManager(viplin);

        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        // Read once at bind time for styling, while the click handler reads the position again
        // when the click happens.
        int itemId = helper.getLayoutPosition();

        // summary rows get their own style, other rows alternate by position
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else {
            // Parity of helper.getLayoutPosition() picks style 0 or 1; summary rows always get style 3.
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);

        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any cell reports the row's helper.getLayoutPosition() at click time. Needs a listener already
                // set.
                listener.onItemClick(helper.getLayoutPosition());

            }
        });
    }

    /**
     * Read at click time, so calling setOnItemClickListener again replaces the target for rows
     * already bound too.
     */
    public OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        /**
         * position is the outer row's zero-based layout position.
         */
        void onItemClick(int position);
    }

}

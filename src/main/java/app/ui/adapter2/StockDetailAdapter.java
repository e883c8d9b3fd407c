/*
 * Renders each OrderRecord as one table row, with cells for state, type, product, quantities,
 * prices, supplier and audit fields, shown at fixed widths by a nested TableAdapter. Each bind
 * rebuilds the cell list, fits the nested list with a horizontal layout manager that cannot
 * scroll, chooses the row style and sets the data. Tapping any cell reports the outer row's
 * position to OnRowClickListener.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.bean.OrderPage;
import app.model.TitleWidth;
import app.ui.adapter.TableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<OrderPage.OrderRecord, BaseViewHolder> {
    private Context context;
    /**
     * Set by the caller directly, with no setter in this class. It must hold a listener before any
     * cell is tapped, since the cell handler calls it without a check.
     */
    public OnRowClickListener listener;
    public StockDetailAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderPage.OrderRecord item) {
        int positionin = helper.getLayoutPosition();
        // The 0-based layout position plus one gives the number shown in the first cell.
        int finalPositionin = positionin + 1;
        // Cells in display order with their widths: 24 columns, 3650 wide in total, the first
        // being the 1-based row number. Add, remove or reorder only together with the matching
        // header columns. The unchecked raw casts leave the elements as TitleWidth, and they are
        // cast back before setNewData.
        List<TitleWidth> SSKCList = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                // String concatenation turns every value into text, so a null field is shown as
                // the text null.
                add(new TitleWidth("" + finalPositionin, 50));
                add(new TitleWidth("" + item.djState, 100));
                add(new TitleWidth("" + item.tType, 100));
                add(new TitleWidth("" + item.ywTime, 200));

                add(new TitleWidth("" + item.proId, 250));
                add(new TitleWidth("" + item.proName, 250));
                add(new TitleWidth("" + item.unitName, 100));
                add(new TitleWidth("" + item.proNum, 100));
                add(new TitleWidth("" + item.zsNum, 100));
                add(new TitleWidth("" + item.proTotalPrice, 100));
                add(new TitleWidth("" + item.proZkedPrice, 100));
                add(new TitleWidth("" + item.proZkedTotalPrice, 100));
                add(new TitleWidth("" + item.proMemo, 250));
                add(new TitleWidth("" + item.clsName, 150));
                add(new TitleWidth("" + item.gysId, 200));
                add(new TitleWidth("" + item.gysName, 200));
                add(new TitleWidth("" + item.ywUserName, 100));
                add(new TitleWidth("" + item.mallName, 200));
                add(new TitleWidth("" + item.dhId, 250));
                add(new TitleWidth("" + item.creatUserName, 100));
                add(new TitleWidth("" + item.creatTime, 200));
                add(new TitleWidth("" + item.chgUser, 100));
                add(new TitleWidth("" + item.chgTime, 250));
                add(new TitleWidth("" + item.tFrom, 100));

            }
        };
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
        // Both canScroll methods return false, which keeps the strip of cells fixed inside the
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
        viplin.setOrientation(LinearLayout.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);
        // Each bind creates a fresh inner adapter and layout manager that replace the recycled
        // view's old ones, so no cells from a previous record remain.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();
        // Checked records use style 3. Others alternate on layout position, 0 for even and 1 for
        // odd; for example, the first row (position 0) gets 0.
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else {
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is fetched when the cell is tapped, so it is current even if rows
                // have moved since this bind.
                listener.onItemClick(helper.getLayoutPosition());
            }
        });
    }
    public interface OnRowClickListener {
        void onItemClick(int position);
    }
}

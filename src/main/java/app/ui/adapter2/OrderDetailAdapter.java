/*
 * Renders each ReportOrder as one table row: a horizontal strip of fixed-width cells built from
 * the record's fields and drawn by a nested TableAdapter. Each bind builds the cell list and gives
 * the nested list a layout manager that cannot scroll. It then picks a row style from the checked
 * flag and the row's parity, and hands over the data. A tap on any cell reaches OnRowClickListener
 * as the outer row's position, not the cell's.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.bean.ReportPage;
import app.model.TitleWidth;
import app.ui.adapter.TableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<ReportPage.ReportOrder, BaseViewHolder> {
    private Context context;
    /**
     * Public and assigned directly by the caller. It has to be set before any cell is tapped,
     * because the cell click handler calls it without a check.
     */
    public OnRowClickListener listener;
    public OrderDetailAdapter(Context context) {
        super(R.layout.item_yemx );
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ReportPage.ReportOrder item) {
        // The layout position is 0-based, so the first row shows 1 in its number cell.
        int positionin = helper.getLayoutPosition();
        int finalPositionin = positionin + 1;
        // Cells in display order with their widths: 23 columns, 3200 wide in total, starting with
        // the 1-based row number. Order and widths must match the table header. The raw List casts
        // are unchecked, so the elements stay TitleWidth and are cast back before setNewData.
        List<TitleWidth> SSKCList = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                add(new TitleWidth("" + finalPositionin, 50));
                add(new TitleWidth("" + item.state, 100));
                add(new TitleWidth("" + item.tType, 100));
                add(new TitleWidth("" + item.gysId, 200));
                add(new TitleWidth("" + item.gysName, 200));
                add(new TitleWidth("" + item.ywTime, 200));
                add(new TitleWidth("" + item.ywUserName, 100));
                add(new TitleWidth("" + item.wlMoney, 100));

                add(new TitleWidth("" + item.qtFyMoney, 100));
                add(new TitleWidth("" + item.yhMoney, 100));
                add(new TitleWidth("" + item.yfMoney, 100));
                add(new TitleWidth("" + item.payWay, 100));
                add(new TitleWidth("" + item.payMoney, 100));

                add(new TitleWidth("" + item.payWay1, 100));
                add(new TitleWidth("" + item.payWay1Money, 100));
                add(new TitleWidth("" + item.userMemo, 250));
                add(new TitleWidth("" + item.mallName, 250));
                add(new TitleWidth("" + item.dhId, 250));

                add(new TitleWidth("" + item.creatUserName, 100));
                add(new TitleWidth("" + item.creatTime, 200));
                add(new TitleWidth("" + item.chgUser, 100));
                add(new TitleWidth("" + item.chgTime, 200));
                add(new TitleWidth("" + item.tFrom, 100));

            }
        };
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
        // Both scroll directions are disabled, so the strip of cells never scrolls inside the row.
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
        // Every bind creates a new inner adapter and layout manager and replaces the ones the
        // recycled view held, so no cells carry over between records.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();
        // A checked record uses style 3. Otherwise rows alternate by layout position, 0 for even
        // and 1 for odd; for example, the third row (position 2) gets 0.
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
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after rows above are inserted or removed.
                listener.onItemClick(helper.getLayoutPosition());
            }
        });
    }
    public interface OnRowClickListener {
        void onItemClick(int position);
    }
}

/*
 * Shows each record as one row whose cells are drawn by an inner horizontal RecyclerView. convert
 * turns the item into 34 TitleWidth entries pairing text with a width, then attaches a new
 * TableAdapter styled by the checked flag or by position parity. The inner LinearLayoutManager can
 * scroll in neither direction, so only the outer list scrolls. Tapping any cell sends the outer
 * row's layout position to the row click listener. The item layout, style rules and click path
 * match the other nested table adapters; only the column list differs.
 */
package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.model.TitleWidth;
import app.report.sales.ProductReport;
import app.ui.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NestedFullAdapter extends BaseQuickAdapter<ProductReport.ProductItem, BaseViewHolder> {
    /**
     * Stored so each bind can build the inner layout manager and adapter.
     */
    private Context context;

    public NestedFullAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductReport.ProductItem item) {
        // This is final because the anonymous list captures it. A helper.getLayoutPosition() of 0 shows 1 in the
        // first cell.
        final int finalPositionin=helper.getLayoutPosition()+1;
        // cell text and width for each column of this row
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                // Every value gets "" appended, so a null field shows as null. The widths total
                // 4520 over the 34 cells, against 3500 over 26 in NestedDetailAdapter, and the
                // 50-wide first cell holds the row number.
                add(new TitleWidth(finalPositionin + "", 50));
                add(new TitleWidth(item.state + "", 100));
                add(new TitleWidth(item
                        .type + "", 100));
                add(new TitleWidth(item
                        .time + "", 200));
                add(new TitleWidth(item
                        .proId + "", 200));
                add(new TitleWidth(item
                        .proName + "", 250));
                add(new TitleWidth(item
                        .proUnit + "", 100));
                add(new TitleWidth(item
                        .proNum + "", 100));
                add(new TitleWidth(item
                        .zsNum + "", 100));
                add(new TitleWidth(item
                        .proOldPrice + "", 100));
                add(new TitleWidth(item
                        .proOldTotalPrice + "", 100));
                add(new TitleWidth(item
                        .proZkedPrice + "", 100));
                add(new TitleWidth(item
                        .proZkedTotalPrice + "", 100));

                add(new TitleWidth(item
                        .inPrice + "", 100));
                add(new TitleWidth(item
                        .inTotalPrice + "", 100));
                add(new TitleWidth(item
                        .mlrMoney + "", 100));
                add(new TitleWidth(item
                        .saleMll + "", 100));
                // The two 200-wide cells here are among the widest, along with the time, mallName
                // and creatTime cells; only proName and orderId, at 250, are wider.
                add(new TitleWidth(item
                        .discountMemo + "", 200));
                add(new TitleWidth(item
                        .proMemo + "", 200));

                add(new TitleWidth(item
                        .clsName + "", 150));
                add(new TitleWidth(item
                        .tcWay + "", 150));
                add(new TitleWidth(item
                        .tcValue + "", 100));
                add(new TitleWidth(item
                        .tcMoney + "", 100));
                add(new TitleWidth(item
                        .jfValue + "", 100));
                add(new TitleWidth(item
                        .vipId + "", 150));
                add(new TitleWidth(item
                        .vipName + "", 120));
                add(new TitleWidth(item
                        .ywUserName + "", 100));
                // Written on one line unlike its neighbours, but built the same way.
                add(new TitleWidth(item.mallName + "", 200));
                add(new TitleWidth(item
                        .orderId + "", 250));
                add(new TitleWidth(item
                        .creatUserName + "", 100));
                add(new TitleWidth(item
                        .creatTime + "", 200));
                add(new TitleWidth(item
                        .checkUserName + "", 100));

                add(new TitleWidth(item
                        .time + "", 200));
                add(new TitleWidth(item
                        .sourceFrom + "", 100));
            }

        };
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
        // Both scroll directions return false, so the inner list does not take scroll gestures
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
        // Keeps the inner list from passing nested scroll events up to a scrolling parent.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);

        // A fresh inner adapter on each bind replaces the one left on the recycled RecyclerView,
        // so the previous row's style and cells do not carry over.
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
        // Data is attached after the style is chosen, so the cells are bound with that style from
        // the start.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getLayoutPosition() is read when the click lands, not at bind time, so any cell in the
                // row reports the same value. setOnRowClickListener must run before the first
                // click; the field is used without a null check.
                rowClickListener.onRowClick(helper.getLayoutPosition());
            }
        });

    }
    /**
     * The position passed is the outer row's 0-based layout position, not the index of the tapped
     * cell.
     */
    public interface OnRowClickListener {
        void onRowClick(int position);
    }
    /**
     * Public and null until setOnRowClickListener is called.
     */
    public OnRowClickListener rowClickListener;
    /**
     * Replaces any earlier listener, and only one is held at a time.
     */
    public void setOnRowClickListener(OnRowClickListener listener){
        rowClickListener =listener;
    }
}

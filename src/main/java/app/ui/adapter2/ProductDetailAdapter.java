/*
 * Renders each PaymentRecord as one table row of fixed-width cells, drawn by a nested TableAdapter
 * inside the row. Every bind rebuilds the cell list, installs a non-scrolling horizontal layout
 * manager, chooses a row style and sets the data. A tap on any cell reaches OnRowClickListener
 * with the outer row's position.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import app.bean.PaymentList;
import app.model.TitleWidth;
import app.ui.adapter.TableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailAdapter extends BaseQuickAdapter<PaymentList.PaymentRecord, BaseViewHolder> {
    private Context context;
    public OnRowClickListener listener;
    public ProductDetailAdapter(Context context) {
        super(R.layout.item_yemx );
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PaymentList.PaymentRecord item) {
        int positionin = helper.getLayoutPosition();
        int finalPositionin = positionin + 1;
        // Cells in display order with their widths: 13 columns, 2250 wide in total, led by the
        // 1-based row number. They must stay in step with the header columns. The raw-list casts
        // are unchecked, so the elements remain TitleWidth when cast back for setNewData.
        List<TitleWidth> SSKCList = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                // Row numbers start at 1 because the layout position is 0-based. Values pass
                // through string concatenation, so a null field shows as the text null.
                add(new TitleWidth("" + finalPositionin, 50));
                add(new TitleWidth("" + item.gysId, 200));
                add(new TitleWidth("" + item.gysName, 250));
                add(new TitleWidth("" + item.tMemo, 250));
                add(new TitleWidth("" + item.chgTime, 200));
                add(new TitleWidth("" + item.chgValue, 100));
                add(new TitleWidth("" + item.yhMoney, 100));

                add(new TitleWidth("" + item.nowValue, 100));
                add(new TitleWidth("" + item.chgUserName, 100));
                add(new TitleWidth("" + item.dhId, 250));
                add(new TitleWidth("" + item.payWay, 150));
                add(new TitleWidth("" + item.payMemo, 250));
                add(new TitleWidth("" + item.djUserMemo, 250));
            }
        };
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
        // Both scroll directions are off, so the strip of cells never scrolls inside the row.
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
        // The inner adapter and layout manager are new on each bind and replace whatever the
        // recycled view held before.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.getLayoutPosition();
        // A checked record takes style 3. Unchecked rows alternate by layout position, 0 for even
        // and 1 for odd, so position 5 gets 1.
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
                // The position is looked up at tap time, so it follows the row even if rows before
                // it were added or removed since binding.
                listener.onItemClick(helper.getLayoutPosition());
            }
        });
    }
    /**
     * Replaces any earlier listener. Setting the public field directly has the same effect, and
     * one of the two must happen before a cell is tapped.
     */
    public void setOnRowClickListener(OnRowClickListener setOnClidClickLin) {
        this.listener = setOnClidClickLin;
    }
    public interface OnRowClickListener {
        void onItemClick(int position);
    }
}

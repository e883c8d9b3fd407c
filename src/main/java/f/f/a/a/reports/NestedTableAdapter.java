/*
 * Shows each payment record as one row that holds its own horizontal RecyclerView of thirteen
 * cells, each a TitleWidth pairing a text with a width. Every bind builds a new cell list, layout
 * manager and TableAdapter. The inner adapter's style comes from the record's checked flag or from
 * the row's parity. A click on any cell goes out through ClickCallback as the outer row's
 * position, so setClickListener has to be called before the user can tap a cell.
 */
package f.f.a.a.reports;

import android.content.Context;
import android.view.View;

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

/**
 * 条目子项 直接继承 adapter
 */
public class NestedTableAdapter extends BaseQuickAdapter<PaymentList.PaymentRecord, BaseViewHolder> {
    /**
     * Kept because the layout manager and the TableAdapter created on each bind need a Context.
     */
    private Context context;
    /**
     * Receives the outer row position when any cell of that row is clicked.
     */
    public ClickCallback clickListener;

    public NestedTableAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentList.PaymentRecord model) {
        // finalPositionin is a separate, effectively final copy so that the anonymous list
        // initializer can capture it; it is the 1-based serial shown in the first cell.
        int positionin = helper.getLayoutPosition();
        int finalPositionin = positionin + 1;
        // Double-brace initialization: an anonymous ArrayList subclass whose initializer adds the
        // cells in display order, serial first. Each number is the width passed with its text, for
        // example 50 for the serial and 250 for the name and memo fields. A null field becomes
        // "null" through the "" concatenation.
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
            {
                add(new TitleWidth(finalPositionin + "", 50));
                add(new TitleWidth(model.gysId + "", 200));
                add(new TitleWidth(model.gysName + "", 250));
                add(new TitleWidth(model.tMemo + "", 250));
                add(new TitleWidth(model.chgTime + "", 200));
                add(new TitleWidth(model.chgValue + "", 100));
                add(new TitleWidth(model.yhMoney + "", 100));
                add(new TitleWidth(model.nowValue + "", 100));
                add(new TitleWidth(model.chgUserName + "", 100));
                add(new TitleWidth(model.dhId + "", 250));
                add(new TitleWidth(model.payWay + "", 150));
                add(new TitleWidth(model.payMemo + "", 250));
                add(new TitleWidth(model.djUserMemo + "", 250));
            }
        };
        RecyclerView rec_yyxm = (RecyclerView) helper.getView(R.id.rec_yyxm); //recyclerView
        // Both scroll directions are turned off, so the inner list never scrolls on its own.
        LinearLayoutManager viplin = new LinearLayoutManager(context) {
            public boolean canScrollHorizontally() {
                return false; /*不支持横向滑动*/
            }

            public boolean canScrollVertically() {
                return false;
            }
        };
        // With nested scrolling off, the inner list does not take part in the outer list's
        // scrolling.
        rec_yyxm.setNestedScrollingEnabled(false);

        // Horizontal orientation lays the thirteen cells side by side as table columns.
        viplin.setOrientation(RecyclerView.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);
        TableAdapter baseTableCountAdapter = new TableAdapter(context); // recyclerView的adapter
        int indexRec = helper.getLayoutPosition();

        // A checked record takes style 3 regardless of position; otherwise even rows get 0 and odd
        // rows get 1, values that TableAdapter interprets.
        if (model.checked) { //选中状态
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.notifyDataSetChanged();
        } else {
            if (indexRec % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        // A new TableAdapter is attached on each bind, so a recycled row drops the previous
        // record's cells.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);

        // The clicked cell's own position is ignored; only the outer row is reported.
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // clickListener must be set through setClickListener before any click, or this
                // throws. helper.getLayoutPosition() is read again at click time instead of reusing positionin.
                clickListener.onPositionClick(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Replaces any earlier callback, because only one listener is held.
     */
    public void setClickListener(ClickCallback setOnClidClickLin) {
        this.clickListener = setOnClidClickLin;
    }

    /**
     * Implemented by the hosting screen to learn which outer row was tapped.
     */
    public interface ClickCallback {
        void onPositionClick(int position);
    }
}

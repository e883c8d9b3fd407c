package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.entity.TableTopViewBean;

import app.model.TitleWidth;
import app.report.sales.UserSalesReport;
import app.ui.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each UserSalesItem row hosts an inner list of six cells, rebuilt on every bind.
 */
public class NestedRowsSmallAdapter extends f.g.a.c.a.a_2<UserSalesReport.UserSalesItem, f.g.a.c.a.b_2> {
    private Context context;

    public NestedRowsSmallAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context=context;
    }

    @Override
    protected void G(f.g.a.c.a.b_2 helper, UserSalesReport.UserSalesItem item) {
        // This is final so the anonymous list can capture it. 0 from helper.o() becomes 1 in the
        // first cell.
        final int finalPositionin=helper.o()+1;
        // cell text and width for each column of this row
        List<TableTopViewBean> SSKCList11 = (List<TableTopViewBean>) (List) new ArrayList<TitleWidth>() {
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
        RecyclerView rec_yyxm = helper.R(R.id.rec_yyxm);
        LinearLayoutManager viplin = new LinearLayoutManager(context) {
            @Override
            public boolean k() {
                return false;
            }

            @Override
            public boolean l() {
                return false;
            }
        };
        // The inner list keeps scroll events to itself instead of passing them to a
        // nested-scrolling parent.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.D2(0);
        rec_yyxm.setLayoutManager(viplin);

        // New per bind, so nothing from a previously shown row survives in the inner adapter.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.o();
        // style 3 marks a checked row, other rows alternate by position
        if (item.checked) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.h();
        } else if (itemId % 2 == 0) {
            baseTableCountAdapter.setStyle(0);
        } else {
            baseTableCountAdapter.setStyle(1);
        }
        // The raw List casts are unchecked; with erased generics the TitleWidth elements pass
        // through unchanged.
        baseTableCountAdapter.l0((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.o0(new f.g.a.c.a.a_2.g_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                // The row value comes from helper.o() when clicked, so all cells report the same
                // value. The listener must be set before any click, as nothing checks it for null.
                rowClickListener.onRowClick(helper.o());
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

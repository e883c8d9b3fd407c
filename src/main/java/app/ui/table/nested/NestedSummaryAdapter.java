package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.entity.TableTopViewBean;

import app.model.TitleWidth;
import app.report.sales.ProductReport;
import app.ui.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the short ProductItem view with nine cells per row. NestedFullAdapter binds the same
 * item type with thirty-four.
 */
public class NestedSummaryAdapter extends f.g.a.c.a.a_2<ProductReport.ProductItem, f.g.a.c.a.b_2> {
    private Context context;

    public NestedSummaryAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context=context;
    }

    @Override
    protected void G(f.g.a.c.a.b_2 helper, ProductReport.ProductItem item) {
        // This must be final for the anonymous list below to capture it. 0 from helper.o()
        // displays as 1.
        final int finalPositionin=helper.o()+1;
        // cell text and width for each column of this row
        List<TableTopViewBean> SSKCList11 = (List<TableTopViewBean>) (List) new ArrayList<TitleWidth>() {
            {
                // The nine widths sum to 1250.
                add(new TitleWidth(finalPositionin + "", 50));
                add(new TitleWidth(item.proId + "", 250));
                add(new TitleWidth(item
                        .proName + "", 250));
                add(new TitleWidth(item
                        .proUnit + "", 100));
                add(new TitleWidth(item
                        .proNum + "", 120));
                add(new TitleWidth(item
                        .zsNum + "", 120));
                add(new TitleWidth(item
                        .proOldTotalPrice+ "", 120));
                add(new TitleWidth(item
                        .proZkedTotalPrice + "", 120));

                add(new TitleWidth(item
                        .mlrMoney + "", 120));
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
        // The inner list does not forward scrolls to a nested-scrolling parent.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.D2(0);
        rec_yyxm.setLayoutManager(viplin);

        // Built fresh per bind, so the inner adapter holds no cells or style from an earlier row.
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
        // Both casts pass through a raw List unchecked. Erasure leaves the elements as TitleWidth.
        baseTableCountAdapter.l0((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.o0(new f.g.a.c.a.a_2.g_2() {
            @Override
            public void a(f.g.a.c.a.a_2 adapter, View view, int position) {
                // This goes through OnSummaryClickListener even though the field is named
                // rowClickListener. helper.o() is read at click time and is the same for every
                // cell. The listener must be set before the first click, as there is no null
                // check.
                rowClickListener.onSummaryClick(helper.o());
            }
        });

    }
    public interface OnSummaryClickListener {
        void onSummaryClick(int position);
    }
    public OnSummaryClickListener rowClickListener;
    public void setOnSummaryClickListener(OnSummaryClickListener listener){
        rowClickListener =listener;
    }
}

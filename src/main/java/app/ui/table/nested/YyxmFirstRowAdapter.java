package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.entity.TableTopViewBean;

import app.ui.adapter.TableAdapter;
import app.model.TitleWidth;
import app.report.sales.VipConsumeReport;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each VipConsumeItem becomes one row whose cells are drawn by a separate TableAdapter inside
 * rec_yyxm.
 */
public class YyxmFirstRowAdapter  extends a_2<VipConsumeReport.VipConsumeItem, b_2> {
    private Context context;

    public YyxmFirstRowAdapter(Context context) {
        // The row layout must contain the rec_yyxm RecyclerView that G fetches.
        super(R.layout.item_yemx);
        this.context = context;

    }

    @Override
    protected void G(final b_2 helper, final VipConsumeReport.VipConsumeItem item) {

        // row number first, then the item's values, each with its column width
        List<TableTopViewBean> SSKCList11 = (List<TableTopViewBean>) (List) new ArrayList<TitleWidth>() {{
            // The shown number is helper.o() plus one, so 0 shows "1". Eleven cells, widths
            // totalling 1670; "" + a null field shows the text "null".
            int positionin = helper.o();
            final int finalPositionin = positionin + 1;
            add(new TitleWidth("" + finalPositionin, 50));
            add(new TitleWidth("" + item.firstColumn, 150));
            add(new TitleWidth("" + item.secondColumn, 120));
            add(new TitleWidth("" + item.thirdColumn, 250));
            add(new TitleWidth("" + item.fourthColumn, 250));
            add(new TitleWidth("" + item.fifthColumn, 100));
            add(new TitleWidth("" + item.sixthColumn, 100));
            add(new TitleWidth("" + item.seventhColumn, 100));

            add(new TitleWidth("" + item.eighthColumn, 200));
            add(new TitleWidth("" + item.ninthColumn, 200));
            add(new TitleWidth("" + item.tenthColumn, 150));


        }};

        final RecyclerView rec_yyxm = helper.R(R.id.rec_yyxm);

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

        // Keeps the inner list out of nested scrolling with the outer list.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.D2(RecyclerView.HORIZONTAL);

        rec_yyxm.setLayoutManager(viplin);

        // A new adapter is built on every bind and replaces the one left on a recycled row.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.o();

        // summary rows get their own style, other rows alternate by position
        if (item.summaryRow) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.h();
        } else {
            // Even helper.o() values get style 0 and odd ones style 1; summary rows skip this and
            // always get style 3.
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        // The raw casts convert nothing, so the elements stay TitleWidth.
        baseTableCountAdapter.l0((List<TitleWidth>) (List) SSKCList11);

        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.o0(new a_2.g_2() {
            @Override
            public void a(a_2 adapter, View view, int position) {
                // Sends the row's helper.o() read at click time, not the clicked cell's position.
                // A listener must be set first, since it is called without a null check.
                listener.onItemClick(helper.o());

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

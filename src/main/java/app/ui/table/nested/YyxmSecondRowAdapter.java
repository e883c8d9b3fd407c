package app.ui.table.nested;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.entity.TableTopViewBean;

import app.ui.adapter.TableAdapter;
import app.model.TitleWidth;
import app.report.sales.MallReport;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each MallItem becomes one row whose cells are drawn by their own TableAdapter inside rec_yyxm.
 */
public class YyxmSecondRowAdapter extends a_2<MallReport.MallItem, b_2> {
    private Context context;

    public YyxmSecondRowAdapter(Context context) {
        // This layout must hold the rec_yyxm view fetched in G.
        super(R.layout.item_yemx);
        this.context = context;

    }

    @Override
    protected void G(final b_2 helper, final MallReport.MallItem item) {

        // row number first, then the item's values, each with its column width
        List<TableTopViewBean> SSKCList11 = (List<TableTopViewBean>) (List) new ArrayList<TitleWidth>() {{
            // Numbering starts at one: helper.o() of 4 shows "5". Six cells, widths totalling
            // 1020; a null field prints as "null".
            int positionin = helper.o();
            final int finalPositionin = positionin + 1;
            add(new TitleWidth("" + finalPositionin, 50));
            add(new TitleWidth("" + item.firstColumn, 200));
            add(new TitleWidth("" + item.secondColumn, 150));
            add(new TitleWidth("" + item.thirdColumn, 200));
            add(new TitleWidth("" + item.fourthColumn, 120));
            add(new TitleWidth("" + item.fifthColumn, 300));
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

        // The inner list does not take part in nested scrolling.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.D2(RecyclerView.HORIZONTAL);

        rec_yyxm.setLayoutManager(viplin);

        // Built anew on each bind, replacing any adapter from a recycled row.
        TableAdapter baseTableCountAdapter = new TableAdapter(context);
        int itemId = helper.o();

        // summary rows get their own style, other rows alternate by position
        if (item.summaryRow) {
            baseTableCountAdapter.setStyle(3);
            baseTableCountAdapter.h();
        } else {
            // Parity of helper.o() picks style 0 or 1; summary rows always get style 3.
            if (itemId % 2 == 0) {
                baseTableCountAdapter.setStyle(0);
            } else {
                baseTableCountAdapter.setStyle(1);
            }
        }

        // The elements are TitleWidth; the raw casts only change the static type.
        baseTableCountAdapter.l0((List<TitleWidth>) (List) SSKCList11);

        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.o0(new a_2.g_2() {
            @Override
            public void a(a_2 adapter, View view, int position) {
                // Any cell reports the row's helper.o() at click time. Needs a listener already
                // set.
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

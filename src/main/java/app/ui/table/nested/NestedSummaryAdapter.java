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

/**
 * This is the short ProductItem view with nine cells per row. NestedFullAdapter binds the same
 * item type with thirty-four.
 */
public class NestedSummaryAdapter extends BaseQuickAdapter<ProductReport.ProductItem, BaseViewHolder> {
    private Context context;

    public NestedSummaryAdapter(Context context) {
        super(R.layout.item_yemx);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductReport.ProductItem item) {
        // This must be final for the anonymous list below to capture it. 0 from helper.getLayoutPosition()
        // displays as 1.
        final int finalPositionin=helper.getLayoutPosition()+1;
        // cell text and width for each column of this row
        List<TitleWidth> SSKCList11 = (List<TitleWidth>) (List) new ArrayList<TitleWidth>() {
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
        RecyclerView rec_yyxm = helper.getView(R.id.rec_yyxm);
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
        // The inner list does not forward scrolls to a nested-scrolling parent.
        rec_yyxm.setNestedScrollingEnabled(false);
        viplin.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_yyxm.setLayoutManager(viplin);

        // Built fresh per bind, so the inner adapter holds no cells or style from an earlier row.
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
        // Both casts pass through a raw List unchecked. Erasure leaves the elements as TitleWidth.
        baseTableCountAdapter.setNewData((List<TitleWidth>) (List) SSKCList11);
        rec_yyxm.setAdapter(baseTableCountAdapter);
        baseTableCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This goes through OnSummaryClickListener even though the field is named
                // rowClickListener. helper.getLayoutPosition() is read at click time and is the same for every
                // cell. The listener must be set before the first click, as there is no null
                // check.
                rowClickListener.onSummaryClick(helper.getLayoutPosition());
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

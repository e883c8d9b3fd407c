/*
 * Binds ProductPage.ProductSelect entries to item_vipck_xm cards that switch background and text
 * colors on the item's checked flag. Each card shows the name, price and prefixed id. The fourth
 * text is one of two fixed labels, chosen by an adapter-wide mode set through setDcOrTc. Because
 * mode is shared, every card shows the same label.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import app.bean.ProductPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProjectPickAdapter extends BaseQuickAdapter<ProductPage.ProductSelect, BaseViewHolder> {

    public ProjectPickAdapter(Context context) {
        super(R.layout.item_vipck_xm);
    }

    /**
     * Adapter-wide flag read in convert: 0 selects the first label, and any other value selects
     * the second.
     */
    private int mode = 0;

    /**
     * Only the stored value changes here. Cards that are already bound keep their old label until
     * the adapter rebinds them.
     */
    public void setDcOrTc(int dcOrTc) {
        this.mode = dcOrTc;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPage.ProductSelect item) {
        LinearLayout view = helper.itemView.findViewById(R.id.lin_bgs);
        TextView tx_tx1 = helper.itemView.findViewById(R.id.tx_tx1);
        TextView tx_tx2 = helper.itemView.findViewById(R.id.tx_tx2);
        TextView tx_tx3 = helper.itemView.findViewById(R.id.tx_tx3);
        TextView tx_tx4 = helper.itemView.findViewById(R.id.tx_tx4);
        // Checked cards get the bg_radio_red background with white name and price text; unchecked
        // cards get the other drawable with dark text. Both branches set colors because holders
        // are reused.
        if (item.checked) {
            view.setBackgroundResource(R.drawable.bg_radio_red);
            tx_tx1.setTextColor(Color.parseColor("#ffffff"));
            tx_tx2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            view.setBackgroundResource(R.drawable.bg_sz_bk_99999c);
            tx_tx1.setTextColor(Color.parseColor("#333333"));
            tx_tx2.setTextColor(Color.parseColor("#333333"));
        }

        helper.setText(R.id.tx_tx1, "" + item.xmName);
        helper.setText(R.id.tx_tx3, "编码:" + item.xmId);
        helper.setText(R.id.tx_tx2, "" + item.salePrice);
        // The label depends on mode, not on the item, so mode 0 gives the first label and 1 or -1
        // give the second.
        if (mode == 0) {
            helper.setText(R.id.tx_tx4, "单次项目");
        } else {
            helper.setText(R.id.tx_tx4, "套餐项目");
        }
    }
}

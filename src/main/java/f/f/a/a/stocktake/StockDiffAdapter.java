/*
 * Binds stock-take detail records into item_ckpd_shops rows, where each labelled value is written
 * on two lines with the label above the value.
 */
package f.f.a.a.stocktake;

import android.content.Context;

import com.quarator.bykSellPad.R;

import app.bean.StockReportResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockDiffAdapter extends BaseQuickAdapter<StockReportResponse.StockDetail, BaseViewHolder> {

    public StockDiffAdapter(Context context) {
        super(R.layout.item_ckpd_shops);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockReportResponse.StockDetail model) {

        // A 1-based serial shown with a trailing dot, so position 0 gives "1.".
        long indXu = helper.getLayoutPosition() + 1;

        helper.setText(R.id.tx_poation, indXu + ".");
        // Name and id are joined with a slash into one text.
        helper.setText(R.id.tx_name, model.proName + "/" + model.proId);
        helper.setText(R.id.tx_pro_kc, "当前库存" + "\n"+ model.stock);
        helper.setText(R.id.tx_cysl, "差异数量" + "\n"+model.cyNum);
        // cySaleMoney is parsed as a float and printed in Float's string form, so "12" shows as
        // "12.0"; a null or non-numeric value throws during the bind.
        helper.setText(R.id.tx_cyje, "差异金额" + "\n"+Float.parseFloat(model.cySaleMoney));

        helper.setText(R.id.tx_lrsl, "录入数量" + "\n"+ model.lrNum);
    }

}

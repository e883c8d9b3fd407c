package f.f.a.a.stocktake;

import android.content.Context;

import com.quarator.bykSellPad.R;

import app.bean.StockReportResponse;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Binds StockFail rows into the same item layout and fields as StockDiffAdapter.
 */
public class StockDiffDetailAdapter extends a_2<StockReportResponse.StockFail, b_2> {

    public StockDiffDetailAdapter(Context context) {
        super(R.layout.item_ckpd_shops);

    }

    @Override
    protected void G(b_2 helper, StockReportResponse.StockFail model) {

        long indXu = helper.o() + 1;

        helper.U(R.id.tx_poation, indXu + ".");
        helper.U(R.id.tx_name, model.proName+ "/" + model.proId);
        helper.U(R.id.tx_pro_kc, "当前库存" + "\n"+ model.stock);
        helper.U(R.id.tx_cysl, "差异数量" + "\n"+model.cyNum);
        // cySaleMoney must parse as a float or binding throws; "3.00" displays as "3.0".
        helper.U(R.id.tx_cyje, "差异金额" + "\n"+Float.parseFloat(model.cySaleMoney));
        helper.U(R.id.tx_lrsl, "录入数量" + "\n"+ model.lrNum);
    }

}

package f.f.a.a.stocktake;

import android.content.Context;

import com.quarator.bykSellPad.R;

import app.bean.StockReportResponse;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class StockDiffAdapter extends a_2<StockReportResponse.StockDetail, b_2> {

    public StockDiffAdapter(Context context) {
        super(R.layout.item_ckpd_shops);
    }

    @Override
    protected void G(b_2 helper, StockReportResponse.StockDetail model) {

        // Sequence numbers start at 1, so the first row reads "1.".
        long indXu = helper.o() + 1;

        helper.U(R.id.tx_poation, indXu + ".");
        helper.U(R.id.tx_name, model.proName + "/" + model.proId);
        helper.U(R.id.tx_pro_kc, "当前库存" + "\n"+ model.stock);
        helper.U(R.id.tx_cysl, "差异数量" + "\n"+model.cyNum);
        // cySaleMoney must be numeric text or parseFloat throws; "12.50" displays as "12.5".
        helper.U(R.id.tx_cyje, "差异金额" + "\n"+Float.parseFloat(model.cySaleMoney));

        helper.U(R.id.tx_lrsl, "录入数量" + "\n"+ model.lrNum);
    }

}

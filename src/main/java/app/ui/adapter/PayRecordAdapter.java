package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;

import app.model.TextElement;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class PayRecordAdapter extends a_2<TextElement,b_2> {
    public PayRecordAdapter(Context context ) {
        super(R.layout.item_reczfmx);
        y_2 = context;
    }


    @Override
    protected void G(b_2 helper, TextElement item) {
        helper.U(R.id.tx_zf_pay,item.text);
        // item.x + "" shows x in its plain string form, with no number formatting.
        helper.U(R.id.tx_pay_jine,item.x + "");
        helper.P(R.id.im_delete);
    }
}

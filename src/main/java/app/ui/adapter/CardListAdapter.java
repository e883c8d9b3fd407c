package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;

import app.bean.VipDetailResponse.VipDetail;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class CardListAdapter extends a_2<VipDetail,b_2> {
    public CardListAdapter(Context context) {
        super(R.layout.item_popsellist);
        y_2 = context;
    }

    @Override
    protected void G(b_2 helper, VipDetail item) {
        // A null vipName or vipId is printed as "null" after the fixed label.
        helper.U(R.id.card_name,"姓名:"+item.vipName);
        helper.U(R.id.card_ids,"卡号:"+item.vipId);


    }
}

package f.f.a.a.reports;

import android.content.Context;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class PopupRecordAdapter extends a_2<String, b_2> {

    public PopupRecordAdapter(Context context) {
        super(R.layout.item_pop_rec);

    }

    @Override
    protected void G(b_2 helper, String model) {

        // Concatenating "" turns a null entry into the text "null".
        helper.U(R.id.tv_name, model + "");
    }

}

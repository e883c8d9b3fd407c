package app.ui.adapter;

import android.content.Context;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductUnitPrice;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

public class UnitSelAdapter extends a_2<ProductUnitPrice, b_2> {

    public UnitSelAdapter(Context context) {
        super(R.layout.item_unitsel);
        this.y_2 = context;
    }

    /**
     * Fills the four unit columns straight from the item, with no formatting or null handling.
     */
    @Override
    protected void G(b_2 helper, ProductUnitPrice item) {
        helper.U(R.id.top_unit1, item.getUnitId());
        helper.U(R.id.top_unit2, item.getUnitName());
        helper.U(R.id.top_unit3,  item.getUnitNum());
        helper.U(R.id.top_unit4,  item.getSalePrice());
    }
}

/*
 * Shows product stock rows with alternating backgrounds, a 1-based serial number and a delete
 * button whose taps go to the adapter's child-click listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.bean.ProductStockResponse;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GdCountAdapter extends BaseQuickAdapter<ProductStockResponse.ProductStock, BaseViewHolder> {
	public GdCountAdapter(Context context) {
		super(R.layout.item_gdtccxcount);

	}

	@Override
	protected void convert(BaseViewHolder helper, ProductStockResponse.ProductStock item) {

		int itemId = helper.getLayoutPosition() ;
		LinearLayout jo_Bg = (LinearLayout) helper.itemView
				.findViewById(R.id.bjs);

		// Position 0 and every even position get the first color and odd positions the second, so
		// position 3 is shaded and position 4 is not; setting it on each bind keeps recycled rows
		// from carrying an old shade.
		if (itemId == 0){
			jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}else {
			if (itemId%2==0){
				jo_Bg.setBackgroundColor(Color.parseColor("#FFFFFF"));

			}else {
				jo_Bg.setBackgroundColor(Color.parseColor("#efefef"));
			}
		}
		// Layout position starts at 0, so the row at position 0 shows 1.
		helper.setText(R.id.top_1,""+(itemId+1));
		helper.setText(R.id.top_2,item.proId);
		helper.setText(R.id.top_3,item.proName);
		helper.setText(R.id.top_4,item.unit);
		helper.setText(R.id.top_5,""+item.salePrice);
		helper.setText(R.id.top_6,item.price);
		// Taps on but_delete reach the child-click listener along with this row's position, so the
		// caller decides what to remove.
		helper.addOnClickListener(R.id.but_delete);
	}
}

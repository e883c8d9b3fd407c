/*
 * Fills one line per sale-order detail with the proName, proNum, proPrice and proTotalPrice
 * strings unchanged; it sets no click listeners and no row styling.
 */
package app.ui.adapter;

import android.content.Context;

import app.bean.SaleOrderResponse;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GdRightListAdapter extends BaseQuickAdapter<SaleOrderResponse.SaleOrderDetail, BaseViewHolder> {

	public GdRightListAdapter(Context context) {
		super(R.layout.item_gdrightlist);

	}

	@Override
	protected void convert(BaseViewHolder helper, SaleOrderResponse.SaleOrderDetail item) {

		helper.setText(R.id.top_right1,item.proName);
		helper.setText(R.id.top_right2,item.proNum);
		helper.setText(R.id.top_right3,item.proPrice);
		helper.setText(R.id.top_right4,item.proTotalPrice);
	}
}

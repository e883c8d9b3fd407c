/*
 * Binds TableRow items into an eight-cell row from tablayout_comfile; the base adapter inflates
 * that layout id and calls convert once for each bound row.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.model.TableRow;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ComFileTabAdapter extends BaseQuickAdapter<TableRow, BaseViewHolder> {

	public ComFileTabAdapter(Context context) {
		super(R.layout.tablayout_comfile);

	}

	@Override
	protected void convert(BaseViewHolder helper, TableRow item) {

		LinearLayout jo_Bg = (LinearLayout) helper.itemView
				.findViewById(R.id.bages);
		// Every row gets this same background, whatever its position, so there is no striping.
		jo_Bg.setBackgroundColor(Color.parseColor("#d2d9eb"));

		// Prefixing with "" turns the first three column values into text whatever their type; a
		// null value prints as the word null.
		helper.setText(R.id.top_1,""+item.getCol1());
		helper.setText(R.id.top_2,""+item.getCol2());
		helper.setText(R.id.top_3,""+item.getCol3());
		helper.setText(R.id.top_4,item.getCol4());
		helper.setText(R.id.top_5,item.getCol5());
		helper.setText(R.id.top_6,item.getCol6());
		helper.setText(R.id.top_7,item.getCol7());
		helper.setText(R.id.top_8,item.getCol8());
	}
}

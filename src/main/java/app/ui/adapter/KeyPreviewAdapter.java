/*
 * Renders each string as a key cell whose taps go through the child-click listener, with smaller
 * text for three fixed command labels.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class KeyPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public KeyPreviewAdapter(Context context) {
		super(R.layout.key_preview_layout);
		 // Assigns the base adapter's inherited mContext field directly.
		 mContext = context;
	}



	@Override
	protected void convert(BaseViewHolder helper, String item) {
		TextView top_english = (TextView) helper.getView(R.id.top_english);
		top_english.setText(""+item);

		helper.addOnClickListener(R.id.top_english);
		// text 大小
		if (item.equals("确认")){
			top_english.setTextSize(13.0f);
		}else if (item.equals("清除")){
			top_english.setTextSize(13.0f);
		}else if (item.equals("切换")){
			top_english.setTextSize(13.0f);
		}else {
			top_english.setTextSize(15.0f);
		}

	}
}

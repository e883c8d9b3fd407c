package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

import f.g.a.c.a.a_2;
import f.g.a.c.a.b_2;

/**
 * Key labels shown as a grid of text cells.
 */
public class KeyPreviewAdapter extends a_2<String, b_2> {

	public KeyPreviewAdapter(Context context) {
		super(R.layout.key_preview_layout);
		 y_2 = context;
	}



	@Override
	protected void G(b_2 helper, String item) {
		// The three listed command labels get 13 sp text and every other key gets 15 sp. A null
		// item throws at equals.
		TextView top_english = (TextView) helper.R(R.id.top_english);
		top_english.setText(""+item);

		helper.P(R.id.top_english);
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

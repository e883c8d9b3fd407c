/*
 * Fills rows of the tab_count table layout from CouponRule entries. Each row gets a row number,
 * one background on all nine cells, six single-field cells, and a last cell with the name of the
 * user who made the change over the change time. Taps on the row's but_xiu_gai and but_delete
 * buttons are not handled here. They go to the item-child-click listener set on the adapter, with
 * the clicked view and the row position.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import app.bean.CouponRuleResponse.CouponRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabCountFourthAdapter extends BaseQuickAdapter<CouponRule, BaseViewHolder> {
    public TabCountFourthAdapter(Context context) {
        super(R.layout.tab_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRule item) {
        // 获取当前条目位置
        int itemId = helper.getLayoutPosition();
        LinearLayout layout = helper.itemView.findViewById(R.id.jo_Bg);
        TextView view = helper.itemView.findViewById(R.id.top_bianhao);

        // The parity of itemId, read from helper.getLayoutPosition(), picks the background: even positions get bk5
        // and odd ones get bk6.
        TextView top_bh = helper.itemView.findViewById(R.id.top_bh);
        TextView count1 = helper.itemView.findViewById(R.id.count1);
        TextView count2 = helper.itemView.findViewById(R.id.count2);
        TextView count3 = helper.itemView.findViewById(R.id.count3);
        TextView count4 = helper.itemView.findViewById(R.id.count4);
        TextView count5 = helper.itemView.findViewById(R.id.count5);
        TextView count6 = helper.itemView.findViewById(R.id.count6);
        TextView count7 = helper.itemView.findViewById(R.id.count7);
        // Both branches set all nine backgrounds, so a recycled row always takes the colour of its
        // current position.
        LinearLayout lin_count8 = helper.itemView.findViewById(R.id.lin_count8);
        // 判断是否为偶数行
        if (itemId % 2 == 0) {
            // 设置第一个背景样式
            lin_count8.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count7.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count6.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count5.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk5);

        } else {
            // 设置第二个背景样式

            lin_count8.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count7.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count6.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count5.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count4.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count3.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            count1.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk6);

        }

        //  行的号码
        int pos = helper.getLayoutPosition() + 1;
        // pos reads helper.getLayoutPosition() again and adds one, e.g. position 4 shows "5" on a bk5 row.
        helper.setText(R.id.top_bh, pos + "");
        // count1 to count6 each show one CouponRule field, so count7 is the only cell in these
        // rows with two lines.
        helper.setText(R.id.count1, item.status);
        // Appending "" makes the value a String before setText; a null ruleName shows as the text
        // "null".
        helper.setText(R.id.count2, item.ruleName + "");
        helper.setText(R.id.count3, item.rechargeMoney);
        helper.setText(R.id.count4, item.giftMoney);
        helper.setText(R.id.count5, item.giftPoints);
        helper.setText(R.id.count6, item.scope);
        // changeTime is turned into a long and then back into a display string through DateUtil,
        // and count7 shows it under changeUserName.
        long timeStamp = DateUtil.dateStringToMillis(item.changeTime);//解析时间戳

        String finalTimeStr = DateUtil.formatDate(timeStamp);
        helper.setText(R.id.count7, item.changeUserName + "\n" + finalTimeStr);
        // Both button ids are registered on every bind, so a recycled row still forwards its taps.
        // The host tells the two buttons apart by view id.
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);
    }
}

/*
 * Fills rows of the tab_count table layout from MallRecord entries. Each row gets a row number,
 * one background on all nine cells, record details in count1 to count6, and the name of the user
 * who made the change over the change time in count7. The row's but_xiu_gai and but_delete taps go
 * to the item-child-click listener set on the adapter, with the clicked view and the row position.
 * The adapter does not handle them itself.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import app.bean.MallPage.MallRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabCountThirdAdapter extends BaseQuickAdapter<MallRecord, BaseViewHolder> {
    public TabCountThirdAdapter(Context context) {
        super(R.layout.tab_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallRecord item) {
        // 获取当前条目位置
        int itemId = helper.getLayoutPosition();


        // The parity of helper.getLayoutPosition() picks the background: even positions get bk5 and odd ones get
        // bk6.
        TextView top_bh = helper.itemView.findViewById(R.id.top_bh);
        TextView count1 = helper.itemView.findViewById(R.id.count1);
        TextView count2 = helper.itemView.findViewById(R.id.count2);
        TextView count3 = helper.itemView.findViewById(R.id.count3);
        TextView count4 = helper.itemView.findViewById(R.id.count4);
        TextView count5 = helper.itemView.findViewById(R.id.count5);
        TextView count6 = helper.itemView.findViewById(R.id.count6);
        TextView count7 = helper.itemView.findViewById(R.id.count7);
        // Both branches set every cell, including lin_count8, so recycled rows never show a mix of
        // the two backgrounds.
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

        // The shown number is helper.getLayoutPosition() plus one, e.g. position 3 shows "4". This comes after the
        // parity check.
        itemId = itemId + 1;

        helper.setText(R.id.top_bh, itemId + "");

        // Appending "" makes the state a String before setText; a null value shows as the text
        // "null".
        helper.setText(R.id.count1, item.state + "");
        // count2 shows mallName with mallId below it, and count3 stacks user1Name over user2Name
        // in the same way.
        helper.setText(R.id.count2, item.mallName + "\n" + item.mallId);
        helper.setText(R.id.count3, item.user1Name + "\n" + item.user2Name);
        helper.setText(R.id.count4, item.tel);
        helper.setText(R.id.count5, item.address);
        helper.setText(R.id.count6, item.mj);

        // chgTime is turned into a long and then back into a display string through DateUtil.
        // count7 shows it under chgUserName.
        long timeStamp = DateUtil.dateStringToMillis(item.chgTime);//解析时间戳

        String finalTimeStr = DateUtil.formatDate(timeStamp);
        helper.setText(R.id.count7, item.chgUserName + "\n" + finalTimeStr);
        // Both buttons are registered on every bind, so the host can tell them apart by view id in
        // its child-click callback.
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);
    }
}

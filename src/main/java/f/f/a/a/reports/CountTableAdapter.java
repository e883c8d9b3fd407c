/*
 * Binds each customer record into one row of a striped table, through the convert callback that
 * BaseQuickAdapter runs for every row it binds. The row's layout position decides which of two
 * background drawables its cells get, and the same position, plus one, gives the serial number.
 * Most fields are copied in as text through "" concatenation, and the change time is parsed and
 * reformatted through DateUtil. The two buttons are registered as child clicks, so the hosting
 * screen handles them through the adapter's child-click listener.
 */
package f.f.a.a.reports;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.util.DateUtil;

import app.bean.CustomerSalesReport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 客户对账-适配器
 **/

public class CountTableAdapter extends BaseQuickAdapter<CustomerSalesReport.CustomerSale, BaseViewHolder> {

    /**
     * The Context argument is not stored; only the row layout goes to the base class, which
     * inflates it for each row.
     */
    public CountTableAdapter(Context context) {
        super(R.layout.tablayout_count);

    }

    /**
     * Views are recycled between records, so every background and text touched here is set on each
     * bind, in both branches, so no styling carries over from an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder helper, CustomerSalesReport.CustomerSale model) {

        // This is the 0-based position in the laid-out list, so the first row reads 0; it drives
        // both the stripe and the serial number.
        int position = helper.getLayoutPosition();
        //      上次结账
        LinearLayout lin_count1 = helper.itemView.findViewById(R.id.lin_count1);
        LinearLayout lin_count2 = helper.itemView.findViewById(R.id.lin_count2);
        LinearLayout lin_count3 = helper.itemView.findViewById(R.id.lin_count3);
        LinearLayout lin_count4 = helper.itemView.findViewById(R.id.lin_count4);

        TextView top_yfk = helper.itemView.findViewById(R.id.top_yfk);
        TextView top_ssmd = helper.itemView.findViewById(R.id.top_ssmd);
        TextView top_cgjg = helper.itemView.findViewById(R.id.top_cgjg);
        TextView top_zt = helper.itemView.findViewById(R.id.top_zt);
        TextView top_bh = helper.itemView.findViewById(R.id.top_bh);

        // Even positions (0, 2, 4) get bk5 and odd positions get bk6; position 3, for example,
        // takes the else branch.
        if (position % 2 == 0) {
            lin_count1.setBackgroundResource(R.drawable.bg_table_view_bk5);
            lin_count2.setBackgroundResource(R.drawable.bg_table_view_bk5);
            lin_count3.setBackgroundResource(R.drawable.bg_table_view_bk5);
            lin_count4.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_yfk.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_ssmd.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_cgjg.setBackgroundResource(R.drawable.bg_table_view_bk5);
            top_zt.setBackgroundResource(R.drawable.bg_table_view_bk5);

        } else {
            lin_count1.setBackgroundResource(R.drawable.bg_table_view_bk6);
            lin_count2.setBackgroundResource(R.drawable.bg_table_view_bk6);
            lin_count3.setBackgroundResource(R.drawable.bg_table_view_bk6);
            lin_count4.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_bh.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_yfk.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_yfk.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_ssmd.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_cgjg.setBackgroundResource(R.drawable.bg_table_view_bk6);
            top_zt.setBackgroundResource(R.drawable.bg_table_view_bk6);
        }
        // The serial is position plus one, so position 0 shows "1".
        helper.setText(R.id.top_bh, (position + 1) + "");//序号

        // Concatenating with "" turns any field into its string form before setText, so a null
        // field shows as the text "null".
        helper.setText(R.id.top_name_bianma, "" + model.khName);//客户编码
        helper.setText(R.id.top_bianhao, "" + model.khId);//客户名称

        helper.setText(R.id.top_yfk, "" + model.walletMoney);//应付款

        // The amount is always drawn in the same red, parsed from the hex string on every bind.
        helper.setTextColor(R.id.top_yfk, Color.parseColor("#D51B1B"));

        helper.setText(R.id.top_ssmd, "" + model.mallName);//所属门店
        helper.setText(R.id.top_cgjg, "" + model.priceWay);//采购价格

        helper.setText(R.id.tx_name, "" + model.lnkPerson);//联系人
        helper.setText(R.id.tx_phone, "" + model.phone);//电话
        helper.setText(R.id.top_zt, "" + model.state);//状态
        helper.setText(R.id.tx_yg, "" + model.chgUserName);//业务员


        // A null or empty chgTime leaves tx_time blank for this bind.
        if (!TextUtils.isEmpty(model.chgTime)) {
            // The stored string is parsed to epoch milliseconds, and DateUtil.formatDate then
            // turns those milliseconds into the text that is shown.
            long millis = DateUtil.dateStringToMillis(model.chgTime);
            String day = DateUtil.formatDate(millis);
            helper.setText(R.id.tx_time, day);//创建时间
        } else {
            // The text must be cleared explicitly, or a recycled row keeps the time of the record
            // it showed before.
            helper.setText(R.id.tx_time, "");
        }

        // These ids go to the adapter's child-click callback, so the handler set by the hosting
        // screen gets the clicked view and the row position.
        helper.addOnClickListener(R.id.but_xiu_gai);
        helper.addOnClickListener(R.id.but_delete);

    }

}

/*
 * Connects the views of a Print3_TicketFragment's layout to that fragment's fields. The
 * constructor looks up 21 views by id under the source view, 4 as EditText and 17 as TextView, and
 * stores each in the matching field of the target. unbind sets all 21 fields back to null and
 * forgets the target, so a binding can be cleared only once.
 */
package com.quarator.byksellpad.activity.print_setting_frag;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;

public class Print3_TicketFragment_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null to mark them cleared.
   */
  private Print3_TicketFragment target;

  /**
   * The source view must already hold every listed id; findRequiredViewAsType throws if one is
   * missing or has another type, using the field text in its message.
   */
  public Print3_TicketFragment_ViewBinding(Print3_TicketFragment target, View source) {
    this.target = target;

    target.edHav = Utils.findRequiredViewAsType(source, R.id.ed_hav, "field 'edHav'", EditText.class);
    target.edKqy = Utils.findRequiredViewAsType(source, R.id.ed_kqy, "field 'edKqy'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDpdh = Utils.findRequiredViewAsType(source, R.id.ed_dpdh, "field 'edDpdh'", EditText.class);
    target.txZw1 = Utils.findRequiredViewAsType(source, R.id.tx_zw1, "field 'txZw1'", TextView.class);
    target.txZw2 = Utils.findRequiredViewAsType(source, R.id.tx_zw2, "field 'txZw2'", TextView.class);
    target.txTm = Utils.findRequiredViewAsType(source, R.id.tx_tm, "field 'txTm'", TextView.class);
    target.txDj = Utils.findRequiredViewAsType(source, R.id.tx_dj, "field 'txDj'", TextView.class);
    target.txNum = Utils.findRequiredViewAsType(source, R.id.tx_num, "field 'txNum'", TextView.class);
    target.txSmallj = Utils.findRequiredViewAsType(source, R.id.tx_smallj, "field 'txSmallj'", TextView.class);
    target.txTop1 = Utils.findRequiredViewAsType(source, R.id.tx_top1, "field 'txTop1'", TextView.class);
    target.txCou1 = Utils.findRequiredViewAsType(source, R.id.tx_cou1, "field 'txCou1'", TextView.class);
    target.txDj1 = Utils.findRequiredViewAsType(source, R.id.tx_dj1, "field 'txDj1'", TextView.class);
    target.txNum1 = Utils.findRequiredViewAsType(source, R.id.tx_num1, "field 'txNum1'", TextView.class);
    target.txMoney1 = Utils.findRequiredViewAsType(source, R.id.tx_money1, "field 'txMoney1'", TextView.class);
    target.txTop2 = Utils.findRequiredViewAsType(source, R.id.tx_top2, "field 'txTop2'", TextView.class);
    target.txCou2 = Utils.findRequiredViewAsType(source, R.id.tx_cou2, "field 'txCou2'", TextView.class);
    target.txDj2 = Utils.findRequiredViewAsType(source, R.id.tx_dj2, "field 'txDj2'", TextView.class);
    target.txNum2 = Utils.findRequiredViewAsType(source, R.id.tx_num2, "field 'txNum2'", TextView.class);
    target.txMoney2 = Utils.findRequiredViewAsType(source, R.id.tx_money2, "field 'txMoney2'", TextView.class);
    target.txZw3 = Utils.findRequiredViewAsType(source, R.id.tx_zw3, "field 'txZw3'", TextView.class);
  }

  @Override
  public void unbind() {
    Print3_TicketFragment target = this.target;
    // A second call to unbind fails here rather than clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so they are not kept
    // after the views are released.
    target.edHav = null;
    target.edKqy = null;
    target.edAddress = null;
    target.edDpdh = null;
    target.txZw1 = null;
    target.txZw2 = null;
    target.txTm = null;
    target.txDj = null;
    target.txNum = null;
    target.txSmallj = null;
    target.txTop1 = null;
    target.txCou1 = null;
    target.txDj1 = null;
    target.txNum1 = null;
    target.txMoney1 = null;
    target.txTop2 = null;
    target.txCou2 = null;
    target.txDj2 = null;
    target.txNum2 = null;
    target.txMoney2 = null;
    target.txZw3 = null;
  }
}

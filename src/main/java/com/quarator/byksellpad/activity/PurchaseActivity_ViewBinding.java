/*
 * Connects a PurchaseActivity to its inflated layout. The constructor looks up each view by
 * resource id inside source, casts it to the declared widget type and stores it in the activity's
 * field. Clickable views also get a debounced listener that forwards the click to the activity's
 * single onClick method. Those clickable views are kept in this object's own fields, so that
 * unbind, which may run only once, can null every activity field and detach each listener again.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.suke.widget.SwitchButton;

public class PurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value marks the bindings
   * as already cleared.
   */
  private PurchaseActivity target;

  /**
   * Each of these View fields keeps the raw view that received a click listener, only so that
   * unbind can remove that listener; views without a listener get no such field.
   */
  private View imgFhView;

  private View txFhView;

  private View txUsersyyView;

  private View txShopaddressView;

  private View shopAllView;

  private View shopDjcxView;

  private View butUpdataView;

  private View butGivesView;

  private View butDeleteAllView;

  private View butYwyView;

  private View butRetgoodsView;

  private View imtJinThView;

  private View moneyJzshrkView;

  private View moneyTkView;

  private View keyButtonView;

  private View butGysSelView;

  private View txAddShopView;

  private View butDjcxView;

  /**
   * Every id looked up here must exist under source with a compatible type; the first missing or
   * mismatched view makes the lookup throw, leaving the later fields unset.
   */
  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step; these two layouts get no
    // listener, so no View reference is kept for them.
    target.shopAllLin = Utils.findRequiredViewAsType(source, R.id.shopAllLin, "field 'shopAllLin'", LinearLayout.class);
    target.cgDjCxLin = Utils.findRequiredViewAsType(source, R.id.cgDjCxLin, "field 'cgDjCxLin'", LinearLayout.class);
    // Reused scratch variable that holds each clickable view between lookup, cast and listener
    // setup.
    View view;
    // The description string only feeds the exception message, naming the field and the onClick
    // method so that a missing img_fh is reported by name.
    view = Utils.findRequiredView(source, R.id.img_fh, "field 'img_fh' and method 'onClick'");
    // castView checks the found view against ImageView, so a different widget type with this id
    // fails here rather than later in the activity.
    target.img_fh = Utils.castView(view, R.id.img_fh, "field 'img_fh'", ImageView.class);
    imgFhView = view;
    // The debouncing listener lets one click through and drops further debounced clicks until it
    // re-enables itself through a post to the main thread, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, so the activity must tell them
        // apart by the clicked view's id; the captured target is the constructor parameter, not
        // the field that unbind nulls.
        target.onClick(p0);
      }
    });
    // tx_fh follows the same four steps as img_fh: lookup, cast, keep the view, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tx_fh, "field 'tx_fh' and method 'onClick'");
    target.tx_fh = Utils.castView(view, R.id.tx_fh, "field 'tx_fh'", TextView.class);
    txFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_usersyy, "field 'tx_usersyy' and method 'onClick'");
    target.tx_usersyy = Utils.castView(view, R.id.tx_usersyy, "field 'tx_usersyy'", TextView.class);
    txUsersyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tx_userywyg is display-only here: it is cast and stored but receives no listener and no kept
    // reference.
    target.tx_userywyg = Utils.findRequiredViewAsType(source, R.id.tx_userywyg, "field 'tx_userywyg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_shopaddress, "field 'tx_shopaddress' and method 'onClick'");
    target.tx_shopaddress = Utils.castView(view, R.id.tx_shopaddress, "field 'tx_shopaddress'", TextView.class);
    txShopaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is shop_All while the field is shopAll; the messages use the field name, so an error
    // names shopAll.
    view = Utils.findRequiredView(source, R.id.shop_All, "field 'shopAll' and method 'onClick'");
    target.shopAll = Utils.castView(view, R.id.shop_All, "field 'shopAll'", Button.class);
    shopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shop_djcx and the later but_djcx are separate clickable buttons, each with its own kept view
    // and listener.
    view = Utils.findRequiredView(source, R.id.shop_djcx, "field 'shop_djcx' and method 'onClick'");
    target.shop_djcx = Utils.castView(view, R.id.shop_djcx, "field 'shop_djcx'", Button.class);
    shopDjcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_updata, "field 'but_updata' and method 'onClick'");
    target.but_updata = Utils.castView(view, R.id.but_updata, "field 'but_updata'", Button.class);
    butUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_gives, "field 'but_gives' and method 'onClick'");
    target.but_gives = Utils.castView(view, R.id.but_gives, "field 'but_gives'", Button.class);
    butGivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_deleteAll, "field 'but_deleteAll' and method 'onClick'");
    target.but_deleteAll = Utils.castView(view, R.id.but_deleteAll, "field 'but_deleteAll'", Button.class);
    butDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ywy, "field 'but_ywy' and method 'onClick'");
    target.but_ywy = Utils.castView(view, R.id.but_ywy, "field 'but_ywy'", Button.class);
    butYwyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_retgoods, "field 'but_retgoods' and method 'onClick'");
    target.but_retgoods = Utils.castView(view, R.id.but_retgoods, "field 'but_retgoods'", Button.class);
    butRetgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imt_jin_th is clickable although it is an ImageView, since setOnClickListener works on any
    // View.
    view = Utils.findRequiredView(source, R.id.imt_jin_th, "field 'imt_jin_th' and method 'onClick'");
    target.imt_jin_th = Utils.castView(view, R.id.imt_jin_th, "field 'imt_jin_th'", ImageView.class);
    imtJinThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four lists, like the later ones, are only bound; this class sets no adapters or layout
    // managers on them.
    target.homeEndList1Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list1_rec, "field 'homeEndList1Rec'", RecyclerView.class);
    target.homeEndList2Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list2_rec, "field 'homeEndList2Rec'", RecyclerView.class);
    target.homeEndList3Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list3_rec, "field 'homeEndList3Rec'", RecyclerView.class);
    target.homeRecOrder = Utils.findRequiredViewAsType(source, R.id.home_rec_order, "field 'homeRecOrder'", RecyclerView.class);
    // money_jzshrk and money_tk are Buttons wired like the rest, so their clicks also arrive at
    // the one onClick.
    view = Utils.findRequiredView(source, R.id.money_jzshrk, "field 'money_jzshrk' and method 'onClick'");
    target.money_jzshrk = Utils.castView(view, R.id.money_jzshrk, "field 'money_jzshrk'", Button.class);
    moneyJzshrkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_tk, "field 'money_tk' and method 'onClick'");
    target.money_tk = Utils.castView(view, R.id.money_tk, "field 'money_tk'", Button.class);
    moneyTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // keyBord is cast to RecyclerView and bound without a listener, while keyButton below gets
    // one.
    target.keyBord = Utils.findRequiredViewAsType(source, R.id.key_bord, "field 'keyBord'", RecyclerView.class);
    target.edQueryShop = Utils.findRequiredViewAsType(source, R.id.ed_query_shop, "field 'edQueryShop'", EditText.class);
    target.qelQuery = Utils.findRequiredViewAsType(source, R.id.qel_query, "field 'qelQuery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.key_button, "field 'keyButton' and method 'onClick'");
    target.keyButton = Utils.castView(view, R.id.key_button, "field 'keyButton'", ImageView.class);
    keyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tx_bd_dh = Utils.findRequiredViewAsType(source, R.id.tx_bd_dh, "field 'tx_bd_dh'", TextView.class);
    // Field and id names differ here: clsfooter is found by id clter and refreshlayouts by id
    // refuts, so a layout change must keep these ids.
    target.clsfooter = Utils.findRequiredViewAsType(source, R.id.clter, "field 'clsfooter'", ClassicsFooter.class);
    // The cast checks against SmartRefreshLayout, so the view with id refuts must be that class or
    // a subclass.
    target.refreshlayouts = Utils.findRequiredViewAsType(source, R.id.refuts, "field 'refreshlayouts'", SmartRefreshLayout.class);
    target.tx_num_size = Utils.findRequiredViewAsType(source, R.id.tx_num_size, "field 'tx_num_size'", TextView.class);
    target.tx_num_pro = Utils.findRequiredViewAsType(source, R.id.tx_num_pro, "field 'tx_num_pro'", TextView.class);
    target.tx_total_pro = Utils.findRequiredViewAsType(source, R.id.tx_total_pro, "field 'tx_total_pro'", TextView.class);
    target.tx_yh_prices = Utils.findRequiredViewAsType(source, R.id.tx_yh_prices, "field 'tx_yh_prices'", TextView.class);
    target.tx_gys_name = Utils.findRequiredViewAsType(source, R.id.tx_gys_name, "field 'tx_gys_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_gys_sel, "field 'but_gys_sel' and method 'onClick'");
    target.but_gys_sel = Utils.castView(view, R.id.but_gys_sel, "field 'but_gys_sel'", Button.class);
    butGysSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_dqzt = Utils.findRequiredViewAsType(source, R.id.img_dqzt, "field 'img_dqzt'", ImageView.class);
    target.tx_dqzt = Utils.findRequiredViewAsType(source, R.id.tx_dqzt, "field 'tx_dqzt'", TextView.class);
    target.tx_zk = Utils.findRequiredViewAsType(source, R.id.tx_zk, "field 'tx_zk'", TextView.class);
    target.tx_zq = Utils.findRequiredViewAsType(source, R.id.tx_zq, "field 'tx_zq'", TextView.class);
    target.tx_sx = Utils.findRequiredViewAsType(source, R.id.tx_sx, "field 'tx_sx'", TextView.class);
    target.lin_check_xpiao = Utils.findRequiredViewAsType(source, R.id.lin_check_xpiao, "field 'lin_check_xpiao'", LinearLayout.class);
    // swi_check must be a SwitchButton from the imported widget library, since the cast checks
    // that class or a subclass.
    target.swi_check = Utils.findRequiredViewAsType(source, R.id.swi_check, "field 'swi_check'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tx_add_shop, "field 'tx_add_shop' and method 'onClick'");
    target.tx_add_shop = Utils.castView(view, R.id.tx_add_shop, "field 'tx_add_shop'", TextView.class);
    txAddShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ed_start_time and ed_over_time are cast to TextView, unlike ed_djcx, so their views may be
    // any TextView subclass, including EditText.
    target.ed_djcx = Utils.findRequiredViewAsType(source, R.id.ed_djcx, "field 'ed_djcx'", EditText.class);
    target.ed_start_time = Utils.findRequiredViewAsType(source, R.id.ed_start_time, "field 'ed_start_time'", TextView.class);
    target.ed_over_time = Utils.findRequiredViewAsType(source, R.id.ed_over_time, "field 'ed_over_time'", TextView.class);
    // but_djcx is the last clickable view; with butDjcxView it completes the eighteen kept
    // references.
    view = Utils.findRequiredView(source, R.id.but_djcx, "field 'but_djcx' and method 'onClick'");
    target.but_djcx = Utils.castView(view, R.id.but_djcx, "field 'but_djcx'", Button.class);
    butDjcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second refresh layout with its own footer and header; the cast types must match the
    // classes used in the layout.
    target.refuts_djcx = Utils.findRequiredViewAsType(source, R.id.refuts_djcx, "field 'refuts_djcx'", SmartRefreshLayout.class);
    target.clter_djcx = Utils.findRequiredViewAsType(source, R.id.clter_djcx, "field 'clter_djcx'", ClassicsFooter.class);
    target.clssretop = Utils.findRequiredViewAsType(source, R.id.clssretop, "field 'clssretop'", ClassicsHeader.class);
    target.home_end_list_djcx = Utils.findRequiredViewAsType(source, R.id.home_end_list_djcx, "field 'home_end_list_djcx'", RecyclerView.class);
    // Radio buttons and text views are bound in pairs, rad_all with tx_all and so on, without
    // listeners.
    target.rad_all = Utils.findRequiredViewAsType(source, R.id.rad_all, "field 'rad_all'", RadioButton.class);
    target.tx_all = Utils.findRequiredViewAsType(source, R.id.tx_all, "field 'tx_all'", TextView.class);
    target.rad_caog = Utils.findRequiredViewAsType(source, R.id.rad_caog, "field 'rad_caog'", RadioButton.class);
    target.tx_caog = Utils.findRequiredViewAsType(source, R.id.tx_caog, "field 'tx_caog'", TextView.class);
    target.rad_rk = Utils.findRequiredViewAsType(source, R.id.rad_rk, "field 'rad_rk'", RadioButton.class);
    target.tx_rk = Utils.findRequiredViewAsType(source, R.id.tx_rk, "field 'tx_rk'", TextView.class);
    target.rad_chuku = Utils.findRequiredViewAsType(source, R.id.rad_chuku, "field 'rad_chuku'", RadioButton.class);
    target.tx_chuku = Utils.findRequiredViewAsType(source, R.id.tx_chuku, "field 'tx_chuku'", TextView.class);
    target.rad_zuofei = Utils.findRequiredViewAsType(source, R.id.rad_zuofei, "field 'rad_zuofei'", RadioButton.class);
    target.tx_zuofei = Utils.findRequiredViewAsType(source, R.id.tx_zuofei, "field 'tx_zuofei'", TextView.class);
    target.lin_dj_type = Utils.findRequiredViewAsType(source, R.id.lin_dj_type, "field 'lin_dj_type'", LinearLayout.class);
    // tx_typeState is the last binding; unbind clears the same sixty-two fields, so any field
    // added above needs a matching null there.
    target.tx_typeState = Utils.findRequiredViewAsType(source, R.id.tx_typeState, "field 'tx_typeState'", TextView.class);
  }

  /**
   * Must run at most once: the second call finds target null and throws before touching anything.
   */
  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later line throws, a repeat call still
    // fails fast instead of running partly again.
    this.target = null;

    // Drops the activity's references to the layout's views; activity code that reads these fields
    // afterwards sees null.
    target.shopAllLin = null;
    target.cgDjCxLin = null;
    target.img_fh = null;
    target.tx_fh = null;
    target.tx_usersyy = null;
    target.tx_userywyg = null;
    target.tx_shopaddress = null;
    target.shopAll = null;
    target.shop_djcx = null;
    target.but_updata = null;
    target.but_gives = null;
    target.but_deleteAll = null;
    target.but_ywy = null;
    target.but_retgoods = null;
    target.imt_jin_th = null;
    target.homeEndList1Rec = null;
    target.homeEndList2Rec = null;
    target.homeEndList3Rec = null;
    target.homeRecOrder = null;
    target.money_jzshrk = null;
    target.money_tk = null;
    target.keyBord = null;
    target.edQueryShop = null;
    target.qelQuery = null;
    target.keyButton = null;
    target.tx_bd_dh = null;
    target.clsfooter = null;
    target.refreshlayouts = null;
    target.tx_num_size = null;
    target.tx_num_pro = null;
    target.tx_total_pro = null;
    target.tx_yh_prices = null;
    target.tx_gys_name = null;
    target.but_gys_sel = null;
    target.img_dqzt = null;
    target.tx_dqzt = null;
    target.tx_zk = null;
    target.tx_zq = null;
    target.tx_sx = null;
    target.lin_check_xpiao = null;
    target.swi_check = null;
    target.tx_add_shop = null;
    target.ed_djcx = null;
    target.ed_start_time = null;
    target.ed_over_time = null;
    target.but_djcx = null;
    target.refuts_djcx = null;
    target.clter_djcx = null;
    target.clssretop = null;
    target.home_end_list_djcx = null;
    target.rad_all = null;
    target.tx_all = null;
    target.rad_caog = null;
    target.tx_caog = null;
    target.rad_rk = null;
    target.tx_rk = null;
    target.rad_chuku = null;
    target.tx_chuku = null;
    target.rad_zuofei = null;
    target.tx_zuofei = null;
    target.lin_dj_type = null;
    target.tx_typeState = null;

    // Each kept view loses its listener, which holds the activity, and then the kept reference is
    // cleared; these fields are non-null here because only a successful constructor produces this
    // object.
    imgFhView.setOnClickListener(null);
    imgFhView = null;
    txFhView.setOnClickListener(null);
    txFhView = null;
    txUsersyyView.setOnClickListener(null);
    txUsersyyView = null;
    txShopaddressView.setOnClickListener(null);
    txShopaddressView = null;
    shopAllView.setOnClickListener(null);
    shopAllView = null;
    shopDjcxView.setOnClickListener(null);
    shopDjcxView = null;
    butUpdataView.setOnClickListener(null);
    butUpdataView = null;
    butGivesView.setOnClickListener(null);
    butGivesView = null;
    butDeleteAllView.setOnClickListener(null);
    butDeleteAllView = null;
    butYwyView.setOnClickListener(null);
    butYwyView = null;
    butRetgoodsView.setOnClickListener(null);
    butRetgoodsView = null;
    imtJinThView.setOnClickListener(null);
    imtJinThView = null;
    moneyJzshrkView.setOnClickListener(null);
    moneyJzshrkView = null;
    moneyTkView.setOnClickListener(null);
    moneyTkView = null;
    keyButtonView.setOnClickListener(null);
    keyButtonView = null;
    butGysSelView.setOnClickListener(null);
    butGysSelView = null;
    txAddShopView.setOnClickListener(null);
    txAddShopView = null;
    // butDjcxView is the last of the eighteen kept views; a new clickable binding needs its own
    // pair of lines here.
    butDjcxView.setOnClickListener(null);
    butDjcxView = null;
  }
}

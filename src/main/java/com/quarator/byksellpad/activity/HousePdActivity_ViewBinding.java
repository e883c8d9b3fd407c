/*
 * Binds views from the HousePdActivity layout to the activity's fields and routes clicks on
 * thirteen of them to its onClick method, in Butter Knife's binding pattern. The constructor looks
 * up each view by resource id in the source tree, casts it to the field's type and assigns it. For
 * each clickable view it also keeps its own reference in a private field and attaches a debouncing
 * listener. unbind reverses this: it drops the target, nulls every bound field and detaches each
 * listener through those private references. Bind before the activity reads any field; unbind
 * works only once.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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

public class HousePdActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is non-null from construction until unbind, and
     * unbind treats null here as the sign that the bindings were already cleared.
     */
    private HousePdActivity target;

    /**
     * Each view field below holds a clickable view apart from the activity's own field. unbind
     * nulls the activity's fields before it removes listeners, so it still needs these references
     * to do that.
     */
    private View viewImgFh;

    private View viewTxFh;

    private View viewShopAll;

    private View viewShopDjcx;

    private View viewButUpdata;

    private View viewButDeleteAll;

    private View viewButYwy;

    private View viewButBccg;

    private View viewButFqQx;

    private View viewButCycl;

    private View viewKeyButton;

    private View viewButGysSel;

    private View viewButDjcx;

    /**
     * Every lookup is required, so Butter Knife throws IllegalStateException, quoting the
     * description string, if an id is absent from source or the view found is not of the requested
     * class. Binding stops at the first such failure, which leaves earlier fields set and later
     * ones null.
     */
    public HousePdActivity_ViewBinding(final HousePdActivity target, View source) {
        this.target = target;

        // Views without a click binding are found and cast in one step. The class argument must be
        // the layout view's own class or one of its supertypes.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        target.zuoshang = Utils.findRequiredViewAsType(source, R.id.zuoshang, "field 'zuoshang'", LinearLayout.class);
        target.linJsNyr = Utils.findRequiredViewAsType(source, R.id.lin_js_nyr, "field 'linJsNyr'", LinearLayout.class);
        target.edhop = Utils.findRequiredViewAsType(source, R.id.edhop, "field 'edhop'", LinearLayout.class);
        // moneyTk is a Button bound as a plain field, so unlike the buttons further down, its
        // clicks are not sent to onClick by this class.
        target.moneyTk = Utils.findRequiredViewAsType(source, R.id.money_tk, "field 'moneyTk'", Button.class);
        target.ednLin = Utils.findRequiredViewAsType(source, R.id.edn_lin, "field 'ednLin'", LinearLayout.class);
        target.endtop = Utils.findRequiredViewAsType(source, R.id.endtop, "field 'endtop'", RelativeLayout.class);
        target.shopAllLin = Utils.findRequiredViewAsType(source, R.id.shopAllLin, "field 'shopAllLin'", LinearLayout.class);
        target.cgDjCxLin = Utils.findRequiredViewAsType(source, R.id.cgDjCxLin, "field 'cgDjCxLin'", LinearLayout.class);
        // Scratch variable reused for every clickable view. Each view is found untyped first so
        // that the same object can be cast into the activity's field, stored privately and given a
        // listener.
        View view;
        // The description names both the field and onClick, so a missing id reports that both
        // bindings failed.
        view = Utils.findRequiredView(source, R.id.img_fh, "field 'img_fh' and method 'onClick'");
        target.img_fh = Utils.castView(view, R.id.img_fh, "field 'img_fh'", ImageView.class);
        viewImgFh = view;
        // Butter Knife's debouncing listener shares one enabled flag among all its instances and
        // re-enables it by posting to the main thread. After one click, any further click on any
        // bound view, on this screen or another, is dropped until that post runs. A double tap
        // therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same method with the clicked view, so the
                // activity's onClick must tell them apart, for example by v.getId(). Adding a
                // clickable view means adding a branch there as well as a block here.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_fh, "field 'tx_fh' and method 'onClick'");
        target.tx_fh = Utils.castView(view, R.id.tx_fh, "field 'tx_fh'", TextView.class);
        viewTxFh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tx_userywyg = Utils.findRequiredViewAsType(source, R.id.tx_userywyg, "field 'tx_userywyg'", TextView.class);
        target.tx_shopaddress = Utils.findRequiredViewAsType(source, R.id.tx_shopaddress, "field 'tx_shopaddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_All, "field 'shopAll' and method 'onClick'");
        target.shopAll = Utils.castView(view, R.id.shop_All, "field 'shopAll'", Button.class);
        viewShopAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_djcx, "field 'shop_djcx' and method 'onClick'");
        target.shop_djcx = Utils.castView(view, R.id.shop_djcx, "field 'shop_djcx'", Button.class);
        viewShopDjcx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_updata, "field 'but_updata' and method 'onClick'");
        target.but_updata = Utils.castView(view, R.id.but_updata, "field 'but_updata'", Button.class);
        viewButUpdata = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_deleteAll, "field 'but_deleteAll' and method 'onClick'");
        target.but_deleteAll = Utils.castView(view, R.id.but_deleteAll, "field 'but_deleteAll'", Button.class);
        viewButDeleteAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_ywy, "field 'but_ywy' and method 'onClick'");
        target.but_ywy = Utils.castView(view, R.id.but_ywy, "field 'but_ywy'", Button.class);
        viewButYwy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_bccg, "field 'but_bccg' and method 'onClick'");
        target.but_bccg = Utils.castView(view, R.id.but_bccg, "field 'but_bccg'", Button.class);
        viewButBccg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_fq_qx, "field 'but_fq_qx' and method 'onClick'");
        target.but_fq_qx = Utils.castView(view, R.id.but_fq_qx, "field 'but_fq_qx'", Button.class);
        viewButFqQx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The recycler views, like the other plain fields, get no listener or adapter here.
        // Setting them up is left to the activity after binding.
        target.homeEndList1Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list1_rec, "field 'homeEndList1Rec'", RecyclerView.class);
        target.homeEndList2Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list2_rec, "field 'homeEndList2Rec'", RecyclerView.class);
        target.homeEndList3Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list3_rec, "field 'homeEndList3Rec'", RecyclerView.class);
        target.homeRecOrder = Utils.findRequiredViewAsType(source, R.id.home_rec_order, "field 'homeRecOrder'", RecyclerView.class);
        target.home_rec_order_detial = Utils.findRequiredViewAsType(source, R.id.home_rec_order_detial, "field 'home_rec_order_detial'", RecyclerView.class);
        // Apart from visual grouping, the order of lookups matters only because a failed lookup
        // stops every later one.
        view = Utils.findRequiredView(source, R.id.but_cycl, "field 'but_cycl' and method 'onClick'");
        target.but_cycl = Utils.castView(view, R.id.but_cycl, "field 'but_cycl'", Button.class);
        viewButCycl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.keyBord = Utils.findRequiredViewAsType(source, R.id.key_bord, "field 'keyBord'", RecyclerView.class);
        target.edQueryShop = Utils.findRequiredViewAsType(source, R.id.ed_query_shop, "field 'edQueryShop'", EditText.class);
        target.qelQuery = Utils.findRequiredViewAsType(source, R.id.qel_query, "field 'qelQuery'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.key_button, "field 'keyButton' and method 'onClick'");
        target.keyButton = Utils.castView(view, R.id.key_button, "field 'keyButton'", ImageView.class);
        viewKeyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tx_bd_dh = Utils.findRequiredViewAsType(source, R.id.tx_bd_dh, "field 'tx_bd_dh'", TextView.class);
        // Field name and resource id differ here (clter, and refuts on the next line). The id is
        // what must exist in the layout; the description string only shapes the error message.
        target.clsfooter = Utils.findRequiredViewAsType(source, R.id.clter, "field 'clsfooter'", ClassicsFooter.class);
        target.refreshlayouts = Utils.findRequiredViewAsType(source, R.id.refuts, "field 'refreshlayouts'", SmartRefreshLayout.class);
        target.tx_num_size = Utils.findRequiredViewAsType(source, R.id.tx_num_size, "field 'tx_num_size'", TextView.class);
        target.tx_num_size_detail = Utils.findRequiredViewAsType(source, R.id.tx_num_size_detail, "field 'tx_num_size_detail'", TextView.class);
        target.tx_num_pro_detail = Utils.findRequiredViewAsType(source, R.id.tx_num_pro_detail, "field 'tx_num_pro_detail'", TextView.class);
        target.tx_total_pro_detail = Utils.findRequiredViewAsType(source, R.id.tx_total_pro_detail, "field 'tx_total_pro_detail'", TextView.class);
        target.lin_buttom_detail = Utils.findRequiredViewAsType(source, R.id.lin_buttom_detail, "field 'lin_buttom_detail'", LinearLayout.class);
        target.lin_butm_detail = Utils.findRequiredViewAsType(source, R.id.lin_butm_detail, "field 'lin_butm_detail'", LinearLayout.class);
        target.tx_num_pro = Utils.findRequiredViewAsType(source, R.id.tx_num_pro, "field 'tx_num_pro'", TextView.class);
        target.tx_total_pro = Utils.findRequiredViewAsType(source, R.id.tx_total_pro, "field 'tx_total_pro'", TextView.class);
        target.tx_mall_name = Utils.findRequiredViewAsType(source, R.id.tx_mall_name, "field 'tx_mall_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_gys_sel, "field 'but_gys_sel' and method 'onClick'");
        target.but_gys_sel = Utils.castView(view, R.id.but_gys_sel, "field 'but_gys_sel'", Button.class);
        viewButGysSel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_dqzt = Utils.findRequiredViewAsType(source, R.id.img_dqzt, "field 'img_dqzt'", ImageView.class);
        target.tx_dqzt = Utils.findRequiredViewAsType(source, R.id.tx_dqzt, "field 'tx_dqzt'", TextView.class);
        target.lin_check_xpiao = Utils.findRequiredViewAsType(source, R.id.lin_check_xpiao, "field 'lin_check_xpiao'", LinearLayout.class);
        // SwitchButton comes from a third-party widget library. The layout must declare that class
        // or a subclass for this cast to succeed.
        target.swi_check = Utils.findRequiredViewAsType(source, R.id.swi_check, "field 'swi_check'", SwitchButton.class);
        target.ed_djcx = Utils.findRequiredViewAsType(source, R.id.ed_djcx, "field 'ed_djcx'", EditText.class);
        // Bound as TextView, a type every EditText also satisfies, so the layout may use either
        // widget without this cast failing.
        target.ed_start_time = Utils.findRequiredViewAsType(source, R.id.ed_start_time, "field 'ed_start_time'", TextView.class);
        target.ed_over_time = Utils.findRequiredViewAsType(source, R.id.ed_over_time, "field 'ed_over_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_djcx, "field 'but_djcx' and method 'onClick'");
        target.but_djcx = Utils.castView(view, R.id.but_djcx, "field 'but_djcx'", Button.class);
        viewButDjcx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A second refresh layout with its own footer and header, separate from the refreshlayouts
        // and clsfooter bound above.
        target.refuts_djcx = Utils.findRequiredViewAsType(source, R.id.refuts_djcx, "field 'refuts_djcx'", SmartRefreshLayout.class);
        target.clter_djcx = Utils.findRequiredViewAsType(source, R.id.clter_djcx, "field 'clter_djcx'", ClassicsFooter.class);
        target.clssretop = Utils.findRequiredViewAsType(source, R.id.clssretop, "field 'clssretop'", ClassicsHeader.class);
        target.home_end_list_djcx = Utils.findRequiredViewAsType(source, R.id.home_end_list_djcx, "field 'home_end_list_djcx'", RecyclerView.class);
        // The radio buttons and their paired text views are bound without listeners, so their
        // clicks never reach onClick through this class.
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
    }

    /**
     * May be called at most once. After it returns, no bound field on the activity may be used.
     */
    @Override
    public void unbind() {
        // Target is copied to a local before the field is cleared so that the rest of the method
        // can still reach the activity's fields.
        HousePdActivity target = this.target;
        // A second call fails here because the first one set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be garbage collected even if the activity object
        // outlives its layout. Activity code that reads these fields after unbind gets a
        // NullPointerException.
        target.top = null;
        target.zuoshang = null;
        target.linJsNyr = null;
        target.edhop = null;
        target.moneyTk = null;
        target.ednLin = null;
        target.endtop = null;
        target.shopAllLin = null;
        target.cgDjCxLin = null;
        target.img_fh = null;
        target.tx_fh = null;
        target.tx_userywyg = null;
        target.tx_shopaddress = null;
        target.shopAll = null;
        target.shop_djcx = null;
        target.but_updata = null;
        target.but_deleteAll = null;
        target.but_ywy = null;
        target.but_bccg = null;
        target.but_fq_qx = null;
        target.homeEndList1Rec = null;
        target.homeEndList2Rec = null;
        target.homeEndList3Rec = null;
        target.homeRecOrder = null;
        target.home_rec_order_detial = null;
        target.but_cycl = null;
        target.keyBord = null;
        target.edQueryShop = null;
        target.qelQuery = null;
        target.keyButton = null;
        target.tx_bd_dh = null;
        target.clsfooter = null;
        target.refreshlayouts = null;
        target.tx_num_size = null;
        target.tx_num_size_detail = null;
        target.tx_num_pro_detail = null;
        target.tx_total_pro_detail = null;
        target.lin_buttom_detail = null;
        target.lin_butm_detail = null;
        target.tx_num_pro = null;
        target.tx_total_pro = null;
        target.tx_mall_name = null;
        target.but_gys_sel = null;
        target.img_dqzt = null;
        target.tx_dqzt = null;
        target.lin_check_xpiao = null;
        target.swi_check = null;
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

        // Each anonymous listener captured the final target parameter, so a view that outlives
        // unbind would still hold the activity through its listener. Setting the listener to null
        // breaks that reference, and the private field is then cleared as well.
        viewImgFh.setOnClickListener(null);
        viewImgFh = null;
        viewTxFh.setOnClickListener(null);
        viewTxFh = null;
        viewShopAll.setOnClickListener(null);
        viewShopAll = null;
        viewShopDjcx.setOnClickListener(null);
        viewShopDjcx = null;
        viewButUpdata.setOnClickListener(null);
        viewButUpdata = null;
        viewButDeleteAll.setOnClickListener(null);
        viewButDeleteAll = null;
        viewButYwy.setOnClickListener(null);
        viewButYwy = null;
        viewButBccg.setOnClickListener(null);
        viewButBccg = null;
        viewButFqQx.setOnClickListener(null);
        viewButFqQx = null;
        viewButCycl.setOnClickListener(null);
        viewButCycl = null;
        viewKeyButton.setOnClickListener(null);
        viewKeyButton = null;
        viewButGysSel.setOnClickListener(null);
        viewButGysSel = null;
        viewButDjcx.setOnClickListener(null);
        viewButDjcx = null;
    }
}

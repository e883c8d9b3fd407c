/*
 * Binds the LoginActivity layout views to the activity's fields and sends clicks on three of them
 * to its onClick, in Butter Knife's binding pattern. unbind nulls those fields and removes the
 * listeners, and it can run only once.
 */
package com.quarator.byksellpad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarator.bykSellPad.R;
import com.suke.widget.SwitchButton;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Private copies of the three clickable views, kept so unbind can remove their listeners after
     * the activity's fields are nulled.
     */
    private View viewLogDen;

    private View viewLoginSz;

    private View viewTvPolicy;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.imgLog = Utils.findRequiredViewAsType(source, R.id.img_log, "field 'imgLog'", ImageView.class);
        // The resource id er_wei_ma is bound to the field zxin. The id must exist in the layout
        // whatever the field is called.
        target.zxin = Utils.findRequiredViewAsType(source, R.id.er_wei_ma, "field 'zxin'", ImageView.class);
        View view;
        // Found untyped first so the same view can be cast into the field, stored privately and
        // given a listener. A missing id throws IllegalStateException with this description.
        view = Utils.findRequiredView(source, R.id.log_den, "field 'logDen' and method 'onClick'");
        target.logDen = Utils.castView(view, R.id.log_den, "field 'logDen'", Button.class);
        viewLogDen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sz, "field 'loginSz' and method 'onClick'");
        // A LinearLayout takes clicks here, so tapping anywhere in the container calls onClick
        // with the layout itself as the view.
        target.loginSz = Utils.castView(view, R.id.login_sz, "field 'loginSz'", LinearLayout.class);
        viewLoginSz = view;
        // The debouncing listener drops repeat clicks until the main thread runs its re-enable
        // post, so a rapid double tap yields one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loginUser = Utils.findRequiredViewAsType(source, R.id.login_user, "field 'loginUser'", EditText.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
        target.ckBox = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onClick'");
        target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        viewTvPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lin_ystx = Utils.findRequiredViewAsType(source, R.id.lin_ystx, "field 'lin_ystx'", LinearLayout.class);
        target.ck_jzmm = Utils.findRequiredViewAsType(source, R.id.ck_jzmm, "field 'ck_jzmm'", SwitchButton.class);
        target.tx_jzmm = Utils.findRequiredViewAsType(source, R.id.tx_jzmm, "field 'tx_jzmm'", TextView.class);
        target.login_finish = Utils.findRequiredViewAsType(source, R.id.login_finish, "field 'login_finish'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A previous call set target to null, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLog = null;
        target.zxin = null;
        target.logDen = null;
        target.loginSz = null;
        target.loginUser = null;
        target.loginPassword = null;
        target.ckBox = null;
        target.tvPolicy = null;
        target.lin_ystx = null;
        target.ck_jzmm = null;
        target.tx_jzmm = null;
        target.login_finish = null;

        // Removing the listeners breaks the reference each one holds to the activity through the
        // captured target.
        viewLogDen.setOnClickListener(null);
        viewLogDen = null;
        viewLoginSz.setOnClickListener(null);
        viewLoginSz = null;
        viewTvPolicy.setOnClickListener(null);
        viewTvPolicy = null;
    }
}

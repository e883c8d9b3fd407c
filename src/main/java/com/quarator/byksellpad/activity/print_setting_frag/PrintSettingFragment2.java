package com.quarator.byksellpad.activity.print_setting_frag;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.LoginActivity;
import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.base.BaseFragment;
import com.quarator.byksellpad.util.ActivityTracker;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.h_2;

import f.o.a.g_2;

import java.util.List;

/**
 * Settings page for the second screen. It has five upper and two bottom picture slots, each with
 * its own path field and key, and a switch stored under "fpxs".
 */
public class PrintSettingFragment2 extends BaseFragment {

    private View rootView35;

    private CheckBox fpCheckBox;

    private f.n.a.b_2 dialog;

    private ImageView hadImage1, hadImage2, hadImage3, hadImage4, hadImage5;

    private ImageView scImage1, scImage2, scImage3, scImage4, scImage5;

    private ImageView bottomImage1,bottomImage2, scBottomImage1, scBottomImage2;
    private Button saveButton;

    /**
     * An empty string means the slot has no picture. Save skips empty paths, so an empty field is
     * never written to its key.
     */
    private String imagePath1 = "", imagePath2 = "", imagePath3 = "", imagePath4 = "", imagePath5 = "";
    private String bottomImagePath1 = "", bottomImagePath2 = "";


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    /**
     * Builds the view, fills each slot from its stored key, then sets the listeners and restores
     * the switch.
     */
    @Override
    public View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView35 = inflater.inflate(R.layout.print_fp7_fragment, container, false);

        fpCheckBox = rootView35.findViewById(R.id.ch_fp);

        hadImage1 = rootView35.findViewById(R.id.img_had1);
        hadImage2 = rootView35.findViewById(R.id.img_had2);
        hadImage3 = rootView35.findViewById(R.id.img_had3);
        hadImage4 = rootView35.findViewById(R.id.img_had4);
        hadImage5 = rootView35.findViewById(R.id.img_had5);

        scImage1 = rootView35.findViewById(R.id.img_sc1);
        scImage2 = rootView35.findViewById(R.id.img_sc2);
        scImage3 = rootView35.findViewById(R.id.img_sc3);
        scImage4 = rootView35.findViewById(R.id.img_sc4);
        scImage5 = rootView35.findViewById(R.id.img_sc5);

        bottomImage1 = rootView35.findViewById(R.id.img_buttom1);
        scBottomImage1 = rootView35.findViewById(R.id.img_scbuttom1);
        bottomImage2 = rootView35.findViewById(R.id.img_buttom2);
        scBottomImage2 = rootView35.findViewById(R.id.img_scbuttom2);

        saveButton = rootView35.findViewById(R.id.but_baocunsetting);

        // A slot counts as filled only if its key holds a non-empty string. Filled slots also show
        // their delete button.
        if (g_2.b("imgurl1") && !TextUtils.isEmpty((CharSequence) g_2.d("imgurl1"))) {
            String imgUrl1 = (String) g_2.d("imgurl1");
            imagePath1 = imgUrl1; // 保存文件路径
            scImage1.setVisibility(View.VISIBLE); // 显示删除按钮
            f.e.a.c_2.t(t()).t(imgUrl1).t0(hadImage1);
        } else {
            // 如果不存在对应的文件路径，加载默认图片
            f.e.a.c_2.t(t()).s(R.mipmap.fp1).t0(hadImage1);
        }

        if (g_2.b("imgurl2") && !TextUtils.isEmpty((CharSequence) g_2.d("imgurl2"))) {
            String imgUrl1 = (String) g_2.d("imgurl2");
            imagePath2 = imgUrl1; // 保存文件路径
            scImage2.setVisibility(View.VISIBLE); // 显示删除按钮
            f.e.a.c_2.t(t()).t(imgUrl1).t0(hadImage2);
        } else {
            f.e.a.c_2.t(t()).s(R.mipmap.fp2).t0(hadImage2);
        }

        if (g_2.b("imgurl3") && !TextUtils.isEmpty((CharSequence) g_2.d("imgurl3"))) {
            String imgUrl1 = (String) g_2.d("imgurl3");
            imagePath3 = imgUrl1; // 保存文件路径
            scImage3.setVisibility(View.VISIBLE); // 显示删除按钮
            f.e.a.c_2.t(t()).t(imgUrl1).t0(hadImage3);
        } else {
            f.e.a.c_2.t(t()).s(R.mipmap.fp3).t0(hadImage3);
        }

        // Slots 4 and 5 have no default picture. Without a stored path they keep whatever the
        // layout shows.
        if (g_2.b("imgurl4") && !TextUtils.isEmpty((CharSequence) g_2.d("imgurl4"))) {
            String imgUrl1 = (String) g_2.d("imgurl4");
            imagePath4 = imgUrl1; // 保存文件路径
            scImage4.setVisibility(View.VISIBLE); // 显示删除按钮
            f.e.a.c_2.t(t()).t(imgUrl1).t0(hadImage4);
        }

        if (g_2.b("imgurl5") && !TextUtils.isEmpty((CharSequence) g_2.d("imgurl5"))) {
            String imgUrl1 = (String) g_2.d("imgurl5");
            imagePath5 = imgUrl1; // 保存文件路径
            scImage5.setVisibility(View.VISIBLE); // 显示删除按钮
            f.e.a.c_2.t(t()).t(imgUrl1).t0(hadImage5);
        }

        if (g_2.b("imgbuttomurl1") && !TextUtils.isEmpty((CharSequence) g_2.d("imgbuttomurl1"))) {
            String imgUrl1 = (String) g_2.d("imgbuttomurl1");
            bottomImagePath1 = imgUrl1; // 保存文件路径
            scBottomImage1.setVisibility(View.VISIBLE); // 显示删除按钮
            f.e.a.c_2.t(t()).t(imgUrl1).t0(bottomImage1);
        } else {
            f.e.a.c_2.t(t()).s(R.mipmap.fp_db).t0(bottomImage1);
        }

        if (g_2.b("imgbuttomurl2") && !TextUtils.isEmpty((CharSequence) g_2.d("imgbuttomurl2"))) {
            String imgUrl1 = (String) g_2.d("imgbuttomurl2");
            bottomImagePath2 = imgUrl1; // 保存文件路径
            scBottomImage2.setVisibility(View.VISIBLE); // 显示删除按钮
            f.e.a.c_2.t(t()).t(imgUrl1).t0(bottomImage2);
        } else {
            f.e.a.c_2.t(t()).s(R.mipmap.contact_byk).t0(bottomImage2);
        }

        setClickListeners();
        // This runs on every view creation, so the overlay settings page opens again each time the
        // page is built until the permission is granted.
        requestOverlayPermission();

        // The switch is restored after the listeners are set. setChecked does not fire an
        // OnClickListener, so restoring it neither writes "fpxs" nor shows the second screen or
        // the exit dialog.
        if (g_2.b("fpxs") && (Boolean) g_2.d("fpxs")) {
            fpCheckBox.setChecked(true);
        } else {
            fpCheckBox.setChecked(false);
        }

        return rootView35;
    }

    private void setClickListeners() {

        scImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing a slot also removes its key at once; it does not wait for the save
                // button.
                imagePath5 = "";
                scImage5.setVisibility(View.GONE); // 隐藏删除按钮
                f.e.a.c_2.t(t()).s(R.mipmap.img_jia).t0(hadImage5); // 设置为加号图片
                g_2.c("imgurl5"); // 删除保存的路径
            }
        });

        scImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath4 = "";
                scImage4.setVisibility(View.GONE); // 隐藏删除按钮
                f.e.a.c_2.t(t()).s(R.mipmap.img_jia).t0(hadImage4); // 设置为加号图片
                g_2.c("imgurl4"); // 删除保存的路径
            }
        });

        scImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath3 = "";
                scImage3.setVisibility(View.GONE); // 隐藏删除按钮
                f.e.a.c_2.t(t()).s(R.mipmap.img_jia).t0(hadImage3); // 设置为加号图片
                g_2.c("imgurl3"); // 删除保存的路径
            }
        });

        scImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath2 = "";
                scImage2.setVisibility(View.GONE); // 隐藏删除按钮
                f.e.a.c_2.t(t()).s(R.mipmap.img_jia).t0(hadImage2); // 设置为加号图片
                g_2.c("imgurl2"); // 删除保存的路径
            }
        });

        scImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath1 = "";
                scImage1.setVisibility(View.GONE); // 隐藏删除按钮
                f.e.a.c_2.t(t()).s(R.mipmap.img_jia).t0(hadImage1); // 设置为加号图片
                g_2.c("imgurl1"); // 删除保存的路径
            }
        });

        scBottomImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomImagePath1 = "";
                scBottomImage1.setVisibility(View.GONE); // 隐藏删除按钮
                f.e.a.c_2.t(t()).s(R.mipmap.img_jia).t0(bottomImage1); // 设置为加号图片
                g_2.c("imgbuttomurl1"); // 删除保存的路径
            }
        });

        scBottomImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomImagePath2 = "";
                scBottomImage2.setVisibility(View.GONE); // 隐藏删除按钮
                f.e.a.c_2.t(t()).s(R.mipmap.img_jia).t0(bottomImage2); // 设置为加号图片
                g_2.c("imgbuttomurl2"); // 删除保存的路径
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only filled slots are written. A slot cleared by its delete button had its key
                // removed when it was cleared, so save does not write it.
                if (!TextUtils.isEmpty(imagePath1)) {
                    g_2.g("imgurl1", imagePath1);
                }
                if (!TextUtils.isEmpty(imagePath2)) {
                    g_2.g("imgurl2", imagePath2);
                }
                if (!TextUtils.isEmpty(imagePath3)) {
                    g_2.g("imgurl3", imagePath3);
                }
                if (!TextUtils.isEmpty(imagePath4)) {
                    g_2.g("imgurl4", imagePath4);
                }
                if (!TextUtils.isEmpty(imagePath5)) {
                    g_2.g("imgurl5", imagePath5);
                }
                if (!TextUtils.isEmpty(bottomImagePath1)) {
                    g_2.g("imgbuttomurl1", bottomImagePath1);
                }
                if (!TextUtils.isEmpty(bottomImagePath2)) {
                    g_2.g("imgbuttomurl2", bottomImagePath2);
                }
                showToast("保存成功");
                BaseApp.clearSecondScreen();
            }
        });

        hadImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request codes 1001 to 1007 identify the slot. handlePictureResult must use the
                // same numbers, or a picked picture reaches no slot.
                openPictureSelector(1001);
            }
        });

        hadImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPictureSelector(1002);
            }
        });

        hadImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPictureSelector(1003);
            }
        });

        hadImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPictureSelector(1004);
            }
        });

        hadImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPictureSelector(1005);
            }
        });

        bottomImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPictureSelector(1006);
            }
        });

        bottomImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPictureSelector(1007);
            }
        });

        fpCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox has already toggled when onClick runs, so isChecked is the new state.
                // Permission is checked first so "fpxs" is never written without it.
                if (PrintSettingFragment2.hasOverlayPermission(t())) {
                    if (fpCheckBox.isChecked()) {
                        g_2.g("fpxs", true);
                        BaseApp.showSecondScreen();
                    } else {
                        g_2.g("fpxs", false);
                        showExitDialog();
                    }
                } else {
                    // Without overlay permission the box is forced back off, and the stored "fpxs"
                    // value stays as it was.
                    fpCheckBox.setChecked(false);
                    showToast("请同意权限");
                    requestOverlayPermission();
                }
            }
        });
    }

    private void requestOverlayPermission() {
        // Below Android M there is no runtime overlay request, so nothing happens there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(t())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // The "package:" URI opens the overlay page for this app, not the general list.
                intent.setData(Uri.parse("package:" + l().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 1 matches no case in handlePictureResult, so a result for it
                // changes no slot.
                x1(intent, 1); // 启动权限设置界面
            }
        }
    }
    /**
     * Shown only when the switch is turned off. The message asks whether to quit the app now.
     */
    private void showExitDialog() {

        f.n.a.d_2.b_2 dialogBuilder = new f.n.a.d_2.b_2();
        dialogBuilder.k(false);
        dialogBuilder.j(R.layout.dloag_delete, new f.n.a.o.y.g_2() {
            @Override
            public void a(View view) {
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView textView = view.findViewById(R.id.del_tx);
                textView.setText("副屏已取消，退出app后重新打开生效,确认退出App？");

                Button tx_yes = view.findViewById(R.id.tx_yes);

                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is nulled after dismissing, so a later tap does not dismiss a
                        // dialog that is already closed.
                        if (dialog != null && dialog.Z()) {
                            dialog.b();
                            dialog = null;
                        }
                    }
                });

                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        v1(new Intent(t(), LoginActivity.class));

                        ActivityTracker.getInstance().exitApp(t());
                        if (dialog != null && dialog.Z()) {
                            dialog.b();
                            dialog = null;
                        }

                    }
                });
            }
        });
        // The dialog handle is kept so that both buttons can close it.
        dialog = dialogBuilder.v(y());
    }

    // 打开图片选择器，选择结果以 code 作为 requestCode 返回
    private void openPictureSelector(int code) {
        // Each call opens a new picker. Its result comes back through c0 with code as the request
        // code.
        com.luck.picture.lib.g_2 pictureSelector = h_2.a(this)
                .f(com.luck.picture.lib.v.a_2.o());
        pictureSelector.n(R.style.picture_default_style);
        pictureSelector.i(1);
        pictureSelector.j(1);
        pictureSelector.e(4);
        pictureSelector.m(2);
        pictureSelector.l(true);
        pictureSelector.f(false);
        pictureSelector.h(true);
        pictureSelector.b(false);
        pictureSelector.a(false);
        pictureSelector.d(160, 160);
        pictureSelector.g(false);
        pictureSelector.k(false);
        pictureSelector.c(code);
    }

    // 检查悬浮窗权限是否已允许
    public static boolean hasOverlayPermission(Context context) {
        AppOpsManager opsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        final int res = opsMgr.checkOp("android:system_alert_window",
                android.os.Process.myUid(), context.getPackageName());

        // Only MODE_ALLOWED counts. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED are all treated as
        // not granted.
        return res == AppOpsManager.MODE_ALLOWED;
    }


    @Override
    public void c0(int requestCode, int resultCode, Intent data) {
        super.c0(requestCode, resultCode, data);
        // A cancelled picker returns null data, and the slots then stay unchanged.
        if (data == null)
            return;
        List<LocalMedia> selectList = (List<LocalMedia>) (List) h_2.d(data);
        handlePictureResult((List) selectList, requestCode);
    }

    @Override
    public void D0(Bundle outState) {
        super.D0(outState);
    }

    public void handlePictureResult(List<com.luck.picture.lib.x.b_2> selectList, int requestCode) {
        // Only the first selected picture is used. An empty list, an empty path or an unknown
        // request code changes nothing.
        if (selectList.size() > 0) {
            String compressPath = selectList.get(0).k(); // 获取压缩后的图片路径
            if (!TextUtils.isEmpty(compressPath)) {
                // Each case sets the field, shows the delete button and shows the picture, the
                // same three steps l0 uses for a stored path. The key itself is written only when
                // save is pressed.
                switch (requestCode) {
                    case 1001:
                        imagePath1 = compressPath; // 保存文件路径
                        scImage1.setVisibility(View.VISIBLE); // 显示删除按钮
                        f.e.a.c_2.t(t()).t(compressPath).t0(hadImage1);
                        break;
                    case 1002:
                        imagePath2 = compressPath; // 保存文件路径
                        scImage2.setVisibility(View.VISIBLE); // 显示删除按钮
                        f.e.a.c_2.t(t()).t(compressPath).t0(hadImage2);
                        break;
                    case 1003:
                        imagePath3 = compressPath; // 保存文件路径
                        scImage3.setVisibility(View.VISIBLE); // 显示删除按钮
                        f.e.a.c_2.t(t()).t(compressPath).t0(hadImage3);
                        break;
                    case 1004:
                        imagePath4 = compressPath; // 保存文件路径
                        scImage4.setVisibility(View.VISIBLE); // 显示删除按钮
                        f.e.a.c_2.t(t()).t(compressPath).t0(hadImage4);
                        break;
                    case 1005:
                        imagePath5 = compressPath; // 保存文件路径
                        scImage5.setVisibility(View.VISIBLE); // 显示删除按钮
                        f.e.a.c_2.t(t()).t(compressPath).t0(hadImage5);
                        break;
                    case 1006:
                        bottomImagePath1 = compressPath; // 保存文件路径
                        scBottomImage1.setVisibility(View.VISIBLE); // 显示删除按钮
                        f.e.a.c_2.t(t()).t(compressPath).t0(bottomImage1);
                        break;
                    case 1007:
                        bottomImagePath2 = compressPath; // 保存文件路径
                        scBottomImage2.setVisibility(View.VISIBLE); // 显示删除按钮
                        f.e.a.c_2.t(t()).t(compressPath).t0(bottomImage2);
                        break;
                }
            }
        }
    }

}

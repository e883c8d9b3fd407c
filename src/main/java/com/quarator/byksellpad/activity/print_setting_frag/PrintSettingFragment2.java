/*
 * Lets the user choose seven pictures and switch a second screen on or off, with every choice
 * stored in Hawk. onCreateView reads the stored paths into the string fields and image views, then
 * wires up the click handlers. Tapping a picture opens the gallery picker with a request code from
 * 1001 to 1007, and onActivityResult passes the result to handlePictureResult, which fills the
 * matching field and view. A delete button clears its slot and removes its key at once, while the
 * save button writes back only the non-empty fields. The checkbox stores the fpxs flag and starts
 * or stops the second screen, but only while the overlay app-op is allowed.
 */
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

import com.orhanobut.hawk.Hawk;

import java.util.List;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Each of the seven slots ties together a picture view, a delete button, a path field, a Hawk key
 * and a request code by the same index. For example, the third slot uses hadImage3, scImage3,
 * imagePath3, the key imgurl3 and the request code 1003.
 */
public class PrintSettingFragment2 extends BaseFragment {

    /**
     * The inflated layout; every view field below is found inside it, so it must be set before any
     * lookup.
     */
    private View rootView35;

    private CheckBox fpCheckBox;

    /**
     * Holds the exit dialog while it is shown; the dialog's buttons dismiss it only while it is
     * non-null and added, then set it back to null.
     */
    private BaseCircleDialog dialog;

    /**
     * Picture views for the five upper slots; tapping one opens the picker for that slot.
     */
    private ImageView hadImage1, hadImage2, hadImage3, hadImage4, hadImage5;

    /**
     * Delete buttons for the upper slots; each one is made visible only when its slot gets a path,
     * and hidden again when pressed.
     */
    private ImageView scImage1, scImage2, scImage3, scImage4, scImage5;

    /**
     * Two lower picture slots and their delete buttons, handled the same way as the upper ones
     * under their own keys and codes.
     */
    private ImageView bottomImage1,bottomImage2, scBottomImage1, scBottomImage2;
    private Button saveButton;

    /**
     * Pending paths, one per slot, where an empty string means no picture. Save skips empty
     * fields, so a slot is removed from Hawk only by its delete button, never by saving.
     */
    private String imagePath1 = "", imagePath2 = "", imagePath3 = "", imagePath4 = "", imagePath5 = "";
    private String bottomImagePath1 = "", bottomImagePath2 = "";


    /**
     * All setup happens in onCreateView, so this base hook and initView below do nothing.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false; the returned view is the fragment's
        // root.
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

        // A slot counts as set only when the key exists and its value is non-empty. The stored
        // path is copied into the field, so pressing save without changes writes the same value
        // back.
        if (Hawk.contains("imgurl1") && !TextUtils.isEmpty((CharSequence) Hawk.get("imgurl1"))) {
            String imgUrl1 = (String) Hawk.get("imgurl1");
            imagePath1 = imgUrl1; // 保存文件路径
            scImage1.setVisibility(View.VISIBLE); // 显示删除按钮
            Glide.with(getContext()).load(imgUrl1).into(hadImage1);
        } else {
            // 如果不存在对应的文件路径，加载默认图片
            Glide.with(getContext()).load(R.mipmap.fp1).into(hadImage1);
        }

        // Same steps for slot 2, with the fp2 picture as the default when nothing is stored.
        if (Hawk.contains("imgurl2") && !TextUtils.isEmpty((CharSequence) Hawk.get("imgurl2"))) {
            String imgUrl1 = (String) Hawk.get("imgurl2");
            imagePath2 = imgUrl1; // 保存文件路径
            scImage2.setVisibility(View.VISIBLE); // 显示删除按钮
            Glide.with(getContext()).load(imgUrl1).into(hadImage2);
        } else {
            Glide.with(getContext()).load(R.mipmap.fp2).into(hadImage2);
        }

        if (Hawk.contains("imgurl3") && !TextUtils.isEmpty((CharSequence) Hawk.get("imgurl3"))) {
            String imgUrl1 = (String) Hawk.get("imgurl3");
            imagePath3 = imgUrl1; // 保存文件路径
            scImage3.setVisibility(View.VISIBLE); // 显示删除按钮
            Glide.with(getContext()).load(imgUrl1).into(hadImage3);
        } else {
            Glide.with(getContext()).load(R.mipmap.fp3).into(hadImage3);
        }

        // Slots 4 and 5 have no else branch, so when nothing is stored the view keeps whatever the
        // layout gives it and no default is loaded.
        if (Hawk.contains("imgurl4") && !TextUtils.isEmpty((CharSequence) Hawk.get("imgurl4"))) {
            String imgUrl1 = (String) Hawk.get("imgurl4");
            imagePath4 = imgUrl1; // 保存文件路径
            scImage4.setVisibility(View.VISIBLE); // 显示删除按钮
            Glide.with(getContext()).load(imgUrl1).into(hadImage4);
        }

        if (Hawk.contains("imgurl5") && !TextUtils.isEmpty((CharSequence) Hawk.get("imgurl5"))) {
            String imgUrl1 = (String) Hawk.get("imgurl5");
            imagePath5 = imgUrl1; // 保存文件路径
            scImage5.setVisibility(View.VISIBLE); // 显示删除按钮
            Glide.with(getContext()).load(imgUrl1).into(hadImage5);
        }

        // The lower slots have their own defaults, fp_db and contact_byk, shown when their keys
        // are missing or empty.
        if (Hawk.contains("imgbuttomurl1") && !TextUtils.isEmpty((CharSequence) Hawk.get("imgbuttomurl1"))) {
            String imgUrl1 = (String) Hawk.get("imgbuttomurl1");
            bottomImagePath1 = imgUrl1; // 保存文件路径
            scBottomImage1.setVisibility(View.VISIBLE); // 显示删除按钮
            Glide.with(getContext()).load(imgUrl1).into(bottomImage1);
        } else {
            Glide.with(getContext()).load(R.mipmap.fp_db).into(bottomImage1);
        }

        if (Hawk.contains("imgbuttomurl2") && !TextUtils.isEmpty((CharSequence) Hawk.get("imgbuttomurl2"))) {
            String imgUrl1 = (String) Hawk.get("imgbuttomurl2");
            bottomImagePath2 = imgUrl1; // 保存文件路径
            scBottomImage2.setVisibility(View.VISIBLE); // 显示删除按钮
            Glide.with(getContext()).load(imgUrl1).into(bottomImage2);
        } else {
            Glide.with(getContext()).load(R.mipmap.contact_byk).into(bottomImage2);
        }

        // requestOverlayPermission runs every time the view is created, so the system settings
        // page opens again whenever the overlay permission is still missing.
        setClickListeners();
        requestOverlayPermission();

        // The stored value is cast to Boolean and unboxed; the contains check keeps a missing key
        // from reaching the unboxing, and a stored false leaves the box unchecked.
        if (Hawk.contains("fpxs") && (Boolean) Hawk.get("fpxs")) {
            fpCheckBox.setChecked(true);
        } else {
            fpCheckBox.setChecked(false);
        }

        return rootView35;
    }

    /**
     * Attaches handlers for all seven delete buttons, the save button, all seven picture views and
     * the checkbox; it needs every view field to be set first.
     */
    private void setClickListeners() {

        // Deleting acts at once: the field is emptied, the button hidden, the plus picture shown
        // and the key removed from Hawk without waiting for save. The handlers for slots 4 to 1
        // and both lower slots repeat the same four steps.
        scImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath5 = "";
                scImage5.setVisibility(View.GONE); // 隐藏删除按钮
                Glide.with(getContext()).load(R.mipmap.img_jia).into(hadImage5); // 设置为加号图片
                Hawk.delete("imgurl5"); // 删除保存的路径
            }
        });

        scImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath4 = "";
                scImage4.setVisibility(View.GONE); // 隐藏删除按钮
                Glide.with(getContext()).load(R.mipmap.img_jia).into(hadImage4); // 设置为加号图片
                Hawk.delete("imgurl4"); // 删除保存的路径
            }
        });

        scImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath3 = "";
                scImage3.setVisibility(View.GONE); // 隐藏删除按钮
                Glide.with(getContext()).load(R.mipmap.img_jia).into(hadImage3); // 设置为加号图片
                Hawk.delete("imgurl3"); // 删除保存的路径
            }
        });

        scImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath2 = "";
                scImage2.setVisibility(View.GONE); // 隐藏删除按钮
                Glide.with(getContext()).load(R.mipmap.img_jia).into(hadImage2); // 设置为加号图片
                Hawk.delete("imgurl2"); // 删除保存的路径
            }
        });

        scImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath1 = "";
                scImage1.setVisibility(View.GONE); // 隐藏删除按钮
                Glide.with(getContext()).load(R.mipmap.img_jia).into(hadImage1); // 设置为加号图片
                Hawk.delete("imgurl1"); // 删除保存的路径
            }
        });

        scBottomImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomImagePath1 = "";
                scBottomImage1.setVisibility(View.GONE); // 隐藏删除按钮
                Glide.with(getContext()).load(R.mipmap.img_jia).into(bottomImage1); // 设置为加号图片
                Hawk.delete("imgbuttomurl1"); // 删除保存的路径
            }
        });

        scBottomImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomImagePath2 = "";
                scBottomImage2.setVisibility(View.GONE); // 隐藏删除按钮
                Glide.with(getContext()).load(R.mipmap.img_jia).into(bottomImage2); // 设置为加号图片
                Hawk.delete("imgbuttomurl2"); // 删除保存的路径
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only non-empty paths are written. An empty field leaves its key as it is, which
                // is already gone if the delete button removed it.
                if (!TextUtils.isEmpty(imagePath1)) {
                    Hawk.put("imgurl1", imagePath1);
                }
                if (!TextUtils.isEmpty(imagePath2)) {
                    Hawk.put("imgurl2", imagePath2);
                }
                if (!TextUtils.isEmpty(imagePath3)) {
                    Hawk.put("imgurl3", imagePath3);
                }
                if (!TextUtils.isEmpty(imagePath4)) {
                    Hawk.put("imgurl4", imagePath4);
                }
                if (!TextUtils.isEmpty(imagePath5)) {
                    Hawk.put("imgurl5", imagePath5);
                }
                if (!TextUtils.isEmpty(bottomImagePath1)) {
                    Hawk.put("imgbuttomurl1", bottomImagePath1);
                }
                if (!TextUtils.isEmpty(bottomImagePath2)) {
                    Hawk.put("imgbuttomurl2", bottomImagePath2);
                }
                // After the writes, the app-level second screen is cleared through BaseApp; this
                // runs even when no field was written.
                showToast("保存成功");
                BaseApp.clearSecondScreen();
            }
        });

        // Codes 1001 to 1005 select the upper slots and 1006 and 1007 the lower ones.
        // handlePictureResult switches on the same numbers, so the two lists must change together.
        hadImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // When onClick runs the box has already toggled, so isChecked reports the new state the
        // user asked for.
        fpCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without permission the toggle is undone, a toast asks for consent and the
                // settings page is requested again, so fpxs is never stored while the op is not
                // allowed.
                if (PrintSettingFragment2.hasOverlayPermission(getContext())) {
                    if (fpCheckBox.isChecked()) {
                        Hawk.put("fpxs", true);
                        BaseApp.showSecondScreen();
                    } else {
                        // Turning the screen off stores false first and then asks, through the
                        // dialog, whether to leave the app.
                        Hawk.put("fpxs", false);
                        showExitDialog();
                    }
                } else {
                    fpCheckBox.setChecked(false);
                    showToast("请同意权限");
                    requestOverlayPermission();
                }
            }
        });
    }

    /**
     * Acts only on API 23 and later, and only when canDrawOverlays is false, by opening the
     * per-app overlay settings page. Its request code 1 matches none of 1001 to 1007, so if that
     * result reaches handlePictureResult no slot changes.
     */
    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 1); // 启动权限设置界面
            }
        }
    }
    /**
     * Builds a dialog from the dloag_delete layout that back or an outside tap cannot dismiss,
     * with one button that closes the dialog and one that leaves the app.
     */
    private void showExitDialog() {

        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setCancelable(false);
        dialogBuilder.setBodyView(R.layout.dloag_delete, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                Button tx_quxiao = view.findViewById(R.id.tx_quxiao);
                TextView textView = view.findViewById(R.id.del_tx);
                // The text is set in code, replacing whatever the layout holds in del_tx.
                textView.setText("副屏已取消，退出app后重新打开生效,确认退出App？");

                Button tx_yes = view.findViewById(R.id.tx_yes);

                tx_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The isAdded check keeps dismiss from running on a dialog already removed
                        // from its fragment manager.
                        if (dialog != null && dialog.isAdded()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });

                tx_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // LoginActivity is started before exitApp is called, then the dialog is
                        // dismissed if it is still attached.
                        startActivity(new Intent(getContext(), LoginActivity.class));

                        ActivityTracker.getInstance().exitApp(getContext());
                        if (dialog != null && dialog.isAdded()) {
                            dialog.dismiss();
                            dialog = null;
                        }

                    }
                });
            }
        });
        // The field is set only after show returns; the button handlers run later on user taps, so
        // by then they find it set.
        dialog = dialogBuilder.show(getFragmentManager());
    }

    // 打开图片选择器，选择结果以 code 作为 requestCode 返回
    private void openPictureSelector(int code) {
        // Each call opens a new picker. Its result comes back through onActivityResult with code as the request
        // code.
        PictureSelectionModel pictureSelector = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        // Exactly one image from the gallery, with the camera, cropping, GIFs and the click sound
        // turned off. Compression is on, which matters because handlePictureResult reads only
        // getCompressPath and ignores an empty one.
        pictureSelector.theme(R.style.picture_default_style);
        pictureSelector.maxSelectNum(1);
        pictureSelector.minSelectNum(1);
        pictureSelector.imageSpanCount(4);
        pictureSelector.selectionMode(2);
        pictureSelector.previewImage(true);
        pictureSelector.isCamera(false);
        pictureSelector.isZoomAnim(true);
        pictureSelector.enableCrop(false);
        pictureSelector.compress(true);
        pictureSelector.glideOverride(160, 160);
        pictureSelector.isGif(false);
        pictureSelector.openClickSound(false);
        pictureSelector.forResult(code);
    }

    // 检查悬浮窗权限是否已允许
    public static boolean hasOverlayPermission(Context context) {
        // Checks the app-op by name instead of calling Settings.canDrawOverlays, so it also works
        // below API 23. Only MODE_ALLOWED counts as true; any other mode, the default included,
        // returns false.
        AppOpsManager opsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        final int res = opsMgr.checkOp("android:system_alert_window",
                android.os.Process.myUid(), context.getPackageName());

        return res == AppOpsManager.MODE_ALLOWED;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends here, so handlePictureResult is never given a list built from missing
        // data.
        if (data == null)
            return;
        // The double cast through a raw List only quiets the compiler. Every request code,
        // including 1 from the overlay settings page, is passed on; unknown codes are dropped in
        // the switch.
        List<LocalMedia> selectList = (List<LocalMedia>) (List) PictureSelector.obtainMultipleResult(data);
        handlePictureResult((List) selectList, requestCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the base state is saved; the pending path fields are not put in the bundle. On
        // recreation onCreateView refills them from Hawk, so picks not yet saved are lost.
        super.onSaveInstanceState(outState);
    }

    /**
     * Uses only the first selected item. For example, picking a photo for the third slot returns
     * code 1003: its compressed path goes into imagePath3, scImage3 becomes visible and the photo
     * loads into hadImage3. An empty list, an empty compressed path or an unmatched code changes
     * nothing.
     */
    public void handlePictureResult(List<LocalMedia> selectList, int requestCode) {
        if (selectList.size() > 0) {
            String compressPath = selectList.get(0).getCompressPath(); // 获取压缩后的图片路径
            if (!TextUtils.isEmpty(compressPath)) {
                // Each case sets the field, shows the delete button and shows the picture, the
                // same three steps onCreateView uses for a stored path. The key itself is written only when
                // save is pressed.
                switch (requestCode) {
                    case 1001:
                        imagePath1 = compressPath; // 保存文件路径
                        scImage1.setVisibility(View.VISIBLE); // 显示删除按钮
                        Glide.with(getContext()).load(compressPath).into(hadImage1);
                        break;
                    case 1002:
                        imagePath2 = compressPath; // 保存文件路径
                        scImage2.setVisibility(View.VISIBLE); // 显示删除按钮
                        Glide.with(getContext()).load(compressPath).into(hadImage2);
                        break;
                    case 1003:
                        imagePath3 = compressPath; // 保存文件路径
                        scImage3.setVisibility(View.VISIBLE); // 显示删除按钮
                        Glide.with(getContext()).load(compressPath).into(hadImage3);
                        break;
                    case 1004:
                        imagePath4 = compressPath; // 保存文件路径
                        scImage4.setVisibility(View.VISIBLE); // 显示删除按钮
                        Glide.with(getContext()).load(compressPath).into(hadImage4);
                        break;
                    case 1005:
                        imagePath5 = compressPath; // 保存文件路径
                        scImage5.setVisibility(View.VISIBLE); // 显示删除按钮
                        Glide.with(getContext()).load(compressPath).into(hadImage5);
                        break;
                    case 1006:
                        bottomImagePath1 = compressPath; // 保存文件路径
                        scBottomImage1.setVisibility(View.VISIBLE); // 显示删除按钮
                        Glide.with(getContext()).load(compressPath).into(bottomImage1);
                        break;
                    case 1007:
                        bottomImagePath2 = compressPath; // 保存文件路径
                        scBottomImage2.setVisibility(View.VISIBLE); // 显示删除按钮
                        Glide.with(getContext()).load(compressPath).into(bottomImage2);
                        break;
                }
            }
        }
    }

}

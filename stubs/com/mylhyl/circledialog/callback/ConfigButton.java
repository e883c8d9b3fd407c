// Stand-in for com.mylhyl.circledialog.callback.ConfigButton of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/** Lets the caller change a button's look before the dialog is shown. */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}

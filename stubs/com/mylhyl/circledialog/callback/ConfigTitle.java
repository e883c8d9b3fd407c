// Stand-in for com.mylhyl.circledialog.callback.ConfigTitle of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

/** Lets the caller change the title's look before the dialog is shown. */
public interface ConfigTitle {
    void onConfig(TitleParams params);
}

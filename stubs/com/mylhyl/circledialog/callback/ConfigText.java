// Stand-in for com.mylhyl.circledialog.callback.ConfigText of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

/** Lets the caller change the message text's look before the dialog is shown. */
public interface ConfigText {
    void onConfig(TextParams params);
}

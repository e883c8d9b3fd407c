// Stand-in for com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener of the CircleDialog
// library (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Called once with the body view inflated from the layout given to Builder.setBodyView. */
public interface OnCreateBodyViewListener {
    void onCreateBodyView(View view);
}

// Stand-in for com.mylhyl.circledialog.params.TitleParams of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls.
package com.mylhyl.circledialog.params;

/** Look of the title. */
public class TitleParams {
    /** Text size in sp. */
    public int textSize = 18;
    /** Typeface style (android.graphics.Typeface.NORMAL, BOLD, ...). */
    public int styleText = 0;
}

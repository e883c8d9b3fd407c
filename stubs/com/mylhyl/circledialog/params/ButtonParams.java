// Stand-in for com.mylhyl.circledialog.params.ButtonParams of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls.
package com.mylhyl.circledialog.params;

/** Look of a positive or negative button. */
public class ButtonParams {
    /** Text colour (ARGB). */
    public int textColor = 0xFF007AFF;
    /** Text size in sp. */
    public int textSize = 16;
    /** Button height in px. */
    public int height = 90;
}

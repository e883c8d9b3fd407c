// Stand-in for com.mylhyl.circledialog.params.TextParams of the CircleDialog library
// (com.mylhyl:circleDialog), which no package registry serves. Written from the app's calls.
package com.mylhyl.circledialog.params;

/** Look of the message text. */
public class TextParams {
    /** Text size in sp. */
    public int textSize = 14;
    /** Minimum height of the text area in px. */
    public int height = 0;
}

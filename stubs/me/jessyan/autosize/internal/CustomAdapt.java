// Stand-in for AndroidAutoSize (me.jessyan.autosize): marks a screen that sets its own design size
// for the screen adaptation. The app's screens (BaseActivity) declare it without overriding the
// two values, so the defaults say "adapt on the width, with the app's global design size" (0).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true: the design size is a width; false: a height. */
    default boolean isBaseOnWidth() {
        return true;
    }

    /** The design size in dp; 0 takes the app's global design size. */
    default float getSizeInDp() {
        return 0;
    }
}

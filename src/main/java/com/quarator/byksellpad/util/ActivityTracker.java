package com.quarator.byksellpad.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities in the order they were created. BaseActivity adds itself in onCreate
 * and removes itself in onDestroy, so the top of the stack is the screen the user sees.
 */
public class ActivityTracker {
    private static ActivityTracker instance;
    private final Stack<Activity> activities = new Stack<>();

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently created activity that is still open, or null when none is. */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /** Finishes every tracked activity. */
    public void finishAll(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Finishes every activity and ends the process. */
    public void exitApp(Context context) {
        finishAll(context);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}

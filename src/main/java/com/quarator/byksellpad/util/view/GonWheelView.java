/*
 * Shows a list of strings as a vertical wheel whose middle row is the pick, and reports the pick
 * once scrolling stops. setItems pads the list with empty rows and builds one TextView per entry;
 * the first row built is measured, and its height sizes both the snapping and the view's own
 * height. Lifting or cancelling a touch starts settleCheck, which polls the scroll position until
 * it holds still, snaps to the nearest row and calls select, which notifies the listener. While
 * scrolling, onScrollChanged only recolours the row nearest the middle.
 */
package com.quarator.byksellpad.util.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: a scroll view of text rows that snaps to one row after each fling or
 * drag. The row in the middle is the selection. offset empty rows above and below let the first
 * and last item reach the middle, so 2 * offset + 1 rows show at a time.
 */
public class GonWheelView extends ScrollView {

    /** Told the picked item (its index in the list given to setItems) once the wheel stops. */
    public static class WheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int SELECTED_COLOR = Color.parseColor("#0288CE");
    private static final int NORMAL_COLOR = Color.parseColor("#BBBBBB");
    /**
     * Interval between two scroll-position polls; the wheel counts as settled when two polls in a
     * row read the same position.
     */
    private static final int SETTLE_CHECK_MS = 50;

    private LinearLayout rows;
    private final List<String> items = new ArrayList<>();
    /**
     * With the default of 1, three rows show: one padding row, the pick, and one padding row.
     */
    private int offset = 1;
    /** Index into items (padding rows included) of the row in the middle. */
    private int selectedIndex = 1;
    /**
     * Stays 0 until createRow measures the first row, and every path that divides by it checks for
     * 0 first.
     */
    private int itemHeight = 0;
    private int lastScrollY;
    private WheelViewListener listener;

    /**
     * Once settled, the top visible row is y / itemHeight, and the middle row lies offset rows
     * below it. Example with itemHeight 60 and offset 1: y 130 leaves rest 10, which is at most
     * 30, so the wheel snaps back to 120 and selects 3 (index 2 of the caller's list). At y 170,
     * rest 50 is over 30, so it snaps forward to 180 and selects 4.
     */
    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, SETTLE_CHECK_MS);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            int rest = y % itemHeight;
            int row = y / itemHeight;
            if (rest == 0) {
                select(row + offset);
            } else if (rest > itemHeight / 2) {
                smoothScrollTo(0, y - rest + itemHeight);
                select(row + offset + 1);
            } else {
                smoothScrollTo(0, y - rest);
                select(row + offset);
            }
        }
    };

    public GonWheelView(Context context) {
        super(context);
        init(context);
    }

    public GonWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Empty rows above and below the items; call before setItems. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        rows.removeAllViews();
        for (String item : items) {
            rows.addView(createRow(item));
        }
        // Only recolours the first real item; the scroll position is left as it was and the
        // listener is not called.
        selectedIndex = offset;
        refreshColors();
    }

    /** Moves the wheel to item position of the list given to setItems. */
    public void setSeletion(int position) {
        final int target = position;
        selectedIndex = position + offset;
        refreshColors();
        // The scroll is posted so that it runs after pending layout work, and itemHeight is read
        // only when it runs. Scrolling to position * itemHeight puts the item in the middle,
        // because the offset padding rows sit above it. The listener is not told.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, target * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(WheelViewListener listener) {
        this.listener = listener;
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // Only the first row is measured; every later row is taken to have the same height.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            // The view is made exactly 2 * offset + 1 rows tall, for example 3 * 60 = 180 px.
            setLayoutParams(getLayoutParamsFor(itemHeight * (offset * 2 + 1)));
        }
        return tv;
    }

    private android.view.ViewGroup.LayoutParams getLayoutParamsFor(int height) {
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the view has layout params, new ones are made with full width.
        if (lp == null) {
            lp = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        return lp;
    }

    private void select(int index) {
        // A settle that lands on a padding row changes nothing and does not notify the listener.
        if (index < offset || index >= items.size() - offset) {
            return;
        }
        selectedIndex = index;
        refreshColors();
        if (listener != null) {
            listener.onSelected(index - offset, items.get(index));
        }
    }

    private void refreshColors() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Rounds to the nearest row. For example, with t 95, itemHeight 60 and offset 1: 1 + 1
            // + 1 (35 > 30) = 3.
            int middle = t / itemHeight + offset + (t % itemHeight > itemHeight / 2 ? 1 : 0);
            if (middle != selectedIndex && middle < items.size()) {
                selectedIndex = middle;
                refreshColors();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The position at release is the baseline for the first poll; a fling keeps moving, so
            // settleCheck keeps re-posting itself.
            lastScrollY = getScrollY();
            postDelayed(settleCheck, SETTLE_CHECK_MS);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // A third of the speed keeps a flick from running through the whole list.
        super.fling(velocityY / 3);
    }
}

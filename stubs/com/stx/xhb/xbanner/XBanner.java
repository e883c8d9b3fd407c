// Stand-in for XBanner (com.stx.xhb.xbanner): an auto-playing picture banner. It shows one page at
// a time, lets the XBannerAdapter fill each page's ImageView, and every few seconds cross-fades to
// the next page over the page-change duration.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills the view of one page with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final long PLAY_INTERVAL_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView[] pages = new ImageView[2];
    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private int pageChangeDuration = 800;
    private int position;
    private int shown;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1 && adapter != null) {
                position = (position + 1) % models.size();
                ImageView in = pages[1 - shown];
                ImageView out = pages[shown];
                adapter.loadBanner(XBanner.this, models.get(position), in, position);
                in.setAlpha(0f);
                in.setVisibility(VISIBLE);
                in.bringToFront();
                in.animate().alpha(1f).setDuration(pageChangeDuration).withEndAction(() -> out.setVisibility(INVISIBLE)).start();
                shown = 1 - shown;
            }
            handler.postDelayed(this, PLAY_INTERVAL_MS);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new ImageView(context);
            pages[i].setScaleType(ImageView.ScaleType.FIT_XY);
            pages[i].setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            addView(pages[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The pages' models (URLs, drawable ids ...); tips are page captions and may be null. */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        this.models.addAll(models);
        position = 0;
        showFirst();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showFirst();
    }

    /** Length of the change from one page to the next, in ms. */
    public void setPageChangeDuration(int duration) {
        this.pageChangeDuration = duration;
    }

    private void showFirst() {
        if (adapter != null && !models.isEmpty()) {
            adapter.loadBanner(this, models.get(position), pages[shown], position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, PLAY_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}

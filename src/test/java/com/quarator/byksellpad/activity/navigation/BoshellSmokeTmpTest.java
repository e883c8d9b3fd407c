package com.quarator.byksellpad.activity.navigation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.activity.BackStageActivity;
import com.quarator.byksellpad.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BoshellSmokeTmpTest {
    @Test
    public void walk() {
        BackStageActivity a = Robolectric.buildActivity(BackStageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = a.findViewById(R.id.rec_view);
        ViewPager pager = a.findViewById(R.id.no_pager);
        for (int i = 0; i < 7; i++) {
            menu.measure(0, 0); menu.layout(0, 0, 200, 2000);
            View row = menu.getLayoutManager().findViewByPosition(i);
            System.out.println("menu " + i + " row " + row);
            if (row != null) row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("page " + pager.getCurrentItem());
        }
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabFragment home = (HomeTabFragment) a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeTabFragment).findFirst().get();
        for (int i = 0; i < 9; i++) {
            home.selectTab(i, "x");
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("home tab " + i + " ok");
        }
        WebActivity w = Robolectric.buildActivity(WebActivity.class).setup().get();
        System.out.println("web title " + ((android.widget.TextView) w.findViewById(R.id.mtitles)).getText());
    }
}

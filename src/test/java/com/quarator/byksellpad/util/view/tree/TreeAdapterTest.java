package com.quarator.byksellpad.util.view.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The category tree as a screen shows it: rows in a RecyclerView, tapped by the user. A branch tap
 * opens or closes it; a leaf tap reports the leaf.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreeAdapterTest {
    private RecyclerView list;
    private TreeAdapter adapter;
    private final List<TreeNode2> roots = new ArrayList<>();
    private final List<String> picked = new ArrayList<>();
    private boolean consumeClicks;

    @Before
    public void setUp() {
        // 01 (two children, the first with two leaves), 02 (no children).
        TreeNode2 food = new TreeNode2<>(new NodeData("食品", "0101"));
        TreeNode2 snacks = new TreeNode2<>(new NodeData("零食", "010101"));
        snacks.addChild(new TreeNode2<>(new FileNodeData("饼干", "01010101")));
        snacks.addChild(new TreeNode2<>(new FileNodeData("糖果", "01010102")));
        food.addChild(snacks);
        food.addChild(new TreeNode2<>(new NodeData("饮料", "010102")));
        roots.add(food);
        roots.add(new TreeNode2<>(new NodeData("日用", "0102")));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Rows leaving with an animation would still count as children.
        list.setItemAnimator(null);
        adapter = new TreeAdapter(roots, Arrays.asList(new RootNodeProvider(), new DirNodeProvider()));
        adapter.setOnTreeNodeListener(new TreeAdapter.TreeAdapterListener() {
            @Override
            public boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String name, String id) {
                return consumeClicks;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String name, String id) {
            }

            @Override
            public void onDirSelected(boolean selected, String name, String id) {
                picked.add("dir " + name + " " + id);
            }

            @Override
            public void onFileSelected(boolean selected, String name, String id) {
                picked.add("file " + name + " " + id);
            }
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        relayout();
    }

    private void relayout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
    }

    private void tap(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        relayout();
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tree_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void tappingBranchesOpensAndClosesThemAndTheirOpenDescendants() {
        assertEquals(Arrays.asList("食品", "日用"), shownNames());

        tap(0);
        assertEquals(Arrays.asList("食品", "零食", "饮料", "日用"), shownNames());
        tap(1);
        assertEquals(Arrays.asList("食品", "零食", "饼干", "糖果", "饮料", "日用"), shownNames());
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof DirNodeProvider.DirViewHolder);

        // Closing the top branch hides the open sub-branch's leaves as well.
        tap(0);
        assertEquals(Arrays.asList("食品", "日用"), shownNames());
        // Opening it again shows the sub-branch as it was left: open.
        tap(0);
        assertEquals(Arrays.asList("食品", "零食", "饼干", "糖果", "饮料", "日用"), shownNames());
    }

    @Test
    public void tappingLeavesReportsThemAndAConsumedTapChangesNothing() {
        tap(0);
        tap(1);
        tap(3);
        tap(5);
        assertEquals(Arrays.asList("file 糖果 01010102", "dir 日用 0102"), picked);

        consumeClicks = true;
        tap(0);
        assertEquals(6, adapter.getItemCount());
        assertEquals(2, picked.size());
    }

    @Test
    public void notifyDataSetChangedShowsTheScreensNewTree() {
        tap(0);
        roots.clear();
        roots.add(new TreeNode2<>(new NodeData("服装", "0201")));
        adapter.notifyDataSetChanged();
        relayout();
        assertEquals(Arrays.asList("服装"), shownNames());
    }
}

package com.quarator.byksellpad.util.view.tree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one kind of tree row. TreeAdapter asks each provider in turn whether it draws a node's
 * content and uses the first that does.
 */
public abstract class NodeProvider {
    /** Left indent per tree level, in dp. */
    static final int INDENT_DP = 20;
    /** Left padding of a top-level row, in dp. */
    static final int BASE_DP = 10;

    public abstract int getLayoutId();

    public abstract boolean isForContent(Object content);

    public abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, TreeNode2 node);

    static void indent(View itemView, TreeNode2 node) {
        int px = (int) ((BASE_DP + INDENT_DP * node.getHeight()) * itemView.getResources().getDisplayMetrics().density);
        itemView.setPadding(px, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
    }
}

/*
 * Binds branch rows for TreeAdapter, which picks this provider for any node whose content is a
 * NodeData. Each bind sets the indent from the node's depth, the name colour from its selected
 * flag, and the arrow from its leaf and expand flags.
 */
package com.quarator.byksellpad.util.view.tree;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

/** Draws branch rows (NodeData): an arrow that points down while open, and the name. */
public class DirNodeProvider extends NodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_dir;
    }

    @Override
    public boolean isForContent(Object content) {
        return content instanceof NodeData;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new DirViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, TreeNode2 node) {
        // Both casts hold because TreeAdapter uses this provider only for NodeData content.
        DirViewHolder dirHolder = (DirViewHolder) holder;
        NodeData data = (NodeData) node.getContent();
        // The left padding is (10 + 20 * depth) dp, so a grandchild of a top-level node gets 50
        // dp.
        indent(holder.itemView, node);
        dirHolder.nameView.setText(data.name);
        dirHolder.nameView.setTextColor(node.isSelected() ? Color.parseColor("#0288CE") : Color.parseColor("#333333"));
        // INVISIBLE rather than GONE keeps the arrow's space, so a branch without children still
        // takes up that width.
        dirHolder.arrowView.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        // The arrow is rotated a quarter turn while the node is open and shown unrotated while it
        // is closed.
        dirHolder.arrowView.setRotation(node.isExpand() ? 90 : 0);
    }

    public static class DirViewHolder extends RecyclerView.ViewHolder {
        private final ImageView arrowView;
        private final TextView nameView;

        public DirViewHolder(View itemView) {
            super(itemView);
            arrowView = itemView.findViewById(R.id.tree_arrow);
            nameView = itemView.findViewById(R.id.tree_name);
        }

        public ImageView getArrowView() {
            return arrowView;
        }
    }
}

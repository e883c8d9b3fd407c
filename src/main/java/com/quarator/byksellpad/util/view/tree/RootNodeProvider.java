/*
 * Binds leaf rows for TreeAdapter, which uses it for FileNodeData content: the row gets a
 * depth-based indent and the name.
 */
package com.quarator.byksellpad.util.view.tree;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarator.bykSellPad.R;

/** Draws leaf rows (FileNodeData): the name only. */
public class RootNodeProvider extends NodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_file;
    }

    @Override
    public boolean isForContent(Object content) {
        return content instanceof FileNodeData;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new FileViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, TreeNode2 node) {
        FileViewHolder fileHolder = (FileViewHolder) holder;
        FileNodeData data = (FileNodeData) node.getContent();
        indent(holder.itemView, node);
        fileHolder.nameView.setText(data.name);
        // Selected leaves turn blue; the rest use a lighter grey than branch rows.
        fileHolder.nameView.setTextColor(node.isSelected() ? Color.parseColor("#0288CE") : Color.parseColor("#666666"));
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public FileViewHolder(View itemView) {
            super(itemView);
            // The row is looked up once per holder, so each rebind only sets the text and colour.
            nameView = itemView.findViewById(R.id.tree_name);
        }
    }
}

package com.quarator.byksellpad.util.view.tree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler adapter that shows a tree of TreeNode2 rows: the top-level nodes, and under each
 * open node its children. Tapping a branch row opens or closes it; tapping a leaf row selects it.
 *
 * The visible rows are worked out from the top-level list and the nodes' expand flags. After the
 * screen changes the tree (new nodes, selection flags) it calls notifyDataSetChanged(), which
 * works them out again.
 */
public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * What a screen hears from the tree. name and id are the tapped node's NodeData or
     * FileNodeData name and id.
     */
    public interface TreeAdapterListener {
        /**
         * Any row was tapped. Returning true keeps the adapter from acting on the tap (no
         * opening or closing, no selection call).
         */
        boolean onNodeClick(TreeNode2 node, RecyclerView.ViewHolder holder, String name, String id);

        /** A branch row is about to open (isExpand true) or close. */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder, String name, String id);

        /** A branch row without children was tapped; selected is the node's flag at the tap. */
        default void onDirSelected(boolean selected, String name, String id) {
        }

        /** A leaf row was tapped; selected is the node's flag at the tap. */
        default void onFileSelected(boolean selected, String name, String id) {
        }
    }

    private final List<? extends TreeNode2> roots;
    private final List<? extends NodeProvider> providers;
    private final List<TreeNode2> displayNodes = new ArrayList<>();
    private TreeAdapterListener listener;

    public TreeAdapter(List<? extends TreeNode2> roots, List<? extends NodeProvider> providers) {
        this.roots = roots;
        this.providers = providers;
        rebuildDisplayNodes();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuildDisplayNodes();
            }
        });
    }

    public void setOnTreeNodeListener(TreeAdapterListener listener) {
        this.listener = listener;
    }

    private void rebuildDisplayNodes() {
        displayNodes.clear();
        for (TreeNode2 root : roots) {
            addWithOpenDescendants(root, displayNodes);
        }
    }

    private static void addWithOpenDescendants(TreeNode2 node, List<TreeNode2> out) {
        out.add(node);
        if (node.isExpand()) {
            for (TreeNode2 child : node.getChildList()) {
                addWithOpenDescendants(child, out);
            }
        }
    }

    private int providerIndexFor(TreeNode2 node) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isForContent(node.getContent())) {
                return i;
            }
        }
        throw new IllegalStateException("No NodeProvider for " + node.getContent());
    }

    @Override
    public int getItemViewType(int position) {
        return providerIndexFor(displayNodes.get(position));
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NodeProvider provider = providers.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false);
        final RecyclerView.ViewHolder holder = provider.createViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowClick(position, holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode2 node = displayNodes.get(position);
        providers.get(getItemViewType(position)).bindView(holder, node);
    }

    void onRowClick(int position, RecyclerView.ViewHolder holder) {
        TreeNode2 node = displayNodes.get(position);
        String name = nameOf(node);
        String id = idOf(node);
        if (listener != null && listener.onNodeClick(node, holder, name, id)) {
            return;
        }
        if (node.isLeaf()) {
            if (listener != null) {
                if (node.getContent() instanceof FileNodeData) {
                    listener.onFileSelected(node.isSelected(), name, id);
                } else {
                    listener.onDirSelected(node.isSelected(), name, id);
                }
            }
            return;
        }
        toggle(node, position);
    }

    /** Opens a closed branch (its children appear below it) or closes an open one. */
    private void toggle(TreeNode2 node, int position) {
        if (node.isExpand()) {
            int removed = countOpenDescendants(node);
            node.setExpand(false);
            for (int i = 0; i < removed; i++) {
                displayNodes.remove(position + 1);
            }
            notifyItemRangeRemoved(position + 1, removed);
        } else {
            node.setExpand(true);
            List<TreeNode2> shown = new ArrayList<>();
            for (TreeNode2 child : node.getChildList()) {
                addWithOpenDescendants(child, shown);
            }
            displayNodes.addAll(position + 1, shown);
            notifyItemRangeInserted(position + 1, shown.size());
        }
    }

    private static int countOpenDescendants(TreeNode2 node) {
        if (!node.isExpand()) {
            return 0;
        }
        int count = 0;
        for (TreeNode2 child : node.getChildList()) {
            count += 1 + countOpenDescendants(child);
        }
        return count;
    }

    private static String nameOf(TreeNode2 node) {
        Object content = node.getContent();
        if (content instanceof NodeData) return ((NodeData) content).name;
        if (content instanceof FileNodeData) return ((FileNodeData) content).name;
        return null;
    }

    private static String idOf(TreeNode2 node) {
        Object content = node.getContent();
        if (content instanceof NodeData) return ((NodeData) content).id;
        if (content instanceof FileNodeData) return ((FileNodeData) content).id;
        return null;
    }
}

package ua.telviro.ui.tools;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-dismiss callback for a RecyclerView: a row swiped left or right is handed to the
 * adapter's onItemDismiss with its position. Rows are not moved by drag.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * An adapter whose rows can be swiped away.
     */
    public interface ItemTouchHelperAdapter {
        void onItemDismiss(int position);
    }

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        super(0, ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}

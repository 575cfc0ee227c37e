/*
 * Scroll listener that queues a load of more messages when the list is scrolled back to its very
 * top.
 */
package ua.telviro.ui.chat;

import androidx.recyclerview.widget.RecyclerView;

class MessagesView$3 extends RecyclerView.OnScrollListener {
    final MessagesView outer;

    public MessagesView$3(MessagesView view) {
        outer = view;
    }
    
    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        // All five conditions must hold: a refresh view and an adapter exist, there is at least
        // one item, no refresh is in progress, and the vertical scroll offset is exactly 0.
        if ((outer.mRefresh != null) && (outer.mMessagesAdapter != null) && (outer.mMessagesAdapter.getItemCount() > 0)
                && !outer.mRefresh.isRefreshing() && (recyclerView.computeVerticalScrollOffset() == 0)) {
            // Scrolled to the top: load more data
            outer.post(this::refreshOnScroll);
        }
    }
    
    private void refreshOnScroll() {
        outer.setProgressIndicator(true);
        outer.onRefresh();
    }
}

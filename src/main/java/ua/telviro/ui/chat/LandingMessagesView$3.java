/*
 * Scroll listener that shows the progress indicator and starts a refresh on the UI thread when the
 * message list is scrolled to its very top.
 */
package ua.telviro.ui.chat;

import androidx.recyclerview.widget.RecyclerView;

class LandingMessagesView$3 extends RecyclerView.OnScrollListener {
    final LandingMessagesView owner;

    public LandingMessagesView$3(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A refresh needs a refresh layout that is not already refreshing, a non-empty adapter,
        // and a vertical offset of exactly 0. A missing layout or adapter skips the check
        // entirely.
        if (owner.mRefresh != null && owner.mMessagesAdapter != null && owner.mMessagesAdapter.getItemCount() > 0 &&
                !owner.mRefresh.isRefreshing() && recyclerView.computeVerticalScrollOffset() == 0) {
            owner.post(this::doRefreshOnScroll);
        }
    }

    private void doRefreshOnScroll() {
        owner.setProgressIndicator(true);
        owner.onRefresh();
    }
}

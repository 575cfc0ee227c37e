package ua.telviro.ui.tools;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener type of the old campaign pages (CampaignsPageView keeps a field of it, which is
 * never assigned). Written from that caller (the original class is not in the tree); it has no
 * members because the caller calls none.
 */
public class QuickReturnRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
}

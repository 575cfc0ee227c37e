/*
 * Connects the generic pagination listener to the fragment's view model: it reports loading state
 * and the last page, and requests the next page when scrolling needs more.
 */
package ua.telviro.ui.wishlist.brands

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.ui.view.recycler.PaginationScrollListener

class FavBrandsPaginationScrollListener(val fragment: FavBrandsFragment, manager: RecyclerView.LayoutManager?) : PaginationScrollListener(manager as LinearLayoutManager) {
    override fun isLoading(): Boolean {
        // A pending refresh counts as loading, so scrolling during a pull-to-refresh does not
        // request another page.
        return fragment.viewModel.isLoading.value!! || fragment.viewModel.refresh
    }

    override fun isLastPage(): Boolean {
        return fragment.viewModel.isLastPage
    }

    override fun loadMoreItems() {
        fragment.viewModel.loadMore()
    }
}

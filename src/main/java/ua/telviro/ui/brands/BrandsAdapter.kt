/*
 * Supplies brand rows to a load-more recycler list and binds each row through BrandsItemView. The
 * row layout comes from the constructor, and the shared loading layout is used for the load-more
 * row. A nested tab adapter builds tab titles as a fixed popular-brands title followed by strings
 * from the caller.
 */
package ua.telviro.ui.brands

import android.content.Context
import android.view.View
import java.util.Collections
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BrandsLanding.BrandItemLanding
import ua.telviro.ui.tools.BindableLoadMoreRecyclerAdapter
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.view.tabs.BaseTabPageAdapter

class BrandsAdapter(itemLayoutId: Int) : BindableLoadMoreRecyclerAdapter<BrandItemLanding>(
    itemLayoutId,
    R.layout.item_loading_order_list
) {

    init {
        // Stable ids are turned on once, when the adapter is built.
        setHasStableIds(true)
    }

    /**
     * The cast assumes the item layout's root view is a BrandsItemView; any other root fails here
     * with ClassCastException.
     */
    public override fun bindView(item: BrandItemLanding, position: Int, view: View) {
        (view as BrandsItemView).bind(item, position)
    }

    class OnItemClickEvent : BindableRecyclerAdapter.OnItemClickEvent<BrandItemLanding>()

    public override fun createOnClickEvent(): OnItemClickEvent {
        return OnItemClickEvent()
    }

    class HeaderAdapter(context: Context) : BaseTabPageAdapter() {

        private var mItems: ArrayList<String>

        private val mFirstTitle = context.getString(R.string.brands_popular_tab_item)

        init {
            mItems = ArrayList()
        }

        fun replaceWith(items: List<String>?) {
            mItems = if (items == null) {
                ArrayList()
            } else {
                ArrayList(items)
            }
            // The popular title is always added first. For example, three supplied strings give
            // four tabs, with the popular title at index 0.
            mItems.add(0, mFirstTitle)
            notifyDataSetChanged()
        }

        fun getAll(): List<String> {
            // This is a read-only view of the current list. replaceWith swaps in a new list, so a
            // view taken earlier keeps showing the old items.
            return Collections.unmodifiableList(mItems)
        }

        override fun getCount(): Int {
            return mItems.size
        }

        /**
         * A position outside the list gives null, which getTabTitle turns into an empty title.
         */
        fun getItem(position: Int): String? {
            return if (position in mItems.indices) {
                mItems[position]
            } else {
                null
            }
        }

        override fun getTabLayoutId(position: Int): Int {
            return R.layout.landing_brands_header_list_item
        }

        override fun getTabTitle(position: Int): CharSequence {
            val item = getItem(position)
            return item ?: ""
        }
    }
}

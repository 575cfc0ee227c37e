/*
 * Builds a vertical search panel from a layout that holds a list and an empty-state view. Its
 * child views are looked up only after inflation finishes, so the nullable fields stay null until
 * then. While attached to a window it listens on the event bus. Search queries become filters on a
 * Filterable adapter, and empty-list events toggle the empty view. Tapping the list container
 * posts a search-hide event and hides the panel.
 */
package ua.telviro.ui.view.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Adapter
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.TitleView

class BaseSearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listView: ListView? = null
    private var emptyView: View? = null
    private var emptyMessage: TextView? = null
    private var searchListContainer: View? = null

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.search_list_view, this)
    }

    /**
     * The calls below that use these fields do nothing when an id is missing from the inflated
     * layout, because each field then stays null.
     */
    private fun initViews() {
        listView = findViewById(R.id.search_list)
        emptyView = findViewById(R.id.empty_list_layout)
        emptyMessage = findViewById(R.id.empty_message)
        searchListContainer = findViewById(R.id.search_list_conteiner)

        setClickListeners()
    }

    private fun onEmptyClicked() {
        EventBus.post(BaseActivity.OnSearchHide())
        UiUtils.hide(this)
    }

    private fun setClickListeners(){
        searchListContainer?.setOnClickListener { onEmptyClicked() }
    }

    fun setEmptyMessage(message: String) = emptyMessage?.let { it.text = message }

    /**
     * The adapter must also implement ListAdapter, or this cast throws.
     */
    fun setAdapter(adapter: Adapter) = listView?.let { it.adapter = adapter as ListAdapter }

    fun getAdapter(): Adapter? = listView?.adapter

    /**
     * Returns null when there is no adapter or the adapter is not Filterable.
     */
    fun getSearchText() = (listView?.adapter as? Filterable)?.getFilter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister call in onDetachedFromWindow, so events reach
        // this view only while it is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onEmptyList(event: EmptyListEvent) {
        // The event's Boolean payload sets whether the empty view is visible.
        emptyView?.let { UiUtils.setVisible(event.get(), it) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    @Subscribe
    fun onSearch(searchQuery: TitleView.OnSearchQuery) {
        (listView?.adapter as? Filterable)?.setFilter(searchQuery.get())
    }

    class EmptyListEvent(show: Boolean) : EventBus.Event<Boolean>(show)

}

/*
 * A search overlay: a vertical layout that binds its views once inflation finishes, lets a
 * floating search field filter the list's adapter as the query changes, and hides itself when the
 * field loses focus while empty or when its container is tapped. Hiding and focus changes are
 * posted on the EventBus. While attached to a window, the view also listens there for empty-list
 * events that toggle its empty-state layout. setAdapter uses binding, so it must run after
 * onFinishInflate, and it expects a FutureSearchCampaignRecyclerAdapter.
 */
package ua.telviro.ui.view.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arlib.floatingsearchview.FloatingSearchView
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.databinding.SearchListViewNewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.future.FutureSearchCampaignRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.decoration.StickHeaderItemDecoration

class BaseSearchViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only in onFinishInflate; because it is lateinit, any read before then throws.
     */
    lateinit var binding: SearchListViewNewBinding

    init {
        orientation = VERTICAL
        // With this view passed as root, the layout's views are attached to this layout, and
        // onFinishInflate later binds them.
        inflate(getContext(), R.layout.search_list_view_new, this)
    }

    /**
     * Отправляем евент о скрытии поиска
     * потом хайдим это вью
     */
    fun hideBaseSearchView() {
        EventBus.post(BaseActivity.OnSearchHide())
        UiUtils.hide(this)
    }

    private fun initFloatingSearchView() {
        binding.futureCampaignsSearchView.setOnQueryChangeListener { _, newQuery ->
            val adapter = binding.searchList.adapter
            // Filtering only happens once setAdapter has installed a
            // FutureSearchCampaignRecyclerAdapter; before that, or with any other adapter, typed
            // text is ignored.
            if (adapter != null && adapter is FutureSearchCampaignRecyclerAdapter) {
                adapter.filter.filter(newQuery)
            }
        }
        binding.futureCampaignsSearchView
            .setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
                override fun onFocus() {
                    EventBus.post(FloatingSearchViewFocusChanged(true))
                }

                override fun onFocusCleared() {
                    val newQuery = binding.futureCampaignsSearchView.query

                    // Losing focus with an empty query closes the whole overlay; with text still
                    // in the field, the overlay stays open.
                    if (newQuery.isEmpty()) {
                        hideBaseSearchView()
                    }

                    // Posted in both cases, after any OnSearchHide event that hideBaseSearchView
                    // sent.
                    EventBus.post(FloatingSearchViewFocusChanged(false))
                }
            })

        // The view is added when search is opened, so it takes the focus (and the keyboard) at once.
        binding.futureCampaignsSearchView.setSearchFocused(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing is tied to window attachment, so onEmptyList only runs while attached; each
        // register here is paired with the unregister in onDetachedFromWindow.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onEmptyList(event: EmptyListEvent) {
        UiUtils.setVisible(event.get(), this.binding.emptyListLayout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SearchListViewNewBinding.bind(this)
        // A tap on the container closes the overlay, through the same path as an empty query
        // losing focus.
        binding.searchListConteiner.setOnClickListener { hideBaseSearchView() }
        // Runs after binding is assigned, since both listeners read binding.
        initFloatingSearchView()
    }

    fun setAdapter(mAdapter: RecyclerView.Adapter<*>, context: Context) {
        val recyclerView = binding.searchList
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // The cast throws ClassCastException if mAdapter is not a
        // FutureSearchCampaignRecyclerAdapter. Each call adds one more decoration and does not
        // remove earlier ones.
        recyclerView.addItemDecoration(
            StickHeaderItemDecoration(
                recyclerView, recyclerView.adapter as FutureSearchCampaignRecyclerAdapter
            )
        )
        if (binding.futureCampaignsSearchView != null) {
            // Re-applies a query typed before the adapter arrived. For example, "abc" already in
            // the field filters the new adapter at once, while an empty query leaves it
            // unfiltered.
            if (binding.futureCampaignsSearchView.query.isNotEmpty()) {
                (binding.searchList.adapter as FutureSearchCampaignRecyclerAdapter)
                    .filter
                    .filter(binding.futureCampaignsSearchView.query)
            }
        }
    }


    /**
     * if list is empty
     */
    class EmptyListEvent(show: Boolean) : EventBus.Event<Boolean>(show)

    /**
     * if searchview focus changed
     */
    class FloatingSearchViewFocusChanged(hide: Boolean) : EventBus.Event<Boolean>(hide)

    fun setEmptyMessage(message: String) {
        binding.emptyMessage.text = message
    }

    companion object {
        /**
         * Equals the class's simple name, "BaseSearchViewNew".
         */
        val FRAGMENT_TAG: String = BaseSearchViewNew::class.java.simpleName
    }
}

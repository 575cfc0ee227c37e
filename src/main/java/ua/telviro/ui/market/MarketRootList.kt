/*
 * Shows the top level of the market menu as a grid and loads it through RestApi each time the view
 * is attached to a window. onFinishInflate binds the child views, injects activity, restApi and
 * fragment through the view scope, and sets up the grid. Attaching registers the view on the event
 * bus and starts the load; detaching unregisters it and cancels the load. The view is itself the
 * Rx observer: onNext builds the adapter and broadcasts the loaded menu, while onError shows the
 * error view, whose retry event starts the load again.
 */
package ua.telviro.ui.market

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.parceler.Parcels
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.MarketMenuV2
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.grid.AutoFitGridItemDecoration
import ua.telviro.ui.view.grid.CalculateSpanCount

class MarketRootList : RelativeLayout, Observer<MarketMenuV2> {
    companion object {
        val FRAGMENT_TAG: String = MarketRootList::class.java.simpleName
    }

    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var fragment: WeakReference<BaseFragment?>

    lateinit var listRootView: RecyclerView

    lateinit var progressView: View

    lateinit var errorView: View

    private var subscription: Subscription? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        listRootView = findViewById(R.id.list)
        progressView = findViewById(R.id.progress_view)
        errorView = findViewById(R.id.error_view)

        // When the view comes from XML, injection here fills restApi before onAttachedToWindow
        // calls init, which needs it.
        val scope = ViewScope.viewScope(context)
        scope.inject(this)

        val padding =
            resources.getDimensionPixelOffset(R.dimen.app_padding_double)

        CalculateSpanCount(
            listRootView,
            null,
            R.layout.market_redesign_menu_list_root_item_view,
            padding,
        )

        // The grid starts with three columns, and the decoration below spaces items by the same
        // doubled padding.
        val layoutManager: GridLayoutManager = GridLayoutManager(getContext(), 3)
        listRootView.layoutManager = layoutManager

        // Добавляем отступы в сетке
        val decoration = AutoFitGridItemDecoration(padding)
        listRootView.addItemDecoration(decoration)
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // Retries are handled only when the event belongs to this context and the error view is
        // showing, so retry taps on other screens, or taps during a load, do nothing.
        if (!event.isAnotherContext(context) && UiUtils.visible(errorView)) {
            UiUtils.hide(errorView)
            init()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // Cancelling the request here keeps a late response from reaching onNext or onError after
        // the view has left the window.
        subscription?.unsubscribe()
        subscription = null
    }

    /**
     * Any earlier request is cancelled first, so only the newest load delivers. The fetch runs on
     * the io scheduler, and results arrive on the main thread because the observer methods change
     * views.
     */
    private fun init() {
        UiUtils.show(progressView)
        UiUtils.hide(errorView)
        subscription?.unsubscribe()
        subscription = restApi.getMarketMenuRoot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    /**
     * Returns null if the fragment has been collected, has no arguments, or lacks the
     * "extra_root_item_tag" entry; otherwise it unwraps the stored Parceler value.
     */
    private fun getDefaultRootItem(): MarketNode? {
        val fragment = fragment.get() ?: return null
        val arguments = fragment.arguments ?: return null
        val parcelable = arguments.getParcelable<Parcelable>("extra_root_item_tag") ?: return null

        return Parcels.unwrap<MarketNode>(parcelable)
    }

    override fun onCompleted() {
        // nothing
    }

    override fun onError(e: Throwable?) {
        UiUtils.hide(progressView)
        UiUtils.show(errorView)
    }

    /**
     * Each emission builds a fresh adapter marked with the default root item. A null menu passes
     * null nodes on to replaceWith, and the error view needs no change here because init already
     * hid it.
     */
    override fun onNext(marketMenu: MarketMenuV2?) {
        val adapter = RootAdapter(context, R.layout.market_redesign_menu_list_root_item_view)
        adapter.setDefaultRootItem(getDefaultRootItem())
        listRootView.adapter = adapter

        adapter.replaceWith(marketMenu?.nodes)
        EventBus.postToUi(MarketFragment.NewMarketMenuV2(marketMenu, true))
        UiUtils.hide(progressView)
    }
}

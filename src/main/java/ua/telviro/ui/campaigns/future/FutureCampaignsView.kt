/*
 * Shows the future-campaigns list inside a view animator that swaps between a swipe-to-refresh
 * list and an error view, reacting to EventBus events. Subscriptions are live only while the view
 * is attached to a window. Dependencies are injected in onFinishInflate, so refreshController and
 * workCampaignManager can only be used after inflation, and never in edit mode. A swipe posts a
 * refresh request, error events show the error view and stop the spinner, and setCampaigns builds
 * a fresh adapter with headers and attaches it with a slide animation.
 */
package ua.telviro.ui.campaigns.future

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.alarm.WorkCampaignManager
import ua.telviro.data.rest.entities.ICampaignsType
import ua.telviro.databinding.FutureCampaignListViewNewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.service.events.RequestCampaignsError
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.SimpleRefreshModule
import ua.telviro.ui.tools.SwipeToRefreshModule
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.view.ErrorView
import ua.telviro.ui.view.decoration.StickHeaderItemDecoration

class FutureCampaignsView(
	context: Context,
	attrs: AttributeSet
) : BetterViewAnimator(context, attrs), SwipeRefreshLayout.OnRefreshListener {
	// region Injects
	@Inject
	lateinit var refreshController: SimpleRefreshModule.RefreshController
	@Inject
	lateinit var workCampaignManager: WorkCampaignManager
	// endregion

	lateinit var binding: FutureCampaignListViewNewBinding
	private var mAdapter: CampaignListRecyclerAdapter? = null

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Registration follows window attachment, so the @Subscribe handlers below get no events
		// while the view is off screen; onDetachedFromWindow undoes it.
		EventBus.register(this)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		EventBus.unregister(this)
	}

	@Subscribe
	fun onErrorRefreshFutureCampaigns(event: OnErrorRefreshFutureCampaigns) {
		// Same handling as onRequestCampaignsError: show the error child, show the connection
		// error, and stop the refresh indicator.
		setDisplayedChildId(R.id.error_view)
		ConnectionErrorHandler.show(context, null)
		refreshController.onStopRefresh()
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		// In the layout preview, binding and injection are skipped, so the lateinit fields stay
		// unset there.
		if (isInEditMode) return

		binding = FutureCampaignListViewNewBinding.bind(this)
		val layout = findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
		// The child graph gets the SwipeRefreshLayout found above, with this view as its refresh
		// listener, before the injected fields are filled.
		ViewScope.viewScope(context)
			.module(SwipeToRefreshModule(layout, this))
			.inject(this)
	}

	override fun onRefresh() {
		// No data is loaded here; the request is posted for a subscriber on the bus to handle.
		EventBus.post(FutureCampaignsActivity.RequestRefreshFutureCampaigns())
	}

	@Subscribe
	fun onRequestCampaignsError(event: RequestCampaignsError) {
		setDisplayedChildId(R.id.error_view)
		ConnectionErrorHandler.show(context, null)
		refreshController.onStopRefresh()
	}

	@Subscribe
	fun onRequestStartRefreshFutureCampaigns(event: RequestStartRefreshFutureCampaigns) {
		// If an adapter exists but has no items, the refresh runs through refreshController. With
		// no adapter yet, or with items, the request is posted straight away through onRefresh.
		mAdapter?.let {
			if (it.itemCount == 0) {
				refreshController.refresh()
				return
			}
		}
		onRefresh()
	}

	@Subscribe
	fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
		// Retry clicks from error views in another context are ignored.
		if (event.isAnotherContext(context)) return
		setDisplayedChildId(R.id.swipe_to_refresh)
		refreshController.refresh()
	}

	@Subscribe
	fun onStopRefreshFutureCampaigns(event: OnStopRefreshFutureCampaigns) {
		refreshController.onStopRefresh()
	}

	@Subscribe
	fun onTimeEndEvent(event: CountDownLabel.TimeEndEvent) {
		// Only countdowns that report this tag trigger a reload.
		if ("CampaignItemView" == event.get()) {
			refreshController.refresh()
		}
	}

	@Subscribe
	fun onUpdateCampaingsList(event: BaseActivity.OnSearchHide) {
		binding.listCampaign.adapter?.notifyDataSetChanged()
	}

	@SuppressLint("SimpleDateFormat")
	fun setCampaigns(
		campaigns: List<ICampaignsType>,
		pageIndex: Int,
		pageSelectedIndex: Int
	) {
		// Header entries are inserted among the campaigns before the adapter is built.
		val data = BaseCampaignRecyclerAdapter.createListWithHeaders(campaigns)
		mAdapter = CampaignListRecyclerAdapter(data)

		// On the selected page, if an adapter is already attached, the new adapter is kept in
		// mAdapter but not attached, so the visible list does not change.
		if (pageIndex == pageSelectedIndex && binding.listCampaign?.adapter != null) {
			return
		}
		// Анимация на рецайклере
		// на нужном нам вьюпейдж
		val layoutAnimationController =
			if (pageIndex < pageSelectedIndex) {
				mAdapter!!.setAnimationId(R.anim.recycler_slide_left)
				checkNotNull(AnimationUtils.loadLayoutAnimation(context, R.anim.layout_slide_left))
			} else {
				mAdapter!!.setAnimationId(R.anim.recycler_slide_right)
				checkNotNull(AnimationUtils.loadLayoutAnimation(context, R.anim.layout_slide_right))
			}

		// УСТАНОВИТЬ АНИМАЦИЮ РЕЙБЛЕРА
		binding.listCampaign?.let {
			it.layoutManager = LinearLayoutManager(it.context)
			it.layoutAnimation = layoutAnimationController
			it.adapter = mAdapter
			// The decoration gets the adapter so it can draw the header of the current section
			// while scrolling.
			it.addItemDecoration(StickHeaderItemDecoration(it, mAdapter!!))
		}
	}

	/**
	 * RequestStartRefreshFutureCampaigns, OnStopRefreshFutureCampaigns and
	 * OnErrorRefreshFutureCampaigns are empty marker events, matched by type in the handlers
	 * above.
	 */
	class RequestStartRefreshFutureCampaigns

	class OnStopRefreshFutureCampaigns

	class OnErrorRefreshFutureCampaigns
}

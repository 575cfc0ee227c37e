/*
 * Connects a SwipeRefreshLayout to a refresh callback and supplies, for injection, scroll
 * listeners that allow the swipe gesture only while a list sits at its very top. It also supplies
 * a controller that drives the spinner from code. Each constructor wraps the caller's listener in
 * OnRefreshListenerImpl and installs it on the layout. The layout and the listener are held only
 * weakly, so once either is collected the provided objects do nothing. A user swipe reaches the
 * listener with isSwipeRefresh true, and a controller refresh reaches it with false.
 */
package ua.telviro.ui.tools

import android.os.Looper
import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.Module
import dagger.Provides
import ua.telviro.R
import java.lang.ref.WeakReference
import javax.inject.Qualifier
import javax.inject.Singleton

@Module(
        complete = false,
        library = true
)
@Suppress("MemberVisibilityCanBePrivate")
class SwipeToRefreshModule {

    private val mListenerImpl: OnRefreshListenerImpl

    /**
     * Every use goes through get() and tolerates null, because the layout may already have been
     * collected.
     */
    private val swipeToRefresh: WeakReference<SwipeRefreshLayout>

    constructor(swipeToRefresh: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) {
        mListenerImpl = OnRefreshListenerImpl(listener)
        this.swipeToRefresh = WeakReference(swipeToRefresh)
        initSwipeRefresh(swipeToRefresh)
    }

    constructor(swipeToRefresh: SwipeRefreshLayout, listener: OnRefreshListener) {
        mListenerImpl = OnRefreshListenerImpl(listener)
        this.swipeToRefresh = WeakReference(swipeToRefresh)
        initSwipeRefresh(swipeToRefresh)
    }

    private fun initSwipeRefresh(swipeToRefresh: SwipeRefreshLayout) {
        swipeToRefresh.setOnRefreshListener(mListenerImpl)
        swipeToRefresh.setColorSchemeResources(R.color.mk_green, R.color.mk_pink)
    }

    @Provides
    @Singleton
    @ForSwipe
    fun provideListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            }

            /**
             * The gesture is enabled only when item 0 is the first visible item and its top edge
             * is not above the list's top: firstVisibleItem 0 with a child top of -12 disables it,
             * and a top of 0 enables it.
             */
            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                var top = 0
                // When there are no children, top stays 0, so the result depends on
                // firstVisibleItem alone.
                if (view != null && view.childCount != 0) {
                    top = view.getChildAt(0).top
                }

                val isEnabled = firstVisibleItem == 0 && top >= 0
                swipeToRefresh.get()?.isEnabled = isEnabled
            }
        }
    }

    @Provides
    @Singleton
    @ForSwipe
    fun provideRecyclerListener(): OnRecyclerScrollListener {
        val recyclerScrollListener = OnRecyclerScrollListener()
        recyclerScrollListener.registerExtraOnScrollListener(object : OnExtraRecyclerScrollListener.OnScrollListener {
            override fun onScroll(view: RecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                var top = 0

                if (totalItemCount != 0) {
                    // getChildAt(0) can still return null, which also falls back to 0.
                    top = view.getChildAt(0)?.top ?: 0
                }

                val isEnabled = firstVisibleItem == 0 && top >= 0
                swipeToRefresh.get()?.isEnabled = isEnabled
            }
        })
        return recyclerScrollListener
    }

    @Provides
    @Singleton
    fun provideSwipeController(): SimpleRefreshModule.RefreshController {
        return object : SimpleRefreshModule.RefreshController {

            override fun onStartRefresh() {
                val swipeRefreshLayout = swipeToRefresh.get()
                swipeRefreshLayout?.isRefreshing = true

                val shouldPost: Boolean
                // A measured size of 0 by 0 means the indicator cannot show yet, so a redraw is
                // posted to the layout's queue. A collected layout makes this comparison false,
                // and the else branch then decides.
                if (swipeToRefresh.get()?.measuredWidth == 0 && swipeToRefresh.get()?.measuredHeight == 0) {
                    shouldPost = true
                } else {
                    val mainLooper = Looper.getMainLooper()
                    // When the call comes from off the main thread, the new state is also
                    // re-applied through a post.
                    shouldPost = mainLooper.thread != Thread.currentThread()
                }
                if (shouldPost) {
                    postRefresh()
                }
            }

            override fun onStopRefresh() {
                swipeToRefresh.get()?.isRefreshing = false

                val mainLooper = Looper.getMainLooper()
                val shouldPost = mainLooper.thread != Thread.currentThread()
                if (shouldPost) {
                    postRefresh()
                }
            }

            /**
             * Shows the spinner first, then calls the listener with isSwipeRefresh false, so the
             * listener can tell this call from a user swipe.
             */
            override fun refresh() {
                onStartRefresh()
                mListenerImpl.refresh(false)
            }

            private fun postRefresh() {
                swipeToRefresh.get()?.post {
                    // will force refresh current state
                    forceRefreshRedraw(this@SwipeToRefreshModule)
                }
            }

            // Toggles the refreshing state twice so the indicator is redrawn
            private fun forceRefreshRedraw(swipeToRefreshModule: SwipeToRefreshModule) {
                swipeToRefreshModule.let {
                    // Reads the state when the posted runnable runs, so the two toggles leave
                    // whatever onStartRefresh or onStopRefresh last set.
                    val swipeRefreshLayout = it.swipeToRefresh.get()
                            ?: return
                    val isRefreshing = swipeRefreshLayout.isRefreshing
                    swipeRefreshLayout.isRefreshing = !isRefreshing
                    swipeRefreshLayout.isRefreshing = isRefreshing
                }
            }
        }
    }

    /**
     * Holds exactly one kind of listener, chosen by whichever constructor ran, while the other
     * reference wraps null.
     */
    internal class OnRefreshListenerImpl : SwipeRefreshLayout.OnRefreshListener {
        // is extend class instance
        private val mListenerExtend: WeakReference<OnRefreshListener?>
        // is swipe to refresh instance
        private val mListener: WeakReference<SwipeRefreshLayout.OnRefreshListener?>

        constructor(listener: OnRefreshListener) {
            mListenerExtend = WeakReference(listener)
            mListener = WeakReference(null)
        }

        constructor(listener: SwipeRefreshLayout.OnRefreshListener) {
            mListenerExtend = WeakReference(null)
            mListener = WeakReference(listener)
        }

        override fun onRefresh() {
            refresh(true)
        }

        /**
         * The extended listener gets isSwipeRefresh as passed.
         */
        fun refresh(isSwipeRefresh: Boolean) {
            // The extended listener wins and the plain one is skipped; if the held listener was
            // collected, no callback runs.
            val onRefreshListenerExtend = mListenerExtend.get()
            if (onRefreshListenerExtend != null) {
                onRefreshListenerExtend.onRefresh(isSwipeRefresh)
                return
            }

            val onRefreshListener = mListener.get()
            onRefreshListener?.onRefresh()
        }
    }

    interface OnRefreshListener {

        fun onRefresh(isSwipeRefresh: Boolean)
    }

    /**
     * An empty subclass that gives the recycler binding its own type.
     */
    class OnRecyclerScrollListener : OnExtraRecyclerScrollListener()

    /**
     * Qualifies the two scroll-listener bindings and appears in their keys; runtime retention
     * keeps it readable by reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ForSwipe
}

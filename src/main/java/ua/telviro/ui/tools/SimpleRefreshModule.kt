/*
 * A Dagger module that provides one RefreshController. It shows or hides a progress view and
 * starts a refresh through a swipe listener. Both are held by weak references, so the module does
 * not keep them alive, and once either has been collected the matching calls do nothing. refresh
 * shows the progress view first, and hiding is left to onStopRefresh.
 */
package ua.telviro.ui.tools

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ua.telviro.ui.view.ProgressView

/**
 * complete = false lets the module's bindings depend on types it does not provide; library = true
 * allows some bindings to go unused.
 */
@Module(complete = false, library = true)
class SimpleRefreshModule(
    progressView: ProgressView,
    listener: SwipeRefreshLayout.OnRefreshListener
) {
    interface RefreshController {
        fun onStartRefresh()
        fun onStopRefresh()
        fun refresh()
    }

    private val progressView: WeakReference<ProgressView> = WeakReference(progressView)
    private val refreshListener: WeakReference<SwipeRefreshLayout.OnRefreshListener> = WeakReference(listener)

    @Singleton
    @Provides
    fun provideSwipeController(): RefreshController {
        return object : RefreshController {
            override fun onStartRefresh() {
                progressView.get()?.let { UiUtils.show(it) }
            }

            override fun onStopRefresh() {
                progressView.get()?.let { UiUtils.hide(it) }
            }

            override fun refresh() {
                onStartRefresh()
                // Progress is shown even when the listener has already been collected.
                refreshListener.get()?.onRefresh()
            }
        }
    }
}

/*
 * Base for help screens that fetch the help menu through RestApi and observe that request
 * themselves. The fragment builds its own graph from FragmentScope, from which mRestApi is
 * injected. loadHelpMenu shows the progress view, runs the request on the io scheduler and
 * delivers results on the main thread to onNext, onError and onCompleted. Subclasses supply the
 * content view and must assign progressView before loading. errorView is looked up in
 * onViewCreated. A retry event from the error view reloads the menu, and onDestroyView cancels the
 * subscription.
 */
package ua.telviro.ui.help.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bank.postFabVisibility
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.help.HelpData
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ErrorView

abstract class HelpBaseFragment : BaseFragment(), Observer<HelpData> {

    @Inject
    lateinit var mRestApi: RestApi

    lateinit var progressView: View
    /**
     * Kept so that onDestroyView can cancel a running request.
     */
    private var mSubscription: Subscription? = null
    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onError(e: Throwable?) {
        // These checks cover errors that arrive before the views are assigned, because reading an
        // unset lateinit property throws.
        if (this::progressView.isInitialized) {
            UiUtils.hide(progressView);
        }

        if (this::errorView.isInitialized) {
            UiUtils.show(errorView);
        }
        // The error is reported only while the fragment has a context; the text comes from
        // toString, or is null when no throwable is given.
        if (null != context) {
            ConnectionErrorHandler.show(context!!, e?.toString());
        }
    }

    override fun onCompleted() {
        UiUtils.hide(progressView);
    }

    override fun onNext(helpData: HelpData) {

    }

    fun loadHelpMenu() {
        UiUtils.show(progressView);
        // Observing on the main thread lets the callbacks change views directly.
        mSubscription = mRestApi.getHelpMenuItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this)
    }

    lateinit var errorView: View


    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        // Events from another context's error view are ignored; a reload starts only if this
        // fragment's error view is visible.
        if (event.isAnotherContext(context)) return
        if (UiUtils.visible(errorView)) {
            UiUtils.hide(errorView);
            loadHelpMenu()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = view.findViewById(R.id.error_view)
    }

    override fun onDestroyView() {
        // Unsubscribing before the view goes away stops callbacks from touching views that no
        // longer exist.
        mSubscription?.unsubscribe()
        mSubscription = null
        super.onDestroyView()
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    companion object {
        const val NORTAZO_UA = "https://shop.example"
        const val EXTRA_HELP_TITLE = "extra_help_title"
    }


    abstract override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View
}

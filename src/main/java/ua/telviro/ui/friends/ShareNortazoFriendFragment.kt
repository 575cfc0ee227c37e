/*
 * Shows the invite-a-friend screen. It fetches invite data from RestApi on an IO thread and shows
 * a progress layout meanwhile. It then swaps in an intro layout for signed-in users or a sign-in
 * prompt for everyone else. mCurrentLayoutId tracks the layout on screen: the content view
 * inflates it, onResume checks it and setShareContentLayout broadcasts it. The fragment is its own
 * Rx observer and publishes errors and layout changes on the EventBus. A retry click runs the
 * request again, and the fetched data is also kept in ShareNortazoController.
 */
package ua.telviro.ui.friends

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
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
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.friend.FriendInviteData
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.ErrorView
import ua.telviro.utils.RestUtils

class ShareNortazoFriendFragment : BaseFragment(), Observer<FriendInviteData> {

    companion object {
        val FRAGMENT_TAG: String = ShareNortazoFriendFragment::class.java.simpleName
        /**
         * Opens the screen in the current tab. A null context or a missing main activity does
         * nothing.
         */
        fun show(context: Context?) {
            if (context == null) {
                return
            }
            val intent = MainActivity.getMainActivity(context)
            if (intent != null) {
                val navigationFragmentController = intent.navigationFragmentController
                navigationFragmentController.show(ShareNortazoFriendFragment::class.java, navigationFragmentController.currentTabContainer, null, null, null)
            }
        }

        /**
         * Same as show, but passes the REMOVE_ALL flag to the navigation controller.
         */
        fun showAndRemoveAll(context: Context?) {
            if (context == null) {
                return
            }
            val intent = MainActivity.getMainActivity(context)
            if (intent != null) {
                val navigationFragmentController = intent.navigationFragmentController
                navigationFragmentController.show(ShareNortazoFriendFragment::class.java, navigationFragmentController.currentTabContainer, null, NavigationFragmentController.Flags.REMOVE_ALL, null)
            }
        }
    }

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var mRestApi: RestApi
    /**
     * Layout resource id currently shown. It is 0 until getFriendInviteData first runs.
     */
    private var mCurrentLayoutId: Int = 0
    /**
     * Held so that onDestroyView can cancel a request still in flight.
     */
    private var mSubscription: Subscription? = null

    /**
     * These events carry the error-view flag and the newly shown layout id. The last two event
     * classes carry no data.
     */
    class OnShowNortazoFriendErrorView(show: Boolean) : EventBus.Event<Boolean>(show)
    class SetShareNortazoViewEvent(viewId: Int) : EventBus.Event<Int>(viewId)
    class OnExternalShareNortazoFriendNotInstalledEvent
    class OnStartExternalShareNortazoFriendEvent

    override fun getCustomPaddingRect(): Rect = Rect(
            0,
            0,
            0,
            0
    )

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        // Starting the request sets mCurrentLayoutId to the progress layout, which the next line
        // then inflates.
        getFriendInviteData()
        return inflater.inflate(mCurrentLayoutId, container, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_arrow_back_black_24px)
        titleToolbar.setToolbarBackground(ColorDrawable(resources.getColor(android.R.color.transparent)))
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun showAppBarShadow() {}

    override fun onCompleted() {

    }

    /**
     * Shows the error through RestUtils and asks subscribers to show the error view.
     */
    override fun onError(e: Throwable) {
        RestUtils.showError(context, e)
        EventBus.post(OnShowNortazoFriendErrorView(true))
    }

    @Subscribe
    fun onRetryClickedEvent(event: ErrorView.RetryClickedEvent) {
        getFriendInviteData()
    }

    /**
     * Stores the data in the shared controller, then picks the layout. Authorized users get the
     * intro and everyone else gets the no-auth prompt.
     */
    override fun onNext(friendInviteData: FriendInviteData) {
        ShareNortazoController.friendInviteData = friendInviteData
        mCurrentLayoutId = if (authController.authorized()) {
            R.layout.share_nortazo_friend_intro
        } else {
            R.layout.share_nortazo_friend_no_auth
        }
        setShareContentLayout(mCurrentLayoutId)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            // Covers a user who signed in while away from this screen by swapping the sign-in
            // prompt for the intro. Hidden fragments are skipped.
            if (mCurrentLayoutId == R.layout.share_nortazo_friend_no_auth && authController.authorized()) {
                setShareContentLayout(R.layout.share_nortazo_friend_intro)
            }
        }

    }

    override fun onDestroyView() {
        // Unsubscribing here stops delivery of a late result to a fragment whose view is gone.
        mSubscription?.unsubscribe()
        mSubscription = null
        super.onDestroyView()
    }

    private fun getFriendInviteData() {
        mSubscription = mRestApi.geFriendInviteData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this)
        // Set after subscribe because the result is delivered through the main-thread scheduler.
        // onNext then runs later, and its layout id replaces this one.
        mCurrentLayoutId = R.layout.share_nortazo_friend_progress_view
    }

    private fun setShareContentLayout(layoutId: Int) {
        mCurrentLayoutId = layoutId
        // Old content is removed first so only one layout is present. Listeners learn the new id
        // from SetShareNortazoViewEvent.
        fragmentContent.removeAllViews()
        fragmentContent.addView(
                layoutInflater.inflate(layoutId, fragmentContent, false),
                0)
        EventBus.postToUi(SetShareNortazoViewEvent(mCurrentLayoutId))
    }
}

/*
 * Screen that invites a friend by sharing a title and message passed in its arguments. show puts
 * both strings in a Bundle and opens the fragment in the current tab, and onViewCreated hands them
 * to the share view. Bus handlers track one external share at a time: a start event records a
 * timestamp and clears the failure flag, a not-installed event sets it, and a done event reads
 * both, then clears the flag. The binding is inflated in onCreate, because createContentView
 * returns its root.
 */
package ua.telviro.ui.friends

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import java.util.concurrent.TimeUnit
import ua.telviro.R
import ua.telviro.databinding.ShareNortazoFriendBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class InviteFriendFragment : BaseFragment() {


    companion object {
        /**
         * Used as this fragment's tag through getFragmentTag.
         */
        val FRAGMENT_TAG = InviteFriendFragment::class.java.simpleName
        const val SHARE_REQUEST_CODE = 17230
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        /**
         * Does nothing when the context yields no MainActivity, and otherwise shows the fragment
         * in the navigation controller's current tab container.
         */
        fun show(context: Context, title: String, message: String) {
            val mainActivity = MainActivity.getMainActivity(context)
            mainActivity?.let {
                val extra = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                }
                val fragmentNavController = mainActivity.navigationFragmentController
                fragmentNavController.show(
                    InviteFriendFragment::class.java,
                    fragmentNavController.currentTabContainer,
                    extra,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Set in onCreate, so createContentView, which runs afterwards, can return its root without an
     * uninitialized-property error.
     */
    lateinit var binding: ShareNortazoFriendBinding

    /**
     * Taken from SystemClock.elapsedRealtime, which keeps counting through wall-clock changes, so
     * differences stay valid.
     */
    private var mExternalShareStartedMillis: Long = 0
    /**
     * Set by the not-installed event and cleared by the start and done events.
     */
    private var mShareFail = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        // The graph comes from a FragmentScope module, which also supplies the titleToolbar used
        // in onSetupTitle.
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getCustomPaddingRect(): Rect {
        resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, 0, 0, 0)
    }

    override fun getFragmentTag(): String {
        return InviteFriendFragment.FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareNortazoFriendBinding.inflate(layoutInflater)
    }

    @Subscribe
    fun onExternalShareNortazoFriendDoneEvent(event: OnExternalShareNortazoFriendDoneEvent) {
        // Only when no failure was flagged is the time since the start event compared with two
        // seconds, for example 3500 ms elapsed against 2000 ms.
        if (!mShareFail) {
            val duration = SystemClock.elapsedRealtime() - mExternalShareStartedMillis
            if (duration > TimeUnit.SECONDS.toMillis(2)) {
            }
        }
        // The flag is cleared after every done event, so the next share begins without a stale
        // failure.
        mShareFail = false
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent) {
        event.getRequestCode()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_arrow_back_black_24px)
        titleToolbar.setToolbarBackground(ColorDrawable(resources.getColor(android.R.color.transparent)))
    }

    @Subscribe
    fun onShareNortazoFriendNotInstalledEvent(event: OnExternalShareNortazoFriendNotInstalledEvent) {
        // Marks the current share as failed, so the following done event skips the timing check.
        mShareFail = true
    }

    @Subscribe
    fun onStartExternalShareNortazoFriendEvent(event: OnStartExternalShareNortazoFriendEvent) {
        // A new share attempt clears any earlier failure and restarts the clock.
        mShareFail = false
        mExternalShareStartedMillis = SystemClock.elapsedRealtime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content width is capped only on tablets, using the landscape layout width.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(fragmentContent.getResources()
                .getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        val extra = arguments
        if (extra != null) {
            // Both strings must be present, or the share view is never shown.
            if (extra.getString(TITLE) != null && extra.getString(MESSAGE) != null) {
                binding.shareNortazoFriendView
                    .showShareView(
                        extra.getString(TITLE), extra
                            .getString(MESSAGE)
                    )
            }
        }
    }

    override fun showAppBarShadow() {
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    class OnExternalShareNortazoFriendDoneEvent

    class OnExternalShareNortazoFriendNotInstalledEvent

    class OnStartExternalShareNortazoFriendEvent
}

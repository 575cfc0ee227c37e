/*
 * Shows the signed-in user's bonuses as a list split into titled sections and drives its loading
 * through event-bus messages. When the view becomes visible for an authorized user, reloadBonuses
 * shows progress and asks ProfileController to reload. A ReloadBonusCompleted event then hides
 * progress and makes refresh rebuild the list from the controller's three bonus lists, or show the
 * empty state. LoadDeepLinks fetches help items off the main thread and opens the matching one,
 * and failures come back as ErrorEvent. onFinishInflate must run before anything else, because it
 * sets the binding and injected fields, and bus events arrive only while the view is attached.
 */
package ua.telviro.ui.profile.bonuses

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.bank.StringUtils3
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BonusUsableHeader
import ua.telviro.data.rest.entities.api2.BonusUsedHeader
import ua.telviro.data.rest.entities.api2.help.HelpData
import ua.telviro.databinding.ProfileBonusUsableBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.ViewScope
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

class BonusViewNew : RelativeLayout {
    /**
     * ShowAllBonusAmount carries the total that refresh posts, ErrorEvent carries a message that
     * may be null, and the other nested classes are payload-free markers sent over the bus.
     */
    class ShowAllBonusAmount(amount: Int) : EventBus.Event<Int>(amount)
    class ReloadBonusCompleted
    class StartReloadBonusEvent
    class LoadDeepLinks
    class ErrorEvent(message: String?) : EventBus.Event<String?>(message)
    class ShowEmptyView

    companion object {
        /**
         * loadLinks matches this substring against each help item's URL, ignoring case.
         */
        const val CAMPAIGNS_AND_BONUSES = "bonuses-and-promocodes"
    }

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var mAuthController: AuthController

    @Inject
    lateinit var mBaseFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var mMainActivity: MainActivity

    private lateinit var bonusRecyclerAdapter: BonusRecyclerAdapter

    lateinit var binding: ProfileBonusUsableBinding

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    /**
     * Returns null when RestUtils yields no error object, and onError treats a null message as a
     * connection failure rather than a dialog.
     */
    private fun getError(e: Throwable?): String? {
        val error = RestUtils.getError(e)
        return error?.toString()
    }

    /**
     * Rebuilds the whole list on every call. The amount is posted first, then the sections are
     * added in a fixed order (usable, possible, used), each with its header only when it has
     * items. Example: 2 usable, 0 possible and 1 used gives 5 rows: header, 2 bonuses, used
     * header, 1 bonus.
     */
    private fun refresh() {
        val amount = profileController.getAvailableAmountBonuses()
        EventBus.postToUi(ShowAllBonusAmount(amount))

        val itemList = mutableListOf<IBonusType>()
        val usableBonusList = profileController.getUsableBonusList()
        val possibleBonusList = profileController.getPossibleBonusList()
        val usedBonusList = profileController.getUsedBonusList()

        if (!usableBonusList.isNullOrEmpty()) {
            val title = context.getString(R.string.not_use_bonus_new)
            itemList += BonusUsableHeader(title)
            // The usable list may be null or hold nulls; onEach tags the items in place and
            // returns the same list, so the tagged items are what get appended.
            itemList += usableBonusList.onEach { it?.setBonusType(2) }

        }

        if (possibleBonusList.isNotEmpty()) {
            val title = context.getString(R.string.future_bonus)
            itemList += BonusUsableHeader(title)
            itemList += possibleBonusList.onEach { it.setBonusType(3) }
        }

        if (usedBonusList.isNotEmpty()) {
            val title = context.getString(R.string.used_bonus_new)
            itemList += BonusUsedHeader(title)
            itemList += usedBonusList.onEach { it.setBonusType(4) }
        }

        // A header is added only together with its items, so this is true exactly when itemList is
        // non-empty.
        if (!usableBonusList.isNullOrEmpty() || !usedBonusList.isNullOrEmpty() ||
            !possibleBonusList.isNullOrEmpty()
        ) {
            // A fresh adapter and layout manager are attached on each refresh instead of the old
            // adapter being updated.
            bonusRecyclerAdapter = BonusRecyclerAdapter(itemList)
            binding.bonusList.layoutManager = LinearLayoutManager(context)
            binding.bonusList.adapter = bonusRecyclerAdapter
            UiUtils.hide(binding.emptyBonusView)
            UiUtils.show(binding.bonusListsLayout)
        } else {
            UiUtils.show(binding.emptyBonusView)
            UiUtils.hide(binding.bonusListsLayout)
            // Other subscribers are told as well, so they can react to the empty state.
            EventBus.postToUi(ShowEmptyView())
        }
    }

    @Subscribe
    fun loadLinks(loadDeepLinks: LoadDeepLinks) {
        // The observer below hides this on completion or a match, and the onError subscriber hides
        // it after an error.
        UiUtils.show(binding.progressView)
        mRestApi.getHelpMenuItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HelpData> {
                // The progress view is hidden on a match, on an error, or when the response
                // completes without a match.
                override fun onCompleted() {
                    UiUtils.hide(binding.progressView)
                }
                override fun onError(e: Throwable?) {
                    // The error goes through the bus so that the onError subscriber shows it and
                    // clears the progress view.
                    EventBus.postToUi(ErrorEvent(getError(e)))
                }

                override fun onNext(helpData: HelpData) {
                    // Open the first help item that points to the bonuses page
                    for (item in helpData.data) {
                        // Only the first matching item is opened, because of the break below.
                        if (StringUtils3.contains(item.url, CAMPAIGNS_AND_BONUSES, true)) {
                            UiUtils.hide(binding.progressView)
                            // The item's relative url is appended to a fixed base before it is
                            // parsed and dispatched.
                            mDeepLinkDispatcher.startDeepLinkIfSupport(Uri.parse("https://store.example${item.url}"))
                            break
                        }
                    }
                }
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach ties every @Subscribe method here to
        // the view's time in the window.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onError(errorEvent: ErrorEvent) {
        // A null message means no readable error, so the generic connection handler is used
        // instead of a dialog.
        if (errorEvent.get() == null) {
            ConnectionErrorHandler.show(context, null)
            UiUtils.hide(binding.progressView)
            return
        }
        val s = errorEvent.get()!!
        // No dialog is built for a destroyed activity, and in that case the method returns before
        // the progress view is hidden.
        if (BaseActivity.isActivityDestroyed(context)) {
            return
        }
        MaterialDialog.Builder(context)
            .title(R.string.error_title)
            .content(s)
            .positiveText(R.string.button_ok)
            .show()
        UiUtils.hide(binding.progressView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileBonusUsableBinding.bind(this)
        // Fills the @Inject lateinit fields, and any use of them before this line throws.
        ViewScope.viewScope(context).inject(this)
        binding.bonusList.setNestedScrollingEnabled(true)
    }

    @Subscribe
    fun onReloadProfileCompleted(reloadProfileCompleted: ReloadBonusCompleted) {
        UiUtils.hide(binding.progressView)
        refresh()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Every time the view becomes visible for an authorized user, a reload starts; the event
        // parameter is passed as null.
        if (visibility == VISIBLE && mAuthController.authorized()) {
            reloadBonuses(null)
        }
    }

    @Subscribe
    fun reloadBonuses(startReloadProfile: StartReloadBonusEvent?) {
        UiUtils.show(binding.progressView)
        // The list is redrawn only when a ReloadBonusCompleted event reaches
        // onReloadProfileCompleted.
        profileController.reloadBonus()
    }
}

/*
 * Shows the user's bonuses as one list with an unused section and a used section, plus a total and
 * a progress indicator. onFinishInflate binds the child views, injects profileController, builds
 * the section adapters and starts a reload. The view hears bus events only while it is attached to
 * a window. A reload-completed event hides progress and redraws from the controller's lists. A
 * load-more event only redraws. A start event reloads again. An error event reports the failure
 * and hides progress.
 */
package ua.telviro.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.tools.SeparatedListAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ProgressView

@StabilityInferred(parameters = 0)
class BonusView : RelativeLayout {
    private lateinit var listView: ListView
    private lateinit var bonusLists: View
    private lateinit var textEmpty: View
    private lateinit var totalBonus: TextView
    private lateinit var progressView: ProgressView
    private lateinit var bonusUsableAdapter: BonusAdapter
    private lateinit var bonusUsedAdapter: BonusAdapter
    @Inject lateinit var profileController: ProfileController

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This runs from onFinishInflate, so the layout's children already exist when it looks them
     * up.
     */
    private fun initViews() {
        listView = findViewById(R.id.bonus_list)
        totalBonus = findViewById(R.id.total_bonus)
        progressView = findViewById(R.id.progress_view)
        textEmpty = findViewById(R.id.empty_view)
        bonusLists = findViewById(R.id.bonus_lists_layout)
    }

    /**
     * Reads both lists from the controller on every call instead of keeping its own copy. The
     * total is updated whether or not the lists are empty.
     */
    private fun refresh() {
        val usableList = profileController.getUsableBonusList()
        val usedList = profileController.getUsedBonusList()


        // The empty view appears only when both lists are empty. For example, 0 unused and 3 used
        // bonuses still shows the list container.
        if (usableList.isEmpty() && usedList.isEmpty()) {
            UiUtils.show(textEmpty)
            UiUtils.hide(bonusLists)
        } else {
            UiUtils.hide(textEmpty)
            UiUtils.show(bonusLists)

            bonusUsableAdapter.replaceWith(usableList)
            bonusUsableAdapter.notifyDataSetChanged()

            bonusUsedAdapter.replaceWith(usedList)
            bonusUsedAdapter.notifyDataSetChanged()
        }

        totalBonus.text = profileController.getAvailableAmountBonuses().toString()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistration on detach, so events reach this view only
        // while it is on screen.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onError(event: ErrorEvent) {
        val error = event.get()
        // A null message is treated as a connection problem and passed to ConnectionErrorHandler.
        // Any other message becomes the text of a dialog.
        if (error == null) {
            ConnectionErrorHandler.show(context, null)
            UiUtils.hide(progressView)
        } else {
            // No dialog is built for a destroyed activity. In that case the progress view stays
            // visible.
            if (BaseActivity.isActivityDestroyed(context)) {
                return
            }
            MaterialDialog.Builder(context)
                    .title(R.string.error_title)
                    .content(error)
                    .positiveText(R.string.button_ok)
                    .show()
            UiUtils.hide(progressView)
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection has to happen before reloadBonuses below, which calls profileController.
        ViewScope.viewScope(context).inject(this)
        bonusUsableAdapter = BonusAdapter(context)
        bonusUsedAdapter = BonusAdapter(context)
        // Sections are added unused first, then used. Each one gets a header built from
        // profile_bonus_item_header.
        val adapter = SeparatedListAdapter(context, R.layout.profile_bonus_item_header)
        adapter.addSection(context.getString(R.string.not_use_bonus), bonusUsableAdapter)
        adapter.addSection(context.getString(R.string.used_bonus), bonusUsedAdapter)
        listView.adapter = adapter
        reloadBonuses(null)
    }

    @Subscribe
    fun onLoadMoreBonusCompleted(event: LoadMoreBonusCompleted?) {
        refresh()
    }

    @Subscribe
    fun onReloadProfileCompleted(event: ReloadBonusCompleted?) {
        UiUtils.hide(progressView)
        refresh()
    }

    @Subscribe
    fun reloadBonuses(event: StartReloadBonusEvent?) {
        UiUtils.show(progressView)
        profileController.reloadBonus()
    }

    @StabilityInferred(parameters = 1)
    class ErrorEvent(error: String?) : EventBus.Event<String>(error)

    class ReloadBonusCompleted

    class LoadMoreBonusCompleted

    class StartReloadBonusEvent
}

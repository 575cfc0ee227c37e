/*
 * Scrollable profile menu that is inflated from XML. A header shows the avatar, nickname and full
 * name, and rows below it open profile info, the user photo, bank cards and addresses, or delete
 * the profile. After inflation the view injects its ProfileController through ViewScope and binds
 * its child views. While attached to a window it listens on the EventBus, so completed profile or
 * bonus reloads redraw the texts from the controller. Clicks go through companion functions that
 * call back into the private handlers, and profile deletion asks for confirmation before reporting
 * success or failure through navigation and bus events.
 */
package ua.telviro.ui.profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.address.ProfileAddressesFragment
import ua.telviro.ui.profile.bonuses.BonusViewNew
import ua.telviro.ui.profile.cards.BankCardsFragment
import ua.telviro.ui.profile.photo.UserPhotoFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView

@StabilityInferred(parameters = 0)
class ProfileMenuListView : ScrollView {

    /**
     * This is the only constructor, so creating the view needs an AttributeSet, as inflation
     * provides. The child views are looked up later, in onFinishInflate.
     */
    constructor(context:Context?, attrs: AttributeSet?): super(context, attrs)

    private lateinit var userAvatarContainer: View
    private lateinit var userAvatar: MKImageView
    private lateinit var profile: View
    private lateinit var cardDescription: TextView
    private lateinit var bankCard: View
    private lateinit var userName: MKTextView
    private lateinit var addresses: View
    private lateinit var userNickName: MKTextView
    private lateinit var deleteProfile: View

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Runs after inflation, when the children exist. Listeners are attached last because
     * setClickListeners reads these lateinit fields and would throw if any were still unset.
     */
    private fun initViews() {
        cardDescription = findViewById(R.id.bank_card_description)
        userAvatar = findViewById(R.id.user_avatar)
        userNickName = findViewById(R.id.user_nick_name)
        userName = findViewById(R.id.user_name)
        userAvatarContainer = findViewById(R.id.user_avatar_container)
        profile = findViewById(R.id.profile)
        bankCard = findViewById(R.id.bank_card)
        addresses = findViewById(R.id.addresses)
        deleteProfile = findViewById(R.id.delete_profile)
        setClickListeners()
    }

    private fun onAddressesClicked() {
        ProfileAddressesFragment.show(context)
    }

    private fun onBankCardsClicked() {
        BankCardsFragment.show(context)
    }

    private fun onDeleteProfileClicked() {
        // Deletion starts only when the positive button is pressed. On success, progress is
        // hidden, the BASKET tab's container is cleared and the activity goes back. On failure, a
        // LogoutErrorEvent is posted, which ProfileMenuFragment turns into an error report.
        MaterialDialog.Builder(context)
                .content(context.getString(R.string.profile_delete_confirm))
                .positiveText(R.string.remove)
                .negativeText(R.string.delete_cancel_lower)
                .onPositive { _, _ ->
                    profileController.deleteProfile(object: AuthController.LogoutListener {
                        override fun onLogout() {
                            EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(false))
                            // Skips navigation when the context is not a MainActivity.
                            MainActivity.getMainActivity(context)?.run {
                                getNavigationFragmentController().clearContainer(TabFragments.BASKET)
                                onBackPressed()
                            }
                        }

                        override fun onLogoutFailure(error: Throwable) {
                            EventBus.postToUi(AuthController.LogoutErrorEvent(error))
                        }
                    })
                }
                .onNegative { dialog, action -> onDeleteProfileCancel(dialog, action) }
                .show()
    }

    private fun onInfoClicked() {
        ProfileInfoFragment.show(context)
    }

    private fun onUserAvatarContainerClicked() {
        UserPhotoFragment.show(context)
    }

    @SuppressLint("SetTextI18n")
    private fun refresh() {
        // Nothing is redrawn until profile info has loaded. The card description is hidden when
        // the controller has no default card. The full name puts the last name first: last name
        // "B" and first name "A" give "B A".
        profileController.userProfileInfo ?: run { return }
        val firstName = profileController.getFirstName()
        val lastName = profileController.getLastName()
        val cardAddress = profileController.getDefaultCardDescription()
        cardDescription.setText(cardAddress)
        UiUtils.setVisible(cardAddress != null, cardDescription)
        userNickName.setText(profileController.getNickName())
        userName.setText(lastName + " " + firstName)
    }

    private fun setClickListeners() {
        // Each listener passes this view to a companion function, which calls the matching private
        // handler.
        userAvatarContainer.setOnClickListener { onUserAvatarContainerClick(this, it) }
        profile.setOnClickListener { onInfoClick(this, it) }
        bankCard.setOnClickListener { onBankCardsClick(this, it) }
        addresses.setOnClickListener { onAddressesClick(this, it) }
        deleteProfile.setOnClickListener { onDeleteProfileClick(this, it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while the view is attached, so a detached view receives no
        // reload events.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection happens before initViews, so profileController is set before any click or
        // refresh can use it.
        ViewScope.viewScope(context).inject(this)
        initViews()
    }

    @Subscribe
    fun onReloadBonuses(event: BonusViewNew.ReloadBonusCompleted?) {
        refresh()
    }

    @Subscribe
    fun onReloadProfileCompleted(event: InfoView.ReloadProfileCompleted?) {
        refresh()
    }

    companion object {
        fun onBankCardsClick(view: ProfileMenuListView, clickedView: View) {
            view.onBankCardsClicked()
        }

        fun onAddressesClick(view: ProfileMenuListView, clickedView: View) {
            view.onAddressesClicked()
        }

        /**
         * Cancel only dismisses the dialog and makes no deletion request.
         */
        fun onDeleteProfileCancel(dialog: MaterialDialog, action: DialogAction) {
            dialog.dismiss()
        }

        fun onDeleteProfileClick(view: ProfileMenuListView, clickedView: View) {
            view.onDeleteProfileClicked()
        }

        fun onInfoClick(view: ProfileMenuListView, clickedView: View) {
            view.onInfoClicked()
        }

        fun onUserAvatarContainerClick(view: ProfileMenuListView, clickedView: View) {
            view.onUserAvatarContainerClicked()
        }
    }

    fun refreshAvatar() {
        // Skips loading unless this view and all its ancestors are visible. When it does load, the
        // avatar is drawn as a circle from the controller's profile photo.
        if (isShown) {
            userAvatar.useCircleView = true
            userAvatar.setImageUrl(profileController.getProfilePhoto())
        }
    }
}

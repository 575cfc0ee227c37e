/*
 * Runs one of several screen actions on a single callback value, chosen by an integer case index
 * fixed at construction. Each case casts the target and the value to the types it expects, so a
 * target or value of the wrong type throws ClassCastException. The cases launch 3-DS confirmation,
 * attach a support-logo click handler, forward a landing response, open a P2P sender screen from a
 * template, show or hide a progress overlay, move from card selection to an account list, and sync
 * a settings switch. Every case except 11 returns Unit, and case 11 returns whatever onNext
 * returns.
 */
package com.bank

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.confirm3ds.Confirm3dsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign.SignInstallmentNewFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.usecase.profile.ClearDataState
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import java.io.File
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.ui.landing.loader.LandingLoader

/**
 * Single-argument callback whose behaviour is selected by [caseIndex]; [target] is the
 * object the selected callback works on.
 */
class CallbackDispatcher5(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(value: Any?): Any? {
        // Indices with no case below return Unit.
        return when (caseIndex) {
            0 -> {
                val event = value as SharedEvent
                // The target must be a BaseActivity, which is used here as the Context for
                // building and starting the intent.
                val context: Context = target as BaseActivity
                // A launch needs all three conditions: the current activity is not AuthActivity,
                // the event is not an ESupportEvent, and the event is a Payload3DS.
                if (context !is AuthActivity && event !is SharedEvent.ESupportEvent && event is SharedEvent.Payload3DS) {
                    val intent = Intent(context, Confirm3dsActivity::class.java)
                    // The whole event object is passed to the confirmation screen under the
                    // PAYLOAD_3DS_KEY extra.
                    intent.putExtra("PAYLOAD_3DS_KEY", event)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                Unit
            }
            5 -> {
                val result = value as Result<*>
                // A result with any other status leaves the logo's current click listener as it
                // was.
                if (result.status == Result.Status.SUCCESS) {
                    // A successful result must carry GetMainMessenger data; null data throws here.
                    val mainChannel = (result.data as GetMainMessenger).mainChannel
                    val fragment = target as ConsentFormFragment
                    val profile = fragment.profile
                    val messengers = fragment.messengers
                    val ivSupportLogo = fragment.binding.ivSupportLogo
                    // The listener gets the main channel together with the profile and messenger
                    // list as they are read at this moment.
                    ivSupportLogo.setOnClickListener(SupportChannelClickListener2(mainChannel, profile, messengers, fragment))
                }
                Unit
            }
            // The response is handed on unchanged, and onNext's return value becomes this call's
            // result.
            11 -> (target as LandingLoader).onNext(value as LandingResponse)
            12 -> {
                val item = value as P2pItem?
                val fragment = target as MainScreenNewDesignFragment
                val template = fragment.template
                // With no template selected the item is ignored and the progress overlay stays on.
                if (template != null) {
                    (fragment.parentFragment as MainFragmentHost).setNavigationVisible(false)
                    // A transfer template opens the sender screen; a top-up from another card opens
                    // that card's entry first and also passes the fragment design. A null item
                    // throws for either of them.
                    when (template.operationType) {
                        TemplateOperationType.CDB_IBANK_TRANSFER -> {
                            val context = fragment.requireContext()
                            fragment.startActivity(P2pSelectSenderActivity.newIntentWithBundle(context, item!!, template))
                        }
                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                            val context = fragment.requireContext()
                            fragment.startActivity(P2pSelectSenderActivity.newIntent(context, item!!, template, fragment.design))
                        }
                        else -> {}
                    }
                }
                Unit
            }
            17 -> {
                val visible = value as Boolean?
                val flProgress = (target as FragmentReferralMainBinding).progressBinding.flProgress
                // A null visibility value throws on the non-null assertion before the overlay
                // changes.
                ViewUtils.setVisible(flProgress, visible!!)
                Unit
            }
            19 -> {
                val card = value as Card
                val fragment = target as CardSelectionSheet
                // The chosen card is stored in the view model before this sheet is replaced.
                fragment.viewModel.savedState = card
                // A missing arguments bundle or a missing design both give null, and that null is
                // passed on to the next screen.
                val design = fragment.arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
                val nextFragment = AccountListScreen()
                nextFragment.setArgs({ putParcelable("EXTRA_SCREEN_DESIGN", design) })
                fragment.replaceWithLeftAnimation(nextFragment)
                Unit
            }
            20 -> {
                val pair = value as Pair<*, *>
                val fragment = target as SettingsNewDesignFragment
                // The first element must be a Boolean and the second can be any Number. For
                // example, (true, 3) gives toggleEnabled true, toggleValue 3.0f and a checked
                // switch.
                fragment.toggleEnabled = pair.first as Boolean
                fragment.toggleValue = (pair.second as Number).toFloat()
                fragment.binding.switchToggle.isChecked = pair.first as Boolean
                Unit
            }
            else -> Unit
        }
    }
}

package com.bank

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.google.android.gms.tasks.OnSuccessListener
import rx.functions.Func1
import ua.telviro.ui.SplashActivity
import ua.telviro.ui.auth.NewAuthActivity

// Shared callback whose activity-result handling is chosen by [kind].
class ActivityResultCallback2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Func1<Any?, Any?>,
    ActivityResultCallback<Any?>,
    OnSuccessListener<Any?> {

    override fun call(o: Any?): Any? {
        // target must be a DispatchFunction12 for this callback to be used as a Func1; the value
        // is handed on to it.
        return (target as DispatchFunction12).invoke(o)
    }

    /**
     * kind picks the branch: kind 4 expects a Boolean result, every other kind expects an
     * ActivityResult. target must be the matching screen type, or the casts throw.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            2 -> NewAuthActivity.onCaptchaResult(target as NewAuthActivity, o as ActivityResult)
            3 -> {
                val result = o as ActivityResult
                // Cancelled or failed results are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val fragment = target as ProductsFragment
                    // Both extras are checked on their own, so one result can refresh credits and
                    // also navigate.
                    if (data != null && data.getBooleanExtra("REQUIRE_REFRESH_CREDITS", false)) {
                        fragment.productsViewModel.refreshTrigger.value = Unit
                    }
                    val mainScreenData = result.data
                    if (mainScreenData != null && mainScreenData.getBooleanExtra("GO_TO_MAIN_SCREEN", false)) {
                        val event = SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCards)
                        fragment.productsViewModel.putSharedEvent(event)
                    }
                }
            }
            4 -> {
                val granted = o as Boolean
                val fragment = target as HistoryFragment
                val binding = fragment.binding
                // Exactly one of the permission prompt and the contacts block is visible after
                // either outcome.
                if (granted) {
                    ViewUtils.hide(binding.llPermission)
                    ViewUtils.show(binding.llContactsBlock)
                    // As on opening with the permission already given: the contacts are synced
                    // and the view model is told.
                    fragment.viewModel.syncContacts(includeContacts = true)
                    fragment.viewModel.unitState.value = Unit
                } else {
                    ViewUtils.hide(binding.llContactsBlock)
                    ViewUtils.show(binding.llPermission)
                }
            }
            7 -> {
                // OtherPayFragment's launcher (the communal payments flow in CommunalActivity): as
                // with the other screens that open a sub-flow (MoreFragment, NewCurrencyAccountFragment),
                // RESULT_OK closes the host activity, whose own result already asks its caller to refresh.
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as OtherPayFragment).requireActivity().finish()
                }
            }
            else -> {
                // Kinds 0, 1 and any value other than 2, 3, 4 or 7 land here.
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getBooleanExtra("EXTRA_IS_NEED_UPDATE_CARD", false) == true) {
                        (target as TopUpPhoneAmountFragment).viewModel.updateCardEvent.value = Unit
                    }
                }
            }
        }
    }

    /**
     * target must be a DispatchFunction12, as in call.
     */
    override fun onSuccess(o: Any?) = SplashActivity.invokeSessionCallback(target as DispatchFunction12, o)
}

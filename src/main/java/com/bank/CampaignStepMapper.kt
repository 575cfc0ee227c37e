package com.bank

import android.content.Intent
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.bank.data.repository.SettingsRepositoryImpl
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.messaging.FirebaseMessaging
import rx.functions.Func1
import ua.telviro.data.basket.BasketController
import ua.telviro.ui.chat.MessagesView
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.profile.cards.NewBankCardsView
import ua.telviro.ui.profile.photo.UserPhotoFragment
import ua.telviro.ui.supplier.contacts.HideContactLoader
import ua.telviro.ui.supplier.contacts.SupplierContactsFragment

// One instance serves a single callback; kind selects which body runs
class CampaignStepMapper(
    val target: Any?,
    val kind: Int
) : Func1<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, OnSuccessListener<Any?>, NavigationBarView.b,
    MessagesView.IFinishChat, PopupMenu.OnMenuItemClickListener, ActivityResultCallback<Any?>, DoubleFunction,
    Continuation<Any?, Any?>, HideContactLoader {

    override fun then(task: Task<Any?>): Any? {
        val enqueued: Boolean
        if (task.isSuccessful) {
            // A successful task must yield a SessionReport; any other result makes the cast throw.
            val report = task.result as SessionReport
            val logger = CrashLogger.instance
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
            val file = report.reportFile
            // A failed delete is only logged; the report still counts as enqueued and true is
            // returned.
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.path)
            } else {
                logger.warning("Crashlytics could not delete report file: " + file.path, null)
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }

    /**
     * These overrides ignore kind; target must be of the cast type or ClassCastException is
     * thrown.
     */
    public override fun finish() {
        MessagesView.forwardRetryFragment(target as MessagesView)
    }

    override fun hide() {
        SupplierContactsFragment.onHideContacts(target as SupplierContactsFragment)
    }

    public override fun onMenuItemClick(item: MenuItem?): Boolean {
        return NewBankCardsView.BankCardViewHolder.onMoreMenuItemSelected(
            target as NewBankCardsView.BankCardViewHolder,
            item
        )
    }

    public override fun call(o: Any?): Any? {
        // Only kind 0 handles basket sync params; every other kind maps brands.
        when (this.kind) {
            0 -> return BasketController.Companion.onSyncParamsResult(target as ResultMapper, o)
            else -> return LandingLoader.mapBrandsResponse(target as ResultMapper, o)
        }
    }

    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return DeferrableSurface.a(target as DeferrableSurface, completer)
    }

    public override fun onSuccess(value: Any?) {
        when (this.kind) {
            2 -> {
                val message = value as CloudMessage?
                val messaging = target as FirebaseMessaging
                // A null message is ignored without logging.
                if (message != null) {
                    NotificationAnalytics.logNotificationReceived(message.a)
                    messaging.h()
                }
            }

            else -> SettingsRepositoryImpl.invokeClearAllCallback(target as ClearAllCallback, value)
        }
    }

    public override fun invoke(x: Double): Double {
        return Rgb.d(target as TransferParameters, x)
    }

    public override fun onActivityResult(o: Any?) {
        when (this.kind) {
            7 -> {
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK; the activity closes only when the result is OK and the
                // extra is true, and missing data counts as false.
                if (result.resultCode == -1 &&
                    result.data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true
                ) {
                    (target as PopBackFragment).requireActivity().finish()
                }
            }

            8 -> {
                val granted = o as Boolean
                val fragment = target as CameraPermissionFragment
                // With no listener set, the permission result is dropped.
                if (granted) {
                    fragment.listener?.onPermissionGranted()
                } else {
                    fragment.listener?.onPermissionDenied()
                }
            }

            // Unlike kind 7, the result code is not checked here; a null Intent leaves both flags
            // false.
            13 -> {
                val result = o as ActivityResult
                val data: Intent? = result.data
                var IS_NEED_CLOSE_ACTIVITY = false
                var NEED_UP_DATE_TEMPLATES: Boolean
                if (data != null) {
                    IS_NEED_CLOSE_ACTIVITY = data.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false)
                    NEED_UP_DATE_TEMPLATES = data.getBooleanExtra("NEED_UP_DATE_TEMPLATES", false)
                } else {
                    NEED_UP_DATE_TEMPLATES = false
                }
                val fragment = target as LoadingFragment
                if (IS_NEED_CLOSE_ACTIVITY == true) {
                    // The OK result carrying the close flag is set before finishing so the caller
                    // receives it and can close in turn.
                    fragment
                        .requireActivity()
                        .setResult(-1, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                    fragment.requireActivity().finish()
                }

                // This still runs when the activity was finished just above.
                if (NEED_UP_DATE_TEMPLATES == true) {
                    fragment.viewModel.boolState.value = Unit
                }
            }

            14 -> {
                UserPhotoFragment.onImagePicked(
                    target as UserPhotoFragment,
                    o as ActivityResult
                )
            }

            else -> {
                // Any kind not listed above lands here and needs a CardSelectionScreen target;
                // cards reload only on RESULT_OK.
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    (target as CardSelectionScreen)
                        .getPaymentViewModel().loadCardsAndAccounts()
                }
            }
        }
    }
}

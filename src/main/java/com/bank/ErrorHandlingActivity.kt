/*
 * Base activity that turns domain error results and app-wide shared events into on-screen
 * reactions: snackbar-style messages, full-screen error fragments, a password re-entry screen,
 * logout, or a restart into AuthActivity. Before any UI exists, attachBaseContext applies the
 * saved language and fixes the font scale. onCreate then starts a background check that may finish
 * the activity, sets the container layout, and starts observing the shared event flow.
 * handleErrors is the central dispatcher. The password re-entry path can call it again with a
 * follow-up error. A companion flag, shared by every instance, keeps more than one password screen
 * from being pushed at a time.
 */
package com.bank

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.bank.creditdnepr.sdk.FreebankCallbackHolder
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Error401
import com.bank.domain.model.Error403
import com.bank.domain.model.Error423
import com.bank.domain.model.Error500
import com.bank.domain.model.Error502
import com.bank.domain.model.Error503
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ErrorMessageFromRes
import com.bank.domain.model.ErrorTimeout
import com.bank.domain.model.ErrorUnknownHost
import com.bank.domain.model.MaintenanceWorkError
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.auth.AuthValidatePinUseCase
import com.bank.domain.usecase.fcm.FcmUseCase
import com.bank.domain.usecase.onboarding.WorkInfoUseCase
import com.rebbix.telviro.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Open so screens can extend it; several branches test whether the running instance is an
 * AuthActivity and behave differently there.
 */
open class ErrorHandlingActivity : AppCompatActivity(), ErrorResultHandler, KoinComponent {
    /**
     * Created on first access without synchronization, so it must only be touched on the main
     * thread; onCreate's setContentView is normally that first access, and the event observer
     * reuses the same root.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityContainerBinding.inflate(layoutInflater)}
    /**
     * Koin resolves each injected dependency lazily, on its first use rather than at construction.
     */
    private val authValidatePinUseCase: AuthValidatePinUseCase by inject()
    private val workInfoUseCase: WorkInfoUseCase by inject()
    private val fcmUseCase: FcmUseCase by inject()
    /**
     * Public so subclasses can reach it; its logout callback runs on Error403 and its
     * needCloseFreebank flag is read at the end of onCreate.
     */
    val freebankHolder: FreebankCallbackHolder by inject()
    private val sharedEventRepository: SharedEventRepository by inject()

    companion object {
        // Static, so it is shared by all activity instances; it is set when the password screen is
        // pushed and cleared only after a successful token request, and while it is true further
        // Error401 results are ignored.
        @JvmField
        var isPasswordDialogShown = false

        // The dialog is added as a fragment into the activity's container and to the back stack,
        // so the back button removes it; dismissing it also runs onClose when given.
        public fun showErrorDialog(
            activity: ErrorHandlingActivity,
            designInfo: DesignInfo?,
            cornerRadius: Int? = 40,
            message: String,
            onClose: (() -> Unit)?,
        ) {
            // Inflated with the activity's own inflater, so it picks up the locale and font-scale
            // override from attachBaseContext.
            val binding = ErrorDialogBinding.inflate(LayoutInflater.from(activity))
            // onClose goes both to the binder and to the fragment's own close lambda below.
            val bindHolder = BindingDialogFragment(
                binding,
                R.layout.dialog_error,
                PromoCardBinder(
                    activity,
                    designInfo,
                    cornerRadius,
                    null,
                    null,
                    null,
                    null,
                    message,
                    onClose
                ),
                {
                    onClose?.invoke()
                }
            )

            // Four animators cover enter, exit, pop-enter and pop-exit, so the dialog slides the
            // same way when the back stack pops it; the class-name tag lets the fragment be found
            // later by tag.
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.enter_from_top,
                    R.animator.enter_from_bottom,
                    R.animator.exit_from_bottom,
                    R.animator.exit_from_top
                )
                .add(R.id.flContainer, bindHolder, BindingDialogFragment::class.java.name)
                .addToBackStack(null)
                .commit()
        }
        // Calls finish only when the activity is neither finishing nor destroyed, and posts it to
        // the UI thread so coroutine collectors on any dispatcher can use it; any exception thrown
        // here is caught and dropped.
        fun finishSafely(activity: ErrorHandlingActivity) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread {
                        activity.finish()
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Final, so every subclass gets the same locale and font-scale setup before onCreate.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ContextWrapper(
                newBase
            )
        )
        // The language comes from the default preferences; with nothing saved, a device language
        // of "en" gives "en", and any other, for example "de", gives "uk".
        LocaleHelper2.setLocale(
            newBase,
            PreferenceManager.getDefaultSharedPreferences(newBase).getString(
                "Locale.Helper.Selected.Language",
                if (Locale.getDefault().language != "en") "uk" else "en"
            )
        )
        // The configuration is copied so that changing fontScale leaves the base context's own
        // configuration untouched; AppCompat requires applyOverrideConfiguration to run before the
        // resources are first used, which is why it happens here.
        val configuration = Configuration(newBase.resources?.configuration)
        configuration.fontScale = 1.0f // Ignore the system font scale
        applyOverrideConfiguration(configuration)
    }

    /**
     * Hides the keyboard once, then reacts to every error in list order, so one result can push
     * several fragments or show several messages.
     */
    override fun handleErrors(result: Result.Error) {
        FragmentNavigator.hideKeyboard(this)
        for (e in result.errors) {
            when (e) {
                is MaintenanceWorkError -> {
                    pushFragment(
                        MaintenanceWorkFragment.prepareFragmentWithArgs(
                            maintenanceWorkError = e
                        )
                    )
                }

                is ProtocolError -> {
                    // A null server message falls back to the generic error string.
                    FragmentNavigator.showErrorMessage(
                        root = this,
                        message = e.message ?: getString(R.string.error_message)
                    )
                }

                is Error500 -> {
                    // The error itself decides between a full-screen ErrorFragment and a short
                    // message with a 500-specific fallback text.
                    if (e.isShowErrorScreen) pushFragment(ErrorFragment())
                    else FragmentNavigator.showErrorMessage(
                        root = this,
                        message = e.message ?: getString(R.string.error_500)
                    )
                }

                is Error401 -> {
                    // Checks and sets the flag before pushing, so a second 401 arriving while the
                    // password screen is open is skipped.
                    if (!isPasswordDialogShown) {
                        isPasswordDialogShown = true
                        val callback = object : EnterPasswordFragment.PasswordListener {
                            override fun onPasswordEntered(
                                password: String,
                                is401: Boolean?
                            ) {
                                // Re-authentication happens only when the password screen reports
                                // is401 as true; otherwise this callback does nothing.
                                if (is401 == true) {
                                    lifecycleScope.launch {
                                        // The FCM token update is called first, in the same
                                        // coroutine, before the access token request.
                                        fcmUseCase.updateFcmToken()
                                        // Most device fields are copied from the collected info;
                                        // osType is fixed to "Android" here rather than taken from
                                        // it.
                                        val info = DeviceInfoProvider.collectDeviceInfo(this@ErrorHandlingActivity)
                                        authValidatePinUseCase.getAccessToken(
                                            deviceInfo = DeviceInfoDomain(
                                                deviceIdConst = info.deviceIdConst,
                                                deviceType = info.deviceType,
                                                img = info.img,
                                                currency = info.currency,
                                                language = info.language,
                                                deviceName = info.deviceName,
                                                model = info.model,
                                                osType = "Android",
                                                osVersion = info.osVersion,
                                                appVersion = info.appVersion,
                                                screenSize = info.screenSize,
                                                connectType = info.connectType,
                                                operatorName = "",
                                                operatorCode = "",
                                                wifiName = info.wifiName,
                                                audioType = info.audioType,
                                                batteryLevel = info.batteryLevel,
                                                hasWatch = info.hasWatch,
                                                watchModel = info.watchModel,
                                                localTime = info.localTime,
                                                has3dTouch = info.has3dTouch,
                                                biometricsType = info.biometricsType,
                                                ip = info.ip,
                                                isVPN = info.isVPN,
                                                dateTimeStamp = info.dateTimeStamp
                                            )
                                        ).collectLatest {
                                            // On success the back stack pop removes the password
                                            // screen, and clearing the flag lets a later 401 show
                                            // it again.
                                            if (it.status == Result.Status.SUCCESS) {
                                                it.data!!
                                                supportFragmentManager.popBackStack()
                                                isPasswordDialogShown = false
                                            }
                                            // On failure only the first error is inspected: 403
                                            // logs out, 423 restarts authentication, and anything
                                            // else sends the whole result back through
                                            // handleErrors, where a further 401 is skipped because
                                            // the flag is still set.
                                            if (it.status == Result.Status.ERROR) {
                                                val result = it.error!!
                                                result.errors.firstOrNull()?.let { err ->
                                                    if (err == Error403) {
                                                        // Each emission of clearAll triggers the logout
                                                        // callback and then finishSafely.
                                                        lifecycleScope.launch {
                                                            workInfoUseCase.clearAll()
                                                                .collectLatest {
                                                                    freebankHolder.logoutFreebankCallback?.invoke()
                                                                    finishSafely(this@ErrorHandlingActivity)
                                                                }
                                                        }
                                                    } else if (err == Error423) {
                                                        // NEW_TASK together with CLEAR_TASK replaces the
                                                        // current task, so AuthActivity starts as its only
                                                        // activity, carrying the "need_call" command.
                                                        val intent =
                                                            Intent(
                                                                this@ErrorHandlingActivity,
                                                                AuthActivity::class.java
                                                            )
                                                        intent.putExtra("cmd", "need_call")
                                                        intent.flags =
                                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                        startActivity(intent)
                                                    } else handleErrors(result)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The listener is attached before the push, so it is already in place when
                        // the screen reports a password.
                        val fragment = EnterPasswordFragment.newInstance(false, e.from401)
                        fragment.listener = callback
                        pushFragment(fragment)
                    }
                }

                // Matched by equality, as a singleton; it runs the same clear-data, logout and
                // finish path as the nested 403 branch.
                Error403 -> {
                    lifecycleScope.launch {
                        workInfoUseCase.clearAll()
                            .collectLatest {
                                freebankHolder.logoutFreebankCallback?.invoke()
                                finishSafely(this@ErrorHandlingActivity)
                            }
                    }
                }

                // Outside AuthActivity the task is restarted into AuthActivity; inside it,
                // AuthFragment is shown in place, so no second AuthActivity is started.
                Error423 -> {
                    this.let {
                        if (it !is AuthActivity) {
                            val intent =
                                Intent(this, AuthActivity::class.java)
                            intent.putExtra("cmd", "need_call")
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        } else {
                            FragmentNavigator.showFragment(
                                this,
                                AuthFragment.newInstanceWithOptionalArgs(cmd = "need_call")
                            )
                        }
                    }
                }

                is Error502, Error503 -> {
                    // Error502 is matched by type and Error503 by equality; both open the
                    // full-screen ErrorFragment.
                    pushFragment(ErrorFragment())
                }

                is ErrorMessageFromRes -> {
                    // The error carries a string resource id, resolved here in the activity's
                    // overridden locale.
                    val message = getString(e.resId)
                    FragmentNavigator.showErrorMessage(root = this, message = message)
                }

                // Matched as a singleton; it always shows the fixed no-connection message.
                ErrorIo -> FragmentNavigator.showErrorMessage(
                    root = this,
                    message = getString(R.string.error_no_internet_connection)
                )

                // Timeouts and unknown hosts get the full-screen error instead of a message.
                ErrorTimeout, ErrorUnknownHost -> pushFragment(ErrorFragment())

                else -> {

                }
            }
        }
    }

    // The screens' own error dialog, as BaseFragment2.showErrorDialog shows it for fragments.
    fun showErrorDialog(
        designInfo: DesignInfo? = null,
        cornerRadius: Int? = 40,
        message: String,
        onClose: (() -> Unit)? = null,
    ) = showErrorDialog(this, designInfo, cornerRadius, message, onClose)

    /**
     * Accepts only BaseFragment2, while showFragment below takes any Fragment; both delegate to
     * FragmentNavigator with this activity.
     */
    fun pushFragment(fragment: BaseFragment2) {
        FragmentNavigator.pushFragment(this, fragment)

    }

    fun showFragment(fragment: Fragment) {
        FragmentNavigator.showFragment(this, fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE )
        // Built on the main thread and then used from the background coroutine below.
        val environmentChecker = EnvironmentChecker(this)
        // The checks run on Dispatchers.Default and switch back to Main only to call finish; the
        // rest of onCreate does not wait for them.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                // The guest, Freebank and offline checks run in that order, the first one that
                // holds finishes the activity, and the later ones are then skipped.
                if (GuestManager.isGuest()) {
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                } else if (GuestManager.isFreebank()) {
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
                else if (environmentChecker.isOffline()){
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            }
        }
        // First access to the lazy binding, which inflates the container layout.
        setContentView(binding.root)
        // Tied to this activity's lifecycle, so events are only delivered while it is at least
        // started, and the flow collection stops when it is destroyed.
        sharedEventRepository.sharedEventsFlow.asLiveData().observe(this) {
           // AuthActivity handles AuthNeedCall, while other activities handle ActualVersion
           // instead; both handle DeviceOffline and messages the same way.
           if ((this)is AuthActivity) {
                when (it) {
                    is SharedEvent.AuthNeedCall -> {
                        // Passing Error423 through handleErrors means that inside AuthActivity it
                        // shows AuthFragment with the "need_call" command.
                        handleErrors(
                            Result.Error(
                                errors = listOf(
                                    Error423
                                )
                            )
                        )
                    }

                    // Shown with isBottomAlign false, unlike the default placement the other
                    // messages use.
                    SharedEvent.DeviceOffline -> {
                        FragmentNavigator.showErrorMessage(
                            root = binding.root,
                            message = getString(R.string.error_no_internet_connection),
                            isBottomAlign = false
                        )
                    }

                    is SharedEvent.Message -> {
                        // A custom message wins; a null or empty one falls back to the resource id
                        // carried by the event.
                        if (it.customMessage.isNullOrEmpty()) {
                            FragmentNavigator.showErrorMessage(
                                root = binding.root,
                                message = getString(it.messageResId)
                            )
                        } else {
                           FragmentNavigator.showErrorMessage(
                                root = binding.root,
                                message = it.customMessage!!
                            )
                        }
                    }

                    else -> {

                    }

                }
            } else {
                when (it) {
                    is SharedEvent.ActualVersion -> {
                        // Looks up the widget by its tag first, so repeated ActualVersion events
                        // attach it only once.
                        if (binding.root.findViewWithTag<View>(UpdateVersionWidget.TAG) == null)
                            UpdateVersionWidget(this).attachTo(
                                binding.root
                            )
                    }

                    SharedEvent.DeviceOffline -> {
                        FragmentNavigator.showErrorMessage(
                            root = binding.root,
                            message = getString(R.string.error_no_internet_connection),
                            isBottomAlign = false
                        )
                    }

                    is SharedEvent.Message -> {
                        if (it.customMessage.isNullOrEmpty())
                            FragmentNavigator.showErrorMessage(
                                root = binding.root,
                                message = getString(it.messageResId)
                            )
                        else FragmentNavigator.showErrorMessage(
                            root = binding.root,
                            message = it.customMessage!!
                        )
                    }
                    else -> {

                    }

                }
            }
        }
        // Only outside AuthActivity, and only when the holder asks for it, a CloseFreeBank event
        // is emitted after a 2000 ms delay; because it runs in lifecycleScope, destroying the
        // activity before the delay ends cancels the emit.
        if (this !is AuthActivity && freebankHolder.needCloseFreebank) {
            lifecycleScope.launch {
                delay(2000)
                sharedEventRepository.putFinishFreebankEvent(
                    SharedEvent.CloseFreeBank(
                        requireCloseFreeBank = true
                    )
                )
            }
        }
    }

}

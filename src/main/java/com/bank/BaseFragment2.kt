/*
 * Serves as the base for this app's fragment screens. Every lifecycle callback reports the runtime
 * class name and the callback name to the Freebank log handler. After the view exists, it hands
 * the status bar height to setToolbarTopMargin and then calls setNextButtonText. Failed results go
 * to the host activity, which must implement ErrorResultHandler, while toasts and showServerError
 * need the activity to be an ErrorHandlingActivity. It also builds the shared error and info card,
 * the button enabled/disabled colours and a bottom sheet of support contacts.
 */
package com.bank

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bank.creditdnepr.sdk.Freebank
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.Result
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R

import org.koin.android.ext.android.inject

import java.lang.ref.WeakReference

/**
 * layoutId is passed to the Fragment constructor, so Fragment inflates the layout itself.
 * onAttach, onStart, onStop and onDetach are final. A subclass that overrides the other callbacks
 * must call super to keep their log entries, and for onViewCreated also to keep the toolbar margin
 * and next-button hooks.
 */
abstract class BaseFragment2(layoutId: Int) : Fragment(layoutId) {
    // Hook for subclasses, called at the end of onViewCreated.
    open fun setNextButtonText() {
    }

    // Called from onViewCreated with the status bar height, for the screen to move its toolbar
    // below it.
    abstract fun setToolbarTopMargin(topMargin: Int)

    /**
     * Resolved from Koin on first read, so the first lookup happens in onAttach.
     */
    private val freebankLazy: Freebank by inject()
    /**
     * Only showToast stores its Toast here; showServerError and showCustomToast keep theirs local.
     */
    var toast: Toast? = null

    fun getFreebank(): Freebank {
        return freebankLazy
    }

    /**
     * Only message is required; onClose runs on the dialog's close button (without one the button
     * closes the dialog, as back does), and back pops this fragment's back stack. cornerRadius is
     * the card's corner radius in dp.
     */
    fun showErrorDialog(
        iconResId: Int? = null,
        iconTint: String? = null,
        buttonText: String? = null,
        title: String? = null,
        designInfo: DesignInfo? = null,
        cornerRadius: Int? = 40,
        message: String,
        onClose: (() -> Unit)? = null
    ) {
        // Pops the activity's supportFragmentManager, not childFragmentManager. It serves both as
        // the fallback for onClose and as the card's back action.
        val back = { requireActivity().supportFragmentManager.popBackStack() }
        // The binding is inflated with requireContext, so this throws unless the fragment is
        // attached.
        BottomSheetHelper.replaceWithTopAnimation(
            this,
            BindingDialogFragment(
                ErrorDialogBinding.inflate(LayoutInflater.from(requireContext())),
                R.layout.dialog_error,
                ErrorDialogActions(
                    this,
                    designInfo,
                    cornerRadius,
                    iconResId,
                    iconTint,
                    title,
                    buttonText,
                    message,
                    onClose ?: back
                ),
                back
            )
        )
    }

    /**
     * The same card as showErrorDialog with an info icon: content is the text, onConfirm runs when
     * the button closes it.
     */
    fun showInfoDialog(
        content: String,
        designInfo: DesignInfo? = null,
        buttonCornerRadius: Int? = null,
        onConfirm: () -> Unit
    ) = showErrorDialog(
        iconResId = R.drawable.ic_info_green,
        designInfo = designInfo,
        cornerRadius = buttonCornerRadius,
        message = content,
        onClose = onConfirm
    )

    /**
     * Each entry maps the runtime subclass's simple name to the callback, so a subclass
     * LoginFragment sends {"LoginFragment" to "onAttach"}. An anonymous subclass has a null
     * simpleName, which toString turns into the key "null".
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        with(getFreebank()) {
            // With no handler set, nothing is logged. The entry is sent after super, so it records
            // a completed callback.
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onAttach")
                )
            )
        }
    }

    /**
     * This callback and the others below are open, unlike onAttach, onStart, onStop and onDetach.
     */
    override fun onPause() {
        super.onPause()
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onPause")
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onResume")
                )
            )
        }
    }

    final override fun onStart() {
        super.onStart()
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onStart")
                )
            )
        }
    }

    final override fun onStop() {
        super.onStop()
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onStop")
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onDestroy")
                )
            )
        }
    }

    /**
     * Fragment calls this before onDestroy, so the log shows onDestroyView first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onDestroyView")
                )
            )
        }
    }

    final override fun onDetach() {
        super.onDetach()
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onDetach")
                )
            )
        }
    }

    /**
     * These hooks run inside super.onViewCreated of a subclass override. As a result, anything the
     * subclass sets up after its super call is not yet ready in setToolbarTopMargin or
     * setNextButtonText.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getFreebank()) {
            freebankLogHandler?.invoke(
                FreebankResult.SuccessResult(
                    data = mapOf(this@BaseFragment2::class.simpleName.toString() to "onViewCreated")
                )
            )
        }
        // The bottom inset is read but not applied here.
        getFreebank().systemWindowInsetBottom
        // When the top inset is null, setToolbarTopMargin is never called and the toolbar keeps
        // its layout margin.
        getFreebank().systemWindowInsetTop?.let { setToolbarTopMargin(it) }
        setNextButtonText()
    }

    /**
     * requireActivity throws once the fragment is detached. The cast throws ClassCastException if
     * the host does not implement ErrorResultHandler.
     */
    open fun onResultError(error: Result.Error) {
        val act = requireActivity() as ErrorResultHandler
        return act.onError(error)
    }

    // The screens handle a failed result under these names too (each falls back to them with
    // super); all of them leave it to the host activity, as onResultError does.
    open fun showError(error: Result.Error) = onResultError(error)

    open fun showErrors(error: Result.Error) = onResultError(error)

    open fun handleError(error: Result.Error) = onResultError(error)

    open fun handleErrors(error: Result.Error) = onResultError(error)

    open fun onError(error: Result.Error) = onResultError(error)

    /**
     * Needs an ErrorHandlingActivity host, and shows the error_500 string as a long toast.
     */
    fun showServerError() {
        val act = requireActivity() as ErrorHandlingActivity
        KeyboardUtils2.makeToast(
            Toast.LENGTH_LONG, act, act.getString(R.string.error_500)
        )
    }

    /**
     * customTextColor and color are resolved colour ints, not resource ids, because they go
     * straight to setTextColor and ColorStateList.valueOf. With status false, both are ignored and
     * the button shows grey_text_color_description on background_grey. With status true and both
     * null, it shows white on black_text_color_title.
     */
    fun applyButtonState(
        status: Boolean,
        button: MaterialButton,
        customTextColor: Int? = null,
        color: Int? = null
    ) {
        val context = button.context
        val textColor = when {
            status.not() -> ContextCompat.getColor(context, R.color.grey_text_color_description)
            else -> customTextColor ?: ContextCompat.getColor(context, ua.telviro.R.color.white)
        }
        val backgroundColor = when {
            status.not() -> ContextCompat.getColor(context, R.color.background_grey)
            else -> color ?: ContextCompat.getColor(context, R.color.black_text_color_title)
        }

        button.isEnabled = status
        button.setTextColor(textColor)
        button.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    fun showToast(text: String) {
        val act = requireActivity() as ErrorHandlingActivity

        @Suppress("DEPRECATION")
        toast = KeyboardUtils2.makeToast(Toast.LENGTH_LONG, act, text)
    }

    /**
     * The toast stretches across the top of the screen with zero offsets. If the inflated layout
     * has no tvInfoToast, the toast still shows, but without the text.
     */
    fun showCustomToast(text: String) {
        val act = requireActivity() as ErrorHandlingActivity
        val toastView = View.inflate(act, R.layout.view_info_toast, null)
        toastView.findViewById<TextView>(R.id.tvInfoToast)?.text = text

        val toast = Toast(act)
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = toastView
        toast.show()
    }

    /**
     * The activity is held through a WeakReference, so the listeners do not keep it alive. If it
     * has been collected, get() returns null and the tap does nothing. Each row disables itself on
     * tap and re-enables 400 ms later, which blocks repeated taps from opening a second dialer,
     * mail app or browser.
     */
    fun showSupportDialog() {
        val context = requireContext()

        val viewsLayout = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.dialog_select_support, null, false)

        val ui = SupportDialogBinding.bind(viewsLayout)

        val bottomSheetDialog =
            BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)

        val weakAct = WeakReference(this.activity)

        ui.ivClose.setOnClickListener {
            ViewUtils.disable(it)
            bottomSheetDialog.dismiss()
            it.postDelayed(
                {
                    ViewUtils.enable(it)
                },
                400
            )
        }

        ui.mcvPhoneSupport.setOnClickListener {
            ViewUtils.disable(it)
            // The number is whatever text tvPhoneTitle shows, so it lives in the layout.
            // ACTION_DIAL only opens the dialer with the number filled in.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", ui.tvPhoneTitle.text.toString(), null)
            )

            // Exceptions are swallowed here, for example when no dialer exists, so the user sees
            // no message. The Telegram and Viber rows show a toast instead.
            try {
                weakAct.get()?.startActivity(intent)
            } catch (e: Exception) {
            }
            it.postDelayed(
                {
                    ViewUtils.enable(it)
                },
                400
            )
        }

        ui.mcvPhoneOtherCountrySupport.setOnClickListener {
            ViewUtils.disable(it)
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", ui.tvPhoneOtherCountryTitle.text.toString(), null)
            )

            try {
                weakAct.get()?.startActivity(intent)
            } catch (e: Exception) {
            }
            it.postDelayed(
                {
                    ViewUtils.enable(it)
                },
                400
            )
        }

        // The recipient is the text shown in tvMailTitle. If the activity is gone, the subject
        // extra is null.
        ui.mcvMailSupport.setOnClickListener {
            ViewUtils.disable(it)
            val recipients = arrayOf(ui.tvMailTitle.text.toString())
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.data = Uri.parse("mailto:")
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
            emailIntent
                .putExtra(
                    Intent.EXTRA_SUBJECT,
                    weakAct.get()?.getString(R.string.dialog_select_support_mail_subject)
                )
            // The ACTION_SENDTO "mailto:" selector limits the choice to mail apps, while the
            // ACTION_SEND intent still carries the recipient and subject extras.
            emailIntent.selector = selectorIntent

            try {
                weakAct.get()?.startActivity(emailIntent)
            } catch (e: Exception) {
            }
            it.postDelayed(
                {
                    ViewUtils.enable(it)
                },
                400
            )
        }

        ui.mcvTelegram.setOnClickListener {
            ViewUtils.disable(it)
            // A failure here shows a toast through showToast, which itself needs an
            // ErrorHandlingActivity host and an attached fragment for getString.
            try {
                weakAct.get()?.let { activity ->
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/ExampleSupportBot?start="))
                    activity.startActivity(browserIntent)
                }
            } catch (e: Exception) {
                val messageString = getString(R.string.error_message)
                showToast(text = messageString)
            }
            it.postDelayed(
                {
                    ViewUtils.enable(it)
                },
                400
            )
        }

        ui.mcvViber.setOnClickListener {
            ViewUtils.disable(it)
            try {
                weakAct.get()?.let { activity ->
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/viber"))
                    activity.startActivity(browserIntent)
                }
            } catch (e: Exception) {
                val messageString = getString(R.string.error_message)
                showToast(text = messageString)
            }
            it.postDelayed(
                {
                    ViewUtils.enable(it)
                },
                400
            )
        }

        // With isHideable false, dragging cannot hide the sheet, while setCancelable(true) still
        // lets back or an outside tap dismiss it. setFitToContents sizes the sheet to the inflated
        // layout.
        bottomSheetDialog.behavior.apply {
            isHideable = false
            setFitToContents(true)
        }
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(viewsLayout)
        bottomSheetDialog.show()
        bottomSheetDialog.setOnDismissListener { }
        bottomSheetDialog.setOnCancelListener { }
    }

    companion object
}

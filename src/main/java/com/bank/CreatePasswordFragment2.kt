/*
 * Runs a two-step PIN screen: the user enters a password, then repeats it, and the create and
 * repeat panels slide between steps using animations loaded in onViewCreated. The repeat listener
 * hands both PINs to CreatePasswordViewModel, whose passwordState and result LiveData drive the
 * error display and the host's onSuccess. The PIN dot color comes from designInfo when a caller
 * set it before the view was created; otherwise DesignViewModel loads it. The animation fields,
 * the PIN strings and isFirstStep are shared state that the listener classes and
 * startExitAnimation change.
 */
package com.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.creditdnepr.view.AppPasswordRepeatView
import androidx.lifecycle.viewModelScope
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CreatePasswordFragment2() : BaseFragment2(R.layout.fragment_create_password) {

    /**
     * Host callbacks; onSuccess reaches the host through notifySuccess, and only when listener is
     * set.
     */
    interface CreatePasswordListener {
        fun onSuccess()
        fun onCancel()
    }

    companion object {
        /**
         * Argument key read by lazyHelper; a missing key counts as false.
         */
        const val EXTRA_NEED_TO_SET_BIOMETRY = "EXTRA_NEED_TO_SET_BIOMETRY"
    }

    /**
     * Returns the screen to its first step: it resets both step flags, hides the back arrow and
     * slides both panels right. It uses the animations loaded in onViewCreated, so it must run
     * only after that.
     */
    private fun startExitAnimation() {
        val binding = binding
        isFirstStep = true
        isTransitioning = false

        binding.ivBack.hide()
        binding.ivBack.startAnimation(fadeOutAnimation)
        binding.llCreatePassword.startAnimation(moveRightCreateAnimation)
        binding.llRepeatPassword.startAnimation(moveRightRepeatAnimation)
    }

    /* Listener */
    var listener: CreatePasswordListener? = null

    /* Animation */
    var moveLeftCreateAnimation: Animation? = null
    /**
     * All six animations stay null until onViewCreated loads them, which is why onPause reaches
     * them with safe calls.
     */
    var moveLeftRepeatAnimation: Animation? = null
    var moveRightCreateAnimation: Animation? = null
    var moveRightRepeatAnimation: Animation? = null
    var fadeInAnimation: Animation? = null
    var fadeOutAnimation: Animation? = null

    var isTransitioning: Boolean = false

    /**
     * If set before onViewCreated, its colors build design directly and no design is requested
     * from DesignViewModel.
     */
    var designInfo: DesignInfo? = null
    var design: Design? = null

    /**
     * Koin's viewModel() scopes both view models to this fragment, so they outlive the view but
     * not the fragment.
     */
    private val createPasswordViewModel: CreatePasswordViewModel by viewModel()
    private val cardInfoViewModel: DesignViewModel by viewModel()

    /**
     * Only valid while the fragment has a view, from onViewCreated until the view is destroyed.
     */
    val binding by viewBinding(FragmentCreatePasswordBinding::bind)

    /**
     * Fills the titles and descriptions of both panels from string resources.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvCreatePasswordTitle.text = getString(R.string.create_password_screen_title)
            tvCreatePasswordDescription.text = getString(R.string.create_password_screen_description)
            tvRepeatPasswordTitle.text = getString(R.string.confirm_password_screen_title)
            tvRepeatPasswordDescription.text = getString(R.string.confirm_password_screen_description)
        }
    }

    /**
     * The first PIN and its repeat; ClearPasswordClickListener empties the repeat.
     */
    var password = ""
    var repeatPassword = ""

    /**
     * True while the create panel is the active step; startExitAnimation sets it back to true.
     */
    var isFirstStep = true

    val analytics: AnalyticsService by inject()

    /**
     * Whether the saved password is also stored for biometric sign-in (the
     * EXTRA_NEED_TO_SET_BIOMETRY argument; missing reads as false). Read once, on first use.
     */
    val lazyHelper: Lazy<Boolean> = lazy {
        arguments?.getBoolean(EXTRA_NEED_TO_SET_BIOMETRY) ?: false
    }

    /**
     * Does nothing when no listener is attached.
     */
    open fun notifySuccess() {
        listener?.let {
            arguments?.getBoolean("from401")
            it.onSuccess()
        }
    }

    /**
     * Shows the password error sheet: an inflated ChangePinBinding and the dialog_error_password
     * layout go to BindingDialogFragment, and BottomSheetHelper swaps that in with a top
     * animation.
     */
    fun showErrorDialog() {
        val stub = ChangePinBinding.inflate(LayoutInflater.from(requireContext()))
        BottomSheetHelper.replaceWithTopAnimation(
            this@CreatePasswordFragment2,
            BindingDialogFragment(
                stub,
                R.layout.dialog_error_password,
                ResultScreenBinder(this@CreatePasswordFragment2, 1),
                ConfirmAction(this@CreatePasswordFragment2, 6)
            )
        )
    }

    /**
     * Stops every running transition when the screen pauses.
     */
    final override fun onPause() {
        super.onPause()
        moveLeftCreateAnimation?.cancel()
        moveLeftRepeatAnimation?.cancel()
        moveRightCreateAnimation?.cancel()
        moveRightRepeatAnimation?.cancel()
        fadeInAnimation?.cancel()
        fadeOutAnimation?.cancel()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted, so it runs on a later turn of the UI thread after onViewCreated returns.
        binding.scrollView.post(TaskRunnable(binding, 3))
        binding.ivBack.setOnClickListener(BackClickListener(this))

        // The keypad, the first PIN view and the repeat view each get their own listener; the
        // repeat one starts the comparison.
        binding.keyboardView.keyListener = KeypadListener(binding)
        binding.pinView.listener = PinViewListener(this, binding)
        binding.repeatPasswordView.listener = RepeatPasswordListener()

        // Each animation is loaded once here with its listener attached, so later startAnimation
        // calls reuse the same object and listener.
        moveLeftCreateAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.move_left_create_password
        ).apply {
            setAnimationListener(MoveLeftAnimationListener(binding))
        }
        moveLeftRepeatAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.move_left_repeat_password
        ).apply {
            setAnimationListener(KeyboardAnimationListener(binding))
        }
        moveRightCreateAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.move_right_create_password
        ).apply {
            setAnimationListener(EmptyAnimationListener3())
        }
        moveRightRepeatAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.move_right_repeat_password
        ).apply {
            setAnimationListener(MoveRightRepeatListener(binding))
        }

        fadeInAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.button_back_fade_in
        ).apply {
            setAnimationListener(EmptyAnimationListener4())
        }
        fadeOutAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.button_back_fade_out
        ).apply {
            setAnimationListener(PasswordRepeatAnimationListener(binding))
        }

        with(binding) {
            // Receives the design that subscribeDesignRoom loads; the dots take its base color
            // only if it parses, so a null or malformed color leaves them unchanged.
            cardInfoViewModel.design.observe(viewLifecycleOwner) { baseWrapper ->
                val data = baseWrapper
                design = data
                val color = BankUtils.parseColorOrNull(design?.baseColor)
                if (color != null) pinView.setSelectedColor(color)
            }
            // A mismatch clears the repeat PIN and shows the error; a saved password goes on.
            createPasswordViewModel.passwordState.observe(viewLifecycleOwner) { DispatchFunction4(4, this, this@CreatePasswordFragment2)(it) }
            createPasswordViewModel.result.observe(viewLifecycleOwner) { result ->
                with(this) {
                    // ERROR expects a non-null error, LOADING and a null result leave the screen
                    // as it is, and SUCCESS informs the host.
                    when (result?.status) {
                        Result.Status.ERROR -> {
                            showError(result.error!!)
                        }

                        Result.Status.LOADING -> {
                        }

                        Result.Status.SUCCESS -> {
                            notifySuccess()
                        }

                        null -> {
                        }
                    }
                }
            }
        }

        // The design is built from designInfo with the button background color in two slots; only
        // baseColor is read here. Without designInfo the view model loads it and the observer
        // above applies it.
        designInfo?.let {
            design = Design(
                it.type,
                it.baseColor,
                it.buttonBackgroundColor,
                it.buttonBackgroundColor,
                it.buttonCornerRadius,
                null, null, null, null, null, null, null,
            )
            // tint the pin dots with the design's base color, if it parses
            val color = BankUtils.parseColorOrNull(design?.baseColor)
            if (color != null) binding.pinView.setSelectedColor(color)
        }  ?: run {
            cardInfoViewModel.subscribeDesignRoom()
        }
    }

    /**
     * Pushes the toolbar below the top system inset.
     */
    final override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.applyInsets(
            top = top,
        )
    }

    inner class BackClickListener(
        private val fragment: CreatePasswordFragment2,
    ) : View.OnClickListener {
        /**
         * Pops this screen, plays the exit slide and hides the button for 400 ms, so it cannot be
         * tapped again during that time.
         */
        override fun onClick(view: View) {
            view.hide()
            fragment.requireActivity().supportFragmentManager.popBackStack()

            fragment.startExitAnimation()
            view.postDelayed({
                view.show()
            }, 400)
        }
    }

    /** The repeat PIN is complete: the view model compares it with the first and saves the password. */
    inner class RepeatPasswordListener : AppPasswordRepeatView.OnPinChangeListener {
        /**
         * Partial input is ignored, and the comparison starts only once the repeat PIN is
         * complete. Because it runs in viewModelScope, it continues if the view is destroyed and
         * stops only when the view model is cleared.
         */
        override fun onPinChanged(pin: String, isReady: Boolean) {
            if (!isReady) return
            repeatPassword = pin
            createPasswordViewModel.viewModelScope.launch { createPasswordViewModel.collectPasswordState(password, pin) }
        }

        override fun onEmptyChanged(empty: Boolean) = Unit
    }

    inner class ClearPasswordClickListener(
        private val fragment: CreatePasswordFragment2,
    ) : View.OnClickListener {
        /**
         * Pops the back stack and wipes the repeat PIN from both the field and the view, keeping
         * the tapped view hidden for 400 ms.
         */
        override fun onClick(view: View) {
            view.hide()
            fragment.requireActivity().supportFragmentManager.popBackStack()

            val binding = fragment.binding
            fragment.repeatPassword = ""
            // updateDots then redraws the dot row for the now empty pin.
            binding.pinView.pin = ""
            binding.pinView.updateDots()

            view.postDelayed({
                view.show()
            }, 400)
        }
    }
}

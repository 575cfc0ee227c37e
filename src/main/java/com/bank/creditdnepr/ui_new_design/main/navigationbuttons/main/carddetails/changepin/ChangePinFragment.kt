/*
 * Runs the change-PIN screen for one card. onViewCreated reads the card and design from the
 * arguments, fills the card block, and attaches listener objects to the keypad, pin view and back
 * arrow. It also loads four slide animations that move the create and repeat panels. The PIN
 * strings and step flags are public mutable fields exposed alongside binding to those helpers,
 * which each receive the fragment or its binding. The view model's two LiveData streams are
 * dispatched through helper objects for the view's lifetime, and onPause cancels every animation.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bank.ActionDispatcher3
import com.bank.BackClickListener
import com.bank.BaseFragment2
import com.bank.ChangePinListener
import com.bank.ChangePinViewModel
import com.bank.BankUtils
import com.bank.decryptCardData
import com.bank.FragmentChangeCardPinBinding
import com.bank.KeyboardAnimationListener2
import com.bank.KeyboardListener
import com.bank.LeftRepeatAnimationListener
import com.bank.RightCreateAnimationListener
import com.bank.RightRepeatAnimationListener
import com.bank.ObserverHandler4
import com.bank.ViewBindingFactory
import com.bank.data.keystore.RSA
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.loadImage
import com.bank.setVisible
import com.rebbix.telviro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class ChangePinFragment : BaseFragment2(R.layout.fragment_change_card_pin) {

    /**
     * Sets the titles and descriptions of both steps, create and confirm, from string resources.
     */
    override fun setNextButtonText() {
        binding.tvCreatePinTitle.text = getString(R.string.create_card_pin_screen_title)
        val description = getString(R.string.create_card_pin_screen_description)
        binding.tvCreatePinDescription.text = description
        val title = getString(R.string.confirm_card_pin_screen_title)
        binding.tvRepeatPinTitle.text = title
        val desc = getString(R.string.confirm_card_pin_screen_description)
        binding.tvRepeatPinDescription.text = desc
    }

    val binding by ViewBindingFactory.viewBinding(this, FragmentChangeCardPinBinding::bind)

    internal val viewModel: ChangePinViewModel by viewModel()

    private val rsaKey: RSA by inject()

    /**
     * All four stay null until onViewCreated loads them with a card present; onPause uses safe
     * calls, so pausing earlier is harmless.
     */
    var leftCreateAnimation: Animation? = null
    var leftRepeatAnimation: Animation? = null
    var rightCreateAnimation: Animation? = null
    var rightRepeatAnimation: Animation? = null

    /**
     * Both start empty and are only declared here.
     */
    var createPin: String = ""
    var repeatPin: String = ""

    var isAnimationRunning: Boolean = false
    var isCreatingPin: Boolean = true

    /**
     * Returns null when the bundle has no card, skipping decryption. The flag is written back into
     * the same arguments bundle, which is kept with the fragment. For example, the first call with
     * installation true and decrypted false decrypts and sets the flag; a later call, as after
     * view recreation, finds it true and skips.
     */
    fun getCard(): Card? {
        val arguments = requireArguments()
        val card = arguments.getParcelable<Card>("card")
        if (card != null) {
            val isDecryptRequired = requireArguments()
                .getBoolean(EXTRA_IS_FIRST_PIN_INSTALLATION) &&
                !arguments.getBoolean(EXTRA_IS_CARD_DECRYPTED, false)
            // The first-installation flag doubles as the decrypt switch: only then is the card's
            // data decrypted with the injected RSA key, once, changing the parcelled card in place
            // before it is shown.
            if (isDecryptRequired) {
                BankUtils.decryptCardData(card, rsaKey)
                arguments.putBoolean(EXTRA_IS_CARD_DECRYPTED, true)
            }
        }
        return card
    }

    fun getDesign(): Design? {
        // Uses arguments? rather than requireArguments, so a missing bundle yields null instead of
        // throwing.
        return arguments?.getParcelable(EXTRA_SCREEN_DESIGN)
    }

    /**
     * Сброс к шагу создания пин-кода и запуск анимаций сдвига вправо
     */
    fun startAnimations() {
        // Flags are reset before the animations start, so anything reading them while the panels
        // slide sees the create step.
        isCreatingPin = true
        isAnimationRunning = false
        binding.llCreatePin.startAnimation(rightCreateAnimation)
        binding.llRepeatPin.startAnimation(rightRepeatAnimation)
    }

    override fun onPause() {
        super.onPause()
        leftCreateAnimation?.cancel()
        leftRepeatAnimation?.cancel()
        rightCreateAnimation?.cancel()
        rightRepeatAnimation?.cancel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below runs only when a card is present; with a null card no text, listener,
        // animation or observer is set.
        getCard()?.let { card ->
            binding.cardInfoBlock.run {
                tvCardTitle.text = card.displayedInfo.title
                tvCardNumber.text = card.displayedInfo.maskedNumber
                ivCardLogo.loadImage(card.displayedInfo.backgroundImageSmall)
            }
            // The back arrow is hidden during first installation and shown otherwise, including
            // when the flag is absent and reads false.
            binding.ivBack.setVisible(requireArguments().getBoolean(EXTRA_IS_FIRST_PIN_INSTALLATION).not())
            binding.ivBack.setOnClickListener(BackClickListener(this))
            binding.keyboardView.keyListener = KeyboardListener(binding)
            // When the design or its colour is missing or unparsable, the result is null and the
            // pin view keeps its own selected colour.
            val color = BankUtils.parseColorOrNull(getDesign()?.baseColor)
            binding.pinView.apply {
                color?.let {
                    setSelectedColor(it.toInt())
                }
                listener = ChangePinListener(this@ChangePinFragment, binding)
            }
            //анимация при создании пин-кода
            leftCreateAnimation = AnimationUtils.loadAnimation(requireContext(),
                    R.anim.move_left_create_password).apply {
                // Each animation gets its own listener built from binding, so the four slides can
                // react differently when they end.
                setAnimationListener(KeyboardAnimationListener2(binding))
            }

            //анимация при повторении пин-кода
            leftRepeatAnimation = AnimationUtils.loadAnimation(requireContext(),
                    R.anim.move_left_repeat_password).apply {
                setAnimationListener(LeftRepeatAnimationListener(binding))
            }

            //анимация при создании пин-кода
            rightCreateAnimation = AnimationUtils.loadAnimation(requireContext(),
                    R.anim.move_right_create_password).apply {
                setAnimationListener(RightCreateAnimationListener(binding))
            }

            //анимация при повторении пин-кода
            rightRepeatAnimation = AnimationUtils.loadAnimation(requireContext(),
                    R.anim.move_right_repeat_password).apply {
                setAnimationListener(RightRepeatAnimationListener(binding))
            }

            // Observing with viewLifecycleOwner drops the observer when the view is destroyed;
            // each emitted value builds a new dispatcher that is invoked with it.
            viewModel.changePinResultLive.observe(viewLifecycleOwner) { ActionDispatcher3(3,
                    binding, this)(it) }

            viewModel.pinChangeStatusLive.observe(viewLifecycleOwner) { ObserverHandler4(2, binding, this)(it) }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // The top system inset becomes toolbar padding, keeping its content below the status bar.
        binding.clToolBar.updatePadding(top = topInset)
    }

    companion object {
        /**
         * Both public keys are also used by ChangePinActivity.newIntent; the private one is only
         * written and read by getCard.
         */
        const val EXTRA_IS_FIRST_PIN_INSTALLATION = "EXTRA_IS_FIRST_PIN_INSTALLATION"
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        private const val EXTRA_IS_CARD_DECRYPTED = "EXTRA_IS_CARD_DECRYPTED"
    }
}

/*
 * Shows the waiting screen for an ordered card. On view creation it asks the activity-scoped
 * CardActivationViewModel for the order status and observes the result: a progress overlay shows
 * while loading, up to three step indicators light up on success, and on error a notice appears on
 * the activity and the back stack is popped after 400 ms. Both the toolbar back icon and the
 * system back press first call closeListener, then pop the fragment manager's back stack.
 */
package com.bank

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.rebbix.telviro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.core.view.updatePadding

@ApiMarker
class OrderCardWaitingFragment :
    BaseFragment2(R.layout.fragment_order_card_waiting_new_design) {

    companion object

    /**
     * Lets the host react before this screen pops itself; it is called from both the toolbar back
     * icon and the system back press.
     */
    fun interface OnCloseListener {
        fun onBackRequested()
    }

    /**
     * sharedViewModel takes the view model from the host activity's scope rather than this
     * fragment's, so its state outlives this screen.
     */
    private val viewModel: CardActivationViewModel by sharedViewModel()

    val binding by viewBinding(BindingFactory)

    /**
     * Null by default; when unset, closing still pops the back stack but no one is told.
     */
    var closeListener: OnCloseListener? = null

    override fun setNextButtonText() {
        binding.run {
            tvFirstStep.text = getString(R.string.step_1)
            tvSecondStep.text = getString(R.string.step_2)
            tvThirdStep.text = getString(R.string.step_3)
            tvFirstStepDescription.text = getString(R.string.order_card_waiting_screen_first_step_text)
            tvSecondStepDescription.text = getString(R.string.order_card_waiting_screen_second_step_text)
            tvThirdStepDescription.text = getString(R.string.order_card_waiting_screen_third_step_text)
            tvAddressTitle.text = getString(R.string.order_card_waiting_screen_address_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // The icon is disabled for 400 ms so a quick second tap cannot pop a second entry off the
        // back stack.
        binding.ivBack.setOnClickListener { view ->
            view.disable()
            closeListener?.onBackRequested()
            requireActivity().supportFragmentManager.popBackStack()

            // Re-enable the back button shortly after handling the click
            view.postDelayed({ view.enable() }, 400L)
        }

        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed; being enabled, it replaces the default back handling while the view lives.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeListener?.onBackRequested()
                requireActivity().supportFragmentManager.popBackStack()
            }
        })

        // The request is started before observing; results reach the observer only while the
        // view's lifecycle is active.
        viewModel.getOrderCardStatus()
        viewModel.orderCardStatus.observe(viewLifecycleOwner) { orderCardStatus ->
            when(orderCardStatus.status) {
                Result.Status.ERROR -> {
                    // Only the first error is read, and only if it is a ProtocolError; otherwise
                    // messageText is null.
                    val messageText = (orderCardStatus.error?.errors?.firstOrNull() as? ProtocolError)?.message

                    // A message of exactly "203" always gets the fixed notice, never the raw text,
                    // whatever the locale.
                    if (messageText == "203") {
                        // Matches the primary locale's full tag, such as "ru-RU" or "ru"; a tag
                        // not listed here, for example "de-DE", shows no notice at all, though the
                        // screen still closes.
                        when(resources.configuration.locales[0].toLanguageTag()) {
                            "ru-RU", "ru" -> {
                                notify(requireActivity(), "Возникла непредвиденная ошибка. Обратитесь, пожалуйта, в отделение банка Пример для уточнения ордера на выпуск карты и ее получения.")
                            }
                            "tg-TJ", "tg", "tj" -> {
                                notify(requireActivity(), "Возникла непредвиденная ошибка. Обратитесь, пожалуйта, в отделение банка Пример для уточнения ордера на выпуск карты и ее получения.")
                            }
                            "en-US", "en" -> {
                                notify(requireActivity(), "Возникла непредвиденная ошибка. Обратитесь, пожалуйта, в отделение банка Пример для уточнения ордера на выпуск карты и ее получения.")
                            }
                        }
                    } else {
                        when(resources.configuration.locales[0].toLanguageTag()) {
                            "ru-RU", "ru" -> {
                                // Only the Russian locale shows the server message itself;
                                // a missing message falls back to the generic notice.
                                notify(requireActivity(), messageText ?: "Возникла непредвиденная ошибка. Обратитесь, пожалуйта, в отделение банка Пример для уточнения ордера на выпуск карты и ее получения.")
                            }
                            "tg-TJ", "tg", "tj" -> {
                                notify(requireActivity(), "Возникла непредвиденная ошибка. Обратитесь, пожалуйта, в отделение банка Пример для уточнения ордера на выпуск карты и ее получения.")
                            }
                            "en-US", "en" -> {
                                notify(requireActivity(), "Возникла непредвиденная ошибка. Обратитесь, пожалуйта, в отделение банка Пример для уточнения ордера на выпуск карты и ее получения.")
                            }
                        }
                    }

                    // Close the screen after an error
                    binding.flProgress.isVisible = false

                    // The pop waits 400 ms inside lifecycleScope, so it is cancelled if the
                    // fragment is destroyed first.
                    lifecycleScope.launch {
                        delay(400)

                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    return@observe
                }
                // The overlay stays visible until a SUCCESS or ERROR result hides it.
                Result.Status.LOADING -> {
                    binding.flProgress.isVisible = true
                }
                Result.Status.SUCCESS -> {
                    binding.run {
                        // The status code names the last step reached (as ResultHandler 9 reads it):
                        // TRANSIT the first, DIVISION the second, DEPARTMENT the third; any other
                        // code reaches none.
                        val reached = listOf("TRANSIT", "DIVISION", "DEPARTMENT")
                            .indexOf(orderCardStatus.data!!.statusCard.statusCode) + 1
                        // For statusCode "DIVISION", indexOf gives 1, reached is 2 and the list is
                        // [true, true, false], so the first two steps light; an unknown code gives
                        // -1 + 1 = 0 and all three are false.
                        val (step1, step2, step3) = List(3) { it < reached }

                        // Steps are only ever activated here, never reset, so a later result with
                        // a lower step leaves earlier highlights on.
                        if (step1) {
                            mcvFirstStep.isActivated = true
                            viewStepTransit.isActivated = true
                        }

                        if (step2) {
                            mcvSecondStep.isActivated = true
                            viewStepDivision.isActivated = true
                        }

                        if (step3) {
                            // Unlike the first two steps, the third has no connector view to
                            // activate.
                            mcvThirdStep.isActivated = true
                        }

                        flProgress.isVisible = false
                    }
                }
            }
        }
    }

    /** Shows [message] on the activity, so it stays visible after this screen is popped. */
    private fun notify(activity: Activity, message: String) =
        FragmentNavigator.showErrorMessage(activity, message)

    /**
     * Applies topInset as top padding of clToolBar, and sets the status bar to its light
     * appearance, which uses dark icons.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true

        binding.clToolBar.updatePadding(top = topInset)
    }

    /**
     * Binds OrderCardWaitingBinding to the already inflated view and is passed to viewBinding as
     * the factory.
     */
    private object BindingFactory : (View) -> OrderCardWaitingBinding {
        override fun invoke(view: View): OrderCardWaitingBinding {
            return OrderCardWaitingBinding.bind(view)
        }
    }
}

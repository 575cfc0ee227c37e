/*
 * Shows the NBU limits screen. When the view is created, it picks the card background from the
 * screen design passed in the arguments and wires the back button. It then subscribes to the view
 * model's limits and cashback results and asks for the limits with the screen code. Errors that
 * reach handleErrors are turned, one by one, into a dialog, the server error screen or the base
 * handling. Every dialog takes its button color and corner radius from the same design.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits

import android.os.Bundle
import android.view.View
import com.bank.BaseFragment2
import com.bank.CallbackDispatcher6
import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import com.bank.ImageLoader
import com.bank.NbuLimitsBinding
import com.bank.NbuLimitsViewModel
import com.bank.ResultCallback5
import com.bank.disable
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.enable
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Экран лимитов НБУ.
 */
class NbuLimitsFragment :
  BaseFragment2(R.layout.fragment_nbu_limits_new_design) {

  val binding by viewBinding(NbuLimitsBinding::bind)
  internal val viewModel: NbuLimitsViewModel by viewModel()

  private val screenIssue = "M_NBULIMITS"

  /**
   * Read from the arguments on each access. It is null when the extra is missing, and then all
   * design styling gets null values.
   */
  val screenDesign: Design? get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

  /**
   * This overridden hook fills the header title text.
   */
  override fun setNextButtonText() {
    binding.tvTitle.text = getString(R.string.limits_nbu_screen_title)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A null anywhere in the chain (no design, screens, nbuLimit entry or background) falls back
    // to the bundled drawable.
    val background = screenDesign?.screens?.nbuLimit?.background
    if (background != null) {
      ImageLoader.load(binding.ivCardBackground, background)
    } else {
      binding.ivCardBackground.setImageResource(R.drawable.background_exchange_rate_card)
    }
    binding.ivBack.setOnClickListener {
      // The view is disabled and re-enabled 400 ms later, so a quick double tap cannot send two
      // back presses.
      it.disable()
      requireActivity().onBackPressed()
      it.postDelayed({ it.enable() }, 400)
    }

    // The observer is bound to the view lifecycle so it stops when the view is destroyed and
    // re-attaches after recreation. It shows the progress while loading and then one row per
    // limit.
    viewModel.limitsResult.observe(viewLifecycleOwner) { result ->
      ResultCallback5(2, binding, this).invoke(result)
    }

    // A limit's "more info" answer (info_screen) opens its details.
    viewModel.cashbackResult.observe(viewLifecycleOwner) { CallbackDispatcher6(6, binding, this)(it) }

    // Runs on every view creation, so coming back to a recreated view asks for the limits again.
    viewModel.loadNbuLimits(screenIssue = screenIssue)
  }

  override fun handleErrors(errors: Result.Error) {
    // Each error is handled on its own, so one result can open several dialogs. Each unmatched
    // entry hands the whole result to the base handler again.
    errors.errors.forEach {
      when (it) {
        is ProtocolError -> {
          // Uses the server message when present. Closing the dialog leaves the screen, with no
          // retry.
          showErrorDialog(message = it.message ?: getString(R.string.error_message),
                            onClose = {
                              requireActivity().onBackPressed()
                            },
                            designInfo = DesignInfo(buttonTextColor = screenDesign?.buttonColor,
                                                    buttonCornerRadius = screenDesign?.buttonCornerRadius),
                            cornerRadius = screenDesign?.buttonCornerRadius)
        }

        is Error500 -> {
          // The error's own flag chooses between the full server error screen and a dialog.
          if (it.isShowErrorScreen) {
            NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
          } else {
            showErrorDialog(message = it.message ?: getString(R.string.error_500),
                              onClose = {
                                requireActivity().onBackPressed()
                              },
                              designInfo = DesignInfo(buttonTextColor = screenDesign?.buttonColor,
                                                      buttonCornerRadius = screenDesign?.buttonCornerRadius),
                              cornerRadius = screenDesign?.buttonCornerRadius)
          }
        }

        // Matched by equality, as ErrorIo is a single object. Closing this dialog repeats the load
        // with the same screen code instead of leaving.
        ErrorIo -> {
          showErrorDialog(message = getString(R.string.error_no_internet_connection),
                            onClose = {
                              viewModel.loadNbuLimits(screenIssue = screenIssue)
                            },
                            designInfo = DesignInfo(buttonTextColor = screenDesign?.buttonColor,
                                                    buttonCornerRadius = screenDesign?.buttonCornerRadius),
                            cornerRadius = screenDesign?.buttonCornerRadius)
        }

        else -> super.handleErrors(errors)
      }
    }
  }

  override fun setToolbarTopMargin(topInset: Int) {
    // The inset is added as top padding, so the header block's background still reaches the top
    // edge.
    binding.llHeaderBlock.updatePadding(top = topInset)
  }

  companion object
}

/*
 * Shows a form step with a next button, yes and no texts, and two card buttons whose colors follow
 * the app design. Once the view exists, it observes the design from a fragment-scoped
 * DesignViewModel. Each emitted design is stored and both buttons are recolored, with cachedFlag
 * choosing which one is highlighted. The highlighted button gets the design's base color as its
 * stroke, or a green resource when parsing yields null, plus a tinted background. The other button
 * gets a grey border and a white background.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.design.Design
import org.koin.androidx.viewmodel.ext.android.viewModel

public class OpenCreditCardSwitchFormFragment2 : BaseFragment2 {
  private val binding by FragmentViewBinding.viewBinding(this, FragmentOpenCreditCardSwitchFormBinding::bind)

  private val viewModelLazy: Lazy<DesignViewModel>

  public var colorListener: OnColorListener? = null

  /**
   * Null counts as false: onViewCreated passes cachedFlag == true, so only an explicit true
   * highlights the adopted card button.
   */
  public var cachedFlag: Boolean? = null

  /**
   * Null until the view model first emits a design.
   */
  public var design: Design? = null
  public constructor() : super(com.rebbix.telviro.R.layout.fragment_open_credit_card_switch_form) {
    // The fragment itself owns the view model store, so DesignViewModel lives as long as this
    // fragment, not the activity.
    // Koin's factory resolves it on first access of viewModelLazy.
    viewModelLazy = viewModel<DesignViewModel>(ownerProducer = { this })
  }

  public override fun setNextButtonText() {
    binding.btnNext.setText(this.getString(com.rebbix.telviro.R.string.button_text_next))
    val yesText = this.getString(ua.telviro.R.string.yes)
    binding.tvYes.setText(yesText)
    val noText = this.getString(ua.telviro.R.string.no)
    binding.tvNo.setText(noText)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity: FragmentActivity = this.requireActivity()
    FragmentNavigator.setUp(activity)
    // Observing with the view lifecycle owner stops these updates once the view is destroyed.
    viewModelLazy.value.design.observe(this.getViewLifecycleOwner()) { design = it; updateCardColors(this, cachedFlag == true) }
    viewModelLazy.value.subscribeDesignRoom()
  }

  public override fun setToolbarTopMargin(topMargin: Int) {
    val clToolBar: ConstraintLayout = this.binding.clToolBar
    ViewUtils.setMargins(clToolBar, top = topMargin)
  }

  interface OnColorListener

  companion object {
    /**
     * EXTRA_IS_BACKSTEP is written only when isBackStep is non-null, so a null leaves the key
     * absent rather than false.
     */
    fun newInstance(form: PersonalInfoDomain, isBackStep: Boolean?) = OpenCreditCardSwitchFormFragment2().apply {
      setArgs({
        putParcelable("EXTRA_PERSONAL_INFO_FORM", form)
        isBackStep?.let { putBoolean("EXTRA_IS_BACKSTEP", it) }
      })
    }

    // Highlights the first card when the flag is set, otherwise the second one.
    fun updateCardColors(fragment: OpenCreditCardSwitchFormFragment2, isNewCardSelected: Boolean) {
      val adoptedCardButton = fragment.binding.adoptedCardButton
      val newCardButton = fragment.binding.newCardButton
      val context = fragment.binding.getRoot().getContext()
      val baseColor = fragment.design?.baseColor
      // Example: a true flag with a parseable base color gives the adopted button that stroke and
      // the logo-progress background, and gives the new button a grey border on white; a false
      // flag swaps them.
      val adoptedCardStrokeColor = if (isNewCardSelected) (BankUtils.parseColorOrNull(baseColor) ?: ContextCompat.getColor(context, com.rebbix.telviro.R.color.green_new_design)) else ContextCompat.getColor(context, com.rebbix.telviro.R.color.grey_time_item_border)
      val adoptedCardBackgroundColor = if (isNewCardSelected) ContextCompat.getColor(context, com.rebbix.telviro.R.color.background_logo_progress) else ContextCompat.getColor(context, ua.telviro.R.color.white)
      val newCardStrokeColor = if (isNewCardSelected) ContextCompat.getColor(context, com.rebbix.telviro.R.color.grey_time_item_border) else BankUtils.parseColorOrNull(baseColor) ?: ContextCompat.getColor(context, com.rebbix.telviro.R.color.green_new_design)
      val newCardBackgroundColor = if (isNewCardSelected) ContextCompat.getColor(context, ua.telviro.R.color.white) else ContextCompat.getColor(context, com.rebbix.telviro.R.color.background_logo_progress)
      // ColorStateList.valueOf applies one color to every state, so pressed and disabled states
      // look the same.
      adoptedCardButton.setStrokeColor(ColorStateList.valueOf(adoptedCardStrokeColor))
      adoptedCardButton.setBackgroundTintList(ColorStateList.valueOf(adoptedCardBackgroundColor))
      newCardButton.setStrokeColor(ColorStateList.valueOf(newCardStrokeColor))
      newCardButton.setBackgroundTintList(ColorStateList.valueOf(newCardBackgroundColor))
    }
  }
}

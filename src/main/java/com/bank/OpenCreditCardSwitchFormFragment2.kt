package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import com.bank.domain.model.design.Design

public class OpenCreditCardSwitchFormFragment2 : BaseFragment2 {
  /**
   * The binding is tied to the view lifecycle, so it must not be read before onViewCreated or
   * after the view is destroyed.
   */
  private val binding by FragmentViewBinding.viewBinding(this, FragmentOpenCreditCardSwitchFormBinding::bind)

  private val viewModelLazy: Lazy<DesignViewModel>

  public var colorListener: ColorListener? = null

  public var cachedFlag: Boolean? = null

  public var design: Design? = null
  public constructor() : super(com.rebbix.telviro.R.layout.fragment_open_credit_card_switch_form) {
    // The fragment itself owns the view model store, so DesignViewModel lives as long as this
    // fragment, not the activity.
    val ownerProducer = { this }
    // The scope is captured at construction and passed to the factory on first access of
    // viewModelLazy.
    val scope = FragmentScopes.getScope(this)
    viewModelLazy = createViewModelLazy(
      DesignViewModel::class,
      { ownerProducer().viewModelStore },
      factoryProducer = { ViewModelFactories.create(ownerProducer(), DesignViewModel::class, null, null, scope) },
    )
  }

  public override fun setupTexts() {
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
    // Observing with the view lifecycle owner stops callbacks once the view is destroyed, so
    // binding access in updateCardColors stays valid.
    viewModelLazy.value.design.observe(this.getViewLifecycleOwner()) { updateCardColors(this, it) }
    // Subscribing after the observer is attached ensures the first emitted design value is not
    // missed.
    viewModelLazy.value.subscribeDesignRoom()
  }

  public override fun setToolbarTopMargin(topMargin: Int) {
    val clToolBar: ConstraintLayout = this.binding.clToolBar
    ViewUtils.setMargins(clToolBar, top = topMargin)
  }

  companion object {
    // Highlights the first card when the flag is set, otherwise the second one.
    private fun updateCardColors(fragment: OpenCreditCardSwitchFormFragment2, isNewCardSelected: Boolean) {
      val adoptedCardButton = fragment.binding.adoptedCardButton
      val newCardButton = fragment.binding.newCardButton
      val context = fragment.binding.getRoot().getContext()
      val baseColor = fragment.design?.baseColor
      // The design base color wins when it parses; a null design or unparseable color falls back
      // to green_new_design.
      val adoptedCardStrokeColor = if (isNewCardSelected) (SysColorParser.parseColorOrNull(baseColor) ?: ContextCompat.getColor(context, com.rebbix.telviro.R.color.green_new_design)) else ContextCompat.getColor(context, com.rebbix.telviro.R.color.grey_time_item_border)
      val adoptedCardBackgroundColor = if (isNewCardSelected) ContextCompat.getColor(context, com.rebbix.telviro.R.color.background_logo_progress) else ContextCompat.getColor(context, ua.telviro.R.color.white)
      // Stroke and background choices mirror the adopted card's, so exactly one card shows the
      // highlight colors at a time.
      val newCardStrokeColor = if (isNewCardSelected) ContextCompat.getColor(context, com.rebbix.telviro.R.color.grey_time_item_border) else SysColorParser.parseColorOrNull(baseColor) ?: ContextCompat.getColor(context, com.rebbix.telviro.R.color.green_new_design)
      val newCardBackgroundColor = if (isNewCardSelected) ContextCompat.getColor(context, ua.telviro.R.color.white) else ContextCompat.getColor(context, com.rebbix.telviro.R.color.background_logo_progress)
      adoptedCardButton.setStrokeColor(ColorStateList.valueOf(adoptedCardStrokeColor))
      adoptedCardButton.setBackgroundTintList(ColorStateList.valueOf(adoptedCardBackgroundColor))
      newCardButton.setStrokeColor(ColorStateList.valueOf(newCardStrokeColor))
      newCardButton.setBackgroundTintList(ColorStateList.valueOf(newCardBackgroundColor))
    }
  }
}

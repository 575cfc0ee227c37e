/*
 * Renders the card that a product return is refunded to, plus an optional hint block and button,
 * inside a FrameLayout. onFinishInflate injects the fragment reference, binds the views and sets
 * the title. initViewModel then observes the fragment's CreateProductReturnViewModel and routes
 * options to setCard and product changes to setTotalAmount. initViewModel depends on the lateinit
 * mFragment, so it must follow inflation. After detach, binding is null and updates do nothing.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnCard
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnKastacardSection
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions
import ua.telviro.databinding.ReturnConfirmCardViewBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.orders.product_returns.ViewScope
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnViewModel
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.utils.dpToPx

class ReturnConfirmCardView : FrameLayout {
    var binding: ReturnConfirmCardViewBinding? = null

    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    private fun provideViewModel(): CreateProductReturnViewModel {
        // Scoping to the fragment's ViewModelStore gives this view the same view model instance
        // the fragment holds.
        return ViewModelProvider(mFragment.get() as ViewModelStoreOwner)[CreateProductReturnViewModel::class]
    }

    private fun applyReturnOptions(options: ReturnOptions?) {
        // Null options are ignored, so any card already shown stays.
        options?.apply {
            setCard(return_card, kastacard_section)
        }
    }

    private fun updateTotalAmount(viewModel: CreateProductReturnViewModel) {
        setTotalAmount(viewModel.calculateSumOfReturn())
    }

    private fun onNortazoCardClicked() {
        PreOnboardingFragment.show(context)
    }

    fun initView() {
        binding?.apply {
            returnConfirmTitleView?.title?.text =
                context.getString(R.string.return_confirm_pay_title)
        }
    }

    fun initViewModel() {
        // Because of lazy, provideViewModel runs only if the fragment is still alive and an
        // observer is registered.
        val viewModel by lazy { provideViewModel() }
        val fragment = mFragment.get()
        // If the weak reference was cleared, no observers are registered and the view stays
        // unchanged.
        if (fragment != null) {
            // Using the fragment as LifecycleOwner stops delivery when the fragment's lifecycle
            // ends.
            viewModel.getReturnOptionsData().observe(fragment) { options ->
                applyReturnOptions(
                    options
                )
            }
            // The emitted value is unused, and the total is recomputed from the view model on
            // every change.
            viewModel.availableProductsReturn.observe(fragment) {
                updateTotalAmount(
                    viewModel
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Later setCard or setTotalAmount calls become no-ops. binding is only created in
        // onFinishInflate, so reattaching does not restore it.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must come first, because initViewModel and provideViewModel read mFragment.
        ViewScope.viewScope(context).inject(this)
        binding = ReturnConfirmCardViewBinding.bind(this)
        initView()
    }

    fun setCard(returnCard: ReturnCard?, nortazoCardSection: ReturnKastacardSection? = null) {
        // A null card leaves the previous content in place.
        if (returnCard == null) return

        binding?.apply {
            returnConfirmTitleView.title.text =
                context.getString(R.string.return_confirm_pay_title)
            cardIcon.setImageUrl(returnCard.card_icon.png)
            cardNumber.text = returnCard.card_label

            // A section, when present, takes precedence over returnCard.card_hint, and
            // hintContainer visibility is not touched in this branch.
            nortazoCardSection?.apply {
                cardHintTitle.text = title
                cardHint.text = rich_text

                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // Color.parseColor throws IllegalArgumentException if bg_color is not a colour
                    // string it accepts.
                    setColor(Color.parseColor(bg_color))
                    // 8dp is converted to pixels for the screen density. At density 2 that gives a
                    // 16px radius.
                    cornerRadius = 8f.dpToPx(context).toFloat()
                }
                hintContainer.background = drawable

                icon?.apply {
                    cardHintIcon.visibility = View.VISIBLE
                    cardHintIcon.setImageUrl(png)
                } ?: kotlin.run {
                    cardHintIcon.visibility = View.GONE
                }

                // The button is shown and wired only when its text is non-null. Otherwise its
                // visibility stays as it was.
                open_kastacard_button_text?.apply {
                    nortazoCardTextBtn.text = open_kastacard_button_text
                    nortazoCardBtn.visibility = View.VISIBLE
                    open_kastacard_button_icon?.apply {
                        nortazoCardIcon.setImageUrl(png)
                    }
                    nortazoCardBtn.setOnClickListener { onNortazoCardClicked() }
                }
            } ?: kotlin.run {
                if (!returnCard.card_hint.isNullOrEmpty()) {
                    cardHint.text = returnCard.card_hint
                    hintContainer.visibility = View.VISIBLE
                } else {
                    hintContainer.visibility = View.GONE
                }
            }
        }
    }

    fun setTotalAmount(totalAmount: Int?) {
        // The integer is shown as-is, with no formatting.
        binding?.returnValue?.text = totalAmount.toString()
    }
}

/*
 * Shows a product's size picker on the landing screen and keeps the shared BuyLandingController in
 * step with the chosen size. onFinishInflate binds the layout and injects the controllers.
 * onBindSection posts a status event, then either removes the section or passes the list to
 * setSizes, which builds a fresh adapter and restores any size the controller already holds.
 * Clicks toggle the selection, update the description and the controller, and post
 * OnProductSizeClickEvent. While attached, the view listens on the event bus, so it can open a
 * copy of itself in a bottom dialog when a size is requested and close that dialog once a size is
 * selected.
 */
package ua.telviro.ui.product.landing.sections.size

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.sections.size.ProductLandingSectionSize
import ua.telviro.data.rest.entities.api2.product.sections.size.Size
import ua.telviro.databinding.ProductLandingSectionSizeBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.buy.LandingActionPane
import ua.telviro.ui.product.landing.sections.size.help.OnProductStatusEvent
import ua.telviro.ui.product.landing.sections.size.help.ProductStatus
import ua.telviro.ui.product.landing.sections.size.help.getStatus
import ua.telviro.ui.product.landing.sections.size.help.hasDifferentPrices
import ua.telviro.ui.product.sizetable.SizeTableActivity
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.view.FlowListView

class ProductSectionViewSize : LinearLayout,
    BindProductLandingSection<ProductLandingSectionSize>, FlowListView.OnItemClickListener {
    lateinit var binding: ProductLandingSectionSizeBinding
    lateinit var productLandingSizesAdapter: ProductLandingSizesAdapter
    /**
     * Holds the bottom dialog opened by onRequestSelectProductSizeEvent, and is cleared once a
     * selection closes it.
     */
    var mDialog: MaterialDialog? = null
    /**
     * Set by setSizes. Request events are ignored until this is set, and they are also ignored
     * when they carry another product id.
     */
    private var mProductId: String? = null
    /**
     * Passed to buy when buy-on-select is on, and defaults to PRODUCT.
     */
    private var sourceList = Source.SourceList.PRODUCT
    /**
     * Set to true on the copy shown in the dialog. This hides the size-chart link and the
     * description, and makes a tap buy at once.
     */
    private var mIsBuyOnSelectSizeEnabled = false
    private var mSizeList: List<Size>? = null

    @Inject lateinit var profileController: ProfileController
    @Inject lateinit var buyLandingController: BuyLandingController
    @Inject lateinit var bnplStepsController: BnplStepsController

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewSize")
    }

    @Subscribe
    fun onProductSizeClickEventEvent(event: OnProductSizeClickEvent) {
        mDialog?.takeIf {
            it.isShowing && !BaseActivity.isActivityDestroyed(it.context) && event.isSelected }?.apply {
            MaterialDialogHelper.closeDialog(mDialog)
            mDialog = null
        }
    }

    @Subscribe
    fun onRequestSelectProductSizeEvent(event: BuyLandingController.RequestSelectProductSizeEvent) {
        if (event.get() == null || mProductId == null) return

        if (event.get() == mProductId) {
            val context: Context = getContext()
            mDialog = MaterialDialogHelper.buildBottomDialog(context, R.layout.product_landing_section_size)
            mDialog?.apply {
                // The inflated layout is itself a ProductSectionViewSize, so the dialog holds a
                // second instance. That instance registers on the bus when it is attached.
                val section: ProductSectionViewSize = customView as ProductSectionViewSize
                section.setBuyOnSelectSizeEnabled(true)
                section.setSizes(event.getmProductSizes(), event.get() as String)
                setOnDismissListener(MaterialDialogHelper.OnDismissDialogClosedEvent())
                show()
            }
        }
    }

    @Subscribe
    fun onAddToBasketEvent(event: LandingActionPane.AddToBasketEvent) {
        // Only a completed add clears the chosen chips and hides the description, and other states
        // keep the selection.
        if (event.get() == LandingActionPane.AddToBasketEvent.AddToBasketState.COMPLETE) {
            binding.cardLandingGridSizes.clearSelections()
            binding.sizeDescription.sizeDescriptionView.show(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to window attachment, so a detached section, including the dialog
        // copy after it is dismissed, gets no bus events.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionSizeBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    override fun onBindSection(section: ProductLandingSectionSize, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        // Every bind first stores the sizes for BNPL and posts the product status, even when the
        // section is removed afterwards.
        val sizeList: List<Size> = section.items
        buyLandingController.setBnplSizes(sizeList)
        EventBus.postToUi(
            OnProductStatusEvent(
                ProductStatus(
                    productId,
                    getStatus(sizeList),
                    hasDifferentPrices(sizeList)
                )
            )
        )

        // a single "-" size means there is nothing to choose, so the section is removed
        if (sizeList.size == 1 && sizeList[0].size == "-") {
            iRemoveViewListener.remove()
            // The lone placeholder size is put in the controller, because the user has no choice
            // to make.
            buyLandingController.size = sizeList[0]
        } else {
            setSizes(sizeList, productId)
            // Without a size table the chart link is hidden. With a table, its label is replaced
            // only by a non-empty label, and a click opens the table with every size name, so
            // sizes S, M and L give the list [S, M, L].
            if (section.size_table.isNullOrEmpty()) {
                binding.textSizeChart.visibility = GONE
            } else {
                if (!section.size_table_label.isNullOrEmpty()) {
                    binding.textSizeChart.setText(section.size_table_label)
                }
                val sizes = arrayListOf<String>()
                sizeList.forEach { size ->
                    sizes.add( size.size)
                }

                binding.textSizeChart.setOnClickListener { view ->
                    openSizeTable(this, section, sizes, productId, view)
                }
            }
        }
    }

    fun setSizes(sizeList: List<Size>, productId: String) {
        mProductId = productId

        mSizeList = sizeList

        if (mIsBuyOnSelectSizeEnabled) {
            binding.textSizeChart.visibility = View.GONE
        }

        // Each call builds a new adapter instead of reusing the old one, and attaches it to the
        // grid before filling it.
        productLandingSizesAdapter = ProductLandingSizesAdapter(context)
        binding.cardLandingGridSizes.setAdapter(productLandingSizesAdapter)
        productLandingSizesAdapter.replaceWith(sizeList)
        binding.cardLandingGridSizes.setOnItemClickListenerJava(this)
        buyLandingController.setSizesView(sizeList, binding.cardLandingGridSizes)
        // A size the controller already holds shows its details, even in the dialog copy. It also
        // posts a click event with position 0 and this section's own activated state.
        buyLandingController.size?.also {
            binding.sizeDescription.sizeDescriptionView.show(true)
            binding.sizeDescription.sizeDescriptionView.setSizeDescription(it.details)
            EventBus.post(OnProductSizeClickEvent(0, isActivated))
        }
    }

    fun setBuyOnSelectSizeEnabled(isEnabled: Boolean) {
        mIsBuyOnSelectSizeEnabled = isEnabled
    }

    fun setSourceList(sourceList: Source.SourceList) {
        this.sourceList = sourceList
    }

    override fun onItemClick(view: View, position: Int) {
        // A disabled chip, meaning an unavailable size, ignores the tap.
        if (!view.isEnabled) return

        if (productLandingSizesAdapter.count > position) {
            // view.isActivated is read after setItemSelected, so the checks below see the state
            // that call leaves. The description shows only for an activated chip outside the
            // dialog copy.
            binding.cardLandingGridSizes.setItemSelected(position, !view.isActivated)
            binding.sizeDescription.sizeDescriptionView.show(view.isActivated && !mIsBuyOnSelectSizeEnabled)

            if (view.isActivated) {
                binding.sizeDescription.sizeDescriptionView.setSizeDescription(
                    productLandingSizesAdapter.getItem(position)?.details ?: emptyList()
                )
            }
            buyLandingController.size = productLandingSizesAdapter.getItem(position)
        } else {
            // A position past the adapter's count clears the controller's size, so with 4 sizes,
            // position 5 gives null.
            buyLandingController.size = null
        }

        // Posted for every enabled tap. A selecting tap inside the dialog copy reaches the outer
        // section's handler, which then closes the dialog.
        EventBus.post(OnProductSizeClickEvent(position, view.isActivated))
        if (mIsBuyOnSelectSizeEnabled) {
            // In the dialog copy, a tap goes straight to buy with the configured source list.
            buyLandingController.buy(sourceList, false)
        }
    }


    companion object {

        /**
         * Carries the tapped position as the event value, together with whether the chip ended up
         * activated.
         */
        class OnProductSizeClickEvent(position: Int, val isSelected: Boolean) : EventBus.Event<Int>(position)

        private fun openSizeTable(section: ProductSectionViewSize, productLandingSectionSize: ProductLandingSectionSize, sizeList: ArrayList<String>, productId: String, view: View) =
            SizeTableActivity.start(section.context, 0, productLandingSectionSize.size_table, sizeList, productId)
    }

}

/*
 * Shows the chosen return delivery service, the tracking number and a barcode inside a custom
 * FrameLayout. onFinishInflate injects mFragment and restApi, binds the layout and sets the title.
 * initViewModel, called separately, observes return options from the fragment's
 * CreateProductReturnViewModel and fills the delivery fields from them. The public
 * setReturnOptions fills the same fields from a ReturnInfo and also handles the tracking link and
 * barcode. The binding is cleared on detach, and the binding?. calls turn later updates into
 * no-ops.
 */
package ua.telviro.ui.orders.product_returns.create.view.confirm.delivery

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnDeliveryService
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions
import ua.telviro.databinding.ReturnConfirmPostViewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.orders.product_returns.ViewScope
import ua.telviro.ui.orders.product_returns.create.CreateProductReturnViewModel

class ReturnConfirmDeliveryView : FrameLayout {

    var binding: ReturnConfirmPostViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var restApi: CoroutinesRestApi

    // Draws barcodeText as a CODE_128 barcode into the barCode view; hides the view on failure.
    private fun genBarcode(barcodeText: String?) {
        // A missing binding or text hides the barcode view; with no binding, nothing happens at
        // all.
        if (null == binding || null == barcodeText) {
            binding?.barCode?.visibility = View.GONE
            return
        }
        val w = binding?.barCode?.width
        val h = binding?.barCode?.height
        // Before layout the view measures 0x0, so the method returns without drawing or hiding
        // anything.
        if (w == null || w <= 0 || h == null || h <= 0) {
            return
        }
        val writer = MultiFormatWriter()
        try {
            val bitMatrix = writer.encode(
                barcodeText,
                BarcodeFormat.CODE_128,
                w,
                h,
                null
            )
            // Pixels are filled one by one: set matrix cells become opaque black, the rest white.
            // A 300x80 view takes 24,000 setPixel calls on the thread that runs this method.
            val img = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            for (i in 0 until w) {
                for (j in 0 until h) {
                    img.setPixel(i, j, if (bitMatrix.get(i, j)) -0x1000000 else 0xFFFFFFFF.toInt())
                }
            }
            binding?.barCode?.setImageBitmap(img)
        } catch (e: Exception) {
            binding?.barCode?.visibility = View.GONE
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun initView() {
        binding?.returnConfirmTitleView?.title?.text = context.getString(R.string.return_method)
    }

    fun initViewModel() {
        // Through the lazy delegate, the view model is only fetched when the fragment reference is
        // still set.
        val viewModel by lazy { getViewModel() }

        val fragment = mFragment.get()
        fragment?.let {
            // Observing with the fragment as LifecycleOwner ties delivery of updates to the
            // fragment's lifecycle.
            viewModel.getReturnOptionsData().observe(it, ::onReturnOptionsChanged)
        }
    }

    private fun onReturnOptionsChanged(returnOption: ReturnOptions?) {
        if (returnOption == null) {
            return
        }
        setReturnOptions(returnOption.return_delivery_service)
    }

    /**
     * The provider uses the fragment's ViewModelStore, so repeated calls for the same fragment
     * return the same instance.
     */
    private fun getViewModel() = ViewModelProvider(mFragment.get() as ViewModelStoreOwner)
        .get(CreateProductReturnViewModel::class)

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the binding here makes later observer or setReturnOptions calls do nothing.
        binding = null
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection comes before initViewModel, which reads mFragment, so initViewModel must be
        // called after inflation finishes.
        ViewScope.viewScope(context).inject(this)
        binding = ReturnConfirmPostViewBinding.bind(this)
        initView()
    }

    /**
     * This overload, driven by the LiveData observer, fills the delivery fields and hides the
     * barcode. It only acts when the layout has a barCode view.
     */
    private fun setReturnOptions(returnService: ReturnDeliveryService?) {
        if (returnService == null) return

        binding?.barCode?.let {
            it.visibility = View.GONE
            binding?.bottomMargin?.visibility = View.VISIBLE
            binding?.returnConfirmTitleView?.title?.text = context.getString(R.string.return_method)
            with(binding!!) {
                deliveryInfoIcon.setImageUrl(returnService.ds_icon.png)
                deliveryNameText.text = returnService.ds_label
                deliveryPrice.text = returnService.ds_price
                postOfficeHint.setText(returnService.ds_hint)
            }
        }
    }

    fun setReturnOptions(returnInfo: ReturnInfo?) {
        // This overload needs a delivery service. It also sets up the tracking number and barcode.
        if (returnInfo?.return_delivery_service == null) return
        binding?.let {
            // The hint container is hidden when there is no hint and is not made visible again
            // here.
            if (returnInfo.return_delivery_service.ds_hint == null) {
                binding?.hintContainer?.visibility = View.GONE
            }
            returnInfo.return_delivery_service?.let { rds ->
                binding?.returnConfirmTitleView?.title?.text = context.getString(R.string.return_method)
                binding?.deliveryInfoIcon?.setImageUrl(rds.ds_icon.png)
                binding?.deliveryNameText?.text = rds.ds_label
                binding?.deliveryPrice?.text = rds.ds_price
                binding?.postOfficeHint?.setText(rds.ds_hint)
            }

            // The tracking row is tappable only when return_ttn_link is non-empty. The tap opens
            // it with an ACTION_VIEW intent.
            returnInfo.return_ttn?.let { returnTtn ->
                binding?.ttn?.visibility = View.VISIBLE
                binding?.ttnNumber?.text = resources.getString(R.string.ttn_, returnTtn)
                if (!returnInfo.return_ttn_link.isNullOrEmpty()) {
                    binding?.ttn?.setOnClickListener {
                        BaseActivity
                            .get(context)
                            .startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(returnInfo.return_ttn_link))
                            )
                    }
                }
            } ?: let {
                // Reached when return_ttn is null.
                binding?.ttn?.visibility = View.GONE
            }

            returnInfo.return_barcode_text?.let { returnBarcode ->
                binding?.barCode?.visibility = View.VISIBLE
                // Posting runs genBarcode after layout, when the view has a non-zero size.
                binding?.barCode?.post { genBarcode(returnBarcode) }
            } ?: let {
                binding?.barCode?.visibility = View.GONE
            }
        }
    }
}

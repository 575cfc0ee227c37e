/*
 * Shows a product's size details as a vertical list and hides itself when there are none. After
 * inflation it binds its layout and asks ViewScope to inject it. setSizeDescription must therefore
 * be called only after onFinishInflate. Each call hands the details to the same adapter and
 * attaches a fresh LinearLayoutManager.
 */
package ua.telviro.ui.product.landing.sections.size.description

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.product.sections.size.Detail
import ua.telviro.databinding.ProductLandingSectionSizeDescriptionBinding
import ua.telviro.ui.product.landing.sections.ViewScope

class ProductSectionViewSizeDescription : LinearLayout {

    lateinit var binding: ProductLandingSectionSizeDescriptionBinding
    private val productSizeDescriptionAdapter = ProductSizeDescriptionAdapter()

    @Inject
    lateinit var restApi: RestApi

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // setSizeDescription reads binding.descriptionRecyclerView, so calling it before this
        // assignment throws for an uninitialized lateinit.
        binding = ProductLandingSectionSizeDescriptionBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }


    fun setSizeDescription(details: List<Detail>) {

        // An empty list hides the view with GONE. A non-empty list never calls show(true), so it
        // leaves the visibility as it was.
        if (details.isEmpty()) {
            show(false)
            return
        }

        productSizeDescriptionAdapter.setData(details)

        binding.descriptionRecyclerView.run {
            layoutManager = LinearLayoutManager(this@ProductSectionViewSizeDescription.context)
            adapter = productSizeDescriptionAdapter
        }
    }

    fun show(activated: Boolean) {
        this.visibility = if (activated) VISIBLE else GONE
    }

}

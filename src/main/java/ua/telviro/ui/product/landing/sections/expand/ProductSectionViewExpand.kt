/*
 * Landing section view that holds an expandable text block. It binds its layout and receives a
 * RestApi instance after inflation, and onBindSection then fills the block with a fixed multi-line
 * Ukrainian text.
 */
package ua.telviro.ui.product.landing.sections.expand

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.product.sections.ProductLandingSectionExpand
import ua.telviro.databinding.ProductLandingSectionExpandBinding
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.BindLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope

class ProductSectionViewExpand
    : LinearLayout, BindLandingSection<ProductLandingSectionExpand> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ProductLandingSectionExpandBinding.bind(this)

        // Injection runs after binding is set, so both fields are ready once inflation completes;
        // the code shown here never reads restApi.
        ViewScope.viewScope(context).inject(this)
    }

    @Inject
    lateinit var restApi: RestApi

    lateinit var binding: ProductLandingSectionExpandBinding

    @SuppressLint("SetTextI18n")
    override fun onBindSection(landingLoader: LandingLoader, section: ProductLandingSectionExpand, position: Int) {
        // The text is a literal, and landingLoader, section and position are not read. Tab and
        // newline characters inside it lay out the numbered items, and the SetTextI18n suppression
        // covers this literal.
        binding.productDescriptionExpand.setText("" +
                "У такому випадку нам потрібне письмове підтвердження від перевізника.\n" +
                "2.\tПісля відповіді служби доставки тікет направляємо на відповідального співробітника транспортної логістики з запитом виставити рекламацію.\n" +
                "3.\tПісля відповіді логістики, що рекламацію виставлено, передаємо ОБОВ'ЯЗКОВО тікет на ExpertRequest для прийняття товару на склад. " +
                "\n")
    }

}

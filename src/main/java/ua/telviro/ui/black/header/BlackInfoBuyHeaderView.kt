/*
 * A LinearLayout header that shows purchase choices from a BlackInfo. onFinishInflate injects its
 * dependency, creates the view binding and adds the spacing decoration to the options grid. onBind
 * then fills the title (only when options exist), the advantages title and the first option's
 * advantages list. It also makes the options container visible and fills a grid with one column
 * per buy option, whose adapter receives the options and tryBlackAction. binding is lateinit, so
 * inflation must finish before onBind.
 */
package ua.telviro.ui.black.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.databinding.BlackInfoBuyHeaderViewBinding
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.ViewScope
import ua.telviro.ui.black.header.advantages.BlackAdvantagesAdapter
import ua.telviro.ui.black.header.buy.BuyOptionsAdapter
import ua.telviro.ui.tools.SpacesDoubleItemDecoration

@StabilityInferred(parameters = 0)
class BlackInfoBuyHeaderView : LinearLayout, BlackInfoView.BindableBlackInfo {

    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Filled by the members-injection adapter when onFinishInflate calls ViewScope.inject.
     */
    @Inject
    lateinit var authController: AuthController

    lateinit var binding: BlackInfoBuyHeaderViewBinding

    /**
     * A null item returns with every view unchanged.
     */
    override fun onBind(blackInfo: BlackInfoData.BlackInfo?) {
        if (blackInfo == null) return
        binding.let {
            // The title and the advantages list depend on options being present.
            if (blackInfo.buyOptions.isNotEmpty()) {
                it.title.text = blackInfo.intro?.title?.description.orEmpty()
            }
            // This is set whenever the value is non-null, whether or not any options exist.
            blackInfo.advantagesTitle?.let { title -> it.advantagesTitle.text = title }
            it.advantagesList.let { recycler ->
                val layoutManagerDoubleItem = LinearLayoutManager(recycler.context)
                recycler.layoutManager = layoutManagerDoubleItem
                recycler.isNestedScrollingEnabled = false
                // With no options, the layout manager is still replaced, but the previous adapter
                // stays in place.
                blackInfo.buyOptions.firstOrNull()?.let { option ->
                    recycler.adapter = BlackAdvantagesAdapter(option.advantages)
                }
            }
            // The container is shown on every non-null bind, even when the options list is empty.
            it.buyOptionsContainer.visibility = View.VISIBLE
            it.buyOptionsList.let { recycler ->
                val layoutManagerDoubleItem = GridLayoutManager(
                    recycler.context,
                    blackInfo.buyOptions.size.coerceAtLeast(1)
                )
                recycler.layoutManager = layoutManagerDoubleItem
                recycler.isNestedScrollingEnabled = false
                recycler.adapter = BuyOptionsAdapter(blackInfo.buyOptions,
                    blackInfo.tryBlackAction
                )
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        binding = BlackInfoBuyHeaderViewBinding.bind(this)
        // Adding the decoration here rather than in onBind means repeated binds do not stack
        // spacing on the grid.
        binding.buyOptionsList.addItemDecoration(SpacesDoubleItemDecoration(resources.getDimensionPixelSize(R.dimen.app_padding)))
    }
}

/*
 * Fills a LinearLayout header from one BlackInfo: a title, a list of advantages, a grid of buy or
 * try options, an optional login button and a hint line. onFinishInflate must run first, because
 * it injects mRestApi and authController through ViewScope and binds the layout, and onBind reads
 * binding without checking it. Inside onBind, tryBlackAction decides which option list fills the
 * grid, whether the login button is shown, and which hint text appears.
 */
package ua.telviro.ui.black.header

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.databinding.BlackInfoMainHeaderViewBinding
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.ViewScope
import ua.telviro.ui.black.header.advantages.BlackAdvantagesAdapter
import ua.telviro.ui.black.header.buy.BuyOptionsAdapter
import ua.telviro.ui.tools.SpacesDoubleItemDecoration
import ua.telviro.utils.AnalyticsUtils

@StabilityInferred(parameters = 0)
class BlackInfoMainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BlackInfoView.BindableBlackInfo {

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var authController: AuthController

    lateinit var binding: BlackInfoMainHeaderViewBinding

    override fun onBind(blackInfo: BlackInfoData.BlackInfo?) {

        // A null BlackInfo leaves every view unchanged, including text set by an earlier bind.
        if (blackInfo == null) return

        // Reading the lateinit field throws UninitializedPropertyAccessException if
        // onFinishInflate has not run yet.
        val binding = binding

        // The title changes only when there is at least one buy option, so a null or empty
        // buyOptions keeps the previous title; a missing intro or title gives empty text rather
        // than null.
        if (blackInfo.buyOptions?.isNotEmpty() == true) {
            binding.title.text = blackInfo.intro
                    ?.title
                    ?.description.orEmpty()
        }

        // A null advantagesTitle keeps whatever text the view already shows.
        blackInfo.advantagesTitle?.let {
            binding.advantagesTitle.text = it
        }

        // Advantages are taken only from the first buy option, listed vertically, and nested
        // scrolling is off so the list does not scroll on its own.
        with(binding.advantagesList) {
            layoutManager  = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = BlackAdvantagesAdapter(
                    blackInfo.buyOptions.first()
                            .advantages
            )
        }


        // The grid has one column per option, so every option sits in a single row. For example, 3
        // options give 3 columns. An empty try option list still gets one column.
        when(blackInfo.tryBlackAction) {
            // The buy options fill the grid and the login button is hidden; for example, 2 buy
            // options give 2 columns in a single row.
            TryBlackAction.BUY_BLACK -> {
                binding.loginButton.visibility = GONE

                with(binding.buyOptionsList) {
                    layoutManager = GridLayoutManager(
                            context,
                            blackInfo.buyOptions.size
                    )
                    isNestedScrollingEnabled = false
                    val buyOptionsAdapter = BuyOptionsAdapter(blackInfo.buyOptions, blackInfo.tryBlackAction)
                    adapter = buyOptionsAdapter
                }
            }

            // This is the only branch that shows the login button, and it fills the grid with
            // tryOptions rather than buyOptions.
            TryBlackAction.AUTHENTICATE -> {

                // The label is replaced only when it is non-empty, so a null or empty label keeps
                // the text the layout already has.
                if (!blackInfo.loginButtonLabel.isNullOrEmpty()) {
                    binding.loginButtonText.text = blackInfo.loginButtonLabel.orEmpty()
                }

                binding.loginButton.visibility = VISIBLE
                // Each tap first logs the login event and then passes an empty Intent to
                // authController.runAuthenticated.
                binding.loginButton.setOnClickListener {
                    AnalyticsUtils.getHelper()
                            .pushLoginFromDetails()
                    authController.runAuthenticated(Intent())
                }

                with(binding.buyOptionsList) {
                    layoutManager = GridLayoutManager(
                            context,
                            blackInfo.tryOptions.size.coerceAtLeast(1)
                    )
                    isNestedScrollingEnabled = false
                    val buyOptionsAdapter = BuyOptionsAdapter(blackInfo.tryOptions, blackInfo.tryBlackAction)
                    adapter = buyOptionsAdapter
                }
            }

            TryBlackAction.TRY_BLACK -> {
                binding.loginButton.visibility = GONE

                with(binding.buyOptionsList) {
                    // The old adapter is cleared before the layout manager is swapped, so
                    // RecyclerView drops the previous adapter's views before the new grid is set
                    // up.
                    if (adapter != null) {
                        adapter = null
                    }
                    layoutManager = GridLayoutManager(
                            context,
                            blackInfo.tryOptions.size.coerceAtLeast(1)
                    )
                    isNestedScrollingEnabled = false
                    val buyOptionsAdapter = BuyOptionsAdapter(blackInfo.tryOptions, blackInfo.tryBlackAction)
                    adapter = buyOptionsAdapter
                }
            }

            // This branch is handled exactly like TRY_BLACK: try options fill the grid and the
            // login button is hidden.
            TryBlackAction.ADD_CARD -> {
                binding.loginButton.visibility = GONE

                with(binding.buyOptionsList) {
                    if (adapter != null) {
                        adapter = null
                    }
                    layoutManager = GridLayoutManager(
                            context,
                            blackInfo.tryOptions.size.coerceAtLeast(1)
                    )
                    isNestedScrollingEnabled = false
                    val buyOptionsAdapter = BuyOptionsAdapter(blackInfo.tryOptions, blackInfo.tryBlackAction)
                    adapter = buyOptionsAdapter
                }
            }
            else -> {}
        }

        // Both try actions show subscriptionTryHint, every other action shows subscriptionHint,
        // and a null hint becomes empty text.
        when (blackInfo.tryBlackAction) {
            TryBlackAction.ADD_CARD,
            TryBlackAction.TRY_BLACK -> {
                binding.buyOptionsHint.text = blackInfo.subscriptionTryHint.orEmpty()
            }
            else -> {
                binding.buyOptionsHint.text = blackInfo.subscriptionHint.orEmpty()
            }
        }
    }

    /**
     * Injection happens here, before any onBind, because both onBind and the login click listener
     * use the injected authController.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)

        binding = BlackInfoMainHeaderViewBinding.bind(this)
        // The spacing decoration is added once here rather than in onBind, so repeated binds do
        // not stack extra spacing between grid items.
        binding.buyOptionsList.addItemDecoration(SpacesDoubleItemDecoration(resources.getDimensionPixelSize(R.dimen.app_padding)))
    }

    companion object {
        class TryBlackSubscribed
    }
}

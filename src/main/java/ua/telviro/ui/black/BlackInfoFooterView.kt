/*
 * Shows or hides the rules-link and cancellation buttons of a landing page and wires their clicks.
 * The binding is created in onFinishInflate, so onBind(BlackInfoLanding) works only on a view
 * inflated from XML. Each button is made visible only when its backing fields allow it and is
 * hidden otherwise.
 */
package ua.telviro.ui.black

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.databinding.NewBlackInfoRulesViewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.cancel.reason.BlackCancellationReasonFragment
import ua.telviro.ui.tools.UiUtils

class BlackInfoFooterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0

) : LinearLayout(context, attrs, defStyle), BlackInfoView.BindableBlackInfo {

    /**
     * Set in onFinishInflate. Binding before inflation completes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewBlackInfoRulesViewBinding

    private fun setupRulesButton(blackInfoLanding: BlackInfoLanding) {
        val linkText = blackInfoLanding.pageBlackRulesLinkTxt
        val link = blackInfoLanding.pageBlackRulesLinkUrl
        // Both text and URL are required. For example, text "Rules" with a null URL hides the
        // button. Visibility is reset on every bind, so a reused view does not keep the previous
        // state.
        if (linkText.isNullOrEmpty() || link.isNullOrEmpty()) {
            UiUtils.hide(binding.buttonBlackRules)
        } else {
            UiUtils.show(binding.buttonBlackRules)
            binding.buttonBlackRules.text = linkText
            binding.buttonBlackRules.setOnClickListener {
                openRulesLink(link)
            }
        }
    }

    private fun openRulesLink(rulesLink: String) {
        // Any app that handles ACTION_VIEW for the URL may open it. The activity is started
        // through whatever BaseActivity.get returns for this view's context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rulesLink))
        BaseActivity.get(context).startActivity(intent)
    }

    private fun setupCancelButton(blackInfoLanding: BlackInfoLanding) {
        val cancelButtonTxt = blackInfoLanding.pageBadBtnTxt

        // If the text is present but the action is anything else, the button is hidden.
        when {
            // Empty text takes priority, so the button is hidden even when the action is
            // STOP_BLACK_SUBSCRIPTION.
            cancelButtonTxt.isNullOrEmpty() -> UiUtils.hide(binding.buttonBlackCancel)

            blackInfoLanding.pageActionId == TryBlackAction.STOP_BLACK_SUBSCRIPTION -> {
                UiUtils.show(binding.buttonBlackCancel)
                binding.buttonBlackCancel.text = cancelButtonTxt
                binding.buttonBlackCancel.setOnClickListener {
                    // The click only opens the cancellation-reason screen. This view does not
                    // cancel anything itself.
                    BlackCancellationReasonFragment.show(context)
                }
            }

            else -> UiUtils.hide(binding.buttonBlackCancel)
        }
    }

    override fun onBind(blackInfo: BlackInfoData.BlackInfo) {

    }

    override fun onBind(blackInfoLanding: BlackInfoLanding) {
        // Each setup touches only its own button, so the call order has no effect.
        setupRulesButton(blackInfoLanding)
        setupCancelButton(blackInfoLanding)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the children already inflated from XML. The binding's required button ids must
        // exist among them, or bind throws.
        binding = NewBlackInfoRulesViewBinding.bind(this)
    }
}

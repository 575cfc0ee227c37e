/*
 * Shows a screen where the user picks a way to continue onboarding, built from the fragment's
 * arguments. The title, description, logo, an optional error snackbar and a list of document
 * methods all come from the argument bundle. Each method becomes a card, or an open-Diya button on
 * a Diya retry, added to llContainer in ascending order. Method and back taps go through listener,
 * and close finishes the activity. Progress is redrawn whenever the view model's progress emits a
 * result with data.
 */
package com.bank

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthNortazoDocDomain
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class SelectOnboardingWayFragment :
    BaseFragment2(R.layout.fragment_select_onboarding_way) {

    private val viewModel: OnboardingProgressViewModel by viewModel()
    private val binding by ViewBind.viewBinding(this, FragmentSelectOnboardingWayBinding::bind)

    /**
     * Set from outside. While it is null, back and method taps do nothing beyond the brief
     * disable.
     */
    var listener: DocNavigationListener? = null

    /**
     * Read from arguments on every access rather than stored. It is null when there are no
     * arguments or no such key.
     */
    val designInfo: DesignInfo?
        get() = arguments?.getParcelable("EXTRA_DESIGN_INFO")

    val step: String?
        get() = arguments?.getString("EXTRA_STEP")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle and is attached before
        // subscribeOnboardingProgress is called.
        viewModel.progress.observe(viewLifecycleOwner, ::showOnboardingProgress)
        viewModel.subscribeOnboardingProgress()

        // Only an explicit true shows the back arrow. A missing flag or missing arguments hide it.
        if (arguments?.getBoolean("BACK_STEP") == true) {
            binding.ivBack.show()
            // Each tap disables the view and re-enables it 400 ms later, so repeated taps in that
            // window are ignored; every clickable here uses the same guard. Back casts the
            // listener's host to AuthFragment and asks its view model to roll back.
            binding.ivBack.setOnClickListener { v ->
                v.disable()
                listener?.let {
                    (it.host as AuthFragment).viewModel.rollBack()
                }
                v.postDelayed({
                    v.enable()
                }, 400L)
            }
        } else {
            binding.ivBack.hide()
        }
        binding.ivClose.setOnClickListener { v ->
            v.disable()
            requireActivity().finish()
            v.postDelayed({
                v.enable()
            }, 400L)
        }
        binding.ivSupportLogo.setOnClickListener { v ->
            v.disable()
            showSupportDialog()
            v.postDelayed({
                v.enable()
            }, 400L)
        }

        // An error passed in the arguments is shown each time the view is created, with an OK
        // action that does nothing.
        arguments?.getString("errormessage")?.run {
            showSnack(message = this, designInfo = designInfo, onTapClick = {})
        }

        arguments?.getString("EXTRA_IMAGE")?.run {
            binding.ivLogo.loadImage(this)
        }
        arguments?.getString("EXTRA_TITLE")?.run {
            binding.tvTitle.text = this
        }
        arguments?.getString("EXTRA_DESCRIPTION")?.run {
            binding.tvDescription.text = this
        }
        // A missing list adds nothing. Otherwise entries are added in ascending order, so order
        // decides their position in llContainer.
        arguments?.getParcelableArrayList<AuthNortazoDocDomain>("authdoclist")
            ?.sortedBy {
                it.order
            }?.forEach { authNortazoDocDomain ->
                if (step == "diya_retry" && authNortazoDocDomain.id == "diya") {
                    // on a Diya retry the Diya entry is shown as an "open Diya" button
                    val buttonView =
                        layoutInflater.inflate(R.layout.layout_button, binding.llContainer, false) as MaterialButton
                    buttonView.text = getString(R.string.diya_open)
                    // The corner radius is read as dp, truncated to an Int and converted to
                    // pixels. Without design info the layout default stays.
                    designInfo?.buttonCornerRadius?.toInt()?.let {
                        buttonView.cornerRadius = resources.dpToPx(it).toInt()
                    }
                    // When parseColorOrNull yields null, the button keeps its default tint.
                    BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)?.let {
                        buttonView.applyTint(it)
                    }
                    buttonView.setOnClickListener { v ->
                        v.disable()
                        authNortazoDocDomain.run {
                            // A missing next_step is passed as an empty string; the cards below
                            // make the same call.
                            listener?.navigateToStep(next_step ?: "", callBackUrl, step)
                        }
                        v.postDelayed({
                            v.enable()
                        }, 400L)
                    }
                    binding.llContainer.addView(buttonView)
                } else {
                    // The card is inflated with attachToRoot false so that its layout params come
                    // from llContainer. It is added explicitly once its click handler is set.
                    val llProductContainer =
                        layoutInflater.inflate(
                            R.layout.layout_auth_doc_method,
                            binding.llContainer,
                            false
                        ) as MaterialCardView
                    val ivDoc = llProductContainer.findViewById<AppCompatImageView>(R.id.ivDoc)
                    val tvTitle = llProductContainer.findViewById<TextView>(R.id.tvTitle)
                    val tvDescription = llProductContainer.findViewById<TextView>(R.id.tvDescription)
                    // A missing icon, title or description leaves what the card layout shows by
                    // default.
                    authNortazoDocDomain.icon?.let {
                        ivDoc.loadImage(it)
                    }
                    authNortazoDocDomain.title?.let {
                        tvTitle.text = it
                    }
                    authNortazoDocDomain.description?.let {
                        tvDescription.text = it
                    }
                    llProductContainer.setOnClickListener { v ->
                        v.disable()
                        authNortazoDocDomain.run {
                            listener?.navigateToStep(next_step ?: "", callBackUrl, step)
                        }
                        v.postDelayed({
                            v.enable()
                        }, 400L)
                    }
                    binding.llContainer.addView(llProductContainer)
                }
            }
    }

    /**
     * Shows [message] in a snackbar over this screen; its OK action, in the design's button colour
     * when given, runs [onTapClick].
     */
    private fun showSnack(message: String, designInfo: DesignInfo?, onTapClick: () -> Unit) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)?.let { snackbar.setActionTextColor(it) }
        snackbar.setAction(android.R.string.ok) { onTapClick() }
        snackbar.show()
    }

    /**
     * The stage title and the filled bars come from the progress for this screen's step, in the
     * design's base colour.
     */
    private fun showOnboardingProgress(result: Result<OnboardingProgress>) {
        // A result whose data is null leaves the progress views as they are.
        result.data?.let { onboardingProgress ->
            OnboardingProgressView.bindProgress(
                layoutInflater, binding.llProgressContainer, binding.tvProgressTitle, step,
                onboardingProgress, BankUtils.parseColorOrNull(designInfo?.baseColor)
            )
        }
    }

    override fun setToolbarTopMargin(inset: Int) {
        // updatePadding replaces only the top padding, so the toolbar's other padding is
        // unchanged.
        binding.clToolBar.updatePadding(top = inset)
    }

    companion object

}

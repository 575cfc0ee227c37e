/*
 * Runs the top-up screen, which shows transfer templates and the user's own cards and accounts as
 * possible senders. On view creation it wires the back and all-templates buttons, observes four
 * view-model streams and only then starts the loads. A successful P2P item result reloads the
 * cards and accounts, and each success rebuilds the matching adapter. The latest successful Design
 * result is kept in a field so that the dialogs built in showError take its button colour and
 * corner radius; until one arrives those values are null.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main

import com.bank.NavigationHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.bank.ApiMarker
import com.bank.BaseFragment2
import com.bank.DesignViewModel
import com.bank.ErrorFragment
import com.bank.ErrorScreenType
import com.bank.OnContactClick
import com.bank.PayActionHandler
import com.bank.PaymentOptionsViewModel
import com.bank.SelectCardItem
import com.bank.TemplatesAdapter
import com.bank.TemplatesListFragment
import com.bank.TopUpSenderAdapter
import com.bank.ViewUtils
import com.bank.creditdnepr.databinding.FragmentToPupMainBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.replaceWithLeftAnimation
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@ApiMarker
class TopUpMainFragment : BaseFragment2(R.layout.fragment_to_pup_main) {
    val binding by viewBinding(FragmentToPupMainBinding::bind)
    /**
     * Holds the TemplatesAdapter built on the latest successful templates result; null before the
     * first one.
     */
    var router: TemplatesAdapter? = null
    /**
     * Holds the TopUpSenderAdapter built on the latest successful cards-and-accounts result; null
     * before the first one.
     */
    var navigator: TopUpSenderAdapter? = null
    /**
     * Last template passed to onTemplateClick; it stays null until a template is tapped.
     */
    var template: Template? = null

    /** A tapped template is kept until its P2P item arrives, then the transfer opens with it. */
    fun onTemplateClick(template: Template) {
        this.template = template
    }
    /**
     * One view model supplies templates, cards and accounts, and the P2P item, so a P2P success
     * can trigger a cards reload on the same instance.
     */
    val viewModel by viewModel<PaymentOptionsViewModel>()
    private val promoViewModel by viewModel<DesignViewModel>()
    /**
     * Null until designState first reports SUCCESS; loading or error results leave the previous
     * value in place.
     */
    private var design: Design? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK reloads templates, so a cancelled activity leaves
     * the current list as it is.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.loadTemplates()
            }
        }

    /** The sender card chosen on this screen; cleared when the sender picker is opened for another card. */
    var selectedCard: Card? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivBack.setOnClickListener {
                // Clicks are disabled at once and re-enabled after ANIMATION_DURATION (400 ms), so
                // a double tap cannot run the action twice.
                ViewUtils.disableClick(it)
                requireActivity().finish()
                it.postDelayed({ ViewUtils.enableClick(it) }, ANIMATION_DURATION)
            }

            ivOpenAllTemplates.setOnClickListener {
                ViewUtils.disableClick(it)
                val fragment = TemplatesListFragment()
                replaceWithLeftAnimation(fragment)
                it.postDelayed({ ViewUtils.enableClick(it) }, ANIMATION_DURATION)
            }

            // The progress indicator is visible only while the result is Loading. The adapter is
            // made and attached only on Success, with the incoming P2P and plain transfer templates.
            viewModel.templates.observe(viewLifecycleOwner) { result ->
                mainProgress.root.isVisible = result.status == Result.Status.LOADING

                // LOADING and any other status only toggle the progress indicator above.
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        router = TemplatesAdapter { onTemplateClick(it) }.apply {
                            // data!! assumes a SUCCESS result always carries data. Templates of
                            // any other operation type are dropped; for example, five templates
                            // with two of another type give three items.
                            templateItems = result.data!!.filter {
                                it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN ||
                                        it.operationType == TemplateOperationType.CDB_IBANK_TRANSFER
                            }.map { P2pItem.P2PTemplateItem(it) }
                        }
                        // A new adapter replaces the old one on every success, so a reload never
                        // mixes old and new items.
                        rvTemplates.adapter = router
                    }

                    // Goes through this class's showError override, which picks a dialog or a
                    // screen for each contained error.
                    Result.Status.ERROR ->
                        showError(result.error!!)
                    else -> Unit
                }
            }

            viewModel.cardsAndAccountsLiveData.observe(viewLifecycleOwner) { cardsAndAccounts ->
                cardLoadProgress.root.isVisible = cardsAndAccounts.status == Result.Status.LOADING
                when (cardsAndAccounts.status) {
                    Result.Status.SUCCESS -> {
                        // A tapped card or account opens the transfer to it (OnContactClick 24,
                        // PayActionHandler 0).
                        navigator = TopUpSenderAdapter(
                            onClickCard = { OnContactClick(this@TopUpMainFragment, 24)(it) },
                            onClickAccount = { PayActionHandler(this@TopUpMainFragment, 0)(it) },
                        )
                        rvCards.adapter = navigator
                        // Items keep the order of getAll(). Any item that is not a Card is cast to
                        // Account, so the result must hold only these two types or the cast
                        // throws.
                        navigator?.submitList(cardsAndAccounts.data!!.getAll().map {
                            if (it is Card) SelectCardItem.CardItem2(it) else SelectCardItem.AccountItem(it as Account)
                        })
                    }
                    Result.Status.ERROR -> showError(cardsAndAccounts.error!!)
                    else -> Unit
                }
            }

            // Only SUCCESS reacts, by reloading cards and accounts; loading and error statuses of
            // the P2P item show nothing here.
            viewModel.p2pItem.observe(viewLifecycleOwner) {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        viewModel.loadCardsAndAccounts()
                    }
                    else -> Unit
                }
            }

            promoViewModel.designState.observe(viewLifecycleOwner) { result ->
                when(result.status) {
                    Result.Status.SUCCESS -> {
                        design = result.data
                    }
                    else -> Unit
                }
            }

            // The three loads start after every observer is attached, on each new view.
            viewModel.loadTemplates()
            viewModel.loadCardsAndAccounts()
            promoViewModel.subscribeDesignRoom()
        }
    }

    /**
     * Both the big and the small title get the same replenish text.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvTitleBig.text = getString(R.string.button_main_screen_text_replenish)
            tvTitleSmall.text = getString(R.string.button_main_screen_text_replenish)
            tvTemplatesTitle.text = getString(R.string.templates_title)
            tvCreateTemplateTitle.text = getString(R.string.create_template_title)
            tvCreateTemplateDescription.text = getString(R.string.create_template_description)
        }
    }

    /**
     * Each error in the list is handled in turn, so a result holding two errors can show two
     * dialogs. An unmatched item passes the whole Result.Error to the base class, once per such
     * item.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    // The server message is used when present; otherwise the generic error string
                    // is shown.
                    val errText = errorDomain.message ?: getString(R.string.error_message)
                    // Both the corner radius and the DesignInfo arguments read the design field,
                    // because the local val named design is not yet in scope inside its own
                    // initializer.
                    val buttonCR = design?.buttonCornerRadius
                    val design = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius,
                    )
                    // Closing this dialog pops the activity's fragment back stack, while the
                    // Error500 dialog below pops the parent fragment manager instead.
                    showErrorDialog(
                        message = errText,
                        onClose = { requireActivity().supportFragmentManager.popBackStack() },
                        designInfo = design,
                        cornerRadius = buttonCR
                    )
                }
                is Error500 -> if (errorDomain.isShowErrorScreen) {
                    // With isShowErrorScreen set, a full server-error screen opens in place of a
                    // dialog.
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                } else {
                    val errText = errorDomain.message ?: getString(R.string.error_500)
                    val buttonCR = design?.buttonCornerRadius
                    val design = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius,
                    )
                    showErrorDialog(
                        message = errText,
                        onClose = { parentFragmentManager.popBackStack() },
                        designInfo = design,
                        cornerRadius = buttonCR
                    )
                }
                // ErrorIo is matched by equality, not by type, so only that single object reaches
                // this branch.
                ErrorIo -> {
                    val errText = getString(R.string.error_no_internet_connection)
                    val buttonCR = design?.buttonCornerRadius
                    val design = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius,
                    )
                    showErrorDialog(
                        message = errText,
                        onClose = { onClickRetry() },
                        designInfo = design,
                        cornerRadius = buttonCR
                    )
                }
                else -> super.showError(error)
            }
        }
    }

    private fun onClickRetry() {
    }

    /**
     * The same top margin goes into both the start and end constraint sets, so the back button
     * keeps its offset in both states. Example: a height of 60 and a layout top margin of 16 give
     * 76; layout params without margins count as 0, which gives 60.
     */
    override fun setToolbarTopMargin(height: Int) {
        binding.apply {
            root.getConstraintSet(R.id.start).setMargin(
                com.rebbix.telviro.R.id.ivBack,
                ConstraintSet.TOP,
                height + ((ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
            root.getConstraintSet(com.rebbix.telviro.R.id.end).setMargin(
                com.rebbix.telviro.R.id.ivBack,
                ConstraintSet.TOP,
                height + ((ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
        }

    }

    companion object {
        /**
         * Delay in milliseconds before a tapped button accepts clicks again.
         */
        private const val ANIMATION_DURATION = 400L
    }
}

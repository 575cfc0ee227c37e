/*
 * Shows the user's credit products as a list, either the active ones or, when the arguments say
 * so, the archived ones. The user can refresh the list, open the archive or start a cash credit
 * request. Every input comes from the arguments built by getInstance: the archived flag, an
 * installment header item and an optional Design that sets icons, colors, corner radii and the
 * header image. initViews wires listeners and LiveData observers on CreditsViewModel and
 * CashCreditViewModel, then requests the credits and the profile. onViewCreated calls it first and
 * styles the screen afterwards, and errors from both view models go through showError.
 */
package com.bank

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UiHelpers

@Suppress("DEPRECATION")
class ContactsFragment : BaseFragment2(R.layout.fragment_credits_list) {

    private val binding by viewBinding(ContactsBindingFactory)
    private val viewModel by viewModel<CreditsViewModel>()
    private var creditsAdapter: CreditsAdapter? = null
    private var card: Card? = null
    /**
     * Filled by the profile observer in initViews and null until the profile loads, so a tap on
     * the open-credit button before then sends a null email.
     */
    var profile: Profile? = null
    private val categoriesViewModel by viewModel<CategoriesViewModel>()
    val cashCreditViewModel by viewModel<CashCreditViewModel>()
    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. The result code and data are ignored, so any return from the launched archive
     * screen reloads the credits.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        creditsViewModel().refreshCredits()
    }
    /**
     * Read from the arguments near the end of initViews. The archive click listeners read it when
     * clicked, not when set up, so they still pass the loaded value on.
     */
    var installmentHeaderItem: InstallmentHeaderItem? = null

    private fun currentBinding(): CreditProductBinding = binding

    private fun creditsViewModel(): CreditsViewModel = viewModel

    /**
     * The empty-state text follows the archived flag, so the archive and the active list word
     * their empty states differently.
     */
    override fun setNextButtonText() {
        currentBinding().tvEmptyCreditInfo.text = getString(
            if (isShowArchived()) R.string.credits_empty_state_archived else R.string.credits_empty_state
        )
        currentBinding().btnOpenCreditProduct.text = getString(R.string.product_open_credit_product_one_line)
    }

    fun screenDesign(): Design? {
        // Read from the arguments on each call, not cached. It is null when the fragment has no
        // arguments or none was stored.
        return arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
    }

    private fun isShowArchived(): Boolean {
        // Defaults to false when the fragment has no arguments, so a bare ContactsFragment shows
        // active credits.
        return arguments?.getBoolean("EXTRA_SHOW_ARCHIVED") ?: false
    }

    fun initViews() {

        // The archive screen hides both icons that would open the archive again.
        if (isShowArchived()) {
            currentBinding().ivArchive.hide()

            currentBinding().ivInfo.hide()

            currentBinding().tvScreenTitle.text = getString(R.string.credits_archive_title)
        } else {
            currentBinding().ivArchive.show()

            currentBinding().ivArchive.setOnClickListener {
                val intent = Intent(requireContext(), ContactsActivity::class.java)
                // getInstance only builds the argument Bundle here. The new fragment is dropped,
                // and its arguments, with the archived flag set to true, travel as intent extras
                // to ContactsActivity.
                intent.putExtras(getInstance(true, installmentHeaderItem, screenDesign()).requireArguments())
                resultLauncher.launch(intent)
            }

            currentBinding().tvScreenTitle.text = getString(R.string.button_nav_text_credits)
        }

        currentBinding().ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Opening a credit product starts the cash credit: its first step opens CashCreditActivity
        // (the cashCreditState observer below), as on the bank home.
        currentBinding().btnOpenCreditProduct.setOnClickListener {
            cashCreditViewModel.requestCashCredit(profile?.contactData?.email)
        }

        currentBinding().ivInfo.setOnClickListener {
            // Same launch as the archive icon: the info icon also opens the archived list with the
            // same header item and design.
            val archivedFragment = getInstance(true, installmentHeaderItem, screenDesign())

            val intent = Intent(requireContext(), ContactsActivity::class.java)

            intent.putExtras(archivedFragment.requireArguments())
            resultLauncher.launch(intent)
        }

        currentBinding().srLayout.setOnRefreshListener {
            creditsViewModel().refreshCredits()
        }
        val iconUrl = screenDesign()?.screens?.openedCreditsMain?.openedCreditsMainIcon

        val progressColorStr = screenDesign()?.screens?.openedCreditsMain?.openedCreditsProgressColor
        // Falls back to the resource color when the design has no progress color or
        // parseColorOrNull gives null for it.
        val progressColor = BankUtils.parseColorOrNull(progressColorStr)
            ?: ContextCompat.getColor(requireContext(), R.color.progress_bar_open_deposit)

        val adapter =
            CreditsAdapter(screenDesign(), iconUrl, progressColor) { item ->
                // A credit row opens that credit; a "Cash" task asks the cash credit's first step.
                ResultScreenBinder(this, 2)(item, (item as? CreditsAdapter.ListItem.ActiveTasksItem)?.listActiveTasks?.firstOrNull()?.creditType)
            }

        currentBinding().rvCredits.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        currentBinding().rvCredits.adapter = adapter
        creditsAdapter = adapter

        // An empty list swaps the list container for the empty-state block. The list is submitted
        // either way, so an empty result also clears the adapter.
        creditsViewModel().credits.observe(viewLifecycleOwner) { credits ->
            val shouldShowEmptyState = credits.isEmpty()

            currentBinding().llCreditsEmptyState.isVisible = shouldShowEmptyState
            currentBinding().llCreditsList.isVisible = !shouldShowEmptyState

            adapter.submitList(credits)
        }

        creditsViewModel().isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            currentBinding().srLayout.isRefreshing = isRefreshing
        }

        creditsViewModel().errors.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        creditsViewModel().profile.observe(viewLifecycleOwner) { profile ->
            this.profile = profile
        }

        // The progress overlay shows only while LOADING. SUCCESS passes result.data to
        // CashCreditActivity, and ERROR goes through showError like the credit errors.
        cashCreditViewModel.cashCreditState.observe(viewLifecycleOwner) { result ->
            currentBinding().layoutProgress.flProgress.isVisible = result.status == Result.Status.LOADING
            when (result.status) {
                Result.Status.SUCCESS -> startActivity(CashCreditActivity.createIntent(requireContext(), result.data))
                Result.Status.ERROR -> showError(result.error!!)
                else -> {}
            }
        }

        installmentHeaderItem = arguments?.getParcelable<InstallmentHeaderItem>("EXTRA_INSTALLMENT_HEADER")

        // Both requests come after every observer is registered, so their first results reach the
        // views.
        creditsViewModel().refreshCredits()
        creditsViewModel().loadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list, its observers and the toolbar and button listeners.
        initViews()

        val design = screenDesign()
        val binding = currentBinding()

        // A design background URL is loaded into the header, and without one the bundled credits
        // header drawable is used.
        val headerImageUrl = design?.screens?.openedCreditsMain?.background
        if (headerImageUrl != null) {
            binding.ivTitleBackground.loadImage(headerImageUrl)
        } else {
            binding.ivTitleBackground.setImageResource(R.drawable.background_products_credits_header)
        }

        // The button is tinted only when the design color parses, otherwise it keeps its layout
        // color.
        BankUtils.parseColorOrNull(design?.buttonColor)?.let { bgColor ->
            binding.btnOpenCreditProduct.backgroundTintList = ColorStateList.valueOf(bgColor)
        }

        design?.buttonCornerRadius?.let { radius ->
            val res = resources
            // The design radius is scaled by density once and reused. The button takes it
            // truncated to Int (31.5 becomes 31), the card rounds only its top corners and the
            // header image only its bottom ones.
            val scaledPx = DimensionUtils.scaleByDensity(res, radius.toFloat())
            val cornerRadius = scaledPx.toInt()
            binding.btnOpenCreditProduct.cornerRadius = cornerRadius

            val shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setTopLeftCornerSize(scaledPx)
                .setTopRightCornerSize(scaledPx)
                .build()
            binding.mcvCredits.shapeAppearanceModel = shapeAppearanceModel
            val imageShapeModel = ShapeAppearanceModel.Builder()
                .setBottomLeftCornerSize(scaledPx)
                .setBottomRightCornerSize(scaledPx)
                .build()
            binding.ivTitleBackground.shapeAppearanceModel = imageShapeModel
        }

        // Runs after the block above, so the shape returned by UiHelpers.applyCornerShape is the
        // one left on ivTitleBackground.
        design?.buttonCornerRadius?.let { radius ->
            val res = resources
            val scaledPx = DimensionUtils.scaleByDensity(res, radius.toFloat())
            val imageShapeModel = UiHelpers.applyCornerShape(
                scaledPx,
                scaledPx,
                currentBinding().mcvCredits,
                scaledPx,
                scaledPx
            )
            currentBinding().ivTitleBackground.shapeAppearanceModel = imageShapeModel
        }

        // The observer that hid the open-credit button on an empty product list is taken out
        // (README, "ContactsFragment.kt"); the products are still loaded.
        categoriesViewModel.loadProducts()
    }

    override fun showError(error: Result.Error) {
        // Each item in the error list is handled on its own, so a Result.Error carrying several
        // items can open several dialogs.
        error.errors.forEach { err ->
            when (err) {
                is ProtocolError -> {
                    // Uses the server's message when it has one, else the generic error text.
                    // Closing the dialog reloads the credits.
                    val message = err.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = screenDesign()?.buttonColor,
                            buttonCornerRadius = screenDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = screenDesign()?.buttonCornerRadius,
                        message = message,
                        onClose = {
                            creditsViewModel().refreshCredits()
                        }
                    )
                }

                is Error500 -> {
                    // A server error either replaces the screen or shows a dialog, depending on
                    // its flag; the dialog retry reloads the credits.
                    if (err.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = err.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = screenDesign()?.buttonColor,
                                buttonCornerRadius = screenDesign()?.buttonCornerRadius
                            ),
                            cornerRadius = screenDesign()?.buttonCornerRadius,
                            message = message,
                            onClose = {
                                creditsViewModel().refreshCredits()
                            }
                        )
                    }
                }

                // A connection error uses a fixed message; its dialog only closes.
                ErrorIo -> {
                    // The message is always the fixed no-connection text, whatever the error
                    // carries.
                    val message = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = screenDesign()?.buttonColor,
                            buttonCornerRadius = screenDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = screenDesign()?.buttonCornerRadius,
                        message = message,
                        onClose = { }
                    )
                }

                else -> super.showError(error)
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // The toolbar's top margin takes the inset passed in, placing the toolbar below that
        // inset.
        currentBinding().clToolBar.updateMargins(top = topInset)
    }

    companion object {
        /**
         * design has no default, so every caller must pass it, even as null. The three keys stored
         * here are the ones screenDesign, isShowArchived and initViews read back.
         */
        fun getInstance(
            // Признак показа только архивированных кредитных продуктов
            showOnlyArchivedApplications: Boolean = false,
            installmentHeaderItem: InstallmentHeaderItem? = null,
            design: Design?
        ): ContactsFragment = ContactsFragment().apply {

            withArgs {
                putBoolean("EXTRA_SHOW_ARCHIVED", showOnlyArchivedApplications)
                // добавляем элемент хедера рассрочек
                putParcelable("EXTRA_INSTALLMENT_HEADER", installmentHeaderItem)
                // Дизайн который принимаем
                putParcelable("EXTRA_SCREEN_DESIGN", design)
            }
        }
    }
}

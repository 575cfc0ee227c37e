/*
 * Shows the details of one BNPL order and lets the user repay it in full, pay the next instalment,
 * change the linked card and open the contract PDF. The order arrives in one of two ways. It can
 * come as a JSON string in the arguments, which is rendered at once, or as an id that
 * BnplDetailsViewModel loads. Both paths end in setBnplOrderInfo. Payment takes two steps:
 * getPayInfo emits confirmation text to bnplPayInfo, and after the user confirms, pay emits
 * PENDING, FAIL or OK to bnplPayResponse. materialDialog holds the single progress dialog that
 * FAIL, OK and onStop close.
 */
package ua.telviro.ui.bnpl.profile.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.AppHelpers
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import java.io.File
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplPayAllInfo
import ua.telviro.data.rest.entities.api2.bnpl.profile.details.BnplPayAllStatusEnum
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplSummaryBottom
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.BnplLoanDetailsFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.dialogs.createBnplMessageDialog
import ua.telviro.ui.bnpl.dialogs.createRoundedCorners
import ua.telviro.ui.bnpl.profile.details.pdf.PdfViewerFragment
import ua.telviro.ui.bnpl.profile.details.view.BnplDetailsBankCardView.Companion.IBankPaymentInfoLister
import ua.telviro.ui.bnpl.profile.details.view.schedul.BnplPaymentScheduleFragment
import ua.telviro.ui.bnpl.utils.bnplListItemFromJsonString
import ua.telviro.ui.bnpl.utils.bnplListItemToJsonString
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import retrofit2.HttpException

open class BnplDetailsFragment : BaseFragment() {
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var authController: AuthController

    /**
     * Progress dialog for a pending payment. showProgressDialog reuses it while it is showing, and
     * FAIL, OK and onStop close it.
     */
    private var materialDialog: MaterialDialog? = null

    private var binding: BnplLoanDetailsFragmentBinding? = null

    /**
     * The order on screen, set from either the arguments JSON or the view model's loaded item. It
     * stays null until one of them arrives, and until then confirming the pay dialog starts no
     * payment.
     */
    private var bnplListItem: BnplListItem? = null

    private lateinit var bnplDetailsViewModel: BnplDetailsViewModel

    /**
     * Both values are set only when the user confirms the pay dialog and are read on OK for
     * analytics. An OK without a prior confirmation pushes no typed event.
     */
    private var lastPaymentType: PaymentType? = null
    private var lastPayAmount: Double? = null

    /**
     * Otto bus handler. When initViews sends an unauthorized user to sign-in, a successful auth
     * result arrives here and loads the order that initViews skipped.
     */
    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        if (event != null) {
            // Hidden instances ignore the event. Only the auth request code with RESULT_OK reloads
            // the order.
            if (!isHidden && AuthController.AUTH_REQUEST_CODE == event.requestCode && event.resultCode == Activity.RESULT_OK) {
                getOrderDetails()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before any view exists so that createContentView can return its root. Because
        // it is kept until onDestroy, the same binding serves every view created during the
        // fragment's life.
        binding = BnplLoanDetailsFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initViews runs, because getOrderDetails may call
        // getBnplOrder on it.
        initViewModel()
        initViews()
    }

    private fun initViews() {
        initElevation()
        // An unauthorized user is sent to sign-in and nothing is loaded yet. onResult loads the
        // order once the auth request returns RESULT_OK.
        if (!authController.authorized()) {
            val intent = Intent()
            authController.runAuthenticated(intent, SignupPage.ONBO_START_GET_BNPL);
            return
        }
        getOrderDetails()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun initViewModel() {
        val factory = BnplDetailsViewModelFactory(requireActivity().application, coroutinesRestApi)
        bnplDetailsViewModel = ViewModelProvider(this, factory).get(BnplDetailsViewModel::class.java)

        // This is the item loaded by id. A null value is ignored, so an order already on screen
        // stays there.
        bnplDetailsViewModel.bnplListItem.observe(viewLifecycleOwner) { item ->
            item?.let {
                bnplListItem = item
                setBnplOrderInfo(item)
            }
        }

        // Pair of the requested payment type and the confirmation info
        bnplDetailsViewModel.bnplPayInfo.observe(viewLifecycleOwner, { pair ->
            pair.second?.let {
                showPayDialog(it, pair.first)
            }
        })

        // PENDING with a message hides the inline spinner and shows the cancellable progress
        // dialog. PENDING without a message changes nothing.
        bnplDetailsViewModel.bnplPayResponse.observe(viewLifecycleOwner, { response ->
            when (response.status) {
                BnplPayAllStatusEnum.PENDING -> {
                    if (response.message != null) {
                        binding?.progressView?.visibility = View.GONE
                        showProgressDialog(response.message)
                    }
                }
                BnplPayAllStatusEnum.FAIL -> {
                    bnplDetailsViewModel.cancelPayAllJob()
                    materialDialog?.let {
                        if (it.isShowing) {
                            it.cancel()
                        }
                    }
                    showDialog(response.message)
                }
                BnplPayAllStatusEnum.OK -> {
                    bnplDetailsViewModel.cancelPayAllJob()
                    materialDialog?.let {
                        if (it.isShowing) {
                            it.cancel()
                        }
                    }

                    // amount is the info.uah captured at confirmation. Either value may be null
                    // and is passed as null.
                    MKAnalytics.get().putData(
                            MKAnalytics.mapOf(
                                    "amount", lastPayAmount?.toString(),
                                    "bnpl_type", bnplListItem?.bnplType?.analyticsName
                            )
                    )
                    when (lastPaymentType) {
                        PaymentType.FULL -> {
                            MKAnalytics.get().pushEvent(EventType.BNPL_FULL_REPAYMENT_CONFIRM)
                        }
                        PaymentType.SINGLE -> {
                            // The same "late" summary colour that switches the tile to overdue
                            // colours also picks the event. Example: color "late" gives
                            // BNPL_OVERDUE_PAYMENT_REPAY_SUCCESS, while any other colour or a
                            // missing summary gives BNPL_NEXT_PAYMENT_REPAY_SUCCESS.
                            val isOverdue = bnplListItem?.bnplSummary?.color == SUMMARY_COLOR_LATE
                            val evenType = if (isOverdue) {
                                EventType.BNPL_OVERDUE_PAYMENT_REPAY_SUCCESS
                            } else {
                                EventType.BNPL_NEXT_PAYMENT_REPAY_SUCCESS
                            }
                            MKAnalytics.get().pushEvent(evenType)
                        }
                        // No confirmed payment type is recorded, so no typed event is pushed.
                        null -> {}
                    }

                    showDialog(response.message)
                }
            }
        })

        bnplDetailsViewModel.isLoading.observe(viewLifecycleOwner, {
            updateProgressVisibility(it)
        })

        bnplDetailsViewModel.notifyError.observe(viewLifecycleOwner, {
            handleNotifyError(it)
        })
    }

    /**
     * The spinner is hidden in every case. A 404 HTTP error means the order is unknown and shows a
     * dialog that navigates back. Every other error, HTTP or not, goes to Retrofit2ErrorUtils.
     */
    private fun handleNotifyError(it: Throwable?) {
        it?.let {
            binding?.progressView?.visibility = View.GONE
            if (it is HttpException) {
                if (it.code() == 404) {
                    showErrorDialog()
                } else {
                    Retrofit2ErrorUtils().error(it, requireContext())
                }
            } else {
                Retrofit2ErrorUtils().error(it, requireContext())
            }
        }
    }

    private fun updateProgressVisibility(it: Boolean?) {
        binding?.progressView?.visibility = if (it!!) View.VISIBLE else View.GONE
    }

    /**
     * Confirmation step between getPayInfo and pay, with all texts taken from the server info.
     * Confirming records the type and amount, then pays using the order's bnplOrderCardId.
     * Cancelling is logged only for a full repayment.
     */
    private fun showPayDialog(info: BnplPayAllInfo, type: PaymentType) {
        val dialog = MaterialDialog.Builder(requireContext())
                .title(info.confirmTitle)
                .content(info.confirmMsg)
                .positiveText(info.confirmYes)
                .negativeText(info.confirmNo)
                .onPositive { dialog, _ ->
                    lastPaymentType = type
                    lastPayAmount = info.uah
                    bnplListItem?.let {
                        bnplDetailsViewModel.pay(it.orderCode, it.bnplOrderCardId, type)
                    }
                }.onNegative { dialog, _ ->
                    if (type == PaymentType.FULL) {
                        MKAnalytics.get()
                                .putData(MKAnalytics.mapOf("bnpl_type", bnplListItem?.bnplType?.analyticsName))
                                .pushEvent(EventType.BNPL_FULL_REPAYMENT_CANCEL)
                    }
                }
                .build()
        dialog.createRoundedCorners()
        dialog.show()
    }

    /**
     * A null message shows nothing, so a FAIL or OK without text ends with no dialog.
     */
    private fun showDialog(message: String?) {
        if (message == null) {
            return
        }
        val dialog = MaterialDialog.Builder(requireContext())
                .content(message)
                .positiveText(resources.getString(R.string.ok))
                .onPositive { dialog: MaterialDialog, _: DialogAction -> }
                .build()
        dialog.createRoundedCorners()
        dialog.show()
    }

    /**
     * The JSON argument wins over the id when both are present. The JSON path renders
     * synchronously with no request. The id path renders later through the bnplListItem observer.
     * With no arguments, or with JSON that yields null, nothing is shown.
     */
    private fun getOrderDetails() {
        arguments?.let {
            if (it.containsKey(BNPL_LIST_ITEM)) {
                val bnplListItemJson = it.getString(BNPL_LIST_ITEM)
                val bnplListItem = bnplListItemFromJsonString(context, bnplListItemJson)
                bnplListItem?.let {
                    this.bnplListItem = it
                    setBnplOrderInfo(it)
                }
            } else if (it.containsKey(BNPL_ITEM_ID)) {
                val bnplItemId = it.getString(BNPL_ITEM_ID)
                bnplDetailsViewModel.getBnplOrder(bnplItemId)
            }
        }
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun analyticsScreenEvent(isShow: Boolean) {}

    /**
     * Rect takes left, top, right, bottom, so only the top gets the tab-bar height.
     */
    override fun getCustomPaddingRect(): Rect {
        val bottomPadding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomPadding, 0, 0)
    }

    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun showAppBarShadow() {}

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(getString(R.string.loan))
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // Returns the binding inflated in onCreate. The container is not used because the view was
        // inflated without a parent.
        return binding?.root!!
    }

    /**
     * Renders every section from one order. It runs again for each new item, so each helper sets
     * both the shown and the hidden state instead of relying on the layout's defaults.
     */
    private fun setBnplOrderInfo(bnplListItem: BnplListItem) {
        val binding = binding
        if (binding != null) {
            binding.bnplDetailsContainer.visibility = View.VISIBLE
            // One listener is shared by the progress view and the bank-card view. download opens
            // the contract PDF named by the order id, and setNewBankCard sends a card change.
            val mListener: IBankPaymentInfoLister = object : IBankPaymentInfoLister {
                override fun download(url: String) {
                    downloadPdf(bnplListItem.orderId.toString(), url)
                }

                override fun setNewBankCard(cardId: Int) {
                    // The card type is looked up from the order's current bnplOrderCardId, not
                    // from the newly chosen cardId. It is "kvc" only when that card is in the
                    // profile and its isNortazoCard is true. A missing profile, card list or card
                    // gives "non_kvc".
                    val userProfileInfo = profileController.userProfileInfo
                    val cards = userProfileInfo?.cards
                    val bankCard = cards?.find { it.id == bnplListItem.bnplOrderCardId }
                    val isNortazoBank = bankCard?.isNortazoCard ?: false
                    val selectedCardType = if (isNortazoBank) {
                        "kvc"
                    } else {
                        "non_kvc"
                    }
                    bnplDetailsViewModel.updateBankCard(bnplListItem.orderCode, cardId, selectedCardType)
                }
            }
            binding.bnplDetailsProgressView.root.setData(bnplListItem, mListener)
            binding.bnplDetailsOrderView.root.setData(bnplListItem)

            setLastPaymentInfo(bnplListItem)
            setPayAllView(bnplListItem) //Плитка "Погасить все"
            setPaySingleView(bnplListItem) //Плитка "Следующий платеж"

            binding.bnplDetailsBankCardView.root.setData(bnplListItem, mListener)

            binding.openPayments.setOnClickListener { v ->
                BnplPaymentScheduleFragment.show(context, bnplListItem)
            }
        }
    }

    /**
     * The button shows only for non-empty pagePayAllButton text. A click logs analytics and asks
     * for full-repayment confirmation, which returns through bnplPayInfo.
     */
    private fun setPayAllView(bnplListItem: BnplListItem) {
        binding?.let { binding ->
            val pagePayAllButton = bnplListItem.pagePayAllButton
            val emptyPay = pagePayAllButton.isNullOrEmpty()
            binding.payAllButton.visibility = if (emptyPay) View.GONE else View.VISIBLE
            if (!emptyPay) {
                binding.payAllText.text = bnplListItem.pagePayAllButton
                binding.payAllButton.setOnClickListener { v: View? ->
                    MKAnalytics.get()
                            .putData(MKAnalytics.mapOf("contract_id", bnplListItem.orderId.toString(), "bnpl_type", bnplListItem.bnplType?.analyticsName))
                            .pushEvent(EventType.BNPL_FULL_REPAYMENT_CLICK)
                    bnplDetailsViewModel.getPayInfo(bnplListItem.orderCode, bnplListItem.bnplOrderCardId, PaymentType.FULL)
                }
            }
        }
    }

    /**
     * Without a summary, both the next-payment tile and the button container are hidden. A summary
     * whose color is "late" switches the background, title and subtitle colours to the overdue
     * set.
     */
    fun setLastPaymentInfo(bnplListItem: BnplListItem) {
        binding?.let { binding ->
            val bnplSummary = bnplListItem.bnplSummary
            if (bnplSummary == null) {
                binding.nextPaymentView.visibility = View.GONE
                binding.buttonsContainer.visibility = View.GONE
                return;
            }
            binding.nextPaymentView.visibility = View.VISIBLE
            binding.buttonsContainer.visibility = View.VISIBLE

            val isOverdue = bnplSummary.color == SUMMARY_COLOR_LATE
            val bgColor = if (isOverdue) R.color.bnpl_overdue_payment_bg_color else R.color.bnpl_next_payment_bg_color
            val visColor = if (isOverdue) R.color.bnpl_overdue_title_color else R.color.black
            val subVisColor = if (isOverdue) R.color.bnpl_overdue_title_color else R.color.bnpl_payment_title_color
            binding.nextPaymentView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), bgColor))
            binding.nextPaymentTitle.text = bnplSummary.titleLeft
            binding.nextPaymentTitle.setTextColor(ContextCompat.getColor(requireContext(), visColor))
            binding.nextPaymentAmount.text = bnplSummary.titleRight
            binding.nextPaymentAmount.setTextColor(ContextCompat.getColor(requireContext(), visColor))

            // A null subtitle hides the date line. Its colour is set only when it is shown.
            if (bnplSummary.subtitle == null) {
                binding.nextPaymentDate.visibility = View.GONE
            } else {
                binding.nextPaymentDate.text = bnplSummary.subtitle
                binding.nextPaymentDate.visibility = View.VISIBLE
                binding.nextPaymentDate.setTextColor(ContextCompat.getColor(requireContext(), subVisColor))
            }

            val bottom: BnplSummaryBottom? = bnplSummary.bottom
            // The divider and both bottom texts appear and disappear together with bottom.
            if (bottom != null) {
                binding.nextPaymentDivider.visibility = View.VISIBLE

                binding.nextPaymentBottomLeft.text = bottom.left
                binding.nextPaymentBottomLeft.visibility = View.VISIBLE

                binding.nextPaymentBottomRight.text = bottom.right
                binding.nextPaymentBottomRight.visibility = View.VISIBLE
            } else {
                binding.nextPaymentDivider.visibility = View.GONE
                binding.nextPaymentBottomLeft.visibility = View.GONE
                binding.nextPaymentBottomRight.visibility = View.GONE
            }

        }
    }

    /**
     * Unlike full repayment, the single payment passes a null card id to getPayInfo and logs no
     * click analytics.
     */
    private fun setPaySingleView(bnplListItem: BnplListItem) {
        binding?.let { binding ->
            val pagePaySingleButton = bnplListItem.pagePaySingleButton
            val emptyPaySingle = pagePaySingleButton.isNullOrEmpty()
            binding.paySingleButton.visibility = if (emptyPaySingle) View.GONE else View.VISIBLE
            if (!emptyPaySingle) {
                binding.paySingleButton.text = bnplListItem.pagePaySingleButton
                binding.paySingleButton.setOnClickListener { v: View? ->
                    bnplDetailsViewModel.getPayInfo(bnplListItem.orderCode, null, PaymentType.SINGLE)
                }
            }
        }
    }

    /**
     * The callback gets a Result. On success the file is wrapped in a FileProvider content Uri,
     * and both the path and the Uri go to PdfViewerFragment titled with fileName, which is the
     * order id. A success without a file does nothing. A failure goes to the shared error handler.
     */
    private fun downloadPdf(fileName: String, url: String,) {
        bnplDetailsViewModel.downloadPdf(fileName, url) { result ->
            val exceptionOrNull = result.exceptionOrNull()
            if (exceptionOrNull == null) {
                val value1 = result.getOrNull() as File?
                if (value1 != null) {
                    val contentUri = FileProvider.getUriForFile(
                            requireContext(), "com.rebbix.telviro.provider", value1
                    )

                    PdfViewerFragment.show(context, value1.absolutePath, contentUri, fileName)
                }
            } else {
                Retrofit2ErrorUtils().error(exceptionOrNull, requireContext())
            }
        }
    }

    private fun openPdf(file: File) {
        val contentUri = FileProvider.getUriForFile(
            requireContext(), "com.rebbix.telviro.provider", file
        )

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(contentUri, INTENT_TYPE)
        // temp permission for receiving app to read this file
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Check for a handler first to avoid a crash
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            context?.startActivity(intent)
        } else {
            sharePdf(contentUri)
        }
    }

    private fun sharePdf(contentUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = INTENT_TYPE
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.bnpl_contract_title)))
    }

    private fun initElevation() {
        binding?.let { binding ->
            binding.orderDetailsView.setOnScrollChangeListener { scrollView, _, t, _, _ -> showShadow(t > 0) }
        }
    }

    /**
     * The dialog's single button navigates back through ContextUtils.actionBack.
     */
    private fun showErrorDialog() {
        var dialog = MaterialDialog.Builder(requireContext())
            .content(resources.getString(R.string.modnakarta_dialog_unknown_order))
            .negativeText(resources.getString(R.string.modnakarta_dialog_unknown_order_cancel))
                .onNegative { dialog: MaterialDialog?, _: DialogAction? ->
                    ContextUtils.actionBack(context)
                }
            .build()
        dialog.createRoundedCorners()
        dialog.show()
    }

    override fun onStop() {
        // Leaving the screen stops the payment job. dismiss does not fire the dialog's cancel
        // listener, so cancelPayAllJob is called here directly.
        bnplDetailsViewModel.cancelPayAllJob()

        materialDialog?.dismiss()
        super.onStop()
    }

    /**
     * Repeated PENDING updates are ignored while the dialog is showing, so it keeps its first
     * message. If createBnplMessageDialog returns null, no dialog appears. Cancelling by back or
     * an outside tap stops the payment job.
     */
    private fun showProgressDialog(message: String?) {
        if (materialDialog?.isShowing == true) {
            return
        }
        val progressDialog = createBnplMessageDialog(context, message)
        materialDialog = progressDialog?.build()
        materialDialog?.let { dialog ->
            dialog.createRoundedCorners()

            dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener {
                bnplDetailsViewModel.cancelPayAllJob()
            }
            dialog.show()
        }
    }

    /**
     * There are two entry points, both opening in the MENU tab. Opening by id loads the order
     * through the view model. Opening by item serializes it to JSON, which renders without a
     * request. Neither does anything when no MainActivity is found for the context.
     */
    companion object {
        val FRAGMENT_TAG: String = BnplDetailsFragment::class.java.simpleName

        const val BNPL_LIST_ITEM = "bnpl_list_item"
        const val BNPL_ITEM_ID = "bnpl_item_id"

        const val INTENT_TYPE = "application/pdf"

        /**
         * Matched against the summary colour both for the tile colours and for the choice of
         * analytics event.
         */
        private const val SUMMARY_COLOR_LATE = "late"

        fun show(context: Context, bnplItemId: String) {
            val activity = MainActivity.getMainActivity(context)
            val bundle = bundleOf(BNPL_ITEM_ID to bnplItemId)
            if (activity != null) {
                activity.navigationFragmentController.show(BnplDetailsFragment::class.java, TabFragments.MENU, bundle, null, null)
            }
        }

        fun show(context: Context, bnplListItem: BnplListItem) {
            val activity = MainActivity.getMainActivity(context)
            val bundle = bundleOf(BNPL_LIST_ITEM to bnplListItemToJsonString(context, bnplListItem))
            if (activity != null) {
                activity.navigationFragmentController.show(BnplDetailsFragment::class.java, TabFragments.MENU, bundle, null, null)
            }
        }
    }
}

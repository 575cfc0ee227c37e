/*
 * Drives a screen where the user types or scans an IBAN and sees payment templates plus a history
 * list whose header collapses as the list scrolls. onViewCreated styles the views from the Design
 * in the arguments, wires the listeners and subscribes to the view model's LiveData through
 * FunctionObserver. It then asks the view model to load templates and recent payments. Scrolling
 * the history list drives the MotionLayout between its start and end states, and the transition
 * listener shows the list only near the end state. The QR button asks for camera permission; once
 * it is granted, the scanner opens with this fragment as its ScanResultListener, and onCodeScanned
 * turns a parsed IBAN into a bundle for PutIbanFragment.
 */
package com.bank

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UiHelpers

class PutIbanPayInfoFragment :
    BaseFragment2(R.layout.fragment_put_iban_pay_info),
    QrScannerFragment.ScanResultListener {

    /**
     * The delegate builds the binding with PutIbanBindingFactory.bind, which throws if any
     * required view is missing from the layout.
     */
    val binding by viewBinding(PutIbanBindingFactory::bind)

    private val viewModel: IbanTemplatesViewModel by viewModel()

    /**
     * This reads the arguments on every call, so each getDesign() in showError parses the same
     * Parcelable again. It returns null when there are no arguments or no value under that key.
     */
    fun getDesign(): Design? = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    /**
     * Set only after a successful QR parse, just before it is put into the bundle for
     * PutIbanFragment.
     */
    var scannedIbanEvent: SharedEvent.IbanFromQREvent? = null
    var templatesAdapter: TemplateAdapter? = null
    var paymentInfoAdapter: IbanPaymentInfoAdapter? = null
    var isHistoryEmpty = true
    /**
     * This field is overwritten on every scroll of the history list with whatever
     * LinearLayoutManager the list currently has.
     */
    var layoutManager: LinearLayoutManager? = null
    var pendingRefresh = false
    var isInitialized = true

    var startId = R.id.start
    var topInset: Int = 0

    /**
     * Both constraint sets get the same top margin for ivBack: the margin from its layout params
     * plus the inset, or the bare inset if the params carry no margins. For example, a 16 px
     * margin and a 24 px inset give 40 px in start and in end. The base value is read from the
     * layout params and not from the constraint sets, so repeated calls do not add up.
     */
    override fun setToolbarTopMargin(inset: Int) {
        this.topInset = inset
        binding.motionLayout.getConstraintSet(R.id.start).setMargin(
            R.id.ivBack,
            ConstraintSet.TOP,
            (binding.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.plus(inset)
                ?: inset
        )
        binding.motionLayout.getConstraintSet(R.id.end).setMargin(
            R.id.ivBack,
            ConstraintSet.TOP,
            (binding.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.plus(inset)
                ?: inset
        )
    }

    /**
     * Fills every static label and the input hint from string resources.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvTitleBig.text = getString(R.string.iban_pay_info_title)
            tvTitleSmall.text = getString(R.string.iban_pay_info_title)
            etInput.hint = getString(R.string.iban_input_hint)
            tvTemplatesTitle.text = getString(R.string.templates_title)
            tvTitleHistory.text = getString(R.string.iban_info_title_history)
            tvCreateTemplateTitle.text = getString(R.string.create_template_title)
            tvCreateTemplateDescription.text = getString(R.string.create_template_description)
        }
    }

    /**
     * The result comes back in onRequestPermissionsResult, matched by
     * REQUEST_CODE_CAMERA_PERMISSION.
     */
    private fun askForCameraPermission() {
        requestPermissions(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSION)
    }

    private fun openAllTemplates() {
        // This reuses the error-message helper to show a coming-soon notice over the root view.
        FragmentNavigator.showErrorMessage(binding.root, getString(R.string.coming_soon))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each design field is optional. A missing background falls back to a bundled drawable,
        // and a missing color or radius leaves the button's own styling as it is.
        val design = getDesign()
        val background = design?.screens?.referralHistory?.background
        if (background != null) {
            binding.ivCardBackground.loadImageUrl(background)
        } else {
            binding.ivCardBackground.setImageResource(R.drawable.background_payments_iban_middle)
        }
        BankUtils.parseColorOrNull(design?.buttonColor)?.let {
            binding.btnCreatePay.backgroundTintList = ColorStateList.valueOf(it)
        }
        design?.buttonCornerRadius?.let {
            // The design radius is in density-independent units, so it is scaled to pixels and
            // truncated to an Int.
            binding.btnCreatePay.cornerRadius = MiscUtils.scaleByDensity(resources, it).toInt()
        }
        // Runs after the custom tint, so applyButtonState gets the same parsed color for its false
        // state and does not lose it.
        applyButtonState(
            false,
            binding.btnCreatePay,
            color = BankUtils.parseColorOrNull(design?.buttonColor)
        )
        // The same scaled radius goes to all four corners; the resulting shape is applied to the
        // card background so that its corners match the recipient block.
        design?.dialogWindowCornerRadius?.let {
            val radius = MiscUtils.scaleByDensity(resources, it)
            val shapeAppearanceModel =
                UiHelpers.applyCornerShape(radius, radius, binding.mcvRecipientBlock, radius, radius)
            binding.ivCardBackground.shapeAppearanceModel = shapeAppearanceModel
        }
        // The open-all-templates icon is hidden while the input has focus and shown again when
        // focus leaves.
        binding.etInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, isFocus -> binding.ivOpenAllTemplates.isVisible = !isFocus }
        binding.etInput.doAfterTextChanged {
            // Spaces are stripped before formatWithSpaces, so text the user typed with spaces in
            // other places is regrouped the same way.
            val formattedIban = BankUtils.run { it.toString().replace(" ", "").formatWithSpaces() }
            // setText fires this listener again. The equality check stops that second pass,
            // because the text is then already formatted; without it the listener would call
            // itself without end.
            if (binding.etInput.text.toString() != formattedIban) {
                binding.etInput.setText(formattedIban)
                // The cursor goes to the end, since setText would otherwise reset the cursor
                // position.
                binding.etInput.setSelection(formattedIban.length)
            }
        }
        with(viewModel) {
            stringEvent.observe(
                viewLifecycleOwner,
                FunctionObserver {
                }
            )
            errorEvent.observe(
                viewLifecycleOwner,
                FunctionObserver { e ->
                    e.handleCallback(::showError)
                }
            )

            templatesEvent.observe(
                viewLifecycleOwner,
                FunctionObserver {
                    // The shimmer placeholder is swapped for the real list on the first templates
                    // delivery, even when the list delivered is empty.
                    binding.templatesShimmer.isVisible = false
                    binding.rvTemplates.isVisible = true
                    templatesAdapter?.submitList(it)
                }
            )
            booleanEvent.observe(
                viewLifecycleOwner,
                FunctionObserver {
                }
            )
            ibanFromQrEvent.observe(
                viewLifecycleOwner,
                FunctionObserver {
                }
            )
            // A last payment that loads hides the create-template card; a failure shows it; a
            // loading result leaves the card as it was.
            ibanLastPaymentResult.observe(
                viewLifecycleOwner,
                FunctionObserver { result ->
                    result.handleCallback(
                        onSuccess = {
                            binding.mcvOpenNewTemplateBlock.isVisible = false
                        },
                        onFailure = {
                            binding.mcvOpenNewTemplateBlock.isVisible = true
                        }
                    )
                }
            )

            // The adapter is created after the observers are registered but before loadTemplates
            // runs at the end, so templatesAdapter is set by the time templates arrive.
            templatesAdapter = TemplateAdapter { template: Template ->
            }
            binding.rvTemplates.adapter = templatesAdapter

            binding.ivBack.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }

            binding.ivScanQR.setOnClickListener {
                askForCameraPermission()
            }

            binding.ivClearSearch.setOnClickListener {
                binding.etInput.text?.clear()
            }

            // Unlike ivClearSearch, this also hides its own icon and closes the keyboard.
            binding.ivCloseSearch.setOnClickListener {
                binding.ivCloseSearch.visibility = View.GONE
                binding.etInput.text?.clear()
                FragmentNavigator.hideKeyboard(requireActivity())
            }

            binding.ivOpenAllTemplates.setOnClickListener {
                openAllTemplates()
            }

            binding.btnCreatePay.setOnClickListener {
            }

            binding.motionLayout.setTransitionListener(
                object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int
                    ) {}

                    override fun onTransitionChange(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {
                        // The history list is revealed early, once a transition toward the end
                        // state passes 20 percent of its progress.
                        if (progress > 0.2f && endId == R.id.end) {
                            binding.rvPayHistory.isVisible = true
                        }
                    }

                    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                        // When a transition settles, the list stays visible only at the end state,
                        // so settling back at start hides it again.
                        binding.rvPayHistory.isVisible = currentId == R.id.end
                    }

                    override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                    ) {}
                }
            )

            binding.rvPayHistory.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        // The header collapses whenever the first visible row is not row 0. This
                        // also covers a null layout manager, where the comparison is null != 0,
                        // and an empty list, where the position is -1.
                        if (layoutManager?.findFirstVisibleItemPosition() != 0) {
                            binding.motionLayout.transitionToEnd()
                        } else {
                            // Back at the top, ivBack is made clickable again but reset to
                            // invisible and 60 percent scale before and after the return to start,
                            // so the start constraint set shows it from that state.
                            binding.ivBack.isClickable = true
                            binding.ivBack.isFocusable = true
                            binding.ivBack.alpha = 0f
                            binding.motionLayout.transitionToStart()

                            binding.ivBack.scaleX = 0.6f
                            binding.ivBack.scaleY = 0.6f
                        }
                    }
                }
            )

            // Loading starts only after every observer and listener is attached, so no early
            // result or scroll arrives before there is a handler for it.
            loadTemplates()
            unitEvent.value = Unit
            reloadLastPayments("10")
        }
    }

    override fun showError(error: Result.Error) {
        // Each error model is handled on its own, so one Result.Error holding several models can
        // open several dialogs.
        error.errors.forEach { errModel ->
            when (errModel) {
                is ProtocolError -> {
                    // A server-supplied message takes priority; the generic string is used only
                    // when the message is null.
                    val errorMessage = errModel.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        message = errorMessage,
                        onClose = {
                        }
                    )
                }
                is Error500 -> {
                    // The flag on the error model decides between a full server-error screen and a
                    // dialog.
                    if (errModel.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius
                            ),
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            message = errModel.message ?: getString(R.string.error_500),
                            onClose = {
                            }
                        )
                    }
                }
                ErrorIo -> {
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        message = getString(R.string.error_no_internet_connection),
                        onClose = {
                        }
                    )
                }
                else -> {
                    // The whole error is passed to the base class, not just this model, so each
                    // unmatched model makes another call with the full list.
                    super.showError(error)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // The scanner opens if any result in the array is a grant. A denial does nothing, so
            // the user can tap again to be asked again.
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                FragmentNavigator.openFragment(requireActivity(), QrScannerFragment.newInstance(this))
            }
        }
    }

    override fun onCodeScanned(scanResult: String) {
        // The scanner is popped first, so PutIbanFragment or the error dialog appears over this
        // screen and not over the scanner.
        requireActivity().supportFragmentManager.popBackStack()
        val result = QrResultParser.parseQrCode(requireContext(), scanResult)

        if (result.status == Result.Status.SUCCESS) {
            // A successful parse must carry an IbanFromQREvent; any other data type throws a
            // ClassCastException here.
            scannedIbanEvent = result.data!! as SharedEvent.IbanFromQREvent

            val bundle = Bundle()
            bundle.putParcelable("EXTRA_IBAN_FROM_SCANNER_RESULT", scannedIbanEvent)

            FragmentNavigator.openFragment(requireActivity(), PutIbanFragment.newInstanceFromBundle(bundle))
        }

        // This is checked apart from the success branch, so a loading status reaches neither
        // navigation nor showError.
        if (result.status == Result.Status.ERROR) {
            showError(result.error!!)
        }
    }

    companion object {
        private const val REQUEST_CODE_CAMERA_PERMISSION = 200

        /**
         * JvmField exposes the array as a plain static field to Java callers, without a getter.
         */
        @JvmField
        val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}

/** Hands this error to [onError]. */
private inline fun Result.Error.handleCallback(onError: (error: Result.Error) -> Unit) = onError(this)

/**
 * Calls the handler for this result's status: success with its data, or error; loading calls
 * neither.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <T> Result<T>.handleCallback(
    onSuccess: (data: T) -> Unit = {},
    onFailure: (error: Result.Error) -> Unit = {}
) {
    // Dispatches on status alone. data is cast without a runtime check, so a success with null
    // data reaches onSuccess as null.
    when (status) {
        Result.Status.SUCCESS -> onSuccess(data as T)
        // An ERROR status with a null error throws a NullPointerException here instead of calling
        // onFailure.
        Result.Status.ERROR -> onFailure(error!!)
        Result.Status.LOADING -> Unit
    }
}

package com.bank

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.confirm3ds.Confirm3dsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign.SignInstallmentNewFragment
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.usecase.profile.ClearDataState
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import java.io.File
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.ui.landing.loader.LandingLoader

/**
 * Single-argument callback whose behaviour is selected by [caseIndex]; [target] is the
 * object the selected callback works on.
 */
class CallbackDispatcher5(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Casts are unchecked: a value or target of the wrong type for the case fails with
     * ClassCastException here, not earlier.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(value: Any?): Any? {
        val target = this.target
        // Indices 0 to 23 select a case; any other index, negative ones included, runs the
        // operation-confirm branch.
        return when (caseIndex) {
            0 -> {
                val event = value as SharedEvent
                val context: Context = target as BaseActivity
                // Nothing opens on the auth screen itself, and support events never open the 3DS
                // screen even if they also carry a 3DS payload.
                if (context !is AuthActivity && event !is SharedEvent.ESupportEvent && event is SharedEvent.Payload3DS) {
                    val intent = Intent(context, Confirm3dsActivity::class.java)
                    intent.putExtra("PAYLOAD_3DS_KEY", event)
                    // NEW_TASK is set here for the start from this activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                Unit
            }
            5 -> {
                val result = value as Result<*>
                // Only SUCCESS wires the logo click; on any other status the previous listener, if
                // any, stays in place.
                if (result.status == Result.Status.SUCCESS) {
                    val mainChannel = (result.data as GetMainMessenger).mainChannel
                    val fragment = target as ConsentFormFragment
                    val profile = fragment.profile
                    val messengers = fragment.messengers
                    val ivSupportLogo = fragment.binding.ivSupportLogo
                    ivSupportLogo.setOnClickListener(SupportChannelClickListener2(mainChannel, profile, messengers, fragment))
                }
                Unit
            }
            6 -> {
                // The bytes are only checked for type; the fragment is notified without them.
                value as ByteArray
                (target as DocumentFragment).onDocumentReceived()
                Unit
            }
            7 -> {
                val error = value as Result.Error
                (target as OperationFragment).showError(error)
                Unit
            }
            8 -> {
                val result = value as Result<*>
                val fragment = target as UtilityProviderFragment
                if (result.status == Result.Status.SUCCESS) {
                    val design = result.data as Design
                    fragment.design = design
                    val arguments = fragment.arguments
                    if (arguments != null) {
                        val fieldSetItem = arguments.getParcelable<FieldSetItem>("EXTRA_FIELD_SET")
                        if (fieldSetItem != null) {
                            fragment.viewModel.setFieldSetItem(fieldSetItem)
                            // With a design loaded, fields are sorted by FieldSortComparator; the
                            // error path uses FallbackFieldSortComparator instead.
                            fragment.showFields(fieldSetItem.fieldSet.sortedWith(FieldSortComparator()), fieldSetItem.multiCheck)
                        }
                    }
                    val binding = fragment.binding
                    val background = design.screens?.otherPayMain?.background
                    val ivHeaderBackground = binding.ivHeaderBackground
                    ImageViewExt.loadImage(ivHeaderBackground, background)
                    // The background drawable is set on the same view after the image load call.
                    val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background_utility_provider)
                    ivHeaderBackground.background = drawable
                    val buttonCornerRadius = design.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        // The design radius is taken in dp and truncated to a whole dp before
                        // conversion, so 8.9 becomes 8 dp.
                        val radius = DimensionUtils.dpToPx(fragment.resources, buttonCornerRadius.toInt())
                        val contentShapeBuilder = ShapeAppearanceModel.Builder()
                        // The card and header get different corner pairs from the same radius; the
                        // button gets the same radius truncated to whole pixels.
                        contentShapeBuilder.setTopLeftCornerSize(radius)
                        contentShapeBuilder.setTopRightCornerSize(radius)
                        val contentShape = contentShapeBuilder.build()
                        binding.contentCard.setShapeAppearanceModel(contentShape)
                        val headerShapeBuilder = ShapeAppearanceModel.Builder()
                        headerShapeBuilder.setBottomLeftCornerSize(radius)
                        headerShapeBuilder.setBottomRightCornerSize(radius)
                        val headerShape = headerShapeBuilder.build()
                        ivHeaderBackground.setShapeAppearanceModel(headerShape)
                        ivHeaderBackground.setShapeAppearanceModel(headerShape)
                        binding.btnNext.cornerRadius = radius.toInt()
                    }
                }
                // Statuses are checked independently; a LOADING result changes nothing in this
                // case.
                if (result.status == Result.Status.ERROR) {
                    // An ERROR result with a null error throws here, before the fields are shown.
                    result.error!!
                    // Without a design the fields are still shown
                    val arguments = fragment.arguments
                    if (arguments != null) {
                        val fieldSetItem = arguments.getParcelable<FieldSetItem>("EXTRA_FIELD_SET")
                        if (fieldSetItem != null) {
                            fragment.viewModel.setFieldSetItem(fieldSetItem)
                            fragment.showFields(fieldSetItem.fieldSet.sortedWith(FallbackFieldSortComparator()), fieldSetItem.multiCheck)
                        }
                    }
                }
                Unit
            }
            10 -> {
                val state = value as ClearDataState
                // Any state other than Success throws, so logout never proceeds on a partial
                // clear.
                if (state != ClearDataState.Success) {
                    throw NoWhenBranchMatchedException()
                }
                val fragment = target as LogoutFragment
                // The freebank logout callback is optional and runs before the auth screen starts.
                fragment.freebankCallbacks.logoutFreebankCallBack?.invoke()
                val context = fragment.requireContext()
                fragment.startActivity(AuthActivity.newIntent(context))
                Unit
            }
            11 -> (target as LandingLoader).onNext(value as LandingResponse)
            12 -> {
                val item = value as P2pItem?
                val fragment = target as TemplatesFragment
                val template = fragment.selectedTemplate
                // With no template selected the item is ignored and navigation stays as it is.
                if (template != null) {
                    (fragment.parentFragment as MainFragmentHost).setNavigationVisible(false)
                    // Only P2P template types open the sender screen; the phone variant also
                    // passes the fragment design. A null item throws for either of them.
                    when (template.operationType) {
                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
                            val context = fragment.requireContext()
                            fragment.startActivity(P2pSelectSenderActivity.newIntentWithBundle(context, item!!, template))
                        }
                        TemplateOperationType.CDB_IBANK_TRANSFER, TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
                            val context = fragment.requireContext()
                            fragment.startActivity(P2pSelectSenderActivity.newIntent(context, item!!, template, fragment.design))
                        }
                        else -> {}
                    }
                }
                Unit
            }
            13 -> {
                val result = value as Result<*>
                val fragment = target as PdfDocumentFragment
                // LOADING only shows the progress; hiding it is left to the load listener or the
                // error branch.
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(fragment.binding.progressLayout.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val file = result.data as File
                    // The file is kept in the view model before the view is set up.
                    fragment.viewModel.file = file
                    val pdfView = fragment.binding.pdfView
                    pdfView.fromFile(file)
                    pdfView.onLoadCompleteListener = fragment
                    // The view state is reset after the source is set and before listeners and
                    // spacing are applied; load runs last so it uses them.
                    pdfView.resetState()
                    pdfView.onPageChangeListener = fragment
                    pdfView.spacing = 2
                    pdfView.load()
                }
                if (result.status == Result.Status.ERROR) {
                    fragment.showError(result.error!!)
                    ViewUtils.hide(fragment.binding.progressLayout.flProgress)
                }
                Unit
            }
            15 -> {
                val result = value as Result<*>
                if (result.status == Result.Status.SUCCESS) {
                    val cards = result.data as List<*>
                    // The first installment card wins; with none, the property is set to null and
                    // any previous card is cleared.
                    val card = cards.firstOrNull { (it as Card).settings.isInstallment } as Card?
                    (target as InstallmentCardFragment).installmentCard = card
                }
                Unit
            }
            16 -> {
                val item = value as YourWorkInfoItem
                val type = item.form.type
                val fragment = target as QuestionnaireActivity
                // Field types other than "edittext" and "list" open nothing.
                if (type == "edittext") {
                    val form = EditTextFormFragment.newInstance(
                        form = item.form,
                        designInfo = fragment.designInfo,
                        screenName = "questionnaire/your_work_info"
                    )
                    form.personalInfoEditTextFormListener = WorkInfoEditTextListener(fragment)
                    fragment.replaceWithLeftAnimation(form)
                    // The follow-up runnable is delayed 600 ms, after the form has been opened.
                    Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(fragment, 8), 600L)
                } else if (type == "list") {
                    val form = ListFormFragment.newInstance(
                        form = item.form,
                        designInfo = fragment.designInfo,
                        screenName = "questionnaire/your_work_info"
                    )
                    form.personalInfoListFormListener = WorkInfoListListener(fragment)
                    fragment.replaceWithLeftAnimation(form)
                    Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(fragment, 8), 600L)
                }
                Unit
            }
            17 -> {
                val visible = value as Boolean?
                val flProgress = (target as FragmentReferralMainBinding).progressBinding.flProgress
                // A null visibility value throws here.
                ViewUtils.setVisible(flProgress, visible!!)
                Unit
            }
            19 -> {
                val card = value as Card
                val fragment = target as CardSelectionSheet
                fragment.viewModel.savedState = card
                val design = fragment.arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
                val nextFragment = PaymentDetailsFragment()
                // The screen design from the arguments is passed on, possibly null.
                nextFragment.setArgs({ putParcelable("EXTRA_SCREEN_DESIGN", design) })
                fragment.replaceWithLeftAnimation(nextFragment)
                Unit
            }
            20 -> {
                val pair = value as Pair<*, *>
                val fragment = target as SettingsFragment
                fragment.toggleEnabled = pair.first as Boolean
                // The second pair element may be any Number; it is widened or narrowed to Float.
                fragment.toggleValue = (pair.second as Number).toFloat()
                // The switch is set after both fields, so a change listener reading them sees the
                // new values.
                fragment.binding.switchToggle.isChecked = pair.first as Boolean
                Unit
            }
            21 -> {
                val result = value as Result<*>
                val fragment = target as SignInstallmentNewFragment
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(fragment.binding.progress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // Success carries no data; the cast only checks that it is Unit.
                    result.data as Unit
                    ViewUtils.hide(fragment.binding.progress.flProgress)
                    val dialogBinding = DialogSuccessInstalmentOpenBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                    // The dialog is shown only after the progress is hidden.
                    val onAction = DialogAction(fragment, 3)
                    val onCallback = DialogCallback(fragment, 14)
                    fragment.replaceWithTopAnimation(
                        BindingDialogFragment(dialogBinding, R.layout.dialog_success_instalment_open, onAction, onCallback)
                    )
                }
                if (result.status == Result.Status.ERROR) {
                    fragment.showError(result.error!!)
                    ViewUtils.hide(fragment.binding.progress.flProgress)
                }
                Unit
            }
            23 -> {
                val insufficientFunds = value as Boolean
                val fragment = target as PayFragment
                // Both branches re-apply the design button colour; only the enabled flag and the
                // message differ.
                if (insufficientFunds) {
                    val btnPay = fragment.binding.btnPay
                    val buttonColor = fragment.design?.buttonColor
                    fragment.applyButtonState(false, btnPay, color = BankUtils.parseColorOrNull(buttonColor))
                    val message = fragment.getString(R.string.choose_amount_currency_screen_text_message_insufficient_funds)
                    FragmentUi.showMessage(fragment, message)
                } else {
                    val btnPay = fragment.binding.btnPay
                    val buttonColor = fragment.design?.buttonColor
                    fragment.applyButtonState(true, btnPay, color = BankUtils.parseColorOrNull(buttonColor))
                }
                Unit
            }
            else -> {
                val result = value as Result<*>
                val fragment = target as OperationConfirmFragment
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(fragment.binding.progressLayout.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    result.data as Unit
                    // Progress stays visible on success until the finish action runs.
                    fragment.viewModel.awaitFinish(onFinished = FinishAction(fragment, 16))
                }
                if (result.status == Result.Status.ERROR) {
                    fragment.showError(result.error!!)
                    ViewUtils.hide(fragment.binding.progressLayout.flProgress)
                }
                Unit
            }
        }
    }
}

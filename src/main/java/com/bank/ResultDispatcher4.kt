/*
 * Turns callback values into screen updates for several unrelated screens. It is one Function1:
 * the branch number given at construction picks the reaction, and target is the activity,
 * fragment, binding or model that reaction works on. Most branches get a Result and react to its
 * status (LOADING, SUCCESS or ERROR); the others get a location response, a Bundle, a Boolean,
 * Unit, a password-clearing state or a utility product. Each branch casts both target and argument
 * without checking, so the branch number and the target's type must agree, or a ClassCastException
 * is thrown.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.domain.model.Result
import com.bank.domain.usecase.forgotpassword.ClearPasswordDataState
import com.bank.domain.model.account.Account
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import ua.telviro.data.rest.entities.api2.LandingResponse
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum
import ua.telviro.ui.bnpl.registration.card.BnplChooseCardFragment
import ua.telviro.ui.landing.loader.LandingLoader
import unnamed.UiHelpers

/**
 * Callback shared by several screens: [branch] selects the handler, [target] is the object it acts on.
 */
class ResultDispatcher4(private val target: Any, private val branch: Int) : Function1<Any?, Any?> {
    /**
     * Every branch ends by returning Unit, so callers get no value back. Branch 9 can throw
     * instead of returning.
     */
    override fun invoke(param1Object: Any?): Any? {
        // Only the numbers listed here have their own handler. Any other number, including 1, 3
        // and 10 to 13, falls to the else branch, which expects an EarlyTerminationDepositFragment
        // target.
        when (branch){
            0 ->{
                // Location settings check: target must be an AuthActivity.
                val response = param1Object as LocationSettingsResponse
                val states = response.locationSettingsStates
                // requestLastLocation runs when location is usable, or when it is not but GPS or
                // BLE is usable. For example, location unusable with GPS usable still requests;
                // states null requests nothing, because the second read below is null too.
                if (states == null || !states.isLocationUsable) {
                    val states2 = response.locationSettingsStates
                    // Each side of the OR checks for null itself, so a null states2 fails both
                    // sides without throwing.
                    if (states2 != null && states2.isGpsUsable || states2 != null && states2.isBleUsable) {
                        (target as AuthActivity).requestLastLocation()
                    }
                } else {
                    (target as AuthActivity).requestLastLocation()
                }
                return Unit
            }
            2 ->{
                // Writes into the given Bundle, so this callback acts as a builder for fragment or
                // intent extras.
                param1Object as Bundle
                // Stores the ChangeLimitInfo target under the key the limit screen reads. The
                // target must be Parcelable for this call to compile.
                param1Object.putParcelable(
                    "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN",
                    target as IncreaseCreditLimitScreen.ChangeLimitInfo
                )
                return Unit
            }
            4 ->{
                // Passes an error Result straight to the providers screen. Any other Result type
                // fails the cast.
                param1Object as Result.Error
                (target as CommunalProvidersFragment).showError(param1Object)
                return Unit
            }
            5 ->{
                param1Object as Result<*>
                // Only SUCCESS is handled. LOADING and ERROR leave the progress views unchanged.
                if (param1Object.status === Result.Status.SUCCESS) {
                    // The !! means a SUCCESS result must carry data, or a NullPointerException is
                    // thrown.
                    val onboardingProgress = param1Object.data!! as OnboardingProgress
                    val confirmDocumentPhotoFragment = target as ConfirmDocumentPhotoFragment2
                    val binding = confirmDocumentPhotoFragment.binding
                    // The design info is optional. If the argument or its base color is missing, a
                    // null color goes to bindProgress.
                    val designInfo = confirmDocumentPhotoFragment.arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
                    // Draws onboarding progress into the progress container, with
                    // "selfie_liveness" given as the step for this screen.
                    OnboardingProgressView.bindProgress(
                        confirmDocumentPhotoFragment.layoutInflater,
                        binding.llProgressContainer,
                        binding.tvProgressTitle,
                        "selfie_liveness",
                        onboardingProgress,
                        BankUtils.Companion.parseColorOrNull(
                            designInfo?.baseColor
                        )
                    )
                }
                return Unit
            }
            6 ->{
                param1Object as Result<*>
                val contactPersonFragment = target as ContactPersonFragment
                // The whole contact-person form is built only on SUCCESS. No other status changes
                // the screen.
                if (param1Object.status === Result.Status.SUCCESS) {
                    val design = param1Object.data!! as Design
                    // The design is stored on the fragment first, because the field loop below
                    // reads its baseColor for the focus colors.
                    contactPersonFragment.design = design
                    val binding2 = contactPersonFragment.binding
                    // A null from parseButtonColor leaves the button's tint as it is.
                    val buttonColor = GraphicsUtils.parseButtonColor(design, BankUtils.Companion)
                    if (buttonColor != null) {
                        binding2.btnNext.setBackgroundTintList(ColorStateList.valueOf(buttonColor.toInt()))
                    }
                    val buttonCornerRadius = design.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        // The corner radius in the design is in dp. dpToPx converts it for the
                        // current screen density before it is cut to an Int.
                        binding2.btnNext.setCornerRadius(
                            MiscUtils.dpToPx(
                                contactPersonFragment.getResources(),
                                buttonCornerRadius.toInt()
                            ).toInt()
                        )
                    }
                    // Enables the Next button and tints it with the design's button color, which
                    // may be null.
                    contactPersonFragment.applyButtonState(true, binding2.btnNext, null, BankUtils.Companion.parseColorOrNull(
                            design.buttonColor
                        ))
                    val binding3 = contactPersonFragment.binding
                    // Listeners are attached only after a successful design load, so before that
                    // back, support and Next do nothing from here.
                    binding3.ivBack.setOnClickListener(BackPressClickListener3(contactPersonFragment))
                    binding3.ivSupportLogo.setOnClickListener(SupportClickListener(contactPersonFragment))
                    binding3.btnNext.setOnClickListener(
                        ContactPersonSubmitListener(
                            contactPersonFragment
                        )
                    )
                    val arguments: Bundle? = contactPersonFragment.arguments
                    // The title comes from fragment arguments. With no arguments or no
                    // EXTRA_TITLE, the layout's own title stays.
                    val string: String? = if (arguments != null) {
                        arguments.getString("EXTRA_TITLE")
                    } else {
                        null
                    }
                    if (string != null) {
                        binding3.tvTitle.setText(string)
                    }
                    val arguments2: Bundle? = contactPersonFragment.arguments
                    // With no EXTRA_FIELDS list, no field sections are added at all.
                    val parcelableArrayList: java.util.ArrayList<PersonalInfoDomain>? =
                        if (arguments2 != null) {
                            arguments2.getParcelableArrayList<PersonalInfoDomain>(
                                "EXTRA_FIELDS"
                            )
                        } else {
                            null
                        }
                    if (parcelableArrayList != null) {
                        // Fields are grouped by their group title, keeping the order of first appearance.
                        val linkedHashMap2: MutableMap<String?, MutableList<PersonalInfoDomain>> = LinkedHashMap()
                        val fieldIterator: Iterator<PersonalInfoDomain> = parcelableArrayList.iterator()
                        while (fieldIterator.hasNext()) {
                            val element: PersonalInfoDomain = fieldIterator.next()
                            val key: String? = element.group
                            var value: MutableList<PersonalInfoDomain>? = linkedHashMap2[key]
                            if (value == null) {
                                value = ArrayList()
                                linkedHashMap2[key] = value
                            }
                            value.add(element)
                        }
                        // One section view is inflated for each distinct group, in the map's
                        // insertion order.
                        val titleIterator: Iterator<String?> = linkedHashMap2.keys.iterator()
                        while (titleIterator.hasNext()) {
                            val title: String? = titleIterator.next()
                            // Inflated with attachToRoot false so the layout params come from
                            // llContainer. The view is added by hand at the end of this loop.
                            val inflate: View = contactPersonFragment.layoutInflater.inflate(
                                R.layout.layout_contact_persons,
                                contactPersonFragment.binding.llContainer, false
                            )
                            val textView: TextView = inflate.findViewById(R.id.tvTitle) as TextView
                            val fieldsContainer: LinearLayout = inflate.findViewById(R.id.llFieldsContainer) as LinearLayout
                            // A null or empty group title hides the header, so ungrouped fields
                            // show without a caption.
                            if (title != null && title.length > 0) {
                                textView.setText(title)
                            } else {
                                ViewUtils.hide(textView)
                            }
                            val value2: MutableList<PersonalInfoDomain>? =
                                linkedHashMap2[title]
                            if (value2 != null) {
                                val groupFieldIterator: Iterator<PersonalInfoDomain> = value2.iterator()
                                while (groupFieldIterator.hasNext()) {
                                    val info: PersonalInfoDomain = groupFieldIterator.next()
                                    // Each field gets its own inflated TextInputLayout and edit
                                    // text inside the group's fieldsContainer.
                                    val contentView: View = contactPersonFragment.layoutInflater.inflate(
                                        R.layout.layout_field_item,
                                        fieldsContainer, false
                                    )
                                    val textInputLayout3: TextInputLayout =
                                        contentView.findViewById(R.id.textInputLayout) as TextInputLayout
                                    val contactPhoneEditText: TextInputEditText =
                                        contentView.findViewById(R.id.textInputEditText) as TextInputEditText
                                    val baseColor = contactPersonFragment.design?.baseColor
                                    val parsedBaseColor =
                                        BankUtils.Companion.parseColorOrNull(baseColor)
                                    // The focus accent uses the design's base color when it
                                    // parses, and otherwise falls back to green_new_design.
                                    val defaultColor: Int = parsedBaseColor ?: ContextCompat.getColor(
                                        contactPersonFragment.requireContext(),
                                        R.color.green_new_design
                                    )
                                    // The hint's current color is read before any state list is
                                    // set, so the unfocused hint keeps its original color.
                                    val hintColor = contactPhoneEditText.currentHintTextColor
                                    val alphaColor: Int = ContextCompat.getColor(
                                        contactPersonFragment.requireContext(),
                                        R.color.outlined_edittext_color_selector
                                    )
                                    // ColorStateList takes the first state set that matches. The
                                    // focused entry must come before the empty catch-all, or the
                                    // accent would never show.
                                    val dynamicHintColor = ColorStateList(
                                        arrayOf(
                                            intArrayOf(android.R.attr.state_focused),
                                            intArrayOf()
                                        ), intArrayOf(defaultColor, hintColor)
                                    )

                                    // Same order for the outline: accent color when focused, and
                                    // the selector-derived color otherwise.
                                    val dynamicStrokeColor = ColorStateList(
                                        arrayOf(
                                            intArrayOf(android.R.attr.state_focused),
                                            intArrayOf()
                                        ), intArrayOf(defaultColor, alphaColor)
                                    )

                                    // Only "list" and "edittext" get type-specific setup. Any
                                    // other type still gets the hint, tag, watcher and focus
                                    // listener below.
                                    val type = info.type
                                    // A list field is a read-only picker: the arrow icon, no
                                    // cursor and no focus mean input comes only from the click
                                    // listener.
                                    if (type == "list") {
                                        textInputLayout3.setDefaultHintTextColor(dynamicHintColor)
                                        contactPhoneEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.ic_arrow_right_new_design, 0
                                        )
                                        // The arrow icon is tinted black whatever the design
                                        // colors are.
                                        contactPhoneEditText.setCompoundDrawableTintList(
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(contactPersonFragment.requireContext(), ua.telviro.R.color.black)
                                            )
                                        )
                                        contactPhoneEditText.setCursorVisible(false)
                                        contactPhoneEditText.setFocusable(false)
                                        // The selection is recorded in the field model through a
                                        // watcher, because the user cannot type in this field.
                                        contactPhoneEditText.addTextChangedListener(
                                            SelectedValueWatcher(
                                                info,
                                                0
                                            )
                                        )
                                        contactPhoneEditText.setOnClickListener(
                                            ContactPersonClickListener(
                                                contactPersonFragment, info, contactPhoneEditText
                                            )
                                        )
                                    } else {
                                        if (type == "edittext") {
                                            // Only edittext fields get the focus stroke color.
                                            // List fields keep the default outline.
                                            textInputLayout3.setDefaultHintTextColor(dynamicHintColor)
                                            textInputLayout3.setBoxStrokeColorStateList(
                                                dynamicStrokeColor
                                            )
                                            // Clears any compound drawable the inflated layout may
                                            // carry, so a free-text field shows no arrow.
                                            contactPhoneEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                0,
                                                0, 0, 0
                                            )
                                            contactPhoneEditText.setCursorVisible(true)
                                            contactPhoneEditText.setFocusable(true)
                                            contactPhoneEditText.setFocusableInTouchMode(true)
                                            // A "number" subtype gets input type 2. Every other
                                            // subtype gets 1.
                                            contactPhoneEditText.setInputType( if (info.subtype == "number") (2)  else 1)
                                            // Prefills a value chosen earlier. A null value
                                            // becomes an empty text.
                                            contactPhoneEditText.setText(
                                                info.selectedValue ?: ""
                                            )
                                            val selectedValue = info.selectedValue
                                            if (selectedValue != null) {

                                                // Puts the cursor after the prefilled text. For
                                                // example, "Anna" puts the cursor at 4.
                                                contactPhoneEditText.setSelection(selectedValue.length)
                                            }
                                            // Keeps the field model and the layout in step with
                                            // what the user types.
                                            contactPhoneEditText.addTextChangedListener(
                                                FieldValueWatcher(
                                                    0,
                                                    textInputLayout3,
                                                    info
                                                )
                                            )
                                        }
                                    }
                                    // The hint comes from the field model, so fields of every type
                                    // get a label.
                                    textInputLayout3.setHint(info.title)
                                    // The field model is attached to its layout as a tag.
                                    textInputLayout3.setTag(info)
                                    // Added for every field, including list pickers, after any
                                    // type-specific watcher, so it runs after them on each change.
                                    contactPhoneEditText.addTextChangedListener(
                                        MultiTextWatcher(

                                            contactPersonFragment, textInputLayout3, 0
                                        )
                                    )
                                    contactPhoneEditText.setOnFocusChangeListener(
                                        FieldFocusChangeListener(
                                            contactPersonFragment, contactPhoneEditText, textInputLayout3, info
                                        )
                                    )
                                    // The field is added to its group only after it is fully set
                                    // up, and the group is added to the form only after all of its
                                    // fields.
                                    fieldsContainer.addView(contentView)
                                }
                            }
                            contactPersonFragment.binding.llContainer.addView(inflate)
                        }
                    }
                }
                return Unit
            }
            7 ->{
                param1Object as Result<*>
                // On SUCCESS with at least one profile, the view model is refreshed and the first
                // profile is kept. An empty list changes nothing.
                if (param1Object.status === Result.Status.SUCCESS) {
                    val data = param1Object.data!! as List<*>
                    if (data.isNotEmpty()) {
                        val creditDetailsFragment = target as CreditDetailsFragment
                        creditDetailsFragment.creditViewModel.refresh()
                        // The nullable cast lets a null first element be stored.
                        creditDetailsFragment.profile = CollectionUtils2.first(data) as Profile?
                    }
                }
                return Unit
            }
            8 ->{
                param1Object as Result<*>
                // Same pattern as the credit details branch, but for the personal-info form:
                // refresh first, then store the first profile.
                if (param1Object.status === Result.Status.SUCCESS) {
                    val data = param1Object.data!! as List<*>
                    if (data.isNotEmpty()) {
                        val personalInfoEditTextFormFragment = target as PersonalInfoEditTextFormFragment2
                        personalInfoEditTextFormFragment.viewModel.refresh()
                        personalInfoEditTextFormFragment.profile = CollectionUtils2.first(data) as Profile?
                    }
                }
                return Unit
            }
            9 ->{
                param1Object as ClearPasswordDataState
                val authOtpFragment = target as AuthOtpFragment
                // Only Success is handled here. It runs the logout callback, if one is set, and
                // then closes the host activity.
                if (param1Object is ClearPasswordDataState.Success) {
                    authOtpFragment.getFreebank().logoutFreebankCallBack?.invoke()
                    authOtpFragment.requireActivity().finish()
                } else {
                    // Any other password-clearing state throws instead of returning Unit.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            14 ->{
                param1Object as Result<*>
                val cashbackDetailsFragment = target as CashbackDetailsFragment
                val binding = cashbackDetailsFragment.binding
                // The three status checks are separate ifs, so each Result triggers at most one of
                // them.
                if (param1Object.status === Result.Status.LOADING) {
                    // Shows the progress overlay while the cashback screen loads.
                    val data: CashbackInfoScreen? = param1Object.data as CashbackInfoScreen?
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                if (param1Object.status === Result.Status.SUCCESS) {
                    // On SUCCESS the overlay is hidden before the details screen is pushed, so it
                    // does not stay behind the new fragment.
                    val screen = param1Object.data!! as CashbackInfoScreen
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    // The loaded screen data and this fragment's design go to the limit-details
                    // fragment, which replaces this one with a left-slide animation.
                    val fragment = NbuLimitDetailsFragment.newInstance(screen, cashbackDetailsFragment.design)
                    BottomSheetHelper.replaceWithLeftAnimation(cashbackDetailsFragment, fragment)
                }
                if (param1Object.status === Result.Status.ERROR) {
                    // An ERROR result must carry an error, or the !! throws before the overlay is
                    // hidden.
                    val throwable = param1Object.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    cashbackDetailsFragment.showError(throwable)
                }
                return Unit
            }
            15 ->{
                param1Object as Result<*>
                if (param1Object.status === Result.Status.SUCCESS) {
                    val design = param1Object.data!! as Design
                    val payHistoryFragment = target as PayHistoryFragment
                    val binding = payHistoryFragment.binding
                    // Uses the remote header image when the design has one for this screen, and
                    // otherwise the bundled utility background.
                    if (design.screens?.otherPayMain?.background != null) {
                        // The two false flags, the null and 62 are passed to ImageLoader as they
                        // stand.
                        ImageLoader.loadImage(
                            binding.ivHeaderBackground,
                            design.screens?.otherPayMain?.background, false, false,null, 62
                        )
                    } else {
                        binding.ivHeaderBackground.setImageResource(R.drawable.background_utility_provider)
                    }
                    val cornerRadius = design.buttonCornerRadius
                    if (cornerRadius != null) {
                        // The design's corner radius is converted from dp to px, then used for all
                        // four corners of the header shape.
                        val cornerRadiusPx = MiscUtils.dpToPx(payHistoryFragment.getResources(), cornerRadius.toInt())
                        val applyCornerShape = UiHelpers.applyCornerShape(
                             cornerRadiusPx,
                           cornerRadiusPx, binding.headerView,  cornerRadiusPx,  cornerRadiusPx,
                            )
                        // The shape built from headerView and the radius is applied to the header
                        // background image.
                        binding.ivHeaderBackground.setShapeAppearanceModel(applyCornerShape)
                        binding.ivHeaderBackground.setShapeAppearanceModel(applyCornerShape)
                    }
                }
                return Unit
            }
            16 ->{
                param1Object as Boolean
                // A plain Boolean: true shows the pay-history progress overlay and false hides it.
                // The target here is the binding, not a fragment.
                ViewUtils.setVisible((target as PayHistoryBinding).layoutProgress.flProgress, param1Object)
                return Unit
            }
            17 ->{
                param1Object as Result<*>
                val rePayCreditFragment = target as RePayCreditFragment
                if (param1Object.status === Result.Status.SUCCESS) {
                    val data = param1Object.data!! as Senders
                    // The items list is cleared and refilled rather than replaced, so anything
                    // holding a reference to it sees the new senders.
                    rePayCreditFragment.items.clear()
                    rePayCreditFragment.items.addAll((data.sortedSenders))
                    // The first sorted sender becomes the preselected source. With no senders,
                    // null is passed so the source block can show its empty state.
                    if (!rePayCreditFragment.items.isEmpty()) {
                        rePayCreditFragment.showSource(CollectionUtils2.first(rePayCreditFragment.items) as Parcelable?)
                    } else {
                        rePayCreditFragment.showSource(null)
                    }
                    // The send button's state is not changed on success. Only ERROR and LOADING
                    // disable it here.
                    ViewUtils.hide(rePayCreditFragment.binding.progress.flProgress)
                }
                if (param1Object.status === Result.Status.ERROR) {
                    // On error the overlay is hidden, the error is shown and the button is
                    // disabled, using the screen design's button color, which may be null.
                    val throwable = param1Object.error!!
                    ViewUtils.hide(rePayCreditFragment.binding.progress.flProgress)
                    rePayCreditFragment.showError(throwable)
                    rePayCreditFragment.applyButtonState(false, rePayCreditFragment.binding.btnSend, null, BankUtils.Companion
                            .parseColorOrNull(
                                rePayCreditFragment.screenDesign?.buttonColor
                            ))
                }
                // While loading, the overlay is shown and the send button is disabled, so no
                // payment can start until the senders arrive.
                if (param1Object.status === Result.Status.LOADING) {
                    val senders = param1Object.data as Senders?
                    ViewUtils.show(rePayCreditFragment.binding.progress.flProgress)
                    rePayCreditFragment.applyButtonState(false, rePayCreditFragment.binding.btnSend, null, BankUtils.Companion
                            .parseColorOrNull(
                                rePayCreditFragment.screenDesign?.buttonColor
                            ))
                }
                return Unit
            }
            18 ->{
                // The argument only signals that work has finished. Its value is not used.
                param1Object as Unit
                val pdfDocsListCreditCardFragment = target as PdfDocsListCreditCardFragment
                // The progress overlay is hidden first.
                ViewUtils.hide(pdfDocsListCreditCardFragment.binding.progressBinding.flProgress)
                // View.post queues the follow-up action on the UI thread, so it runs after the
                // current pass rather than inside this callback.
                pdfDocsListCreditCardFragment.binding.progressBinding.flProgress.post(DeferredAction2(pdfDocsListCreditCardFragment, 8))
                return Unit
            }
            19 ->{
                param1Object as Result<*>
                if (param1Object.status === Result.Status.SUCCESS) {
                    val data = param1Object.data!! as List<*>
                    // Same refresh-and-store pattern as the other profile branches, with one
                    // difference: the first element is cast to a non-null Profile, so a null entry
                    // throws here.
                    if (!(data as Collection<*>).isEmpty()) {
                        val openCreditCardSwitchFormFragment = target as OpenCreditCardSwitchFormFragment
                        openCreditCardSwitchFormFragment.supportViewModel.refresh()
                        openCreditCardSwitchFormFragment.profile = CollectionUtils2.first(data) as Profile
                    }
                }
                return Unit
            }
            20 ->{
                // A null product leaves the screen untouched.
                param1Object as UtilityCheckProduct?
                if (param1Object != null) {
                    val utilityPayFragment = target as UtilityPayFragment
                    val utilityDetail = param1Object
                    val debtTextView = utilityPayFragment.binding.tvDebt
                    // The debt is turned into a Double. A null debt leaves the debt label's
                    // visibility as it is.
                    val valueOf = utilityDetail.debt?.toDouble()
                    if (valueOf != null) {
                        // A positive debt is shown in red as owed. For example, 120.5 is shown
                        // with the utilities_debt text and the value 120.5.
                        if (valueOf > 0.0) {
                            ViewUtils.show(debtTextView)
                            debtTextView.text = utilityPayFragment.getString(
                                R.string.utilities_debt,
                                java.lang.String.valueOf(valueOf)
                            )
                            debtTextView.setTextColor(
                                ContextCompat.getColor(
                                    utilityPayFragment.requireContext(),
                                    R.color.colorRedSalmon
                                )
                            )
                        } else if (valueOf < 0.0) {
                            ViewUtils.show(debtTextView)
                            debtTextView.text =
                                utilityPayFragment.getString(
                                    R.string.utilities_overpay,
                                    java.lang.String.valueOf(Math.abs(valueOf))
                                )
                            debtTextView.setTextColor(
                                ContextCompat.getColor(
                                    utilityPayFragment.requireContext(),
                                    R.color.green_base
                                )
                            )
                        } else {
                            // A debt of exactly zero hides the label.
                            ViewUtils.hide(utilityPayFragment.binding.tvDebt)
                        }
                    }
                    // The amount field is always prefilled with the product's amount and then
                    // focused, whatever the debt is.
                    utilityPayFragment.binding.etAmount.setText(java.lang.String.valueOf(utilityDetail.amount))
                    utilityPayFragment.binding.etAmount.requestFocus()


                }
                return Unit
            }
            else ->{
                // Fallback branch for every branch number not matched above: deposit early
                // termination or withdrawal, driven by the card-senders Result.
                param1Object as Result<*>
                val earlyTerminationDepositFragment = target as EarlyTerminationDepositFragment
                // While loading, the overlay is shown and the send button is disabled, with the
                // design's button color, which may be null.
                if (param1Object.status === Result.Status.LOADING) {
                    val senders = param1Object.data as Senders?
                    ViewUtils.show(earlyTerminationDepositFragment.binding.progress.flProgress)
                    earlyTerminationDepositFragment.applyButtonState(false, earlyTerminationDepositFragment.binding.btnSend, null, BankUtils.Companion
                            .parseColorOrNull(earlyTerminationDepositFragment.getDesign()?.buttonColor))
                }
                if (param1Object.status === Result.Status.SUCCESS) {
                     val senders = param1Object.data!! as Senders
                    ViewUtils.hide(earlyTerminationDepositFragment.binding.progress.flProgress)
                    // The send button is enabled only when senders.all has entries. The list of
                    // shown cards comes from sortedSenders below.
                    if (senders.all.isEmpty()) {
                        earlyTerminationDepositFragment.applyButtonState(false, earlyTerminationDepositFragment.binding.btnSend, null, BankUtils.Companion
                                .parseColorOrNull(earlyTerminationDepositFragment.getDesign()?.buttonColor))
                    } else {
                        earlyTerminationDepositFragment.applyButtonState(true, earlyTerminationDepositFragment.binding.btnSend, null, BankUtils.Companion
                           .parseColorOrNull(earlyTerminationDepositFragment.getDesign()?.buttonColor))
                    }
                    // linkedItems is cleared and refilled in place with the sorted senders.
                    earlyTerminationDepositFragment.linkedItems.clear()
                    earlyTerminationDepositFragment.linkedItems.addAll((senders.sortedSenders))
                    if (!earlyTerminationDepositFragment.linkedItems.isEmpty()) {
                        var senders2: Parcelable
                        // For a full withdrawal or a termination, a card already chosen in the
                        // view model wins. Otherwise, or when none has been chosen, the first
                        // sorted sender is used.
                        if (earlyTerminationDepositFragment.withdrawMode == WithdrawMode.FullWithdraw || earlyTerminationDepositFragment.withdrawMode == WithdrawMode.TerminateDeposit) {
                            val selectedCard = earlyTerminationDepositFragment.viewModel.selectedCard
                            if (selectedCard != null) {
                                // selectedCard holds a value. When that value is null, the code
                                // falls back to the first linked item.
                                senders2 =
                                    selectedCard.value
                                        ?: CollectionUtils2.first(earlyTerminationDepositFragment.linkedItems) as Parcelable
                            } else {
                                senders2 =
                                    CollectionUtils2.first(earlyTerminationDepositFragment.linkedItems) as Parcelable
                            }
                        } else {
                            // Partial modes always start from the first sorted sender.
                            senders2 =
                                CollectionUtils2.first(earlyTerminationDepositFragment.linkedItems) as Parcelable
                        }
                        earlyTerminationDepositFragment.showCardInfo(senders2)
                        // In full-withdrawal and termination modes the card cannot be changed: the
                        // arrow is hidden and the replenish-card block is made invisible.
                        if (earlyTerminationDepositFragment.withdrawMode == WithdrawMode.FullWithdraw || earlyTerminationDepositFragment.withdrawMode == WithdrawMode.TerminateDeposit) {
                            ViewUtils.hide(earlyTerminationDepositFragment.binding.ivArrow)

                            ViewUtils.makeInvisible(earlyTerminationDepositFragment.binding.mcvReplenishCardBlock)
                        }
                    } else {
                        // With no linked cards, null is passed so the card block can show its
                        // empty state.
                        earlyTerminationDepositFragment.showCardInfo(null)
                    }
                }
                if (param1Object.status === Result.Status.ERROR) {
                    // On ERROR the overlay is hidden and the button disabled before the error is
                    // shown. The !! means an ERROR result must carry an error.
                    val throwable = param1Object.error
                    ViewUtils.hide((earlyTerminationDepositFragment.binding.progress.flProgress))
                    earlyTerminationDepositFragment.applyButtonState(false, earlyTerminationDepositFragment.binding.btnSend, null, BankUtils.Companion
                            .parseColorOrNull(
                                earlyTerminationDepositFragment.getDesign()?.buttonColor
                            ))
                    earlyTerminationDepositFragment.showError(throwable!!)
                }
                return Unit
            }
        }
    }

}

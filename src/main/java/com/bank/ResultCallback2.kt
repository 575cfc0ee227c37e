/*
 * Routes one callback argument to the handler chosen by id, casting both target and the argument
 * to the types that handler expects. Bundle handlers store target as a parcelable under a fixed
 * key. Result handlers react to LOADING, SUCCESS or ERROR by toggling progress views, storing a
 * Design or Profile, or filling views. Other handlers wire autocomplete rows or apply a template.
 * A target or argument of the wrong type for its id throws ClassCastException, and any id not
 * listed falls to the else handler.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.profile.WarningScreenData
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.UtilityField
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.model.utilities.AutocompleteValue
import com.google.android.material.textfield.TextInputEditText
import com.rebbix.telviro.R
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment
import com.bank.domain.model.messenger.GetListMessenger

/**
 * Single-argument callback that dispatches to one of several handlers selected by [id],
 * applying the argument to [target].
 */
class ResultCallback2(
    @JvmField val target: Any,
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    /**
     * Each Result handler tests status in separate ifs rather than else-ifs, but a status holds
     * one value, so at most one branch runs per call.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            2 -> {
                // The Bundle is changed in place and nothing is returned, so the caller must pass
                // the very bundle it will use later.
                val bundle4 = p1 as Bundle
                bundle4.putParcelable(
                    "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN",
                    target as IncreaseCreditLimitScreen.ChangeLimitCancel
                )
            }

            5 -> {
                // The map keys are field codes and the values are their autocomplete choices; each
                // entry is handled on its own, and an empty map does nothing.
                for (map in p1 as Map<*, *>) {
                    val str = map.key as String
                    val list = map.value as List<AutocompleteValue>
                    val fragment = target as UtilityFieldsFragment
                    // The key must equal the tag of a row inside llContainer, because the row
                    // found here is used without a null check.
                    val findViewWithTag = fragment.binding.llContainer.findViewWithTag<LinearLayout>(str)
                    // The listener is given the fragment, the row, that code's choices and the
                    // code, and it replaces any listener set on this field by an earlier call.
                    findViewWithTag.findViewById<View>(R.id.tieAutocompleteValueField).setOnClickListener(
                        AutocompleteFieldClickListener(
                            fragment, findViewWithTag,
                            list, str
                        )
                    )
                    // Prefilling happens only when the fragment has a template, and that
                    // template's params must be UtilitiesParams or the cast throws.
                    val template = fragment.template
                    if (template != null) {
                        val params = template.params as TemplateParams.UtilitiesParams
                        // If several fields share the code, only the first one counts.
                        val field: UtilityField? = params.fieldSet.fields.firstOrNull { it.code == str }
                        if (field != null) {
                            // A saved value is shown only if it appears among the choices: with
                            // saved value "A" and a choice of name "X" and value "A", the field
                            // shows "X" and "A" is recorded under the code.
                            val autocompleteValue = list.firstOrNull { it.value == field.value }
                            if (autocompleteValue != null) {
                                // The safe call skips the text update if the row has no such
                                // field, but the value is still recorded in fieldsViewModel.
                                findViewWithTag.findViewById<TextInputEditText>(R.id.tieAutocompleteValueField)
                                    ?.setText(autocompleteValue.name)
                                fragment.fieldsViewModel.setFieldValue(
                                    str,
                                    autocompleteValue.value
                                )
                            }
                        }
                    }
                }
            }

            7 -> {
                val result = p1 as Result<*>
                val fragment = target as MoreProductsFragment
                // LOADING only shows the progress overlay; the cast of data serves only as a type
                // check, and its result is discarded.
                if (result.status == Result.Status.LOADING) {
                    result.data as CardInfoByGuId?
                    ViewUtils.show(fragment.binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // The card is the one whose id is the answer's plasticID.
                    val cardInfo = result.data!! as CardInfoByGuId
                    // The P2P lookup is keyed by the card's plasticID converted to text.
                    fragment.productsViewModel
                        .getP2PItemById(cardInfo.plasticID.toString())
                }
                if (result.status == Result.Status.ERROR) {
                    // ERROR requires a non-null error, which is otherwise ignored, and the lookup
                    // still runs, with an empty id.
                    result.error!!
                    fragment.productsViewModel
                        .getP2PItemById("")
                }
            }

            11 -> {
                val result3 = p1 as Result<*>
                // Only SUCCESS is handled here, and LOADING and ERROR are ignored; the design is
                // stored on the fragment.
                if (result3.status == Result.Status.SUCCESS) {
                    val design3 = result3.data!! as Design
                    (target as OpenCreditCardMainFragment).design = design3
                }
            }

            12 -> {
                val result4 = p1 as Result<*>
                if (result4.status == Result.Status.SUCCESS) {
                    val design4 = result4.data!! as Design
                    val fragment = target as OtherPayFragment
                    fragment.design = design4
                    val jh = fragment.binding
                    // The custom background is used only when screens, otherPayMain and background
                    // are all non-null; a missing value at any level falls back to the
                    // background_other_pay drawable.
                    val screens = design4.screens
                    if (screens != null) {
                        val otherPayMain = screens.otherPayMain
                        if (otherPayMain != null) {
                            val background = otherPayMain.background
                            if (background != null) {
                                jh.rootLayout.loadBackgroundImage(background)
                            } else {
                                jh.rootLayout.background = ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.background_other_pay
                                )
                            }
                        } else {
                            jh.rootLayout.background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.background_other_pay
                            )
                        }
                    } else {
                        jh.rootLayout.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.background_other_pay
                        )
                    }
                }
            }

            13 -> {
                // The argument is the chosen Template, and the recipient fragment applies it.
                val selected = p1 as Template
                (target as SelectRecipientFragment).applyTemplate(selected)
            }

            14 -> {
                // Stores the IBAN last-payment info that target holds.
                val bundle = p1 as Bundle
                bundle.putParcelable("EXTRA_IBAN_LAST_PAY_INFO", target as IbanLastPaymentInfo)
            }

            15 -> {
                // Stores the warning-screen data that target holds.
                val bundle = p1 as Bundle
                bundle.putParcelable("EXTRA_RE_IDENTIFICATION_SCREEN_DATA", target as WarningScreenData)
            }

            16 -> {
                val bundle = p1 as Bundle
                // Stores the Design that target holds.
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", target as Design)
            }

            18 -> {
                val result5 = p1 as Result<*>
                if (result5.status == Result.Status.SUCCESS) {
                    // An empty profile list leaves the fragment untouched, with no refresh and no
                    // profile change.
                    val profiles = result5.data!! as List<*>
                    if (!profiles.isEmpty()) {
                        val fragment = target as OpenCreditCardAddressFormFragment
                        // refresh runs before the profile is assigned; the profile is the list's
                        // first element, cast to Profile.
                        fragment.cardViewModel.refresh()
                        fragment.profile =
                            CollectionUtils2.first(profiles) as Profile
                    }
                }
            }

            19 -> {
                val result6 = p1 as Result<*>
                val fragment = target as SignRemoteDocumentFragment
                if (result6.status == Result.Status.LOADING) {
                    result6.data as Unit?
                    ViewUtils.show(fragment.binding.progress.flProgress)
                }
                if (result6.status == Result.Status.ERROR) {
                    // ERROR hides the overlay before passing the error to showErrors.
                    val error2 = result6.error!!
                    ViewUtils.hide(fragment.binding.progress.flProgress)
                    fragment.showErrors(error2)
                }
                // Success means the signing is finished, so the progress overlay is hidden before
                // the error-dialog layout is shown with its OK binder; closing it finishes the
                // activity (FragmentPopAction kind 12).
                if (result6.status == Result.Status.SUCCESS) {
                    // SUCCESS must carry a non-null Unit.
                    result6.data!! as Unit
                    ViewUtils.hide(fragment.binding.progress.flProgress)
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    val inflate = ErrorDialogBinding.inflate(
                        LayoutInflater.from(fragment.requireContext())
                    )
                    val okListener = ErrorDialogOkListener(fragment)
                    // The OK listener and this FragmentPopAction go with the dialog_error layout
                    // into a BindingDialogFragment, which BottomSheetHelper shows in place of the
                    // current fragment.
                    val handler = FragmentPopAction(fragment, 12)
                    BottomSheetHelper.replaceWithTopAnimation(
                        fragment, BindingDialogFragment(
                            inflate,
                            R.layout.dialog_error, okListener, handler
                        )
                    )
                }
            }

            20 -> {
                val result7 = p1 as Result<*>
                val fragment = target as SupportFragment
                val viewBinding = fragment.binding
                if (result7.status == Result.Status.ERROR) {
                    val error3 = result7.error!!
                    ViewUtils.hide(viewBinding.progress)
                    fragment.showErrors(error3)
                }
                if (result7.status == Result.Status.LOADING) {
                    result7.data as GetListMessenger?
                    ViewUtils.show(viewBinding.progress)
                }
                if (result7.status == Result.Status.SUCCESS) {
                    val getListMessenger = result7.data!! as GetListMessenger
                    ViewUtils.hide(viewBinding.progress)
                    val list2: List<Messenger> = getListMessenger.list
                    val design5 = fragment.getDesign()
                    // The radius is null when the fragment has no design or the design has no
                    // button radius, and in that case no scaling is done.
                    val buttonCornerRadius = design5?.buttonCornerRadius
                    val cornerRadius: Float? = if (buttonCornerRadius != null)
                        // Any fractional part of the radius is dropped by toInt before scaling by
                        // screen density.
                        MiscUtils.scaleByDensity(
                            fragment.resources,
                            buttonCornerRadius.toInt().toFloat()
                        )
                    else null
                    val screenBinding = fragment.binding
                    // A tapped Messenger opens its link, as SupportFragment.openMessenger does.
                    val messengerAdapter = MessengerAdapter { item -> fragment.openMessenger(item.link) }
                    // The same adapter instance goes both to fragment.router and to the
                    // RecyclerView.
                    fragment.router = messengerAdapter
                    screenBinding.rvSupportMessengers.adapter = messengerAdapter
                    // cornerRadius and messengers are reached through the MessengerAdapter class,
                    // not through the instance, so every adapter shares them; clearing before
                    // addAll leaves exactly the new messengers.
                    MessengerAdapter.cornerRadius = cornerRadius
                    MessengerAdapter.messengers.clear()
                    MessengerAdapter.messengers.addAll(list2)
                }
            }

            else -> {
                // The else handler serves every id not listed above, and it expects a Result
                // carrying a Design plus a DesignThemeFragment target.
                val result9 = p1 as Result<*>
                if (result9.status == Result.Status.SUCCESS) {
                    val design6 = result9.data!! as Design
                    val fragment = target as DesignThemeFragment
                    val hi = fragment.binding
                    val buttonColor6 = GraphicsUtils.parseButtonColor(design6, BankUtils.Companion)
                    // The button tint changes only when a color can be parsed from the design; the
                    // value is converted to Int for ColorStateList.
                    if (buttonColor6 != null) {
                        hi.btnDone.setBackgroundTintList(
                            ColorStateList.valueOf(buttonColor6.toInt())
                        )
                    }
                    val cornerRadius6 = design6.buttonCornerRadius
                    if (cornerRadius6 != null) {
                        val intValue6 = cornerRadius6.toInt()
                        // The radius is truncated, scaled by density, then truncated again,
                        // because cornerRadius takes whole pixels.
                        hi.btnDone.cornerRadius = MiscUtils.scaleByDensity(
                            fragment.resources,
                            intValue6.toFloat()
                        ).toInt()
                    }
                }
            }
        }
        // Every handler ends here, so the callback's result is always Unit.
        return Unit
    }
}

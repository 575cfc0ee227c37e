/*
 * Wraps a target and an integer kind as a no-argument function; calling it performs the action
 * tied to that kind. Most kinds pop the back stack of the target fragment's activity. The others
 * finish the activity, call a Boolean callback, build Koin parameters from an edited template,
 * delegate to a list item, or inflate the support dialog and return its binding. The result
 * depends on the kind: Unit for the navigation branches, a ParametersHolder for kind 5 and a
 * DialogSupportBinding for kind 20. Nothing is cached, so each call repeats the work.
 */
package com.bank

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.templates.TemplateOperationType
import com.google.android.material.card.MaterialCardView
import org.koin.core.parameter.ParametersHolder
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductViewItem

/**
 * Kind picks both the action and the type that target is cast to. A mismatched target throws
 * ClassCastException. Any kind not listed does nothing.
 */
class CloseErrorAction(val target: Any?, val kind: Int) :
    Function0<Any?> {
    /**
     * The unchecked cast is for kind 1. Generic arguments are erased at runtime, so the cast only
     * checks that target is some Function1. A function expecting another argument type fails only
     * when it uses the Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts target to a non-null type, so a null target throws in every listed
        // kind.
        return when (kind) {
            // popBackStack only queues the pop, and the fragment manager performs it later, so the
            // fragment is still shown when invoke returns. requireActivity throws
            // IllegalStateException if the fragment is no longer attached.
            0 -> {
                (target as AccountDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            // Calls the callback with true and returns its Unit result.
            1 -> (target as Function1<Boolean, Unit>).invoke(true)

            // Kinds 4, 6, 9, 11 to 15, 17 and 19 repeat kind 0 for other fragment types; only the
            // cast differs.
            4 -> {
                (target as ContactsFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            5 -> {
                val fragment = target as EditTemplateFragment
                // A null template fails the comparison below, so only a non-null template is ever
                // changed.
                val template = fragment.getTemplate()
                // A transfer to another bank is rewritten as an IBAN transfer before the template
                // is passed on; every other operation type passes through unchanged.
                if (template?.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK) {
                    template?.operationType = TemplateOperationType.CDB_IBANK_TRANSFER_IBAN
                }
                // Wraps the template as the single parameter of a Koin ParametersHolder. A null
                // template still gives a list of one null element.
                ParametersHolder(arrayOf<Any?>(template).toMutableList())
            }

            6 -> {
                (target as PersonalInfoEditTextFormFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            9 -> {
                (target as GpayCardFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            11 -> {
                (target as MadeInUkraineFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            12 -> {
                (target as NewCurrencyAccountFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            13 -> {
                (target as PdfDocsListFragment2).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            14 -> {
                (target as PutIbanFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            15 -> {
                (target as TaxResidencyInfoFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            // Unlike the neighbouring kinds, kind 16 finishes the whole activity instead of
            // popping one fragment.
            16 -> {
                (target as RedistributeLimitsFragment).requireActivity().finish()
                Unit
            }

            17 -> {
                (target as HistoryFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            // Kind 18 returns whatever ReturnProductViewItem.invokeAction returns for the item.
            18 -> ReturnProductViewItem.invokeAction(target as ReturnProductViewItem)
            19 -> {
                (target as SendStatementFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            // Inflation uses no parent, so the root receives no layout params from a container.
            // The dialog is not shown here; only its binding is built and returned.
            20 -> {
                // inflate the support dialog layout and bind its views
                val view: View = (target as MessengerBottomSheetDialog).layoutInflater
                    .inflate(com.rebbix.telviro.R.layout.dialog_support, null, false)
                // id is set to each ID just before that ID is looked up, so when a lookup fails it
                // still names exactly that view.
                var id = ua.telviro.R.id.ivClose
                // ivClose is looked up through ua.telviro.R, while every other ID in this branch
                // comes from com.rebbix.telviro.R.
                val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, ua.telviro.R.id.ivClose)
                // Each check must pass before the next lookup runs. ivMail, ivOtherCountry,
                // ivUkraine and tvAddress must exist but are not kept in the binding.
                if (ivClose != null) {
                    id = com.rebbix.telviro.R.id.ivMail
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, com.rebbix.telviro.R.id.ivMail) != null) {
                        id = com.rebbix.telviro.R.id.ivOtherCountry
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, com.rebbix.telviro.R.id.ivOtherCountry) != null) {
                            id = com.rebbix.telviro.R.id.ivUkraine
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, com.rebbix.telviro.R.id.ivUkraine) != null) {
                                id = com.rebbix.telviro.R.id.mcvMailSupport
                                val mcvMailSupport = ViewBindings.findChildViewById<MaterialCardView>(view, com.rebbix.telviro.R.id.mcvMailSupport)
                                if (mcvMailSupport != null) {
                                    id = com.rebbix.telviro.R.id.mcvPhoneOtherCountrySupport
                                    val mcvPhoneOtherCountrySupport = ViewBindings.findChildViewById<MaterialCardView>(view, com.rebbix.telviro.R.id.mcvPhoneOtherCountrySupport)
                                    if (mcvPhoneOtherCountrySupport != null) {
                                        id = com.rebbix.telviro.R.id.mcvPhoneSupport
                                        val mcvPhoneSupport = ViewBindings.findChildViewById<MaterialCardView>(view, com.rebbix.telviro.R.id.mcvPhoneSupport)
                                        if (mcvPhoneSupport != null) {
                                            id = com.rebbix.telviro.R.id.rvSupportMessengers
                                            val rvSupportMessengers = ViewBindings.findChildViewById<RecyclerView>(view, com.rebbix.telviro.R.id.rvSupportMessengers)
                                            if (rvSupportMessengers != null) {
                                                id = com.rebbix.telviro.R.id.tvAddress
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvAddress) != null) {
                                                    id = com.rebbix.telviro.R.id.tvMailDescription
                                                    val tvMailDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvMailDescription)
                                                    if (tvMailDescription != null) {
                                                        id = com.rebbix.telviro.R.id.tvMailTitle
                                                        val tvMailTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvMailTitle)
                                                        if (tvMailTitle != null) {
                                                            id = com.rebbix.telviro.R.id.tvPhoneDescription
                                                            val tvPhoneDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvPhoneDescription)
                                                            if (tvPhoneDescription != null) {
                                                                id = com.rebbix.telviro.R.id.tvPhoneOtherCountryDescription
                                                                val tvPhoneOtherCountryDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvPhoneOtherCountryDescription)
                                                                if (tvPhoneOtherCountryDescription != null) {
                                                                    id = com.rebbix.telviro.R.id.tvPhoneOtherCountryTitle
                                                                    val tvPhoneOtherCountryTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvPhoneOtherCountryTitle)
                                                                    if (tvPhoneOtherCountryTitle != null) {
                                                                        id = com.rebbix.telviro.R.id.tvPhoneTitle
                                                                        val tvPhoneTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvPhoneTitle)
                                                                        if (tvPhoneTitle != null) {
                                                                            id = com.rebbix.telviro.R.id.tvScreenTitle
                                                                            val tvScreenTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, com.rebbix.telviro.R.id.tvScreenTitle)
                                                                            if (tvScreenTitle != null) {
                                                                                // The inflated root itself must be a
                                                                                // ConstraintLayout; any other root type throws
                                                                                // ClassCastException here.
                                                                                val layout = view as ConstraintLayout
                                                                                // This return leaves invoke directly, so the throw
                                                                                // below is skipped once every view has been found.
                                                                                return DialogSupportBinding(
                                                                                    layout, ivClose, mcvMailSupport,
                                                                                    mcvPhoneOtherCountrySupport, mcvPhoneSupport,
                                                                                    rvSupportMessengers, tvMailDescription, tvMailTitle,
                                                                                    tvPhoneDescription, tvPhoneOtherCountryDescription,
                                                                                    tvPhoneOtherCountryTitle, tvPhoneTitle, tvScreenTitle
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. If ivMail is missing, for example, id
                // still holds ivMail's ID and the message gives its full resource name.
                // getResourceName throws Resources.NotFoundException for an ID the resources do
                // not know.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            else -> Unit
        }
    }
}

/*
 * Starts the next step for a saved payment template on the LoadingFragment bound as this function
 * reference's receiver, choosing by the template's operation type. Each branch first checks the
 * profile: when re-identification is needed and a button with the name tied to that operation
 * exists, the re-identification screen is launched and nothing else happens. Otherwise P2P-style,
 * card-to-account and communal templates are stored on the fragment and handed to a view-model
 * request. Form, internet and mobile P2P templates open their activity directly.
 */
package com.bank

import android.os.Handler
import android.os.Looper
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.topupphone.TopUpPhoneActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams

/**
 * All constructor arguments go straight to FunctionReferenceBase; invoke relies on its receiver.
 */
class TemplateActionHandler(
    arity: Int,
             receiver: Any?,
             owner: Class<*>,
             callName: String,
             callSignature: String,
     flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, callName, callSignature, flags), (Template) -> Unit {
    override fun invoke(template: Template) {
        // The cast throws if the reference is bound to anything but a LoadingFragment.
        val loadingFragment = receiver as LoadingFragment
        // A null profile skips every re-identification check and takes the normal path.
        val profile = loadingFragment.viewModel.profile
        // Each branch repeats the same gate with a different button name, so changing the rule
        // means editing every branch.
        when (template.operationType) {
            TemplateOperationType.P2P -> {
                // The gate needs isNeed to be exactly true; a null reIdentification or isNeed
                // counts as not needed. Example: isNeed true but no "paymentIBAN" button still
                // reaches getP2pByTemplate.
                if (profile != null && profile.reIdentification?.isNeed == true) {
                    // Buttons are matched by exact name; a null button list gives a null event.
                    var event = profile.reIdentification?.buttons?.find { it.name == "paymentIBAN" }
                    if (event != null) {
                        // On this path the template is not stored and no request is made;
                        // warningScreen may be null.
                        loadingFragment.startActivityLauncher.launch(
                            ReIdentificationActivity.createIntent(
                                loadingFragment.requireContext(),
                                profile.reIdentification?.warningScreen
                            )
                        )
                    } else {
                        // The template is set on the fragment before the request is issued, in
                        // both this and the ungated branch.
                        loadingFragment.template= template
                        loadingFragment.viewModel.getP2pByTemplate(template.params)
                    }
                } else {
                    loadingFragment.template= template
                    loadingFragment.viewModel.getP2pByTemplate(template.params)
                }
            }
            // Same flow as P2P, including getP2pByTemplate, but gated by the
            // "replenishAnotherCards" button.
            TemplateOperationType.TRANSFER_ACCOUNT_CARD -> {
                if (profile != null && profile.reIdentification?.isNeed == true) {
                    var event = profile.reIdentification?.buttons?.find { it.name=="replenishAnotherCards" }
                    // A match sends the user to re-identification instead of the transfer, leaving
                    // the fragment's template unchanged.
                    if (event != null) {
                        loadingFragment.startActivityLauncher.launch(
                            ReIdentificationActivity.createIntent(
                                loadingFragment.requireContext(),
                                profile.reIdentification?.warningScreen
                            )
                        )
                    } else {
                        loadingFragment.template= template
                        loadingFragment.viewModel.getP2pByTemplate(template.params)
                    }
                } else {
                    loadingFragment.template= template
                    loadingFragment.viewModel.getP2pByTemplate(template.params)
                }
            }
            TemplateOperationType.CARD2ACCOUNT -> {
                if (profile != null && profile.reIdentification?.isNeed == true) {
                    // Either of two button names blocks the payment; "sendMoney" also gates
                    // MOBILE_P2P.
                    var event = profile.reIdentification?.buttons?.find { it.name=="replenishCards" || it.name=="sendMoney" }
                    if (event != null) {
                        loadingFragment.startActivityLauncher.launch(
                            ReIdentificationActivity.createIntent(
                                loadingFragment.requireContext(),
                                profile.reIdentification?.warningScreen
                            )
                        )
                    } else {
                        loadingFragment.template= template
                        // params must be P2PParams or the cast throws; spaces are removed, so
                        // "1234 5678" becomes "12345678" before getBankInfo.
                        val array = (template.params as TemplateParams.P2PParams).receiverId.replace(" ", "")
                        // Only the cleaned receiverId is passed; the template itself was stored
                        // just above.
                        loadingFragment.viewModel.getBankInfo(array)
                    }

                } else {
                    loadingFragment.template= template
                    val array = (template.params as TemplateParams.P2PParams).receiverId.replace(" ", "")
                    loadingFragment.viewModel.getBankInfo(array)
                }
            }
            // Gated by "comunalPay", and loadFieldSetItem receives the whole template rather than
            // its params.
            TemplateOperationType.COMMUNAL_PAYMENT -> {
                if (profile != null && profile.reIdentification?.isNeed == true) {
                    var event =
                        profile.reIdentification?.buttons?.find { it.name == "comunalPay" }
                    if (event != null) {
                        loadingFragment.startActivityLauncher.launch(
                            ReIdentificationActivity.createIntent(
                                loadingFragment.requireContext(),
                                profile.reIdentification?.warningScreen
                            )
                        )
                    } else {
                        loadingFragment.template= template
                        loadingFragment.viewModel.loadFieldSetItem(template)
                    }
                } else {
                    loadingFragment.template= template
                    loadingFragment.viewModel.loadFieldSetItem(template)
                }
            }
            // Both types share the "paymentIBAN" gate and open OtherPayActivity through
            // startActivity, not startActivityLauncher, without storing the template.
            TemplateOperationType.COMPLETING_FORM_PAYMENT,
            TemplateOperationType.TRANSFER_CARD_ACCOUNT  -> {
                if (profile != null && profile.reIdentification?.isNeed == true) {
                    var event = profile.reIdentification?.buttons?.find { it.name=="paymentIBAN" }
                    if (event != null) {
                        loadingFragment.startActivityLauncher.launch(
                            ReIdentificationActivity.createIntent(
                                loadingFragment.requireContext(),
                                profile.reIdentification?.warningScreen
                            )
                        )
                    } else {
                        loadingFragment.startActivity(
                            OtherPayActivity.createIntent(loadingFragment.requireContext(), template)
                        )
                        // Bottom navigation is re-enabled by a runnable posted to the main looper
                        // 400 ms after the start call.
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                loadingFragment.enableBottomNavigation()
                            }, 400)
                    }
                } else {
                    loadingFragment.startActivity(
                        OtherPayActivity.createIntent(loadingFragment.requireContext(), template)
                    )
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            loadingFragment.enableBottomNavigation()
                        }, 400)
                }
            }
            // Gated by "toPopUpMobile"; TopUpPhoneActivity gets the template and the fragment's
            // design, and the template is not stored on the fragment.
            TemplateOperationType.INTERNET -> {
                if (profile != null && profile.reIdentification?.isNeed == true) {
                    var event =
                        profile.reIdentification?.buttons?.find { it.name == "toPopUpMobile" }
                    if (event != null) {
                        loadingFragment.startActivityLauncher.launch(
                            ReIdentificationActivity.createIntent(
                                loadingFragment.requireContext(),
                                profile.reIdentification?.warningScreen
                            )
                        )
                    } else {
                        loadingFragment.startActivityLauncher.launch(
                            TopUpPhoneActivity.createIntent(
                                loadingFragment.requireContext(),
                                template,
                                loadingFragment.design
                            )
                        )
                    }
                } else {
                    loadingFragment.startActivityLauncher.launch(
                        TopUpPhoneActivity.createIntent(
                            loadingFragment.requireContext(),
                            template,
                            loadingFragment.design
                        )
                    )
                }
            }
            // Gated by "sendMoney"; params must be MobileP2PParams, or the cast below throws.
            TemplateOperationType.MOBILE_P2P -> {
                if (profile != null && profile.reIdentification?.isNeed == true) {
                    var event =
                        profile.reIdentification?.buttons?.find { it.name == "sendMoney" }
                    if (event != null) {
                        loadingFragment.startActivityLauncher.launch(
                            ReIdentificationActivity.createIntent(
                                loadingFragment.requireContext(),
                                profile.reIdentification?.warningScreen
                            )
                        )
                    } else {
                        loadingFragment.template = template
                        // An empty phoneNumber leaves the template stored on the fragment but
                        // launches nothing.
                        if ((template.params as TemplateParams.MobileP2PParams).phoneNumber.isNotEmpty()) {
                            // P2pSelectRecipientActivity gets the full template and is started
                            // through the launcher.
                            loadingFragment.startActivityLauncher.launch(
                                P2pSelectRecipientActivity.createIntent(
                                    loadingFragment.requireContext(),
                                    template
                                )
                            )
                        }
                    }
                } else {
                    loadingFragment.template = template
                    if ((template.params as TemplateParams.MobileP2PParams).phoneNumber.isNotEmpty()) {
                        loadingFragment.startActivityLauncher.launch(
                            P2pSelectRecipientActivity.createIntent(
                                loadingFragment.requireContext(),
                                template
                            )
                        )
                    }
                }
            }
        }
    }

}

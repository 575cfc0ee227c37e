/*
 * Builds the IbanBinding for the IBAN payment screen from an inflated view tree, and
 * PutIbanFragment passes this object to viewBinding to get its binding property. invoke looks up
 * each required child by ID in a fixed order. It keeps the ID of the current lookup in a variable,
 * so the first missing or wrong-typed view can be named in the thrown exception. Only when every
 * lookup succeeds are the views passed positionally to the IbanBinding constructor, together with
 * the root view and a ProgressBinding made from the progress frame.
 */
package com.bank

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.rebbix.telviro.R

/**
 * Implements Function1, so the object itself can be passed wherever a View-to-IbanBinding function
 * is expected. It holds no state, and each call does a fresh set of lookups on the view it is
 * given.
 */
object BindFunction : Function1<View, IbanBinding> {
    /**
     * p1 is the root of the inflated layout. Each nested check runs only if every earlier view was
     * found, so the lookups are strictly ordered. The first failure skips all later lookups and
     * falls through to the exception at the end.
     */
    override fun invoke(p1: View): IbanBinding {
        // i always holds the ID being looked up and is set just before each lookup, so when a
        // check fails control leaves the nesting with i still naming that view. For example, if
        // btnContinue is found but clToolBar is not, i is R.id.clToolBar when the exception is
        // built.
        var i = R.id.btnContinue
        // The as? cast makes a view of another type count as missing, the same as an absent ID, so
        // both cases end in the same exception.
        val btnContinue = ViewBindings.findChildViewById(p1, R.id.btnContinue) as? MaterialButton
        if (btnContinue != null) {
            i = R.id.clToolBar
            val clToolBar = ViewBindings.findChildViewById(p1, R.id.clToolBar) as? ConstraintLayout
            if (clToolBar != null) {
                i = R.id.etActualRecipient
                val etActualRecipient = ViewBindings.findChildViewById(p1, R.id.etActualRecipient) as? TextInputEditText
                if (etActualRecipient != null) {
                    i = R.id.etDocActualRecipient
                    val etDocActualRecipient = ViewBindings.findChildViewById(p1, R.id.etDocActualRecipient) as? TextInputEditText
                    if (etDocActualRecipient != null) {
                        i = R.id.etEgrpou
                        val etEgrpou = ViewBindings.findChildViewById(p1, R.id.etEgrpou) as? TextInputEditText
                        if (etEgrpou != null) {
                            i = R.id.etInputIban
                            val etInputIban = ViewBindings.findChildViewById(p1, R.id.etInputIban) as? TextInputEditText
                            if (etInputIban != null) {
                                i = R.id.etNameBankRecipient
                                val etNameBankRecipient = ViewBindings.findChildViewById(p1, R.id.etNameBankRecipient) as? TextInputEditText
                                if (etNameBankRecipient != null) {
                                    i = R.id.etPurposeOfPayment
                                    val etPurposeOfPayment = ViewBindings.findChildViewById(p1, R.id.etPurposeOfPayment) as? TextInputEditText
                                    if (etPurposeOfPayment != null) {
                                        i = R.id.etRecipient
                                        val etRecipient = ViewBindings.findChildViewById(p1, R.id.etRecipient) as? TextInputEditText
                                        if (etRecipient != null) {
                                            i = R.id.ivBack
                                            // ivBack must be an AppCompatImageView; the fragment
                                            // attaches its back-navigation click handlers to it.
                                            val ivBack = ViewBindings.findChildViewById(p1, R.id.ivBack) as? AppCompatImageView
                                            if (ivBack != null) {
                                                i = R.id.llActualRecipientInfo
                                                // The four LinearLayouts looked up from here are the
                                                // ones the fragment fills or hides at runtime:
                                                // llContainerDocFields receives document rows,
                                                // llContainerAdditionalFields holds the tagged
                                                // additional fields, and the switch row and
                                                // actual-recipient block are hidden together.
                                                val llActualRecipientInfo = ViewBindings.findChildViewById(p1, R.id.llActualRecipientInfo) as? LinearLayout
                                                if (llActualRecipientInfo != null) {
                                                    i = R.id.llContainerAdditionalFields
                                                    val llContainerAdditionalFields = ViewBindings.findChildViewById(p1, R.id.llContainerAdditionalFields) as? LinearLayout
                                                    if (llContainerAdditionalFields != null) {
                                                        i = R.id.llContainerDocFields
                                                        val llContainerDocFields = ViewBindings.findChildViewById(p1, R.id.llContainerDocFields) as? LinearLayout
                                                        if (llContainerDocFields != null) {
                                                            i = R.id.llSwitchContainer
                                                            val llSwitchContainer = ViewBindings.findChildViewById(p1, R.id.llSwitchContainer) as? LinearLayout
                                                            if (llSwitchContainer != null) {
                                                                i = R.id.mcvDisplayInfo
                                                                // mcvDisplayInfo is the card the fragment shows when
                                                                // a QR event carries non-blank display text.
                                                                val mcvDisplayInfo = ViewBindings.findChildViewById(p1, R.id.mcvDisplayInfo) as? MaterialCardView
                                                                if (mcvDisplayInfo != null) {
                                                                    i = R.id.progress
                                                                    // progress only has to be a View here; its
                                                                    // FrameLayout type is enforced by the hard cast
                                                                    // below rather than by as?.
                                                                    val progress = ViewBindings.findChildViewById(p1, R.id.progress) as? View
                                                                    if (progress != null) {
                                                                        // A progress view that is found but is not a
                                                                        // FrameLayout throws ClassCastException here rather
                                                                        // than the missing-view exception.
                                                                        val progressLayout = progress as FrameLayout
                                                                        // The same frame is passed as both arguments of
                                                                        // ProgressBinding; the fragment shows and hides
                                                                        // progress.root to cover loading states.
                                                                        val progressBinding = ProgressBinding(progressLayout, progressLayout)
                                                                        i = R.id.scrollView
                                                                        // scrollView must exist and be a ScrollView for
                                                                        // binding to succeed, but the view itself is neither
                                                                        // kept nor passed to IbanBinding.
                                                                        if (ViewBindings.findChildViewById(p1, R.id.scrollView) as? ScrollView != null) {
                                                                            i = R.id.switchActualRecipient
                                                                            val switchActualRecipient = ViewBindings.findChildViewById(p1, R.id.switchActualRecipient) as? SwitchCompat
                                                                            if (switchActualRecipient != null) {
                                                                                i = R.id.tilActualRecipientTitle
                                                                                // The fragment sets hints and error texts on the
                                                                                // seven TextInputLayouts looked up from here to
                                                                                // tilRecipientTitle.
                                                                                val tilActualRecipientTitle = ViewBindings.findChildViewById(p1, R.id.tilActualRecipientTitle) as? TextInputLayout
                                                                                if (tilActualRecipientTitle != null) {
                                                                                    i = R.id.tilDocActualRecipient
                                                                                    val tilDocActualRecipient = ViewBindings.findChildViewById(p1, R.id.tilDocActualRecipient) as? TextInputLayout
                                                                                    if (tilDocActualRecipient != null) {
                                                                                        i = R.id.tilEgrpouTitle
                                                                                        val tilEgrpouTitle = ViewBindings.findChildViewById(p1, R.id.tilEgrpouTitle) as? TextInputLayout
                                                                                        if (tilEgrpouTitle != null) {
                                                                                            i = R.id.tilIban
                                                                                            val tilIban = ViewBindings.findChildViewById(p1, R.id.tilIban) as? TextInputLayout
                                                                                            if (tilIban != null) {
                                                                                                i = R.id.tilNameBankRecipientTitle
                                                                                                val tilNameBankRecipientTitle = ViewBindings.findChildViewById(p1, R.id.tilNameBankRecipientTitle) as? TextInputLayout
                                                                                                if (tilNameBankRecipientTitle != null) {
                                                                                                    i = R.id.tilPurposeOfPaymentTitle
                                                                                                    val tilPurposeOfPaymentTitle = ViewBindings.findChildViewById(p1, R.id.tilPurposeOfPaymentTitle) as? TextInputLayout
                                                                                                    if (tilPurposeOfPaymentTitle != null) {
                                                                                                        i = R.id.tilRecipientTitle
                                                                                                        val tilRecipientTitle = ViewBindings.findChildViewById(p1, R.id.tilRecipientTitle) as? TextInputLayout
                                                                                                        if (tilRecipientTitle != null) {
                                                                                                            i = R.id.tvActualRecipient
                                                                                                            val tvActualRecipient = ViewBindings.findChildViewById(p1, R.id.tvActualRecipient) as? AppCompatTextView
                                                                                                            if (tvActualRecipient != null) {
                                                                                                                i = R.id.tvDisplayedInfo
                                                                                                                val tvDisplayedInfo = ViewBindings.findChildViewById(p1, R.id.tvDisplayedInfo) as? AppCompatTextView
                                                                                                                if (tvDisplayedInfo != null) {
                                                                                                                    i = R.id.tvScreenTitle
                                                                                                                    val tvScreenTitle = ViewBindings.findChildViewById(p1, R.id.tvScreenTitle) as? AppCompatTextView
                                                                                                                    // tvScreenTitle is the last check, so reaching the
                                                                                                                    // return means all twenty-eight lookups, scrollView
                                                                                                                    // included, found a view of the right type.
                                                                                                                    if (tvScreenTitle != null) {
                                                                                                                        // The root must be a ConstraintLayout or this cast
                                                                                                                        // throws. The arguments are positional and follow
                                                                                                                        // the lookup order, with scrollView left out, so
                                                                                                                        // adding or reordering a view needs the same change
                                                                                                                        // in IbanBinding's constructor.
                                                                                                                        return IbanBinding(p1 as ConstraintLayout, btnContinue, clToolBar, etActualRecipient, etDocActualRecipient, etEgrpou, etInputIban, etNameBankRecipient, etPurposeOfPayment, etRecipient, ivBack, llActualRecipientInfo, llContainerAdditionalFields, llContainerDocFields, llSwitchContainer, mcvDisplayInfo, progressBinding, switchActualRecipient, tilActualRecipientTitle, tilDocActualRecipient, tilEgrpouTitle, tilIban, tilNameBankRecipientTitle, tilPurposeOfPaymentTitle, tilRecipientTitle, tvActualRecipient, tvDisplayedInfo, tvScreenTitle)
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
        // Reached only when one of the checks above failed. getResourceName turns the ID left in i
        // into its full resource name for the message, and it throws Resources.NotFoundException
        // itself if the ID has no resource.
        val resourceName = (p1.resources.getResourceName(i)) as String
        // The failure is reported as a NullPointerException that names the missing view; for
        // example, the name ends in id/clToolBar when the toolbar is absent.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

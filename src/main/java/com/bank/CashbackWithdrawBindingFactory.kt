/*
 * Binds the cashback-withdraw screen's inflated layout. Given its root view, it looks up each
 * required child by ID in a fixed order and stops with a NullPointerException naming the first ID
 * it cannot find. Otherwise it wraps the found views, plus a ProgressBinding built from the
 * included progress frame, into one CashbackWithdrawBinding. As a function object it is passed
 * straight to CashbackWithdrawFragment's viewBinding delegate, so the fragment reaches every view
 * through the returned binding and never calls findViewById itself. It keeps no state between
 * calls.
 */
package com.bank

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * Declared as an object implementing the function type, so its single instance can be handed
 * anywhere a (View) -> CashbackWithdrawBinding is expected, as in
 * viewBinding(CashbackWithdrawBindingFactory). It has no fields, so repeated calls on different
 * views share nothing and need no ordering.
 */
object CashbackWithdrawBindingFactory : (View) -> CashbackWithdrawBinding {
    /**
     * Expects the root view of the fragment's layout. ViewBindings.findChildViewById searches only
     * inside a ViewGroup, so passing a leaf view or a layout lacking any ID below ends in an
     * exception, never in a partly filled binding. Every then-arm throws, and a throw has type
     * Nothing, so each return-if chain type-checks with only its else-arm producing a value.
     */
    override operator fun invoke(view: View): CashbackWithdrawBinding {
        // findChildViewById returns null both when the root is not a ViewGroup and when no
        // descendant carries the ID, and each lookup below treats null as fatal. A lookup cannot
        // be left out, because the checks are chained: every later lookup sits inside this one's
        // else-arm.
        val btnAgree = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAgree)
        // Resources.getResourceName returns the full package:type/entry form, so a missing button
        // yields a message like "Missing required view with ID: <package>:id/btnAgree". Because
        // the checks nest in the order written, only the first absent view is reported, even if
        // several are missing.
        return if (btnAgree == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnAgree)}")
        } else {
            // clCardInfo and clOpenNewCard are the two blocks that showRecipient switches between.
            // Card info is shown once a card or account is chosen, and the open-new-card block is
            // shown when the item is null.
            val clCardInfo = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clCardInfo)
            return if (clCardInfo == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clCardInfo)}")
            } else {
                val clOpenNewCard = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clOpenNewCard)
                return if (clOpenNewCard == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clOpenNewCard)}")
                } else {
                    // clToolBar receives the top inset as padding in setToolbarTopMargin, so the
                    // binding must exist before any inset reaches the fragment.
                    val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
                    return if (clToolBar == null) {
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clToolBar)}")
                    } else {
                        val ivArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivArrow)
                        return if (ivArrow == null) {
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivArrow)}")
                        } else {
                        // The fragment's click handler on ivBack calls onBackPressed and
                        // re-enables the view 400 ms later.
                        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
                        return if (ivBack == null) {
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivBack)}")
                        } else {
                            // A ShapeableImageView rather than a plain image view. The fragment
                            // loads the design's screen background into it, or sets a bundled
                            // drawable when the design gives none.
                            val ivBackground = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivBackground)
                            return if (ivBackground == null) {
                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivBackground)}")
                            } else {
                                // showRecipient loads a card's small background image here.
                                // Accounts do not set it.
                                val ivCardSenderBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCardSenderBackground)
                                return if (ivCardSenderBackground == null) {
                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivCardSenderBackground)}")
                                } else {
                                    // Shows the design's info icon when one is given, otherwise
                                    // the bundled danger icon.
                                    val ivInfo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivInfo)
                                    return if (ivInfo == null) {
                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivInfo)}")
                                    } else {
                                        val llBottomContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBottomContent)
                                        return if (llBottomContent == null) {
                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.llBottomContent)}")
                                        } else {
                                        val llFeeRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llFeeRow)
                                        return if (llFeeRow == null) {
                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.llFeeRow)}")
                                        } else {
                                            // The fragment tints this card with the design's
                                            // info-block color and gives it the design's card
                                            // corner radius, shared with mcvFeeRow.
                                            val mcvAlert = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvAlert)
                                            return if (mcvAlert == null) {
                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.mcvAlert)}")
                                            } else {
                                                val mcvCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvCard)
                                                return if (mcvCard == null) {
                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.mcvCard)}")
                                                } else {
                                                // Tapping this card either opens the new-account
                                                // activity, when there are no recipients, or opens
                                                // the recipient bottom sheet. showRecipient makes it
                                                // visible.
                                                val mcvCashbackDestination = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvCashbackDestination)
                                                return if (mcvCashbackDestination == null) {
                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.mcvCashbackDestination)}")
                                                } else {
                                                    // Receives the same corner radius as mcvAlert,
                                                    // converted to pixels without truncation.
                                                    val mcvFeeRow = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvFeeRow)
                                                    return if (mcvFeeRow == null) {
                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.mcvFeeRow)}")
                                                    } else {
                                                        // The progress ID belongs to an included layout, so
                                                        // it is fetched as a plain View and narrowed below.
                                                        val progress = ViewBindings.findChildViewById<View>(view, R.id.progress)
                                                        return if (progress == null) {
                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progress)}")
                                                        } else {
                                                            // A hard cast: if the included layout's root is not
                                                            // a FrameLayout, this throws ClassCastException
                                                            // instead of the NullPointerException used for
                                                            // absent views.
                                                            val progressLayout = progress as FrameLayout
                                                            // The same FrameLayout is passed as both constructor
                                                            // arguments of ProgressBinding.
                                                            val progressBinding = ProgressBinding(progressLayout, progressLayout)
                                                            // showRecipient writes either the formatted balance
                                                            // or a masked "**** " plus the currency symbol here,
                                                            // depending on the fragment's isBalanceHidden.
                                                            val tvCardSenderBalance = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCardSenderBalance)
                                                            return if (tvCardSenderBalance == null) {
                                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvCardSenderBalance)}")
                                                            } else {
                                                                // showRecipient fills this with the card's title, or
                                                                // with the account's currency, through the
                                                                // card_info_block_item_for string.
                                                                val tvCardSenderName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCardSenderName)
                                                                return if (tvCardSenderName == null) {
                                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvCardSenderName)}")
                                                                } else {
                                                                    val tvCashbackAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvCashbackAmount)
                                                                    return if (tvCashbackAmount == null) {
                                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvCashbackAmount)}")
                                                                    } else {
                                                                        val tvCashbackAmountDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCashbackAmountDescription)
                                                                        return if (tvCashbackAmountDescription == null) {
                                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvCashbackAmountDescription)}")
                                                                        } else {
                                                                            val tvHeaderInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvHeaderInfo)
                                                                            return if (tvHeaderInfo == null) {
                                                                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvHeaderInfo)}")
                                                                            } else {
                                                                                // Given the open_new_card text by showRecipient when
                                                                                // no recipient is set.
                                                                                val tvOpenNewCard = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvOpenNewCard)
                                                                                return if (tvOpenNewCard == null) {
                                                                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvOpenNewCard)}")
                                                                                } else {
                                                                                    val tvToolbarTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvToolbarTitle)
                                                                                    return if (tvToolbarTitle == null) {
                                                                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvToolbarTitle)}")
                                                                                    } else {
                                                                                        val tvWithDrawAlert = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvWithDrawAlert)
                                                                                        return if (tvWithDrawAlert == null) {
                                                                                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvWithDrawAlert)}")
                                                                                        } else {
                                                                                            // Arguments are positional, so their order must
                                                                                            // match CashbackWithdrawBinding's constructor
                                                                                            // exactly. The root is cast to ConstraintLayout only
                                                                                            // after every child lookup has passed, and this cast
                                                                                            // throws ClassCastException if the layout's
                                                                                            // top-level view is another class.
                                                                                            CashbackWithdrawBinding(
                                                                                                view as ConstraintLayout,
                                                                                                btnAgree,
                                                                                                clCardInfo,
                                                                                                clOpenNewCard,
                                                                                                clToolBar,
                                                                                                ivBack,
                                                                                                ivBackground,
                                                                                                ivCardSenderBackground,
                                                                                                ivInfo,
                                                                                                llFeeRow,
                                                                                                mcvAlert,
                                                                                                mcvCashbackDestination,
                                                                                                mcvFeeRow,
                                                                                                progressBinding,
                                                                                                tvCardSenderBalance,
                                                                                                tvCardSenderName,
                                                                                                tvCashbackAmount,
                                                                                                tvCashbackAmountDescription,
                                                                                                tvHeaderInfo,
                                                                                                tvOpenNewCard,
                                                                                                tvWithDrawAlert,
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

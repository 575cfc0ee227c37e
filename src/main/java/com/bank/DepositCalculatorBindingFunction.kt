/*
 * Turns an inflated deposit calculator layout into a CardSendersBinding by looking up each
 * required child view by ID in a fixed order, and fails on the first one that is absent. The
 * lookups are nested, so each one runs only after the previous one succeeded. An ID tracker is
 * updated before every lookup so the error can name the exact view. Two card info blocks and the
 * notification view are wrapped in their own bindings, and the progress view becomes a
 * ProgressBinding. One shared instance, exposed through the companion object, can be passed
 * wherever a one-argument View-to-binding function is accepted.
 */
package com.bank

import kotlin.jvm.internal.FunctionReferenceImpl

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

// Binds the deposit calculator layout; the first missing view is reported by its resource name.
class DepositCalculatorBindingFunction : FunctionReferenceImpl(1, CardSendersBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/bank/creditdnepr/databinding/FragmentNewDepositCalculatorBinding;", 0), Function1<Any?, Any?> {

	/**
	 * Takes Any? to satisfy Function1; an argument that is not a View fails the cast below before
	 * any lookup runs.
	 */
	override fun invoke(value: Any?): Any? {
		val view = value as View
		// Holds the ID of the view being looked up. Each step overwrites it just before its
		// lookup, so when a lookup returns null the nesting falls straight through to the throw
		// with this ID still set. Example: if btnNext is found but cardReceiverInfo is not, i is
		// R.id.cardReceiverInfo and the message names that view.
		var i = R.id.btnNext
		// findChildViewById returns null rather than throwing when the ID is absent, and that null
		// is what each nested check tests.
		val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnNext)
		if (btnNext != null) {
			i = R.id.cardReceiverInfo
			val cardReceiverInfo = ViewBindings.findChildViewById<View>(view, R.id.cardReceiverInfo)
			if (cardReceiverInfo != null) {
				// The found view is bound as a CardInfoBlockBinding; the sender block below gets a
				// second, separate binding of the same type.
				val bind = CardInfoBlockBinding.bind(cardReceiverInfo)
				i = R.id.cardSenderInfo
				val cardSenderInfo = ViewBindings.findChildViewById<View>(view, R.id.cardSenderInfo)
				if (cardSenderInfo != null) {
					val bind2 = CardInfoBlockBinding.bind(cardSenderInfo)
					i = R.id.clToolBar
					// Like every lookup here, clToolBar and the ivArrow lookup that follows are
					// required: if either is missing, the whole bind fails with its name.
					val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
					if (clToolBar != null) {
						i = R.id.ivArrow
						val ivArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivArrow)
						if (ivArrow != null) {
							i = R.id.ivBack
							val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
							if (ivBack != null) {
								i = R.id.ivMinus
								val ivMinus = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivMinus)
								if (ivMinus != null) {
									i = R.id.ivPercentLogo
									val ivPercentLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPercentLogo)
									if (ivPercentLogo != null) {
										i = R.id.ivPlus
										val ivPlus = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPlus)
										if (ivPlus != null) {
											i = R.id.ivTitleBackground
											val ivTitleBackground = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivTitleBackground)
											if (ivTitleBackground != null) {
												i = R.id.llCardReceiverBlock
												val llCardReceiverBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llCardReceiverBlock)
												if (llCardReceiverBlock != null) {
													i = R.id.llCardSenderBlock
													val llCardSenderBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llCardSenderBlock)
													if (llCardSenderBlock != null) {
														i = R.id.llCurrencyContainer
														val llCurrencyContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llCurrencyContainer)
														if (llCurrencyContainer != null) {
															i = R.id.mcvButtonBlock
															val mcvButtonBlock = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvButtonBlock)
															if (mcvButtonBlock != null) {
																i = R.id.mcvCountMonth
																val mcvCountMonth = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvCountMonth)
																if (mcvCountMonth != null) {
																	i = R.id.mcvPercentPay
																	val mcvPercentPay = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvPercentPay)
																	if (mcvPercentPay != null) {
																		i = R.id.mcvShimmerCardReceiver
																		val mcvShimmerCardReceiver = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvShimmerCardReceiver)
																		if (mcvShimmerCardReceiver != null) {
																			i = R.id.mcvShimmerCardSender
																			val mcvShimmerCardSender = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvShimmerCardSender)
																			if (mcvShimmerCardSender != null) {
																				i = R.id.mcvTitleBlock
																				val mcvTitleBlock = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvTitleBlock)
																				if (mcvTitleBlock != null) {
																					i = R.id.operationTimeNotification
																					val operationTimeNotification = ViewBindings.findChildViewById<View>(view, R.id.operationTimeNotification)
																					if (operationTimeNotification != null) {
																						// operationTimeNotification is wrapped in a
																						// StatusBarBinding rather than kept as a raw view.
																						val bind3 = StatusBarBinding.bind(operationTimeNotification)
																						i = R.id.progress
																						val progress = ViewBindings.findChildViewById<View>(view, R.id.progress)
																						if (progress != null) {
																							// The progress view must itself be a FrameLayout,
																							// otherwise this cast throws ClassCastException
																							// instead of the missing-view error. The same view
																							// is then given as both constructor arguments of
																							// ProgressBinding.
																							val root = progress as FrameLayout
																							val progressBinding = ProgressBinding(root, root)
																							i = R.id.scrollView
																							val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView)
																							if (scrollView != null) {
																								i = R.id.tvCardReceiverTitle
																								val tvCardReceiverTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCardReceiverTitle)
																								if (tvCardReceiverTitle != null) {
																									i = R.id.tvCardSenderTitle
																									val tvCardSenderTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCardSenderTitle)
																									if (tvCardSenderTitle != null) {
																										i = R.id.tvCountMonth
																										val tvCountMonth = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCountMonth)
																										if (tvCountMonth != null) {
																											i = R.id.tvDepositMonthTitle
																											val tvDepositMonthTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDepositMonthTitle)
																											if (tvDepositMonthTitle != null) {
																												i = R.id.tvDepositPercent
																												val tvDepositPercent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDepositPercent)
																												if (tvDepositPercent != null) {
																													i = R.id.tvDepositPercentPayPeriod
																													val tvDepositPercentPayPeriod = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDepositPercentPayPeriod)
																													if (tvDepositPercentPayPeriod != null) {
																														i = R.id.tvDepositPercentPayTitle
																														val tvDepositPercentPayTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDepositPercentPayTitle)
																														if (tvDepositPercentPayTitle != null) {
																															i = R.id.tvFondFop
																															val tvFondFop = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvFondFop)
																															if (tvFondFop != null) {
																																i = R.id.tvScreenTitle
																																val tvScreenTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvScreenTitle)
																																if (tvScreenTitle != null) {
																																	// Reached only when every lookup succeeded. The root
																																	// must be a ConstraintLayout or this cast throws.
																																	// Arguments appear in the same order as their
																																	// lookups above, with the sub-bindings and
																																	// progressBinding in place of their raw views.
																																	return CardSendersBinding(view as ConstraintLayout, btnNext, bind, bind2, ivBack, ivMinus, ivPercentLogo, ivPlus, ivTitleBackground, llCardReceiverBlock, llCardSenderBlock, llCurrencyContainer, mcvButtonBlock, mcvCountMonth, mcvPercentPay, mcvShimmerCardReceiver, mcvShimmerCardSender, bind3, progressBinding, scrollView, tvCardReceiverTitle, tvCardSenderTitle, tvCountMonth, tvDepositMonthTitle, tvDepositPercent, tvDepositPercentPayPeriod, tvDepositPercentPayTitle, tvFondFop, tvScreenTitle)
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
				}
			}
		}
		// Reached only after a failed lookup; getResourceName turns the numeric ID into its
		// resource name for the message.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
	}

	/**
	 * invoke keeps no state between calls, so one shared instance serves every caller instead of a
	 * new allocation per bind.
	 */
	companion object {
		@JvmField
		val INSTANCE = DepositCalculatorBindingFunction()
	}
}

/*
 * Turns an inflated card-entry screen into a CardDateBinding by finding each required child view
 * by its id through ViewBindings.findChildViewById, one lookup at a time in a fixed order. Each
 * lookup sits inside the success branch of the one before it, so a single null stops the chain and
 * control drops to the throw at the end of invoke. The local id variable is reset before every
 * lookup and is the only value passed from the lookups to that throw, where it names the missing
 * view. Of the 31 views looked up, 22 go into the binding along with the root, and the rest are
 * only checked for presence.
 */
package com.bank

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * Binds the screen layout to CardDateBinding. If any required view is missing, it throws and names
 * that view.
 */
object OtherCardBindingFactory : (View) -> CardDateBinding {
    /**
     * Because this is a (View) -> CardDateBinding function object, it can be passed wherever a
     * binder function of that type is expected. A call reads only its argument and keeps nothing
     * afterwards, so calls on different views do not affect one another. The view passed in must
     * be the root of the inflated layout: every lookup searches below it, and on success the view
     * itself is cast to ConstraintLayout.
     */
    override fun invoke(view: View): CardDateBinding {
        // id always holds the last id looked up, so a failed lookup can report which view was
        // missing.
        var id = R.id.btnNext
        // Views are looked up in a fixed order, and the first one that is missing ends the search.
        val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, id)
        // Failing here is the earliest exit: id still holds its starting value, so the throw
        // reports btnNext and none of the other 30 lookups run.
        if (btnNext != null) {
            // clCardBlock, clCvv, clDate and clToolBar are only checked to be present and are not
            // passed to the binding.
            id = R.id.clCardBlock
            // Presence-only lookups still gate the result: a layout without clCardBlock fails here
            // even though nothing in the returned binding refers to it.
            val clCardBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (clCardBlock != null) {
                id = R.id.clCvv
                // Each lookup matches by id alone, so if two views share an id, whichever the
                // search reaches first is the one used, and no error is raised.
                val clCvv = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (clCvv != null) {
                    id = R.id.clDate
                    val clDate = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (clDate != null) {
                        id = R.id.clToolBar
                        val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (clToolBar != null) {
                            id = R.id.etEnterCardCvv
                            // The three input fields are looked up in the order cvv, date, number;
                            // that order decides which one the throw reports when several of them
                            // are missing.
                            val etEnterCardCvv =
                                ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                            if (etEnterCardCvv != null) {
                                id = R.id.etEnterCardDate
                                val etEnterCardDate =
                                    ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                                // Worked case: if the layout lacks etEnterCardDate, the first six
                                // lookups pass, id is set to etEnterCardDate, this test fails,
                                // every enclosing if then closes without returning, and the throw
                                // reports etEnterCardDate; the remaining 24 lookups never run.
                                if (etEnterCardDate != null) {
                                    id = R.id.etEnterCardNumber
                                    val etEnterCardNumber =
                                        ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                                    if (etEnterCardNumber != null) {
                                        id = R.id.ivBack
                                        // ivBack is kept in the binding, while the next view,
                                        // ivBlurCardBackground, is not, though both must be
                                        // present.
                                        val ivBack =
                                            ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                        if (ivBack != null) {
                                            // ivBlurCardBackground, llCardNumber and the card
                                            // views further down are only required to be present,
                                            // not bound.
                                            id = R.id.ivBlurCardBackground
                                            // When any lookup fails, the views already found are
                                            // discarded along with the locals that hold them;
                                            // invoke never returns a partly filled binding.
                                            val ivBlurCardBackground =
                                                ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                            if (ivBlurCardBackground != null) {
                                                // From here to mcvTitleBlock, bound and
                                                // presence-only lookups are mixed: ivCardScan,
                                                // ivCardType and ivScreenBackground are passed on,
                                                // while llCardNumber and the three card views are
                                                // not.
                                                id = R.id.ivCardScan
                                                val ivCardScan =
                                                    ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                                if (ivCardScan != null) {
                                                    id = R.id.ivCardType
                                                    val ivCardType =
                                                        ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                                    if (ivCardType != null) {
                                                        id = R.id.ivScreenBackground
                                                        // ivScreenBackground is requested as a
                                                        // ShapeableImageView, while the other image views
                                                        // are requested as AppCompatImageView; the type
                                                        // argument only sets the declared type of the
                                                        // result, and the view is still chosen by id.
                                                        val ivScreenBackground =
                                                            ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                                                        if (ivScreenBackground != null) {
                                                            id = R.id.llCardNumber
                                                            val llCardNumber =
                                                                ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                            if (llCardNumber != null) {
                                                                // materialCardView8, mcvCard and mcvTitleBlock gate
                                                                // the rest of the chain but are dropped once found;
                                                                // if any of them is removed from the layout, the
                                                                // search stops here and every later view goes
                                                                // unchecked, including the ones the binding needs.
                                                                id = R.id.materialCardView8
                                                                val materialCardView8 =
                                                                    ViewBindings.findChildViewById<MaterialCardView>(view, id)
                                                                if (materialCardView8 != null) {
                                                                    id = R.id.mcvCard
                                                                    val mcvCard =
                                                                        ViewBindings.findChildViewById<MaterialCardView>(view, id)
                                                                    if (mcvCard != null) {
                                                                        id = R.id.mcvTitleBlock
                                                                        val mcvTitleBlock =
                                                                            ViewBindings.findChildViewById<MaterialCardView>(view, id)
                                                                        if (mcvTitleBlock != null) {
                                                                            id = R.id.progress
                                                                            // The progress view is requested as a plain View, so
                                                                            // its narrowing to FrameLayout happens only in the
                                                                            // explicit cast below.
                                                                            val viewProgress =
                                                                                ViewBindings.findChildViewById<View>(view, id)
                                                                            // ProgressBinding is built here with its constructor
                                                                            // instead of a bind call, so no views inside the
                                                                            // progress layout are looked up or checked;
                                                                            // OtpConfirmBinding.bind, by contrast, hands its
                                                                            // progress child to ProgressBinding.bind.
                                                                            if (viewProgress != null) {
                                                                                // This cast throws ClassCastException, not the
                                                                                // missing-view error, if the progress view is not a
                                                                                // FrameLayout.
                                                                                val progressLayout = viewProgress as FrameLayout
                                                                                // The FrameLayout is used both as the root and as
                                                                                // the content view of the nested binding.
                                                                                val progress = ProgressBinding(progressLayout, progressLayout)
                                                                                // The scroll view id is taken from a library's R
                                                                                // class. That id must match the one used in this
                                                                                // layout, or the lookup fails.
                                                                                id = R.id.scrollView
                                                                                val scrollView =
                                                                                    ViewBindings.findChildViewById<ScrollView>(view, id)
                                                                                if (scrollView != null) {
                                                                                    id = R.id.tvCardNumberTitle
                                                                                    // The eight text views from tvCardNumberTitle to
                                                                                    // tvScreenTitle are all bound, and they are looked
                                                                                    // up in the same order in which they are passed to
                                                                                    // the CardDateBinding constructor.
                                                                                    val tvCardNumberTitle =
                                                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                    if (tvCardNumberTitle != null) {
                                                                                        id = R.id.tvCvvTitle
                                                                                        val tvCvvTitle =
                                                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                        if (tvCvvTitle != null) {
                                                                                            id = R.id.tvDateTitle
                                                                                            val tvDateTitle =
                                                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                            if (tvDateTitle != null) {
                                                                                                id = R.id.tvError
                                                                                                // tvError is required like the others, so if it is
                                                                                                // absent the whole binding fails, whatever later use
                                                                                                // the screen makes of it.
                                                                                                val tvError =
                                                                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                if (tvError != null) {
                                                                                                    id = R.id.tvPatternCardCvv
                                                                                                    // The three pattern text views follow the cvv, date,
                                                                                                    // number order, matching the order of the input
                                                                                                    // fields looked up earlier.
                                                                                                    val tvPatternCardCvv =
                                                                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                    if (tvPatternCardCvv != null) {
                                                                                                        id = R.id.tvPatternCardDate
                                                                                                        val tvPatternCardDate =
                                                                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                        if (tvPatternCardDate != null) {
                                                                                                            id = R.id.tvPatternCardNumber
                                                                                                            val tvPatternCardNumber =
                                                                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                            if (tvPatternCardNumber != null) {
                                                                                                                id = R.id.tvScreenTitle
                                                                                                                val tvScreenTitle =
                                                                                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                                if (tvScreenTitle != null) {
                                                                                                                    id = R.id.viewLine1
                                                                                                                    // viewLine1 to viewLine4 are requested as plain
                                                                                                                    // View, so a view of any class with these ids
                                                                                                                    // satisfies the lookup.
                                                                                                                    val viewLine1 =
                                                                                                                        ViewBindings.findChildViewById<View>(view, id)
                                                                                                                    if (viewLine1 != null) {
                                                                                                                        id = R.id.viewLine2
                                                                                                                        val viewLine2 =
                                                                                                                            ViewBindings.findChildViewById<View>(view, id)
                                                                                                                        if (viewLine2 != null) {
                                                                                                                            id = R.id.viewLine3
                                                                                                                            val viewLine3 =
                                                                                                                                ViewBindings.findChildViewById<View>(view, id)
                                                                                                                            if (viewLine3 != null) {
                                                                                                                                id = R.id.viewLine4
                                                                                                                                val viewLine4 =
                                                                                                                                    ViewBindings.findChildViewById<View>(view, id)
                                                                                                                                // viewLine4 is the 31st and last lookup. Reaching
                                                                                                                                // the return means every lookup succeeded, and the
                                                                                                                                // 22 bound views go to the constructor in lookup
                                                                                                                                // order, with the nine presence-only views left out.
                                                                                                                                if (viewLine4 != null) {
                                                                                                                                    // The root cast assumes the layout's top view is a
                                                                                                                                    // ConstraintLayout.
                                                                                                                                    return CardDateBinding(
                                                                                                                                        view as ConstraintLayout,
                                                                                                                                        btnNext,
                                                                                                                                        etEnterCardCvv,
                                                                                                                                        etEnterCardDate,
                                                                                                                                        etEnterCardNumber,
                                                                                                                                        ivBack,
                                                                                                                                        ivCardScan,
                                                                                                                                        ivCardType,
                                                                                                                                        ivScreenBackground,
                                                                                                                                        progress,
                                                                                                                                        scrollView,
                                                                                                                                        tvCardNumberTitle,
                                                                                                                                        tvCvvTitle,
                                                                                                                                        tvDateTitle,
                                                                                                                                        tvError,
                                                                                                                                        tvPatternCardCvv,
                                                                                                                                        tvPatternCardDate,
                                                                                                                                        tvPatternCardNumber,
                                                                                                                                        tvScreenTitle,
                                                                                                                                        viewLine1,
                                                                                                                                        viewLine2,
                                                                                                                                        viewLine3,
                                                                                                                                        viewLine4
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
                        }
                    }
                }
            }
        }
        // Runs only when some lookup returned null. The resource name of the last id tried goes
        // into the message.
        val resourceName: String = view.resources.getResourceName(id)
        // Worked case: if tvError is missing, id is R.id.tvError, getResourceName gives its full
        // name in package:type/entry form, and the message ends with that name, finishing in
        // id/tvError. Because id is reset before each lookup, the name is always that of the first
        // view the search failed to find.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}

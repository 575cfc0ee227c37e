/*
 * Shows a start screen: it binds the layout, sets the title and button text, and wires click
 * handlers for support, continuing and closing the activity. Continuing pushes the fragment from
 * pendingNavigation onto its activity, so that pair must be set before the tap. The view model
 * comes lazily from this fragment's Koin scope and is subscribed once the view exists.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationQuestionsFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

@ScreenAnnotation
class ReidentityStartFragment : BaseFragment2(R.layout.fragment_reidentity_start_new) {

    /**
     * Nothing in this class assigns it, so it must be filled in from outside before the continue
     * button does anything.
     */
    var pendingNavigation: Pair<ReIdentificationActivity, ReIdentificationQuestionsFragment>? = null

    // Binds the layout views, failing with the id of the first missing one
    val binding: SimpleTextBinding by viewBinding { view: View ->
        var id = R.id.btnNext
        // Each lookup first stores its id, so on failure id names the missing view. For example,
        // if btnNext and clToolBar exist but ivBack does not, the exception message carries the
        // resource name of R.id.ivBack.
        val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnNext)
        if (btnNext != null) {
            id = R.id.clToolBar
            val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
            if (clToolBar != null) {
                id = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
                if (ivBack != null) {
                    id = R.id.ivSupportLogo
                    val ivSupportLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSupportLogo)
                    if (ivSupportLogo != null) {
                        id = R.id.llNotesContainer
                        val llNotesContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llNotesContainer)
                        if (llNotesContainer != null) {
                            id = R.id.scrollView
                            // The scroll view is checked but not passed to the binding, yet its
                            // absence still fails the bind.
                            if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView) != null) {
                                id = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // view must be one.
                                    return@viewBinding SimpleTextBinding(
                                        view as ConstraintLayout,
                                        btnNext,
                                        clToolBar,
                                        ivBack,
                                        ivSupportLogo,
                                        llNotesContainer,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val viewModel: Lazy<DesignViewModel>

    /**
     * Builds a lazy view model stored in this fragment's own ViewModelStore, made by a Koin
     * factory bound to the scope fetched here.
     */
    init {
        val ownerProducer = { this }
        val scope = getKoinScope()
        viewModel = createViewModelLazy(
            DesignViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(DesignViewModel::class, scope, null, null)
            }
        )
    }

    /**
     * Despite its name, this override sets both the title text and the action button text.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvTitle.text = getString(R.string.redientification_start_title)
            actionButton.text = getString(R.string.button_text_start_onboarding)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading value creates the view model on first use, then subscribes it.
        viewModel.value.subscribeDesignRoom()

        binding.symbolImage.setOnClickListener { v ->
            ViewUtils.lockClick(v)
            showSupportDialog()
            // Each handler locks the view, acts, then posts an unlock 400 ms later.
            v.postDelayed({ ViewUtils.unlockClick(v) }, 400L)
        }

        binding.actionButton.setOnClickListener { v ->
            ViewUtils.lockClick(v)
            // With no pending pair, the click only locks and later unlocks the button.
            pendingNavigation?.let { (activity, fragment) ->
                activity.pushFragment(fragment)
            }
            v.postDelayed({ ViewUtils.unlockClick(v) }, 400L)
        }

        binding.symbolImage.setOnClickListener { v ->
            ViewUtils.lockClick(v)
            showSupportDialog()
            v.postDelayed({ ViewUtils.unlockClick(v) }, 400L)
        }

        binding.imageView.setOnClickListener { v ->
            ViewUtils.lockClick(v)
            // The unlock is still posted on the view after the activity is asked to finish.
            requireActivity().finish()
            v.postDelayed({ ViewUtils.unlockClick(v) }, 400L)
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Only the top margin is set from the inset passed in.
        binding.contentLayout.applyMargins(top = topInset)
    }
}

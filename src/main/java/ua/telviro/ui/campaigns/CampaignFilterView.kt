/*
 * A ConstraintLayout header that shows the current campaign category's name in upper case, or the
 * all-campaigns string when no category is set, and passes taps on that label to
 * CampaignsCategoryMenuController. After inflation it injects the controller through ViewScope,
 * binds the layout and fills the label. An injection failure is recorded to Crashlytics rather
 * than thrown. The view is registered on EventBus only while it is attached to a window.
 */
package ua.telviro.ui.campaigns

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.databinding.CampaignFilterViewBinding
import ua.telviro.facilities.EventBus

@StabilityInferred(parameters = 0)
class CampaignFilterView : ConstraintLayout {

    @Inject
    lateinit var mCampaignsCategoryMenuController: CampaignsCategoryMenuController

    lateinit var binding : CampaignFilterViewBinding

    companion object {
        @Suppress("unused")
        const val TABLET_VIEW_POSITION = 2
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @SuppressLint("DefaultLocale")
    private fun init() {
        // If injection did not succeed there is no controller, so the label keeps its layout text
        // and gets no click listener.
        if (!this::mCampaignsCategoryMenuController.isInitialized) return

        val isFilterVisible = mCampaignsCategoryMenuController.currentCampaignCategoryTag != null


        if (isFilterVisible) {
            binding.campaignsFilterName.text = mCampaignsCategoryMenuController.currentCampaignCategoryTag.mName.uppercase()
        } else {
            binding.campaignsFilterName.text = resources.getString(R.string.all_campaigns)
        }

        binding.campaignsFilterName.setOnClickListener { v: View ->
            mCampaignsCategoryMenuController.onCampaignsMenuClick(
                v
            )
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        try {
            ViewScope.viewScope(context).inject(this)
        } catch(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // binding must be set before init, which writes through it.
        binding = CampaignFilterViewBinding.bind(this)
        init()
    }
}

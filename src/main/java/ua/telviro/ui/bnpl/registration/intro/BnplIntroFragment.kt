/*
 * Shows an intro screen for a BnplStep and moves the user on from it. The companion show puts the
 * step in the arguments under "bnpl_step" and asks the main activity's navigation controller to
 * open this fragment in the current tab. onCreate inflates the binding and reads the step back,
 * filling the image, titles, hint, info list and button. The button either starts authentication,
 * closes the screen, or asks bnplStepsController for the next panel. After a successful
 * authentication, onResult continues with the stored step. The binding exists only between
 * onCreate and onDestroy, and createContentView depends on it.
 */
package ua.telviro.ui.bnpl.registration.intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.postFabVisibility
import com.bank.StringUtils3
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.BnplFragmentInfoBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.dialogs.ShowBnplProgressDialog
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.bnpl.registration.intro.adapter.BnplInfoItemsAdapter
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.compose.NewProfileFragment
import ua.telviro.utils.extentions.addItemDecorationFromDrawable
import ua.telviro.utils.extentions.setTextOrHide

@StabilityInferred(parameters = 0)
open class BnplIntroFragment : BnplAbstractFragment() {
    @Inject
    lateinit var mAuthController: AuthController

    @Inject
    lateinit var navigationController: NavigationFragmentController

    /**
     * Kept so onResult can reach the step after authentication finishes; stays null when the
     * arguments carry no step.
     */
    var bnplStep: BnplStep? = null
    /**
     * Tied to the fragment lifecycle (onCreate to onDestroy) rather than the view lifecycle;
     * createContentView assumes it is non-null.
     */
    var binding: BnplFragmentInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before initViews so every setter below finds the views ready; the content is
        // filled once per fragment instance.
        binding = BnplFragmentInfoBinding.inflate(layoutInflater)
        initViews()
    }

    override fun showAppBarShadow() {
        titleToolbar.showUp(R.drawable.ic_close)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun initViews() {
        // Without arguments the views stay unfilled and bnplStep remains null, so onResult will
        // never continue the flow.
        val arguments = arguments ?: return

        // API 33 and later use the typed getParcelable; older versions use the untyped call with a
        // safe cast, so a parcelable of another type behaves like a missing step.
        val step: BnplStep? = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("bnpl_step", BnplStep::class.java)
        } else {
            arguments.getParcelable<Parcelable>("bnpl_step") as? BnplStep
        }

        if (step != null) {
            this.bnplStep = step

            setImage(step)
            setTitle(step)
            setHint(step)
            setInfo(step)
            setNextScreenButton(step)

            // The scroll listener is attached only when a step was found.
            setScrollListener(binding?.infoContainer)
        }
    }

    open fun setImage(bnplStep: BnplStep) {
        binding?.bnplIntroImage?.setImageUrl(
            bnplStep.layout?.image
        )
    }

    private fun setTitle(bnplStep: BnplStep) {
        binding?.bnplIntroTitle?.setTextOrHide(
            bnplStep.layout?.title
        )
    }

    private fun setHint(bnplStep: BnplStep) {
        val binding = binding ?: return

        // The hint block is hidden only when both its title and its text are blank
        if (bnplStep.layout?.hintTitle.let { it == null || StringUtils3.isBlank(it) }
            && bnplStep.layout?.hintText.let { it == null || StringUtils3.isBlank(it) }
        ) {
            binding.bnplIntroHintLayout.visibility = View.GONE
        } else {
            binding.bnplIntroHintLayout.visibility = View.VISIBLE
            binding.bnplIntroHintTitle.setTextOrHide(
                bnplStep.layout?.hintTitle
            )
            binding.bnplIntroHintDescription.setTextOrHide(
                bnplStep.layout?.hintText
            )
        }
    }

    private fun setInfo(bnplStep: BnplStep) {
        binding?.apply {
            bnplIntroTitle2.setTextOrHide(
                bnplStep.layout?.title2
            )

            // A null list leaves the recycler without a layout manager or adapter, so it shows
            // nothing.
            bnplStep.layout?.list?.let { layoutList ->
                val itemsAdapter = BnplInfoItemsAdapter(layoutList)
                bnplInfoRecyclerView.layoutManager = LinearLayoutManager(context)
                // Disabled so the list does not handle scrolling separately from its container.
                bnplInfoRecyclerView.isNestedScrollingEnabled = false
                bnplInfoRecyclerView.addItemDecorationFromDrawable(
                    requireContext(),
                    R.drawable.recycler_view_divider_16dp
                )
                bnplInfoRecyclerView.adapter = itemsAdapter
            }
        }
    }

    private fun setNextScreenButton(bnplStep: BnplStep) {
        binding?.apply {
            // A missing button text gives an empty label rather than the text "null".
            bnplNextScreenText.text = bnplStep.layout?.buttonTxt.orEmpty()
            bnplNextScreen.setOnClickListener {
                buttonClick(bnplStep)
            }
        }
    }

    /**
     * Decision order: an unauthorized user is sent to authentication with
     * SignupPage.ONBO_START_GET_BNPL, and the flow resumes in onResult. An authorized user with a
     * null or empty nextUrl closes this screen and opens the profile only if exitToProfile is set.
     * Otherwise the next panel is requested.
     */
    open fun buttonClick(bnplStep: BnplStep) {
        if (!mAuthController.authorized()) {
            mAuthController.runAuthenticated(
                Intent(),
                SignupPage.ONBO_START_GET_BNPL
            )
        } else if (bnplStep.nextUrl.isNullOrEmpty()) {
            navigationController.removeFragment(this@BnplIntroFragment)
            if (bnplStep.exitToProfile) {
                NewProfileFragment.show(context)
            }
        } else {
            bnplStepsController.getBnplPanel(
                context = context,
                bnplStep = bnplStep
            )
        }
    }

    @Subscribe
    open fun onResult(event: BaseActivity.ResultEvent?) {
        // A hidden instance does not act on the event, so only a visible intro screen continues
        // the flow.
        if (event == null || isHidden) return

        // Only a successful result carrying the auth request code continues the flow. The step is
        // read again because the click that started auth happened earlier.
        if (AuthController.AUTH_REQUEST_CODE == event.requestCode
            && Activity.RESULT_OK == event.resultCode
            && bnplStep != null
        ) {
            bnplStepsController.openBnplOrOnboarding(
                context = context,
                bnplStep = bnplStep!!
            )
        }
    }

    /**
     * Top padding equals the bottom navigation tab bar height; the other sides are zero.
     */
    override fun getCustomPaddingRect(): Rect = Rect(
        0,
        resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
        0,
        0
    )

    override fun onSetupTitle() {}

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    /**
     * Returns the view inflated in onCreate; it throws if called before onCreate or after
     * onDestroy has cleared the binding.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View = binding!!.root

    @Subscribe
    override fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(event)
    }

    @Subscribe
    override fun onShowBnplProgressDialog(event: ShowBnplProgressDialog) {
        super.onShowBnplProgressDialog(event)
    }

    companion object {
        /**
         * The simple class name serves as the navigation tag.
         */
        val FRAGMENT_TAG: String = BnplIntroFragment::class.java.simpleName

        fun show(activity: Context?, bnplStep: BnplStep) {
            // A null context, or one with no MainActivity behind it, shows nothing.
            if (activity == null) return

            val arguments = bundleOf("bnpl_step" to bnplStep)
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                // Opened in the current tab's container with the REPLACE_BNPL flag.
                navigationFragmentController.show(
                    BnplIntroFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    arguments,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null
                )
            }
        }
    }
}

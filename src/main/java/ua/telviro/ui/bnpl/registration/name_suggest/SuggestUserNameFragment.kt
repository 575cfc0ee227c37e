/*
 * Shows the user's current profile name next to an optionally suggested name, and lets the user
 * accept, reject or edit the suggestion. show() packs a flag, an id and the three name parts into
 * the arguments. initViews reads those arguments to fill the layout and wire the buttons, which
 * pass the id to the view model. The fragment collects the view model's state flow: an accepted
 * suggestion updates the profile from the arguments, while reject and edit close the screen.
 * Results go back through the fragment manager under SUGGEST_USER_NAME_KEY, with a flag telling
 * the previous screen whether to refresh the name.
 */
package ua.telviro.ui.bnpl.registration.name_suggest

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.freebank.SuggestState
import ua.telviro.databinding.CheckUserInfoFragmentBinding
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.freebank.name_suggest.SuggestUserNameViewModel
import ua.telviro.ui.freebank.name_suggest.SuggestUserNameViewModelFactory
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.InfoView
import ua.telviro.utils.Retrofit2ErrorUtils

open class SuggestUserNameFragment : BaseFragment() {

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    @Inject
    lateinit var addressUtils: AddressUtils

    /**
     * Set only in onViewCreated; the click handlers read it, so they rely on the view having been
     * created first.
     */
    private lateinit var viewModel: SuggestUserNameViewModel

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    lateinit var binding: CheckUserInfoFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here, not in createContentView, so initViews can fill the views early and
        // createContentView can later return this same root.
        binding = CheckUserInfoFragmentBinding.inflate(layoutInflater)
        initViews()
    }

    public override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If onViewCreated runs again on the same instance, this guard keeps a second factory and
        // collector from being created.
        if (!::viewModel.isInitialized) {
            initViewModel()
        }
    }

    private fun initViewModel() {
        val factory = SuggestUserNameViewModelFactory(coroutinesRestApi, profileController)
        viewModel = ViewModelProvider(this, factory).get(SuggestUserNameViewModel::class.java)

        // Launched in the fragment's lifecycleScope, so collection lasts until the fragment itself
        // is destroyed, not just its view.
        lifecycleScope.launch {
            viewModel.bankUserInfoStateFlow.collect { state ->
                binding.progressView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                val error = state.error
                if (error != null) {
                    // Errors are reported only while a context is attached; otherwise they are
                    // dropped.
                    context?.let {
                        Retrofit2ErrorUtils().error(
                            error,
                            it,
                            null
                        )
                    }
                }
                // EDIT removes this screen without posting a result, so the previous screen gets
                // nothing; IDLE leaves the screen as it is.
                when (state.suggestState) {
                    SuggestState.EDIT -> {
                       removeFragment(context)
                    }
                    SuggestState.ACCEPT -> {
                       useSuggestedName()
                    }
                    SuggestState.REJECT -> {
                        sendSuggestUserNameResult(false)
                    }
                    SuggestState.IDLE -> {

                    }
                }
            }
        }
    }

    private fun initViews() {
        binding.userName.text = getUserName()
        val bundle = arguments
        // Without arguments no click listeners are set, and the suggestion views keep their layout
        // defaults.
        if (bundle != null) {
            // getBoolean returns false when the key is missing or holds null, which is what show()
            // stores when showSuggest is left null.
            if (bundle.getBoolean(SHOW_SUGGEST)) {
                showSuggested(bundle)
            } else {
                // Only the suggestion views and the accept button are hidden; reject and edit stay
                // usable.
                binding.userNameSuggested.visibility = View.GONE
                binding.userNameSuggestedTitle.visibility = View.GONE
                binding.suggestAccept.visibility = View.GONE
            }

            // Each listener keeps a reference to the arguments bundle and reads the id when it is
            // clicked.
            binding.suggestAccept.setOnClickListener {
                onSuggestAcceptClicked(this, bundle, it)
            }
            binding.suggestReject.setOnClickListener {
                onSuggestRejectClicked(this, bundle, it)
            }
            binding.suggestEdit.setOnClickListener {
                onSuggestEditClicked(this, bundle, it)
            }
        }
    }

    private fun showSuggested(bundle: Bundle) {
        // Parts are joined as last, first, middle with single spaces, the same order getUserName
        // uses for the current name.
        val name = bundle.getString(LAST_NAME) + " " + bundle.getString(FIRST_NAME) + " " + bundle.getString(
            MIDDLE_NAME
        )
        binding.userNameSuggested.text = name
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
        // The tab bar height becomes the top value of the Rect; left, right and bottom stay zero.
        val bottom = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottom, 0, 0)
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    /**
     * Otto bus handler: the true flag asks the previous screen to refresh the name. The isHidden
     * check limits the reply to an instance that is not hidden.
     */
    @Subscribe
    fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        if (!isHidden) {
            sendSuggestUserNameResult(true)
        }
    }

    /**
     * The fragment is removed before the result is set. If the controller has no fragment manager,
     * the screen still closes but no result is delivered.
     */
    fun sendSuggestUserNameResult(refreshNameOnPreviousFragment: Boolean) {
        val data = Bundle()
        data.putBoolean(SUGGEST_USER_NAME_UPDATE, refreshNameOnPreviousFragment)
        removeFragment(context)
        navigationFragmentController.fragmentManager?.setFragmentResult(
            SUGGEST_USER_NAME_KEY,
            data
        )
    }

    open fun getUserName(): String {
        return profileController.getLastName() + " " + profileController.getFirstName() + " " + profileController.getMiddleName()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setScrollListener(view: View?) {
        // The shadow follows the scroll offset: scrollY 0 hides it and scrollY 12 shows it. The
        // API level annotation matches View.setOnScrollChangeListener.
        view?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            showShadow(scrollY > 0)
        }
    }

    /**
     * Left empty so no shadow appears by default; setScrollListener controls it through
     * showShadow.
     */
    override fun showAppBarShadow() {
        // No Shadow By Default
    }


    override fun updateTabBarVisibility() {
        postFabVisibility(
            false,
            false
        )
    }

    /**
     * Does nothing without arguments; the names go to updateProfile in the order last, middle,
     * first.
     */
    open fun useSuggestedName() {
        val bundle = arguments
        if (bundle != null) {
            val lastName = bundle.getString(LAST_NAME)
            val firstName = bundle.getString(FIRST_NAME)
            val middleName = bundle.getString(MIDDLE_NAME)
            viewModel.updateProfile(lastName, middleName, firstName)
        }
    }

    companion object {
        val FRAGMENT_TAG: String = SuggestUserNameFragment::class.java.simpleName
        const val SUGGEST_USER_NAME_KEY = "suggest_user_name_key"
        const val SUGGEST_USER_NAME_UPDATE = "suggest_user_name_update"
        const val SHOW_SUGGEST = "show_suggest"
        const val UUID = "uuid"
        const val LAST_NAME = "last_name"
        const val FIRST_NAME = "first_name"
        const val MIDDLE_NAME = "middle_name"
        fun show(
            context: Context?,
            showSuggest: Boolean? = null,
            uuid: String? = null,
            lastName: String? = null,
            firstName: String? = null,
            middleName: String? = null
        ) {

            // With no context the call quietly does nothing.
            if (context == null) {
                return
            }

            // Null parameters are stored as null entries, so getString later returns null for
            // them.
            val args = bundleOf(
                SHOW_SUGGEST to showSuggest,
                UUID to uuid,
                LAST_NAME to lastName,
                FIRST_NAME to firstName,
                MIDDLE_NAME to middleName
            )

            // The screen opens only when the context resolves to a MainActivity, and it is placed
            // in that activity's current tab container.
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            mainActivity.navigationFragmentController.show(
                SuggestUserNameFragment::class.java,
                mainActivity.navigationFragmentController.currentTabContainer,
                args,
                null, null
            )
        }

        /**
         * These helpers take the fragment explicitly because they live in the companion object;
         * each sends the id from the arguments, which is null if none was given.
         */
        private fun onSuggestAcceptClicked(fragment: SuggestUserNameFragment, bundle: Bundle, view: View?) {
            fragment.viewModel.suggestAccept(bundle.getString(UUID))
        }

        private fun onSuggestRejectClicked(fragment: SuggestUserNameFragment, bundle: Bundle, view: View?) {
            fragment.viewModel.suggestReject(bundle.getString(UUID))
        }

        private fun onSuggestEditClicked(fragment: SuggestUserNameFragment, bundle: Bundle, view: View?) {
            fragment.viewModel.suggestEdit(bundle.getString(UUID))
        }
    }
}

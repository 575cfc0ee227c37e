/*
 * Shows the user's private wish lists, or a login prompt when AuthController reports no signed-in
 * user, and switches between the two on sign-in callbacks. onCreate registers the sign listener
 * and inflates the binding, so the layout exists before createContentView returns it.
 * onViewCreated then fills the login view, sets its visibility and loads data. The view model is
 * created lazily, and only for an authorized user. The isCreated flag blocks repeat loads until
 * sign-out clears it. onDestroy removes the listener that onCreate added.
 */
package ua.telviro.ui.favourites.fragments.fav_private

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import dagger.ObjectGraph

import javax.inject.Inject

import retrofit.RetrofitError

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.databinding.WishPrivateListsFragmentBinding
import ua.telviro.ui.favourites.fragments.FragmentFavouritesScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class PrivateWishListsFragment : BaseFragment(), AuthController.SignListener {

    @Inject
    lateinit var authController: AuthController
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    private var viewModel: PrivateWishListsViewModel? = null
    /**
     * Set once data was requested for an authorized user. onSignOut resets it so the next
     * updateData loads again.
     */
    private var isCreated = false

    lateinit var binding: WishPrivateListsFragmentBinding

    override fun getBackgroundColorId(): Int = R.color.white

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createFragmentGraph(): ObjectGraph =
        FragmentFavouritesScope.fragmentScope(this).resultGraph

    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    override fun onSetupTitle() {
    }

    override fun createContentView(inflater: LayoutInflater,
                                   container: ViewGroup,
                                   savedInstanceState: Bundle?): View {
        // Relies on onCreate having already inflated binding, otherwise the lateinit access
        // throws.
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authController.addSignListener(this)
        // Inflated here, not during view creation, so createContentView and the sign callbacks
        // share one binding.
        binding = WishPrivateListsFragmentBinding.inflate(layoutInflater)
        if (!authController.authorized())
            binding.wishListLoginViewLayout.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        authController.removeSignListener(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoginView()
        setViewState()
        updateData()
    }

    private fun initViewModel() {
        // The provider is scoped to this fragment, so creation is skipped while it is not
        // attached.
        if (!isAdded) return
        if (viewModel == null) {
            viewModel = ViewModelProvider(this, PrivateWishListsViewModelFactory(coroutinesRestApi))[PrivateWishListsViewModel::class.java]
            // The bottom sheet is initialized only alongside the first creation of the model.
            binding.wishListsPrivateView?.bottomSheet?.init(viewModel!!)
        }
    }

    private fun setViewState() {
        // sign callbacks may arrive before the binding is inflated
        if (::binding.isInitialized) binding.let {
            if (!authController.authorized()) {
                it.wishListLoginViewLayout.visibility = View.VISIBLE
            } else {
                it.wishListLoginViewLayout.visibility = View.GONE
            }
        }
    }

    private fun updateData() {
        // Returns early when data is already loaded or the fragment is detached, which also skips
        // checkOnboarding.
        if (isCreated || !isAdded) return
        if (authController.authorized()) {
            // Refreshes an existing model. With no model yet, the elvis branch creates one.
            viewModel?.refresh() ?: initViewModel()
            // Only set for an authorized user, so an unauthorized call leaves it false and a later
            // sign-in still loads.
            isCreated = true
        }
        // Runs on every call that passes the early return, authorized or not.
        mainActivity.checkOnboarding()
    }

    private fun initLoginView() {
        binding.wishListLoginView.root.run {
            setData(this@PrivateWishListsFragment.context?.getString(R.string.private_wish_list_title),
                    this@PrivateWishListsFragment.context?.getString(R.string.private_wish_list_subtitle),
                    true)
        }
    }

    override fun showAppBarShadow() {
    }

    override fun updateTabBarVisibility() {
    }

    override fun onSignFailure(retrofitError: RetrofitError) {
    }

    /**
     * checkOnboarding is called here as well, so it runs even when updateData returned early
     * because data was already loaded.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        setViewState()
        updateData()
        mainActivity?.checkOnboarding()
    }

    /**
     * Hides the lists and shows the login prompt, then drops the cached lists and stops pending
     * refreshes. It empties the list view if inflated and resets isCreated. Because the user is
     * now unauthorized, the following updateData only calls checkOnboarding.
     */
    override fun onSignOut() {
        setViewState()
        viewModel?.apply {
            wishListsData.value?.clear()
            needRefresh = false
        }
        if (::binding.isInitialized) binding.wishListsPrivateView.root.clearList()
        isCreated = false
        updateData()
    }

    override fun onValidateError(e: ValidationException) {}

    companion object {
        val FRAGMENT_TAG: String = PrivateWishListsFragment::class.java.simpleName
        const val position = 0
        fun newInstance() = PrivateWishListsFragment()

        /**
         * Does nothing for a null context or when no MainActivity is found. Otherwise the fragment
         * opens in the current tab's container.
         */
        fun show(context: Context?) {
            if (context == null) return
            MainActivity.getMainActivity(context)?.let {
                with(it.getNavigationFragmentController()) {
                    show(PrivateWishListsFragment::class.java, currentTabContainer, null, null, null)
                }
            }
        }
    }
}

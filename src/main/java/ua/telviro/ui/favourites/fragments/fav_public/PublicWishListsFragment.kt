/*
 * Shows the signed-in user's public wish lists, or a login overlay when no user is authorized.
 * onCreate inflates the binding and registers the fragment as a sign listener on AuthController,
 * and onDestroy removes it. onViewCreated and the sign-in and sign-out callbacks go through
 * setViewState, which toggles the overlay, and updateData, which loads once per isCreated cycle.
 * The view model is built lazily through PublicWishListsViewModelFactory and reused for later
 * refreshes. onSignOut empties it and resets isCreated, so the next sign-in loads again.
 */
package ua.telviro.ui.favourites.fragments.fav_public

import ua.telviro.AppModule
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

import dagger.ObjectGraph

import javax.inject.Inject

import retrofit.RetrofitError

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.databinding.WishPublicListsFragmentBinding
import ua.telviro.ui.favourites.fragments.FragmentFavouritesScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

@StabilityInferred(parameters = 0)
class PublicWishListsFragment : BaseFragment(), AuthController.SignListener {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    override fun getBackgroundColorId(): Int = R.color.white

    lateinit var binding: WishPublicListsFragmentBinding

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * Returns the binding already inflated in onCreate instead of inflating here, so onCreate must
     * have run first.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    private fun initLoginView() {
        val title = context?.getString(R.string.public_wish_list_title)
        val subTitle = context?.getString(R.string.public_wish_list_subtitle)
        binding.wishListLoginView.root.setData(title, subTitle, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        val parentScope: AppModule.Builder = FragmentFavouritesScope.fragmentScope(this)
        return parentScope.resultGraph
    }

    override fun getCustomPaddingRect() = Rect(0, 0, 0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        binding = WishPublicListsFragmentBinding.inflate(layoutInflater)
        authController.addSignListener(this)
        // Only shows the overlay here; hiding it for an authorized user is left to setViewState.
        if (!authController.authorized())
            binding.wishListLoginViewLayout.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        authController.removeSignListener(this)
        super.onDestroy()
    }

    override fun onValidateError(e: ValidationException) {}
    override fun onSignFailure(retrofitError: RetrofitError) {}

    /**
     * A new sign-in hides the overlay and loads lists, provided isCreated was reset by an earlier
     * sign-out or no load has happened yet.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        setViewState()
        updateData()
        getMainActivity()?.checkOnboarding()
    }

    /**
     * Empties the cached lists and clears needRefresh so no earlier user's lists remain. Resetting
     * isCreated lets updateData load again after the next sign-in.
     */
    override fun onSignOut() {
        setViewState()
        viewModel?.let {
            it.wishListsData.value?.clear()
            it.needRefresh = false
        }
        if (::binding.isInitialized) binding.wishListsPublicView.root.clearList()
        isCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoginView()
        setViewState()
        updateData()
    }

    private fun setViewState() {
        if (::binding.isInitialized) {
            if (!authController.authorized()) binding.wishListLoginViewLayout.visibility =
                View.VISIBLE else binding.wishListLoginViewLayout.visibility =
                View.GONE
        }
    }

    private var isCreated = false

    /**
     * Loads at most once until isCreated is reset. The first call made while the fragment is added
     * and a user is authorized creates the view model; later such calls with a model present call
     * refresh. Example: onViewCreated while signed out does nothing; a later onSignIn then creates
     * the model and sets isCreated.
     */
    private fun updateData() {
        if (!isCreated && isAdded && authController.authorized()) {
            viewModel?.let {
                it.refresh()
            } ?: initViewModel()
            isCreated = true
        }
    }


    override fun updateTabBarVisibility() {}

    override fun onSetupTitle() {}
    override fun showAppBarShadow() {}

    private fun initViewModel() {
        // ViewModelProvider(this) needs the fragment attached, so a detached fragment gets no
        // model. The bottom sheet is bound only when the model is first created, so it is set up
        // once.
        if (!isAdded) return
        if (viewModel == null) {
            viewModel = ViewModelProvider(this, PublicWishListsViewModelFactory(coroutinesRestApi))[PublicWishListsViewModel::class.java]
            binding.wishListsPublicView.bottomSheet.init(viewModel!!)
        }
    }

    companion object {
        const val position = 0

        val FRAGMENT_TAG: String = PublicWishListsFragment::class.java.simpleName

        /**
         * Asks the MainActivity's navigation controller to show this fragment class in the current
         * tab container. Does nothing for a null context or when no MainActivity is found.
         */
        fun show(context: Context?) {
            if (context == null) return
            MainActivity.getMainActivity(context)?.let {
                val navigationController = it.navigationFragmentController
                navigationController.show(
                    PublicWishListsFragment::class.java,
                    navigationController.currentTabContainer,
                    null,
                    null,
                    null
                )
            }
        }

        fun newInstance(): PublicWishListsFragment {
            return PublicWishListsFragment()
        }
    }

    /**
     * Null until initViewModel runs; updateData and onSignOut check it before use.
     */
    private var viewModel: PublicWishListsViewModel? = null
}

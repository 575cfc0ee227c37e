/*
 * Hosts the popular wish lists screen inside the favourites tab. onCreate inflates the binding
 * once, createContentView hands its root to BaseFragment, and onViewCreated calls updateView.
 * updateView runs initView at most once per fragment instance, which obtains the view model and
 * passes it to the list view. createFragmentGraph returns the favourites fragment graph, and the
 * companion's show asks the main activity's navigation controller to open this fragment in the
 * current tab container.
 */
package ua.telviro.ui.favourites.fragments.fav_popular

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.WishPopularListsFragmentBinding
import ua.telviro.ui.favourites.fragments.FragmentFavouritesScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class PopularWishListsFragment : BaseFragment() {

    /**
     * This is set on the first updateView call and never reset, so a recreated view reuses the
     * same binding root without running initView again.
     */
    private var isCreated = false

    private lateinit var viewModel: PopularWishListsViewModel

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi


    @Inject
    lateinit var authController: AuthController

    private fun initView() {
        if (isDetached) {
            return
        }

        // The provider keeps one view model per fragment store, so the factory runs only when none
        // exists yet. coroutinesRestApi must already be injected, or this lateinit read throws.
        viewModel = ViewModelProvider(
            this,
            PopularWishListsViewModelFactory(coroutinesRestApi)
        )
            .get(PopularWishListsViewModel::class.java)
        binding.popularWishListsView.bottomSheet.init(viewModel)
    }

    private fun updateView() {
        if (!isCreated && !isDetached) {
            isCreated = true
            initView()
        }
    }

    companion object {
        const val position = 0
        val FRAGMENT_TAG: String = PopularWishListsFragment::class.java.simpleName

        fun newInstance(): PopularWishListsFragment {
            val fragment = PopularWishListsFragment()
            return fragment
        }

        fun show(context: Context?) {
            // A null context, or one from which no main activity is found, opens nothing.
            context ?: return
            MainActivity.getMainActivity(context)?.apply {
                val controller = navigationFragmentController
                controller.show(
                    PopularWishListsFragment::class.java, controller.currentTabContainer, null, null, null
                )
            }
        }
    }

    lateinit var binding: WishPopularListsFragmentBinding

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentFavouritesScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating here means createContentView returns the same root each time it is called.
        binding = WishPopularListsFragmentBinding.inflate(layoutInflater)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    override fun showAppBarShadow() {

    }

    override fun updateTabBarVisibility() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateView()
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun onSetupTitle() {
    }
}

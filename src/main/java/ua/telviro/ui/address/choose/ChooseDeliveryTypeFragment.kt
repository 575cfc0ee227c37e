/*
 * Shows the delivery types loaded by a view model and opens the post-office screen for the type
 * the user taps. onCreate inflates the binding and builds the view model from the injected rest
 * API and content controller, so those fields must already be set. onViewCreated configures the
 * RecyclerView, subscribes to the view model's loading, error and options LiveData, and then
 * requests the options. Each options value installs a new adapter. The adapter's callbacks either
 * remove this fragment or open PostOfficesFragment in ADD mode.
 */
package ua.telviro.ui.address.choose

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.postFabVisibility
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.ChooseDeliveryTypeFragmentBinding
import ua.telviro.ui.address.FragmentScope
import ua.telviro.ui.address.choose.adapter.ChooseDeliveryTypeAdapter
import ua.telviro.ui.address.offices.PostOfficesFragment
import ua.telviro.ui.address.offices.details.DetailsType
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

public class ChooseDeliveryTypeFragment : BaseFragment() {
    public companion object {
        /**
         * Simple class name, returned by getFragmentTag.
         */
        val FRAGMENT_TAG: String = ChooseDeliveryTypeFragment::class.java.simpleName

        /**
         * Returns silently if the context is not backed by MainActivity; otherwise replaces the
         * current tab container's content with this fragment, passing null for the other
         * arguments.
         */
        public fun show(activity: Context) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val navigationFragmentController = mainActivity.navigationFragmentController
            navigationFragmentController.show(
                ChooseDeliveryTypeFragment::class.java,
                navigationFragmentController.currentTabContainer,
                null,
                NavigationFragmentController.Flags.REPLACE,
                null,
            )
        }
    }

    /**
     * Set by the inject adapter; onCreate passes the first two to the view model factory.
     */
    @Inject public lateinit var coroutinesRestApi: CoroutinesRestApi
    @Inject public lateinit var contentController: ContentController
    @Inject public lateinit var navigationFragmentController: NavigationFragmentController

    /**
     * Inflated in onCreate; createContentView only returns its root, so it depends on onCreate
     * having run.
     */
    public lateinit var binding: ChooseDeliveryTypeFragmentBinding
    private lateinit var viewModel: ChooseDeliveryTypeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChooseDeliveryTypeFragmentBinding.inflate(layoutInflater)
        // A provider scoped to this fragment returns the existing view model if one is already
        // stored, and the factory is used only when none exists.
        viewModel = ViewModelProvider(
            this,
            ChooseDeliveryViewModelFactory(coroutinesRestApi, contentController),
        )[ChooseDeliveryTypeViewModel::class.java]
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    override fun onSetupTitle() {
        titleToolbar.apply {
            showUp(R.drawable.nav_back)
            setToolbarTitle(getString(R.string.delivery))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initViewModel()
    }

    override fun getBackgroundColorId(): Int = R.color.white_light

    override fun getCustomPaddingRect(): Rect = Rect(
        0,
        resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
        0,
        0,
    )

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    /**
     * A null context, a missing MainActivity or a null controller leaves the fragment in place
     * without error.
     */
    override fun removeFragment(context: Context?) {
        if (context == null) {
            return
        }
        if (MainActivity.getMainActivity(context) != null
            && MainActivity.getMainActivity(context).navigationFragmentController != null
        ) {
            MainActivity.getMainActivity(context).navigationFragmentController.removeFragment(this)
        }
    }

    //region UI
    private fun initViews() {
        // Nested scrolling is turned off, and fixed size tells RecyclerView that adapter changes
        // do not change the list's own size.
        binding.deliveryTypesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            addItemDecorationFromDrawable(context, R.drawable.recycler_view_divider_8dp_transparent)
        }
    }
    //endregion

    //region View Model
    private fun initViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; each
        // observer ignores null values.
        viewModel.showLoading.observe(viewLifecycleOwner) {
            it?.let { UiUtils.setVisible(it, binding.progressView) }
        }

        viewModel.notifyError.observe(viewLifecycleOwner) {
            it?.let { showError(it) }
        }

        viewModel.availableDeliveryOptions.observe(viewLifecycleOwner) { availableDeliveryOptions ->
            availableDeliveryOptions?.let {
                // A new adapter is built for every emission instead of updating the previous one.
                val adapter = ChooseDeliveryTypeAdapter(
                    availableDeliveryOptions.items,
                    object : ChooseDeliveryTypeAdapter.Companion.IChooseDeliveryType {
                        override fun close() {
                            // context is null once the fragment is detached; removeFragment then
                            // does nothing.
                            removeFragment(context)
                        }

                        override fun onDeliveryTypeClick(dsType: String) {
                            PostOfficesFragment.show(
                                context,
                                DetailsType.ADD,
                                dsType,
                                availableDeliveryOptions.items.map { it.delivery_subtype }
                                    .toCollection(ArrayList())
                                    .apply { remove("carrier") },
                                null
                            )
                        }
                    }
                )
                binding.deliveryTypesRecyclerView.adapter = adapter
            }
        }

        // Runs on every onViewCreated, including when the view is recreated, and after all three
        // observers are registered.
        viewModel.getAvailableDeliveryOptions()
    }
    //endregion
}

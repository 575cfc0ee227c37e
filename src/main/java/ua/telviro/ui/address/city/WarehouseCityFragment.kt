/*
 * Shows the cities available for delivery as a scrollable list. The user can pick a city, open a
 * search screen, or look up the closest city. show() packs the country and subtype list into the
 * arguments. onCreate builds the binding and view model, and onViewCreated wires the views, copies
 * the arguments into the view model, observes its LiveData and then requests the list. Tapping a
 * city posts AvailableCityClick on the event bus, and this fragment's own subscriber then removes
 * it. Location callbacks from the base class are forwarded to the view model's closest-city
 * lookup.
 */
package ua.telviro.ui.address.city

import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.databinding.WarehouseCityFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.BaseLocationFragment
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter.Companion.AvailableCityClick
import ua.telviro.ui.address.scope.FragmentScope
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

class WarehouseCityFragment : BaseLocationFragment() {

    /**
     * Inflated in onCreate rather than in createContentView, so both lateinit fields throw if they
     * are read before onCreate has run.
     */
    private lateinit var binding: WarehouseCityFragmentBinding
    private lateinit var viewModel: WarehouseCityViewModel

    /**
     * Both injected fields must be set before onCreate hands them to
     * WarehouseCityViewModelFactory.
     */
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var contentController: ContentController

    /**
     * Returns the root already inflated in onCreate, so the inflater and container passed in are
     * ignored.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Provides the Dagger ObjectGraph for this fragment's scope.
     */
    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    /**
     * Forwards to getClosestCity in the same way as moveCameraToLocation below, so both location
     * paths lead to the same lookup.
     */
    override fun setLocation(location: Location) {
        viewModel.getClosestCity(location)
    }

    /**
     * Otto subscriber for the event posted by this fragment's own adapter click. The chosen city
     * is not read here; the handler only removes the fragment.
     */
    @Subscribe
    fun OnAvailableCityClick(availableCity: AvailableCityClick) {
        removeFragment(context)
    }

    override fun moveCameraToLocation(location: Location) {
        viewModel.getClosestCity(location)
    }

    /**
     * Keeps the floating action button hidden while this screen is shown.
     */
    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WarehouseCityFragmentBinding.inflate(layoutInflater)
        // Scoped to this fragment, so the provider returns the same view model instance for as
        // long as the fragment's ViewModelStore is kept.
        viewModel = ViewModelProvider(
            this,
            WarehouseCityViewModelFactory(coroutinesRestApi, contentController)
        ).get(WarehouseCityViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        // Called after initViewModel so that the country, the checked types and the observers are
        // all in place before the request starts.
        viewModel.getAvailableCitiesList()
    }

    private fun initViewModel() {
        // This is null when show() was called without a country, because the bundle is then empty.
        // In that case DS_SUBTYPE_LIST is also absent and checkedTypes keeps whatever value the
        // view model already holds.
        viewModel.country = arguments?.getString(DELIVERY_COUNTRY)
        arguments?.getStringArrayList(DS_SUBTYPE_LIST)?.let {
            viewModel.checkedTypes = it
        }

        // The observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed, even if the fragment itself lives on.
        viewModel.showLoading.observe(viewLifecycleOwner,
            Observer { value: Boolean? -> updateLoading(value) })
        viewModel.notifyError.observe(viewLifecycleOwner,
            Observer { value: Throwable? -> notifyError(value) })
        viewModel.availableCitiesData.observe(viewLifecycleOwner,
            Observer { value: AvailableCitiesList? -> updateCities(value) })
    }

    fun updateLoading(isLoading: Boolean?) {
        // A null value leaves the progress view unchanged.
        if (isLoading == null) return
        UiUtils.setVisible(isLoading, binding.progressView)
    }

    private fun notifyError(error: Throwable?) {
        error?.let { showError(it) }
    }

    private fun initViews() {
        binding.citiesRecyclerView.apply {
            this@WarehouseCityFragment.setOnApplyWindowInsetsListener(this, false)
            layoutManager = LinearLayoutManager(context)

            addItemDecorationFromDrawable(
                requireContext(),
                R.drawable.recycler_view_divider_2dp_margin_16dp
            )
            // Lift the app bar once the list is scrolled away from the top
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(-1) returns false only when the list is at its top.
                    // Elevation values are set in raw pixels.
                    if (!recyclerView.canScrollVertically(-1)) {
                        binding.warehouseCitiesAppbar.elevation = 0f
                    } else {
                        binding.warehouseCitiesAppbar.elevation = 14f
                    }
                }
            })
            // The adapter starts with an empty list and is filled later by updateCities.
            adapter = WarehouseCityAdapter(ArrayList<AvailableCity>(), arguments?.getString(DELIVERY_COUNTRY)).apply {
                onCityClick(object : WarehouseCityAdapter.OnCityClickListener {
                    override fun onClick(position: Int, availableCity: AvailableCity) {
                        EventBus.postToUi(AvailableCityClick(availableCity))
                    }
                })
            }
        }
        binding.closeDialog.setOnClickListener {
            ContextUtils.actionBack(context)
        }
        // The GPS icon is only active when CountryUtils treats the country as Ukraine. Otherwise
        // it is hidden, so the closest-city lookup cannot be started from this screen.
        if (CountryUtils.isUkraine(arguments?.getString(DELIVERY_COUNTRY))) {
            binding.gpsIcon.setOnClickListener {
                requestLocationUpdatesByProvider()
            }
        } else {
            binding.gpsIcon.visibility = View.GONE
        }
        binding.openSearchCity.setOnClickListener {
            // Passes an empty query string and the current city list. The list may still be null
            // if loading has not finished.
            WarehouseSearchCityFragment.show(
                context,
                "",
                viewModel.availableCitiesData.value,
                arguments?.getString(DELIVERY_COUNTRY),
                viewModel.checkedTypes
            )
        }
    }

    /**
     * The cast relies on the adapter that initViews installed.
     */
    fun updateCities(cities: AvailableCitiesList?) {
        if (cities == null) return
        (binding.citiesRecyclerView.adapter as WarehouseCityAdapter).replaceWith(cities.items)
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    companion object {

        const val DELIVERY_COUNTRY = "delivery_country"
        const val DS_SUBTYPE_LIST = "ds_subtype_list"

        val FRAGMENT_TAG: String = WarehouseCityFragment::class.java.simpleName

        /**
         * Does nothing if the context is null or MainActivity.getMainActivity returns null for it.
         */
        fun show(
            activity: Context?,
            dsSubtypeList: ArrayList<String>,
            country: String? = null
        ) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                // dsSubtypeList is stored only when a country is given; an empty bundle is used
                // otherwise.
                val arguments = if (country != null) {
                    bundleOf(DELIVERY_COUNTRY to country, DS_SUBTYPE_LIST to dsSubtypeList)
                } else {
                    bundleOf()
                }
                val navigationFragmentController = mainActivity.navigationFragmentController
                // Replaces the content of the current tab container with a new
                // WarehouseCityFragment.
                navigationFragmentController.show(
                    WarehouseCityFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    arguments,
                    NavigationFragmentController.Flags.REPLACE,
                    null
                )
            }
        }
    }

}

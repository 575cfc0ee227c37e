/*
 * Shows the post offices of a chosen city, switchable between a map and a list, with a horizontal
 * row of delivery-type filters and a bottom sheet for branch details. onCreate inflates the
 * binding and builds the view model from the injected services and the required DETAILS_TYPE
 * argument. onViewCreated then wires the LiveData observers before initViews reads the arguments
 * and loads branches for the saved city. The chosen city is stored as JSON in TinyDB under one of
 * two keys, picked by whether the country counts as Ukraine. Methods marked @Subscribe react to
 * bus events from the city picker, list, map and details views, calling the view model or driving
 * the bottom sheet.
 */
package ua.telviro.ui.address.offices

import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bank.CollectionUtils2
import com.bank.postFabVisibility
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.map.AvailableBranchesList
import ua.telviro.data.rest.entities.api2.map.AvailableCitiesList
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.data.rest.entities.api2.map.AvailableDeliveries
import ua.telviro.data.rest.entities.api2.map.AvailableDeliveryItem
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostOfficesFragmentBinding
import ua.telviro.ui.address.BaseLocationFragment
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.city.WarehouseCityFragment
import ua.telviro.ui.address.city.WarehouseSearchStreetFragment
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter.Companion.AvailableCityClick
import ua.telviro.ui.address.offices.details.DetailsOpenFrom
import ua.telviro.ui.address.offices.details.DetailsType
import ua.telviro.ui.address.offices.details.PostDetailsView.Companion.CloseDetailsDialogEvent
import ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress.Companion.MapDetailsClick
import ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress.Companion.MapDetailsSearchClick
import ua.telviro.ui.address.offices.list.PostOfficeListAdapter.Companion.PostOfficeClick
import ua.telviro.ui.address.offices.list.PostOfficesListView
import ua.telviro.ui.address.offices.list.PostOfficesListView.Companion.OpenSearchStreetEvent
import ua.telviro.ui.address.offices.map.PostOfficesFloatButtons
import ua.telviro.ui.address.offices.map.PostOfficesMapView
import ua.telviro.ui.address.offices.type.PostOfficeTypeAdapter
import ua.telviro.ui.address.scope.FragmentScope
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.TinyDB

class PostOfficesFragment : BaseLocationFragment() {

    companion object {
        /**
         * Tag is the plain class name, returned by getFragmentTag.
         */
        val FRAGMENT_TAG: String = PostOfficesFragment::class.java.simpleName

        const val DETAILS_TYPE = "details_type"
        const val DS_SUBTYPE_CLICKED = "ds_subtype"
        const val PRODUCT_DS_SUBTYPES_AVAILABLE = "ds_subtype_filter"
        const val ADDRESS_ID = "address_id"
        const val DELIVERY_COUNTRY = "delivery_country"

        /**
         * Returns at once on a null context. Otherwise it opens the fragment with REPLACE in the
         * current tab and passes the country and the product's allowed delivery types, which
         * initViews reads back.
         */
        fun show(
            activity: Context?,
            detailsType: DetailsType,
            dsSubtype: String?,
            availableDsTypes: ArrayList<String>,
            country: String? = null
        ) {
            activity ?: return

            MainActivity.getMainActivity(activity)?.apply {
                navigationFragmentController.currentTabContainer.run {
                    navigationFragmentController.show(
                        PostOfficesFragment::class.java, this, bundleOf(
                            DETAILS_TYPE to detailsType.name,
                            DS_SUBTYPE_CLICKED to dsSubtype,
                            PRODUCT_DS_SUBTYPES_AVAILABLE to availableDsTypes,
                            DELIVERY_COUNTRY to country
                        ), NavigationFragmentController.Flags.REPLACE, null
                    )
                }
            }
        }

        /**
         * Passes neither DELIVERY_COUNTRY nor PRODUCT_DS_SUBTYPES_AVAILABLE, so every read of
         * those two arguments in this fragment comes back null.
         */
        fun show(
            activity: Context,
            detailsType: DetailsType,
            dsSubtype: String?,
            addressId: Int?,
        ) {
            MainActivity.getMainActivity(activity)?.apply {
                navigationFragmentController.currentTabContainer.run {
                    navigationFragmentController.show(
                        PostOfficesFragment::class.java, this, bundleOf(
                            DETAILS_TYPE to detailsType.name,
                            DS_SUBTYPE_CLICKED to dsSubtype,
                            ADDRESS_ID to addressId
                        ), NavigationFragmentController.Flags.REPLACE, null
                    )
                }
            }
        }
    }

    /**
     * Set only when initViews opens the city picker itself because no city was saved.
     * onFragmentScreenVisibilityChanged then uses it to remove this fragment if the user comes
     * back without picking one.
     */
    private var openWarehouseCityFragment: Boolean = false
    private lateinit var viewModel: PostOfficesViewModel
    private lateinit var binding: PostOfficesFragmentBinding

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var contentController: ContentController

    @Inject
    lateinit var checkoutState: CheckoutState

    /**
     * Returns null for a missing or empty value. Each call makes a new TinyDB and Gson and parses
     * the JSON again.
     */
    private fun getSavedCity(): AvailableCity? {
        val savedCity = TinyDB(context).getString("saved_city", null)
        if (!savedCity.isNullOrEmpty()) {
            return Gson().fromJson(savedCity, AvailableCity::class.java)
        }
        return null
    }

    /**
     * Counterpart of getSavedCity for countries other than Ukraine, stored under its own key.
     */
    private fun getSavedCityPl(): AvailableCity? {
        val savedCity = TinyDB(context).getString("saved_city_pl", null)
        if (!savedCity.isNullOrEmpty()) {
            return Gson().fromJson(savedCity, AvailableCity::class.java)
        }
        return null
    }

    /**
     * Returns true only when it actually hid the sheet, so onBackPressed can consume the back
     * press.
     */
    private fun hideDetails(): Boolean {
        if (!binding.bottomSheetContainer.root.isHidden) {
            binding.bottomSheetContainer.root.setStateHidden()
            return true
        }

        return false
    }

    /**
     * Observers are bound to viewLifecycleOwner and so stop when the view is destroyed. The
     * handlers touch binding, which onCreate has already inflated.
     */
    private fun initViewModel() {
        viewModel.showLoading.observe(viewLifecycleOwner, ::onLoadingVisibilityChanged)
        viewModel.notifyError.observe(viewLifecycleOwner, ::onLoadError)
        viewModel.availableCitiesData.observe(viewLifecycleOwner, ::onAvailableCitiesLoaded)
        viewModel.availableBranchesData.observe(viewLifecycleOwner, ::onBranchesLoaded)
        viewModel.availableDeliveriesData.observe(viewLifecycleOwner, ::onDeliveriesLoaded)
        viewModel.branchInfoData.observe(viewLifecycleOwner, ::onBranchInfoLoaded)
    }

    /**
     * A null error is ignored.
     */
    private fun onLoadError(error: Throwable?) {
        error?.let { content: Throwable? ->
            showError(
                content!!
            )
        }
    }

    /**
     * Always stores the first item through saveCity, under the "saved_city" key, whatever the
     * country. CollectionUtils2.first is called twice on the same list.
     */
    private fun onAvailableCitiesLoaded(availableCities: AvailableCitiesList?) {
        availableCities?.let {
            saveCity(CollectionUtils2.first(it.items))
            binding.chosenCityTextView.text = CollectionUtils2.first(it.items).text
        }
    }

    /**
     * The Boolean in the pair goes only to the map view; the list and the map both receive the
     * same branch items.
     */
    private fun onBranchesLoaded(branches: Pair<Boolean, AvailableBranchesList>?) {
        branches?.let {
            binding.searchList.postOfficesSearchLitView.setAvailableBranches(it.second.items)
            binding.postOfficeMap.postOfficesMapView.setAvailableBranches(it.first, it.second.items)
        }
    }

    /**
     * Fills the type filter. When the product's allowed types came in the arguments, only
     * deliveries whose value is in that list are shown. For example, allowed ["a","b"] and
     * deliveries a, c leave only a. Without that argument every delivery is shown. The list view
     * then receives the adapter's checked types.
     */
    private fun onDeliveriesLoaded(deliveries: AvailableDeliveries?) {
        deliveries?.let { availableDeliveries ->
            binding.apply {
                val adapter = postOfficeTypesRecyclerView.adapter as PostOfficeTypeAdapter

                // Marks the subtype the screen was opened with before the items are replaced.
                arguments?.getString(DS_SUBTYPE_CLICKED)?.let { dsSubTypeClicks ->
                    adapter.updateCheckedTypes(dsSubTypeClicks)
                }

                arguments?.getStringArrayList(PRODUCT_DS_SUBTYPES_AVAILABLE)?.let { productDsSubTypesAvailable ->
                    val names = arrayListOf<AvailableDeliveryItem>()
                    availableDeliveries.values.forEach { item ->
                        if (productDsSubTypesAvailable.contains(item.value)) {
                            names.add(item)
                        }
                    }

                    adapter.replaceWith(names)
                } ?: adapter.replaceWith(availableDeliveries.values)

                searchList.postOfficesSearchLitView.setDsCheckedTypes(adapter.checkedTypes)
            }
        }
    }

    /**
     * When the map is visible, details open only after the map reports through finish that it has
     * moved to the branch. When the list is visible they open at once. If neither is visible,
     * nothing is shown.
     */
    private fun onBranchInfoLoaded(data: BranchInfo?) {
        data?.let { branchInfo ->
            binding.apply {
                if (postOfficeMap.postOfficesMapView.visibility == View.VISIBLE) {
                    postOfficeMap.postOfficesMapView.branchInfoResponse(object :
                        PostOfficesMapView.IMapMoved {
                        override fun finish() {
                            showPostDetails(DetailsOpenFrom.MAP, branchInfo)
                        }
                    })
                } else if (searchList.postOfficesSearchLitView.visibility == View.VISIBLE) {
                    showPostDetails(DetailsOpenFrom.LIST, branchInfo)
                }
            }
        }
    }

    private fun onLoadingVisibilityChanged(loading: Boolean?) {
        loading?.let { UiUtils.setVisible(it, binding.progressView) }
    }

    /**
     * Order matters: the type adapter needs viewModel, and viewModel.country must be set before
     * the location button and saved-city checks below.
     */
    private fun initViews() {
        binding.apply {
            appBar.elevation = 0f
            postOfficesToolbar.setOnClickListener { onBackButtonClick(it) }

            postOfficeTypesRecyclerView.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                adapter = PostOfficeTypeAdapter(arrayListOf(), viewModel)
            }

            // Switches between map and list. It uses INVISIBLE rather than GONE, so both views
            // keep their layout. The app bar gets elevation 14 on the map and 0 on the list, and
            // the analytics screen name is updated after each switch.
            postOfficeFloatingButtons.postOfficesFloatButtons.bind(object :
                PostOfficesFloatButtons.IShowMapOrList {
                override fun showMap(isMap: Boolean) {
                    if (isMap) {
                        postOfficeMap.postOfficesMapView.visibility = View.VISIBLE
                        searchList.postOfficesSearchLitView.visibility = View.INVISIBLE
                        appBar.elevation = 14f
                    } else {
                        postOfficeMap.postOfficesMapView.visibility = View.INVISIBLE
                        searchList.postOfficesSearchLitView.visibility = View.VISIBLE
                        appBar.elevation = 0f
                    }
                    analyticsScreenEvent()
                }
            })

            viewModel.country = arguments?.getString(DELIVERY_COUNTRY)
            // The location button works only for Ukraine; for other countries it is removed from
            // the layout.
            if (CountryUtils.isUkraine(viewModel.country)) {
                postOfficeMap.getUserLocation.setOnClickListener { onLocationButtonClick(it) }
            } else {
                postOfficeMap.getUserLocation.visibility = View.GONE
            }
            chosenCityView.setOnClickListener { onChooseCityClick(it) }

            arguments?.getString(DS_SUBTYPE_CLICKED)?.let {
                viewModel.setCheckedTypes(arguments?.getString(DS_SUBTYPE_CLICKED))
            }

            arguments?.getStringArrayList(PRODUCT_DS_SUBTYPES_AVAILABLE)?.let { product ->
                viewModel.productDeliveryAvailableTypes = product
            }

            // Picks the city key that matches the country, as set a few lines above.
            val city = if (CountryUtils.isUkraine(viewModel.country)) {
                getSavedCity()
            } else {
                getSavedCityPl()
            }

            // A saved city loads its branches straight away. Without one, the city picker is
            // opened in a later main-thread message, after onViewCreated has returned.
            if (city != null) {
                chosenCityTextView.text = city.text
                viewModel.getAvailableBranchesFullInfo(city.id)
            } else {
                Handler(Looper.getMainLooper())
                    .post { openWarehouseCityScreen() }
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        ContextUtils.actionBack(context)
    }

    private fun onLocationButtonClick(view: View) {
        requestLocationUpdatesByProvider()
    }

    /**
     * With no delivery type checked, it falls back to every type the product allows, so the picker
     * is never sent an empty filter while the product list exists.
     */
    private fun onChooseCityClick(view: View) {
        var types = viewModel.checkedTypes
        if (types.isEmpty()) {
            types = viewModel.productDeliveryAvailableTypes
        }
        WarehouseCityFragment.show(context, types, viewModel.country)
    }

    /**
     * Same as onChooseCityClick but sets the flag that lets this screen close itself if no city is
     * chosen.
     */
    private fun openWarehouseCityScreen() {
        openWarehouseCityFragment = true
        var types = viewModel.checkedTypes
        if (types.isEmpty()) {
            types = viewModel.productDeliveryAvailableTypes
        }
        WarehouseCityFragment.show(context, types, viewModel.country)
    }

    private fun removeFragmentOnHide() {
        removeFragment(context)
    }

    /**
     * Updates the city label as well as storing the city under the Ukraine key.
     */
    private fun saveCity(city: AvailableCity) {
        binding.chosenCityTextView.text = city.text
        val json = Gson().toJson(city)
        TinyDB(context).putString("saved_city", json)
    }

    /**
     * Same as saveCity but under the key used for other countries.
     */
    private fun saveCityPl(city: AvailableCity) {
        binding.chosenCityTextView.text = city.text
        val json = Gson().toJson(city)
        TinyDB(context).putString("saved_city_pl", json)
    }

    /**
     * Marks the user on the map and then moves the camera to that point.
     */
    override fun moveCameraToLocation(location: Location) {
        binding.postOfficeMap.postOfficesMapView.setUserLocation(location)
        binding.postOfficeMap.postOfficesMapView
            .moveCameraToPosition(
                LatLng(
                    location.latitude, location.longitude
                )
            )
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    /**
     * Returns the view inflated in onCreate rather than inflating from the parameters.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this)
            .resultGraph
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initViews()
    }

    /**
     * No extra padding around the content.
     */
    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    /**
     * Marks the user on the map and asks the view model for the city closest to that location.
     */
    override fun setLocation(location: Location) {
        binding.postOfficeMap.postOfficesMapView.setUserLocation(location)
        viewModel.getClosestCity(location)
    }

    /**
     * The binding is inflated here, before onViewCreated uses it. DETAILS_TYPE is required: the !!
     * throws if it is missing, and valueOf throws if it is not a DetailsType name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PostOfficesFragmentBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(
            this, PostOfficesViewModelFactory(
                coroutinesRestApi,
                contentController, checkoutState, arguments?.getString(DETAILS_TYPE)
                    ?.run { DetailsType.valueOf(this) }!!
            )
        )[PostOfficesViewModel::class.java]
    }

    /**
     * An open details sheet is closed first; only when none is open does back go to the base
     * class.
     */
    override fun onBackPressed(): Boolean {
        if (hideDetails()) return true

        return super.onBackPressed()
    }

    /**
     * Left empty; screen analytics go through the no-argument analyticsScreenEvent.
     */
    override fun analyticsScreenEvent(shown: Boolean) {
    }

    /**
     * Picking the city that is already saved only recenters the map on the user. Otherwise the
     * city is saved under the country's key and passed to the view model. For example, with saved
     * id 5, picking 5 recenters, while picking 7 saves it and calls setCityId(7).
     */
    @Subscribe
    fun OnAvailableCityClick(availableCity: AvailableCityClick) {

        if (CountryUtils.isUkraine(viewModel.country)) {
            if (getSavedCity() != null && getSavedCity()?.id == availableCity.get().id) {
                binding.postOfficeMap.postOfficesMapView.centerUserLocation()
                return
            }

            saveCity(availableCity.get())
        } else {
            if (getSavedCityPl() != null && getSavedCityPl()?.id == availableCity.get().id) {
                binding.postOfficeMap.postOfficesMapView.centerUserLocation()
                return
            }

            saveCityPl(availableCity.get())
        }

        viewModel.setCityId(availableCity.get().id)
    }

    /**
     * Only a visible fragment loads branch info. The clicked id is converted with toInt, which
     * throws on non-numeric text. The result comes back through branchInfoData to
     * onBranchInfoLoaded.
     */
    @Subscribe
    fun OnPostOfficeClick(postOfficeClick: PostOfficeClick) {
        if (isVisible) {
            viewModel.getBranchInfo(postOfficeClick.get().toInt())
        }
    }

    /**
     * Lets the floating button switch views for a details click. For the map, it hides the list,
     * collapses the sheet, shows the branch and renames the analytics screen to the map tag. For
     * the list, it hides the map and scrolls the list to the branch.
     */
    @Subscribe
    fun OnMapDetailsClick(mapDetailsClick: MapDetailsClick) {
        if (isVisible) {
            binding.apply {
                postOfficeFloatingButtons.postOfficesFloatButtons.changeButton(object :
                    PostOfficesFloatButtons.IShowMapOrList {
                    override fun showMap(isMap: Boolean) {
                        if (isMap) {
                            searchList.postOfficesSearchLitView.visibility = View.INVISIBLE
                            bottomSheetContainer.root.setStateCollapsed()
                            postOfficeMap.postOfficesMapView.apply {
                                visibility = View.VISIBLE
                                showPostLocation(mapDetailsClick.get())
                                MKAnalytics.get()
                                    .renameScreen(
                                        analyticsScreenRecord,
                                        PostOfficesMapView.TAG
                                    )
                                MKAnalytics.get().openScreen(analyticsScreenRecord)
                            }
                        } else {
                            postOfficeMap.postOfficesMapView.visibility = View.INVISIBLE
                            searchList.postOfficesSearchLitView.apply {
                                visibility = View.VISIBLE
                                scrollToPost(mapDetailsClick.get())
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the details as opened from the map without a visibility check, then reuses
     * OnMapDetailsClick, which does check that the fragment is visible.
     */
    @Subscribe
    fun OnMapDetailsSearchClick(mapDetailsClick: MapDetailsSearchClick) {
        showPostDetails(DetailsOpenFrom.MAP, mapDetailsClick.get())
        OnMapDetailsClick(MapDetailsClick(mapDetailsClick.get()))
    }

    @Subscribe
    fun OnCloseDetailsDialogClick(event: CloseDetailsDialogEvent) {
        if (isVisible) {
            hideDetails()
        }
    }

    /**
     * Does nothing without DETAILS_TYPE. The street search gets the same type fallback as the city
     * picker.
     */
    @Subscribe
    fun OnOpenSearchStreetEvent(openSearchStreetEvent: OpenSearchStreetEvent) {
        arguments?.getString(DETAILS_TYPE)?.let {
            var types = viewModel.checkedTypes
            if (types.isEmpty()) {
                types = viewModel.productDeliveryAvailableTypes
            }

            WarehouseSearchStreetFragment.show(
                context,
                DetailsType.valueOf(it),
                types,
                viewModel.country
            )
        }
    }

    /**
     * On hide, closes the details sheet. On show, if this screen opened the city picker itself and
     * still has no saved city, it removes itself in a later main-thread message. In every shown
     * case it then reports the current screen to analytics.
     */
    override fun onFragmentScreenVisibilityChanged(shown: Boolean) {
        super.onFragmentScreenVisibilityChanged(shown)
        if (!shown) {
            hideDetails()
        } else {
            val savedCity: AvailableCity? = if (CountryUtils.isUkraine(viewModel.country)) {
                getSavedCity()
            } else {
                getSavedCityPl()
            }

            // City selection was opened automatically and closed without choosing a city
            if (openWarehouseCityFragment && savedCity == null) {
                Handler(Looper.getMainLooper())
                    .post { removeFragmentOnHide() }
            }

            analyticsScreenEvent()
        }
    }

    /**
     * Does nothing when DETAILS_TYPE is missing; when it is present, it reads the argument again
     * and fills the bottom sheet with the branch, its address, the source and the country.
     */
    fun showPostDetails(
        detailsOpenFrom: DetailsOpenFrom,
        branchInfo: BranchInfo
    ) {
        arguments?.getString(DETAILS_TYPE)?.let {
            binding.bottomSheetContainer.root.setBranchInfo(
                branchInfo,
                viewModel.getWarehouseAddress(branchInfo),
                detailsOpenFrom,
                DetailsType.valueOf(arguments!!.getString(DETAILS_TYPE)!!),
                arguments?.getString(DELIVERY_COUNTRY)
            )
        }
    }

    /**
     * The list tag is used only while the list is visible; in every other case, including when
     * both views are hidden, the map tag is used.
     */
    fun analyticsScreenEvent() {
        if (binding.searchList.postOfficesSearchLitView.visibility == View.VISIBLE) {
            MKAnalytics.get().renameScreen(analyticsScreenRecord, PostOfficesListView.TAG)
        } else {
            MKAnalytics.get().renameScreen(analyticsScreenRecord, PostOfficesMapView.TAG)
        }
        MKAnalytics.get().openScreen(analyticsScreenRecord)
    }

}

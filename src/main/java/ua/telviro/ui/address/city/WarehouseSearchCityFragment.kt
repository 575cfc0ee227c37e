/*
 * Lets the user choose a delivery city. It first shows the available cities passed in its
 * arguments, then switches to live search suggestions as the user types. Text changes are
 * debounced through a main-thread Handler, and the search goes to WarehouseSearchCityViewModel,
 * whose LiveData results come back to onAvailableCitiesLoaded. A city tap from either adapter
 * posts AvailableCityClick on the EventBus and removes the fragment. For Ukraine only, a GPS icon
 * starts location updates, and the location received in setLocation asks the view model for the
 * closest city. The binding and view model are created in onCreate, so injected fields must
 * already be set by then.
 */
package ua.telviro.ui.address.city

import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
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
import ua.telviro.databinding.WarehouseSearchCityFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.BaseLocationFragment
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.city.search.adapter.WarehouseSearchCityAdapter
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter.Companion.AvailableCityClick
import ua.telviro.ui.address.scope.FragmentScope
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

class WarehouseSearchCityFragment : BaseLocationFragment() {

    /**
     * Used only to delay search requests; removeCallbacksAndMessages(null) on it cancels every
     * pending search at once.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var warehouseSearchCityAdapter: WarehouseSearchCityAdapter = WarehouseSearchCityAdapter()
    /**
     * Shared by both adapters: it hides the keyboard, broadcasts the chosen city, and then closes
     * this fragment.
     */
    private val onCityClickListener: WarehouseCityAdapter.OnCityClickListener = object : WarehouseCityAdapter.OnCityClickListener {
        override fun onClick(position: Int, availableCity: AvailableCity) {
            KeyboardUtils.hideSoftKeyboard(context)
            EventBus.postToUi(AvailableCityClick(availableCity))
            removeFragment(context)
        }
    }
    @Inject
    lateinit var contentController: ContentController
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi
    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    private lateinit var viewModel: WarehouseSearchCityViewModel
    private lateinit var binding: WarehouseSearchCityFragmentBinding
    lateinit var warehouseCityAdapter: WarehouseCityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here rather than in a view callback; createContentView simply
        // returns binding.root.
        binding = WarehouseSearchCityFragmentBinding.inflate(layoutInflater)
        // The factory reads the lateinit injected fields, so onCreate throws if member injection
        // has not happened yet.
        viewModel = ViewModelProvider(this, WarehouseSearchCityViewModelFactory(coroutinesRestApi, contentController))
            .get(WarehouseSearchCityViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        warehouseCityAdapter = createCityAdapter()
        initViews()
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.country = arguments?.getString(DELIVERY_COUNTRY)
        // checkedTypes is replaced only when the arguments hold a subtype list; otherwise the view
        // model keeps its own value.
        if(arguments != null) if (arguments?.getStringArrayList(DS_SUBTYPE_LIST) != null) viewModel.checkedTypes = arguments?.getStringArrayList(DS_SUBTYPE_LIST)!!
        viewModel.showLoading.observe(viewLifecycleOwner, this::onLoadingChanged)
        viewModel.notifyError.observe(viewLifecycleOwner, this::handleLoadError)
        viewModel.availableCitiesData.observe(viewLifecycleOwner, this::onAvailableCitiesLoaded)
    }

    private fun onLoadingChanged(loading: Boolean?) {
        loading?.let { UiUtils.setVisible(it, binding.progressView) }
    }

    fun handleLoadError(ex: Throwable?) {
        ex?.let { showError(it) }
    }

    fun onAvailableCitiesLoaded(availableCitiesData: AvailableCitiesList?) {
        availableCitiesData?.run {
            // Results are dropped while the query is empty. For example, a response that arrives
            // after the user cleared the field does not replace the restored initial list.
            if (binding.searchCityQuery.text == null || binding.searchCityQuery.text!!.isEmpty()) return
            if (availableCitiesData.items.isEmpty()) {
                binding.citiesRecyclerView.visibility = View.GONE
                binding.emptyState.root.setQuery(binding.searchCityQuery.text.toString())
                binding.emptyState.root.visibility = View.VISIBLE
            } else {
                binding.citiesRecyclerView.visibility = View.VISIBLE
                binding.emptyState.root.visibility = View.GONE
            }
            // The first results after the initial list swap in the search adapter; the cast below
            // expects that adapter and fails for any other type.
            if (binding.citiesRecyclerView.adapter is WarehouseCityAdapter) binding.citiesRecyclerView.adapter = warehouseSearchCityAdapter
            val adapter = binding.citiesRecyclerView.adapter as WarehouseSearchCityAdapter
            adapter.updateList(availableCitiesData.items)
        }
    }

    private fun initViews() {
        // Adds the map top padding to the list's insets so that the list does not sit under the
        // top area.
        setOnApplyWindowInsetsListener(binding.citiesRecyclerView, resources.getDimensionPixelOffset(R.dimen.map_top_padding), false)
        setOnApplyWindowInsetsListener(binding.emptyState.root, false)
        with(binding) {
            warehouseCitiesAppbar.elevation = 14f
            citiesRecyclerView.layoutManager = LinearLayoutManager(citiesRecyclerView.context)
            citiesRecyclerView.addItemDecorationFromDrawable(
                citiesRecyclerView.context, R.drawable.recycler_view_divider_2dp_margin_16dp
            )
            citiesRecyclerView.adapter = warehouseCityAdapter
            // Posted so that the elevation is applied again after the list's first layout pass.
            citiesRecyclerView.post { elevateAppBar(binding) }
            clearIcon.setOnClickListener { onClearQueryClick(binding, it) }
            // The GPS shortcut exists only for Ukraine; for other countries the icon is hidden and
            // gets no click listener.
            if (CountryUtils.isUkraine(arguments?.getString(DELIVERY_COUNTRY))) gpsIcon.setOnClickListener { onGpsIconClick(it) } else gpsIcon.visibility = View.GONE
            KeyboardUtils.showSoftKeyboard(searchCityQuery, true)
            searchCityQuery.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // A non-empty query shows the clear icon, hides GPS, and restarts the debounce
                // timer.
                override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                    if (query != null && !(query.isEmpty())) {
                        binding.apply {
                            clearIcon.visibility = View.VISIBLE
                            gpsIcon.visibility = View.GONE
                            with(mHandler) {
                                // Debounce: only the last query typed within the waiting time is searched
                                removeCallbacksAndMessages(null)
                                postDelayed(
                                    {
                                        // Skips the search if the fragment is no longer visible
                                        // when the delay ends, so hidden views and the view model
                                        // are not touched.
                                        if (isVisible) {
                                            warehouseSearchCityAdapter.onCityClick(onCityClickListener)
                                            citiesRecyclerView.adapter = warehouseSearchCityAdapter
                                            val adapter = citiesRecyclerView.adapter as WarehouseSearchCityAdapter
                                            adapter.setQuery(binding.searchCityQuery.text.toString())
                                            // Only the newest text reaches the search. Typing
                                            // "kyi" and then "kyiv" 100 ms later cancels the first
                                            // runnable, and only "kyiv" is searched 300 ms after
                                            // the last keystroke.
                                            viewModel.getSearchSuggests(query.toString())
                                        }
                                    },
                                    REQUEST_WAITING_TIME
                                )
                            }
                        }
                    } else {
                        // An empty query cancels any pending search and returns to the initial
                        // city list, with the empty state hidden.
                        mHandler.removeCallbacksAndMessages(null)
                        binding.apply {
                            citiesRecyclerView.adapter = warehouseCityAdapter
                            citiesRecyclerView.visibility = View.VISIBLE
                            clearIcon.visibility = View.INVISIBLE
                            emptyState.root.visibility = View.GONE
                        }
                        // The GPS icon's visibility is restored with the same Ukraine-only rule
                        // used in initViews.
                        if (CountryUtils.isUkraine(arguments?.getString(DELIVERY_COUNTRY))) binding.gpsIcon.visibility = View.VISIBLE else binding.gpsIcon.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            closeDialog.setOnClickListener { onBackClick(it) }
        }
    }

    private fun elevateAppBar(binding: WarehouseSearchCityFragmentBinding) {
        binding.warehouseCitiesAppbar.elevation = 14f
    }

    private fun onClearQueryClick(binding: WarehouseSearchCityFragmentBinding, view: View) {
        // When the field is emptied, the text watcher's empty branch restores the initial list.
        binding.searchCityQuery.clear()
    }

    private fun onGpsIconClick(view: View) {
        requestLocationUpdatesByProvider()
    }

    private fun onBackClick(view: View) {
        ContextUtils.actionBack(context)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftKeyboard(context, false)
    }

    fun createCityAdapter(): WarehouseCityAdapter {
        // A missing key or a null list gives an empty adapter with no click listener; only a
        // non-null city list gets onCityClickListener.
        return if (arguments != null && requireArguments().containsKey(AVAILABLE_CITIES_DATA)) {
            val cities = requireArguments().getParcelableArrayList<AvailableCity>(AVAILABLE_CITIES_DATA)
            if (cities == null) WarehouseCityAdapter(ArrayList(), arguments?.getString(DELIVERY_COUNTRY))
            else {
                WarehouseCityAdapter(cities, arguments?.getString(DELIVERY_COUNTRY)).apply {
                    onCityClick(onCityClickListener)
                }
            }
        } else {
            WarehouseCityAdapter(ArrayList(), arguments?.getString(DELIVERY_COUNTRY))
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    override fun getBackgroundColorId(): Int = R.color.white_light

    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * This screen has no map camera, so location changes only feed setLocation.
     */
    override fun moveCameraToLocation(location: Location) = Unit

    override fun setLocation(location: Location) {
        // A location from the GPS request is turned into a closest-city lookup in the view model.
        viewModel.getClosestCity(location)
    }

    override fun updateTabBarVisibility() {
        // Called with both flags false, with the same arguments every time.
        postFabVisibility(false, false)
    }

    /**
     * Otto delivers any AvailableCityClick posted to this subscriber, so the fragment also closes
     * when a city is chosen through another sender.
     */
    @Subscribe
    fun OnAvailableCityClick(availableCity: AvailableCityClick) {
        removeFragment(context)
    }

    companion object {
        val FRAGMENT_TAG: String = WarehouseSearchCityFragment::class.java.simpleName
        private const val DELIVERY_SUBTYPE = "delivery_subtype"
        private const val AVAILABLE_CITIES_DATA = "available_cities_data"
        const val DELIVERY_COUNTRY = "delivery_country"
        const val DS_SUBTYPE_LIST = "ds_subtype_list"
        /**
         * Debounce delay in milliseconds between the last keystroke and the search request.
         */
        const val REQUEST_WAITING_TIME = 300L

        /**
         * Does nothing when the context is null or cannot be resolved to MainActivity. Otherwise
         * the arguments are bundled, and the fragment replaces the content of the current tab
         * container.
         */
        fun show(activity: Context?, deliverySubtype: String, availableCitiesData: AvailableCitiesList?, country: String? = null, dsSubtypeList: ArrayList<String>) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                // availableCitiesData may be null; its items then go in as null, and
                // createCityAdapter falls back to an empty list.
                val args = bundleOf(
                    DELIVERY_SUBTYPE to deliverySubtype,
                    AVAILABLE_CITIES_DATA to availableCitiesData?.items,
                    DELIVERY_COUNTRY to country,
                    DS_SUBTYPE_LIST to dsSubtypeList
                )
                mainActivity.navigationFragmentController.run {
                    show(
                        WarehouseSearchCityFragment::class.java, currentTabContainer, args, NavigationFragmentController.Flags.REPLACE, null
                    )
                }
            }
        }
    }
}

/*
 * Shows a searchable list of branches for a delivery country and opens a branch's details in a
 * bottom sheet when one is tapped. The arguments built by show supply the details type, the
 * country and a subtype list. onCreate builds the view model from them, and onViewCreated wires
 * the views and then the LiveData observers. Keystrokes are debounced on a main-thread handler
 * before the view model is asked for matching branches, and the results land either in the list
 * adapter or in the empty state. Event-bus subscribers react to a branch tap by fetching its info,
 * close the details sheet, and forward a map-details request after removing this fragment.
 */
package ua.telviro.ui.address.city

import android.content.Context
import android.graphics.Rect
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
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.map.AvailableBranchesList
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.WarehouseSearchStreetFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter
import ua.telviro.ui.address.city.top.adapter.city.WarehouseCityAdapter.Companion.AvailableCityClick
import ua.telviro.ui.address.offices.details.DetailsOpenFrom
import ua.telviro.ui.address.offices.details.DetailsType
import ua.telviro.ui.address.offices.details.PostDetailsView.Companion.CloseDetailsDialogEvent
import ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress.Companion.MapDetailsClick
import ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress.Companion.MapDetailsSearchClick
import ua.telviro.ui.address.offices.list.PostOfficeListAdapter
import ua.telviro.ui.address.offices.list.PostOfficeListAdapter.Companion.PostOfficeClick
import ua.telviro.ui.address.scope.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.extentions.addItemDecorationFromDrawable

class WarehouseSearchStreetFragment : BaseFragment() {

    /**
     * Inflated in onCreate rather than in createContentView, so it already exists when the content
     * view is requested and createContentView only returns its root.
     */
    private lateinit var binding: WarehouseSearchStreetFragmentBinding

    lateinit var viewModel: WarehouseSearchStreetViewModel

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var contentController: ContentController

    @Inject
    lateinit var checkoutState: CheckoutState

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    /**
     * Used only for the search debounce, so removeCallbacksAndMessages(null) drops nothing but
     * pending searches.
     */
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Created empty in onViewCreated and attached in initViews; setOnDataLoaded later casts it
     * back out of the RecyclerView.
     */
    lateinit var postOfficeListAdapter: PostOfficeListAdapter

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }


    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup,
                                   savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WarehouseSearchStreetFragmentBinding.inflate(layoutInflater)
        // The argument must be present and match a DetailsType constant name: the !! throws when
        // it is missing, and valueOf throws on an unknown name. show always stores
        // detailsType.name here.
        val detailsType = DetailsType.valueOf(arguments?.getString("details_type")!!)
        val factory = WarehouseSearchStreetViewModelFactory(coroutinesRestApi,
                contentController,
                checkoutState,
                detailsType)
        // The provider is scoped to this fragment, so an existing view model is reused across
        // configuration changes and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(WarehouseSearchStreetViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postOfficeListAdapter = PostOfficeListAdapter(ArrayList())
        initViews()
        // initViews runs first so that the adapter is attached before any loaded data reaches
        // setOnDataLoaded.
        initViewModel()
    }

    private val onCityClickListener = object : WarehouseCityAdapter.OnCityClickListener {
        override fun onClick(position: Int, availableCity: AvailableCity) {
            KeyboardUtils.hideSoftKeyboard(context)
            EventBus.postToUi(AvailableCityClick(availableCity))
            removeFragment(context)
        }
    }

    /**
     * A null or empty stored string yields null; otherwise Gson parses the JSON into an
     * AvailableCity.
     */
    private fun getSavedCity(): AvailableCity? {
        //Load saved
        val tinyDb = TinyDB(context)
        val savedCityJson = tinyDb.getString("saved_city", null)
        if (!savedCityJson.isNullOrEmpty()) {
            return Gson().fromJson(savedCityJson, AvailableCity::class.java)
        }
        return null
    }

    /**
     * Same as getSavedCity, but reads the key that initViewModel uses for countries other than
     * Ukraine.
     */
    private fun getSavedCityPl(): AvailableCity? {
        //Load saved
        val tinyDb = TinyDB(context)
        val savedCityJson = tinyDb.getString("saved_city_pl", null)
        if (!savedCityJson.isNullOrEmpty()) {
            return Gson().fromJson(savedCityJson, AvailableCity::class.java)
        }
        return null
    }

    private fun initViewModel() {
        // The country is set only when the argument is non-null, otherwise the view model keeps
        // its own value. The saved-city lookup below depends on this assignment.
        arguments?.getString(DELIVERY_COUNTRY)?.let { viewModel.country = it }
        // Ukraine reads "saved_city"; any other country reads "saved_city_pl".
        val savedCity = if (CountryUtils.isUkraine(viewModel.country)) getSavedCity() else getSavedCityPl()
        savedCity?.let { viewModel.townshipId = it.id }
        arguments?.getStringArrayList(DS_SUBTYPE_LIST)?.let { viewModel.checkedTypes = it }

        viewModel.showLoading.observe(viewLifecycleOwner, { setLoadingState(it) })
        viewModel.notifyError.observe(viewLifecycleOwner, { setNotifyError(it) })
        // Null emissions are skipped, so the list keeps its previous content.
        viewModel.availableBranchesData.observe(viewLifecycleOwner, { streetSearchModels -> streetSearchModels?.let { setOnDataLoaded(it) } })
        viewModel.branchInfoData.observe(viewLifecycleOwner, { onBranchInfoLoaded(it) })

        // Starts with an empty query so that results show before the user types.
        viewModel.getAvailableBranchesFullInfo("")
    }

    private fun initViews() {
        setOnApplyWindowInsetsListener(binding.streetsRecyclerView, resources.getDimensionPixelOffset(R.dimen.map_top_padding), false)
        setOnApplyWindowInsetsListener(binding.emptyState.root, false)

        with(binding.streetsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecorationFromDrawable(context, R.drawable.recycler_view_divider_2dp_margin_16dp)
            adapter = postOfficeListAdapter
        }

        // post defers the elevation change until the current setup pass on the main thread has
        // finished.
        binding.streetsRecyclerView.post { elevateAppBar() }
        binding.clearIcon.setOnClickListener { clearSearchQuery() }
        KeyboardUtils.showSoftKeyboard(binding.searchStreetQuery, true)
        binding.searchStreetQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query still reaches the debounced request below, so clearing the field
                // reloads with an empty search string.
                if (query == null || query.isEmpty()) {
                    binding.clearIcon.visibility = View.INVISIBLE
                    clearSearchQuery()
                } else {
                    binding.clearIcon.visibility = View.VISIBLE
                }
                // Debounce: only the last query within the waiting time is sent
                mHandler.removeCallbacksAndMessages(null)
                // For example, keys typed 100 ms apart each cancel the previous callback, and only
                // the last text is sent, 300 ms after the final key.
                mHandler.postDelayed({ onQueryChanged(query) }, REQUEST_WAITING_TIME)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.closeDialog.setOnClickListener { onBackClick() }
    }

    /**
     * Ignored unless this fragment is visible.
     */
    @Subscribe
    fun OnCloseDetailsDialogClick(event: CloseDetailsDialogEvent) {
        if (isVisible) {
            hideDetails()
        }
    }

    /**
     * Returns true only when the sheet was showing and has now been hidden.
     */
    private fun hideDetails(): Boolean {
        if (!binding.bottomSheetContainer.root.isHidden) {
            binding.bottomSheetContainer.root.setStateHidden()
            return true
        }
        return false
    }

    private fun clearSearchQuery(){
        binding.searchStreetQuery.clear()
    }

    /**
     * The branch info comes back through branchInfoData to onBranchInfoLoaded, which opens the
     * details sheet.
     */
    @Subscribe
    fun OnPostOfficeClick(postOfficeClick: PostOfficeClick) {
        KeyboardUtils.hideSoftKeyboard(context)
        viewModel.getBranchInfo(postOfficeClick.get())
    }

    private fun elevateAppBar() {
        with(binding) {
            warehouseStreetsAppbar.elevation = 14f
        }
    }

    /**
     * The visibility check drops a debounced query that fires after the fragment is no longer
     * visible.
     */
    private fun onQueryChanged(text: CharSequence?) {
        if (isVisible) {
            viewModel.getAvailableBranchesFullInfo(text.toString())
        }
    }

    /**
     * The adapter is replaced in both branches, so an empty result also clears the old rows while
     * the empty state shows the current query text.
     */
    private fun setOnDataLoaded(streetSearchModels: AvailableBranchesList) {
        if (streetSearchModels.items.isEmpty()) {
            binding.streetsRecyclerView.visibility = View.GONE
            binding.emptyState.root.setQuery(binding.searchStreetQuery.text.toString())
            binding.emptyState.root.visibility = View.VISIBLE
        } else {
            binding.streetsRecyclerView.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
        }

        val adapter = binding.streetsRecyclerView.adapter as PostOfficeListAdapter
        adapter.replaceWith(streetSearchModels.items)

    }

    private fun setNotifyError(throwable: Throwable?) {
        throwable?.let { showError(it) }
    }

    private fun setLoadingState(isLoading: Boolean?) {
        isLoading?.let { UiUtils.setVisible(it, binding.progressView) }
    }

    /**
     * Null values from the LiveData are ignored. A loaded branch opens with DetailsOpenFrom.LIST.
     */
    private fun onBranchInfoLoaded(branchInfo: BranchInfo?) {
        branchInfo?.let { showPostDetails(DetailsOpenFrom.LIST, it) }
    }

    private fun showPostDetails(detailsOpenFrom: DetailsOpenFrom, branchInfo: BranchInfo) {
        // Both guards return silently when the details type is unavailable, so the !! below cannot
        // throw.
        if (arguments == null) return
        if (arguments?.getString("details_type") == null) return
        with(binding.bottomSheetContainer.root) {
            val warehouseAddress = viewModel.getWarehouseAddress(branchInfo)
            val detailsType = DetailsType.valueOf(arguments?.getString("details_type")!!)
            // The country argument is passed as is and may be null.
            setBranchInfo(branchInfo, warehouseAddress, detailsOpenFrom, detailsType, arguments?.getString(DELIVERY_COUNTRY))
        }
    }

    /**
     * This fragment is removed first, then the same payload is reposted as a search-originated
     * map-details event.
     */
    @Subscribe
    fun OnMapDetailsClick(mapDetailsClick: MapDetailsClick) {
        removeFragment(context)
        EventBus.postToUi(MapDetailsSearchClick(mapDetailsClick.get()))
    }

    private fun onBackClick() {
        ContextUtils.actionBack(context)
    }

    /**
     * The Dagger graph used for this fragment's injection comes from FragmentScope.
     */
    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened in initViews whenever the screen pauses.
        KeyboardUtils.hideSoftKeyboard(context, false)
    }

    companion object {
        val FRAGMENT_TAG: String = WarehouseSearchStreetFragment::class.java.simpleName
        /**
         * Debounce delay in milliseconds for search requests.
         */
        const val REQUEST_WAITING_TIME = 300L

        const val DELIVERY_COUNTRY = "delivery_country"
        const val DS_SUBTYPE_LIST = "ds_subtype_list"

        /**
         * Does nothing when the context is null or does not resolve to a MainActivity. Otherwise
         * it pushes this fragment into the current tab container, with the argument keys that
         * onCreate and initViewModel read.
         */
        fun show(activity: Context?, detailsType: DetailsType,
                 dsSubtypeList: ArrayList<String>, deliveryCountry: String?) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                val tabFragments = navigationFragmentController.currentTabContainer

                val args = bundleOf(
                        "details_type" to detailsType.name,
                        DS_SUBTYPE_LIST to dsSubtypeList,
                        DELIVERY_COUNTRY to deliveryCountry
                )
                navigationFragmentController.show(WarehouseSearchStreetFragment::class.java,
                        tabFragments, args, null, null)
            }
        }
    }
}

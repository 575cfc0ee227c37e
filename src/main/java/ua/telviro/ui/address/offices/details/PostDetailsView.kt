/*
 * Shows the details of one post office branch inside a scrollable panel and builds the address
 * that its action button passes to the next editing screen. The owner calls
 * setIGetPostDetailsHeight before the view is first laid out, then calls setInfo, which fills the
 * title, address, schedule, services and gallery sections from a BranchInfo and picks the button
 * mode from DetailsType. A fragment reference is injected when the view is inflated, and only the
 * EDIT button reads it. Saved city data is read from TinyDB as JSON to build the address label.
 */
package ua.telviro.ui.address.offices.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.data.rest.entities.api2.map.AvailableCity
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostDetailsViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.address.CountryUtils
import ua.telviro.ui.address.offices.details.gallery.PostOfficeGalleryAdapter
import ua.telviro.ui.address.offices.details.hint.PostOfficeHintAdapter
import ua.telviro.ui.address.offices.details.rules.PostOfficeRulesAdapter
import ua.telviro.ui.address.offices.details.services.PostOfficeServiceAdapter
import ua.telviro.ui.checkout.AddressMapEditFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.profile.address.AddressProfileMapEditFragment
import ua.telviro.utils.TinyDB

class PostDetailsView : LinearLayout {

    /**
     * Stays uninitialized when ViewScope returns no scope, so every read has to check
     * isInitialized first.
     */
    @Inject
    lateinit var fragment: WeakReference<BaseFragment>
    lateinit var binding: PostDetailsViewBinding
    /**
     * Lateinit and read in onSizeChanged, so it has to be set before the first layout pass or that
     * call throws.
     */
    private lateinit var mIGetPostDetailsHeight: IGetPostDetailsHeight
    private var galleryTabMediator: TabLayoutMediator? = null

    interface IGetPostDetailsHeight{
        fun getHeight(height:Int)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Injection and binding happen here, after the XML children exist, so binding is usable only
     * once inflation has finished.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        val scope = ViewScope.viewScope(context)
        scope?.inject(this)
        binding = PostDetailsViewBinding.bind(this)
        // The app bar gets a shadow only while the content is scrolled away from the top: any
        // scrollY above 0 gives 14, and 0 gives none.
        binding.detailsDialogContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) binding.officeDetailsAppbar.elevation = 14f
            else binding.officeDetailsAppbar.elevation = 0f
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reports every new height, including the first measurement, so the owner can resize the
        // container that holds this view.
        mIGetPostDetailsHeight.getHeight(h)
    }

    private fun setTitle(info: BranchInfo) {
        binding.postTitle.text = info.title
        // Closing is done through an event on the UI bus rather than a direct call, so the dialog
        // that listens for it does the actual dismissal.
        binding.closeDialog.setOnClickListener {
            EventBus.postToUi(
                CloseDetailsDialogEvent()
            )
        }
    }

    private fun setAddress(mInfo: BranchInfo, detailsOpenFrom: DetailsOpenFrom){
        binding.address.postOfficeAddressDetails.bind(mInfo, detailsOpenFrom)
    }

    private fun setSchedules(info: BranchInfo) {
        binding.schedule.postOfficeAddressDetails.bind(info)
    }

    private fun setServices(info: BranchInfo) {
        val servicesRecyclerView = binding.postOfficesServicesRecyclerView
        setNestedScrolling(servicesRecyclerView)

        servicesRecyclerView.adapter = PostOfficeServiceAdapter(info.service_labels)
    }

    private fun setGallery(info: BranchInfo) {
        val mutList = info.photo
        // A null or empty photo list hides the whole gallery block.
        if (mutList.isNullOrEmpty()) {
            binding.postOfficesGalleryContainer.visibility = View.GONE
        } else {
            binding.postOfficesGalleryContainer.visibility = VISIBLE
            // The adapter is created once and then refilled, so calling setInfo again reuses it.
            if(binding.postOfficesGalleryRecyclerView.adapter == null) {
                binding.postOfficesGalleryRecyclerView.adapter =
                    PostOfficeGalleryAdapter(ArrayList())
            }
            (binding.postOfficesGalleryRecyclerView.adapter as PostOfficeGalleryAdapter).replaceWith(
                info.photo
            )
            // ViewPager2 hosts an internal RecyclerView; stop it from taking nested scrolls
            val recyclerView = binding.postOfficesGalleryRecyclerView.children.firstOrNull {
                it is RecyclerView
            } as RecyclerView?
            recyclerView?.let {
                it.isNestedScrollingEnabled = false
            }

            // The tab strip is hidden, but the mediator still links it to the pager.
            binding.postOfficesGalleryTab.visibility = View.GONE
            // Tabs stay hidden, so no per-tab configuration is needed
            galleryTabMediator?.detach()
            galleryTabMediator = TabLayoutMediator(
                binding.postOfficesGalleryTab,
                binding.postOfficesGalleryRecyclerView
            ) { _, _ -> }.also { it.attach() }
        }
    }

    /**
     * Items are shown in a vertical list that does not scroll by itself, leaving scrolling to the
     * outer container.
     */
    private fun setNestedScrolling(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
    }

    private fun setHints(hints: String?) {
        val hintsRecyclerView = binding.postOfficesRulesRecyclerView
        // A null or empty hint hides the list; otherwise it shows a single item that holds the
        // whole hint text.
        if (hints.isNullOrEmpty()) {
            hintsRecyclerView.visibility = View.GONE
        } else {
            setNestedScrolling(hintsRecyclerView)

            hintsRecyclerView.adapter =
                PostOfficeHintAdapter(arrayListOf(hints))
            hintsRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun setRules() {
        val rulesRecyclerView = binding.postOfficesHintsRecyclerView
        setNestedScrolling(rulesRecyclerView)

        rulesRecyclerView.adapter = PostOfficeRulesAdapter(arrayListOf("1","1","1","1"))
    }

    /**
     * Sets the bottom button's label, visibility and click target for each DetailsType.
     */
    private fun setButtonState(detailsType: DetailsType, mInfo: BranchInfo, warehouseAddress: WarehouseAddress?, country:String?) {
        when (detailsType) {
            DetailsType.BUY -> {
                 // Only an explicit false hides the button; a null can_select, or no warehouse at
                 // all, is treated as selectable.
                 if(warehouseAddress != null && warehouseAddress.can_select == false) {
                     binding.bottomLayout.visibility = GONE
                     binding.bottomPadding.visibility = GONE
                     setHints(warehouseAddress.select_error_hint)
                } else {
                     // Clears any hint shown by an earlier call in the unselectable branch.
                     binding.postOfficesRulesRecyclerView.visibility = GONE

                     binding.saveAddress.text = resources.getString(R.string.address_details_delivery)
                     binding.bottomLayout.visibility = VISIBLE
                     binding.bottomPadding.visibility = VISIBLE

                     binding.saveAddress.setOnClickListener {
                         AddressMapEditFragment.show(
                             context,
                             getAddress(mInfo, warehouseAddress, country),
                             true,
                             false
                         )
                     }
                }
            }
            DetailsType.ADD -> {
                binding.saveAddress.text = resources.getString(R.string.address_details_add)
                binding.bottomLayout.visibility = VISIBLE
                binding.bottomPadding.visibility = VISIBLE

                binding.saveAddress.setOnClickListener {
                    AddressProfileMapEditFragment.show(
                        context,
                        getAddress(mInfo, warehouseAddress, country)
                    )
                }
            }
            DetailsType.EDIT -> {
                binding.saveAddress.text = resources.getString(R.string.address_details_add)
                binding.bottomLayout.visibility = VISIBLE
                binding.bottomPadding.visibility = VISIBLE

                binding.saveAddress.setOnClickListener {
                    // The click does nothing unless a fragment was injected and its arguments
                    // contain address_id, which is then passed on as the id of the address to
                    // edit.
                    if(this::fragment.isInitialized && fragment.get()!!.arguments != null && fragment.get()!!.requireArguments().containsKey("address_id")) {
                        AddressProfileMapEditFragment.show(
                            context,
                            getAddress(mInfo, warehouseAddress, country),
                            fragment.get()!!.requireArguments().getInt("address_id")
                        )
                    }
                }
            }
            DetailsType.INFO -> {
                binding.bottomLayout.visibility = GONE
                binding.bottomPadding.visibility = GONE
            }
        }
    }

    /**
     * Inflates the bottom bar layout and pins it to the bottom of binding.root, filling the full
     * width.
     */
    fun setButtons() {
        val bottomView : View = LayoutInflater.from(context)
            .inflate(R.layout.post_details_bottom_view, null)
        val llp = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        llp.gravity = Gravity.BOTTOM
        bottomView.layoutParams = llp
        val parent: ViewGroup = binding.root
        parent.addView(bottomView)
    }

    fun getAddress(branchInfo: BranchInfo, warehouseAddress: WarehouseAddress?, country: String?) : Address {
        val address = Address()
        address.ds_subtype = branchInfo.ds_subtype
        // The warehouse city is added only when it differs, ignoring case, from the saved city.
        // With title "Post", warehouse city "Lviv", saved city "Kyiv" and name "No 5" the label is
        // "Post: Lviv, Kyiv, No 5". With matching cities it is "Post: Kyiv, No 5".
        address.address_label = if(warehouseAddress != null && !warehouseAddress.city.equals(getSavedCity(context, country)?.text,true)) {
            "${branchInfo.title}: ${warehouseAddress.city}, ${getSavedCity(context, country)?.text}, ${branchInfo.name}"
        } else {
            "${branchInfo.title}: " + getSavedCity(context, country)?.text + ", " + branchInfo.name
        }
        // Fields whose source is null keep the defaults that Address() gave them.
        branchInfo.id?.let { address.warehouse_id = it }
        country?.let { address.country = it }
        return address
    }

    fun getSavedCity(context: Context, country: String?): AvailableCity? {

        // Each country group uses its own storage key, so a saved city for Ukraine and one for the
        // other markets never overwrite each other.
        val storage =  if(CountryUtils.isUkraine(country)) {
            TinyDB(context).getString("saved_city", null)
        } else {
            TinyDB(context).getString("saved_city_pl", null)
        }

        // A missing or empty stored value gives null instead of a parse attempt.
        return if (!storage.isNullOrEmpty())
            Gson().fromJson(storage, AvailableCity::class.java)
        else
            null
    }

    fun setIGetPostDetailsHeight(iGetPostDetailsHeight: IGetPostDetailsHeight) {
        this.mIGetPostDetailsHeight = iGetPostDetailsHeight
    }

    fun setInfo(branchInfo: BranchInfo?,warehouseAddress: WarehouseAddress?,
                detailsOpenFrom: DetailsOpenFrom, detailsType: DetailsType,
                country: String? ) {
        // A null branch leaves every section as it was, but the screen is still reported to
        // analytics below.
        if (branchInfo != null) {
            setTitle(branchInfo)
            setAddress(branchInfo, detailsOpenFrom)
            setSchedules(branchInfo)
            setServices(branchInfo)
            setGallery(branchInfo)
            setButtonState(detailsType, branchInfo, warehouseAddress, country)
        }

        // The screen name includes the branch id, so a null branch is reported as
        // "PostDetailsView_null".
        val screenId = "PostDetailsView_${branchInfo?.id}"
        MKAnalytics.get().renameScreen(this, screenId)
        MKAnalytics.get().openScreen(this)
    }

    companion object {
        val TAG: String = PostDetailsView::class.java.simpleName

        /**
         * The close button posts this event.
         */
        class CloseDetailsDialogEvent
    }
}

/*
 * Shows a bottom sheet where the user puts a product into, or takes it out of, their wishlists.
 * Before showing it, the host calls initCoroutinesRestApi, initWishlistController and
 * setWishListsResponseData. onViewCreated then builds the view model and the view, and either
 * feeds in the preloaded response or starts a fetch. The default (header) list is drawn in its own
 * view, outside the adapter. A tap on a row or on the header adds the product through the view
 * model or removes it through the controller. The row or header is then refreshed, a bus event is
 * posted and the analytics callback is told.
 */
package ua.telviro.ui.favourites.bottom_dialogs.add

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.data.ResultCallback
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.data.wishlist.WishlistController.Companion.CheckProductInWishList
import ua.telviro.databinding.FragmentAddToWishListDialogBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment
import ua.telviro.ui.favourites.fragments.common.utils.RemoveFromOpenWishEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdateOpenWishList
import ua.telviro.ui.favourites.fragments.common.utils.UpdatePrivateWishListsEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdatePublicWishListsEvent
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.adapters.ConcatLoadingAdapter
import ua.telviro.ui.view.recycler.PaginationScrollListener
import ua.telviro.utils.Retrofit2ErrorUtils

class AddToWishListDialogFragment : BottomSheetDialogFragment() {

    private var productUuid: String? = null
    /**
     * Reference of the list drawn as the header. It stays null until the host passes one or the
     * first response supplies a default list. Rows with this reference are kept out of the
     * adapter, and updates for it go to the header.
     */
    private var headerListReference: String? = null
    /**
     * If this is non-null, onViewCreated hands it to the view model instead of fetching, so there
     * is no first network load.
     */
    var data: WishListsResponse? = null
    private var source: Source? = null
    /**
     * Created only in initViewModel, and only when coroutinesRestApi is set.
     */
    lateinit var viewModel: AddToWishListViewModel
    lateinit var coroutinesRestApi: CoroutinesRestApi
    private val addToWishListsAdapter = AddToWishListsAdapter()
    /**
     * Wraps the list adapter so that a loading row can be added below it during pagination.
     */
    var concatLoadingAdapter = ConcatLoadingAdapter()
    lateinit var wishlistController: WishlistController
    lateinit var binding: FragmentAddToWishListDialogBinding
    /**
     * Optional, so every use checks isInitialized first. It gets true when the view model reports
     * an updated list and false after a removal.
     */
    lateinit var analyticCallback: ResultCallback<Boolean>
    /**
     * Makes sure the sticky-button slide callback is added to the behavior only once.
     */
    var bottomMenuSet = false

    fun initCoroutinesRestApi(api: CoroutinesRestApi) {
        coroutinesRestApi = api
    }

    fun initWishlistController(wishlistController: WishlistController) {
        this.wishlistController = wishlistController
    }

    private fun createClickListener() = object : IOnWishListClick {
        override fun click(customWishlist: CustomWishlist) {
            // has_product_key true means the product is already in this list, so the tap removes
            // it. False or null means the tap adds it.
            if (customWishlist.has_product_key == true) {
                removeFromWishList(customWishlist)
            } else {
                viewModel.addToWishList(customWishlist)
            }
        }
    }

    companion object {

        const val TAG = "AddToWishListDialogFragment"

        fun newInstance() = AddToWishListDialogFragment()

        /**
         * A list created in the edit dialog is not returned here directly. The subscriber methods
         * below append lists that arrive on the event bus.
         */
        private fun showEditWishListDialog(thiz: AddToWishListDialogFragment, view: View) {
            val editDialog = EditWishListDialogFragment.newInstance()
            editDialog.initCoroutinesRestApi(thiz.coroutinesRestApi)
            editDialog.show(BaseActivity.get(thiz.context).supportFragmentManager, EditWishListDialogFragment.TAG)
        }

        fun applyProgressVisibility(thiz: AddToWishListDialogFragment, isShowProgressView: Boolean?) {
            // A null value counts as hidden.
            thiz.binding.progressView.visibility = if (isShowProgressView == true) View.VISIBLE else View.GONE
        }

        /**
         * Only when no header reference is set yet, the first item with is_default becomes the
         * header, and it stays the header for later pages. For example, with no reference and
         * items A (default), B and C, A goes to the header and the adapter gets B and C. A null
         * response or null items changes nothing.
         */
        fun applyWishListsResponse(thiz: AddToWishListDialogFragment, wishListsResponse: WishListsResponse?) {
            wishListsResponse ?: return

            val items = wishListsResponse.items ?: return
            if (thiz.headerListReference == null) {
                items.firstOrNull { it.is_default }?.let {
                    thiz.headerListReference = it.reference
                    thiz.setDefaultAsHeader(it)
                }
            }

            // The header list is shown on its own, so it is left out of the adapter
            val headerListReference = thiz.headerListReference
            val filteredItems = if (headerListReference != null) {
                items.filter { it.reference != headerListReference }
            } else items

            thiz.addToWishListsAdapter.updateList(filteredItems)
        }

        private fun applyLoading(thiz: AddToWishListDialogFragment, isLoading: Boolean?) {
            // A null value is ignored, so the loading row keeps its last state.
            if (isLoading != null)
                thiz.concatLoadingAdapter.showLoading(isLoading)
        }

        fun showError(thiz: AddToWishListDialogFragment, it: Throwable?) {
            it ?: return
            Retrofit2ErrorUtils().error(it, thiz.requireActivity())
        }

        private fun updateStickyButtonPosition(
            upListener: BottomSheetBehavior.BottomSheetCallback,
            thiz: AddToWishListDialogFragment
        ) {
            // Calls onSlide once to place the button before any drag. onSlide ignores the offset
            // and reads the sheet's current geometry.
            upListener.onSlide(thiz.binding.root.parent as View, 0f)
        }

        interface IOnWishListClick {
            fun click(customWishlist: CustomWishlist)
        }
    }

    private fun initView() {
        addToWishListsAdapter.setClickItemListener(createClickListener())

        concatLoadingAdapter.addAdapter(addToWishListsAdapter)

        binding.recyclerView.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = concatLoadingAdapter.adapter
            addOnScrollListener(
                object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
                    // These hooks read the view model only when the user scrolls, so the view
                    // model must exist by then. A null isLoading counts as not loading, and each
                    // further page uses the same getWishLists call as the first load.
                    override fun isLastPage() = viewModel.isLastPage

                    override fun isLoading() = viewModel.isLoading.value ?: false

                    override fun loadMoreItems() = viewModel.getWishLists()

                }
            )
        }

        with(binding) {
            addNewWishList.run {
                this.setOnClickListener { view -> showEditWishListDialog(this@AddToWishListDialogFragment, view) }
            }
        }

        this.setStickyBottomButton()

        // For preloaded data with a reference given by the host, the header is bound here.
        // applyWishListsResponse skips header selection when a reference already exists. If the
        // reference matches no item, the header stays unbound.
        data?.items
            ?.firstOrNull { it.reference == headerListReference }
            ?.let(::setDefaultAsHeader)
    }

    // Commits allowing state loss; a failing transaction is reported instead of crashing
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                this.add(this@AddToWishListDialogFragment, tag)
                // Committing with state loss lets the dialog be added even after the host saved
                // its state. If the transaction still throws, the exception is recorded and the
                // dialog is not shown.
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setDefaultAsHeader(headerWishList: CustomWishlist) {
        binding.headerList.let {
            // Uses a fresh click listener with the same add/remove rule as the rows.
            it.root.bind(headerWishList, createClickListener())
        }
    }

    private fun initViewModel() {
        // Without an API this returns before creating viewModel. So initCoroutinesRestApi must be
        // called before the view is created, because onViewCreated uses viewModel right away.
        if (!::coroutinesRestApi.isInitialized) return
        val factory = AddToWishListViewModelFactory(coroutinesRestApi)
        viewModel = ViewModelProvider(this, factory)[AddToWishListViewModel::class.java]
        // Copied once here, so values set on the fragment after this point do not reach the view
        // model.
        viewModel.productUuid = productUuid
        viewModel.source = source
        viewModel.isShowLoadingView().observe(viewLifecycleOwner, Observer { applyLoading(this, it) })
        viewModel.isShowProgressView().observe(viewLifecycleOwner, Observer { applyProgressVisibility(this, it) })

        viewModel.notifyError.observe(viewLifecycleOwner, Observer { showError(this, it) })
        viewModel.wishListsResponse.observe(viewLifecycleOwner, Observer { applyWishListsResponse(this, it) })

        viewModel.getUpdateWishListItem().observe(viewLifecycleOwner, Observer { wishlist ->

            if (wishlist != null) {
                // If the updated list is the header list, only the header is refreshed, because
                // the adapter has no row for it.
                if (headerListReference == null || wishlist.reference != headerListReference) {
                    addToWishListsAdapter.updateItem(wishlist)
                } else {
                    binding.headerList.let {
                        it.root.updateHeader(wishlist)
                    }
                }
                // Tells bus listeners to check this product's wishlist state again.
                EventBus.postToUi(CheckProductInWishList(viewModel.productUuid))
                if (::analyticCallback.isInitialized) analyticCallback.onSuccess(true)
            }
        })
    }

    // Keeps the add button pinned to the bottom of the visible part of the sheet while it slides
    private fun setStickyBottomButton() {
        if(bottomMenuSet) return
        bottomMenuSet = true
        // This cast works because onCreateDialog returns the BottomSheetDialog that the superclass
        // creates.
        val behavior = (dialog as BottomSheetDialog).behavior
        val upListener: BottomSheetBehavior.BottomSheetCallback = object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The button's y is the parent height minus the sheet's top minus the button
                // height. For example, with a parent of 2000, a top of 800 and a button of 200, y
                // becomes 1000, so the button's bottom sits at 1200, the visible height of the
                // sheet.
                binding.addContainer.y =
                    ((bottomSheet.parent as View).height - bottomSheet.top - binding.addContainer.height).toFloat()
            }
        }

        // Posting waits for layout, so that the heights and the top used in onSlide are measured
        // values and not zero.
        binding.root.post { updateStickyButtonPosition(upListener, this) }

        behavior.addBottomSheetCallback(upListener)
    }

    private fun removeFromWishList(item: CustomWishlist) {
        // Removal goes through the controller and not the view model, so this callback updates the
        // state itself.
        wishlistController.removeFromWishlistV2(
            productUuid,
            item.reference,
            object : ResultCallback<Void?> {

                override fun onSuccess(result: Void?) {
                    // The flag is flipped on the shared item, so the next tap on it adds the
                    // product again.
                    item.has_product_key = false
                    if (headerListReference == null || item.reference != headerListReference) {
                        addToWishListsAdapter.updateItem(item)
                    } else {
                        binding.headerList.let {
                            it.root.updateHeader(item)
                        }
                    }
                    EventBus.postToUi(RemoveFromOpenWishEvent(UpdateOpenWishList(productUuid, item.reference)))
                    if (this@AddToWishListDialogFragment::analyticCallback.isInitialized) {
                        analyticCallback.onSuccess(false)
                    }
                }

                override fun onFailure(error: Throwable) {
                    // The error is shown only while the fragment still has a context. After detach
                    // it is dropped.
                    context?.let { it ->
                        Retrofit2ErrorUtils().error(error, it)
                    }
                }
            }
        )
    }

    override fun getTheme(): Int = R.style.Theme_NoWiredStrapInNavigationBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here and unregistered in onDetach, so the subscribe methods run only while
        // the fragment is attached.
        EventBus.register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onCreateView, so the binding is inflated here and
        // onCreateView just returns its root.
        binding = FragmentAddToWishListDialogBinding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismiss, however the sheet was closed.
        EventBus.postToUi(MainActivity.ShowAppReviewEvent())
    }

    @Subscribe
    fun onUpdatePrivateWishListsEvent(updatePrivateWishListsEvent: UpdatePrivateWishListsEvent) {
        if (binding != null) {
            // Appends the list carried by the event to the adapter rows. It does not go through
            // the header filter.
            addToWishListsAdapter.addNewToList(updatePrivateWishListsEvent.get())
        }
    }

    @Subscribe
    fun onUpdateNewPrivateWishListsEventEvent(updatePublicWishListsEvent: UpdatePublicWishListsEvent) {
        if (binding != null) {
            addToWishListsAdapter.addNewToList(updatePublicWishListsEvent.get())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model has to exist before initView, which binds pagination hooks to it, and
        // before the seeding below.
        initViewModel()
        initView()

        if (data != null) {
            // The preloaded response goes into the view model, which is expected to pass it back
            // through the wishListsResponse observer.
            viewModel.setWishListsResponse(data!!)
        } else {
            viewModel.getWishLists()
        }
    }

    /**
     * Must be called before show. The product UUID and source are read into the view model only
     * once, when the view is created.
     */
    fun setWishListsResponseData(
        productUuid: String,
        headerListReference: String?,
        wishListsResponse: WishListsResponse?,
        source: Source?,
        callback: ResultCallback<Boolean>
    ) {
        this.productUuid = productUuid
        this.headerListReference = headerListReference
        this.data = wishListsResponse
        this.source = source
        this.analyticCallback = callback
    }

}

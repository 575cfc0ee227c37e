/*
 * Shows post office branches as clustered markers on a Google map hosted in a child
 * SupportMapFragment, and keeps only the branches inside the visible region in the cluster set.
 * setAvailableBranches stores the full list in posts. showPostsInVisibleRegion then refills the
 * cluster algorithm with the subset inside the camera bounds; it runs from setAvailableBranches,
 * from the renderer's visible-region callback and after the details panel closes. Opening branch
 * details through branchInfoResponse or showPostLocation adds a bottom map padding of half the
 * view height. onCloseDetailsDialogEvent removes that padding when a CloseDetailsDialog event
 * arrives over the event bus. Most methods use googleMap and the cluster objects, which are
 * lateinit and exist only after onMapReady has run.
 */
package ua.telviro.ui.address.offices.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.RemoteException
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.clustering.ClusterManager
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.max
import ua.telviro.R
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.map.AvailableBranch
import ua.telviro.data.rest.entities.api2.map.branch_info.BranchInfo
import ua.telviro.databinding.PostOfficeMapBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.offices.list.PostOfficeListAdapter
import ua.telviro.ui.main.BaseFragment

class PostOfficesMapView : FrameLayout, OnMapReadyCallback {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @Inject
    lateinit var mBaseFragment: WeakReference<BaseFragment>
    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var contentController: ContentController

    lateinit var binding: PostOfficeMapBinding

    private lateinit var googleMap: GoogleMap
    private lateinit var clusterManager: ClusterManager<AvailableBranch>
    private lateinit var postOfficesClusterRenderer: PostOfficesClusterRenderer
    val posts = ArrayList<AvailableBranch>()
    /**
     * Set only by a marker click coming from the renderer; branchInfoResponse reads it, so a click
     * must happen first or Kotlin throws for an uninitialized property.
     */
    private lateinit var clickedAvailableBranch: AvailableBranch
    /**
     * True after setUserLocation until centerUserLocation actually moves the camera; while true,
     * setAvailableBranches centers on the user instead of fitting all branches.
     */
    private var centerInUserLocation = false
    /**
     * Branch whose details were opened through showPostLocation; the next showPostsInVisibleRegion
     * pass that finds any visible branch gives the renderer the branch with the same id (or null)
     * as its clicked branch and clears this field.
     */
    private var branchInfoFromDetails: BranchInfo? = null

    /**
     * Zero means no details panel is shown; otherwise holds the bottom padding in pixels and makes
     * showPostsInVisibleRegion widen its bounds.
     */
    private var mapBottomPadding: Int = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to window attachment, so CloseDetailsDialog events reach this view
        // only while it is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun OnPostOfficeDetailsClose(closeDetailsDialog: CloseDetailsDialog){
        onCloseDetailsDialogEvent()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fills the @Inject fields before mBaseFragment is read below.
        ViewScope.viewScope(context)?.inject(this)
        binding = PostOfficeMapBinding.bind(this)

        // Starts invisible; centerUserLocation and showPostLocation do nothing until the view is
        // made VISIBLE.
        this.visibility = View.INVISIBLE
        val fragment = mBaseFragment.get()
        // The map fragment is looked up in the injected fragment's child manager, and onMapReady
        // is called back once the map exists.
        val mapFragment = fragment?.childFragmentManager?.findFragmentById(R.id.offices_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        clusterManager = ClusterManager<AvailableBranch>(context, googleMap)
        postOfficesClusterRenderer = PostOfficesClusterRenderer(context, googleMap, clusterManager, contentController)
        googleMap.setOnCameraIdleListener(postOfficesClusterRenderer)

        postOfficesClusterRenderer.setIVisibleRegionListener(object : PostOfficesClusterRenderer.IVisibleRegionListener {
            override fun visible(bounds: LatLngBounds) {
                showPostsInVisibleRegion(bounds)
            }
        })

        postOfficesClusterRenderer.setIClusterItemClickListener(object : PostOfficesClusterRenderer.IClusterItemClickListener {
            override fun click(availableBranch: AvailableBranch) {
                // Remembered for branchInfoResponse, then the click is posted as the same event
                // the office list uses.
                clickedAvailableBranch = availableBranch
                EventBus.postToUi(PostOfficeListAdapter.Companion.PostOfficeClick(availableBranch.id))
            }
        })


        clusterManager.setRenderer(postOfficesClusterRenderer)

        // This replaces the idle listener set above, so camera-idle events are delivered to the
        // cluster manager.
        googleMap.setOnCameraIdleListener(clusterManager)

        // a click on a cluster zooms the camera to the bounds of its items
        clusterManager.setOnClusterClickListener { cluster ->
            if (cluster != null) {
                val builder = LatLngBounds.Builder()
                cluster.items
                        .map { it.position }
                        .forEach { builder.include(it) }

                val bounds = builder.build()
                // The 100 px padding keeps edge markers away from the screen border.
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                googleMap.animateCamera(cu, null)
            }
            // Returning true marks the cluster click as handled.
            true
        }
    }

    fun showPostsInVisibleRegion(visibleRegion: LatLngBounds) {
        val listBranches = ArrayList<AvailableBranch>()

        var bounds: LatLngBounds = visibleRegion
        if (mapBottomPadding != 0) {
            // while the bottom padding is set, the region is extended to the south by its own height
            val southWest = visibleRegion.southwest
            val northEast = visibleRegion.northeast

            val minLatitude = southWest.latitude
            val maxLatitude = northEast.latitude

            val delta = maxLatitude - minLatitude

            // Example: south 50.0 and north 50.4 give a delta of 0.4, so the south edge moves to
            // 49.6 and branches under the padded bottom half still count; longitudes are
            // unchanged.
            val position = LatLng(minLatitude - delta, southWest.longitude)

            bounds = LatLngBounds(position, northEast)
        }

        listBranches += posts.filter { bounds.contains(it.position) }

        // Items are replaced under the algorithm's lock so that clustering never sees a
        // half-updated set.
        val algorithm = clusterManager.algorithm
        algorithm.lock()
        try {
            algorithm.clearItems()
        } finally {
            algorithm.unlock()
        }

        if (!listBranches.isEmpty()) {
            algorithm.lock()
            try {
                algorithm.addItems(listBranches)
            } finally {
                algorithm.unlock()
            }

            clusterManager.cluster()

            branchInfoFromDetails?.let { branchInfo ->
                val vmBranch = listBranches.firstOrNull { it.id == branchInfo.id }
                postOfficesClusterRenderer.clickedAvailableBranch = vmBranch
                branchInfoFromDetails = null
            }

        } else {
            clusterManager.cluster() // need for remove from map markers
        }
    }

    fun setAvailableBranches(needZoomCamera: Boolean, items: List<AvailableBranch>) {
        val branches = ArrayList<AvailableBranch>()
        // Drops branches with a zero latitude or a zero longitude, so a branch at (50.45, 0.0) is
        // left out as well.
        branches += items.filter { it.position.latitude != 0.0 && it.position.longitude != 0.0 }

        posts.clear()
        posts += branches

        // Filters against the current camera region; this needs onMapReady to have run.
        showPostsInVisibleRegion(googleMap.projection.visibleRegion.latLngBounds)

        // A pending user location takes priority over fitting the branches; the return skips the
        // zoom even when centering did nothing because the view is not visible.
        if (centerInUserLocation) {
            centerUserLocation()
            return
        }

        if (posts.isEmpty()) return

        if (needZoomCamera) {
            // move camera
            val builder = LatLngBounds.Builder()
            for (availableBranch in posts) {
                builder.include(availableBranch.position)
            }
            val bounds = builder.build()
            // Fits the camera to all posts with 150 px of padding.
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 150)
            googleMap.moveCamera(cu)
        }


    }

    private var userMarkerOptions: MarkerOptions? = null
    fun setUserLocation(location: Location) {
        try {
            googleMap.isMyLocationEnabled = true
        } catch (e: RemoteException) {
            // A RemoteException from the map is rethrown unchecked as RuntimeRemoteException; each
            // setPadding call below uses the same wrapping.
            throw RuntimeRemoteException(e)
        }
        val settings = googleMap.uiSettings
        try {
            settings.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val lng = LatLng(location.latitude, location.longitude)
        // Only the position of these options is used, as the camera target in centerUserLocation;
        // no marker is added here.
        userMarkerOptions = MarkerOptions().position(lng)
        centerInUserLocation = true
    }

    fun centerUserLocation() {
        if (this.visibility == View.VISIBLE) {
            userMarkerOptions?.let {
                centerInUserLocation = false
                // The flag is cleared only when this move actually happens.
                val cu = CameraUpdateFactory.newLatLngZoom(it.position, 15f)
                googleMap.moveCamera(cu)
            }
        }
    }

    interface IMapMoved {
        fun finish()
    }

    fun branchInfoResponse(iMapMoved: IMapMoved){
        if(mapBottomPadding == 0) {
            // Half the current view height: a 1200 px tall view gets 600 px of bottom padding,
            // which centers the branch in the upper half above the details panel.
            mapBottomPadding = (this.height / 2)
            try {
                googleMap.setPadding(0, 0, 0, mapBottomPadding)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // Keeps the current zoom if it is already closer than 15: zoom 12 becomes 15, while zoom
        // 17 stays 17.
        val zoom = max(googleMap.cameraPosition.zoom, 15.0f)

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(clickedAvailableBranch.position, zoom), object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                iMapMoved.finish()
            }

            // finish is not called when the animation is cancelled.
            override fun onCancel() {
            }

        })
    }

    fun onCloseDetailsDialogEvent(){
        // Acts only while padding is set, so close events after the first are ignored.
        if(mapBottomPadding != 0) {
            mapBottomPadding = 0
            postOfficesClusterRenderer.clearClickedMarer()
            try {
                googleMap.setPadding(0, 0, 0, mapBottomPadding)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // Re-filters with the unextended region now that the padding is zero.
            showPostsInVisibleRegion(googleMap.projection.visibleRegion.latLngBounds)
        }
    }

    fun showPostLocation(branchInfo: BranchInfo) {
        // Skipped while hidden or before the map is ready, and in that case branchInfoFromDetails
        // is not stored either.
        if(this.visibility != View.VISIBLE || !this::googleMap.isInitialized){
            return
        }

        if(mapBottomPadding == 0) {
            mapBottomPadding = (this.height / 2)
            try {
                googleMap.setPadding(0, 0, 0, mapBottomPadding)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        branchInfoFromDetails = branchInfo
        // Fixed zoom 15 on the branch coordinates; a later showPostsInVisibleRegion pass uses
        // branchInfoFromDetails to mark the branch.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(branchInfo.lat, branchInfo.lon), 15f))
    }

    fun moveCameraToPosition(latLng: LatLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f),null)
    }

    companion object {
        val TAG: String = PostOfficesMapView::class.java.simpleName

        /**
         * Event type posted on the event bus to close the details panel; this view handles it in
         * OnPostOfficeDetailsClose.
         */
        class CloseDetailsDialog
    }
}

/*
 * Draws post office branches on a Google Map with the maps-utils clustering library. A single
 * branch gets an icon rendered from a layout whose image is loaded from a delivery icon URL that
 * ContentController supplies, and the selected branch uses a separate "clicked" layout. A group of
 * branches gets a badge showing its size. When the camera stops, the stored zoom is refreshed,
 * which decides whether groups are clustered, and the visible bounds go to IVisibleRegionListener.
 * A click on a branch reverts the previous selection, records and redraws the new one, and then
 * notifies IClusterItemClickListener. Both listener setters must be called before the first camera
 * idle or click, because those listener fields are lateinit.
 */
package ua.telviro.ui.address.offices.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import ua.telviro.R
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.map.AvailableBranch
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView

class PostOfficesClusterRenderer(
    val context: Context?,
    val map: GoogleMap?,
    val clusterManager: ClusterManager<AvailableBranch>?,
    val contentController: ContentController
) : DefaultClusterRenderer<AvailableBranch>(context, map, clusterManager),
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    /**
     * Each of the three generators has its background cleared in init, so the icon bitmap contains
     * only the inflated content view.
     */
    val mPostIconGenerator: IconGenerator = IconGenerator(context)
    val mPostClickedIconGenerator: IconGenerator = IconGenerator(context)
    val mClusterIconGenerator: IconGenerator = IconGenerator(context)
    lateinit var clusterIcon: Bitmap
    /**
     * A single inflated view is shared by every cluster, so its count text is overwritten just
     * before each makeIcon call.
     */
    var clusterView: PostOfficesClusterView
    var postOfficeClickedView: PostOfficesMarkerClickedView
    lateinit var postOfficeMarkerClickedIcon: Bitmap
    /**
     * Falls back to 15 when the map or camera position is null, and at that zoom
     * shouldRenderAsCluster always returns false.
     */
    var currentZoomLevel: Float = 0.0f

    /**
     * Compared in onClusterItemRendered so that a re-rendered marker for the selected branch keeps
     * the clicked look after reclustering.
     */
    var clickedAvailableBranch: AvailableBranch? = null
    var clickedId: Int = 0
    var lastClicked: Marker? = null

    private lateinit var iClusterItemClickListener: IClusterItemClickListener
    private lateinit var iVisibleRegionListener: IVisibleRegionListener

    /**
     * The casts require the root views of both layouts to be the custom view classes, otherwise
     * construction throws ClassCastException.
     */
    init {
        mPostIconGenerator.setBackground(null)
        mPostClickedIconGenerator.setBackground(null)
        val postOffice = View.inflate(context, R.layout.post_office_marker_clicked, null)
        postOfficeClickedView = postOffice as PostOfficesMarkerClickedView
        mPostClickedIconGenerator.setContentView(postOfficeClickedView)
        mClusterIconGenerator.setBackground(null)
        val cluster = View.inflate(context, R.layout.post_office_cluster, null)
        clusterView = cluster as PostOfficesClusterView
        mClusterIconGenerator.setContentView(clusterView)
        currentZoomLevel = map?.cameraPosition?.zoom ?: 15f

    }


    override fun onCameraMove() {}

    /**
     * For example, idling at zoom 14.2 lets groups of more than one branch cluster, while zoom
     * 15.0 draws every branch on its own.
     */
    override fun onCameraIdle() {
        currentZoomLevel = map?.cameraPosition?.zoom ?: 15f
        map?.projection?.visibleRegion?.latLngBounds?.let { iVisibleRegionListener.visible(it) }
    }

    /**
     * If ContentController returns no URL for the subtype, nothing happens and the marker keeps
     * its current icon. On success, the image goes into the shared clicked view, that whole view
     * is rendered to a bitmap, and the bitmap becomes the marker's icon.
     */
    fun setClickedMarkerType(clusterItem: AvailableBranch, marker: Marker) {
        contentController.getDeliveryIconUrl(clusterItem.ds_subtype)?.let { iconUrl ->
            postOfficeClickedView.setImage(
                iconUrl,
                clusterItem,
                object : PostOfficesMarkerClickedView.IPostImageRequestListener {
                    override fun onResourceReady(resource: Drawable) {
                        val activity = BaseActivity.get(postOfficeClickedView.context)
                        activity.runOnUiThread {
                            postOfficeClickedView.findViewById<MKImageView>(R.id.post_office_marker_image)
                                .setImageDrawable(resource)
                            postOfficeMarkerClickedIcon = mPostClickedIconGenerator.makeIcon()
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(postOfficeMarkerClickedIcon))
                        }
                    }

                    override fun onLoadFailed() {}
                })
        }
    }

    /**
     * A new view is inflated on every call, unlike the shared clicked view, so image loads for
     * many markers at once do not overwrite each other's picture. A failed load leaves the marker
     * unchanged.
     */
    private fun setSimpleMarkerType(clusterItem: AvailableBranch, marker: Marker) {
        var postOfficeView = View.inflate(context, R.layout.post_office_marker, null) as PostOfficesMarkerView

        contentController.getDeliveryIconUrl(clusterItem.ds_subtype)?.let { iconUrl ->
            postOfficeView.setImage(iconUrl,
                clusterItem,
                object : PostOfficesMarkerView.IPostImageRequestListener {
                    override fun onResourceReady(resource: Drawable) {
                        val activity = BaseActivity.get(postOfficeView.context)
                        activity.runOnUiThread {
                            // The shared generator gets this marker's view in the same UI-thread
                            // runnable that calls makeIcon, so each bitmap reflects the view it
                            // was made from.
                            mPostIconGenerator.setContentView(postOfficeView)
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(mPostIconGenerator.makeIcon()))
                        }
                    }

                    override fun onLoadFailed() {}
                })
        }
    }

    /**
     * Always returns true, even for a null item, which tells the clustering library that the click
     * was handled.
     */
    private val onClusterItemClickListener: ClusterManager.OnClusterItemClickListener<AvailableBranch> =
        ClusterManager.OnClusterItemClickListener { clickedAvailableBranch ->
            if (clickedAvailableBranch != null) {
                clearClickedMarer()
                this@PostOfficesClusterRenderer.clickedAvailableBranch = clickedAvailableBranch
                // The !! assumes the clicked item currently has its own rendered marker.
                val marker = this@PostOfficesClusterRenderer.getMarker(clickedAvailableBranch)
                setClickedMarkerType(clickedAvailableBranch, marker!!)
                iClusterItemClickListener.click(clickedAvailableBranch)
            }
            true
        }

    /**
     * Only reverts the icon if the previous selection still has a marker, since it may now be
     * inside a cluster. The selection is cleared in every case.
     */
    fun clearClickedMarer() {
        if (clickedAvailableBranch != null && getMarker(clickedAvailableBranch) != null) {
            val marker = this@PostOfficesClusterRenderer.getMarker(clickedAvailableBranch)
            setSimpleMarkerType(clickedAvailableBranch!!, marker!!)
        }
        clickedAvailableBranch = null
    }

    fun setIClusterItemClickListener(iClusterItemClickListener: IClusterItemClickListener) {
        this.iClusterItemClickListener = iClusterItemClickListener
    }

    fun setIVisibleRegionListener(iVisibleRegionListener: IVisibleRegionListener) {
        this.iVisibleRegionListener = iVisibleRegionListener
    }

    // The passed listener is ignored; the renderer always installs its own one.
    override fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<AvailableBranch>?) {
        super.setOnClusterItemClickListener(onClusterItemClickListener)
    }

    override fun onClusterItemRendered(availableBranch: AvailableBranch, marker: Marker) {
        // Hides any open info window and rethrows a RemoteException as the unchecked
        // RuntimeRemoteException.
        try {
            marker.hideInfoWindow()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // The check uses AvailableBranch equality, so a newly created marker for the same branch
        // is recognised as selected.
        if (clickedAvailableBranch != null && clickedAvailableBranch == availableBranch) {
            setClickedMarkerType(availableBranch, marker)
        } else {
            setSimpleMarkerType(availableBranch, marker)
        }
    }


    /**
     * Returns white for every cluster size.
     */
    override fun getColor(clusterSize: Int): Int {
        return Color.WHITE
    }

    /**
     * getClusterText, inherited from DefaultClusterRenderer, formats the cluster size for the
     * badge before the shared view is rendered to the initial icon.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<AvailableBranch>,
                                         markerOptions: MarkerOptions) {
        val activity = BaseActivity.get(clusterView.context)
        activity.runOnUiThread {
            clusterView.findViewById<MKTextView>(R.id.cluster_item_count)
                .text = getClusterText(cluster.size)
            clusterIcon = mClusterIconGenerator.makeIcon()
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIcon))
        }
    }

    /**
     * Runs again when an existing cluster marker is reused, so the badge is rebuilt from the
     * current size instead of keeping a stale count.
     */
    override fun onClusterRendered(cluster: Cluster<AvailableBranch>, marker: Marker) {
        val activity = BaseActivity.get(clusterView.context)
        activity.runOnUiThread {
            clusterView.findViewById<MKTextView>(R.id.cluster_item_count)
                .text = getClusterText(cluster.size)
            clusterIcon = mClusterIconGenerator.makeIcon()
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterIcon))
        }
    }

    /**
     * For example, a cluster of 3 at zoom 14 is drawn as one badge, the same cluster at zoom 15 is
     * drawn as three markers, and a single item is never clustered.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<AvailableBranch>): Boolean {
        return cluster.size > 1 && currentZoomLevel < 15
    }

    interface IClusterItemClickListener {
        fun click(item: AvailableBranch)
    }

    interface IVisibleRegionListener {
        fun visible(latLngBounds: LatLngBounds)
    }

}

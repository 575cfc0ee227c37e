/*
 * Shows warehouse addresses both as a list and as markers on a Google map, moving between three
 * list states: regions grouped by city, the addresses of one city, and one address's details.
 * onFinishInflate injects dependencies, binds views and starts two REST requests. The address list
 * arrives in onNext, where it is sorted and grouped into mWarehouseRegions, which feeds both the
 * region adapter and initMapMarkers. The map arrives separately through onMapReady, so whichever
 * of onNext and onMapReady finishes second builds the markers. Clicks come as event-bus posts from
 * the adapters and as marker taps, and mCurrentWarehouseId links the highlighted marker to the
 * selected address.
 */
package ua.telviro.ui.warehouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.otto.Subscribe;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.data.rest.entities.api2.WarehouseAddressList;
import ua.telviro.data.rest.entities.api2.warehouse.NortazoPostInfo;
import ua.telviro.data.rest.entities.api2.warehouse.NortazoPostInfoItem;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.tools.OnBackPressHandler;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ColorUtilsKt;
import ua.telviro.utils.RestUtils;

/**
 * Acts as its own Observer for the address request and as the map's ready and marker-click
 * callback, so all of these run against this view's fields.
 */
public class WarehousesView extends FrameLayout
        implements
        OnBackPressHandler,
        Observer<WarehouseAddressList>,
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener {

    /**
     * Package-private so the inject adapter can assign them. mBaseFragment is weak: initMap
     * returns early once it is cleared.
     */
    @Inject WeakReference<BaseFragment> mBaseFragment;
    @Inject RestApi mRestApi;
    @Inject CollapsingToolbarLayout mMapToolbar;
    @Inject TitleToolbar mMapTitleToolbar;

    /**
     * mList switches between three adapters, and the adapter currently set is how onBackPressed
     * and setCurrentMarker tell which state is on screen.
     */
    @BindView(R.id.list) RecyclerView mList;
    @BindView(R.id.nortazo_post_info_list) RecyclerView nortazoPostInfoList;
    @BindView(R.id.list_container) NestedScrollView listContainer;
    @BindView(R.id.error_view) View mErrorView;
    @BindView(R.id.progress_view) View mProgressView;

    /**
     * Lives inside the injected toolbar, not inside this view, and is looked up again on attach
     * because detach clears it.
     */
    private View mWarehouseMapShowAll;
    /**
     * Null until onMapReady and again after detach; initMapMarkers and setCurrentMarker check it
     * before touching the map.
     */
    private GoogleMap mWarehouseMap;

    private final WarehouseRegionAdapter mRegionsAdapter = new WarehouseRegionAdapter();
    private final WarehousesAdapter mAdapter = new WarehousesAdapter();
    private final WarehouseDetailsAdapter mDetailsAdapter = new WarehouseDetailsAdapter();

    /**
     * Last received address list; onNext sorts it in place.
     */
    private List<WarehouseAddress> mWarehouses;

    /**
     * One inner list per run of equal city after sorting. This is the single source for the region
     * adapter, the markers and the id and region lookups.
     */
    private final List<List<WarehouseAddress>> mWarehouseRegions = new ArrayList<>();
    /**
     * Holds one marker per address with info. Being non-empty also marks markers as built, so
     * initMapMarkers adds them once until detach clears the list.
     */
    private final ArrayList<Marker> mMarkers = new ArrayList<>();
    private BitmapDescriptor mMarkerIcon;
    private BitmapDescriptor mMarkerBigIcon;

    /**
     * Id of the highlighted address. It can be set before the map exists, so that initMapMarkers
     * draws that marker with the big icon.
     */
    private Integer mCurrentWarehouseId;

    private static final String SCREEN_NAME_ALL_WAREHOUSES = "WarehouseAllList";
    private static final String SCREEN_NAME_REGIONAL_LIST = "WarehouseRegionList";
    private static final String SCREEN_NAME_WAREHOUSE_INFO = "WarehouseInfo";

    /**
     * Zoom levels for all addresses, one city, and one address.
     */
    private static final int ZOOM_ALL = 5;
    private static final int ZOOM_REGION = 8;
    private static final int ZOOM_ADDRESS = 15;

    public WarehousesView(Context context) {
        this(context, null);
    }

    public WarehousesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarehousesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration lets the @Subscribe methods receive adapter clicks and retry events; it is
        // undone in onDetachedFromWindow.
        EventBus.register(this);

        if (mWarehouseMapShowAll == null) {
            mWarehouseMapShowAll = mMapToolbar.findViewById(R.id.warehouses_map_all);
        }

        initMap();
    }

    /**
     * Reuses a SupportMapFragment already in the fragment's child manager, or adds a new one. The
     * map is requested only while mWarehouseMap is null, because onMapReady replaces it.
     */
    private void initMap() {
        if (mBaseFragment.get() == null) {
            return;
        }
        Fragment supportMapFragment = mBaseFragment.get().getChildFragmentManager().findFragmentById(R.id.warehouse_map_container);
        if (supportMapFragment instanceof SupportMapFragment) {
            if (mWarehouseMap == null) {
                SupportMapFragment mapFragment = (SupportMapFragment) supportMapFragment;
                mapFragment.getMapAsync(this);
            }
        } else {
            SupportMapFragment mapFragment = new SupportMapFragment();
            mBaseFragment.get().getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.warehouse_map_container, mapFragment)
                    .commit();
            // Runs the commit now, so the new fragment is in place before getMapAsync and a later
            // findFragmentById finds it instead of adding another.
            mBaseFragment.get().getChildFragmentManager().executePendingTransactions();
            mapFragment.getMapAsync(this);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregisters from the bus and drops the map, markers and icons, so a later attach starts
        // from an empty mMarkers and rebuilds markers once the map is ready again.
        EventBus.unregister(this);

        if (mWarehouseMap != null) {
            mWarehouseMap.setOnMarkerClickListener(null);
        }

        mMarkers.clear();
        mWarehouseMapShowAll = null;
        mWarehouseMap = null;
        mMarkerIcon = null;
        mMarkerBigIcon = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection must run first, because mMapToolbar, mRestApi and mBaseFragment are read
        // below. Binding must also come before mList is configured.
        ViewScope.viewScope(getContext()).inject(this);
        ButterKnife.bind(this);

        mWarehouseMapShowAll = mMapToolbar.findViewById(R.id.warehouses_map_all);

        mList.setHasFixedSize(true);

        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mRegionsAdapter);

        refreshWarehouses();
        getNortazoPostInfo();
        // Calls get() on mBaseFragment directly, so the fragment must still be held while
        // inflation runs.
        AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(getContext()),
                mBaseFragment.get().getClass().getSimpleName(),
                SCREEN_NAME_ALL_WAREHOUSES);
    }

    /**
     * This view is the observer: the request runs on the IO scheduler and onNext or onError run on
     * the main thread. onRetry calls this again.
     */
    private void refreshWarehouses() {
        mRestApi.getWarehouseAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    /**
     * Sets the toolbar title and, when a banner is present, fills nortazoPostInfoList. Any error
     * hides the banner list and falls back to the plain title.
     */
    private void getNortazoPostInfo() {
        mRestApi.getNortazoPostInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NortazoPostInfo>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        hideNortazoPostInfo();
                        mMapTitleToolbar.setToolbarTitle(R.string.departments_title);
                    }

                    @SuppressLint("StringFormatMatches")
                    @Override public void onNext(NortazoPostInfo nortazoPostInfo) {
                        if (nortazoPostInfo != null && nortazoPostInfo.getNortazoPostPage() != null) {
                            // A count of 0 keeps the plain title rather than a formatted title
                            // showing zero branches.
                            if (nortazoPostInfo.getNortazoPostPage().getBranchCount() != 0) {
                                String s = getContext().getString(R.string.departments_count_title,
                                        nortazoPostInfo.getNortazoPostPage().getBranchCount());
                                mMapTitleToolbar.setToolbarTitle(s);
                            } else {
                                mMapTitleToolbar.setToolbarTitle(R.string.departments_title);
                            }

                            if (nortazoPostInfo.getNortazoPostPage().getBanner() != null) {
                                BindableRecyclerAdapter<NortazoPostInfoItem> adapter =
                                        new NortazoPostInfoAdapter(nortazoPostInfo.getNortazoPostPage().getBanner().getColor());
                                adapter.replaceWith(nortazoPostInfo.getNortazoPostPage().getBanner().getItems());
                                String bgColor = nortazoPostInfo.getNortazoPostPage().getBanner().getBg_color();
                                // Color.parseColor throws IllegalArgumentException on an unknown
                                // string, so the background is set only for a non-null value that
                                // passes isValidColor.
                                if (bgColor != null && ColorUtilsKt.isValidColor(bgColor)) {
                                    nortazoPostInfoList.setBackgroundColor(Color.parseColor(bgColor));
                                }
                                nortazoPostInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
                                nortazoPostInfoList.setNestedScrollingEnabled(false);
                                nortazoPostInfoList.setAdapter(adapter);

                            }
                        }
                    }
                });
    }

    /**
     * Hides the banner list and scrolls the container to the top, so the list that replaces it
     * starts at its first row.
     */
    private void hideNortazoPostInfo() {
        UiUtils.hide(nortazoPostInfoList);
        listContainer.scrollTo(0, 0);
    }

    /**
     * inList is true for the details state: the title sits flush at the bottom and the show-all
     * button is hidden. Otherwise the title is raised by the bottom navigation bar height and the
     * button is shown.
     */
    private void updateTitleMap(boolean inList) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mMapTitleToolbar.getLayoutParams();
        params.bottomMargin = inList ? 0 : getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height);
        mMapTitleToolbar.setLayoutParams(params);
        UiUtils.setVisible(!inList, mWarehouseMapShowAll);
    }

    @Override
    public boolean onBackPressed() {

        // Runs before the state checks, so even an unhandled back press restores the raised title
        // and the show-all button.
        updateTitleMap(false);

        // Details return to the city list and the camera fits that city; the city list returns to
        // the regions. Returning false in the regions state leaves the back press to the caller.
        if (mList.getAdapter() == mDetailsAdapter) {
            mList.setAdapter(mAdapter);
            if (mAdapter.getItem(0) != null && mAdapter.getItem(0).info != null) {
                animateToAddress(mAdapter.getItem(0), true);
            }

            // The screen name is the fragment's simple class name plus "_City_" and the first
            // address's city_id, or 0 when the city adapter is empty.
            String screenName = mBaseFragment.get().getClass().getSimpleName() + "_City_" + (mAdapter.getItem(0) != null ? mAdapter.getItem(0).city_id : 0);
            if (MKAnalytics.get().renameScreen(this, screenName)) {
                MKAnalytics.get().openScreen(this);
            }
            AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(getContext()), screenName, SCREEN_NAME_REGIONAL_LIST);
            return true;
        } else if (mList.getAdapter() != mRegionsAdapter) {
            mList.setAdapter(mRegionsAdapter);

            if (!mMarkers.isEmpty() && mMarkers.get(0) != null && mMarkers.get(0).getPosition() != null) {
                // Returns to ZOOM_ALL around the first marker built, if any exist.
                mWarehouseMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarkers.get(0).getPosition(), ZOOM_ALL), 1000, null);
            }

            if (MKAnalytics.get().renameScreen(this, mBaseFragment.get().getClass().getSimpleName())) {
                MKAnalytics.get().openScreen(this);
            }
            AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(getContext()), mBaseFragment.get().getClass().getSimpleName(), SCREEN_NAME_ALL_WAREHOUSES);
            return true;
        }
        return false;
    }

    /**
     * event.get() is one city's addresses and must be non-empty, since get(0) is read. Passing
     * animate as true fits the camera to the whole city.
     */
    @Subscribe
    public void onItemClickEvent(WarehouseRegionAdapter.OnItemClickEvent event) {
        hideNortazoPostInfo();
        setCurrentMarker(event.get().get(0), true, false);
        mAdapter.replaceWith(event.get());
        mList.setAdapter(mAdapter);
        updateTitleMap(false);

        EventBus.post(new WarehousesFragment.MapToolbarExpandEvent(true));

        String screenName = mBaseFragment.get().getClass().getSimpleName() + "_City_" + event.get().get(0).city_id;
        if (MKAnalytics.get().renameScreen(this, screenName)) {
            MKAnalytics.get().openScreen(this);
        }

        AnalyticsUtils.getHelper().pushWarehouseRegion(getContext(), event.get().get(0).city_id);
        AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(getContext()), screenName, SCREEN_NAME_REGIONAL_LIST);
    }

    /**
     * Passing animate as false sends setCurrentMarker to animateToAddress with region false, which
     * zooms to ZOOM_ADDRESS on this one address.
     */
    @Subscribe
    public void onItemClickEvent(WarehousesAdapter.OnItemClickEvent event) {
        hideNortazoPostInfo();
        setCurrentMarker(event.get(), false, false);
        mDetailsAdapter.replaceWith(Arrays.asList(event.get()));
        mList.setAdapter(mDetailsAdapter);
        updateTitleMap(true);

        String screenName = mBaseFragment.get().getClass().getSimpleName() + "_Branch_" + event.get().id;
        if (MKAnalytics.get().renameScreen(this, screenName)) {
            MKAnalytics.get().openScreen(this);
        }
        AnalyticsUtils.getHelper().pushWarehouseRegion(getContext(), event.get().id);
        AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(getContext()), screenName, SCREEN_NAME_WAREHOUSE_INFO);
    }

    /**
     * If RestUtils finds no ApiResultError in the throwable, it counts as a connection failure: it
     * is recorded to Crashlytics and the connection error UI is shown. Otherwise the server's
     * error text is shown in a dialog.
     */
    @Override
    public void onError(Throwable e) {
        UiUtils.hide(mProgressView);
        UiUtils.show(mErrorView);
        final ApiResultError error = RestUtils.getError(e);
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ConnectionErrorHandler.show(getContext(), e != null ? e.getMessage() : null);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.error_title)
                    .content(error.toString())
                    .positiveText(R.string.button_ok)
                    .show();
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A null list or null items is ignored, leaving the progress view as it is.
     */
    @Override
    public void onNext(WarehouseAddressList warehouseAddressList) {
        if (warehouseAddressList != null && warehouseAddressList.items != null) {
            mWarehouses = warehouseAddressList.items;
            String city;
            Long regionOrder;
            HashMap<String, Long> cityRegionOrder = new HashMap<>();
            // Each city gets a base equal to the list size times the index of its first
            // appearance. With size 3 and [A#2, B#1, A#1], the bases are 0, 3, 0 and the sort keys
            // are 2, 4, 1, giving A#1, A#2, B#1.
            for (int i = 0; i < mWarehouses.size(); i++) {
                WarehouseAddress address = mWarehouses.get(i);
                if (address != null) {
                    city = address.city;
                    regionOrder = cityRegionOrder.get(city);
                    if (regionOrder == null) {
                        address.mRegionOrder = mWarehouses.size() * i;
                        regionOrder = address.mRegionOrder;
                        cityRegionOrder.put(address.city, regionOrder);
                    } else {
                        address.mRegionOrder = regionOrder.intValue();
                    }
                }
            }

            Collections.sort(mWarehouses, WarehousesView::compareByRegionOrder);
            // Earlier regions are dropped so that a retry does not append duplicates.
            mWarehouseRegions.clear();

            city = null;
            List<WarehouseAddress> region = new ArrayList<>();
            for (WarehouseAddress address : mWarehouses) {
                if (address == null) {
                    continue;
                }

                // A new run starts whenever the city changes. The run is copied before clearing,
                // because the same region list is reused for the next city.
                if (city != null && !city.equals(address.city) && !region.isEmpty()) {
                    mWarehouseRegions.add(new ArrayList<>(region));
                    region.clear();
                }

                city = address.city;
                region.add(address);
            }
            // The final run is added as the list itself, without a copy.
            if (!region.isEmpty()) {
                mWarehouseRegions.add(region);
            }

            mRegionsAdapter.replaceWith(mWarehouseRegions);

            UiUtils.hide(mProgressView);
            UiUtils.hide(mErrorView);
            // Builds the markers now if the map is already ready; otherwise onMapReady does it.
            initMapMarkers();
        }
    }

    /**
     * Null addresses get Long.MAX_VALUE, so they sort to the end and the grouping loop skips them.
     * The key is the city base plus the address number, summed as a long.
     */
    private static int compareByRegionOrder(WarehouseAddress left, WarehouseAddress right) {
        final long leftOrder = left != null ? (left.mRegionOrder + left.number) : Long.MAX_VALUE;
        final long rightOrder = right != null ? (right.mRegionOrder + right.number) : Long.MAX_VALUE;
        return Long.compare(leftOrder, rightOrder);
    }

    @Subscribe
    public void onRetry(ErrorView.RetryClickedEvent event) {
        // Every registered view receives the retry event, so only the one in this context, while
        // WarehousesFragment is current, reloads.
        if (event.isAnotherContext(getContext())) return;
        if (!(MainActivity.getMainActivity(getContext()).getCurrentFragment() instanceof WarehousesFragment)) return;
        UiUtils.hide(mErrorView);
        UiUtils.show(mProgressView);
        refreshWarehouses();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mWarehouseMap = googleMap;
        mWarehouseMap.setOnMarkerClickListener(this);
        // Moves to a fixed starting point at ZOOM_ALL without animation, then adds markers if the
        // addresses have already arrived.
        mWarehouseMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.44205856323242, 30.522113800048828), ZOOM_ALL));
        initMapMarkers();
    }

    private void initMapMarkers() {
        // Skips the work when markers already exist or the map is not ready yet, so calls from
        // both onNext and onMapReady add markers only once.
        if (!mMarkers.isEmpty() || mWarehouseMap == null) {
            return;
        }

        if (mMarkerIcon == null) {
            mMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.place_map);
        }

        if (mMarkerBigIcon == null) {
            mMarkerBigIcon = BitmapDescriptorFactory.fromResource(R.drawable.place_map2x);
        }

        for (List<WarehouseAddress> addresses : mWarehouseRegions) {
            for (WarehouseAddress address : addresses) {
                // An address without info has no position and gets no marker, as other methods
                // also check info for null.
                if (address.info == null) {
                    continue;
                }
                MarkerOptions options = new MarkerOptions();
                // Uses the big icon for an address selected before the map was ready.
                options.icon(mCurrentWarehouseId != null && mCurrentWarehouseId == address.id ? mMarkerBigIcon : mMarkerIcon);
                options.position(new LatLng(address.info.lat, address.info.lon));
                Marker marker = mWarehouseMap.addMarker(options);
                // the warehouse id is kept as the marker tag
                // The warehouse id stored here is what onMarkerClick and setCurrentMarker read
                // back with marker.getTag(); it must stay an Integer for the cast and equals checks
                // there.
                marker.setTag(new Integer(address.id));
                mMarkers.add(marker);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The tag holds the Integer set in initMapMarkers. delayed is true here, so
        // setCurrentMarker may defer or skip moving the camera.
        hideNortazoPostInfo();
        listContainer.scrollTo(0, 0);
        final Integer warehouseId = (Integer) marker.getTag();
        WarehouseAddress address = getWarehouseById(warehouseId);
        setCurrentMarker(address, false, true);

        // If the tapped address is not in the city adapter, that adapter is filled with its city,
        // so a back press from details lands on the right city.
        if (mAdapter.getItemPosition(address) < 0) {
            for (List<WarehouseAddress> addresses : mWarehouseRegions) {
                if (addresses.contains(address)) {
                    mAdapter.replaceWith(addresses);
                    break;
                }
            }
        }

        if (address != null) {
            mDetailsAdapter.replaceWith(Arrays.asList(address));
            if (mList.getAdapter() != mDetailsAdapter) {
                mList.setAdapter(mDetailsAdapter);
                updateTitleMap(true);

                String screenName = mBaseFragment.get().getClass().getSimpleName() + "_Branch_" + address.id;
                if (MKAnalytics.get().renameScreen(this, screenName)) {
                    MKAnalytics.get().openScreen(this);
                }
                AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(getContext()), screenName, SCREEN_NAME_WAREHOUSE_INFO);
            }
        }
        // Returning false lets the map run its default marker-click behaviour as well.
        return false;
    }

    /**
     * A null address is ignored. Without a map, only the id is stored, and initMapMarkers applies
     * it later.
     */
    private void setCurrentMarker(WarehouseAddress address, boolean animate, boolean delayed) {
        if ( address != null) {
            if (mWarehouseMap == null) {
                mCurrentWarehouseId = address.id;
                return;
            }

            // Shrinks the previously selected marker and enlarges the new one. If both are the
            // same, the big icon ends up set, because that check runs second.
            for (Marker marker : mMarkers) {
                if (marker.getTag().equals(mCurrentWarehouseId)) {
                    marker.setIcon(mMarkerIcon);
                }

                if (marker.getTag().equals(address.id)) {
                    marker.setIcon(mMarkerBigIcon);
                }
            }

            boolean markerClicked = false;
            // True when the same address is selected twice in a row, for example the same marker
            // tapped again.
            if (mCurrentWarehouseId != null && mCurrentWarehouseId == address.id) {
                markerClicked = true;
            }

            mCurrentWarehouseId = address.id;

            // Immediate calls move the camera now. Marker taps wait 300 ms and move only from the
            // regions list or on a repeat tap; otherwise the camera stays where the tap left it.
            if (address.info != null && !delayed) {
                animateToAddress(address, animate);
            } else if (delayed && (mList.getAdapter() == mRegionsAdapter || markerClicked)) {
                new Handler().postDelayed(() -> {
                    // Detach may clear the map within the 300 ms, so it is checked again.
                    if (mWarehouseMap != null) {
                        animateToAddress(address, animate);
                    }
                }, 300);
            }
        }
    }

    /**
     * With region true and a city of two or more addresses, the camera jumps without animation to
     * the bounds of those addresses, with 32 px padding. Otherwise it animates to the single
     * address at ZOOM_REGION or ZOOM_ADDRESS; for example, a one-address city with region true
     * ends at zoom 8.
     */
    private void animateToAddress(WarehouseAddress address, boolean region) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        final List<WarehouseAddress> addresses = region ? getWarehouseRegion(address) : null;
        if (addresses == null || addresses.size() <= 1) {
            if (address != null && address.info != null) {
                mWarehouseMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.info.lat, address.info.lon),
                        region ? ZOOM_REGION : ZOOM_ADDRESS), 1000, null);
            }

        } else {
            for (WarehouseAddress warehouseAddress : addresses) {
                if (warehouseAddress == null || warehouseAddress.info == null) {
                    continue;
                }
                builder.include(new LatLng(warehouseAddress.info.lat, warehouseAddress.info.lon));
            }
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 32);
            mWarehouseMap.moveCamera(update);
        }
    }

    /**
     * Linear search over all regions. It returns null for an unknown id or a null id, since
     * equals(null) is false.
     */
    private WarehouseAddress getWarehouseById(Integer id) {
        for (List<WarehouseAddress> addresses : mWarehouseRegions) {
            for (WarehouseAddress warehouseAddress : addresses) {
                if (Integer.valueOf(warehouseAddress.id).equals(id)) {
                    return warehouseAddress;
                }
            }
        }
        return null;
    }

    /**
     * Matches with WarehouseAddress.equals through contains and returns the shared region list
     * itself, or null when the address belongs to no region.
     */
    private List<WarehouseAddress> getWarehouseRegion(WarehouseAddress warehouseAddress) {
        for (List<WarehouseAddress> addresses : mWarehouseRegions) {
            if (addresses.contains(warehouseAddress)) {
                return addresses;
            }
        }
        return null;
    }
}

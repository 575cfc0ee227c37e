/*
 * Lets the user create a delivery address or edit an existing one, then saves it through RestApi.
 * onCreate fills the form from a wrapped Address extra or from name and phone extras. The region,
 * city and street pickers open in order; each selection reveals the next field and clears the
 * later ones when it changes. saveClicked validates the fields, then either adds the address or
 * removes the old one before adding the new one. addObserver reports the saved copy to
 * CheckoutState and closes the screen, while OnScrollEndDetector snaps a half-shown bottom panel.
 */
package ua.telviro.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import dagger.ObjectGraph;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.data.rest.entities.api2.AddressCity;
import ua.telviro.data.rest.entities.api2.AddressRegion;
import ua.telviro.data.rest.entities.api2.AddressStreet;
import ua.telviro.data.rest.entities.api2.DeliveryMethod;
import ua.telviro.data.rest.entities.api2.NewAddress;
import ua.telviro.data.rest.entities.api2.UserAddressList;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.NameIdSearchAddresses;
import ua.telviro.ui.tools.NameIdSearchItemImp;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.MKPhoneEditText;
import ua.telviro.ui.view.MKToast;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.SearchListView;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.EditTextUtils;
import ua.telviro.utils.KeyboardUtils;
import ua.telviro.utils.RestUtils;

public class EditAddressActivity extends BaseActivity implements rx.Observer<UserAddressList> {

    public static final String EXTRA_FIRST_NAME = "extra_first_name";
    public static final String EXTRA_LAST_NAME = "extra_last_name";
    public static final String EXTRA_MIDDLE_NAME = "extra_middle_name";
    public static final String EXTRA_TELEPHONE = "extra_telephone";
    public static final String EXTRA_ADDRESS = "extra_address";

    @Inject public TitleView mTitleView;

    @BindView(R.id.first_name_input_layout) public TextInputLayout mFirstNameLayout;
    @BindView(R.id.last_name_input_layout) public TextInputLayout mLastNameLayout;
    @BindView(R.id.middle_name_input_layout) public TextInputLayout mMiddleNameLayout;
    @BindView(R.id.phone_input_layout) public TextInputLayout mTelephoneLayout;
    @BindView(R.id.city_input_layout) public View mCityLayout;
    @BindView(R.id.street_input_layout) public View mStreetLayout;
    @BindView(R.id.house_input_layout) public TextInputLayout mHouseLayout;

    @BindView(R.id.first_name_input) public AppCompatEditText mFirstName;
    @BindView(R.id.last_name_input) public AppCompatEditText mLastName;
    @BindView(R.id.middle_name_input) public AppCompatEditText mMiddleName;
    @BindView(R.id.phone_input) public MKPhoneEditText mTelephone;
    @BindView(R.id.city_input) public TextView mCity;
    @BindView(R.id.street_input) public TextView mStreet;
    @BindView(R.id.house_input) public AppCompatEditText mHouse;
    @BindView(R.id.apartment_input) public AppCompatEditText mApartment;

    @BindView(com.rebbix.telviro.R.id.progress_view) public ProgressView mProgress;
    @BindView(R.id.edit_address_scroll_view) public NestedScrollView mScrollView;
    @BindView(R.id.edit_address_bottom_panel) public View mBottomPanel;

    @BindView(R.id.region_input_layout) public View mRegionLayout;
    @BindView(R.id.region_input) public TextView mRegion;

    @Inject public RestApi mRestApi;

    @Inject public CheckoutState checkoutState;

    private MaterialDialog mDialog;

    /**
     * Attaches three EditTextUtils listeners that all act on the given layout, so each field stays
     * paired with its own error display.
     */
    private static void initEditTextError(AppCompatEditText editText, TextInputLayout layout) {
        editText.setOnEditorActionListener(new EditTextUtils.NextActionListener(layout));
        editText.addTextChangedListener(new EditTextUtils.RemoveErrorOnTextChange(layout));
        editText.setOnFocusChangeListener(new EditTextUtils.EmptyListener(layout));
    }

    /**
     * Starts the screen in add mode with the names and phone pre-filled; onCreate adds a leading
     * "+" to the phone when it is missing.
     */
    public static void startAddAddress(Context context, String firstName, String lastName, String middleName, String telephone) {
        context.startActivity(new Intent(context, EditAddressActivity.class)
                .putExtra(EXTRA_FIRST_NAME, firstName)
                .putExtra(EXTRA_LAST_NAME, lastName)
                .putExtra(EXTRA_MIDDLE_NAME, middleName)
                .putExtra(EXTRA_TELEPHONE, telephone)
        );
    }

    public static void startAddAddress(Context context) {
        context.startActivity(new Intent(context, EditAddressActivity.class));
    }

    /**
     * The address travels as a Parceler-wrapped Parcelable under EXTRA_ADDRESS, and its presence
     * is what onCreate uses to tell editing from adding.
     */
    public static void startEditAddress(Context context, Address address) {
        Parcelable parcelable = Parcels.wrap(address);
        context.startActivity(new Intent(context, EditAddressActivity.class)
                .putExtra(EXTRA_ADDRESS, parcelable)
        );
    }

    /**
     * The address being edited, or null when adding; it also decides whether save removes before
     * adding and which success toast is shown.
     */
    private Address mAddress;

    /**
     * Current picker selections; each later level only makes sense for the earlier ones, so a new
     * region clears city and street, and a new city clears street.
     */
    private AddressRegion mSelectedRegion;
    private AddressCity mSelectedCity;
    private AddressStreet mSelectedStreet;

    /**
     * Closes whichever picker dialog is open and drops the reference, so a second call does
     * nothing.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideSoftKeyboard(this, false);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_addess);
        ButterKnife.bind(this);

        // mAddress is null in add mode, and the branch below relies on that to choose between
        // editing and adding.
        mAddress = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_ADDRESS));

        mTitleView.setShowUp(true);

        if (mAddress != null) {
            mTitleView.setTitle(R.string.editing_address);

            mFirstName.setText(mAddress.first_name);
            mLastName.setText(mAddress.last_name);
            mMiddleName.setText(mAddress.middle_name);
            mTelephone.setText(mAddress.getPhoneNumberInCountryFormat());

            mHouse.setText(mAddress.house);
            mApartment.setText(mAddress.flat);

            // The Address fields map onto the form one level shifted: city fills the region field,
            // and township fills the city field.
            mRegion.setText(mAddress.city);
            mCity.setText(mAddress.township);

            // A street picked from the list is stored as district and typed text as
            // hand_written_district, so the field shows whichever one is filled.
            if (TextUtils.isEmpty(mAddress.district)) {
                mStreet.setText(mAddress.hand_written_district);
            } else {
                mStreet.setText(mAddress.district);
            }

            // Rebuilds the picker selections from the stored names and ids so an existing address
            // counts as complete without reopening the pickers; a blank or whitespace-only name
            // leaves that level unselected.
            if (mAddress.city != null && !mAddress.city.trim().isEmpty()) {
                mSelectedRegion = new AddressRegion();
                mSelectedRegion.id = mAddress.city_id;
                mSelectedRegion.name = mAddress.city;
            }

            if (mAddress.township != null && !mAddress.township.trim().isEmpty()) {
                mSelectedCity = new AddressCity();
                mSelectedCity.id = mAddress.township_id;
                mSelectedCity.name = mAddress.township;
            }

            if (mAddress.district != null && !mAddress.district.trim().isEmpty()) {
                mSelectedStreet = new AddressStreet();
                mSelectedStreet.id = mAddress.district_id;
                mSelectedStreet.name = mAddress.district;
            } else if (mAddress.hand_written_district != null && !mAddress.hand_written_district.trim().isEmpty()) {
                mSelectedStreet = new AddressStreet();
                mSelectedStreet.name = mAddress.hand_written_district;
            }

        } else {
            mTitleView.setTitle(R.string.adding_address);

            mFirstName.setText(getIntent().getStringExtra(EXTRA_FIRST_NAME));
            mLastName.setText(getIntent().getStringExtra(EXTRA_LAST_NAME));
            mMiddleName.setText(getIntent().getStringExtra(EXTRA_MIDDLE_NAME));
            String phone = getIntent().getStringExtra(EXTRA_TELEPHONE);
            // For example, "123456789" becomes "+123456789"; an empty or null phone is left alone
            // and may be filled from the device below.
            if (!TextUtils.isEmpty(phone) && !phone.startsWith("+")) {
                phone = "+" + phone;
            }

            mTelephone.setText(phone);
        }

        // Runs in both modes, so an edited address with no phone also gets the device number.
        if (TextUtils.isEmpty(mTelephone.getText().toString())) {
            mTelephone.setText(DeviceUtils.getPhone(this));
        }

        initEditTextError(mFirstName, mFirstNameLayout);
        initEditTextError(mLastName, mLastNameLayout);
        initEditTextError(mMiddleName, mMiddleNameLayout);

        initEditTextError(mTelephone, mTelephoneLayout);
        initEditTextError(mHouse, mHouseLayout);

        // Picker fields are not typed into; focusing one hides the keyboard and performs a click
        // on it through ClickOnFocus.
        mRegionLayout.setOnFocusChangeListener(new ClickOnFocus());
        mCityLayout.setOnFocusChangeListener(new ClickOnFocus());
        mStreetLayout.setOnFocusChangeListener(new ClickOnFocus());

        // Done on the apartment field saves the form, the same as tapping the bottom panel.
        mApartment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveClicked();
                    return true;
                }

                return false;
            }
        });

        // Reveals the form stepwise: city needs a region, street needs region and city, and house
        // and apartment need all three. The pickers' onSelected handlers show each next level.
        if (mSelectedStreet == null || mSelectedCity == null || mSelectedRegion == null) {
            UiUtils.hide(mHouse);
            UiUtils.hide(mApartment);
        }

        if (mSelectedRegion == null || mSelectedCity == null) {
            UiUtils.hide(mStreetLayout);
        }

        if (mSelectedRegion == null) {
            UiUtils.hide(mCityLayout);
        }

        new OnScrollEndDetector(mScrollView, new OnScrollEndDetector.OnScrollEndListener() {
            @Override
            public void onScrollEnded(boolean scrollDown) {
                final int bottomY = mScrollView.getHeight();

                // bottomY plus scrollY gives the visible bottom edge, which is compared with the
                // panel's top and bottom; the 5-pixel margins keep a panel that is almost fully
                // shown or fully hidden from snapping.
                if (bottomY + mScrollView.getScrollY() > mBottomPanel.getTop() + 5 /*error*/) {
                    if (bottomY + mScrollView.getScrollY() < mBottomPanel.getBottom() - 5) {
                        // Example: with height 1000, panel top 1500, bottom 1600 and scrollY 550,
                        // the visible bottom is 1550, inside 1505 to 1595. Scrolling up then moves
                        // by 1500 - 1000 - 550 = -50, landing on the panel top; scrolling down
                        // moves by the panel height of 100.
                        if (scrollDown) {
                            // scroll down
                            mScrollView.smoothScrollBy(0, mBottomPanel.getHeight());

                        } else {
                            // scroll up
                            mScrollView.smoothScrollBy(0, (mBottomPanel.getTop() - mScrollView.getHeight()) - mScrollView.getScrollY());
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.street_input)
    public void streetClicked() {
        // Without a city there are no streets to list, so the click falls back to the city picker,
        // which itself falls back to the region picker.
        if (mSelectedCity == null) {
            cityClicked();
            return;
        }

        SearchListView listView = new SearchListView(this);
        listView.setListener(new SearchListView.SearchListListener<AddressStreet>() {
            @Override
            public Observable<NameIdSearchAddresses<AddressStreet>> load() {
                // Streets are fetched for both the selected region and city ids; the identity map
                // only gives the Observable the element type the listener must return.
                if (mSelectedCity != null) {
                    return mRestApi.getStreets(mSelectedRegion.id, mSelectedCity.id)
                            .map(someStreetResultDataEntity -> someStreetResultDataEntity);

                } else {
                    return null;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A load failure is logged and reported, and the dialog is closed because the list
                // cannot be shown.
                onSearchListError(e);
                dismissDialog();
            }

            @Override
            public void onSelected(AddressStreet item) {
                onSelectedStreet(item);
            }

        });
        // Text that matches no list item becomes a street with only a name and is accepted like a
        // picked one.
        listView.setSearchNewItemListener(new SearchListView.SearchNewItemListener() {
            @Override
            public void onNewItemEntered(String text) {
                AddressStreet item = new AddressStreet();
                item.name = text;
                onSelectedStreet(item);
            }
        });

        if (mSelectedStreet != null) {
            // For a hand-typed street, the typed name is put back into the search filter so the
            // user sees it again.
            if (mSelectedStreet.id <= 0) { /*use entered street name*/
                listView.setEnteredFilter(mStreet.getText().toString());
            }
        }

        // mDialog is kept so the selection and error handlers can close it.
        mDialog = new MaterialDialog.Builder(this)
                .title("Улица")
                .customView(listView, false)
                .show();
    }

    @OnClick(R.id.region_input)
    public void regionClicked() {
        SearchListView listView = new SearchListView(this);
        listView.setListener(new SearchListView.SearchListListener<AddressRegion>() {
            @Override
            public Observable<NameIdSearchAddresses<AddressRegion>> load() {
                return mRestApi.getRegions().map(someRegionResult -> someRegionResult);
            }

            @Override
            public void onError(Throwable e) {
                onSearchListError(e);
                dismissDialog();
            }

            @Override
            public void onSelected(AddressRegion item) {
                if (item == null) {
                    return;
                }

                // Picking the same region again keeps city and street; a different region clears
                // both, since they belong to the old region.
                if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedRegion, item)) {
                    mSelectedCity = null;
                    mSelectedStreet = null;

                    mCity.setText(null);
                    mStreet.setText(null);
                }

                // Like the city and street handlers, this one dismisses the picker dialog.
                dismissDialog();
                mSelectedRegion = item;
                mRegion.setText(item.name);
                UiUtils.show(mCityLayout);
                // Moving focus to the city layout goes through ClickOnFocus, which hides the
                // keyboard and clicks it.
                mCityLayout.requestFocus();
            }
        });

        mDialog = new MaterialDialog.Builder(this)
                .title("Область")
                .customView(listView, false)
                .show();
    }

    @OnClick(R.id.city_input)
    public void cityClicked() {
        // Cities are listed per region, so with no region chosen the region picker opens instead.
        if (mSelectedRegion == null) {
            regionClicked();
            return;
        }

        SearchListView listView = new SearchListView(this);

        listView.setListener(new SearchListView.SearchListListener<AddressCity>() {
            @Override
            public Observable<NameIdSearchAddresses<AddressCity>> load() {
                if (mSelectedRegion != null) {
                    return mRestApi.getCities(mSelectedRegion.id).map(someCityResultDataEntity -> someCityResultDataEntity);

                } else {
                    return null;
                }
            }

            @Override
            public void onError(Throwable e) {
                onSearchListError(e);
                dismissDialog();
            }

            @Override
            public void onSelected(AddressCity item) {
                if (item == null) {
                    return;
                }

                // The same rule one level down: only a changed city clears the street.
                if (!NameIdSearchItemImp.compareNameIdSearchItems(mSelectedCity, item)) {
                    mSelectedStreet = null;
                    mStreet.setText(null);
                }

                dismissDialog();
                mSelectedCity = item;
                mCity.setText(item.name);

                UiUtils.show(mStreetLayout);
                mStreetLayout.requestFocus();
            }
        });

        mDialog = new MaterialDialog.Builder(this)
                .title("Город")
                .customView(listView, false)
                .show();
    }

    /**
     * Last step of the chain: the street is stored and shown, house and apartment appear, and the
     * house field takes focus.
     */
    private void onSelectedStreet(AddressStreet streetSelect) {
        if (streetSelect == null) {
            return;
        }
        dismissDialog();
        mSelectedStreet = streetSelect;
        mStreet.setText(streetSelect.name);

        UiUtils.show(mHouse);
        UiUtils.show(mApartment);
        mHouse.requestFocus();
        // Posting defers the keyboard request until the focus change and the newly shown views
        // have been processed.
        mHouse.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftKeyboard(mHouse);
            }
        });
    }

    @OnClick(R.id.edit_address_bottom_panel)
    public void onBottomPanelSaveClicked() {
        saveClicked();
    }

    private void saveClicked() {
        // The progress view is visible while a save is in flight, so a repeated tap or Done press
        // is ignored until it hides again.
        if (UiUtils.visible(mProgress)) {
            // progress in progress
            return;
        }

        String firstName = mFirstName.getText().toString().trim();
        String lastName = mLastName.getText().toString().trim();
        String middleName = mMiddleName.getText().toString().trim();
        // Strips dashes, plus signs and spaces, so "+123 45-67" gives "1234567". A result of three
        // digits or fewer, such as a bare "+123", is treated as empty.
        String telephone = mTelephone.getText().toString()
                .replace("-", "").replace("+", "").replace(" ", "");
        if (telephone.isEmpty() || telephone.length() <= 3) {
            telephone = "";
        }

        String house = mHouse.getText().toString().trim();

        // Checks run in a fixed order and stop at the first gap, focusing that field; last name
        // comes before first name, and the apartment is optional.
        if (lastName.isEmpty()) {
            KeyboardUtils.showSoftKeyboard(mLastName, true);
            return;
        }

        if (firstName.isEmpty()) {
            // The view scrolls to the top before the keyboard opens for the first name.
            mScrollView.smoothScrollTo(0, 0);
            KeyboardUtils.showSoftKeyboard(mFirstName, true);
            return;
        }

        if (middleName.isEmpty()) {
            KeyboardUtils.showSoftKeyboard(mMiddleName, true);
            return;
        }

        if (telephone.isEmpty()) {
            KeyboardUtils.showSoftKeyboard(mTelephone, true);
            return;
        }

        // Picker levels have no keyboard; requesting focus goes through ClickOnFocus instead.
        if (mSelectedRegion == null) {
            mRegionLayout.requestFocus();
            return;
        }

        if (mSelectedCity == null) {
            mCityLayout.requestFocus();
            return;
        }

        if (mSelectedStreet == null) {
            mStreetLayout.requestFocus();
            return;
        }

        if (house.isEmpty()) {
            KeyboardUtils.showSoftKeyboard(mHouse, true);
            return;
        }

        KeyboardUtils.hideSoftKeyboard(EditAddressActivity.this, false);

        int region_id = mSelectedRegion.id;
        int city_id = mSelectedCity.id;
        int street_id = mSelectedStreet.id;
        String apartment = mApartment.getText().toString().trim();
        // An edited address keeps its type; a new one gets null here and "carrier" below.
        addAddress = Address.createAddress(firstName, lastName, middleName, telephone, region_id, city_id, street_id,
                house, apartment, null, null, mAddress != null ? mAddress.type : null);

        // Street id 0 marks a hand-typed street, whose name goes into both district and
        // hand_written_district.
        if (mSelectedStreet.id == 0) {
            addAddress.hand_written_district = addAddress.district = mSelectedStreet.name;
        }

        if (addAddress.type == null) {
            addAddress.type = "carrier";
        }

        // Adding posts the new address once. Editing first removes the old one and only posts the
        // replacement after the removal completes; both paths end in addObserver on the main
        // thread.
        if (mAddress == null) {
            mRestApi.addAddress(new NewAddress(addAddress))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addObserver);

        } else {
            mRestApi.removeAddress(mAddress.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Observer<UserAddressList>() {
                        @Override
                        public void onCompleted() {
                            mRestApi.addAddress(new NewAddress(addAddress))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(addObserver);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(e);
                        }

                        // The list returned by the removal is not needed; only completion matters.
                        @Override
                        public void onNext(UserAddressList userAddressList) {
                        }
                    });
        }

        // Shown after the requests are started; the observers hide it on a result or an error,
        // which re-enables saving.
        UiUtils.show(mProgress);
    }

    /**
     * Built by saveClicked before any request starts, and read by addObserver to find the saved
     * copy in the server's list.
     */
    private Address addAddress;

    private rx.Observer<UserAddressList> addObserver = new rx.Observer<UserAddressList>() {
        @Override
        public void onCompleted() {
            if (mAddress == null) {
                MKToast.show(EditAddressActivity.this, R.string.address_added_sucsess);
            } else {
                MKToast.show(EditAddressActivity.this, R.string.address_edited_sucsess);
            }
            finish();
        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }

        @Override
        public void onNext(UserAddressList user) {
            // Looks for the first entry that likeMe accepts and passes it to CheckoutState; if
            // none matches, nothing is passed.
            for (Address address : user.items) {
                if (address.likeMe(addAddress)) {
                    checkoutState.onAddNewAddress(address);
                    break;
                }
            }
            UiUtils.hide(mProgress);
        }
    };

    /**
     * Picker load errors are recorded to Crashlytics and shown as a connection error with the
     * exception message.
     */
    private void onSearchListError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        ConnectionErrorHandler.show(EditAddressActivity.this, e.getMessage());
    }

    /**
     * Hides the progress view first so the user can try saving again.
     */
    private void showError(Throwable e) {
        UiUtils.hide(mProgress);
        RestUtils.showError(EditAddressActivity.this, e);
    }

    /**
     * The activity's own Observer methods follow addObserver without the toast or address lookup:
     * completion closes the screen, and errors hide progress and are shown.
     */
    @Override
    public void onCompleted() {
        finish();
    }

    @Override
    public void onError(Throwable e) {
        showError(e);
    }

    @Override
    public void onNext(UserAddressList user) {
        UiUtils.hide(mProgress);
    }

    /**
     * The private constructor means only this class's code creates it. Focus on a picker field
     * hides the keyboard and performs a click on the field.
     */
    public static class ClickOnFocus implements View.OnFocusChangeListener {
        private ClickOnFocus() {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                KeyboardUtils.hideSoftKeyboard(v.getContext(), false);
                v.performClick();
            }
        }
    }

    /**
     * OnScrollEndDetector - detect scroll linstener, and detected scroll end.
     */
    public static class OnScrollEndDetector implements View.OnTouchListener, NestedScrollView.OnScrollChangeListener, Runnable {
        /**
         * The listener is held through a WeakReference, and run skips the call once it has been
         * cleared.
         */
        private final WeakReference<OnScrollEndListener> mScrollEndListener;
        /**
         * Bound to the main looper, so run, and with it the listener, executes on the UI thread.
         */
        private final Handler mHandler;
        /**
         * True while a finger drag is in progress; scroll changes then wait for ACTION_UP instead
         * of a timer.
         */
        private boolean mIsMotionMove;
        private boolean mIsScrollDown;
        /**
         * The last nonzero scroll step, kept so ACTION_UP knows the direction; 0 means there is
         * nothing to report.
         */
        private float mLastDistanceY;

        public OnScrollEndDetector(NestedScrollView scrollView, OnScrollEndListener listener) {
            mScrollEndListener = new WeakReference<>(listener);
            mHandler = new Handler(scrollView.getContext().getMainLooper());
            // Replaces any touch and scroll-change listeners already set on the view.
            scrollView.setOnTouchListener(this);
            scrollView.setOnScrollChangeListener(this);
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Positive when scrollY grew, that is, when scrolling down.
            final int distanceY = (scrollY - oldScrollY);

            if (distanceY >= 1 || distanceY <= -1) { /* 1 is error value */
                mLastDistanceY = distanceY;

                if (!mIsMotionMove) {
                    // scroll up - is detected when scroll is end, direction equals scroll direction.
                    mIsScrollDown = distanceY > 0;
                    mHandler.removeCallbacks(this);
                    // With no finger down, as in a fling, each step restarts a 200 ms timer, so
                    // run fires once, 200 ms after the last step.
                    mHandler.postDelayed(this, 200);
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mIsMotionMove = true;

            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A tap with no scroll since the last reported end reports nothing; run() clears
                // mLastDistanceY, so the last direction does not linger.
                if (mLastDistanceY != 0) {

                    // On lift, the direction of the last step is reported at once, cancelling any
                    // pending timer.
                    mIsScrollDown = mLastDistanceY > 0;
                    mHandler.removeCallbacks(this);
                    mHandler.post(this);
                }

                mIsMotionMove = false;
            }

            // Returning false leaves the touch to the scroll view's own handling.
            return false;
        }

        @Override
        public void run() {
            // Runs either 200 ms after a fling's last step or right after a finger lift.
            mLastDistanceY = 0;
            final OnScrollEndListener scrollEndListener = mScrollEndListener.get();
            if (scrollEndListener != null) {
                scrollEndListener.onScrollEnded(mIsScrollDown);
            }
        }

        public interface OnScrollEndListener {
            void onScrollEnded(boolean scrollDown);
        }

    }
}

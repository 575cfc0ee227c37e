/*
 * Hosts the credit-offer selection screen for one product inside the main activity's navigation
 * stack. The static show method packs the product info and the buy intent into fragment arguments.
 * createContentView later unpacks them and hands both to the inflated ProductCreditSelectView
 * through init. The remaining overrides set up the screen around it: a toolbar title with an up
 * arrow, no options menu, top padding for the tab bar, a FabVisibilityChanged event, and a
 * dependency graph taken from FragmentScope.
 */
package ua.telviro.ui.product.credit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.ObjectGraph;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.FragmentScope;

public class ProductCreditSelectFragment extends BaseFragment {

	public static final String FRAGMENT_TAG = "ProductCreditSelectFragment";

	private static final String EXTRA_CREDIT_PRODUCT_INFO = "extra_credit_product_info";
	private static final String EXTRA_CREDIT_PRODUCT_BUY = "extra_credit_product_buy";

	/**
	 * Does nothing when no MainActivity is found for the context, so the screen simply does not
	 * open. ProductInfo goes through Parcels.wrap, while the Intent is stored directly as a
	 * Parcelable.
	 */
	public static void show(Context context, ProductInfo productInfo, Intent buyIntent) {
		MainActivity mainActivity = MainActivity.getMainActivity(context);
		if (mainActivity != null) {
			Bundle args = new Bundle();
			args.putParcelable(EXTRA_CREDIT_PRODUCT_INFO, Parcels.wrap(productInfo));
			args.putParcelable(EXTRA_CREDIT_PRODUCT_BUY, buyIntent);
			mainActivity.getNavigationFragmentController().show(ProductCreditSelectFragment.class, null, args, null, null);
		}
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(false);
		View rootView = inflater.inflate(R.layout.product_credit_select_layout, container, false);
		// The width cap equals the tablet landscape layout width and applies on tablets only.
		getFragmentContent().setMaxWidthTabletOnly(true);
		getFragmentContent().setMaxWidth(getResources().getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width));
		// Without arguments init is never called, so the view keeps a null product and a null
		// intent, and its proceed and result handlers return early.
		if (getArguments() != null) {
			Parcelable productInfoParcelable = getArguments().getParcelable(EXTRA_CREDIT_PRODUCT_INFO);
			// A missing product parcel gives null, which init accepts.
			ProductInfo productInfo = productInfoParcelable != null ? Parcels.unwrap(productInfoParcelable) : null;
			Intent buyIntent = getArguments().getParcelable(EXTRA_CREDIT_PRODUCT_BUY);
			((ProductCreditSelectView) rootView).init(productInfo, buyIntent);
		}
		return rootView;
	}

	@Override
	public ObjectGraph createFragmentGraph() {
		return FragmentScope.fragmentScope(this).getResultGraph();
	}

	@Override
	public Rect getCustomPaddingRect() {
		// Only the top gets padding, equal to the bottom navigation tab bar height; the other
		// sides are zero.
		return new Rect(0, getResources().getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height), 0, 0);
	}

	@Override
	public String getFragmentTag() {
		return FRAGMENT_TAG;
	}

	@Override
	public void onSetupTitle() {
		getTitleToolbar().setToolbarTitle(R.string.checkout_payment_credit_title_text);
		getTitleToolbar().setShowUp(true);
	}

	@Override
	public void updateTabBarVisibility() {
		// Posts a FabVisibilityChanged event with both flags false to the UI-thread bus.
		EventBus.postToUi(new MainActivity.FabVisibilityChanged(false, false));
	}

	@Override
	public int getBackgroundColorId() {
		return R.color.white_light;
	}

	@Override
	public MenuController getMenuController() {
		// This screen has no menu controller, which matches setHasOptionsMenu(false) in
		// createContentView.
		return null;
	}
}

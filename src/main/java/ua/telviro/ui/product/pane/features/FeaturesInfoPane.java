/*
 * Shows a product's display properties as a two-column grid of label and value cells, with an
 * optional header and a view-all footer. onFinishInflate injects the dependencies and builds
 * FeaturesAdapter with a two-column GridLayoutManager. initProductInfo then flattens ProductInfo
 * into alternating label and value strings through getDescription and hands them to the adapter.
 * Cell text is HTML whose links come back to onLinkClick, and tapping the footer posts
 * OnShowAllFeaturesClickedEvent on the EventBus. setEnabledShowFullFeatures switches to an
 * uncapped list with a header and no footer.
 */
package ua.telviro.ui.product.pane.features;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Properties;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.product.InitProduct;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.BindableHeaderFooterRecyclerAdapter;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.webview.UrlHelper;
import ua.telviro.ui.webview.WebViewActivity;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.SpannableUtils;

public class FeaturesInfoPane extends RecyclerView implements SpannableUtils.LinksListener, InitProduct {

	/**
	 * Posted to the UI thread with the product UUID when the footer is tapped outside full mode.
	 */
	public static class OnShowAllFeaturesClickedEvent extends EventBus.Event<String> {

		public OnShowAllFeaturesClickedEvent(String data) {
			super(data);
		}

	}

	public static final String FRAGMENT_TAG = FeaturesInfoPane.class.getSimpleName();

	@Inject
	HostProvider hostProvider;

	@Inject
	DeepLinkDispatcher mDeepLinkDispatcher;

	@Inject
	AuthController authController;

	private FeaturesAdapter mAdapter;

	private ProductInfo productDetails;

	private String mProductUuid;

	/**
	 * The cap counts strings in the list, not pairs; zero or below means no cap.
	 */
	private int mMaxCount = 10;

	/**
	 * Set only by setEnabledShowFullFeatures; while true, footer taps post no event.
	 */
	private boolean mIsShowFull = false;

	public FeaturesInfoPane(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FeaturesInfoPane(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Returns a flat list where each even index is a label and the next odd index is its trimmed
	 * value, so the two-column grid puts labels on the left and values on the right. It returns an
	 * empty list when display is null, even if an ID property exists.
	 */
	private ArrayList<String> getDescription(ProductInfo productInfo) {
		final ArrayList<String> result = new ArrayList<>();

		if (productInfo.display == null) {
			return result;
		}

		// A non-empty ID property becomes the first pair. Its label comes from the matching
		// display entry, or from a string resource if there is none or it is empty.
		final String id = productInfo.properties != null ? productInfo.properties.get(Properties.PropertyKeys.ID.toString()) : null;
		if (!TextUtils.isEmpty(id)) {
			String idLabel = null;
			for (ProductInfo.Prop prop : productInfo.display) {
				if (Properties.PropertyKeys.ID.toString().equals(prop.get())) {
					idLabel = prop.getLable();
					break;
				}
			}
			result.add(TextUtils.isEmpty(idLabel) ? getResources().getString(R.string.product_key_new) : idLabel);
			result.add(id.trim());
		}

		for (ProductInfo.Prop prop : productInfo.display) {
			// The cap is checked before each entry. With mMaxCount 10, five pairs give size 10,
			// which is not above 10, so a sixth pair is added and the loop stops at 12 strings.
			if (mMaxCount > 0 && result.size() > mMaxCount){
				break;
			}
			String key = prop.get();

			// ID was already added above, so it is skipped here along with description entries.
			if (Properties.PropertyKeys.DESCRIPTION.toString().equals(key)) {
				continue;
			}
			if (Properties.PropertyKeys.ID.toString().equals(key)) {
				continue;
			}

			String value = prop.getValue();
			// A non-null label replaces the raw key; entries with an empty value are dropped
			// entirely.
			if(prop.getLable() != null){
				key = prop.getLable();
			}

			if (!TextUtils.isEmpty(value)) {
				// defect description is moved to the top of the list
				if (Properties.PropertyKeys.DEFECT_DESCRIPTION.toString().equals(prop.get())) {
					// Inserting at 0 and then 1 keeps the pair aligned and puts it ahead of the ID
					// pair; a later defect entry lands ahead of an earlier one.
					result.add(0, key);
					result.add(1, value.trim());
					continue;
				}
				result.add(key);
				result.add(value.trim());
			}
		}
		return result;
	}

	@Override
	public void initProductInfo(ProductInfo productDetails, boolean fromCache) {
		this.productDetails = productDetails;
		if (!UiUtils.visible(this)) {
			UiUtils.invisibled(this);
		}

		// For the same product again the list is not rebuilt, so a changed mMaxCount applies only
		// when a new UUID arrives.
		if (mProductUuid != null && mProductUuid.equals(this.productDetails.getUuid())) {
			return;
		}

		// While detached the adapter is removed. Returning before the UUID is stored lets the next
		// call after reattach rebuild the list.
		if (getAdapter() == null) {
			return;
		}
		mProductUuid = this.productDetails.getUuid();
		// The product is set before the items are replaced, so rows bound afterwards get this
		// product.
		mAdapter.setProductInfo(this.productDetails);
		mAdapter.replaceWith(getDescription(this.productDetails));
	}

	/**
	 * Campaign and source data do not affect this pane.
	 */
	@Override
	public void initCampaign(Campaign campaign, String productUuid, boolean fromCache) {

	}

	@Override
	public void initSource(Source source) {

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reattaches the adapter built in onFinishInflate, which onDetachedFromWindow removed.
		if (getAdapter() == null) {
			setAdapter(mAdapter);
		}
		EventBus.register(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dropping the adapter makes initProductInfo skip updates until reattach; the unregister
		// pairs with the register in onAttachedToWindow.
		setAdapter(null);
		EventBus.post(new MaterialDialogHelper.DialogClosedEvent());
		EventBus.unregister(this);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// Injection must happen before any link click, because onLinkClick reads hostProvider and
		// mDeepLinkDispatcher.
		ViewScope.viewScope(getContext()).inject(this);

		setHasFixedSize(false);

		mAdapter = new FeaturesAdapter(this);

		final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
		// The lookup makes header and footer rows span both columns.
		gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupDelegate(mAdapter));

		setLayoutManager(gridLayoutManager);
		setAdapter(mAdapter);
	}

	@Override
	public boolean onLinkClick(View widget, String link) {
		// Returning false leaves a null link unhandled.
		if (link == null) {
			return false;
		}

		// Links with another scheme, such as mail or phone, are handed to the system.
		if (UrlHelper.isOtherSchemeLink(link)) {
			return UrlHelper.startSystemView(getContext(), link);
		}

		// Relative links are resolved against the production API URL, with a slash added when
		// missing: "catalog/1" becomes the base URL plus "/catalog/1".
		final Uri uri = (link.startsWith("http://") || link.startsWith("https://")) ?
				Uri.parse(link) :
				Uri.parse(hostProvider.getProductionApiUrl() + (link.startsWith("/") ? link : "/" + link));

		// Links the deep link dispatcher does not accept open in the in-app web view.
		if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
			WebViewActivity.start(getContext(), uri.toString());
		}
		return true;
	}

	public void onViewAllFeaturesClicked() {
		// Ignored in full mode and before any product has arrived.
		if (!mIsShowFull && productDetails != null) {
			AnalyticsUtils.getHelper().productAllFeaturesClick(getContext());
			EventBus.postToUi(new OnShowAllFeaturesClickedEvent(productDetails.getUuid()));
		}
	}

	/**
	 * Holds the label and value strings. It is built with no header layout and the view-all layout
	 * as footer, so the footer is the last position.
	 */
	public static class FeaturesAdapter extends BindableHeaderFooterRecyclerAdapter<String> {

		public static class FeaturesViewHolder extends BindableViewHolder {

			public final TextView textView;
			public final View dividerView;

			public FeaturesViewHolder(View convertView, OnItemClickEvent onItemClickEvent, OnItemClickListener<String> itemClickListener) {
				super(convertView, onItemClickEvent, itemClickListener);
				this.textView = convertView.findViewById(R.id.item_product_info_feature_item_text);
				this.dividerView = convertView.findViewById(R.id.item_product_info_feature_item_divider);
			}

		}

		/**
		 * A weak reference, so the adapter does not keep the pane alive; footer clicks do nothing
		 * once it is cleared.
		 */
		private final WeakReference<FeaturesInfoPane> mProductInfoPane;
		private final int mLeftDividerPadding;
		private ProductInfo mProductInfo;

		private FeaturesAdapter(FeaturesInfoPane productInfoPane) {
			super(R.layout.item_product_info_feature_item, 0, R.layout.item_product_info_feature_view_all);
			this.mProductInfoPane = new WeakReference<>(productInfoPane);
			// Left inset for dividers under the label column.
			mLeftDividerPadding = productInfoPane.getResources().getDimensionPixelOffset(R.dimen.app_padding_double);
		}

		@Override
		public void onBindViewHolder(BindableViewHolder uncastedHolder, int position) {
			final FeaturesViewHolder holder = (FeaturesViewHolder) uncastedHolder;

			final String feature = getItem(position);

			// bind parent data
			holder.updateItem(feature, position);

			View childView = holder.itemView;
			// A row view that implements InitProduct, such as a header, receives the current
			// product here.
			if (childView instanceof InitProduct) {
				((InitProduct) childView).initProductInfo(mProductInfo, false);
			}

			// Rows without a string skip text and divider setup.
			if (feature == null) {
				return;
			}

			holder.textView.setText(SpannableUtils.applyClickableHtmlLinks(HtmlCompat.fromHtml(feature, 0), mProductInfoPane.get()));
			holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
			// A transparent highlight leaves no colored background when a link is tapped.
			holder.textView.setHighlightColor(0);

			// The first grid row shows no divider but keeps its space: positions 0 and 1 have
			// none, or 1 and 2 when there is a header.
			final int visibility = (hasHeader() ? 3 : 2) <= position ? View.VISIBLE : View.INVISIBLE;
			holder.dividerView.setVisibility(visibility);

			final int realPosition = hasHeader() ? position - 1 : position;

			// Even real positions are labels in the left column and get the left inset; values in
			// the right column get none.
			if ((realPosition & 1) == 0) {
				holder.dividerView.setPadding(mLeftDividerPadding, 0, 0, 0);
			} else {
				holder.dividerView.setPadding(0, 0, 0, 0);
			}
		}

		@Override
		public FeaturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final View convertView = getLayoutInflater(parent.getContext())
					.inflate(getItemLayoutId(viewType), parent, false);

			return new FeaturesViewHolder(convertView, createOnClickEventIfNeed(), createOnClickListener());
		}

		@Override
		public OnItemClickListener<String> createOnClickListener() {
			return (view, data, position) -> onItemClicked(position);
		}

		private void onItemClicked(int position) {
			// Only the last position, the footer, reacts to clicks.
			if (position == (getItemCount() - 1) && mProductInfoPane.get() != null) {
				mProductInfoPane.get().onViewAllFeaturesClicked();
			}
		}

		public void setProductInfo(ProductInfo productInfo){
			mProductInfo = productInfo;
		}
	}

	/**
	 * Lets header and footer rows span both grid columns while each string takes one.
	 */
	public static class SpanSizeLookupDelegate extends GridLayoutManager.SpanSizeLookup {

		private final WeakReference<FeaturesAdapter> mAdapter;

		public SpanSizeLookupDelegate(FeaturesAdapter adapter) {
			this.mAdapter = new WeakReference<>(adapter);
		}

		@Override
		public int getSpanSize(int position) {
			final FeaturesAdapter adapter = mAdapter.get();

			// Once the adapter has been collected, every row falls back to one column.
			if (adapter == null) {
				return 1;
			}

			if (adapter.hasHeader() && position == 0) {
				return 2;
			}

			if (adapter.hasFooter() && position == (adapter.getItemCount() - 1)) {
				return 2;
			}

			return 1;
		}

	}

	public void setEnabledShowFullFeatures() {
		mIsShowFull = true;
		// Zero removes the cap in getDescription.
		mMaxCount = 0;
		if (mAdapter != null) {
			mAdapter.setHeaderLayoutId(R.layout.item_product_info_feature_header);
			// Since mIsShowFull was just set to true, this always clears the footer; without an
			// adapter only the flags change.
			mAdapter.setFooterLayoutId(mIsShowFull ? 0 : R.layout.item_product_info_feature_view_all);
		}
	}

	/**
	 * Takes effect the next time getDescription runs, which needs a product with a new UUID.
	 */
	public void setMaxCount(int maxCount) {
		this.mMaxCount = maxCount;
	}
}

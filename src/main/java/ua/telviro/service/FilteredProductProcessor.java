/*
 * Fills in locally stored products for extra category and size filters of a campaign, fetching
 * only what the content provider does not already hold. internalExecute first checks that the base
 * campaign and category have stored rows. It then fetches products for each requested category id
 * that has no rows and stamps their categoryId and filterTag. For each size id not yet found, it
 * appends that id to the products' stored size list. Every step builds a SQL selection string and
 * queries or writes ProductsProviderContract.CONTENT_URI through the injected Application's
 * ContentResolver, and results reach the UI only as EventBus events.
 */
package ua.telviro.service;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.CampaignProducts;
import ua.telviro.data.rest.entities.Product;
import ua.telviro.facilities.EventBus;
import ua.telviro.provider.ProductsProviderContract;
import ua.telviro.service.events.RequestProductsError;
import ua.telviro.service.events.RequestUpdateCategoriesFilterSuccess;
import ua.telviro.service.events.RequestUpdateSizesFilterSuccess;

@Singleton
class FilteredProductProcessor extends CommandProcessor {

	static final String EXTRA_COMMAND_CAMPAIGN_ID = "_campaign_id";
	static final String EXTRA_COMMAND_CATEGORY_ID = "_category_id";
	static final String EXTRA_COMMAND_CATEGORY_IDS = "_category_ids";
	static final String EXTRA_COMMAND_SIZE_IDS = "_size_ids";
	protected static final String TAG = FilteredProductProcessor.class.getSimpleName();

	@Inject Application mApplication;
	@Inject RestApi mRestApi;

	/**
	 * Builds the selection from raw ints, e.g. campaign 3 and category 12 give "campaignId=3 AND
	 * categoryId=12".
	 */
	private StringBuilder createSelection(int campaignId, int categoryId) {
		StringBuilder selection = new StringBuilder()
				.append("campaignId")
				.append("=")
				.append(campaignId)
				.append(" AND ")
				.append("categoryId")
				.append("=")
				.append(categoryId);
		return selection;
	}

	/**
	 * Builds "_id IN (a,b,...)" from the remote ids and reads the matching stored rows, e.g. ids 5
	 * and 7 give "_id IN (5,7)". The caller ensures the list is non-empty, since an empty one
	 * would give "_id IN ()".
	 */
	private List<Product> getLocalProductsByIds(List<Product> remoteProducts) {
		StringBuilder selection = new StringBuilder();
		selection.append("_id");
		selection.append(" IN (");
		int i = 0;
		for (Product product : remoteProducts) {
			if (i != 0) {
				selection.append(",");
			}
			selection.append(product.mId);
			i++;
		}
		selection.append(")");

		Cursor cursor = mApplication.getContentResolver().query(ProductsProviderContract.CONTENT_URI, null,
				selection.toString(), null, null);
		return Product.listFromCursor(cursor);
	}

	private boolean hasCategory(int campaignId, int categoryId) {
		return hasItems(createSelection(campaignId, categoryId).toString());
	}

	/**
	 * Returns true only when the query yields a cursor with at least one row. A null cursor counts
	 * as no rows, and the cursor is closed even if getCount throws.
	 */
	private boolean hasItems(String selection) {
		boolean result = false;
		Cursor cursor = mApplication.getContentResolver().query(ProductsProviderContract.CONTENT_URI,
				null, selection, null, null);
		if (cursor != null) {
			try {
				result = cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return result;
	}

	private boolean hasProducts(int campaignId, int categoryId) {
		return hasItems(createSelection(campaignId, categoryId).toString());
	}

	private boolean hasSize(int campaignId, String sizeId) {
		// Size ids are stored space-delimited, so match the id surrounded by spaces
		StringBuilder selection = new StringBuilder()
				.append("campaignId")
				.append("=")
				.append(campaignId)
				.append(" AND ")
				.append("sizeIds")
				.append(" LIKE '% ")
				.append(sizeId)
				.append(" %'");
		return hasItems(selection.toString());
	}

	/**
	 * At least one of the two id lists must be non-null; with both null, an error event is posted
	 * instead. With both set, two success events are posted, categories first.
	 */
	private void notifySuccess(ProductParams params) {
		if (params.mCategoryIds == null && params.mSizeIds == null) {
			RequestProductsError event = new RequestProductsError(0, "Request filtered products must cantains mCategoryIds or mSizeIds");
			EventBus.postToUi(event);
			return;
		}
		if (params.mCategoryIds != null) {
			EventBus.postToUi(new RequestUpdateCategoriesFilterSuccess(params.mRequestId));
		}
		if (params.mSizeIds != null) {
			EventBus.postToUi(new RequestUpdateSizesFilterSuccess(params.mRequestId));
		}
	}

	/**
	 * Returns false only after posting an error for a null response, which makes internalExecute
	 * stop without any success event.
	 */
	private boolean updateProductsCategory(CampaignProducts campaignProducts, String categoryId) {
		if (campaignProducts == null) {
			EventBus.postToUi(new RequestProductsError(0, "CampaignProducts not available"));
			return false;
		}
		if (campaignProducts.products == null || campaignProducts.products.isEmpty()) {
			return true;
		}

		StringBuilder selection = new StringBuilder();
		selection.append("_id");
		selection.append(" IN (");
		int i = 0;
		for (Product product : campaignProducts.products) {
			if (i != 0) {
				selection.append(",");
			}
			selection.append(product.mId);
			i++;
		}
		selection.append(")");

		ContentValues values = new ContentValues();
		// Tags every listed product with the requested category id string and the tag the server
		// reported, so hasCategory finds them on a later run.
		values.put("categoryId", categoryId);
		values.put("filterTag", campaignProducts.selectedTag);
		mApplication.getContentResolver().update(ProductsProviderContract.CONTENT_URI, values,
				selection.toString(), null);

		return true;
	}

	/**
	 * As in updateProductsCategory, a null products list counts as done.
	 */
	private boolean updateProductsSize(CampaignProducts campaignProducts, String sizeId) {
		if (campaignProducts == null) {
			EventBus.postToUi(new RequestProductsError(0, "CampaignProducts not available"));
			return false;
		}

		if (campaignProducts.products == null || campaignProducts.products.isEmpty()) {
			return true;
		}

		// Only products already stored locally are updated; remote products with no local row are
		// ignored.
		List<Product> localProducts = getLocalProductsByIds(campaignProducts.products);
		if (localProducts.isEmpty()) {
			return true;
		}

		// Pads the id with spaces so it matches the LIKE '% id %' pattern in hasSize. For example,
		// "42" becomes " 42 ", and a stored " 41 " becomes " 41  42 ".
		sizeId = " " + sizeId + " ";

		// Append the size id to each stored product and write the products back
		ContentValues[] values = new ContentValues[localProducts.size()];
		int i = 0;
		for (Product product : localProducts) {
			product.mSizeIdsLocal += sizeId;
			values[i] = product.getContentValues();
			i++;
		}

		// Writes the full changed rows back through bulkInsert rather than update, so the provider
		// receives every value of each product.
		mApplication.getContentResolver().bulkInsert(ProductsProviderContract.CONTENT_URI, values);

		return true;
	}

	/**
	 * When nothing matches the base campaign and category, success is posted at once and nothing
	 * further is fetched.
	 */
	@Override
	protected void internalExecute(CommandParams commandParams) {
		ProductParams params = (ProductParams) commandParams;

		int campaignId = params.mCampaignId;
		if (!hasProducts(campaignId, params.mCategoryId)) {
			notifySuccess(params);
			return;
		}

		// Category ids arrive as strings, and Integer.valueOf throws NumberFormatException on a
		// non-numeric one.
		if (params.mCategoryIds != null) {
			for (String categoryId : params.mCategoryIds) {
				int categoryIdInt = Integer.valueOf(categoryId);
				if (hasCategory(campaignId, categoryIdInt)) {
					continue;
				}
				CampaignProducts campaignProducts = mRestApi.getProducts(campaignId, categoryIdInt, params.mFilterTag);
				if (updateProductsCategory(campaignProducts, categoryId)) {
					continue;
				}
				// Reached only when updateProductsCategory has already posted an error.
				return;
			}
		}

		if (params.mSizeIds != null) {
			Integer categoryId = null;
			// A base category of 0 or below is passed to the size request as null.
			if (params.mCategoryId > 0) {
				categoryId = params.mCategoryId;
			}
			for (String sizeId : params.mSizeIds) {
				if (hasSize(campaignId, sizeId)) {
					continue;
				}
				CampaignProducts campaignProducts = mRestApi.getProducts(campaignId, categoryId, params.mFilterTag, Integer.valueOf(sizeId));
				if (updateProductsSize(campaignProducts, sizeId)) {
					continue;
				}
				return;
			}
		}

		// Reached only when every fetched response along the way was non-null.
		notifySuccess(params);
	}

	@Override
	protected void onRetrofitError(Exception exception) {
		EventBus.postToUi(new RequestProductsError(0, exception.toString()));
	}

	/**
	 * Holds one request's inputs. mCategoryId names the base category that must already have
	 * stored products, while mCategoryIds and mSizeIds are the extra filters, and null skips that
	 * pass.
	 */
	static class ProductParams extends CommandParams {

		private int mCampaignId;
		private int mCategoryId;
		private String mFilterTag;
		private List<String> mCategoryIds;
		private List<String> mSizeIds;

		public ProductParams(
				int requestId,
				int campaignId,
				int categoryId,
				String filterTag,
				List<String> categoryIds,
				List<String> sizeIds
		) {
			super(requestId);
			mCampaignId = campaignId;
			mCategoryId = categoryId;
			mFilterTag = filterTag;
			mCategoryIds = categoryIds;
			mSizeIds = sizeIds;
		}
	}
}

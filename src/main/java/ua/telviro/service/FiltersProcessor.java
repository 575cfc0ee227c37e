/*
 * Refreshes the availability flag of stored product sizes for one campaign and category. When no
 * size rows match, internalExecute only posts success. Otherwise it asks RestApi for available
 * products, clears availability on the matching rows, then sets it on each size id the server
 * returned. The outcome reaches the UI as RequestFiltersProcessorSuccess, or as
 * RequestFiltersProcessorError with code 0.
 */
package ua.telviro.service;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.CampaignProducts;
import ua.telviro.data.rest.entities.ProductSize;
import ua.telviro.facilities.EventBus;
import ua.telviro.provider.ProductSizeProviderContract;
import ua.telviro.service.events.RequestFiltersProcessorError;
import ua.telviro.service.events.RequestFiltersProcessorSuccess;

@Singleton
class FiltersProcessor extends CommandProcessor {

	static final String EXTRA_COMMAND_CAMPAIGN_ID = "_campaign_id";
	static final String EXTRA_COMMAND_CATEGORY_ID = "_category_id";
	protected static final String TAG = FiltersProcessor.class.getSimpleName();

	@Inject Application mApplication;
	@Inject RestApi mRestApi;

	/**
	 * Uses mCategoryId as given, so category 0 selects rows with categoryId=0 even though the REST
	 * request receives null for it.
	 */
	private StringBuilder createSelection(FilterParams params) {
		StringBuilder selection = new StringBuilder()
				.append("campaignId")
				.append("=")
				.append(params.mCampaignId)
				.append(" AND ")
				.append("categoryId")
				.append("=")
				.append(params.mCategoryId);
		return selection;
	}

	/**
	 * True only for a non-null cursor with at least one row; the cursor is closed in finally.
	 */
	private boolean hasFilterSizes(FilterParams params) {
		boolean result = false;
		Cursor cursor = mApplication.getContentResolver().query(ProductSizeProviderContract.CONTENT_URI,
				null, createSelection(params).toString(), null, null);
		if (cursor != null) {
			try {
				result = cursor.getCount() > 0;
			} finally {
				cursor.close();
			}
		}
		return result;
	}

	private void resetAvailability(FilterParams params) {
		ContentValues values = new ContentValues();
		values.put("availability", 0);
		mApplication.getContentResolver().update(ProductSizeProviderContract.CONTENT_URI, values,
				createSelection(params).toString(), null);
	}

	/**
	 * Builds "_id IN (...)" from the returned sizes' ids, e.g. ids 4 and 9 give "_id IN (4,9)". A
	 * null or empty list returns early, so no "_id IN ()" clause is issued.
	 */
	private void updateAvailableSizes(CampaignProducts campaignProducts) {
		if (campaignProducts.metadataPairs == null || campaignProducts.metadataPairs.isEmpty()) {
			return;
		}

		StringBuilder selection = new StringBuilder();
		selection.append("_id");
		selection.append(" IN (");
		int i = 0;
		for (ProductSize productSize : campaignProducts.metadataPairs) {
			if (i != 0) {
				selection.append(",");
			}
			selection.append(productSize.mId);
			i++;
		}
		selection.append(")");

		ContentValues values = new ContentValues();
		values.put("availability", 1);
		mApplication.getContentResolver().update(ProductSizeProviderContract.CONTENT_URI, values,
				selection.toString(), null);
	}

	@Override
	protected void internalExecute(CommandParams commandParams) {
		FilterParams params = (FilterParams) commandParams;

		if (!hasFilterSizes(params)) {
			EventBus.postToUi(new RequestFiltersProcessorSuccess(params.mRequestId));
			return;
		}

		Integer categoryId = null;
		if (params.mCategoryId > 0) {
			categoryId = params.mCategoryId;
		}

		CampaignProducts campaignProducts = mRestApi.getProductsAvailable(params.mCampaignId, categoryId, params.mFilterTag, 1);
		if (campaignProducts != null) {
			// Resetting must come before marking, so sizes no longer returned end at 0 while
			// returned ones end at 1.
			resetAvailability(params);
			updateAvailableSizes(campaignProducts);
			EventBus.postToUi(new RequestFiltersProcessorSuccess(params.mRequestId));
		} else {
			EventBus.postToUi(new RequestFiltersProcessorError(0, "CampaignProducts not available"));
		}
	}

	@Override
	protected void onRetrofitError(Exception exception) {
		// Reports a REST failure as RequestFiltersProcessorError with code 0 and the exception's
		// text.
		EventBus.postToUi(new RequestFiltersProcessorError(0, exception.toString()));
	}

	/**
	 * A mCategoryId of 0 or below means no category for the REST call, though it still enters the
	 * local selection.
	 */
	static class FilterParams extends CommandParams {

		private int mCampaignId;
		private int mCategoryId;
		private String mFilterTag;

		public FilterParams(int requestId, int campaignId, int categoryId, String filterTag) {
			super(requestId);
			mCampaignId = campaignId;
			mCategoryId = categoryId;
			mFilterTag = filterTag;
		}
	}
}

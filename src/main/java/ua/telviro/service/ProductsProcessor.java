/*
 * Fetches a campaign's products for one category and an optional filter tag from the REST API and
 * caches them in four content providers. internalExecute calls the API, trims the cache to the
 * most recent campaigns, deletes earlier rows for the same campaign, category and tag, then
 * bulk-inserts brands, sizes, categories and products in that order. Results reach the UI through
 * EventBus: a category-updated event when categories are stored, then one of success, a
 * display-category request or an error. onRetrofitError turns an exception passed to it into an
 * error event.
 */
package ua.telviro.service;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.CampaignProducts;
import ua.telviro.data.rest.entities.Product;
import ua.telviro.data.rest.entities.ProductBrand;
import ua.telviro.data.rest.entities.ProductCategory;
import ua.telviro.data.rest.entities.ProductSize;
import ua.telviro.facilities.EventBus;
import ua.telviro.provider.BrandsProviderContract;
import ua.telviro.provider.CategoriesProviderContract;
import ua.telviro.provider.ProductSizeProviderContract;
import ua.telviro.provider.ProductsProviderContract;
import ua.telviro.service.events.OnProductCategoryUpdated;
import ua.telviro.service.events.RequestDisplayProductsCategory;
import ua.telviro.service.events.RequestProductsError;
import ua.telviro.service.events.RequestProductsSuccess;
import ua.telviro.utils.ServerDateTimeUtils;

@Singleton
class ProductsProcessor extends CommandProcessor {
    protected static final String TAG = ProductsProcessor.class.getSimpleName();

    /**
     * Number of campaigns whose cached rows clearOldCampaigns keeps.
     */
    private static final int MAX_CAMPAIGNS_CACHE = 5;

    static final String EXTRA_COMMAND_CAMPAIGN_ID = "_campaign_id";
    static final String EXTRA_COMMAND_CATEGORY_ID = "_category_id";
    static final String EXTRA_COMMAND_FILTER_TAG = "_filter_tag";

    @Inject
    RestApi mRestApi;

    @Inject
    Application mApplication;

    /**
     * Parameters of one products request. A null mFilterTag means no tag filter, which changes the
     * SQL that clearOldProducts builds.
     */
    static class ProductParams extends CommandParams {

        private int mCampaignId, mCategoryId;
        private String mFilterTag;

        public ProductParams(int requestId, int campaignId, int categoryId, String filterTag) {
            super(requestId);
            this.mCampaignId = campaignId;
            this.mCategoryId = categoryId;
            mFilterTag = filterTag;
        }
    }

    /**
     * Groups cached product rows by campaign and sorts the groups by their oldest updateTime, so
     * the cursor lists the least recently cached campaigns first.
     */
    private void clearOldCampaigns() {
        Cursor cursor = mApplication.getContentResolver().query(ProductsProviderContract.CONTENT_URI,
                new String[]{"campaignId", "MIN(updateTime) as time"},
                "campaignId NOT NULL GROUP BY campaignId", null, "time ASC");
        if (cursor == null) {
            return;
        }
        if (cursor.getCount() > MAX_CAMPAIGNS_CACHE) {
            // the oldest campaigns beyond the cache limit are removed
            int youngest = cursor.getCount() - MAX_CAMPAIGNS_CACHE;
            int columnIndex = cursor.getColumnIndex("campaignId");
            StringBuilder selectionArgument = new StringBuilder(" in (");
            for (int i = 0; i < youngest; i++) {
                // If the cursor runs out early, the clause holds fewer ids.
                if (!cursor.moveToNext()) break;
                if (i != 0) {
                    selectionArgument.append(", ");
                }
                int campaignId = cursor.getInt(columnIndex);
                selectionArgument.append(campaignId);
            }
            selectionArgument.append(")");

            // The same IN clause removes those campaigns from all four providers, so products,
            // categories, brands and sizes stay consistent.
            mApplication.getContentResolver().delete(ProductsProviderContract.CONTENT_URI, "campaignId" + selectionArgument.toString(), null);
            mApplication.getContentResolver().delete(CategoriesProviderContract.CONTENT_URI, "campaignId" + selectionArgument.toString(), null);
            mApplication.getContentResolver().delete(BrandsProviderContract.CONTENT_URI, "campaignId" + selectionArgument.toString(), null);
            mApplication.getContentResolver().delete(ProductSizeProviderContract.CONTENT_URI, "campaignId" + selectionArgument.toString(), null);
        }
        cursor.close();
    }

    /**
     * Deletes the cached rows for exactly this request before the new data is inserted, so a
     * refresh replaces rows instead of duplicating them. Example without a tag: "campaignId=7 AND
     * categoryId=3", which matches rows under any tag. With the tag sale, the clause becomes
     * "campaignId=7 AND categoryId=3 AND filterTag='sale'".
     */
    private void clearOldProducts(final ProductParams params) {
        StringBuilder filterCampaign = new StringBuilder("=").append(params.mCampaignId);
        filterCampaign.append(" AND ");

        StringBuilder filterCategory = new StringBuilder("=").append(params.mCategoryId);
        final StringBuilder filterFilterTag = new StringBuilder();
        if (params.mFilterTag != null) {
            // The second AND and the filterTag column appear only when a tag is set; otherwise the
            // clause ends after the category id.
            filterCategory.append(" AND ");
            // sqlEscapeString wraps the tag in single quotes and doubles any quotes inside it, so
            // it forms one SQL literal.
            filterFilterTag.append("=").append(DatabaseUtils.sqlEscapeString(params.mFilterTag));
        }
        mApplication.getContentResolver().delete(ProductsProviderContract.CONTENT_URI,
                "campaignId" + filterCampaign.toString() +
                        "categoryId" + filterCategory.toString() +
                        getFilterTagColumn(params, "filterTag") + filterFilterTag.toString(), null);
        // Category rows match on parentCategoryId instead of categoryId.
        mApplication.getContentResolver().delete(CategoriesProviderContract.CONTENT_URI, "campaignId" + filterCampaign.toString() +
                "parentCategoryId" + filterCategory.toString() +
                getFilterTagColumn(params, "filterTag") + filterFilterTag.toString(), null);
        mApplication.getContentResolver().delete(BrandsProviderContract.CONTENT_URI, "campaignId" + filterCampaign.toString() +
                "categoryId" + filterCategory.toString() +
                getFilterTagColumn(params, "filterTag") + filterFilterTag.toString(), null);
        mApplication.getContentResolver().delete(ProductSizeProviderContract.CONTENT_URI, "campaignId" + filterCampaign.toString() +
                "categoryId" + filterCategory.toString() +
                getFilterTagColumn(params, "filterTag") + filterFilterTag.toString(), null);
    }


    /**
     * Returns the column name only when a tag is set, so a clause without a tag gains no dangling
     * column.
     */
    private String getFilterTagColumn(final ProductParams params, String column) {
        return params.mFilterTag == null ? "" : column;
    }

    /**
     * Brands with a null or empty id are skipped. The rest are stamped with the request's
     * campaign, category and tag through initializeLocal and written in one bulkInsert. Nothing is
     * written when every brand is skipped.
     */
    private void updateBrandsContentProvider(final List<ProductBrand> brands, final ProductParams params) {
        if (brands == null || brands.isEmpty()) {
            return;
        }

        List<ContentValues> valuesToSet = new ArrayList<>();

        for (ProductBrand brand : brands) {
            if (brand.mId == null || brand.mId.isEmpty()) {
                continue;
            }
            brand.initializeLocal(params.mCampaignId, params.mCategoryId, params.mFilterTag);
            final ContentValues values = brand.getContentValues();

            valuesToSet.add(values);
        }
        if (!valuesToSet.isEmpty()) {
            ContentValues[] bulkContentValues = valuesToSet.toArray(new ContentValues[valuesToSet.size()]);
            mApplication.getContentResolver().bulkInsert(BrandsProviderContract.CONTENT_URI, bulkContentValues);
        }
    }

    /**
     * Same pattern for categories, skipping id 0. Returns true only after rows were inserted and
     * OnProductCategoryUpdated was posted. updateProductsContentProvider uses that result to
     * choose the event for an empty product list.
     */
    private boolean updateCategoriesContentProvider(final List<ProductCategory> categories, final ProductParams params) {
        if (categories == null || categories.isEmpty()) {
            return false;
        }

        List<ContentValues> valuesToSet = new ArrayList<>();

        for (ProductCategory category : categories) {
            if (category.mId == 0) {
                continue;
            }

            category.initializeLocal(params.mCampaignId, params.mCategoryId, params.mFilterTag);
            final ContentValues values = category.getContentValues();
            valuesToSet.add(values);
        }

        if (valuesToSet.isEmpty()) {
            return false;
        } else {
            ContentValues[] bulkContentValues = valuesToSet.toArray(new ContentValues[valuesToSet.size()]);
            mApplication.getContentResolver().bulkInsert(CategoriesProviderContract.CONTENT_URI, bulkContentValues);
            EventBus.postToUi(new OnProductCategoryUpdated(params.mRequestId));
            return true;
        }
    }

    /**
     * Sizes come from the response's metadataPairs. As with categories, id 0 is skipped.
     */
    private void updateProductSizeContentProvider(final List<ProductSize> sizes, final ProductParams params) {
        if (sizes == null || sizes.isEmpty()) {
            return;
        }

        List<ContentValues> valuesToSet = new ArrayList<>();

        for (ProductSize size : sizes) {
            if (size.mId == 0) {
                continue;
            }
            size.initializeLocal(params.mCampaignId, params.mCategoryId, params.mFilterTag);
            final ContentValues values = size.getContentValues();
            valuesToSet.add(values);
        }
        if (!valuesToSet.isEmpty()) {
            ContentValues[] bulkContentValues = valuesToSet.toArray(new ContentValues[valuesToSet.size()]);
            mApplication.getContentResolver().bulkInsert(ProductSizeProviderContract.CONTENT_URI, bulkContentValues);
        }
    }

    private void updateProductsContentProvider(final CampaignProducts campaignProducts, boolean categoryData, final ProductParams params) {
        // Products are stored when the list is non-null and either non-empty or the response names
        // a selectedCategory above zero. For example, an empty list with selectedCategory 5
        // inserts nothing and still posts success, while an empty list with selectedCategory 0
        // goes to the else branch.
        if (!(campaignProducts.products == null || (campaignProducts.products.isEmpty() && campaignProducts.selectedCategory <= 0))) {
            final int size = campaignProducts.products.size();
            int count = 0;
            // The client/server time correction is read once and applied to every product in this
            // batch. Unlike brands and categories, no product is filtered out.
            final long correctionTime = ServerDateTimeUtils.getClientDateTimeCorrection();
            ContentValues[] bulkContentValues = new ContentValues[size];

            for (Product product : campaignProducts.products) {
                product.initializeLocal(correctionTime, params.mCampaignId, params.mCategoryId, params.mFilterTag);
                final ContentValues values = product.getContentValues();
                bulkContentValues[count] = values;
                ++count;
            }

            mApplication.getContentResolver().bulkInsert(ProductsProviderContract.CONTENT_URI, bulkContentValues);

            EventBus.postToUi(new RequestProductsSuccess(params.mRequestId));
        } else {
            // When no products were stored, a category display is requested if categories were
            // inserted; otherwise an error with code 0 is posted.
            EventBus.postToUi(categoryData ? new RequestDisplayProductsCategory(params.mRequestId) : new RequestProductsError(0, "Result empty"));
        }
    }

    @Override
    protected void internalExecute(final CommandParams commandParams) {
        final ProductParams productParams = (ProductParams) commandParams;

        // A category id of zero or less is sent as null, so the API is asked for the campaign
        // without a category filter.
        final Integer categoryId = productParams.mCategoryId > 0 ? Integer.valueOf(productParams.mCategoryId) : null;
        final CampaignProducts campaignProducts = mRestApi.getProducts(Integer.valueOf(productParams.mCampaignId), categoryId, productParams.mFilterTag);

        // Clearing runs only after getProducts returns, so an exception from the call leaves the
        // old cache untouched. Categories are stored before products because their result decides
        // which event an empty product list produces.
        clearOldCampaigns();
        clearOldProducts(productParams);
        updateBrandsContentProvider(campaignProducts.brands, productParams);
        updateProductSizeContentProvider(campaignProducts.metadataPairs, productParams);
        boolean categoryData = updateCategoriesContentProvider(campaignProducts.categories, productParams);
        updateProductsContentProvider(campaignProducts, categoryData, productParams);
    }

    @Override
    protected void onRetrofitError(Exception e) {
        // The UI receives error code 0 with the exception's text.
        EventBus.postToUi(new RequestProductsError(0, e.toString()));
    }

}

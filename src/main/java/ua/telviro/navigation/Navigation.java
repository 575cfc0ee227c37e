/*
 * Static entry points that open product landing screens, review screens, recent, related and
 * similar product lists, and the image preview. Each forwards its arguments to a static show or
 * start method of the target screen class. The class keeps no state. The only logic of its own is
 * deep link parsing in the Uri overload of showProduct and the phone versus tablet split in the
 * review methods: phones get a standalone fragment, and tablets route through
 * ReviewFragmentContainer.
 */
package ua.telviro.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.OptIn;
import androidx.fragment.app.FragmentActivity;

import com.bank.ApiMarker;

import java.util.List;

import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.reviews.Rating;
import ua.telviro.data.rest.entities.api2.reviews.Review;
import ua.telviro.data.rest.entities.api2.reviews.ReviewType;
import ua.telviro.data.reviews.ReviewController;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.Share;
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment;
import ua.telviro.ui.product.landing.fragment.recommented.RecommentedProductLandingFragment;
import ua.telviro.ui.product.landing.fragment.similar.SimilarProductLandingFragment;
import ua.telviro.ui.product.landing.fragment.viewed.ViewedProductLandingFragment;
import ua.telviro.ui.product.preview.ProductImagePreviewActivity;
import ua.telviro.ui.product.similar.SimilarProductsFragment;
import ua.telviro.ui.products.RecentProductsFragment;
import ua.telviro.ui.products.related.RelatedProductsFragment;
import ua.telviro.ui.reviews.AbstractReviewListAdapter;
import ua.telviro.ui.reviews.AddReviewFragment;
import ua.telviro.ui.reviews.ReviewFragmentContainer;
import ua.telviro.ui.reviews.ReviewsFragment;
import ua.telviro.utils.DeviceUtils;

public class Navigation {

    /**
     * Opens the product landing screen from a deep link. The opt-in annotation lets the body call
     * code gated by the ApiMarker marker.
     */
    @OptIn(markerClass = ApiMarker.class)
    public static void showProduct(final Context context, final Uri uri, final Source source) {
        // Path segments are the decoded path parts without slashes, so /uk/item/123?from=home
        // gives [uk, item, 123].
        final List<String> paths = uri.getPathSegments();

        // Skip a leading "uk" language segment
        final List<String> segments = paths != null && !paths.isEmpty() && paths.get(
                0).equals("uk") ? paths.subList(1, paths.size()) : paths;
        // The article number is the second remaining segment, so at least two must remain or
        // get(1) throws IndexOutOfBoundsException. [uk, item, 123] becomes [item, 123] and yields
        // 123, and an unprefixed [item, 123] yields the same.
        final String articleNumber = segments.get(1);
        // The query parameter name is the enum constant's name, the literal CAMPAIGN, matched
        // case-sensitively. An absent parameter leaves campaignName or fromPath null, and that
        // null is passed on.
        final String campaignName = uri.getQueryParameter(
                DeepLinkDispatcher.SupportPathDeepLink.CAMPAIGN.name());
        final String fromPath = uri.getQueryParameter("from");

        ProductLandingFragment.Companion.show(context,
                articleNumber,
                campaignName,
                fromPath,
                source);
    }

    /**
     * Opens the product landing screen from list data. productInfo must be non-null because its
     * key is read here and passed as the last argument.
     */
    @OptIn(markerClass = ApiMarker.class)
    public static void showProduct(final Context context,
            final Campaign campaign,
            final String articleNumber,
            final String listId,
            final ProductInfo productInfo,
            final String articleIdFrom,
            final boolean isArticleConstructor,
            final Source source) {
        ProductLandingFragment.Companion.show(context,
                campaign,
                articleNumber,
                listId,
                productInfo,
                articleIdFrom,
                isArticleConstructor,
                source,
                productInfo.key);
    }

    /**
     * Overload keyed only by article number; indexMoved and listId are passed through unchanged.
     */
    @OptIn(markerClass = ApiMarker.class)
    public static void showProduct(final Context context,
            final String articleNumber,
            final int indexMoved,
            final String listId,
            final Source source) {
        ProductLandingFragment.Companion.show(context,
                articleNumber,
                indexMoved,
                listId,
                source);
    }

    public static void showRecentProducts(final Context context,
            final String feed) {
        RecentProductsFragment.show(context, feed);
    }

    /**
     * Both SKU lists go to RelatedProductsFragment as given; that fragment decides which products
     * appear.
     */
    public static void showRelatedProducts(final Context context,
            final List<String> productsSku,
            final List<String> ignoredProductsSku) {
        RelatedProductsFragment.show(context, productsSku, ignoredProductsSku);
    }

    /**
     * Landing screen for a viewed product. Like the other ProductInfo-based openers it reads
     * productInfo.key, so productInfo must be non-null.
     */
    @OptIn(markerClass = ApiMarker.class)
    public static void showRecentProduct(final Context context,
            final ProductInfo productInfo,
            final String listId,
            final Source source) {
        ViewedProductLandingFragment.Companion.show(context,
                productInfo,
                listId,
                source,
                productInfo.key);
    }

    /**
     * Phones and tablets show the add-review form differently; every branch receives the same five
     * arguments.
     */
    public static void showAddReview(final FragmentActivity activity,
            final String modelSku,
            final AbstractReviewListAdapter.Page page,
            final Source.SourceList sourceList,
            final AddReviewFragment.Delegate delegate,
            final ReviewController reviewController) {
        if (!DeviceUtils.isTablet(activity)) {
            // On phones a fresh fragment is initialised with all arguments before it is shown
            // through the activity's support fragment manager under the tag ADD_REVIEW.
            final AddReviewFragment addReviewFragment = new AddReviewFragment();
            addReviewFragment.init(modelSku, page, sourceList, delegate, reviewController);
            addReviewFragment.show(activity.getSupportFragmentManager(), "ADD_REVIEW");
        } else {
            // An existing container is found only if it was added under its simple class name as
            // tag. When found, it shows the form inside itself; otherwise the static helper opens
            // a container with the form.
            final ReviewFragmentContainer container = (ReviewFragmentContainer) activity.getSupportFragmentManager()
                    .findFragmentByTag(
                            ReviewFragmentContainer.class.getSimpleName());
            if(container != null) {
                container.showAddReviewFragment(modelSku, page, sourceList, delegate, reviewController);
            } else {
                ReviewFragmentContainer.showAddReview(activity, modelSku, page, sourceList, delegate, reviewController);
            }
        }
    }

    /**
     * Picks the page from the review's type: REVIEW opens the REVIEWS page, and every other type
     * opens QUESTIONS. It then defers to the page-based overload.
     */
    public static void showReviews(FragmentActivity activity,
            String modelSku,
            Rating rating,
            Review review,
            Source.SourceList sourceList) {
        AbstractReviewListAdapter.Page page = review.getType() == ReviewType.REVIEW ?
                AbstractReviewListAdapter.Page.REVIEWS :
                AbstractReviewListAdapter.Page.QUESTIONS;

        showReviews(activity, modelSku, rating, page, sourceList);
    }

    public static void showReviews(final FragmentActivity activity,
            final String modelSku,
            final Rating rating,
            final AbstractReviewListAdapter.Page page,
            final Source.SourceList sourceList) {
        // The bundle is built before the branch from the four screen arguments. Only the phone
        // branch uses it, because the tablet container takes the raw arguments.
        final Bundle bundle =
                ReviewsFragment.getBundle(modelSku, rating, page, sourceList);
        if (!DeviceUtils.isTablet(activity)) {
            // On phones ReviewsFragment is shown through MainActivity's navigation fragment
            // controller with the REPLACE flag, and the two null arguments are passed as they are.
            MainActivity.getMainActivity(activity)
                    .getNavigationFragmentController()
                    .show(ReviewsFragment.class,
                            null,
                            bundle,
                            NavigationFragmentController.Flags.REPLACE,
                            null);
        } else {
            ReviewFragmentContainer.showReviews(activity,
                    modelSku,
                    rating,
                    page,
                    sourceList);
        }
    }

    public static void showSimilarProducts(final Context context,
            final String feed) {
        SimilarProductsFragment.show(context, feed);
    }

    /**
     * This method carries the ApiMarker annotation itself instead of opting in, so opt-in checks
     * treat its callers as users of marked API. productInfo must be non-null because its key is
     * read.
     */
    @ApiMarker
    public static void showSimilarProduct(final Context context,
            final ProductInfo productInfo,
            final String listId,
            final Source source) {
        SimilarProductLandingFragment.Companion.show(context,
                productInfo,
                listId,
                source,
                productInfo.key);
    }

    /**
     * Starts the preview activity with false fixed in the slot between share and source. divider
     * is a boxed Integer and is passed on as is, including null.
     */
    public static void openImagePreviewActivity(final Context context,
            final List<String> urls,
            final String path,
            final Integer divider,
            final Share share,
            final String source) {
        ProductImagePreviewActivity.start(context, urls, path, divider, share, false, source);
    }

    /**
     * Opens RecommentedProductLandingFragment and reads productInfo.key like the other ProductInfo
     * openers, so productInfo must be non-null.
     */
    @OptIn(markerClass = ApiMarker.class)
    static public void showRelatedProduct(final Context context,
            final ProductInfo productInfo,
            final String listId,
            final Source source) {
        RecommentedProductLandingFragment.Companion.show(context,
                productInfo,
                listId,
                source,
                productInfo.key);
    }
}

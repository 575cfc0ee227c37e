/*
 * Turns internal screen identifiers (fragment or activity tag constants, sometimes with extra text
 * appended) into the screen names sent to analytics. Identifiers that equal a known tag map to a
 * fixed name. The rest go through an ordered chain of contains/startsWith tests, which swaps the
 * tag part for an analytics prefix and keeps the remaining text as a suffix. Anything unmatched
 * comes back as "unknown_" plus the input, and the second function strips that marker. The
 * constants at the bottom are the suffix pieces the chain joins to tags before matching.
 */
package ua.telviro.utils

import com.bank.ApiMarker

import ua.telviro.ui.DeepLinkingActivity
import ua.telviro.ui.SplashActivity
import ua.telviro.ui.address.city.WarehouseCityFragment
import ua.telviro.ui.address.city.WarehouseSearchCityFragment
import ua.telviro.ui.address.city.WarehouseSearchStreetFragment
import ua.telviro.ui.address.offices.details.PostDetailsView
import ua.telviro.ui.address.offices.list.PostOfficesListView
import ua.telviro.ui.address.offices.map.PostOfficesMapView
import ua.telviro.ui.auth.NewEmailView
import ua.telviro.ui.auth.NewMainView
import ua.telviro.ui.auth.NewRegEmailView
import ua.telviro.ui.auth.SMSView
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.BlackSuccessFragment
import ua.telviro.ui.brands.BrandsFragment
import ua.telviro.ui.campaigns.future.FutureCampaignsActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.chat.ChatsFragment
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.checkout.AddressSelectFragment
import ua.telviro.ui.checkout.BonusSelectFragment
import ua.telviro.ui.checkout.CheckoutPaymentsFragment
import ua.telviro.ui.checkout.DeliverySelectFragment
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.favourites.fragments.fav_popular.PopularWishListsFragment
import ua.telviro.ui.favourites.fragments.fav_private.PrivateWishListsFragment
import ua.telviro.ui.favourites.fragments.fav_public.PublicWishListsFragment
import ua.telviro.ui.favourites.fragments.shared.SharedWishListFragment
import ua.telviro.ui.friends.InviteFriendFragment
import ua.telviro.ui.friends.RegistrationFriendFragment
import ua.telviro.ui.friends.ShareNortazoFriendFragment
import ua.telviro.ui.help.fragments.HelpFragment
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.landing.BrandLandingFragment
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.landing.OfferLandingFragment
import ua.telviro.ui.landing.SeoTagLandingFragment
import ua.telviro.ui.landing.SupplierLandingFragment
import ua.telviro.ui.market.HomeMarketFragment
import ua.telviro.ui.market.MarketFragment
import ua.telviro.ui.market.MarketProductListView
import ua.telviro.ui.market.MarketRootList
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.orders.details.OrderCancelFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.orders.product_returns.create.CreateReturnDoneFragment
import ua.telviro.ui.orders.product_returns.create.view.confirm.ReturnConfirmView
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductsView
import ua.telviro.ui.orders.product_returns.info.ReturnInfoFragment
import ua.telviro.ui.payment.BankPaymentFragment
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.payment.PostPaymentFragment
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.landing.fragment.recommented.RecommentedProductLandingFragment
import ua.telviro.ui.product.landing.fragment.similar.SimilarProductLandingFragment
import ua.telviro.ui.product.landing.fragment.viewed.ViewedProductLandingFragment
import ua.telviro.ui.product.preview.ProductImagePreviewActivity
import ua.telviro.ui.product.similar.SimilarProductsFragment
import ua.telviro.ui.product.sizetable.SizeTableActivity
import ua.telviro.ui.products.NewProductFiltersView
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.products.related.RelatedProductsFragment
import ua.telviro.ui.profile.ChangePasswordFragment
import ua.telviro.ui.profile.ProfileInfoFragment
import ua.telviro.ui.profile.ProfileMenuFragment
import ua.telviro.ui.profile.address.AddressEditFragment
import ua.telviro.ui.profile.address.ProfileAddressesFragment
import ua.telviro.ui.profile.bonuses.BonusesFragment
import ua.telviro.ui.profile.cards.BankCardsFragment
import ua.telviro.ui.reviews.AddReviewFragment
import ua.telviro.ui.reviews.ReviewsFragment
import ua.telviro.ui.search.SearchFragment
import ua.telviro.ui.srories.fragments.StoriesFragment
import ua.telviro.ui.view.tabs.BaseSearchViewNew
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.ui.wishlist.brands.SubBrandsFragment
import ua.telviro.ui.wishlist.products.NewWishlistFragment
import ua.telviro.ui.wishlist.products.NewWishlistSimpleFragment
import ua.telviro.ui.wishlist.supplier.SubSuppliersFragment

@ApiMarker
fun getConvertedScreenName(screenName: String): String {
    // The outer when compares the whole string with each constant by equality, and the first
    // matching branch wins. So if two tag constants ever held the same text, only the earlier
    // mapping would be used. Only names that match no constant reach the pattern chain in the else
    // branch.
    return when (screenName) {
        //Global
        CampaignLandingFragment.FRAGMENT_TAG -> "campaigns"
        // MarketFragment below maps to the same "market" name, so both screens are reported as
        // one.
        MarketRootList.FRAGMENT_TAG -> "market"
        NewBasketFragment.FRAGMENT_TAG -> "cart"
        NewOrdersFragment.FRAGMENT_TAG -> "orders"
        OrderCancelFragment.FRAGMENT_TAG -> "order_cancel"
        "NewProfileFragment" -> "userProfile"

        //Auth
        NewMainView.FRAGMENT_TAG -> "auth"
        NewEmailView.FRAGMENT_TAG -> "login_email"
        NewRegEmailView.FRAGMENT_TAG -> "registration_email"

        //Profile
        ProfileMenuFragment.FRAGMENT_TAG -> "profile"
        ProfileInfoFragment.FRAGMENT_TAG -> "profile_info"
        BonusesFragment.FRAGMENT_TAG -> "profile_bonuses"
        BankCardsFragment.FRAGMENT_TAG -> "profile_cards"
        // An activity tag is mapped into the profile group here, next to the fragment screens.
        PostPaymentActivity.FRAGMENT_TAG -> "profile_addPaymentCard"
        ProfileAddressesFragment.FRAGMENT_TAG -> "profile_addresses"
        AddressEditFragment.TAG -> "profile_addressEdit"
        ChangePasswordFragment.FRAGMENT_TAG -> "profile_changePassword"

        //Wishlist
        SubBrandsFragment.FRAGMENT_TAG -> "wishlist_brands"
        SubSuppliersFragment.FRAGMENT_TAG -> "wishlist_shops"

        //Brands
        BrandsFragment.FRAGMENT_TAG -> "brandsList"

        //Future Campaigns
        FutureCampaignsActivity.FRAGMENT_TAG -> "futureCampaigns"
        // This search view's tag is reported under the future campaigns group and not as a search
        // screen of its own.
        BaseSearchViewNew.FRAGMENT_TAG -> "futureCampaigns_search"

        //NortazoFriend
        ShareNortazoFriendFragment.FRAGMENT_TAG -> "nortazoFriend"
        InviteFriendFragment.FRAGMENT_TAG -> "nortazoFriend_share"

        //Black
        BlackInfoFragment.FRAGMENT_TAG -> "black"
        PostPaymentFragment.FRAGMENT_TAG -> "black_postPayment"

        //Help
        HelpFragment.FRAGMENT_TAG -> "help"

        //Checkout
        NewCheckoutFragment.FRAGMENT_TAG -> "checkout"
        AddressSelectFragment.TAG -> "checkout_delivery"
        DeliverySelectFragment.TAG -> "checkout_delivery_add"
        CheckoutPaymentsFragment.FRAGMENT_TAG -> "checkout_payments"
        BankPaymentFragment.FRAGMENT_TAG -> "checkout_bankPayment"

        //Sms Verification
        SMSView.FRAGMENT_TAG -> "login_phone"

        //Home Market
        HomeMarketFragment.FRAGMENT_TAG -> "pl_market"
        MarketFragment.FRAGMENT_TAG -> "market"

        //Black
        BlackSuccessFragment.FRAGMENT_TAG -> "black_success"

        //Chats
        ChatsFragment.FRAGMENT_TAG -> "chat_list"
        MessagesFragment.FRAGMENT_TAG -> "chat_topic"

        //Registration from friend link
        RegistrationFriendFragment.FRAGMENT_TAG -> "registration_friendLink"

        // This sits outside the Checkout block above, but it still reports a checkout_ name.
        BonusSelectFragment.FRAGMENT_TAG -> "checkout_bonuses"

        //Stories
        StoriesFragment.FRAGMENT_TAG -> "story"

        //Splash Screen
        SplashActivity.TAG -> "splash"
        // Deep link entry is reported as a variant of the splash screen, not as a separate screen.
        DeepLinkingActivity.TAG -> "splash_deeplink"

        //Search
        SearchFragment.FRAGMENT_TAG -> "search"

        //Warehouses
        PostOfficesListView.TAG -> "post_offices_list"
        PostOfficesMapView.TAG -> "post_offices_map"
        WarehouseSearchStreetFragment.FRAGMENT_TAG -> "post_offices_search_street"
        // The top cities list and the city search get separate names under the same post_offices_
        // group.
        WarehouseCityFragment.FRAGMENT_TAG -> "post_offices_cities_top"
        WarehouseSearchCityFragment.FRAGMENT_TAG -> "post_offices_cities_search"

        //Returns
        ReturnProductsView.TAG -> "return_select_items"

        ReturnConfirmView.TAG -> "return_confirm"
        CreateReturnDoneFragment.FRAGMENT_TAG -> "return_thank_you"
        ReturnInfoFragment.FRAGMENT_TAG -> "return_view"

        //Wishlist
        NewWishlistSimpleFragment.FRAGMENT_TAG,
        NewWishlistFragment.FRAGMENT_TAG,
        SharedWishListFragment.FRAGMENT_TAG,
        PopularWishListsFragment.FRAGMENT_TAG,
        PrivateWishListsFragment.FRAGMENT_TAG,
        PublicWishListsFragment.FRAGMENT_TAG -> "wishlist_products"

        // Tagged screens: the tag part of the name is replaced by the analytics prefix
        else -> when {
            // The equality test has to come before the contains test on the next line. Otherwise
            // the bare filters tag would turn into "filter" and not "filters". A name made of the
            // tag plus "_7" skips this branch and becomes "filter_7".
            screenName == NewProductFiltersView.FRAGMENT_TAG -> "filters"
            screenName.contains(NewProductFiltersView.FRAGMENT_TAG) -> screenName.replace(NewProductFiltersView.FRAGMENT_TAG, "filter")
            screenName.contains(HelpWebFragment.FRAGMENT_TAG as CharSequence) -> screenName.replace(HelpWebFragment.FRAGMENT_TAG, "helpWeb")
            screenName.contains(WebViewFragment.FRAGMENT_TAG) -> screenName.replace(WebViewFragment.FRAGMENT_TAG, "web")
            // replace swaps every occurrence of the tag, not only the first. A name made of the
            // tag plus "42" gives "order_details_42".
            screenName.contains(NewOrderDetailsFragment.FRAGMENT_TAG!!) -> screenName.replace(NewOrderDetailsFragment.FRAGMENT_TAG, "order_details_")
            // The list tag is joined to a context word and tested as a prefix. The tag plus
            // "CAMPAIGN" plus "15" gives "pl_campaign_15". The four contexts map to four different
            // pl_ prefixes, and a name with the list tag but no known context word falls through
            // to the later tests.
            screenName.startsWith(NewProductListFragment.FRAGMENT_TAG + CAMPAIGN) -> screenName.replace(NewProductListFragment.FRAGMENT_TAG + CAMPAIGN, "pl_campaign_")
            screenName.startsWith(NewProductListFragment.FRAGMENT_TAG + MARKET) -> screenName.replace(NewProductListFragment.FRAGMENT_TAG + MARKET, "pl_market_")
            screenName.startsWith(NewProductListFragment.FRAGMENT_TAG + SEARCH) -> screenName.replace(NewProductListFragment.FRAGMENT_TAG + SEARCH, "pl_search_")
            screenName.startsWith(NewProductListFragment.FRAGMENT_TAG + LANDING) -> screenName.replace(NewProductListFragment.FRAGMENT_TAG + LANDING, "pl_landing_")
            screenName.startsWith(SeoTagLandingFragment.FRAGMENT_TAG) -> screenName.replace(SeoTagLandingFragment.FRAGMENT_TAG, "pl_seotag_")
            // The market product list view shares the "pl_market_" prefix with the MARKET context
            // of the list fragment above, so the two are reported together.
            screenName.startsWith(MarketProductListView.FRAGMENT_TAG) -> screenName.replace(MarketProductListView.FRAGMENT_TAG, "pl_market_")
            screenName.startsWith(OfferLandingFragment.FRAGMENT_TAG) -> screenName.replace(OfferLandingFragment.FRAGMENT_TAG, "pl_offer_")
            screenName.startsWith(BrandLandingFragment.FRAGMENT_TAG) -> screenName.replace(BrandLandingFragment.FRAGMENT_TAG, "pl_brand_")
            screenName.startsWith(SupplierLandingFragment.FRAGMENT_TAG) -> screenName.replace(SupplierLandingFragment.FRAGMENT_TAG, "pl_supplier_")
            // Branches are tried top to bottom. A name that matches several prefixes gets the
            // first one, so moving a line can change the reported name.
            screenName.startsWith(LandingFragment.FRAGMENT_TAG) -> screenName.replace(LandingFragment.FRAGMENT_TAG, "landing_")
            screenName.startsWith(RelatedProductsFragment.FRAGMENT_TAG) -> screenName.replace(RelatedProductsFragment.FRAGMENT_TAG, "pl_related_")
            screenName.startsWith(SimilarProductsFragment.FRAGMENT_TAG) -> screenName.replace(SimilarProductsFragment.FRAGMENT_TAG, "pl_similar_")
            // This is matched on a literal class-like name and not on a tag constant.
            screenName.startsWith("ThankYouFragment") -> screenName.replace("ThankYouFragment", "thanks_")
            screenName.startsWith(ProductImagePreviewActivity.TAG) -> screenName.replace(ProductImagePreviewActivity.TAG, "product_photo_")
            // The review and question variants are tested before the plain ReviewsFragment prefix.
            // A name that starts with the add-review tag plus QUESTIONS becomes
            // "product_addQuestion_" followed by the rest.
            screenName.startsWith(AddReviewFragment.FRAGMENT_TAG + REVIEWS) -> screenName.replace(AddReviewFragment.FRAGMENT_TAG + REVIEWS, "product_addReview_")
            screenName.startsWith(AddReviewFragment.FRAGMENT_TAG + QUESTIONS) -> screenName.replace(AddReviewFragment.FRAGMENT_TAG + QUESTIONS, "product_addQuestion_")
            screenName.startsWith(ReviewsFragment.FRAGMENT_TAG) -> screenName.replace(ReviewsFragment.FRAGMENT_TAG, "product_reviews_")
            screenName.startsWith(SELECT_SIZE_DIALOG) -> screenName.replace(SELECT_SIZE_DIALOG, "product_dialogSelectSize_")
            screenName.startsWith(SizeTableActivity.FRAGMENT_TAG) -> screenName.replace(SizeTableActivity.FRAGMENT_TAG, "product_sizeTable_")
            // All four product landing tags share the "product_" prefix, so analytics cannot tell
            // which entry screen was used.
            screenName.startsWith(ProductLandingFragment.FRAGMENT_TAG) -> screenName.replace(ProductLandingFragment.FRAGMENT_TAG, "product_")
            screenName.startsWith(RecommentedProductLandingFragment.FRAGMENT_TAG) -> screenName.replace(RecommentedProductLandingFragment.FRAGMENT_TAG, "product_")
            screenName.startsWith(ViewedProductLandingFragment.FRAGMENT_TAG) -> screenName.replace(ViewedProductLandingFragment.FRAGMENT_TAG, "product_")
            screenName.startsWith(SimilarProductLandingFragment.FRAGMENT_TAG) -> screenName.replace(SimilarProductLandingFragment.FRAGMENT_TAG, "product_")
            // Any name that contains this tag collapses to one fixed name, and the suffix is
            // dropped.
            screenName.contains(PostDetailsView.TAG) -> "post_offices_details"

            else -> "unknown_$screenName"
        }
    }
}

@ApiMarker
fun getConvertedNotUnknownScreenName(screenName: String): String {
    // removePrefix changes the string only when it starts with "unknown_". Mapped names pass
    // through unchanged, and "Foo" becomes "unknown_Foo" and then "Foo" again.
    return getConvertedScreenName(screenName).removePrefix("unknown_")
}


/**
 * These are joined after the add-review tag to tell the reviews variant from the questions variant
 * in the chain.
 */
const val REVIEWS = "REVIEWS_"
const val QUESTIONS = "QUESTIONS_"
/**
 * Matched as a prefix with no tag constant in front.
 */
const val SELECT_SIZE_DIALOG = "new_product_details_select_size_dialog"
/**
 * CAMPAIGN, MARKET, SEARCH and LANDING are context words joined after the product list tag in the
 * chain.
 */
const val CAMPAIGN = "CAMPAIGN"
const val MARKET = "MARKET"
const val SEARCH = "SEARCH"
const val LANDING = "LANDING"
const val SHARE_VIEW = "SHARE_VIEW"
/**
 * Holds the same text that every wishlist tag maps to in getConvertedScreenName.
 */
const val WISHLIST_PRODUCTS = "wishlist_products"

const val BRANCH = "_Branch_"
const val CITY = "_City_"

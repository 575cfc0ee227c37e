/*
 * Routes incoming URLs to in-app screens, system intents, external apps or an in-app web view.
 * start and startInstallReferringLink choose between resolving a short external link
 * (proceedExternalDeepLink or forceStartDeepLink) and matching the URL locally in
 * startDeepLinkIfSupport, which strips a locale segment and dispatches on the first path segment
 * through handleDeepLinkPath to one handle method per route. Short links are resolved either by a
 * REST call whose redirect arrives in RedirectObserver.onError or by a Branch session whose result
 * arrives in BranchIOReferralListener. Either callback passes the resolved URL to
 * ExternalLinkListener when one is set and otherwise feeds it back into startDeepLinkIfSupport.
 * The dispatcher holds the activity weakly and each callback holds the dispatcher weakly, so late
 * callbacks stop quietly once either is gone.
 */
package ua.telviro.data.fragments

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.PrefHelper
import io.branch.referral.util.LinkProperties
import java.lang.ref.WeakReference
import java.util.Locale
import retrofit.RetrofitError
import retrofit.client.Response
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.config.ConfigController
import ua.telviro.data.rest.BranchIORestApi
import ua.telviro.data.rest.ESputnikRestApi
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.DeepLinkingActivity
import ua.telviro.ui.auth.NewAuthActivity
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.brands.BrandsFragment
import ua.telviro.ui.campaigns.future.FutureCampaignsActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.cashback.expiration.CashbackExpirationFragment
import ua.telviro.ui.cashback.main.CashBackFragment
import ua.telviro.ui.chat.ChatsFragment
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.favourites.fragments.shared.SharedWishListFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.freebank.isFreeBankHost
import ua.telviro.ui.freebank.isNortazoOtpForBank
import ua.telviro.ui.freebank.isPreOnboardingLink
import ua.telviro.ui.freebank.openFreeBankDeeplink
import ua.telviro.ui.freebank.top_up.amount.ReplenishmentAmountFragment
import ua.telviro.ui.friends.RegistrationFriendFragment
import ua.telviro.ui.friends.ShareNortazoFriendFragment
import ua.telviro.ui.help.fragments.HelpFragment
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.SupportResumeDeepLink
import ua.telviro.ui.market.MarketFragment
import ua.telviro.ui.orders.compose.fragment.NewOrdersFragment
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsFragment
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.products.NewProductListFragment
import ua.telviro.ui.profile.ChangePasswordByEmailFragment
import ua.telviro.ui.profile.ChangePasswordFragment
import ua.telviro.ui.profile.ProfileMenuFragment
import ua.telviro.ui.profile.bonuses.BonusesFragment
import ua.telviro.ui.srories.fragments.StoriesFragment
import ua.telviro.ui.webview.UrlHelper
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.ui.wishlist.main.SubscriptionsFragment
import ua.telviro.utils.getPathAsString
import ua.telviro.utils.hasSeoFilter
import ua.telviro.utils.seoLinkToFilter
import ua.telviro.utils.UrlUtils

/**
 * Most entry points read the activity from activityRef first and return without doing anything
 * when it has already been collected.
 */
class DeepLinkDispatcher {

    /**
     * Weak so that pending network or Branch callbacks do not keep a finished activity alive;
     * RedirectObserver and BranchIOReferralListener also read it directly.
     */
    private val activityRef: WeakReference<BaseActivity>

    /**
     * Each path is compared with a URL path segment, mostly with == and so case-sensitively; some
     * values (V2, USER, CONFIRM, CASHBACK_HISTORY, VOUCHERS and others) are matched as second or
     * third segments, not as the first one.
     */
    enum class SupportPathDeepLink(val path: String) {
        PRODUCT("product"),
        CAMPAIGN("campaign"),
        PROMO("promo"),
        CATALOGUE("catalogue"),
        MARKET("market"),
        MENU("menu"),
        CATEGORY("f"),
        PROFILE("me"),
        BASKET("basket"),
        BLACKKARTA_INFO("black"),
        USER("user"),
        COMING_SOON("soon"),
        ORDERS("orders"),
        PAGE("page"),
        HELP("support"),
        SEARCH("search"),
        LOGIN("login"),
        NORTAZO_FRIENDS("r"),
        WISHLIST("wishlist"),
        BRANDS("brands"),
        SHOPS("shops"),
        EMAIL_CHANGE_CONFIRM("email-change-confirm"),
        API("api"),
        V2("v2"),
        CONFIRM("confirm"),
        BRAND_LANDING("brand"),
        SUPPLIER_LANDING("supplier"),
        SHOP_LANDING("shop"),
        OFFER_LANDING("offer"),
        LANDING("m"),
        DEEP_LINK("dl"),
        NORTAZO_ID("kastaid"),
        CHAT_OLD("chat"),
        CHAT("openchat"),
        STORY("story"),
        CASHBACK("cashback"),
        CASHBACK_HISTORY("history"),
        VOUCHERS("vouchers"),
        MAIN("main"),
        RESET_PASSWORD("reset-password"),
        BNPL("bnpl"),
        SEO_TAG("tag"),
        KVC_LANDING("kastacard"),
        CARD_TOP_UP("card-top-up"),
        T("t")
    }

    /**
     * Only the full constructor sets these; with the one-argument constructor they stay null, so
     * routes that need them (API and email confirmation, friend invites, reset password,
     * short-link resolution) either do nothing or return false.
     */
    private var restApi: RestApi? = null
    private var shortLinkRestApi: ESputnikRestApi? = null
    private var branchIORestApi: BranchIORestApi? = null
    private var branchIOMirrorRestApi: BranchIORestApi? = null
    private var externalLinkListener: ExternalLinkListener? = null
    private var authController: AuthController? = null
    private var configController: ConfigController? = null
    private var hostProvider: HostProvider? = null
    private var freeBankController: FreeBankController? = null

    /**
     * When set, resolved short links are handed to this listener instead of being opened by the
     * dispatcher; onStartActivityResult is called when processing a redirect throws.
     */
    interface ExternalLinkListener {
        fun onExternalLinkResult(url: String?)
        fun onExternalWebViewLinkResult(url: String?)
        fun onStartActivityResult()
    }

    /**
     * Lightweight form that can open local routes but has no REST clients, listener or
     * controllers.
     */
    constructor(activity: BaseActivity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Dependencies are assigned after the primary constructor has stored the activity reference.
     */
    constructor(
        activity: BaseActivity,
        restApi: RestApi?,
        shortLinkRestApi: ESputnikRestApi?,
        branchIORestApi: BranchIORestApi?,
        branchIOMirrorRestApi: BranchIORestApi?,
        externalLinkListener: ExternalLinkListener?,
        authController: AuthController?,
        configController: ConfigController?,
        freeBankController: FreeBankController?,
        hostProvider: HostProvider?
    ) : this(activity) {
        this.restApi = restApi
        this.shortLinkRestApi = shortLinkRestApi
        this.branchIORestApi = branchIORestApi
        this.branchIOMirrorRestApi = branchIOMirrorRestApi
        this.externalLinkListener = externalLinkListener
        this.authController = authController
        this.configController = configController
        this.hostProvider = hostProvider
        this.freeBankController = freeBankController
    }

    /**
     * Matches only /api/v2/user/confirm/<a>/<b>; for example ["api","v2","user","confirm","X","Y"]
     * calls confirmRegisterEmail(activity, restApi, "X", "Y"). Any other shape returns false, so
     * the caller treats the link as unhandled.
     */
    private fun handleApi(activity: BaseActivity, path: List<String>): Boolean {
        var result = false
        if (path.size == 6
            && path[1] == SupportPathDeepLink.V2.path
            && path[2] == SupportPathDeepLink.USER.path
            && path[3] == SupportPathDeepLink.CONFIRM.path
        ) {
            // A matching link counts as handled even when restApi or authController is null and
            // nothing is called.
            if (restApi != null) {
                authController?.confirmRegisterEmail(
                    activity,
                    restApi!!,
                    path[4],
                    path[5]
                )
            }
            result = true
        }
        return result
    }

    private fun handleBasket(activity: BaseActivity) {
        NewBasketFragment.show(activity)
    }

    private fun handleBlackInfo(activity: BaseActivity, url: Uri) {
        // The gift query parameter is passed as is and is null when the URL has none.
        BlackInfoFragment.show(activity, url.getQueryParameter("gift"))
    }

    /**
     * Reports /bnpl/<x> as handled without opening a screen here; /bnpl alone or deeper paths
     * return false and fall through to the caller's fallback.
     */
    private fun handleBnpl(path: List<String>): Boolean {
        return path.size == 2
    }

    private fun handleBnplDiaLanding(activity: BaseActivity, first: String) {
        // The first path segment itself is used as the landing name.
        CampaignLandingFragment.showWithResume(activity, first)
    }

    /**
     * Shows a landing for /brand/<name>[/<menu>], or the brand list when no name is given.
     * Example: /brand/b1/m1?sort=x builds the query "menu=m1&sort=x" and calls
     * LandingFragment.show(activity, "brand", "b1", that query).
     */
    private fun handleBrandLanding(activity: BaseActivity, url: Uri, path: List<String>) {
        val urlString = url.toString()
        if (path.size >= 3 && path[1].isNotEmpty() && path[2].isNotEmpty()) {
            //brand with menu
            var query = "menu=" + path[2]
            // The original decoded query is appended after the menu parameter; with no query only
            // "menu=<menu>" is passed.
            query = if (url.query
                    .isNullOrEmpty()
            ) query else query + "&" + url.query
            // The anchor test runs on the whole URL string, and getAnchor returns everything after
            // the first '#'.
            if (urlString.contains(ANCHOR_CHAR)) {
                //with anchor
                LandingFragment.showWithAnchor(
                    activity,
                    path[0],
                    path[1],
                    query,
                    getAnchor(urlString)
                )
            } else {
                //without anchor
                LandingFragment.show(
                    activity, path[0],
                    path[1], query
                )
            }
        } else if (path.size >= 2 && path[1].isNotEmpty()) {
            // Without a menu segment the decoded query is passed unchanged and may be null.
            if (urlString.contains(ANCHOR_CHAR)) {
                //with anchor
                LandingFragment.showWithAnchor(
                    activity, path[0],
                    path[1], url.query, getAnchor(urlString)
                )
            } else {
                //without anchor
                LandingFragment.show(
                    activity, path[0],
                    path[1], url.query
                )
            }
        } else {
            //all brands list
            BrandsFragment.show(activity)
        }
    }

    /**
     * Accepts exactly two segments, as in /campaign/123 or /promo/123; encodedQuery keeps
     * percent-escapes, unlike the decoded query used by most other handlers.
     */
    private fun handleCampaign(activity: BaseActivity, url: Uri, path: List<String>): Boolean {
        return if (path.size == 2 && path[1].isNotEmpty()) {
            NewProductListFragment.showCampaignDeepLink(
                activity,
                path[1],
                url.encodedQuery
            )
            true
        } else {
            false
        }
    }

    private fun handleCategory(activity: BaseActivity, url: Uri) {
        // Any segments after "f" are ignored; only the decoded query reaches the landing.
        CampaignLandingFragment.show(activity, url.query)
    }

    /**
     * The short "t" parameter wins over "topic"; an empty value counts as missing, so the chat
     * list opens instead of one conversation.
     */
    private fun handleChat(activity: BaseActivity, url: Uri) {
        var topic =
            url.getQueryParameter("t")
        if (topic.isNullOrEmpty()) {
            topic =
                url.getQueryParameter("topic")
        }
        if (!topic.isNullOrEmpty()) { //messages
            MessagesFragment.show(
                activity,
                topic,
                TabFragments.CAMPAIGNS
            )
        } else { //chats
            ChatsFragment.show(
                activity,
                TabFragments.CAMPAIGNS
            )
        }
    }

    /**
     * Handles /dl/p?product_key=K&campaign=C&from=F as a product and /dl/c?campaign_id=42 as
     * product list 42. Any other second segment, a missing key or extra segments returns false.
     */
    private fun handleDeepLink(activity: BaseActivity, url: Uri, path: List<String>): Boolean {
        if (path.size != 2) return false
        when (path[1]) {
            "p" -> {
                val key = url.getQueryParameter("product_key")
                if (key.isNullOrEmpty()) return false
                ProductLandingFragment.show(
                    activity,
                    key,
                    url.getQueryParameter(SupportPathDeepLink.CAMPAIGN.path),
                    url.getQueryParameter("from"),
                    null
                )
                return true
            }
            "c" -> {
                val campaignId =
                    url.getQueryParameter("campaign_id")
                if (campaignId.isNullOrEmpty()) return false
                // A non-numeric campaign_id such as "abc" makes toInt throw; the catch turns that,
                // or any exception from show, into false.
                return try {
                    NewProductListFragment.show(activity, campaignId.toInt())
                    true
                } catch (e: Exception) {
                    false
                }
            }
            else -> return false
        }
    }

    /**
     * Dispatches on the first path segment; the first matching branch wins, so order matters where
     * two routes could overlap. The Boolean tells the caller whether the link was consumed, and
     * false leads start to open a social app or the in-app web view. Unmatched segments end in the
     * wishlist check.
     */
    private fun handleDeepLinkPath(activity: BaseActivity, url: Uri, path: List<String>, first: String, ukUrl: Uri?) =
        when {
            first == SupportPathDeepLink.DEEP_LINK.path -> handleDeepLink(activity, url, path)
            first == SupportPathDeepLink.LOGIN.path -> {
                handleLogin(activity)
                true
            }
            first == SupportPathDeepLink.USER.path -> {
                handleUser(activity, url)
                true
            }
            first == SupportPathDeepLink.BLACKKARTA_INFO.path -> {
                handleBlackInfo(activity, url)
                true
            }
            first == SupportPathDeepLink.PRODUCT.path -> handleProduct(activity, url, path)
            // Campaign and promo links share one handler and the same two-segment rule.
            first == SupportPathDeepLink.CAMPAIGN.path || first == SupportPathDeepLink.PROMO.path -> handleCampaign(activity, url, path)
            first == SupportPathDeepLink.SEO_TAG.path -> handleSeoTag(activity, path)
            first == SupportPathDeepLink.MAIN.path -> handleMain(activity, path)
            first == SupportPathDeepLink.MARKET.path -> {
                handleMarket(activity, url, path)
                true
            }
            first == SupportPathDeepLink.SEARCH.path -> {
                handleSearch(activity, url)
                true
            }
            first == SupportPathDeepLink.CATEGORY.path -> {
                handleCategory(activity, url)
                true
            }
            first == SupportPathDeepLink.BASKET.path -> {
                handleBasket(activity)
                true
            }
            first == SupportPathDeepLink.PAGE.path -> handlePage(activity, url, path, ukUrl)
            first == SupportPathDeepLink.HELP.path -> {
                handleHelp(activity)
                true
            }
            first == SupportPathDeepLink.PROFILE.path -> {
                handleProfile(activity, path)
                true
            }
            first == SupportPathDeepLink.BNPL.path -> handleBnpl(path)
            first == SupportPathDeepLink.NORTAZO_FRIENDS.path -> handleNortazoFriends(activity, url)
            first == SupportPathDeepLink.API.path -> handleApi(activity, path)
            first == SupportPathDeepLink.LANDING.path -> handleLanding(activity, url, path)
            first == SupportPathDeepLink.BRAND_LANDING.path -> {
                handleBrandLanding(activity, url, path)
                true
            }
            first == SupportPathDeepLink.SUPPLIER_LANDING.path || first == SupportPathDeepLink.OFFER_LANDING.path || first == SupportPathDeepLink.SHOP_LANDING.path -> handleSupplierLanding(activity, url, path)
            // Lowercasing the constant does not lowercase first, so these comparisons still depend
            // on the case of the incoming segment.
            first == SupportPathDeepLink.NORTAZO_ID.path.lowercase(Locale.ROOT) -> {
                handleNortazoId(activity)
                true
            }
            first == SupportPathDeepLink.CHAT.path.lowercase(Locale.ROOT) || first == SupportPathDeepLink.CHAT_OLD.path.lowercase(Locale.ROOT) -> {
                handleChat(activity, url)
                true
            }
            first == SupportPathDeepLink.STORY.path.lowercase(Locale.ROOT) -> {
                handleStory(activity, url, path)
                true
            }
            first == SupportPathDeepLink.RESET_PASSWORD.path.lowercase(Locale.ROOT) -> {
                handleResetPassword(activity, url, path)
                true
            }
            // This route is defined by SupportResumeDeepLink rather than by this class's enum.
            first == SupportResumeDeepLink.BNPL_DIA_LANDING.deeplinkPath.lowercase(
                Locale.ROOT
            ) -> {
                handleBnplDiaLanding(activity, first)
                true
            }
            first == SupportPathDeepLink.KVC_LANDING.path.lowercase(Locale.ROOT) -> {
                handleKvcLanding(activity)
                true
            }
            first == SupportPathDeepLink.CARD_TOP_UP.path -> {
                // Opens the top-up amount screen without reading the rest of the path or the
                // query.
                ReplenishmentAmountFragment.show(activity)
                true
            }

            else -> handleWishlistPath(activity, path, first)
        }

    private fun handleKvcLanding(activity: BaseActivity) {
        // Always the same fixed landing name; the path and the query are ignored.
        CampaignLandingFragment.show(activity, "custom-kastacard-landing")
    }

    private fun handleNortazoId(activity: BaseActivity) {
        // A null landing name is passed, whatever the URL contains.
        CampaignLandingFragment.show(activity, null)
    }

    private fun handleHelp(activity: BaseActivity) {
        HelpFragment.show(activity)
    }

    /**
     * Returns false without an authController, so the link counts as unhandled. Signed-out users
     * get the signup step set before the registration screen receives the full URL; signed-in
     * users see the share screen.
     */
    private fun handleNortazoFriends(activity: BaseActivity, url: Uri): Boolean {
        val authController2 = authController ?: return false
        if (!authController2.authorized()) {
            authController2.setSignupStep(SignupPage.ONBO_START_FRIEND_INVITE)
            RegistrationFriendFragment.show(activity, url)
        } else {
            ShareNortazoFriendFragment.show(activity)
        }
        return true
    }

    /**
     * Handles /m/<name>; unlike the brand route, the first segment is not passed on, only the
     * landing name, the decoded query and any anchor.
     */
    private fun handleLanding(activity: BaseActivity, url: Uri, path: List<String>): Boolean {
        return if (path.size >= 2 && path[1].isNotEmpty()) {
            val urlString = url.toString()
            if (urlString.contains(ANCHOR_CHAR)) { //with anchor
                LandingFragment.showWithAnchor(
                    activity, path[1],
                    url.query, getAnchor(urlString)
                )
            } else {
                //without anchor
                LandingFragment.show(
                    activity,
                    path[1], url.query
                )
            }
            true
        } else {
            false
        }
    }

    /**
     * The activity is started with FLAG_ACTIVITY_NEW_TASK.
     */
    private fun handleLogin(activity: BaseActivity) {
        BaseActivity.get(activity)
            .startActivity(Intent(activity, NewAuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Handles /main/<name> by opening that landing; /main alone returns false.
     */
    private fun handleMain(activity: BaseActivity, path: List<String>): Boolean {
        return if (path.size >= 2 && path[1].isNotEmpty()) {
            CampaignLandingFragment.show(activity, path[1])
            true
        } else {
            false
        }
    }

    /**
     * Checks run in a fixed order: SEO link, /market/menu/<x>, four-segment sub-category,
     * three-segment "key--value" source, then plain /market/<name>. Example:
     * /market/men/f/accessory_all appends f=accessory_all to the existing query and opens list
     * "men". /market alone shows the whole market.
     */
    private fun handleMarket(activity: BaseActivity, url: Uri, path: List<String>) {
        if (path.size >= 2 && path[1].isNotEmpty()) { //seo filter
            if (hasSeoFilter(path[1])) {
                val urlPath = getPathAsString(path[1])
                // The SEO path is used only when both the path string and the derived filter are
                // non-empty; otherwise the checks below still run.
                if (urlPath != null && seoLinkToFilter(path[1]).isNotEmpty()) {
                    NewProductListFragment.showMarketListDeepLink(activity, urlPath, path[1])
                    return
                }
            }
            // Tested before the four-segment case, so /market/menu/x/y also opens the market menu
            // for "x".
            if (path.size >= 3 && path[1] == SupportPathDeepLink.MENU.path && path[2].isNotEmpty()) { //Market menu
                MarketFragment.showDeepLink(activity, path[2])
            } else if (path.size >= 4 && path[2].isNotEmpty() && path[3].isNotEmpty()) { //sub category  market,/market/men/f/accessory_all
                // buildUpon keeps the URL's existing query; the decoded key and value are encoded
                // again in the resulting encodedQuery.
                val builder = url.buildUpon()
                builder.appendQueryParameter(
                    UrlUtils.getURLDecodedString(path[2]),  UrlUtils.getURLDecodedString(path[3]))
                NewProductListFragment.showMarketListDeepLink(activity, path[1], builder.build().encodedQuery)
            } else if (path.size >= 3 && path[2].isNotEmpty()) { //check if sub category source
                // With limit 2 only the first "--" splits: "color--red" gives color=red and
                // "a--b--c" gives key "a" and value "b--c".
                val paramParts: List<String> = path[2].split("--", limit = 2)
                if (paramParts.size == 2 && !paramParts[0].isEmpty() && !paramParts[1].isEmpty()) {
                    val builder = url.buildUpon()
                    builder.appendQueryParameter(
                        UrlUtils.getURLDecodedString(paramParts[0]),
                        UrlUtils.getURLDecodedString(paramParts[1]))
                    NewProductListFragment.showMarketListDeepLink(activity,
                        path[1],
                        builder.build().encodedQuery)
                } else {
                    // A third segment without a usable "--" pair is ignored and the list opens
                    // with the original query.
                    NewProductListFragment.showMarketListDeepLink(activity, path[1], url.encodedQuery)
                }
            } else {
                NewProductListFragment.showMarketListDeepLink(
                    activity, path[1], url.encodedQuery
                )
            }
        } else {
            //all market list
            MarketFragment.show(activity)
        }
    }

    /**
     * Handles only /page/support. It returns false when the current main fragment is already the
     * help web screen, so a second copy is not stacked. ukUrl, when set, is the original URL that
     * still has its locale segment, so the help page receives that form.
     */
    private fun handlePage(activity: BaseActivity, url: Uri, path: List<String>, ukUrl: Uri?): Boolean {
        return if (path.size >= 2 && path[1] == SupportPathDeepLink.HELP.path) {
            val mainActivity = MainActivity.getMainActivity(activity)
            val fragment = mainActivity?.currentFragment
            val fragmentTag = fragment?.javaClass?.simpleName
            if (fragmentTag != HelpWebFragment.FRAGMENT_TAG) {
                HelpWebFragment.show(
                    activity,
                    null,
                    ukUrl?.toString() ?: url.toString()
                )
                true
            } else false
        } else false
    }

    /**
     * Exactly two segments, /product/<key>; campaign and from come from the query and may be null.
     */
    private fun handleProduct(activity: BaseActivity, url: Uri, path: List<String>): Boolean {
        return if (path.size == 2 && path[1].isNotEmpty()) {
            val urlString = url.toString()
            val campaign = url.getQueryParameter(SupportPathDeepLink.CAMPAIGN.path)
            val from = url.getQueryParameter("from")
            if (urlString.contains(ANCHOR_CHAR)) { //with anchor
                ProductLandingFragment.show(
                    activity,
                    path[1],
                    campaign,
                    from,
                    null, getAnchor(urlString)
                )
            } else {
                //without anchor
                ProductLandingFragment.show(
                    activity,
                    path[1], campaign, from, null
                )
            }
            true
        } else false
    }

    /**
     * Routes /me/... in this order: cashback history, cashback expiration, order list, one order,
     * brand or shop subscriptions, email change confirmation, vouchers, wishlist, one BNPL order,
     * BNPL list. Anything else, including /me alone, opens the profile menu.
     */
    private fun handleProfile(activity: BaseActivity, path: List<String>) {
        if (path.size == 3 && path[1] == SupportPathDeepLink.CASHBACK.path && path[2] == SupportPathDeepLink.CASHBACK_HISTORY.path) { //cashback history
            CashBackFragment.show(activity, true)
        } else if (path.size == 2 && path[1] == SupportPathDeepLink.CASHBACK.path) { //cashback expiration
            CashbackExpirationFragment.show(activity)
        } else if (path.size == 2 && path[1] == SupportPathDeepLink.ORDERS.path) { //order list
            NewOrdersFragment.show(activity, true)
        } else if (path.size >= 3 && path[1] == SupportPathDeepLink.ORDERS.path) { //order
            NewOrderDetailsFragment.show(activity, path[2])
        } else if (path.size == 2 && SupportPathDeepLink.BRANDS.path.equals(
                path[1],
                ignoreCase = true
            )
        ) { //brand subscription
            // brands and shops match ignoring case, but path[1] is passed with its original
            // casing.
            SubscriptionsFragment.show(activity, path[1])
        } else if (path.size == 2 && SupportPathDeepLink.SHOPS.path.equals(
                path[1],
                ignoreCase = true
            )
        ) { //shop subscription
            SubscriptionsFragment.show(activity, path[1])
        } else if (path.size >= 3 && path[1] == SupportPathDeepLink.EMAIL_CHANGE_CONFIRM.path) { //confirm email
            // /me/email-change-confirm/<token> calls confirmEmail with the token; without restApi
            // nothing happens, but the caller still reports the link as handled.
            if (restApi != null) {
                authController?.confirmEmail(
                    activity,
                    restApi!!,
                    path[2]
                )
            }
        } else if (path.size == 2 && path[1] == SupportPathDeepLink.VOUCHERS.path) { //bonuses
            BonusesFragment.show(activity)
        } else if (path.size == 2 && path[1] == SupportPathDeepLink.WISHLIST.path) { //wishlist
            FavouritesFragment.show(activity)
        } else if (path.size >= 3 && path[1] == SupportPathDeepLink.BNPL.path) { // BNPL Order
            BnplDetailsFragment.show(activity, path[2])
        } else if (path.size == 2 && path[1] == SupportPathDeepLink.BNPL.path) { // BNPL
            BnplListsMainFragment.show(activity)
        } else {
            ProfileMenuFragment.show(activity)
        }
    }

    /**
     * Signed-in users always get the normal change-password screen and the token is ignored.
     * Signed-out users need /reset-password/<token>; without one nothing opens, though the caller
     * still returns true.
     */
    private fun handleResetPassword(activity: BaseActivity, url: Uri, path: List<String>) {
        //dispatch to current password change screen
        if (authController != null && authController!!.authorized()) {
            ChangePasswordFragment.show(activity)
        } else if (path.size >= 2 && path[1].isNotEmpty()) {
            ChangePasswordByEmailFragment.show(activity, path[1], url.query)
        }
    }

    /**
     * For a host-only URL the fragment picks the screen: "#soon" opens future campaigns, "#login"
     * opens sign-in, and any other or missing fragment opens the campaign landing with the decoded
     * query.
     */
    private fun handleRootUrl(activity: BaseActivity, url: Uri) {
        val fragment = url.fragment
        if (!fragment.isNullOrEmpty()) {
            when (fragment) {
                SupportPathDeepLink.COMING_SOON.path ->
                    //future campaign
                    FutureCampaignsActivity.start(activity)
                SupportPathDeepLink.LOGIN.path ->
                    //auth
                    BaseActivity.get(activity)
                        .startActivity(Intent(activity, NewAuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                else ->
                    //campaign
                    CampaignLandingFragment.show(activity, url.query)
            }
        } else {
            //campaign
            CampaignLandingFragment.show(activity, url.query)
        }
    }

    private fun handleSearch(activity: BaseActivity, url: Uri) {
        // A present but empty q still selects the search list; only a missing q uses the legacy
        // landing form.
        val query = url.getQueryParameter("q")
        if (query != null) {
            //products list
            NewProductListFragment.showSearchListDeepLink(
                activity,
                url.encodedQuery,
                query
            )
        } else {
            //old search list
            NewProductListFragment.showLandingSearchListDeepLink(
                activity, "search/?" + url.encodedQuery
            )
        }
    }

    /**
     * Accepts exactly /tag/<name>; anything else returns false.
     */
    private fun handleSeoTag(activity: BaseActivity, path: List<String>): Boolean {
        return if (path.size == 2 && path[1].isNotEmpty()) {
            LandingFragment.showWithSeoTag(activity, path[1])
            true
        } else {
            false
        }
    }

    /**
     * The sid query parameter wins; /story/<id> is used only when sid is missing or empty. Without
     * either the campaign landing opens with the decoded query.
     */
    private fun handleStory(activity: BaseActivity, url: Uri, path: List<String>) {
        var sid = url.getQueryParameter("sid")
        if (sid.isNullOrEmpty() && path.size >= 2 && path[1].isNotEmpty()) {
            sid = path[1]
        }
        if (!sid.isNullOrEmpty()) {
            StoriesFragment.show(activity, sid)
        } else {
            CampaignLandingFragment.show(activity, url.query)
        }
    }

    /**
     * Supplier, offer and shop links all open the landing with the supplier type; which of the
     * three matched is not passed on.
     */
    private fun handleSupplierLanding(activity: BaseActivity, url: Uri, path: List<String>): Boolean {
        return if (path.size >= 2 && path[1].isNotEmpty()) {
            val urlString = url.toString()
            if (urlString.contains(ANCHOR_CHAR)) { //with anchor
                LandingFragment.showWithAnchor(
                    activity, SupportPathDeepLink.SUPPLIER_LANDING.path,
                    path[1], url.query, getAnchor(urlString)
                )
            } else LandingFragment.show(
                activity,
                SupportPathDeepLink.SUPPLIER_LANDING.path,
                path[1], url.query
            )
            true
        } else false
    }

    private fun handleUser(activity: BaseActivity, url: Uri) {
        // Only the decoded query is used; the rest of the path is ignored.
        CampaignLandingFragment.show(activity, url.query)
    }

    /**
     * Final fallback of the dispatcher. Accepts /<any>/wishlist/<tab> (second segment wishlist,
     * ignoring case) or /wishlist/<tab>; /wishlist alone or other shapes return false.
     */
    private fun handleWishlistPath(activity: BaseActivity, path: List<String>, first: String): Boolean {
        return if (path.size == 3 && SupportPathDeepLink.WISHLIST.path.equals(path[1], ignoreCase = true)) {
            handleWishlistTab(activity, path[2])
            true
        } else if (path.size == 2 && SupportPathDeepLink.WISHLIST.path.equals(
                first,
                ignoreCase = true
            )
        ) {
            handleWishlistTab(activity, path[1])
            true
        } else
            false
    }

    /**
     * The three known tab names open the favourites tab; any other value is treated as the id of a
     * shared wish list, for example /wishlist/abc opens shared list "abc".
     */
    private fun handleWishlistTab(activity: BaseActivity, tab: String) {
        when (tab) {
            "private" -> FavouritesFragment.show(activity,
                "private")
            "popular" ->  FavouritesFragment.show(activity,
                "popular")
            "public" -> FavouritesFragment.show(activity,
                "public")
            else -> {
                SharedWishListFragment.show(activity, tab)
            }
        }
    }

    /**
     * Returns the text after the first '#': "a/b#x#y" gives "x#y", a trailing '#' gives an empty
     * string, and no '#' gives null.
     */
    fun getAnchor(url: String?): String? {
        if (url == null) return null
        val anchorIndex = url.indexOf(ANCHOR_CHAR)
        if (anchorIndex >= 0) {
            return url.substring(anchorIndex + 1)
        }
        return null
    }

    fun proceedExternalDeepLink(url: Uri?) {
        if (url == null || url.host == null) return
        var eSputnikHash = url.encodedPath
        var esputnikQuery = url.query
        // A URL with no path is dropped without any request.
        if (eSputnikHash.isNullOrEmpty()) return
        if (eSputnikHash.length > 1 && eSputnikHash.startsWith("/")) {
            eSputnikHash = eSputnikHash.substring(1)
        }
        if (!esputnikQuery.isNullOrEmpty()) {
            eSputnikHash = "$eSputnikHash?$esputnikQuery"
        }
        val esputnikHost = Uri.parse("https://email-links.example").host
        val branchHost = Uri.parse("https://app-links.example").host
        val branchIoAlternativeHost = Uri.parse("https://short-links.example").host

        if (url.host.equals(esputnikHost, ignoreCase = true)) {
            // The eSputnik request is rebuilt from the encoded query so percent-escapes survive;
            // the other hosts use the decoded query built above.
            eSputnikHash = url.encodedPath
            esputnikQuery = url.encodedQuery
            if (eSputnikHash.isNullOrEmpty()) return
            if (eSputnikHash.length > 1 && eSputnikHash.startsWith("/")) {
                eSputnikHash = eSputnikHash.substring(1)
            }
            if (!esputnikQuery.isNullOrEmpty()) {
                eSputnikHash = "$eSputnikHash?$esputnikQuery"
            }
            // The request runs on the IO scheduler and its result is observed on the main thread;
            // without shortLinkRestApi nothing is sent.
            shortLinkRestApi?.getLink(eSputnikHash)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(RedirectObserver(this, url))
        } else if (url.host.equals(branchHost, ignoreCase = true) ||
            url.host.equals(branchIoAlternativeHost, ignoreCase = true)) {
            // A listener being present selects the Branch SDK path; without one the link is
            // resolved through the matching REST client instead.
            if (externalLinkListener != null) {
                try {
                    val branchInstance = Branch.getInstance()
                    val activity = activityRef.get()
                    if (branchInstance != null && activity != null) {
                        // onInitFinished on the listener receives the session result; a missing
                        // Branch instance or a collected activity means no session is started.
                        branchInstance.initSession(BranchIOReferralListener(this, url), url, activity)
                    }
                } catch (th: Throwable) {
                    // Any failure from the Branch SDK is recorded to Crashlytics instead of
                    // reaching the caller.
                    FirebaseCrashlytics.getInstance().recordException(th)
                }
            } else if (url.host.equals(branchIoAlternativeHost, ignoreCase = true)) {
                if (branchIOMirrorRestApi != null) {
                    branchIOMirrorRestApi?.getLink(eSputnikHash)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(RedirectObserver(this, url))
                }
            } else {
                if (branchIORestApi != null) {
                    branchIORestApi?.getLink(eSputnikHash)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(RedirectObserver(this, url))
                }
            }
        }
    }

    /**
     * eSputnik links are resolved directly. Any other link clears the stored Branch values and
     * resets the user session before DeepLinkingActivity is started with the URL string; the reset
     * runs only when the activity and a Branch instance both exist.
     */
    fun forceStartDeepLink(url: Uri?) {
        if (url != null && url.host != null && url.host.equals(Uri.parse("https://email-links.example").host, ignoreCase = true)) {
            proceedExternalDeepLink(url)
        } else {
            val activity = activityRef.get() ?: return
            val instance = Branch.getInstance() ?: return
            PrefHelper.getInstance(activity.applicationContext)
                .setLong("bnc_previous_update_time", 0)
            PrefHelper.getInstance(activity.applicationContext)
                .setRandomizedBundleToken(PrefHelper.NO_STRING_VALUE)
            instance.resetUserSession()
            DeepLinkingActivity.start(activity, url.toString())
        }
    }

    /**
     * Null or empty URLs open the main screen. External short-link hosts go through
     * forceStartDeepLink; otherwise local routes are tried, and unhandled links open in the social
     * app for known prefixes or else in the in-app web view.
     */
    fun start(url: String?) {
        val activity = activityRef.get() ?: return
        if (url.isNullOrEmpty()) {
            MainActivity.start(activity)
            return
        }
        val uri = Uri.parse(url)
        if (isExternalDeepLinkSupported(uri)) {
            forceStartDeepLink(uri)
        } else if (!startDeepLinkIfSupport(uri)) { //start web view
            if (isSocialNetwork(url)) {
                openSocialApp(uri, activity)
            } else {
                WebViewFragment.show(activity, url)
            }
        }
    }

    /**
     * Returns true only when the URL was consumed. Order: mailto and tel intents, host check,
     * locale stripping, free bank host, pre-onboarding link, app host check, ab_ presets, OTP
     * link, root URL, then path dispatch.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun startDeepLinkIfSupport(url: Uri?): Boolean {
        if (url == null) {
            return false
        }
        val activity = activityRef.get() ?: return false
        val scheme = url.scheme
        if (scheme != null) {
            // Scheme comparison is case-sensitive.
            if (scheme.equals(SCHEME_MAILTO)) {
                activity.startActivity(Intent(Intent.ACTION_SENDTO, url))
                return true
            } else if (scheme.equals(SCHEME_TEL)) {
                activity.startActivity(Intent(Intent.ACTION_DIAL, url))
                return true
            }
        }
        // URLs without a host, such as relative links, are never handled here.
        if (url.host == null) return false
        var path = url.pathSegments
        var ukUrl: Uri? = null
        var modifiedUrl: Uri = url
        if (!path.isNullOrEmpty()) {
            val pathFirst = path[0]
            // For /uk/product/k the path becomes ["product","k"], modifiedUrl drops "/uk", and
            // ukUrl keeps the original for handlePage.
            if (pathFirst == LOCALE_UK || pathFirst == LOCALE_RU) {
                path = path.subList(1, path.size)
                try {
                    val urlString = url.toString()
                    modifiedUrl =
                        Uri.parse(urlString.replace("/$pathFirst", ""))
                } catch (e: Exception) {
                    modifiedUrl = url
                }
                ukUrl = url
            }
        }

        // These checks run on the original URL, before the app-host test, so they can consume
        // links from other hosts.
        if (isFreeBankHost(url)) {
            openFreeBankDeeplink(activity, url.toString())
            return true
        }
        if (isPreOnboardingLink(url)) {
            freeBankController?.launchBankOrOnboarding(activity)
            return true
        }
        // Any other host is left to the caller, which then opens a social app or the web view.
        if (!UrlHelper.isTelviRoHost(hostProvider, url)) {
            return false
        }
        // set firebase parameters
        val queryParameterNames = modifiedUrl.queryParameterNames
        // Runs before any route is matched, so presets apply even when the link is later reported
        // as unhandled. Example: ab_color=red calls presetParam("color", "red").
        for (paramName in queryParameterNames) {
            if (paramName != null && paramName.startsWith(AB_PARAM_PREFIX)) {
                FirebaseHelper.presetParam(paramName.substring(AB_PARAM_PREFIX.length), modifiedUrl.getQueryParameter(paramName))
            }
        }
        if (isNortazoOtpForBank(modifiedUrl)) {
            openFreeBankDeeplink(activity, modifiedUrl.toString())
            return true
        }
        // The path is checked after locale stripping, so a URL whose only segment is "/uk" counts
        // as the root.
        if (UrlHelper.isTelviRoHost(modifiedUrl) && path.isNullOrEmpty()) { //root url
            handleRootUrl(activity, modifiedUrl)
            return true
        }
        // An empty first segment, possible with a double slash, returns false.
        val first = path?.getOrNull(0)
        return if (first.isNullOrEmpty()) {
            false
        } else handleDeepLinkPath(activity, modifiedUrl, path, first, ukUrl)
    }

    /**
     * Free bank links open directly for signed-in users; otherwise the URL is stored on the
     * controller before the bank or onboarding flow starts. External short links skip
     * forceStartDeepLink's Branch reset, and an unhandled local link gets no web-view fallback.
     */
    fun startInstallReferringLink(url: String?) {
        val activity = activityRef.get() ?: return
        if (url.isNullOrEmpty()) {
            MainActivity.start(activity)
            return
        }
        val uri = Uri.parse(url)
        if (isFreeBankHost(uri)) {
            if (authController?.authorized() == true) {
                openFreeBankDeeplink(activity, url)
            } else {
                freeBankController?.deepLinkUrl = url
                freeBankController?.launchBankOrOnboarding(activity)
            }
        } else if (isExternalDeepLinkSupported(uri)) {
            proceedExternalDeepLink(uri)
        } else {
            startDeepLinkIfSupport(uri)
        }
    }

    /**
     * Failures to start the view intent, for example when no app can handle it, are recorded to
     * Crashlytics instead of propagating.
     */
    private fun openSocialApp(uri: Uri, activity: BaseActivity) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Plain case-sensitive prefix match on the raw URL string.
     */
    private fun isSocialNetwork(url: String): Boolean {
        for (prefix in SOCIAL_NETWORK_PREFIXES) {
            if (url.startsWith(prefix)) return true
        }
        return false
    }

    /**
     * The short-link endpoints return no body, so onNext and onCompleted do nothing and the
     * redirect is read in onError from the failed response. The dispatcher is held weakly so a
     * finished screen does not receive the result.
     */
    class RedirectObserver(dispatcher: DeepLinkDispatcher, private val externalUrl: Uri):
        Observer<Void?> {
        private val dispatcherRef: WeakReference<DeepLinkDispatcher> = WeakReference(dispatcher)

        override fun onCompleted() {
        }

        /**
         * Order: a redirect whose response came from the eSputnik host is sent to the listener
         * unchanged and stops here; otherwise the listener gets the redirect merged with the
         * original query parameters. Only without a listener, and while the activity is not
         * finishing, is the URL opened here.
         */
        override fun onError(error: Throwable) {
            val dispatcher = dispatcherRef.get() ?: return
            val activity = dispatcher.activityRef.get() ?: return
            try {
                val e = error as? RetrofitError
                val redirectLink = getRedirectLink(e?.response)
                val uri = fixExternalQueryParams(redirectLink, externalUrl)
                val esputnikLink = getEsputnikLink(error)

                // a redirect that came from the eSputnik host goes to the listener as is
                if (redirectLink != null && esputnikLink != null) {
                    dispatcher.externalLinkListener?.onExternalLinkResult(redirectLink)
                    return
                }

                dispatcher.externalLinkListener?.let {
                    it.onExternalLinkResult(uri?.toString())
                    return
                }

                if (activity.isFinishing) {
                    return
                }
                if (uri != null) {
                    when {
                        // A redirect to another short-link host is resolved again;
                        // startDeepLinkIfSupport runs only when it is not one.
                        isExternalDeepLinkSupported(uri) -> dispatcher.proceedExternalDeepLink(
                            uri
                        )
                        // When a local route handled the URL nothing else happens; otherwise
                        // app-host URLs open in the in-app web view and all others in an external
                        // app.
                        !dispatcher.startDeepLinkIfSupport(uri) -> {
                            if (UrlHelper.isTelviRoHost(uri)) {
                                WebViewFragment.show(activity, uri.toString())
                            } else {
                                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a failed startActivity, is recorded and reported to the
                // listener through onStartActivityResult.
                FirebaseCrashlytics.getInstance().recordException(Throwable("Get Redirect Link $e"))
                dispatcher.externalLinkListener?.onStartActivityResult()
            }
        }

        override fun onNext(response: Void?) {
        }

        /** Returns the first non-empty 'Location' header value, if any */
        private fun getRedirectLink(response: Response?): String? {
            // The header name is matched ignoring case.
            return response?.headers?.firstOrNull { "location".equals(it.name, ignoreCase = true) && !it.value.isNullOrEmpty() }?.value
        }

        /**
         * Returns the response URL of a [RetrofitError] when it points to the eSputnik host.
         */
        private fun getEsputnikLink(throwable: Throwable): String? {
            // Uses the final URL of the failed response rather than its Location header; any
            // parsing failure yields null.
            try {
                val e = throwable as? RetrofitError ?: return null
                val response = e.response ?: return null
                val redirectLink = response.url ?: return null
                val eSputnikHost = Uri.parse("https://email-links.example").host
                return if (Uri.parse(redirectLink).host.equals(
                        eSputnikHost,
                        ignoreCase = true
                    )
                ) redirectLink else null
            } catch (th: Throwable) {
                return null
            }
        }
    }

    /**
     * Receives the outcome of the Branch session started in proceedExternalDeepLink. The canonical
     * URL of the returned object, merged with the original link's query parameters, is treated as
     * the resolved link.
     */
    class BranchIOReferralListener(dispatcher: DeepLinkDispatcher, private val externalUrl: Uri): Branch.BranchUniversalReferralInitListener {
        private val dispatcherRef: WeakReference<DeepLinkDispatcher> = WeakReference(dispatcher)

        override fun onInitFinished(
            branchUniversalObject: BranchUniversalObject?,
            linkProperties: LinkProperties?,
            error: BranchError?
        ) {
            val dispatcher = dispatcherRef.get() ?: return
            val activity = dispatcher.activityRef.get()
            // Nothing is logged or opened when the activity is gone or finishing.
            if (activity == null || activity.isFinishing) {
                return
            }
            val redirectLink = branchUniversalObject?.canonicalUrl
            val uri = fixExternalQueryParams(redirectLink, externalUrl)

            // Analytics data is sent whenever either object is present, even alongside a
            // BranchError.
            if (branchUniversalObject != null || linkProperties != null) {
                // Custom metadata is added first and control parameters second, so a duplicate key
                // takes the control parameter's value; the three channel, campaign and feature
                // keys are written last, as empty strings when null.
                val params = HashMap<String, String>()
                val contentMetadata = branchUniversalObject?.contentMetadata
                if (contentMetadata != null && contentMetadata.customMetadata != null) {
                    params.putAll(contentMetadata.customMetadata)
                }

                linkProperties?.let {
                    if (it.controlParams != null) {
                        params.putAll(it.controlParams)
                    }
                    params["~channel"] = it.channel ?: ""
                    params["~campaign"] = it.campaign ?: ""
                    params["~feature"] = it.feature ?: ""
                }
                MKAnalytics.get().putData(MKAnalytics.mapOf("CH_APP_OPEN_BRANCH_LINK_PARAMS", params))
            }

            // With a listener the result, possibly null, goes only to it and nothing is opened
            // here.
            dispatcher.externalLinkListener?.let {
                it.onExternalLinkResult(uri?.toString())
                return
            }

            // A null canonical URL means nothing is opened.
            uri?.let {
                if (!dispatcher.startDeepLinkIfSupport(it)) {
                    // start web view
                    if (UrlHelper.isTelviRoHost(it)) {
                        // all deeplinks at first check by startDeepLinkIfSupport
                        WebViewFragment.show(activity, it.toString())
                    } else {
                        //start ext browser
                        activity.startActivity(Intent(Intent.ACTION_VIEW, it))
                    }
                }
            }
        }
    }
    /**
     * The external hosts are parsed from fixed URLs on every call instead of being stored here.
     */
    companion object {
        private const val SCHEME_MAILTO = "mailto"
        private const val SCHEME_TEL = "tel"
        private const val SCHEME_CHANGE_LOCALE = "change_locale"
        private const val LOCALE_RU = "ru"
        private const val LOCALE_UK = "uk"
        private const val ANCHOR_CHAR = "#"
        /**
         * Prefixes are compared against the raw URL in isSocialNetwork, scheme and case included.
         */
        private val SOCIAL_NETWORK_PREFIXES: List<String> = listOf(
            "https://www.instagram.com",
            "https://www.facebook.com/",
            "https://www.youtube.com/",
            "https://www.tiktok.com/",
            "https://t.me/"
        )
        /**
         * The prefix is stripped before the name is passed to FirebaseHelper.
         */
        private const val AB_PARAM_PREFIX = "ab_"

        /**
         * Appends to the canonical URL those query parameters of the external URL
         * that it does not contain yet.
         */
        private fun fixExternalQueryParams(canonicalUrl: String?, externalUrl: Uri?): Uri? {
            var uri = if (canonicalUrl.isNullOrEmpty()) null else Uri.parse(canonicalUrl)
            if (uri != null && externalUrl != null && !externalUrl.encodedQuery.isNullOrEmpty()) {
                val builder = uri.buildUpon()
                for (param in externalUrl.queryParameterNames) {
                    val key = externalUrl.getQueryParameter(param)
                    if (!uri.getQueryParameters(param).contains(key)) {
                        builder.appendQueryParameter(param, key)
                    }
                }
                uri = builder.build()
            }
            return uri
        }

        /**
         * True when the host matches either Branch host or the eSputnik host, ignoring case; a
         * null URL or host gives false.
         */
        @JvmStatic
        fun isExternalDeepLinkSupported(url: Uri?): Boolean {
            val host = url?.host ?: return false
            val eSputnikHost = Uri.parse("https://email-links.example").host
            val branchHost = Uri.parse("https://app-links.example").host
            val branchIoAlternativeHost = Uri.parse("https://short-links.example").host

            return host.equals(eSputnikHost, ignoreCase = true) ||
                    host.equals(branchHost, ignoreCase = true) ||
                    host.equals(branchIoAlternativeHost, ignoreCase = true)
        }

        /**
         * Like isExternalDeepLinkSupported but limited to the two Branch hosts, so eSputnik links
         * give false.
         */
        @JvmStatic
        fun isExternalWebDeepLinkSupported(url: Uri?): Boolean {
            val host = url?.host ?: return false
            val branchHost = Uri.parse("https://app-links.example").host
            val branchIoAlternativeHost = Uri.parse("https://short-links.example").host

            return host.equals(branchHost, ignoreCase = true) ||
                    host.equals(branchIoAlternativeHost, ignoreCase = true)
        }
    }
}

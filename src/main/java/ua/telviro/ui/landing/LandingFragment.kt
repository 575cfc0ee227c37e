/*
 * Shows a landing screen of products and routes each landing request to the right landing fragment
 * class. The companion's show functions put category, name, params, anchor, catalog id or SEO tag
 * into an arguments bundle. showLandingFragment then picks a class from the category. On its first
 * resume the fragment passes those arguments to the injected LandingLoader. Analytics names the
 * screen after the landing name, and the share handler builds a link from the name, the category
 * and the currently selected filters.
 */
package ua.telviro.ui.landing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.config.ConfigController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.Share
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.TitleToolbar

open class LandingFragment : BaseFragment(), SourceListProvider {

    /**
     * Set up from onResume; its isInitialized flag keeps a fragment that is resumed again from
     * loading a second time.
     */
    @Inject
    lateinit var mLandingLoader: LandingLoader

    @Inject
    lateinit var filterController: FilterController

    @Inject
    lateinit var hostProvider: HostProvider

    /**
     * Reports only when the screen is shown and a landing name is present. The screen record is
     * renamed to the tag plus the name, so "Shoes" gives "LandingFragmentShoes", before it is
     * opened.
     */
    override fun analyticsScreenEvent(show: Boolean) {
        if (!show) return
        val args: Bundle? = arguments ?: return
        val name: String = args?.getString(EXTRA_LANDING_NAME) ?: return
        val analytics: MKAnalytics = MKAnalytics.get()
        analytics.renameScreen(analyticsScreenRecord, FRAGMENT_TAG + name)
        analytics.openScreen(analyticsScreenRecord)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.landing_view, container, false)
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.LANDING
    }

    /**
     * Loads only on the first resume; later resumes keep the loader's state.
     */
    override fun onResume() {
        super.onResume()
        if (mLandingLoader.isInitialized) {
            return
        }

        val args: Bundle = arguments ?: return
        val seoTag: String? = args.getString(EXTRA_LANDING_SEO_TAG);
        val catalogId = args.getInt(EXTRA_LANDING_CATALOG_ID, -1)
        // The mode is picked in a fixed order. An SEO tag wins even when a catalog id is also
        // present. Next comes any catalog id other than the -1 default. Only otherwise are
        // category, name and params used, and any of them may be null.
        if (seoTag != null) {
            mLandingLoader.initializeWithSeoTag(seoTag)
        } else if (catalogId != -1) {
            mLandingLoader.initializeCatalogLanding(catalogId, args.getString(EXTRA_LANDING_NAME))
        } else {
            val category = args.getString(EXTRA_LANDING_CATEGORY)
            val name = args.getString(EXTRA_LANDING_NAME)
            val params = args.getString(EXTRA_LANDING_PARAMS)
            mLandingLoader.initialize(category, name, params)
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onSetupTitle() {
        titleToolbar.setShowUp(true)
    }


    /**
     * Ignored while the fragment is hidden, so only the visible landing answers a toolbar share
     * click; a landing name is also required.
     */
    @Subscribe
    open fun onShareClicked(event: TitleToolbar.OnShareClicked) {
        if (isHidden) return

        val args: Bundle? = arguments ?: return
        val name: String = args?.getString(EXTRA_LANDING_NAME) ?: return

        val share = Share()
        share.name = name
        val category = args.getString(EXTRA_LANDING_CATEGORY)
        // The link is the language-specific API host, then the category or "m" when there is none,
        // then the URL-encoded name. For category "brand" and name "A B" the path ends in
        // /brand/A%20B.
        val url = hostProvider.productionApiUrlWithLanguage + "/${category ?: "m"}/${Uri.encode(name)}"
        // A null query leaves the link bare; a query such as x=1 is appended as /?x=1.
        val selectedFiltersQueryUrl = filterController.getSelectedFiltersQueryUrl(true)

        share.text = selectedFiltersQueryUrl?.let { query ->
            url + ("/?" + query)
        } ?: url
        share.analyticItemId = name

        share.source = getSourceList()
        share.doit(activity)
    }

    companion object {

        const val CATEGORY_SUPPLIER = "supplier"

        const val CATEGORY_BRAND = "brand"

        const val CATEGORY_CATALOG = "catalog"

        const val CATEGORY_OFFER = "offer"

        const val LANDING_FILTERS_ANCHOR = "filters"

        /**
         * Argument keys written by the companion's show functions and read back in onResume,
         * analytics and sharing.
         */
        const val EXTRA_LANDING_CATEGORY = "_extra_landing_category"
        val FRAGMENT_TAG: String = LandingFragment::class.java.simpleName

        const val EXTRA_LANDING_NAME = "_extra_landing_name"

        const val EXTRA_LANDING_ANCHOR = "_extra_landing_anchor"

        const val EXTRA_LANDING_PARAMS = "_extra_landing_params"

        const val EXTRA_LANDING_CATALOG_ID = "_extra_landing_catalog_id"

        const val EXTRA_LANDING_SEO_TAG = "_extra_landing_seo_tag"

        /**
         * With no category and no container, this request is routed to the plain LandingFragment.
         */
        @JvmStatic
        fun show(context: Context?, name: String?, params: String?) {
            show(context, null, name, params)
        }

        @JvmStatic
        fun show(context: Context?, container: TabFragments?, category: String?, name: String?, params: String?) {
            // Does nothing when the context yields no MainActivity.
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            showLandingFragment(container, category, mainActivity, createBundle(category, name, params))
        }

        /**
         * Stores only a catalog id and a name, so routing picks LandingFragment and onResume takes
         * the catalog branch.
         */
        @JvmStatic
        fun showCatalogLanding(context: Context?, landingId: Int, landingName: String?) {
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val bundle = Bundle()
            bundle.putInt(EXTRA_LANDING_CATALOG_ID, landingId)
            bundle.putString(EXTRA_LANDING_NAME, landingName);
            showLandingFragment(null, null, mainActivity, bundle)
        }

        /**
         * Only the SEO tag is stored, which routes to SeoTagLandingFragment. A null tag makes
         * getString return null, so routing falls to LandingFragment and onResume initializes with
         * null category, name and params.
         */
        @JvmStatic
        fun showWithSeoTag(context: Context?, seoTagCodeName: String?) {
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            showLandingFragment(null, null, mainActivity, bundleOf(EXTRA_LANDING_SEO_TAG to seoTagCodeName))
        }

        @JvmStatic
        fun showWithAnchor(context: Context?, name: String?, params: String?, anchor: String?) {
            showWithAnchor(context, null, name, params, anchor)
        }

        @JvmStatic
        fun show(context: Context?, category: String?, name: String?, params: String?) {
            show(context, null, category, name, params)
        }

        @JvmStatic
        fun showWithAnchor(context: Context?, category: String?, name: String?, params: String?, archor: String?) {
            showWithAnchor(context, null, category, name, params, archor)
        }

        /**
         * Builds the same bundle as show and adds the anchor under EXTRA_LANDING_ANCHOR.
         */
        fun showWithAnchor(context: Context?, container: TabFragments?, category: String?, name: String?, params: String?, anchor: String?) {
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val p = createBundle(category, name, params)
            p.putString(EXTRA_LANDING_ANCHOR, anchor)
            showLandingFragment(container, category, mainActivity, p)
        }

        private fun createBundle(category: String?, name: String?, params: String?): Bundle {
            val p = Bundle()
            p.putString(EXTRA_LANDING_CATEGORY, category)
            p.putString(EXTRA_LANDING_NAME, name)
            p.putString(EXTRA_LANDING_PARAMS, params)
            return p
        }

        /**
         * OfferLandingFragment is the default class. When the old-navigation switch is on, any
         * existing instance of the four landing classes is detached first.
         */
        private fun showLandingFragment(container: TabFragments?, category: String?, mainActivity: MainActivity, bundle: Bundle) {
            val fragmentController = mainActivity.navigationFragmentController
            val configController = mainActivity.configController
            var aClass: Class<out BaseFragment> = OfferLandingFragment::class.java
            if (fragmentController != null && configController != null && configController.getSwitcher(ConfigController.USE_OLD_NAVIGATION)) {
                fragmentController.detachFragment(fragmentController.getFragmentByClass(LandingFragment::class.java))
                fragmentController.detachFragment(fragmentController.getFragmentByClass(BrandLandingFragment::class.java))
                fragmentController.detachFragment(fragmentController.getFragmentByClass(SupplierLandingFragment::class.java))
                fragmentController.detachFragment(fragmentController.getFragmentByClass(OfferLandingFragment::class.java))
            }

            when {
                // Brand and supplier get their own classes. Any other category except "offer",
                // null included, goes to SeoTagLandingFragment when the bundle holds an SEO tag
                // and to LandingFragment otherwise. "offer" keeps the OfferLandingFragment
                // default.
                CATEGORY_BRAND == category -> aClass = BrandLandingFragment::class.java
                CATEGORY_SUPPLIER == category -> aClass = SupplierLandingFragment::class.java
                CATEGORY_OFFER != category -> aClass = if (bundle.getString(EXTRA_LANDING_SEO_TAG) != null) SeoTagLandingFragment::class.java else LandingFragment::class.java
            }

            fragmentController.show(aClass, container, bundle, null, null)
        }
    }
}

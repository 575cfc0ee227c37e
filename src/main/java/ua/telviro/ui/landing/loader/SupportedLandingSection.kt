/*
 * Maps each supported landing section kind to a type string, a LandingBaseSection subclass and an
 * R.layout resource, and resolves a type string back to its enum entry. Each entry's sectionType
 * is either its explicit typeName or its enum name lowercased; Kotlin's lowercase() uses the root
 * locale, so the key does not change with the device language. findByType first calls
 * setLandingSections, which fills a companion HashMap from entries on first use, then answers with
 * a plain map lookup, so no caller has to build the cache before searching. Both companion
 * functions are @JvmStatic for Java callers and hold the same lock while they run.
 */
package ua.telviro.ui.landing.loader

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.LandingSectionBanner
import ua.telviro.data.rest.entities.api2.LandingSectionBrand
import ua.telviro.data.rest.entities.api2.LandingSectionButton
import ua.telviro.data.rest.entities.api2.LandingSectionCampaigns
import ua.telviro.data.rest.entities.api2.LandingSectionCurrentCampaigns
import ua.telviro.data.rest.entities.api2.LandingSectionDivider
import ua.telviro.data.rest.entities.api2.LandingSectionFullScreenImage
import ua.telviro.data.rest.entities.api2.LandingSectionGalery
import ua.telviro.data.rest.entities.api2.LandingSectionLinksCollection
import ua.telviro.data.rest.entities.api2.LandingSectionMessage
import ua.telviro.data.rest.entities.api2.LandingSectionParagraph
import ua.telviro.data.rest.entities.api2.LandingSectionProducts
import ua.telviro.data.rest.entities.api2.LandingSectionPromo
import ua.telviro.data.rest.entities.api2.LandingSectionSeoTag
import ua.telviro.data.rest.entities.api2.LandingSectionSeoText
import ua.telviro.data.rest.entities.api2.LandingSectionStory
import ua.telviro.data.rest.entities.api2.LandingSectionSubscribe
import ua.telviro.data.rest.entities.api2.LandingSectionSupplier
import ua.telviro.data.rest.entities.api2.LandingSectionTextColumns
import ua.telviro.data.rest.entities.api2.LandingSectionTimer
import ua.telviro.data.rest.entities.api2.LandingSectionTopBrands
import ua.telviro.data.rest.entities.api2.LandingSectionTopProducts
import ua.telviro.data.rest.entities.api2.LandingSectionVideo
import ua.telviro.data.rest.entities.api2.product.sections.advantages.ProductLandingSectionAdvantages
import ua.telviro.data.rest.entities.api2.product.sections.banner.ProductLandingSectionBanner
import ua.telviro.data.rest.entities.api2.product.sections.brand.ProductLandingSectionBrand
import ua.telviro.data.rest.entities.api2.product.sections.color.ProductLandingSectionColor
import ua.telviro.data.rest.entities.api2.product.sections.delivery.ProductLandingSectionDelivery
import ua.telviro.data.rest.entities.api2.product.sections.description.ProductLandingSectionDescription
import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingSectionGallery
import ua.telviro.data.rest.entities.api2.product.sections.hint.ProductLandingSectionHint
import ua.telviro.data.rest.entities.api2.product.sections.info.ProductLandingSectionInfo
import ua.telviro.data.rest.entities.api2.product.sections.linked.ProductLandingSectionLinked
import ua.telviro.data.rest.entities.api2.product.sections.properties.ProductLandingSectionProperties
import ua.telviro.data.rest.entities.api2.product.sections.review.ProductLandingSectionReview
import ua.telviro.data.rest.entities.api2.product.sections.similar.ProductLandingSectionSimilar
import ua.telviro.data.rest.entities.api2.product.sections.size.ProductLandingSectionSize
import ua.telviro.data.rest.entities.api2.product.sections.summary.ProductLandingSectionSummary
import ua.telviro.data.rest.entities.api2.product.sections.supplier.ProductLandingSectionSupplier
import ua.telviro.data.rest.entities.api2.product.sections.viewed.ProductLandingSectionViewed

/**
 * typeName is only a constructor parameter, not a property: it is read once to compute sectionType
 * and then dropped. Several entries share a data class, e.g. STORY and PRODUCT_STORIES both use
 * LandingSectionStory with different layouts, so neither dataClassType nor layoutId identifies an
 * entry uniquely.
 */
enum class SupportedLandingSection(
    typeName: String? = null,
    val dataClassType: Class<out LandingBaseSection>,
    val layoutId: Int
) {
    /**
     * No typeName, so the key is "brand"; lookups are case-sensitive, so "Brand" finds nothing.
     */
    BRAND(dataClassType = LandingSectionBrand::class.java, layoutId = R.layout.landing_section_brand),
    PRODUCTS(
        dataClassType = LandingSectionProducts::class.java,
        layoutId = R.layout.landing_section_product_list
    ),
    /**
     * The explicit name is needed because the default would be "top_products" with an underscore,
     * which does not equal "top-products".
     */
    TOP_PRODUCTS(
        typeName = "top-products",
        dataClassType = LandingSectionTopProducts::class.java,
        layoutId = R.layout.landing_section_top_product_list
    ),
    /**
     * Same data class and layout as TOP_PRODUCTS; only the key differs, so both strings resolve to
     * the same section setup.
     */
    TOP_PRODUCTS_V2(
        typeName = "top-products-v2",
        dataClassType = LandingSectionTopProducts::class.java,
        layoutId = R.layout.landing_section_top_product_list
    ),
    SUPPLIER(dataClassType = LandingSectionSupplier::class.java, layoutId = R.layout.landing_section_supplier),
    PARAGRAPH(dataClassType = LandingSectionParagraph::class.java, layoutId = R.layout.landing_section_paragraph),
    CAMPAIGN(dataClassType = LandingSectionCampaigns::class.java, layoutId = R.layout.landing_section_campaigns),
    MESSAGE(dataClassType = LandingSectionMessage::class.java, layoutId = R.layout.landing_section_message),
    /**
     * Key is "fullscreenimg", the enum name lowercased with nothing else changed.
     */
    FULLSCREENIMG(dataClassType = LandingSectionFullScreenImage::class.java, layoutId = R.layout.landing_section_fullscreening),
    TIMER(
        dataClassType = LandingSectionTimer::class.java,
        layoutId = R.layout.landing_section_timer
    ),
    VIDEO(dataClassType = LandingSectionVideo::class.java, layoutId = R.layout.landing_section_video),
    DIVIDER(dataClassType = LandingSectionDivider::class.java, layoutId = R.layout.landing_section_divider),
    SEOTEXT(
        typeName = "seo-text",
        dataClassType = LandingSectionSeoText::class.java,
        layoutId = R.layout.landing_seo_text_column
    ),
    TEXTCOLUMNS(
        typeName = "text-columns",
        dataClassType = LandingSectionTextColumns::class.java,
        layoutId = R.layout.landing_section_text_columns
    ),
    BUTTON(
        dataClassType = LandingSectionButton::class.java,
        layoutId = R.layout.landing_section_button
    ),
    GALLERY(dataClassType = LandingSectionGalery::class.java, layoutId = R.layout.landing_section_galery),
    PROMO(dataClassType = LandingSectionPromo::class.java, layoutId = R.layout.landing_section_promo),
    /**
     * Key "seotags" differs from the default "seo_tag" that the enum name would give.
     */
    SEO_TAG(
        typeName = "seotags",
        dataClassType = LandingSectionSeoTag::class.java,
        layoutId = R.layout.landing_section_seo_tag_list
    ),
    BANNER(
        dataClassType = LandingSectionBanner::class.java,
        layoutId = R.layout.landing_section_promo_banner
    ),
    CURRENT_CAMPAIGNS(
        typeName = "current-campaigns",
        dataClassType = LandingSectionCurrentCampaigns::class.java,
        layoutId = R.layout.landing_section_current_campaigns
    ),
    STORY(
        dataClassType = LandingSectionStory::class.java,
        layoutId = R.layout.landing_section_story
    ),
    TOP_BRANDS(
        typeName = "top-brands",
        dataClassType = LandingSectionTopBrands::class.java,
        layoutId = R.layout.landing_section_top_brands
    ),
    LINKS_COLLECTION(
        typeName = "link-collection",
        dataClassType = LandingSectionLinksCollection::class.java,
        layoutId = R.layout.landing_section_links_collection
    ),
    SUBSCRIPTION(
        typeName = "subscription",
        dataClassType = LandingSectionSubscribe::class.java,
        layoutId = R.layout.landing_section_subscribe
    ),

    /**
     * Product entries mostly rely on the default key, e.g. PRODUCT_GALLERY answers to
     * "product_gallery" and PRODUCT_SKU_LIST to "product_sku_list", even though its data class and
     * layout are named after size.
     */
    PRODUCT_GALLERY(
        dataClassType = ProductLandingSectionGallery::class.java,
        layoutId = R.layout.product_landing_section_gallery
    ),
    PRODUCT_SUMMARY(
        dataClassType = ProductLandingSectionSummary::class.java,
        layoutId = R.layout.product_landing_section_summary
    ),
    PRODUCT_SKU_LIST(
        dataClassType = ProductLandingSectionSize::class.java,
        layoutId = R.layout.product_landing_section_size
    ),
    PRODUCT_DESCRIPTION(
        dataClassType = ProductLandingSectionDescription::class.java,
        layoutId = R.layout.product_landing_section_description
    ),
    PRODUCT_HINTS(
        dataClassType = ProductLandingSectionHint::class.java,
        layoutId = R.layout.product_landing_section_hint
    ),
    LINKED_PRODUCTS(
        dataClassType = ProductLandingSectionLinked::class.java,
        layoutId = R.layout.product_landing_section_linked
    ),
    PRODUCT_BANNER(
        dataClassType = ProductLandingSectionBanner::class.java,
        layoutId = R.layout.product_landing_section_banner
    ),
    PRODUCT_PROPERTIES(
        dataClassType = ProductLandingSectionProperties::class.java,
        layoutId = R.layout.product_landing_section_properties
    ),
    PRODUCT_INFO(
        dataClassType = ProductLandingSectionInfo::class.java,
        layoutId = R.layout.product_landing_section_info
    ),
    PRODUCT_DELIVERY(
        dataClassType = ProductLandingSectionDelivery::class.java,
        layoutId = R.layout.product_landing_section_delivery
    ),
    PRODUCT_REVIEWS(
        dataClassType = ProductLandingSectionReview::class.java,
        layoutId = R.layout.product_landing_section_review_new
    ),
    /**
     * Reuses STORY's data class with a product layout; its key is "product_stories", distinct from
     * "story".
     */
    PRODUCT_STORIES(
        dataClassType = LandingSectionStory::class.java,
        layoutId = R.layout.product_landing_section_story
    ),
    /**
     * With this explicit name, findByType("product_supplier") returns null; only the full string
     * given here matches.
     */
    PRODUCT_SUPPLIER(
        typeName = "product_supplier_202505",
        dataClassType = ProductLandingSectionSupplier::class.java,
        layoutId = R.layout.product_landing_section_supplier
    ),
    SIMILAR_PRODUCTS(
        dataClassType = ProductLandingSectionSimilar::class.java,
        layoutId = R.layout.product_landing_section_similar
    ),
    PRODUCT_VIEW_HISTORY(
        dataClassType = ProductLandingSectionViewed::class.java,
        layoutId = R.layout.product_landing_section_viewed
    ),
    PRODUCT_COLORS(
        dataClassType = ProductLandingSectionColor::class.java,
        layoutId = R.layout.product_landing_section_color
    ),
    /**
     * Key is "product_landing_brand", so "product_brand" is not recognised, while BRAND keeps the
     * key "brand".
     */
    PRODUCT_BRAND(
        typeName = "product_landing_brand",
        dataClassType = ProductLandingSectionBrand::class.java,
        layoutId = R.layout.product_landing_holder_brand
    ),
    PRODUCT_ADVANTAGES(
        dataClassType = ProductLandingSectionAdvantages::class.java,
        layoutId = R.layout.product_landing_holder_advantages
    );


    // Without an explicit type name the lowercase enum name is used
    val sectionType = typeName ?: name.lowercase()

    /**
     * Holds the lazily built lookup from sectionType string to entry; the map is only written
     * through setLandingSections.
     */
    companion object {
        // A plain HashMap gives no thread safety of its own; every read and write of it here
        // happens inside the synchronized companion functions.
        private val cachedSectionTypes = HashMap<String, SupportedLandingSection>()

        @JvmStatic
        @Synchronized
        fun findByType(sectionType: String): SupportedLandingSection? {
            // Runs on every lookup; after the first fill it only checks isEmpty, so repeated
            // lookups cost one emptiness check plus one get.
            setLandingSections()
            // Returns null for any string not equal to some entry's sectionType, so callers must
            // handle unknown section kinds.
            return cachedSectionTypes[sectionType]
        }

        // Public, so callers can build the cache before the first lookup; calling it again once
        // the map holds entries changes nothing.
        @JvmStatic
        @Synchronized
        fun setLandingSections() {
            // The cache is built only while the map is empty; both functions are synchronized, so
            // concurrent first lookups see it whole.
            if (cachedSectionTypes.isEmpty()) {
                // Iterates in declaration order; if two entries ever shared a sectionType the
                // later would overwrite the earlier in the map, so keys must stay distinct.
                for (section in entries) {
                    cachedSectionTypes[section.sectionType] = section
                }
            }
        }
    }
}

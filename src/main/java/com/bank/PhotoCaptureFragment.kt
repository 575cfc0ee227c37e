/*
 * Camera screen for one identity-document page, chosen by the page id passed in its arguments.
 * Each override maps that id to a title, description, crop mode, border and optional mask. Ids
 * that match no branch fall through to 0 or null, and the generic description. Saved photo paths
 * go back to the listener together with the same page id.
 */
package com.bank

import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class PhotoCaptureFragment : TakePhotoCameraFragment() {

    /**
     * Must be set before a photo is saved; while it is null, saved paths are dropped.
     */
    var listener: PhotoPathListener? = null

    /**
     * Read from the arguments on every access; missing arguments or a missing key give an empty
     * id, which matches no named branch.
     */
    val pageId: String
        get() = arguments?.getString(EXTRA_PAGE_ID).orEmpty()

    /**
     * Renamed on the JVM so this getter doesn't clash with the getDesignInfo() override below.
     */
    @get:JvmName("getDesignInfoArgument")
    private val designInfo: DesignInfo?
        get() = arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)

    /**
     * Unknown ids return 0 rather than a string resource.
     */
    override fun getTitleResId(): Int = when (pageId) {
        "selfie" -> R.string.take_photo_camera_x_screen_title_selfie
        "vpo" -> R.string.take_photo_camera_x_screen_title_vpo
        "doc_living_residence" -> R.string.take_photo_camera_x_screen_title_id_card_registration
        "passport_id_front" -> R.string.take_photo_camera_x_screen_title_id_card_front
        "passport_id_back" -> R.string.take_photo_camera_x_screen_title_id_card_back
        "passport_page_1" -> R.string.take_photo_camera_x_screen_title_old_passport_page_1
        "passport_page_2_3" -> R.string.take_photo_camera_x_screen_title_old_passport_page_2
        "passport_page_4_5" -> R.string.take_photo_camera_x_screen_title_old_passport_page_3
        "passport_page_6_7" -> R.string.take_photo_camera_x_screen_title_old_passport_page_4
        "passport_page_address" -> R.string.take_photo_camera_x_screen_title_old_passport_page_address
        "customer_tin" -> R.string.take_photo_camera_x_screen_title_old_passport_ipn
        else -> 0
    }

    /**
     * Only the selfie page has its own description; every other id, including unknown ones, gets
     * the shared one.
     */
    override fun getDescriptionResId(): Int = when (pageId) {
        "selfie" -> R.string.take_photo_camera_x_screen_selfie_description
        else -> R.string.take_photo_camera_x_screen_title_description
    }

    /**
     * Selfie is the only page with crop mode 1.
     */
    override fun getCropMode(): Int = when (pageId) {
        "selfie" -> 1
        else -> 0
    }

    /**
     * Page-specific frames: the registration frame covers both "vpo" and residence, the ID-card
     * frame covers both card sides and "customer_tin", and all old-passport pages share one frame.
     */
    override fun getBorderResId(): Int {
        return when (pageId) {
            "selfie" -> R.drawable.ic_border_selfie
            "doc_living_residence" -> R.drawable.ic_id_card_registration_border
            "vpo" -> R.drawable.ic_id_card_registration_border
            "passport_id_front" -> R.drawable.ic_border_id_card
            "passport_id_back" -> R.drawable.ic_border_id_card
            "passport_page_1" -> R.drawable.ic_border_old_passport
            "passport_page_2_3" -> R.drawable.ic_border_old_passport
            "passport_page_4_5" -> R.drawable.ic_border_old_passport
            "passport_page_6_7" -> R.drawable.ic_border_old_passport
            "passport_page_address" -> R.drawable.ic_border_old_passport
            "customer_tin" -> R.drawable.ic_border_id_card
            else -> 0
        }
    }

    /**
     * "passport_page_6_7" and "passport_page_address" have a border but no mask, so they get null
     * here; "passport_page_4_5" reuses the page-2 mask.
     */
    override fun getMaskResId(): Int? {
        return when (pageId) {
            "doc_living_residence" -> R.drawable.ic_card_registration_mask
            "vpo" -> R.drawable.ic_card_registration_mask
            "passport_id_front" -> R.drawable.ic_card_front_mask
            "passport_id_back" -> R.drawable.ic_card_back_mask
            "passport_page_1" -> R.drawable.ic_old_passport_page_1_mask
            "passport_page_2_3" -> R.drawable.ic_old_passport_page_2_mask
            "passport_page_4_5" -> R.drawable.ic_old_passport_page_2_mask
            "customer_tin" -> R.drawable.ic_ipn_mask
            else -> null
        }
    }

    /**
     * Tags the path with the current page id so the listener knows which document page was
     * captured.
     */
    override fun onFilePathReady(path: String) {
        listener?.onPhotoSaved(pageId, path)
    }

    /**
     * Ignores the requested margin, so this screen applies no toolbar offset.
     */
    override fun setToolbarTopMargin(topMargin: Int) = Unit

    override fun getDesignInfo(): DesignInfo? = designInfo

    interface PhotoPathListener {
        fun onPhotoSaved(pageId: String, path: String)
    }

    companion object {
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"
    }
}

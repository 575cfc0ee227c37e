package com.bank

/**
 * How MKImageView fits a loaded image: CENTER_CROP, CENTER_INSIDE and FIT_CENTER map to the Glide
 * transforms of the same name; DEFAULT and PRODUCT_IMAGE add no transform.
 */
enum class GlideScaleType {
    DEFAULT,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    PRODUCT_IMAGE
}

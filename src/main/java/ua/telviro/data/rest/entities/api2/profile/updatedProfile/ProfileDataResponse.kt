/*
 * Top-level profile response: an anonymous-page flag, the header and the ordered sections, each
 * built through the section deserializer.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile

import com.google.gson.annotations.SerializedName

data class ProfileDataResponse(
    @SerializedName("me-page-anon?")
    val mePageAnon: Boolean,

    @SerializedName("me-page-header")
    val mePageHeader: MePageHeader,

    @SerializedName("me-page-sections")
    val mePageSections: List<MePageSection>,
)

/*
 * Holds the content of a landing page read from JSON with Gson, where each annotated property is
 * filled from the hyphenated key named in its SerializedName. Every property is nullable, so a key
 * missing from the response leaves that property null instead of failing the parse. mProfile has
 * no annotation, so Gson matches it by its own property name. mPromoCodeBlackInfo is the only var
 * and can be assigned after parsing.
 */
package ua.telviro.data.rest.entities.api2.black.landing

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.PromoCodeBlackInfo
import ua.telviro.data.rest.entities.api2.black.TryBlackAction

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable mPromoCodeBlackInfo. Assigning that property after storing an instance in a hash-based
 * collection changes its hash code.
 */
data class BlackInfoLanding(

        @SerializedName("page-black-rules-link-url")
        val pageBlackRulesLinkUrl: String?,

        @SerializedName("page-black-rules-link-txt")
        val pageBlackRulesLinkTxt: String?,

        @SerializedName("page-nortazo-white-png")
        val pageNortazoWhitePng: String?,

        @SerializedName("page-img1-png")
        val pageImg1Png: String?,

        @SerializedName("page-action-id")
        val pageActionId: TryBlackAction?,

        @SerializedName("page-advantages-mini")
        val pageAdvantagesMini: ArrayList<PageAdvantagesMini>?,

        @SerializedName("page-advantages-title")
        val pageAdvantagesTitle: String?,

        @SerializedName("page-block-h1")
        val pageBlockH1: String?,

        @SerializedName("page-block-h2")
        val pageBlockH2: String?,

        @SerializedName("page-block-good-status")
        val pageBlockGoodStatus: String?,

        @SerializedName("page-block-bad-status")
        val pageBlockBadStatus: String?,

        @SerializedName("page-block-txt")
        val pageBlockTxt: String?,

        @SerializedName("page-good-btn-txt")
        val pageGoodBtnTxt: String?,

        @SerializedName("page-bad-btn-txt")
        val pageBadBtnTxt: String?,

        @SerializedName("page-h1")
        val pageH1: String?,

        @SerializedName("page-h2")
        val pageH2: String?,

        @SerializedName("page-link-txt")
        val pageLinkTxt: String?,

        @SerializedName("page-logo-png")
        val pageLogoPng: String?,

        @SerializedName("page-logo-svg")
        val pageLogoSvg: String?,

        @SerializedName("page-black-status")
        val pageBlackStatusPng: String?,

        @SerializedName("page-nortazo-black-png")
        val pageNortazoBlackPng: String?,

        @SerializedName("page-advantages-full")
        val pageAdvantages: ArrayList<Advantage>?,

        val mProfile: ProfileInfo?,

        var mPromoCodeBlackInfo: PromoCodeBlackInfo? = null
)

/*
 * Models a JSON payload read with Gson. The outer wrapper takes a single "black-info-19" object
 * into BlackInfo, which nests purchase and trial options, advantages, intro and outro text,
 * current state and popup or button settings. Hyphenated keys are mapped through SerializedName,
 * and properties without it are matched by their Kotlin names. Every property is nullable or has a
 * default, so missing keys leave nulls or defaults instead of failing the parse, and callers must
 * null-check each level.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.black.IntroForBlack8
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.data.rest.entities.api2.black.UnsubscribePopup
import ua.telviro.data.rest.entities.api2.black.UpgradeBlackPopup

/**
 * JSON without the "black-info-19" key parses to an instance whose blackInfo is null.
 */
data class BlackInfoData(
        @SerializedName("black-info-19")
        var blackInfo: BlackInfo? = null
) {
    /**
     * Purchase and trial lists share the BuyOption type, so both are described by the same fields.
     * The m-prefixed properties have no SerializedName, so Gson fills them only from keys spelled
     * exactly mProfile, mPromoCodeBlackInfo, mSubscribeInfo or mCurrentTime, and otherwise they
     * keep their defaults. Because every parameter has a default, the class has a no-argument
     * constructor, so a parsed instance still takes mCurrentTime from System.currentTimeMillis at
     * construction.
     */
    data class BlackInfo(
            @SerializedName("buy-options")
            var buyOptions: List<BuyOption>? = null,
            @SerializedName("try-options")
            var tryOptions: List<BuyOption>? = null,
            var advantages: List<Advantage>? = null,
            var conditions: List<String>? = null,
            var deliveries: List<String>? = null,
            var intro: Intro? = null,
            var outro: Outro? = null,
            var current: Current? = null,
            var mProfile: ProfileInfo? = null,
            var mPromoCodeBlackInfo: PromoCodeBlackInfo? = null,
            var mSubscribeInfo: ResponseSubscribeInfoBlack? = null,
            //по умолчанию - время создания объекта
            var mCurrentTime: Long = System.currentTimeMillis(),
            @SerializedName("upgrade-black-button")
            var upgradeBlackButton: UpgradeBlackButton? = null,
            @SerializedName("intro-for-black8")
            var introForBlack8: IntroForBlack8? = null,
            @SerializedName("unsubscribe-popup")
            var unsubscribePopup: UnsubscribePopup? = null,
            @SerializedName("upgrade-black-popup")
            var upgradeBlackPopup: UpgradeBlackPopup? = null,
            @SerializedName("resubscribe-button-label")
            var resubscrubeButtonLabel: String? = null,
            @SerializedName("unsubscribe-button-label")
            var unsubscribeButtonLabel: String? = null,
            @SerializedName("subscription-hint")
            var subscriptionHint: String? = null,
            @SerializedName("tryblack-hint")
            var subscriptionTryHint: String? = null,
            @SerializedName("advantages-title")
            var advantagesTitle: String? = null,
            var tryBlackAction: TryBlackAction? = null,
            @SerializedName("login-button-label")
            var loginButtonLabel: String? = null
    )

    /**
     * mobileIcon is read from "mobile-icon", and items holds the advantage's lines as plain
     * strings.
     */
    data class Advantage(
            var name: String? = null,
            var caption: String? = null,
            var items: List<String>? = null,
            @SerializedName("mobile-icon")
            var mobileIcon: String? = null
    )

    /**
     * validity and unsubscribed stay raw strings, and no date or flag parsing happens here.
     */
    data class Current(
            var validity: String? = null,
            var unsubscribed: String? = null
    )

    /**
     * Prices, old prices and hints are kept as strings, so no arithmetic is done on them here;
     * item links the option to a RequestSubscribeBlack.SubscribeType value.
     */
    data class BuyOption(
            @SerializedName("short-desc")
            var shortDesc: String? = null,
            @SerializedName("old-price")
            var oldPrice: String? = null,
            @SerializedName("price-hint")
            var priceHint: String? = null,
            @SerializedName("price-hint-bg-color")
            var priceHintBgColor: String? = null,
            var price: String? = null,
            var name: String? = null,
            var period: String? = null,
            var hint: String? = null,
            var button: String? = null,
            var desc: String? = null,
            var item: RequestSubscribeBlack.SubscribeType? = null,
            var advantages: List<BuyOptionAdvantage>? = null
    )

    /**
     * exists is a non-null Boolean that defaults to false, so an entry without that key reads as
     * false.
     */
    data class BuyOptionAdvantage(
            var title: String? = null,
            var exists: Boolean = false,
            @SerializedName("black-versions")
            var blackVersions: List<Int>? = null
    )

    data class DeliveryContent(
            var caption: String? = null,
            var items: List<DeliveryItem>? = null
    )

    /**
     * Each label carries both a regular price and a separate "black-price" string.
     */
    data class DeliveryItem(
            var label: String? = null,
            var price: String? = null,
            @SerializedName("black-price")
            var blackPrice: String? = null
    )

    /**
     * title is split into description and product through IntroTitle, and item carries a
     * SubscribeType just as BuyOption.item does.
     */
    data class Intro(
            var title: IntroTitle? = null,
            var content: List<String>? = null,
            var hint: String? = null,
            var item: RequestSubscribeBlack.SubscribeType? = null
    )

    /**
     * link pairs display text with a url through OutroLink.
     */
    data class Outro(
            var content: List<String>? = null,
            var link: OutroLink? = null
    )

    data class OutroLink(
            var text: String? = null,
            var url: String? = null
    )

    data class IntroTitle(
            var description: String? = null,
            var product: String? = null
    )
}

/*
 * Builds a shared Gson that turns each section object into the subclass named by its
 * "section-type" field, and creates each ThanksLanding it parses through a fixed instance creator
 * before filling fields from JSON.
 */
package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import ua.telviro.data.rest.gson.RuntimeTypeAdapterFactory

object ThanksPageSectionGson {
    /**
     * Exposed as a plain static field for Java callers; the six labels decide which subclass each
     * section becomes.
     */
    @JvmField
    val factory: RuntimeTypeAdapterFactory<ThanksPageSection> =
        RuntimeTypeAdapterFactory.of(
            ThanksPageSection::class.java,
            "section-type",
        ).registerSubtype(SectionH1::class.java, "thanks-page-section=202509-h1")
            .registerSubtype(SectionOrder::class.java, "thanks-page-section=202509-order")
            .registerSubtype(SectionAdKastacard::class.java, "thanks-page-section=202509-ad-kastacard")
            .registerSubtype(SectionDelivery::class.java, "thanks-page-section=202509-delivery")
            .registerSubtype(SectionAdBlack::class.java, "thanks-page-section=202509-ad-black")
            .registerSubtype(SectionCashback::class.java, "thanks-page-section=202509-cashback")
    /**
     * Text fields absent from the JSON keep the creator's empty strings, while sections, orders
     * and the flag keep constructor defaults.
     */
    val gson: Gson =
        GsonBuilder()
            .registerTypeAdapterFactory(factory)
            // экземпляр создаётся с пустыми строками вместо null
            .registerTypeAdapter(
                ThanksLanding::class.java,
                InstanceCreator<ThanksLanding> { ThanksLanding("", "", "", "", "", "", "") },
            )
            .create()
}

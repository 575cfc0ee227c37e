/*
 * Gson deserializer that turns each JSON section object into a concrete section class. It reads
 * the "section-type" string and looks up its enum constant through ProfileSectionType.fromString.
 * It then hands the same JSON back to Gson with the matching subclass. Unknown types become a
 * plain MePageSection.
 */
package ua.telviro.data.rest.entities.api2.profile.updatedProfile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonBlackSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonBnplProfileScetion
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.AnonNortazoCardSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.BigLinksSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.CashbackProfileSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.OpenOrderSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.SmallLinksSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.UserBnplProfileSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.sections.UserNortazoCardSection

class MePageSectionTypeAdapter : JsonDeserializer<MePageSection> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MePageSection {
        // asJsonObject throws IllegalStateException when the element is an array, primitive or
        // null, which fails the whole response.
        val jsonObject = json.asJsonObject //TODO: не fallbackable

        // A missing key gives "", which matches no enum value and so takes the null branch below.
        val type = jsonObject.get("section-type")?.asString ?: ""

        // fromString returns null for any unmatched string, so the null branch keeps the when
        // exhaustive without an else.
        return when (ProfileSectionType.fromString(type)) {
            // Delegating with the concrete subclass lets Gson map that class's own fields. This
            // only avoids recursion while the adapter stays bound to MePageSection itself and not
            // to its subclasses.
            ProfileSectionType.OPEN_ORDERS ->
                context.deserialize(json, OpenOrderSection::class.java)

            ProfileSectionType.BIG_LINKS ->
                context.deserialize(json, BigLinksSection::class.java)

            ProfileSectionType.USER_BLACK_CASHBACK ->
                context.deserialize(json, CashbackProfileSection::class.java)

            ProfileSectionType.USER_NORTAZO_CARD ->
                context.deserialize(json, UserNortazoCardSection::class.java)

            ProfileSectionType.ANON_BLACK ->
                context.deserialize(json, AnonBlackSection::class.java)

            ProfileSectionType.ANON_NORTAZO_CARD ->
                context.deserialize(json, AnonNortazoCardSection::class.java)

            ProfileSectionType.USER_BNPL ->
                context.deserialize(json, UserBnplProfileSection::class.java)

            ProfileSectionType.ANON_BNPL ->
                context.deserialize(json, AnonBnplProfileScetion::class.java)

            ProfileSectionType.SMALL_LINKS ->
                context.deserialize(json, SmallLinksSection::class.java)

            // For example, "me-page-section=new-thing" yields
            // MePageSection("me-page-section=new-thing"), so an unseen section keeps its type
            // instead of breaking the list.
            null ->
                MePageSection(type)
        }
    }
}

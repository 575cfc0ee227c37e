/*
 * Maps each onboarding UI type string to an enum constant and the component class paired with it.
 * Several constants share a class: all GAP entries use BaseOnboardingComponent, and the heading
 * and paragraph sizes share OnboardingTextComponent. findByType fills a string-to-constant map on
 * its first call and answers every later lookup from that map.
 */
package ua.telviro.data.rest.entities.api2

import ua.telviro.data.rest.entities.api2.onboarding.AdvantagesComponent
import ua.telviro.data.rest.entities.api2.onboarding.BaseOnboardingComponent
import ua.telviro.data.rest.entities.api2.onboarding.ButtonComponent
import ua.telviro.data.rest.entities.api2.onboarding.ButtonsRowComponent
import ua.telviro.data.rest.entities.api2.onboarding.HeroImageComponent
import ua.telviro.data.rest.entities.api2.onboarding.HintComponent
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingTextComponent
import ua.telviro.data.rest.entities.api2.onboarding.SelectComponent
import ua.telviro.data.rest.entities.api2.onboarding.SelectGroupedComponent
import ua.telviro.data.rest.entities.api2.onboarding.SelectListComponent
import ua.telviro.data.rest.entities.api2.onboarding.TextInputComponent

enum class SupportedUiComponents(val type: String, val clazz: Class<out BaseOnboardingComponent>) {
    /**
     * Gap entries pair with the base class itself rather than with a subclass.
     */
    GAP_XXS(type = "ui-type=gap-xxs", clazz = BaseOnboardingComponent::class.java),
    GAP_XS(type = "ui-type=gap-xs", clazz = BaseOnboardingComponent::class.java),
    GAP_S(type = "ui-type=gap-s", clazz = BaseOnboardingComponent::class.java),
    GAP_M(type = "ui-type=gap-m", clazz = BaseOnboardingComponent::class.java),
    GAP_L(type = "ui-type=gap-l", clazz = BaseOnboardingComponent::class.java),
    GAP_XL(type = "ui-type=gap-xl", clazz = BaseOnboardingComponent::class.java),
    GAP_XXL(type = "ui-type=gap-xxl", clazz = BaseOnboardingComponent::class.java),
    HERO_IMAGE(type = "ui-type=hero-image", clazz = HeroImageComponent::class.java),
    HEADING_S(type = "ui-type=heading-s", clazz = OnboardingTextComponent::class.java),
    HEADING_M(type = "ui-type=heading-m", clazz = OnboardingTextComponent::class.java),
    HEADING_L(type = "ui-type=heading-l", clazz = OnboardingTextComponent::class.java),
    HEADING_XL(type = "ui-type=heading-xl", clazz = OnboardingTextComponent::class.java),
    PARAGRAPH_S(type = "ui-type=paragraph-s", clazz = OnboardingTextComponent::class.java),
    PARAGRAPH_M(type = "ui-type=paragraph-m", clazz = OnboardingTextComponent::class.java),
    HINT(type = "ui-type=hint", clazz = HintComponent::class.java),
    ADVANTAGES(type = "ui-type=advantages", clazz = AdvantagesComponent::class.java),
    TEXT_INPUT(type = "ui-type=text-input", clazz = TextInputComponent::class.java),
    BUTTON_MAIN(type = "ui-type=button-main", clazz = ButtonComponent::class.java),
    BUTTON_SECONDARY(type = "ui-type=button-secondary", clazz = ButtonComponent::class.java),
    BUTTONS_ROW(type = "ui-type=buttons-row", clazz = ButtonsRowComponent::class.java),
    SELECT_1_STR_GROUPED(type = "ui-type=select-1-str-grouped", clazz = SelectGroupedComponent::class.java),
    SELECT_1_OBJ_GROUPED(type = "ui-type=select-1-obj-grouped", clazz = SelectGroupedComponent::class.java),
    SELECT_1_OBJ(type = "ui-type=select-1-obj", clazz = SelectComponent::class.java),
    /**
     * Type strings are matched case-sensitively, so ui-type=select-n-obj would not find this
     * entry.
     */
    SELECT_N_OBJ(type = "ui-type=select-N-obj", clazz = SelectListComponent::class.java),
    /**
     * findByType reaches this constant only with the literal string unknown; any unlisted type
     * yields null rather than UNKNOWN.
     */
    UNKNOWN(type = "unknown", clazz = BaseOnboardingComponent::class.java)
    ;

    companion object {
        /**
         * Filled lazily on the first lookup; access is synchronized on the map itself.
         */
        private val sCachedSectionTypes : HashMap<String, SupportedUiComponents> = HashMap()

        /**
         * Returns null for a null or unlisted uiType. Holding the lock across both the fill and
         * the read means no caller sees a half-filled map. Every type string is distinct, so no
         * entry overwrites another; for example, ui-type=hint maps to HINT.
         */
        fun findByType(uiType: String?): SupportedUiComponents? {
            synchronized(sCachedSectionTypes) {
            // An empty map marks the first call, and since values() is not empty, the loop runs
            // only once.
            if (sCachedSectionTypes.isEmpty()) {
                for (components in values()) {
                    sCachedSectionTypes[components.type] = components
                }
            }

            return sCachedSectionTypes[uiType]
            }
        }
    }

}

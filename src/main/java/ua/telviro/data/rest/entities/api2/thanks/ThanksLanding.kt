package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

/**
 * Класс контейнер, для хранения URL-ов, флагов и секций
 */
data class ThanksLanding(

    @SerializedName("thanks-page-hero-img-url") val heroImage: String? = null,

    @SerializedName("timeline-done-img-url") val doneImage: String? = null,

    @SerializedName("thanks-page-title-html") val titleHtml: String? = null,

    @SerializedName("thanks-page-color-bg") val backgroundColor: String? = null,

    @SerializedName("main-button-text") val mainButtonText: String? = null,

    @SerializedName("main-button-color-text") val mainButtonTextColor: String? = null,

    @SerializedName("main-button-color-bg") val mainButtonBackgroundColor: String? = null,

    @SerializedName("thanks-page-sections") val sections: List<ThanksPageSection>? = emptyList(),

    @SerializedName("thanks-sections-multiorder") var orders: List<List<ThanksPageSection>>? = emptyList(),

    //Флаг, который контролирует отображение блока с BNPL онбоардингом
    @SerializedName("thanks-page-show-bnpl-onboarding") var thanksPageShowBnplOnboarding: Boolean = false,
) {
    /**
     * Функция поиск всех экземпляров переданного типа [T] в списке [ThanksPageSection]
     */
    inline fun <reified T : ThanksPageSection> getAllSectionsByType(): List<T> {
        // A null sections list yields an empty list; elements of other subtypes are dropped, so
        // the result keeps the server order of matching sections only.
        return sections?.mapNotNull { it as? T }?.toList() ?: emptyList<T>()
    }

    /**
     * Функция поиск первого экземпляра переданного типа [T] в списке [ThanksPageSection]
     */
    inline fun <reified T : ThanksPageSection> getSectionByType(): T {
        // Throws IllegalStateException when sections is null, empty or has no element of type T,
        // so callers must expect a matching section to exist.
        return sections?.firstOrNull { it is T } as T?
            ?: error("error class")
    }
}

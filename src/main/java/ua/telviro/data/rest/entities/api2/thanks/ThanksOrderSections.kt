package ua.telviro.data.rest.entities.api2.thanks

import com.google.gson.annotations.SerializedName

/**
 * Класс контейнер, для хранения секций
 */
data class ThanksOrderSections(
    @SerializedName("thanks-page-sections") val sections: List<ThanksPageSection>? = emptyList(),
) {
    /**
     * Функция поиск всех экземпляров переданного типа [T] в списке [ThanksPageSection]
     */
    inline fun <reified T : ThanksPageSection> getAllSectionsByType(): List<T> {
        // A null sections list yields an empty list; only elements of type T are kept, in their
        // original order.
        return sections?.mapNotNull { it as? T }?.toList() ?: emptyList<T>()
    }

    /**
     * Функция поиск первого экземпляра переданного типа [T] в списке [ThanksPageSection]
     */
    inline fun <reified T : ThanksPageSection> getSectionByType(): T {
        // Throws IllegalStateException when no section of type T is present, including when
        // sections is null.
        return sections?.firstOrNull { it is T } as T?
            ?: error("error class")
    }
}

/*
 * Gallery section holding a theme and a list of nested items.
 */
package ua.telviro.data.rest.entities.api2

data class LandingSectionGalery(
        @JvmField var theme: LandingBaseSection.Theme? = null,
        @JvmField var items: List<Item>? = null
        ): LandingBaseSection() {

    /**
     * Each entry carries its own text, link and image, any of which may be null.
     */
    data class Item(
            @JvmField var text: String? = null,
            @JvmField var link: String? = null,
            @JvmField var img: String? = null
    )
}

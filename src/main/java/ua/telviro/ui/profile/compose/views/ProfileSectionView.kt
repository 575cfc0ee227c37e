/*
 * Renders one profile page section by turning its raw type string into a ProfileSectionType and
 * handing off to the matching section composable. Link and order taps go to the caller's
 * callbacks, while the anonymous and BNPL sections are bound here to fixed link ids.
 */
package ua.telviro.ui.profile.compose.views

import android.util.Log
import androidx.compose.runtime.Composable
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.ProfileSectionType

@Composable
fun ProfileSectionView(
    section: MePageSection,
    expanded: Boolean = false,
    onLinkClick: (linkId: String) -> Unit = {},
    onOrderClick: (linkId: String) -> Unit = {}
) {
    // fromString yields null for a string it does not recognise, and that case reaches the last
    // branch.
    when (ProfileSectionType.fromString(section.sectionType)) {
        ProfileSectionType.OPEN_ORDERS -> OpenOrdersSection(section, onOrderClick)
        ProfileSectionType.BIG_LINKS -> BigLinksSection(section, expanded, onLinkClick)
        ProfileSectionType.USER_BLACK_CASHBACK -> BlackCashbackSection(section, onLinkClick)
        ProfileSectionType.USER_NORTAZO_CARD -> NortazoCardSection(section, onLinkClick)
        // These four views take a click lambda without an id, so each is tied to one fixed link
        // id; both BNPL variants use BNPL_LINK.
        ProfileSectionType.ANON_BLACK -> AnonBlackSection(section) {
            onLinkClick(ProfileLinkId.BLACK_LANDING.value)
        }
        ProfileSectionType.ANON_NORTAZO_CARD -> AnonNortazoCardSection(section) {
            onLinkClick(ProfileLinkId.NORTAZO_CARD_INFO.value)
        }
        ProfileSectionType.ANON_BNPL -> AnonBnplSection(section) {
            onLinkClick(ProfileLinkId.BNPL_LINK.value)
        }
        ProfileSectionType.USER_BNPL -> BnplSection(section) {
            onLinkClick(ProfileLinkId.BNPL_LINK.value)
        }
        ProfileSectionType.SMALL_LINKS -> SmallLinksSection(section, onLinkClick)

        // An unrecognised section draws nothing and is only logged at debug level.
        null -> Log.d("ProfileSectionView", "Unknown section type: ${section.sectionType}")
    }
}

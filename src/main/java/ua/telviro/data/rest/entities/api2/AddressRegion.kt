/*
 * Region search item with a name and id, parcelable through Parceler.
 */
package ua.telviro.data.rest.entities.api2

import org.parceler.Parcel
import ua.telviro.ui.tools.NameIdSearchItemImp

@Parcel
class AddressRegion : NameIdSearchItemImp() {

}

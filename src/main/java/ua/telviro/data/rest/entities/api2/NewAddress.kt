/*
 * Wraps one Address in a holder that Gson and Parceler can handle, with a copy constructor that
 * builds a fresh Address from another one. The copy leaves out values it treats as unset, so the
 * new object can differ from the source in those fields. The nested Address holds the fields, and
 * SerializedName maps the hyphenated JSON names.
 */
package ua.telviro.data.rest.entities.api2

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

@org.parceler.Parcel
class NewAddress {
    @JvmField
    var address: Address? = null

    /**
     * Empty constructor, which the Parceler read in NewAddress$$Parcelable calls before it sets
     * address.
     */
    constructor()

    /**
     * Copies field by field into a new Address rather than keeping the given one, so later changes
     * to the source do not reach this object.
     */
    constructor(newAddress: ua.telviro.data.rest.entities.api2.Address) {
        address = Address()
        address!!.first_name = newAddress.first_name
        address!!.last_name = newAddress.last_name
        // An empty middle name is left null rather than copied.
        if (!TextUtils.isEmpty(newAddress.middle_name))
            address!!.middle_name = newAddress.middle_name
        address!!.phone = newAddress.phone
        address!!.house = newAddress.house
        address!!.flat = newAddress.flat
        address!!.type = newAddress.type
        address!!.ds_subtype = newAddress.ds_subtype
        // has_elevator is copied only together with a floor, so with a null floor both stay null.
        if (newAddress.floor != null) {
            address!!.floor = newAddress.floor
            address!!.has_elevator = newAddress.has_elevator
        }
        address!!.hand_written_district = newAddress.hand_written_district
        // Zero ids stay null, and a null id is copied as null, so only nonzero ids end up set:
        // city_id 0 gives null, city_id 5 gives 5.
        if (newAddress.city_id != 0)
            address!!.city_id = newAddress.city_id
        if (newAddress.township_id != 0)
            address!!.township_id = newAddress.township_id
        if (newAddress.district_id != 0)
            address!!.district_id = newAddress.district_id
        if (newAddress.warehouse_id != 0)
            address!!.warehouse_id = newAddress.warehouse_id
    }

    /**
     * JvmField exposes each property as a plain field.
     */
    @org.parceler.Parcel
    class Address {
        @JvmField
        var ds_subtype: String? = null
        @JvmField
        var type: String? = null
        @SerializedName("city-id")
        @JvmField
        var city_id: Int? = null
        @SerializedName("first-name")
        @JvmField
        var first_name: String? = null
        @SerializedName("last-name")
        @JvmField
        var last_name: String? = null
        @SerializedName("middle-name")
        @JvmField
        var middle_name: String? = null
        @SerializedName("township-id")
        @JvmField
        var township_id: Int? = null
        @JvmField
        var house: String? = null
        @JvmField
        var flat: String? = null
        @JvmField
        var floor: Int? = null
        @SerializedName("district-id")
        @JvmField
        var district_id: Int? = null
        @SerializedName("hand-written-district")
        @JvmField
        var hand_written_district: String? = null
        @SerializedName("warehouse-id")
        @JvmField
        var warehouse_id: Int? = null
        @JvmField
        var phone: String? = null
        @SerializedName("has-elevator")
        @JvmField
        var has_elevator: Boolean? = null
    }


}

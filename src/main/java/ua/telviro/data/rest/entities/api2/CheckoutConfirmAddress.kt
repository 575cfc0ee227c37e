/*
 * Builds the delivery address sent when confirming a checkout, serialized by Gson under hyphenated
 * keys. Public constructors take either a WarehouseAddress, which sets only warehouseId, or a
 * saved Address copied by setAddress, each with contact names and a phone. The private
 * constructors they delegate to set those contact fields and an empty addressTitle. isSameAddress
 * then checks whether a saved Address matches what this object holds, comparing phones in a
 * leading-plus form.
 */
package ua.telviro.data.rest.entities.api2

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

class CheckoutConfirmAddress {
    @SerializedName("district-id")
    var districtId: Int? = null

    @SerializedName("hand-written-district")
    var handWrittenDistrict: String? = null

    @SerializedName("township-id")
    var townshipId: Int? = null

    @SerializedName("city-id")
    var cityId: Int? = null

    var house: String? = null
    var flat: String? = null

    @SerializedName("postal_code")
    var postalCode: String? = null

    @SerializedName("last-name")
    var lastName: String? = null

    @SerializedName("first-name")
    var firstName: String? = null

    @SerializedName("middle-name")
    var middleName: String? = null

    @SerializedName("has-elevator")
    var hasElevator: Boolean? = null

    var floor: Int? = null

    @SerializedName("warehouse-id")
    var warehouseId: Int? = null

    /**
     * Phone is the only non-null property; every constructor path assigns it through one of the
     * private constructors.
     */
    var phone: String

    @SerializedName("address-title")
    var addressTitle: String? = null

    private constructor(
        firstName: String?, lastName: String?, middleName: String?, phone: String
    ) {
        this.firstName = firstName
        this.lastName = lastName
        this.middleName = middleName
        this.phone = phone
        // addressTitle starts as an empty string rather than null, so Gson still writes it when
        // serializing with default settings.
        addressTitle = ""
    }

    private constructor(
        firstName: String?,
        lastName: String?,
        phone: String
    ) {
        this.firstName = firstName
        this.lastName = lastName
        this.phone = phone
        addressTitle = ""
    }

    constructor(
        warehouseAddress: WarehouseAddress,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        phone: String
    ) : this(firstName, lastName, middleName, phone) {
        warehouseId = warehouseAddress.id
    }

    constructor(
        warehouseAddress: WarehouseAddress,
        firstName: String?,
        lastName: String?,
        phone: String
    ) : this(firstName, lastName, phone) {
        warehouseId = warehouseAddress.id
    }

    constructor(
        address: Address,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        phone: String
    ) : this(firstName, lastName, middleName, phone) {
        setAddress(address)
    }

    constructor(
        address: Address,
        firstName: String?,
        lastName: String?,
        phone: String
    ) : this(firstName, lastName, phone) {
        setAddress(address)
    }

    private fun setAddress(address: Address) {
        // Only the carrier and carrier-pl subtypes copy street-level fields; every other subtype
        // is treated as a pickup point and copies just warehouse_id.
        if (address.ds_subtype == "carrier" || address.ds_subtype == "carrier-pl") {
            house = address.house
            cityId = address.city_id
            townshipId = address.township_id
            flat = address.flat
            floor = address.floor
            hasElevator = address.has_elevator
            // A hand-written district takes priority: when it is present, districtId stays null,
            // and district_id is copied only when no hand-written value exists.
            address.hand_written_district?.let { district ->
                handWrittenDistrict = district
            } ?: run {
                districtId = address.district_id
            }
            address.postal_code?.let { code ->
                postalCode = code
            }
        } else {
            warehouseId = address.warehouse_id
        }
    }

    /**
     * Prefixes a plus when the phone is non-empty and lacks one, so "12345" becomes "+12345"; an
     * empty phone or one already starting with a plus is returned as is.
     */
    fun getPhoneNumberInCountryFormat(): String? {
        if (!TextUtils.isEmpty(phone)) {
            if (!phone!!.startsWith("+")) {
                return "+$phone"
            }
        }
        return phone
    }

    fun isSameAddress(address: Address?): Boolean {
        if (address == null) return false
        if (!TextUtils.equals(firstName, address.first_name)) return false
        if (!TextUtils.equals(lastName, address.last_name)) return false
        if (!TextUtils.equals(middleName, address.middle_name)) return false
        if (!TextUtils.equals(getPhoneNumberInCountryFormat(), address.phoneNumberInCountryFormat)
        ) return false
        // Once a warehouse is set, only the warehouse id decides the result after the name and
        // phone checks; street fields are not compared.
        if (warehouseId != null) {
            return warehouseId == address.warehouse_id
        }
        if (!TextUtils.equals(house, address.house)) return false
        if (!TextUtils.equals(flat, address.flat)) return false
        if (hasElevator != address.has_elevator) return false
        if (floor != address.floor) return false
        if (!TextUtils.equals(handWrittenDistrict, address.hand_written_district)) return false
        // A null cityId or townshipId here means no match even if the Address also has null,
        // unlike the TextUtils.equals checks above, which treat two nulls as equal.
        if (cityId == null ||
            address.city_id != cityId) return false
        if (townshipId == null ||
            address.township_id != townshipId) return false
        // With a hand-written district, which was compared above, districtId is not checked;
        // otherwise it must be set and equal.
        return handWrittenDistrict != null || (districtId != null &&
                address.district_id == districtId)
    }
}

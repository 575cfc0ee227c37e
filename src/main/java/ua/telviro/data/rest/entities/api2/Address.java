/*
 * Holds one delivery address as plain public fields and carries it between Android components as a
 * Parcelable. updateAddress and createAddress set the recipient and the place from ids and names.
 * buildAddress and getPersonalInfo turn the fields into display text, trimming each part and
 * skipping empty ones. likeMe matches two addresses by recipient and delivery subtype, then by
 * warehouse id or by the street parts. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, since the stream carries no field names.
 */
package ua.telviro.data.rest.entities.api2;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.ui.tools.NameIdSearchItemImp;

/**
 * A saved delivery address of the user, as the address API returns it: the recipient, the
 * delivery service subtype (ds_subtype) and either a street address (city, township, district,
 * house, flat) or a warehouse.
 */
public class Address implements Parcelable {
    /**
     * Not compared by likeMe, so two copies with different ids can still match.
     */
    public int id;
    public String type;
    public String ds_subtype;
    public String country;
    public boolean is_default;
    public String address_label;
    public String select_error_hint;
    /**
     * A nullable Boolean, so that "no value" stays distinct from false; isAvailable treats null as
     * selectable.
     */
    public Boolean can_select;

    public String first_name;
    public String last_name;
    public String middle_name;
    public String phone;

    public int city_id;
    public String city;
    public int township_id;
    public String township;
    public int district_id;
    public String district;
    public String district_type;
    /**
     * Holds a street name that came without an id; updateAddress keeps this field and
     * district/district_id mutually exclusive.
     */
    public String hand_written_district;
    public String house;
    public String flat;
    /**
     * Nullable; updateAddress keeps has_elevator only when a floor is given.
     */
    public Integer floor;
    public Boolean has_elevator;
    public String postal_code;

    /**
     * A non-zero value on either side makes likeMe compare only warehouse ids once the recipient
     * and ds_subtype agree.
     */
    public int warehouse_id;
    public String warehouse;

    /**
     * The phone with a leading "+", as the country format wants it.
     */
    public String getPhoneNumberInCountryFormat() {
        // Null and empty phones come back unchanged; "123" becomes "+123", and "+123" stays as it
        // is.
        if (!TextUtils.isEmpty(phone) && !phone.startsWith("+")) {
            return "+" + phone;
        }
        return phone;
    }

    /**
     * The recipient's name and phone, for the address list.
     */
    public String getPersonalInfo() {
        // Name parts go last, first, middle, each trimmed, with empty ones dropped: last "Doe",
        // first "Ann", no middle name and phone "123" give "Doe Ann, +123".
        List<String> parts = new ArrayList<>();
        addIfNotEmpty(parts, last_name);
        addIfNotEmpty(parts, first_name);
        addIfNotEmpty(parts, middle_name);
        String name = TextUtils.join(" ", parts);
        String phoneNumber = getPhoneNumberInCountryFormat();
        // With no phone only the name is returned, and with no name only the phone, so no stray
        // comma appears; both empty give "".
        if (TextUtils.isEmpty(phoneNumber)) {
            return name;
        }
        return TextUtils.isEmpty(name) ? phoneNumber : name + ", " + phoneNumber;
    }

    /**
     * False only when the server marks the address as not selectable.
     */
    public boolean isAvailable() {
        // Boolean.FALSE.equals handles a null can_select without unboxing, so null counts as
        // available.
        return !Boolean.FALSE.equals(can_select);
    }

    /**
     * Fills the recipient and the street part from the pick lists of the address form. A street
     * without an id is kept as hand-written.
     */
    public void updateAddress(String firstName, String lastName, String middleName, String phone,
                              NameIdSearchItemImp region, NameIdSearchItemImp city, NameIdSearchItemImp street,
                              String house, String flat, Integer floor, Boolean hasElevator) {
        this.first_name = firstName;
        this.last_name = lastName;
        this.middle_name = middleName;
        this.phone = phone;
        // A null pick leaves the earlier city, township or street values in place.
        if (region != null) {
            this.city_id = region.id;
            this.city = region.name;
        }
        if (city != null) {
            this.township_id = city.id;
            this.township = city.name;
        }
        if (street != null) {
            // An id of 0 or less means a typed-in street: the id and district are cleared and the
            // name goes to hand_written_district.
            if (street.id > 0) {
                this.district_id = street.id;
                this.district = street.name;
                this.hand_written_district = null;
            } else {
                this.district_id = 0;
                this.district = null;
                this.hand_written_district = street.name;
            }
        }
        this.house = house;
        this.flat = flat;
        this.floor = floor;
        // has_elevator is dropped whenever floor is null, whatever hasElevator says.
        this.has_elevator = floor != null ? hasElevator : null;
    }

    /**
     * True when the other address is the same place for the same recipient (the server's copy of
     * an address saved from here).
     */
    public boolean likeMe(Address other) {
        // First and last names must match exactly, while the middle name treats null and "" as
        // equal. Phones are compared after the "+" is added, so "123" matches "+123".
        if (other == null) return false;
        if (!TextUtils.equals(first_name, other.first_name)) return false;
        if (!TextUtils.equals(last_name, other.last_name)) return false;
        if (!TextUtils.equals(emptyToNull(middle_name), emptyToNull(other.middle_name))) return false;
        if (!TextUtils.equals(getPhoneNumberInCountryFormat(), other.getPhoneNumberInCountryFormat())) return false;
        if (!TextUtils.equals(ds_subtype, other.ds_subtype)) return false;
        // If either side has a warehouse id, only the ids decide: 12 against 0 gives false even
        // when the street parts agree.
        if (warehouse_id != 0 || other.warehouse_id != 0) {
            return warehouse_id == other.warehouse_id;
        }
        // Floor, elevator and postal code are ignored here; flat and the hand-written street count
        // null and "" as the same.
        return city_id == other.city_id
                && township_id == other.township_id
                && district_id == other.district_id
                && TextUtils.equals(emptyToNull(hand_written_district), emptyToNull(other.hand_written_district))
                && TextUtils.equals(house, other.house)
                && TextUtils.equals(emptyToNull(flat), emptyToNull(other.flat));
    }

    /**
     * The label the server made for the address, or one built from its parts.
     */
    public String buildAddress(Resources resources) {
        if (!TextUtils.isEmpty(address_label)) {
            return address_label;
        }
        List<String> parts = new ArrayList<>();
        // Shows the township, or the city when township is null, then the warehouse: township
        // null, city "A", warehouse "W" give "A, W". An empty, non-null township is skipped
        // without falling back to city.
        if (!TextUtils.isEmpty(warehouse)) {
            addIfNotEmpty(parts, township != null ? township : city);
            parts.add(warehouse);
        } else {
            addIfNotEmpty(parts, city);
            addIfNotEmpty(parts, township);
            // The named street is used before the hand-written one: city "A", township "B",
            // district null, hand-written " C ", house "5" and flat "" give "A, B, C, 5".
            addIfNotEmpty(parts, !TextUtils.isEmpty(district) ? district : hand_written_district);
            addIfNotEmpty(parts, house);
            addIfNotEmpty(parts, flat);
        }
        return TextUtils.join(", ", parts);
    }

    /**
     * The check runs on the untrimmed text, so a value of only spaces passes it and is added as
     * "".
     */
    private static void addIfNotEmpty(List<String> parts, String value) {
        if (!TextUtils.isEmpty(value)) {
            parts.add(value.trim());
        }
    }

    /**
     * Lets likeMe treat null and "" as equal.
     */
    private static String emptyToNull(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    public Address() {
    }

    /**
     * A street address of the given recipient; region, city and street are the city_id,
     * township_id and district_id of the address API.
     */
    public static Address createAddress(String firstName, String lastName, String middleName, String phone,
                                        int cityId, int townshipId, int districtId, String house, String flat,
                                        Integer floor, Boolean hasElevator, String type) {
        // Leaves place names, ds_subtype and warehouse at null or 0. Unlike updateAddress, it
        // keeps hasElevator even when floor is null.
        Address address = new Address();
        address.first_name = firstName;
        address.last_name = lastName;
        address.middle_name = middleName;
        address.phone = phone;
        address.city_id = cityId;
        address.township_id = townshipId;
        address.district_id = districtId;
        address.house = house;
        address.flat = flat;
        address.floor = floor;
        address.has_elevator = hasElevator;
        address.type = type;
        return address;
    }

    /**
     * The nullable Boolean and Integer fields go through readValue, so null survives the trip;
     * is_default travels as one byte, where any non-zero value means true.
     */
    protected Address(Parcel in) {
        id = in.readInt();
        type = in.readString();
        ds_subtype = in.readString();
        country = in.readString();
        is_default = in.readByte() != 0;
        address_label = in.readString();
        select_error_hint = in.readString();
        can_select = (Boolean) in.readValue(Boolean.class.getClassLoader());
        first_name = in.readString();
        last_name = in.readString();
        middle_name = in.readString();
        phone = in.readString();
        city_id = in.readInt();
        city = in.readString();
        township_id = in.readInt();
        township = in.readString();
        district_id = in.readInt();
        district = in.readString();
        district_type = in.readString();
        hand_written_district = in.readString();
        house = in.readString();
        flat = in.readString();
        floor = (Integer) in.readValue(Integer.class.getClassLoader());
        has_elevator = (Boolean) in.readValue(Boolean.class.getClassLoader());
        postal_code = in.readString();
        warehouse_id = in.readInt();
        warehouse = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this in step with the Parcel constructor: one write per field, in the same order
        // and of the same kind (int, string, byte or value).
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(ds_subtype);
        dest.writeString(country);
        dest.writeByte((byte) (is_default ? 1 : 0));
        dest.writeString(address_label);
        dest.writeString(select_error_hint);
        dest.writeValue(can_select);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(middle_name);
        dest.writeString(phone);
        dest.writeInt(city_id);
        dest.writeString(city);
        dest.writeInt(township_id);
        dest.writeString(township);
        dest.writeInt(district_id);
        dest.writeString(district);
        dest.writeString(district_type);
        dest.writeString(hand_written_district);
        dest.writeString(house);
        dest.writeString(flat);
        dest.writeValue(floor);
        dest.writeValue(has_elevator);
        dest.writeString(postal_code);
        dest.writeInt(warehouse_id);
        dest.writeString(warehouse);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}

/*
 * Stand-in for Google Pay's UserAddress (com.google.android.gms:play-services-tapandpay), which
 * no registry serves: the card holder's address sent with a push tokenize request.
 */
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {
    String name;
    String address1;
    String locality;
    String administrativeArea;
    String countryCode;
    String postalCode;
    String phoneNumber;

    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() { return name; }
    public String getAddress1() { return address1; }
    public String getLocality() { return locality; }
    public String getAdministrativeArea() { return administrativeArea; }
    public String getCountryCode() { return countryCode; }
    public String getPostalCode() { return postalCode; }
    public String getPhoneNumber() { return phoneNumber; }

    public static final class Builder {
        private final UserAddress address = new UserAddress();

        public Builder setName(String name) { address.name = name; return this; }
        public Builder setAddress1(String address1) { address.address1 = address1; return this; }
        public Builder setLocality(String locality) { address.locality = locality; return this; }
        public Builder setAdministrativeArea(String area) { address.administrativeArea = area; return this; }
        public Builder setCountryCode(String countryCode) { address.countryCode = countryCode; return this; }
        public Builder setPostalCode(String postalCode) { address.postalCode = postalCode; return this; }
        public Builder setPhoneNumber(String phoneNumber) { address.phoneNumber = phoneNumber; return this; }

        public UserAddress build() {
            return address;
        }
    }
}

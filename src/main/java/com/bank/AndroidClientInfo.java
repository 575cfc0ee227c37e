/*
 * Holds twelve nullable device and application values, set once by the constructor and exposed
 * through getters that override AndroidClientInfoBase. equals compares these values against any
 * AndroidClientInfoBase by calling the other object's getters. hashCode and toString read this
 * object's own fields in one fixed order, sdkVersion first and applicationBuild last. The nested
 * Builder only carries public mutable fields for callers to fill in, and it declares no
 * applicationBuild field of its own.
 */
package com.bank;

import androidx.annotation.Nullable;

import unnamed.CompatHelpers;

/**
 * Device and application details, compared and hashed by value.
 */
public final class AndroidClientInfo extends AndroidClientInfoBase {
    /**
     * Every field is final and may hold null, because the constructor checks no value; each getter
     * returns its field exactly as stored.
     */
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    public final Integer sdkVersion;

    /**
     * The parameter order differs from the field declaration order. It runs sdkVersion, model,
     * hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc,
     * applicationBuild, which is the same order equals, hashCode and toString use. All but the
     * first parameter are Strings, so swapped positional arguments compile without error and only
     * show up as wrong values.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter overrides AndroidClientInfoBase. equals calls these getters on the other object,
     * so another implementation's getters decide whether it can compare equal to this one.
     */
    @Override
    @Nullable
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the check admits any
        // AndroidClientInfoBase, not only this class.
        if (!(o instanceof AndroidClientInfoBase)) {
            return false;
        }
        AndroidClientInfoBase other = (AndroidClientInfoBase) o;
        Integer sdkVersion = this.sdkVersion;
        // Every field uses the same null-safe pattern: null matches only null, otherwise Integer
        // or String equals decides, and the first mismatch returns false without checking later
        // fields.
        if (sdkVersion == null) {
            if (other.getSdkVersion() != null) {
                return false;
            }
        } else if (!sdkVersion.equals(other.getSdkVersion())) {
            return false;
        }
        String model = this.model;
        if (model == null) {
            if (other.getModel() != null) {
                return false;
            }
        } else if (!model.equals(other.getModel())) {
            return false;
        }
        String hardware = this.hardware;
        if (hardware == null) {
            if (other.getHardware() != null) {
                return false;
            }
        } else if (!hardware.equals(other.getHardware())) {
            return false;
        }
        String device = this.device;
        if (device == null) {
            if (other.getDevice() != null) {
                return false;
            }
        } else if (!device.equals(other.getDevice())) {
            return false;
        }
        String product = this.product;
        if (product == null) {
            if (other.getProduct() != null) {
                return false;
            }
        } else if (!product.equals(other.getProduct())) {
            return false;
        }
        String osBuild = this.osBuild;
        if (osBuild == null) {
            if (other.getOsBuild() != null) {
                return false;
            }
        } else if (!osBuild.equals(other.getOsBuild())) {
            return false;
        }
        String manufacturer = this.manufacturer;
        if (manufacturer == null) {
            if (other.getManufacturer() != null) {
                return false;
            }
        } else if (!manufacturer.equals(other.getManufacturer())) {
            return false;
        }
        String fingerprint = this.fingerprint;
        if (fingerprint == null) {
            if (other.getFingerprint() != null) {
                return false;
            }
        } else if (!fingerprint.equals(other.getFingerprint())) {
            return false;
        }
        String locale = this.locale;
        if (locale == null) {
            if (other.getLocale() != null) {
                return false;
            }
        } else if (!locale.equals(other.getLocale())) {
            return false;
        }
        String country = this.country;
        if (country == null) {
            if (other.getCountry() != null) {
                return false;
            }
        } else if (!country.equals(other.getCountry())) {
            return false;
        }
        String mccMnc = this.mccMnc;
        if (mccMnc == null) {
            if (other.getMccMnc() != null) {
                return false;
            }
        } else if (!mccMnc.equals(other.getMccMnc())) {
            return false;
        }
        String applicationBuild = this.applicationBuild;
        if (applicationBuild == null) {
            if (other.getApplicationBuild() != null) {
                return false;
            }
        } else if (!applicationBuild.equals(other.getApplicationBuild())) {
            return false;
        }
        // Reached only when all twelve values matched.
        return true;
    }

    @Override
    @Nullable
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    @Nullable
    public final String getLocale() {
        return this.locale;
    }

    @Override
    @Nullable
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final int hashCode() {
        // The hash starts from (sdkVersion's hash XOR 1000003) times 1000003; each later field is
        // XORed in and the total is multiplied by 1000003 again, with null counting as 0. For
        // sdkVersion 1 the first step gives 1 ^ 1000003 = 1000002, because 1000003 is odd. int
        // overflow wraps as Java defines. Because equals accepts any AndroidClientInfoBase, any
        // other type that can equal this one must hash with this same formula.
        Integer sdkVersion = this.sdkVersion;
        int lastHash = 0;
        int hashCode = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        int hashCode2 = (hashCode ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int hashCode3 = (hashCode2 ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int hashCode4 = (hashCode3 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int hashCode5 = (hashCode4 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int hashCode6 = (hashCode5 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int hashCode7 = (hashCode6 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int hashCode8 = (hashCode7 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int hashCode9 = (hashCode8 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int hashCode10 = (hashCode9 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int hashCode11 = (hashCode10 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        // applicationBuild is XORed in last with no trailing multiply; lastHash stays 0 when it is
        // null, so a null here leaves hashCode11 unchanged.
        if (applicationBuild != null) {
            lastHash = applicationBuild.hashCode();
        }
        return hashCode11 ^ lastHash;
    }

    @Override
    @Nullable
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Override
    @Nullable
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    @Nullable
    public final String getProduct() {
        return this.product;
    }

    @Override
    @Nullable
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final String toString() {
        // Produces AndroidClientInfo{sdkVersion=..., model=..., ...} in constructor order;
        // StringBuilder.append writes a null field as the text null.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        // The last value and the closing brace are passed with sb to CompatHelpers.appendTwo, and
        // the String it returns is the result.
        return CompatHelpers.appendTwo(sb, this.applicationBuild, "}");
    }

    @Override
    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Override
    @Nullable
    public final String getDevice() {
        return this.device;
    }

    @Override
    @Nullable
    public final String getFingerprint() {
        return this.fingerprint;
    }

    /**
     * All its fields are public, mutable and start as null. It declares eleven of them, mirroring
     * each value of the outer class except applicationBuild.
     */
    public static final class Builder extends AndroidClientInfoBase.Builder {
        public Integer sdkVersion;
        public String model;
        public String hardware;
        public String device;
        public String product;
        public String osBuild;
        public String manufacturer;
        public String fingerprint;
        public String locale;
        public String country;
        public String mccMnc;
    }
}

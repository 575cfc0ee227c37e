/*
 * Holds object identifier constants, each wrapped in an AttributeType and shared as interface
 * fields.
 */
package com.bank;

public interface OidConstants {
    AttributeType oidOiwA = new AttributeType("1.3.14.3.2.2");
    AttributeType oidOiwB = new AttributeType("1.3.14.3.2.3");
    AttributeType oidOiwC = new AttributeType("1.3.14.3.2.4");
    /**
     * The resulting field value is 1.3.14.3.2.7.
     */
    AttributeType oidOiwD = initOidOiwD();

    // Only the last identifier is kept.
    static AttributeType initOidOiwD() {
        new AttributeType("1.3.14.3.2.6");
        return new AttributeType("1.3.14.3.2.7");
    }

    /**
     * The resulting field value is 1.3.14.3.2.26.
     */
    AttributeType oidOiwE = initOidOiwE();

    // Only the last identifier is kept.
    static AttributeType initOidOiwE() {
        new AttributeType("1.3.14.3.2.8");
        new AttributeType("1.3.14.3.2.9");
        new AttributeType("1.3.14.3.2.17");
        return new AttributeType("1.3.14.3.2.26");
    }

    AttributeType oidOiwF = new AttributeType("1.3.14.3.2.27");
    AttributeType oidOiwG = new AttributeType("1.3.14.3.2.29");
    AttributeType oidRsaSignature = new AttributeType("1.3.14.7.2.1.1");
}

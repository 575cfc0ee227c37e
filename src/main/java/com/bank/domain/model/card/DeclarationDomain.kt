/*
 * Bundles a bucket name, an object name, a URL and a nested CertificateDateDomain, and passes them
 * through an Android Parcel with the certificate written inline between the bucket name and the
 * object name.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.auth.CertificateDateDomain

data class DeclarationDomain (
    val bucketName: String,
    val certificate_data: CertificateDateDomain,
    val objectName: String,
    val url: String
): Parcelable {
    /**
     * The certificate is read by its own creator at the current parcel position, so that creator
     * must consume exactly what its writeToParcel wrote, or objectName and url are read from the
     * wrong place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CertificateDateDomain.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketName)
        certificate_data.writeToParcel(parcel, flags)
        parcel.writeString(objectName)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeclarationDomain> {
        override fun createFromParcel(parcel: Parcel): DeclarationDomain {
            return DeclarationDomain(parcel)
        }

        override fun newArray(size: Int): Array<DeclarationDomain?> {
            return arrayOfNulls(size)
        }
    }

}

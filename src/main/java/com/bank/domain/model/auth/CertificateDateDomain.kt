/*
 * Bundles an issuer and a subject, and lets Android pass them between components as a Parcelable
 * by delegating to each part's own parcel code.
 */
package com.bank.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class CertificateDateDomain(
    val issuer: IssuerDomain,
    val subject: SubjectDomain
) : Parcelable {

    /**
     * The issuer is written before the subject; createFromParcel reads them in this same order, so
     * changing one side alone would misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        issuer.writeToParcel(dest, flags)
        subject.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CertificateDateDomain> {
        /**
         * Both creators read from the same parcel one after another.
         */
        override fun createFromParcel(parcel: Parcel): CertificateDateDomain {
            return CertificateDateDomain(
                IssuerDomain.CREATOR.createFromParcel(parcel),
                SubjectDomain.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CertificateDateDomain?> {
            return arrayOfNulls(size)
        }
    }
}

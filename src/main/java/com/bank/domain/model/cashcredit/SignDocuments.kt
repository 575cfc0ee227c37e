/*
 * Describes a document-signing screen of the CashCreditScreen flow, carrying display text, a list
 * of files, certificate data and a form id. The parcel layout is step, orderId, the isBackStep
 * flag pair, title, description, image, then files, the certificate and formId. The files list and
 * the certificate each get a presence int first. The Creator reads everything into locals in that
 * same order before building the object, so any field added to one side must be added at the same
 * position on the other.
 */
package com.bank.domain.model.cashcredit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.auth.FilesDomain

data class SignDocuments
constructor(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val title: String?,
    val description: String?,
    val image: String?,
    val files: List<FilesDomain>?,
    val certificateData: CertificateDateDomain?,
    val formId: String?
) : CashCreditScreen() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignDocuments> = Creator()
    }

    class Creator : Parcelable.Creator<SignDocuments> {
        override fun createFromParcel(source: Parcel): SignDocuments {
            val step = source.readString()
            val orderId = source.readString()
            // A leading 0 marks a null value, 1 a present one
            val isBackStep = if (source.readInt() == 0) null else source.readInt() != 0
            val title = source.readString()
            val description = source.readString()
            val image = source.readString()
            val files: ArrayList<FilesDomain>?
            if (source.readInt() == 0) {
                files = null
            } else {
                // The count written by writeToParcel sizes the list, and exactly that many item
                // bodies follow.
                val size = source.readInt()
                files = ArrayList(size)
                // parcelableCreator obtains FilesDomain's CREATOR. Items carry no per-item
                // presence flag, matching how writeToParcel writes them.
                repeat(size) { files.add(parcelableCreator<FilesDomain>().createFromParcel(source)) }
            }
            // A nonzero flag means a certificate body follows; 0 means nothing was written.
            val certificateData =
                if (source.readInt() != 0) CertificateDateDomain.CREATOR.createFromParcel(source) else null
            val formId = source.readString()
            return SignDocuments(step, orderId, isBackStep, title, description, image, files, certificateData, formId)
        }

        override fun newArray(size: Int): Array<SignDocuments?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(step)
        writeString(orderId)
        if (isBackStep == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isBackStep) 1 else 0)
        }
        writeString(title)
        writeString(description)
        writeString(image)
        // Two files produce 1, 2, then two item bodies; an empty list produces 1, 0; null produces
        // only 0.
        if (files == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(files.size)
            for (file in files) {
                // Each item writes its own fields inline into the same parcel, so the reader must
                // consume them in sequence.
                file.writeToParcel(this, flags)
            }
        }
        // Mirrors the reader's check: 1 followed by the body, or 0 alone.
        if (certificateData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            certificateData.writeToParcel(this, flags)
        }
        // formId comes last, so it can only be read correctly once every earlier part has been
        // fully consumed.
        writeString(formId)
    }
}

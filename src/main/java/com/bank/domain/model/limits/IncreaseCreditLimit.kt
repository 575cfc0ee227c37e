/*
 * Holds one step of the credit-limit increase flow as received, derives the typed screen for that
 * step, and makes itself Parcelable. screen is recomputed on every access from step, filling in
 * missing flags and, for some variants, missing text. The parcel format writes a presence int
 * before the nullable Boolean and before the form list, and createFromParcel must consume the ints
 * in the same order.
 */
package com.bank.domain.model.limits

import android.os.Parcel
import android.os.Parcelable

data class IncreaseCreditLimit(
    val step: String? = null,
    val isBackStep: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val orderId: String? = null,
    val form: List<Form>? = emptyList(),
) : Parcelable {
    /**
     * Matches step against the constants in IncreaseCreditLimitScreens, and a null or unknown step
     * yields NotFound. A null isBackStep always becomes false.
     */
    val screen: IncreaseCreditLimitScreen get() = when (step) {
        WAITING_PERMISSION -> IncreaseCreditLimitScreen.WaitingPermission(
            step = step,
            isBackStep = isBackStep ?: false,
            title = title,
            orderId = orderId,
            form = form,
        )

        WAITING_FINAL_DECISION -> IncreaseCreditLimitScreen.WaitingFinalDecision(
            step = step,
            isBackStep = isBackStep ?: false,
            title = title,
            orderId = orderId,
            form = form,
        )

        SUBMIT_AMOUNT -> IncreaseCreditLimitScreen.SubmitAmount(
            step = step,
            isBackStep = isBackStep ?: false,
            title = title,
            orderId = orderId,
            form = form,
        )

        // Only this variant receives description.
        PERSONAL_INFO -> IncreaseCreditLimitScreen.PersonalInfo(
            step = step,
            isBackStep = isBackStep ?: false,
            orderId = orderId,
            title = title,
            description = description,
            form = form,
        )

        WAITING_DECISION -> IncreaseCreditLimitScreen.WaitingDecision(
            step = step,
            isBackStep = isBackStep ?: false,
            title = title,
            orderId = orderId,
            form = form,
        )

        // NeedGeo and MoreInfo get empty strings in place of a null orderId or title, while the
        // other variants receive them as they are.
        NEED_GEO -> IncreaseCreditLimitScreen.NeedGeo(
            step = step,
            isBackStep = isBackStep ?: false,
            orderId = orderId ?: "",
            title = title ?: "",
            form = form,
        )

        WORK_INFO -> IncreaseCreditLimitScreen.WorkInfo(
            step = step,
            isBackStep = isBackStep ?: false,
            orderId = orderId,
            title = title,
            form = form,
        )

        MORE_INFO -> IncreaseCreditLimitScreen.MoreInfo(
            step = step,
            isBackStep = isBackStep ?: false,
            orderId = orderId ?: "",
            title = title ?: "",
            form = form,
        )

        else -> IncreaseCreditLimitScreen.NotFound
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncreaseCreditLimit> = object : Parcelable.Creator<IncreaseCreditLimit> {
            override fun createFromParcel(parcel: Parcel): IncreaseCreditLimit {
                return IncreaseCreditLimit(
                    step = parcel.readString(),
                    isBackStep = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    title = parcel.readString(),
                    description = parcel.readString(),
                    image = parcel.readString(),
                    orderId = parcel.readString(),
                    form = when (parcel.readInt()) {
                        0 -> null
                        else -> mutableListOf<Form>().apply {
                            repeat(parcel.readInt()) {
                                this.add(Form.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<IncreaseCreditLimit?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.step)
        // Writes 0 for null, or 1 followed by the value, matching the reader in createFromParcel.
        when (this.isBackStep) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (this.isBackStep) 1 else 0)
            }
        }
        dest.writeString(this.title)
        dest.writeString(description)
        dest.writeString(this.image)
        dest.writeString(this.orderId)
        // A non-null list writes 1 and its size before the items, so createFromParcel knows how
        // many Forms to read with repeat.
        when (this.form) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(this.form.count())
                for (form in this.form) {
                    form.writeToParcel(dest, flags)
                }
            }
        }
    }
}

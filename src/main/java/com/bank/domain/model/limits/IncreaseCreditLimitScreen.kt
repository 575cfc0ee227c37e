/*
 * Defines the screen states of a credit-limit increase flow as one sealed type, each subclass with
 * a hand-written Parcelable implementation. For every subclass, writeToParcel and the matching
 * CREATOR.createFromParcel must handle the same fields in the same order, because the parcel is
 * read back strictly in sequence. Most states carry step, isBackStep, orderId, title and an
 * optional Form list. They hand that list to the two private helpers, which delegate each element
 * to Form's own writeToParcel and Form.CREATOR. WaitingPermission can be turned into
 * WaitingDecision or WaitingFinalDecision, and NotFound is a singleton that writes a single int.
 */
package com.bank.domain.model.limits

import android.os.Parcel
import android.os.Parcelable

// A form list is written as a presence flag (0 = null), then its size and every form in order.
private fun writeFormList(parcel: Parcel, form: List<Form>?, flags: Int) {
    // A null list writes only the flag and no size, so the reader has to stop right after reading
    // a 0 flag.
    if (form == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        parcel.writeInt(form.size)
        for (item in form) {
            item.writeToParcel(parcel, flags)
        }
    }
}

/**
 * Mirrors writeFormList, so null and empty stay distinct. Null reads back as null, while an empty
 * list is written as 1, 0 and reads back as an empty ArrayList. For example, a list of two forms
 * is written as 1, 2, form1, form2; this method reads the flag 1, the size 2, then two forms.
 */
private fun readFormList(parcel: Parcel): List<Form>? {
    if (parcel.readInt() == 0) {
        return null
    }
    val size = parcel.readInt()
    // The capacity is preset from the size read just before, so the list does not grow during the
    // loop.
    val list = ArrayList<Form>(size)
    var i = 0
    // A size of 0 skips the loop entirely and reads no Form bytes.
    while (i != size) {
        // Each Form consumes exactly the bytes its own writeToParcel produced, so any mismatch
        // there shifts every later field read by the caller.
        list.add(Form.CREATOR.createFromParcel(parcel))
        i++
    }
    return list
}

/**
 * Each subclass implements describeContents as 0 and its own parcel layout, with no shared base
 * serialization.
 */
sealed class IncreaseCreditLimitScreen : Parcelable {

    /**
     * Every string here is nullable. A null written by writeString comes back as null from
     * readString.
     */
    class ChangeLimitInfo(
        val orderId: String?,
        val title: String?,
        val contentText: String?,
        val image: String?,
        val isBackStep: Boolean,
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order is orderId, title, contentText, image, then isBackStep, and createFromParcel
         * reads them in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            parcel.writeString(title)
            parcel.writeString(contentText)
            parcel.writeString(image)
            // A Boolean is stored as an int, 1 or 0, and read back as true for any non-zero value.
            parcel.writeInt(if (isBackStep) 1 else 0)
        }

        companion object CREATOR: Parcelable.Creator<ChangeLimitInfo> {
            override fun createFromParcel(parcel: Parcel): ChangeLimitInfo {
                return ChangeLimitInfo(
                    orderId = parcel.readString(),
                    title = parcel.readString(),
                    contentText = parcel.readString(),
                    image = parcel.readString(),
                    isBackStep = parcel.readInt() != 0
                )
            }

            /**
             * Returns a typed array of the requested length with every slot null.
             */
            override fun newArray(size: Int): Array<ChangeLimitInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The strings are non-null, and createFromParcel applies !! to each readString result. A
     * parcel that holds null in any of these slots therefore throws a NullPointerException while
     * being read.
     */
    class ChangeLimitCancel(
        val title: String,
        val contentText: String,
        val image: String,
        val isBackStep: Boolean,
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(contentText)
            parcel.writeString(image)
            parcel.writeInt(if (isBackStep) 1 else 0)
        }

        companion object CREATOR: Parcelable.Creator<ChangeLimitCancel> {
            override fun createFromParcel(parcel: Parcel): ChangeLimitCancel {
                return ChangeLimitCancel(
                    title = parcel.readString()!!,
                    contentText = parcel.readString()!!,
                    image = parcel.readString()!!,
                    isBackStep = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChangeLimitCancel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Form defaults to an empty list when omitted, but an explicit null is accepted and
     * round-trips as null through the form-list helpers.
     */
    class WorkInfo(
        val step: String?,
        val isBackStep: Boolean,
        val orderId: String?,
        val title: String?,
        val form: List<Form>? = emptyList()
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is step, isBackStep, orderId, title, then the form list. Here isBackStep comes
         * second, unlike in ChangeLimitInfo.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(orderId)
            parcel.writeString(title)
            writeFormList(parcel, form, flags)
        }

        companion object CREATOR: Parcelable.Creator<WorkInfo> {
            override fun createFromParcel(parcel: Parcel): WorkInfo {
                return WorkInfo(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    orderId = parcel.readString(),
                    title = parcel.readString(),
                    form = readFormList(parcel)
                )
            }

            override fun newArray(size: Int): Array<WorkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and byte layout as WorkInfo; only the type differs.
     */
    class NeedGeo(
        val step: String?,
        val isBackStep: Boolean,
        val orderId: String?,
        val title: String?,
        val form: List<Form>? = emptyList()
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same write order as WorkInfo, which createFromParcel below follows.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(orderId)
            parcel.writeString(title)
            writeFormList(parcel, form, flags)
        }

        companion object CREATOR: Parcelable.Creator<NeedGeo> {
            override fun createFromParcel(parcel: Parcel): NeedGeo {
                return NeedGeo(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    orderId = parcel.readString(),
                    title = parcel.readString(),
                    form = readFormList(parcel)
                )
            }

            override fun newArray(size: Int): Array<NeedGeo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Again the same fields and layout as WorkInfo.
     */
    class MoreInfo(
        val step: String?,
        val isBackStep: Boolean,
        val orderId: String?,
        val title: String?,
        val form: List<Form>? = emptyList()
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(orderId)
            parcel.writeString(title)
            writeFormList(parcel, form, flags)
        }

        companion object CREATOR: Parcelable.Creator<MoreInfo> {
            override fun createFromParcel(parcel: Parcel): MoreInfo {
                return MoreInfo(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    orderId = parcel.readString(),
                    title = parcel.readString(),
                    form = readFormList(parcel)
                )
            }

            override fun newArray(size: Int): Array<MoreInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds description, which is written and read between title and the form list.
     */
    class PersonalInfo(
        val step: String?,
        val isBackStep: Boolean,
        val orderId: String?,
        val title: String?,
        val description: String?,
        val form: List<Form>? = emptyList()
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Changing where description sits in this method requires the same change in
         * createFromParcel, or every field after it is misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(orderId)
            parcel.writeString(title)
            parcel.writeString(description)
            writeFormList(parcel, form, flags)
        }

        companion object CREATOR: Parcelable.Creator<PersonalInfo> {
            override fun createFromParcel(parcel: Parcel): PersonalInfo {
                return PersonalInfo(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    orderId = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    form = readFormList(parcel)
                )
            }

            override fun newArray(size: Int): Array<PersonalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Here title comes before orderId, both in the constructor and in the parcel, which reverses
     * the WorkInfo order. Positional callers must follow this order.
     */
    class SubmitAmount(
        val step: String?,
        val isBackStep: Boolean,
        val title: String?,
        val orderId: String?,
        val form: List<Form>? = emptyList()
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is step, isBackStep, title, orderId, then the form list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(orderId)
            writeFormList(parcel, form, flags)
        }

        companion object CREATOR: Parcelable.Creator<SubmitAmount> {
            override fun createFromParcel(parcel: Parcel): SubmitAmount {
                return SubmitAmount(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    title = parcel.readString(),
                    orderId = parcel.readString(),
                    form = readFormList(parcel)
                )
            }

            override fun newArray(size: Int): Array<SubmitAmount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as SubmitAmount plus a trailing isWaitingPermission flag, which defaults to
     * false.
     */
    class WaitingDecision(
        val step: String?,
        val isBackStep: Boolean,
        val title: String?,
        val orderId: String?,
        val form: List<Form>? = emptyList(),
        val isWaitingPermission: Boolean = false
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(orderId)
            writeFormList(parcel, form, flags)
            // This int follows the form list, so readFormList must consume the whole list before
            // createFromParcel reads the flag.
            parcel.writeInt(if (isWaitingPermission) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<WaitingDecision> {
            override fun createFromParcel(parcel: Parcel): WaitingDecision {
                return WaitingDecision(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    title = parcel.readString(),
                    orderId = parcel.readString(),
                    form = readFormList(parcel),
                    isWaitingPermission = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WaitingDecision?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel layout as SubmitAmount.
     */
    class WaitingFinalDecision(
        val step: String?,
        val isBackStep: Boolean,
        val title: String?,
        val orderId: String?,
        val form: List<Form>? = emptyList()
    ) : IncreaseCreditLimitScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(orderId)
            writeFormList(parcel, form, flags)
        }

        companion object CREATOR: Parcelable.Creator<WaitingFinalDecision> {
            override fun createFromParcel(parcel: Parcel): WaitingFinalDecision {
                return WaitingFinalDecision(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    title = parcel.readString(),
                    orderId = parcel.readString(),
                    form = readFormList(parcel)
                )
            }

            override fun newArray(size: Int): Array<WaitingFinalDecision?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares the SubmitAmount field order. It adds conversions that carry its values into the two
     * decision states.
     */
    class WaitingPermission(
        val step: String?,
        val isBackStep: Boolean,
        val title: String?,
        val orderId: String?,
        val form: List<Form>? = emptyList()
    ) : IncreaseCreditLimitScreen() {

        /**
         * Copies every field positionally, passing the same form list reference, and sets
         * isWaitingPermission to true. So the resulting WaitingDecision records that it came from
         * this state.
         */
        fun toWaitingDecision(): WaitingDecision {
            return WaitingDecision(step, isBackStep, title, orderId, form, true)
        }

        /**
         * Copies every field positionally, passing the same form list reference.
         * WaitingFinalDecision has no permission flag, so nothing else is set.
         */
        fun toFinalDecision(): WaitingFinalDecision {
            return WaitingFinalDecision(step, isBackStep, title, orderId, form)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same layout as WaitingFinalDecision: step, isBackStep, title, orderId, then the
         * form list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(step)
            parcel.writeInt(if (isBackStep) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(orderId)
            writeFormList(parcel, form, flags)
        }

        companion object CREATOR: Parcelable.Creator<WaitingPermission> {
            override fun createFromParcel(parcel: Parcel): WaitingPermission {
                return WaitingPermission(
                    step = parcel.readString(),
                    isBackStep = parcel.readInt() != 0,
                    title = parcel.readString(),
                    orderId = parcel.readString(),
                    form = readFormList(parcel)
                )
            }

            override fun newArray(size: Int): Array<WaitingPermission?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with no fields. It still writes one int so that its parcel entry is not empty.
     */
    object NotFound : IncreaseCreditLimitScreen(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value 1 is read and discarded by createFromParcel, so the two must stay paired.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotFound> {
            override fun createFromParcel(parcel: Parcel): NotFound {
                // Consumes the int written by writeToParcel, keeping the parcel position aligned
                // for any data that follows.
                parcel.readInt()
                // Returns the existing object rather than a new instance, so identity checks
                // against NotFound still hold after unparceling.
                return NotFound
            }

            override fun newArray(size: Int): Array<NotFound?> {
                return arrayOfNulls(size)
            }
        }
    }
}

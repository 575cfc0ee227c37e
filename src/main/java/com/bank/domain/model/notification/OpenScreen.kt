/*
 * Defines the closed set of navigation targets that a notification can carry, and writes each one
 * into an Android Parcel by hand so it can travel inside a Bundle or Intent. Targets without
 * parameters are singleton objects: each writes one placeholder int, and on reading it consumes
 * that int and returns the same singleton. Targets with data are classes whose writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order, because a Parcel
 * stores no field names. OpenScreenWithParameters nests another OpenScreen, and that nested value
 * is resolved through the same CREATOR lookup as a top-level one.
 */
package com.bank.domain.model.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * The base class holds no state, so every subtype defines its whole wire format itself. Because
 * the class is sealed, exhaustive when expressions over OpenScreen must handle any subtype that is
 * added.
 */
sealed class OpenScreen : Parcelable {
    /**
     * Every parameterless target below repeats this layout: one placeholder int out, one int in,
     * the same instance back.
     */
    object OpenCards : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenCards> {
            // Returns the existing singleton instead of building a new instance, so identity
            // checks, equality and is-checks on an unparceled OpenCards behave the same as on the
            // original.
            override fun createFromParcel(parcel: Parcel): OpenCards {
                // The value is discarded, but the read is still needed. writeToParcel puts exactly
                // one int in the parcel, and leaving it unread would shift every later read in an
                // enclosing parcel, such as the amount string that follows a nested
                // needOpenScreen.
                parcel.readInt()
                return OpenCards
            }

            // Required by Parcelable.Creator for unmarshalling typed arrays. It returns an array
            // of the requested size filled with nulls, so a size of 0 gives an empty array.
            override fun newArray(size: Int): Array<OpenCards?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means the written form holds no file descriptors or other special objects.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The constant 1 has no meaning of its own. It only gives the object a one-int payload
            // that createFromParcel consumes one-for-one.
            parcel.writeInt(1)
        }
    }

    object OpenExchange : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenExchange> {
            override fun createFromParcel(parcel: Parcel): OpenExchange {
                parcel.readInt()
                // Returning the object itself means a when branch or an equality test against
                // OpenExchange still matches after the value has crossed a Bundle.
                return OpenExchange
            }

            override fun newArray(size: Int): Array<OpenExchange?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenDeposits : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenDeposits> {
            override fun createFromParcel(parcel: Parcel): OpenDeposits {
                // Any int value is accepted here. Only the number of reads matters, not the value
                // that was written.
                parcel.readInt()
                return OpenDeposits
            }

            override fun newArray(size: Int): Array<OpenDeposits?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenCredits : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenCredits> {
            override fun createFromParcel(parcel: Parcel): OpenCredits {
                parcel.readInt()
                // Reading never allocates, so every unparceling of OpenCredits resolves to this
                // process's single instance.
                return OpenCredits
            }

            override fun newArray(size: Int): Array<OpenCredits?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Carries two required strings. Unlike the singleton targets it writes no placeholder, and its
     * payload is just these two values. Equality is by reference because this is not a data class,
     * so an unparceled copy does not equal the instance that was written.
     */
    class OpenDepositCalculator(
        val depositProductId: String,
        val configRef: String
    ) : OpenScreen(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenDepositCalculator> {
                override fun createFromParcel(parcel: Parcel): OpenDepositCalculator {
                    // Reads must follow the write order below: depositProductId, then configRef.
                    // If a null string comes out of the parcel, the !! throws a
                    // NullPointerException instead of returning a partly built object.
                    return OpenDepositCalculator(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<OpenDepositCalculator?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both properties are non-null, so writeString never writes a null here, and that is
            // what allows the reader to assert non-null.
            parcel.writeString(depositProductId)
            parcel.writeString(configRef)
        }
    }

    /**
     * Wraps another OpenScreen target together with card, account, phone and amount details. Only
     * cardOrAccountId, isNeedPressedAccount and needOpenScreen lack defaults. The rest may be
     * null, and inProgress is a nullable Boolean with three states.
     */
    class OpenScreenWithParameters(
        val cardGuId: String? = null,
        val cardOrAccountId: String,
        val phoneNumber: String? = null,
        val isNeedPressedAccount: Boolean,
        val tariffModelCode: String? = null,
        val inProgress: Boolean? = null,
        val needOpenScreen: OpenScreen,
        val amount: String? = null,
    ) : OpenScreen(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenScreenWithParameters> {
                override fun createFromParcel(parcel: Parcel): OpenScreenWithParameters {
                    // Kotlin evaluates named arguments in the order they appear at the call site,
                    // not in parameter order. This list is therefore the read order and must match
                    // writeToParcel line for line; reordering it would break decoding even though
                    // it still compiles. inProgress consumes one int when null and two otherwise.
                    // needOpenScreen is read with this class's loader so the nested CREATOR can be
                    // found, and a null nested screen fails the !!.
                    return OpenScreenWithParameters(
                        cardGuId = parcel.readString(),
                        cardOrAccountId = parcel.readString()!!,
                        phoneNumber = parcel.readString(),
                        isNeedPressedAccount = parcel.readInt() != 0,
                        tariffModelCode = parcel.readString(),
                        inProgress = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        needOpenScreen = parcel.readParcelable(OpenScreenWithParameters::class.java.classLoader)!!,
                        amount = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<OpenScreenWithParameters?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The field order here is the wire format that createFromParcel reads back: cardGuId,
            // cardOrAccountId, phoneNumber, isNeedPressedAccount, tariffModelCode, inProgress,
            // needOpenScreen, amount.
            parcel.writeString(cardGuId)
            parcel.writeString(cardOrAccountId)
            parcel.writeString(phoneNumber)
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (isNeedPressedAccount) 1 else 0)
            parcel.writeString(tariffModelCode)
            // Presence flag first, then the value itself
            if (inProgress == null) {
                parcel.writeInt(0)
            } else {
                // Example: inProgress = false writes 1 then 0. The reader sees 1, reads the next
                // int 0 and yields false. inProgress = null writes only 0, and the reader stops
                // after that single int.
                parcel.writeInt(1)
                parcel.writeInt(if (inProgress) 1 else 0)
            }
            // writeParcelable records the nested object's class name before calling that object's
            // own writeToParcel, and passes the current flags along. The nested value may itself
            // be an OpenScreenWithParameters, in which case the same layout is written again
            // inside this one.
            parcel.writeParcelable(needOpenScreen, flags)
            // amount comes last, so if the nested screen's bytes are read with the wrong count,
            // the error first appears as a wrong amount or a read past the end of the data.
            parcel.writeString(amount)
        }
    }

    /**
     * Holds only optional values, all defaulting to null, so OpenScreenSign() is a valid target
     * with nothing set.
     */
    class OpenScreenSign(
        val isNeedEmail: Boolean? = null,
        val screenIssue: String? = null,
        val agreementId: String? = null,
    ) : OpenScreen(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenScreenSign> {
                override fun createFromParcel(parcel: Parcel): OpenScreenSign {
                    // Reads the three-state isNeedEmail first, consuming one int when it was null
                    // and two otherwise. It then reads the two nullable strings in write order,
                    // and readString returns null wherever null was written.
                    return OpenScreenSign(
                        isNeedEmail = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        screenIssue = parcel.readString(),
                        agreementId = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<OpenScreenSign?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag first, then the value itself
            if (isNeedEmail == null) {
                parcel.writeInt(0)
            } else {
                // For isNeedEmail = true the ints are 1, 1; for false they are 1, 0; for null
                // there is just 0. This is why the reader checks the first int before reading a
                // second.
                parcel.writeInt(1)
                parcel.writeInt(if (isNeedEmail) 1 else 0)
            }
            // screenIssue and agreementId follow directly after the flag ints, so the flag
            // encoding must stay in step with the reader's two-step check.
            parcel.writeString(screenIssue)
            parcel.writeString(agreementId)
        }
    }

    /**
     * Parameterless target that serializes to one placeholder int and restores to itself.
     */
    object OpenSupport : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenSupport> {
            override fun createFromParcel(parcel: Parcel): OpenSupport {
                parcel.readInt()
                return OpenSupport
            }

            override fun newArray(size: Int): Array<OpenSupport?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenSupportBranches : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenSupportBranches> {
            override fun createFromParcel(parcel: Parcel): OpenSupportBranches {
                parcel.readInt()
                return OpenSupportBranches
            }

            override fun newArray(size: Int): Array<OpenSupportBranches?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Listing Parcelable again beside OpenScreen does not change the format. OpenDetails still
     * writes and reads one placeholder int.
     */
    object OpenDetails : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenDetails> {
            override fun createFromParcel(parcel: Parcel): OpenDetails {
                parcel.readInt()
                return OpenDetails
            }

            override fun newArray(size: Int): Array<OpenDetails?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object StartInstalment : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartInstalment> {
            override fun createFromParcel(parcel: Parcel): StartInstalment {
                parcel.readInt()
                return StartInstalment
            }

            override fun newArray(size: Int): Array<StartInstalment?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Restored as the same singleton, so it can be matched with an is-check or equality after
     * crossing a Bundle.
     */
    object Back : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Back> {
            override fun createFromParcel(parcel: Parcel): Back {
                parcel.readInt()
                return Back
            }

            override fun newArray(size: Int): Array<Back?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenNewCard : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenNewCard> {
            override fun createFromParcel(parcel: Parcel): OpenNewCard {
                parcel.readInt()
                return OpenNewCard
            }

            override fun newArray(size: Int): Array<OpenNewCard?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenMore : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenMore> {
            override fun createFromParcel(parcel: Parcel): OpenMore {
                parcel.readInt()
                return OpenMore
            }

            override fun newArray(size: Int): Array<OpenMore?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenSend : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenSend> {
            override fun createFromParcel(parcel: Parcel): OpenSend {
                parcel.readInt()
                return OpenSend
            }

            override fun newArray(size: Int): Array<OpenSend?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenToPup : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenToPup> {
            override fun createFromParcel(parcel: Parcel): OpenToPup {
                parcel.readInt()
                return OpenToPup
            }

            override fun newArray(size: Int): Array<OpenToPup?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenCommunalPayment : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenCommunalPayment> {
            override fun createFromParcel(parcel: Parcel): OpenCommunalPayment {
                parcel.readInt()
                return OpenCommunalPayment
            }

            override fun newArray(size: Int): Array<OpenCommunalPayment?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenReferral : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenReferral> {
            override fun createFromParcel(parcel: Parcel): OpenReferral {
                parcel.readInt()
                return OpenReferral
            }

            override fun newArray(size: Int): Array<OpenReferral?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenCashCredit : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenCashCredit> {
            override fun createFromParcel(parcel: Parcel): OpenCashCredit {
                parcel.readInt()
                return OpenCashCredit
            }

            override fun newArray(size: Int): Array<OpenCashCredit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The single tariffModelCode may be null. writeString encodes null and readString returns it,
     * so no presence flag is needed, unlike the nullable Booleans.
     */
    class OpenActivateCardScreen(
        val tariffModelCode: String? = null
    ) : OpenScreen(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenActivateCardScreen> {
                override fun createFromParcel(parcel: Parcel): OpenActivateCardScreen {
                    // Reads exactly one string, matching the single writeString in writeToParcel.
                    return OpenActivateCardScreen(parcel.readString())
                }

                override fun newArray(size: Int): Array<OpenActivateCardScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tariffModelCode)
        }
    }

    object OpenReIdentification : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenReIdentification> {
            override fun createFromParcel(parcel: Parcel): OpenReIdentification {
                parcel.readInt()
                return OpenReIdentification
            }

            override fun newArray(size: Int): Array<OpenReIdentification?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its describeContents has a block body, but the wire format is the same one-int layout as the
     * other objects.
     */
    object OpenDiyaVeteranSportCard: OpenScreen() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenDiyaVeteranSportCard> {

            override fun createFromParcel(parcel: Parcel): OpenDiyaVeteranSportCard {
                parcel.readInt()
                return OpenDiyaVeteranSportCard
            }

            override fun newArray(size: Int): Array<OpenDiyaVeteranSportCard?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

    }

    object OpenMadeInUkraineCard : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenMadeInUkraineCard> {
            override fun createFromParcel(parcel: Parcel): OpenMadeInUkraineCard {
                parcel.readInt()
                return OpenMadeInUkraineCard
            }

            override fun newArray(size: Int): Array<OpenMadeInUkraineCard?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenDiyaRbo: OpenScreen() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenDiyaRbo> {
            override fun createFromParcel(parcel: Parcel): OpenDiyaRbo {
                parcel.readInt()
                return OpenDiyaRbo
            }

            override fun newArray(size: Int): Array<OpenDiyaRbo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

    }

    object OpenCardChangeCreditLimit : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenCardChangeCreditLimit> {
            override fun createFromParcel(parcel: Parcel): OpenCardChangeCreditLimit {
                parcel.readInt()
                return OpenCardChangeCreditLimit
            }

            override fun newArray(size: Int): Array<OpenCardChangeCreditLimit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenPartnersCashBack : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenPartnersCashBack> {
            override fun createFromParcel(parcel: Parcel): OpenPartnersCashBack {
                parcel.readInt()
                return OpenPartnersCashBack
            }

            override fun newArray(size: Int): Array<OpenPartnersCashBack?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenCardsAndUpDateProfile : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenCardsAndUpDateProfile> {
            override fun createFromParcel(parcel: Parcel): OpenCardsAndUpDateProfile {
                parcel.readInt()
                return OpenCardsAndUpDateProfile
            }

            override fun newArray(size: Int): Array<OpenCardsAndUpDateProfile?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenDiyaBooksCard : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenDiyaBooksCard> {
            override fun createFromParcel(parcel: Parcel): OpenDiyaBooksCard {
                parcel.readInt()
                return OpenDiyaBooksCard
            }

            override fun newArray(size: Int): Array<OpenDiyaBooksCard?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenToPopUpMobile : OpenScreen() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenToPopUpMobile> {
            override fun createFromParcel(parcel: Parcel): OpenToPopUpMobile {
                parcel.readInt()
                return OpenToPopUpMobile
            }

            override fun newArray(size: Int): Array<OpenToPopUpMobile?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Like every subtype, this object can appear as the nested needOpenScreen of
     * OpenScreenWithParameters, where it is found through its own CREATOR.
     */
    object NavigateToCardOrAccount : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavigateToCardOrAccount> {
            override fun createFromParcel(parcel: Parcel): NavigateToCardOrAccount {
                parcel.readInt()
                return NavigateToCardOrAccount
            }

            override fun newArray(size: Int): Array<NavigateToCardOrAccount?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Both flags default to false, so Loyalty() opens the target with neither selection preset.
     */
    class Loyalty(
        val selectCategory: Boolean = false,
        val selectCharity: Boolean = false
    ) : OpenScreen(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Loyalty> {
                override fun createFromParcel(parcel: Parcel): Loyalty {
                    // Reads selectCategory before selectCharity, mirroring writeToParcel. Unlike
                    // inProgress and isNeedEmail, these are non-null, so each takes exactly one
                    // int.
                    return Loyalty(
                        selectCategory = parcel.readInt() != 0,
                        selectCharity = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Loyalty?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Example: Loyalty(selectCharity = true) writes 0 then 1, and reads back as
            // selectCategory false and selectCharity true.
            parcel.writeInt(if (selectCategory) 1 else 0)
            parcel.writeInt(if (selectCharity) 1 else 0)
        }
    }

    object RedistributeLimits : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedistributeLimits> {
            override fun createFromParcel(parcel: Parcel): RedistributeLimits {
                parcel.readInt()
                return RedistributeLimits
            }

            override fun newArray(size: Int): Array<RedistributeLimits?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenOtherPay : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenOtherPay> {
            override fun createFromParcel(parcel: Parcel): OpenOtherPay {
                parcel.readInt()
                return OpenOtherPay
            }

            override fun newArray(size: Int): Array<OpenOtherPay?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OpenGPaySettings : OpenScreen(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenGPaySettings> {
            override fun createFromParcel(parcel: Parcel): OpenGPaySettings {
                parcel.readInt()
                return OpenGPaySettings
            }

            override fun newArray(size: Int): Array<OpenGPaySettings?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}

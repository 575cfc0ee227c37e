/*
 * Flattens a group of optional Screen values, plus an optional list of Screen values, into an
 * Android Parcel and rebuilds the group from one. writeToParcel walks the properties in
 * declaration order and writes an int flag before each one, 0 for null and 1 for present. When the
 * value is present, the nested Screen's own parcel data follows the flag. Creator.createFromParcel
 * reads the same flags in the same order and passes the results by position to the primary
 * constructor. The two methods share only the parcel cursor, so the write order, the read order
 * and the constructor parameter order must match exactly.
 */
package com.bank.domain.model.design

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds one nullable Screen for each named slot and a nullable list for infoScreens. As a data
 * class it gets equals, hashCode, copy and componentN from exactly these properties. Any property
 * added here also needs a write block in writeToParcel and a read expression in createFromParcel
 * at the same position. Without both, every later value would be read from the wrong bytes.
 */
data class Screens(
    val topUpMain: Screen?,
    val topUpEnterAmount: Screen?,
    val sendMain: Screen?,
    val cardDetails: Screen?,
    val orderPlasticCard: Screen?,
    val branchesAndAtms: Screen?,
    val exchangeMain: Screen?,
    val exchangeSelectCard: Screen?,
    val exchangeAllRates: Screen?,
    val more: Screen?,
    val nbuLimit: Screen?,
    val profile: Screen?,
    val support: Screen?,
    val termsAndConditions: Screen?,
    val appSettings: Screen?,
    val referralMain: Screen?,
    val referralHistory: Screen?,
    val referralInfo: Screen?,
    val openedDepositsMain: Screen?,
    val openedDepositsDetails: Screen?,
    val openedDepositReplenish: Screen?,
    val openedDepositWithdraw: Screen?,
    val openNewDepositList: Screen?,
    val openNewDepositCalculator: Screen?,
    val openNewDepositEnterAmount: Screen?,
    val openNewDepositActionInfo: Screen?,
    val openNewDepositConditions: Screen?,
    val openNewDepositReplenish: Screen?,
    val productsMain: Screen?,
    val openedCreditsMain: Screen?,
    val openedCreditsDetails: Screen?,
    val openedCreditsDetailsSendRequisites: Screen?,
    val openedCreditsPay: Screen?,
    val enterPinApp: Screen?,
    val main: Screen?,
    val openNewCard: Screen?,
    val otherPayMain: Screen?,
    val topUpByOtherCard: Screen?,
    val topUpPhoneMain: Screen?,
    val topUpPhoneEnterAmount: Screen?,
    val ibanPayMain: Screen?,
    val ibanPayEnterAmount: Screen?,
    val confirmPayOtherCard: Screen?,
    val cashBackMain: Screen?,
    val cashBackWithdraw: Screen?,
    val cashBackInformation: Screen?,
    val cashBackSelectCategory: Screen?,
    val cashBackCharityList: Screen?,
    val cashBackCharityDetails: Screen?,
    val requireContactsPermission: Screen?,
    val transactionsHistory: Screen?,
    val templatesMain: Screen?,
    val templatesEdit: Screen?,
    val reidentStart: Screen?,
    val reidentReject: Screen?,
    val reidentLaunchDiia: Screen?,
    val reidentSelfieLiveness: Screen?,
    val reidentSelfiePermission: Screen?,
    val reidentPersonalInfo: Screen?,
    val reidentWaitingCheckDocuments: Screen?,
    val creditLimitSettings: Screen?,
    val creditLimitRedistribute: Screen?,
    val creditLimitChange: Screen?,
    val creditLimitSetAmount: Screen?,
    val infoScreens: List<Screen>?,
) : Parcelable {

    // Returns the Parcelable contents bitmask; 0 reports no special contents, such as a file
    // descriptor, for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Appends this object to dest in a fixed layout. Each single Screen property, in declaration
    // order, gets an int flag, followed by the Screen's own data when the flag is 1. After those,
    // infoScreens gets the same kind of flag, followed by a count and the items. For example, an
    // instance where only topUpMain is set and infoScreens is an empty list writes 1, topUpMain's
    // data, 63 zeros, then 1 and 0. The flags argument is passed unchanged to every nested write.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // with(dest) makes dest the receiver, so each bare writeInt call targets the parcel.
        // Inside the block, this is dest rather than this Screens, which is why the nested writes
        // receive this as their destination.
        with(dest) {
            // A null property costs only its int flag; createFromParcel treats a 0 flag as null
            // and reads nothing more for that slot.
            if (topUpMain == null) {
                writeInt(0)
            } else {
                // A flag of 1 marks a present value; the reader compares only against 0, so it
                // would take any nonzero flag as present.
                writeInt(1)
                // Writes the nested Screen inline, right after its flag, so the next property's
                // flag starts where Screen's data ends. Reading back relies on Screen.CREATOR
                // consuming exactly the bytes this call produced.
                topUpMain!!.writeToParcel(this, flags)
            }
            if (topUpEnterAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                topUpEnterAmount!!.writeToParcel(this, flags)
            }
            if (sendMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sendMain!!.writeToParcel(this, flags)
            }
            if (cardDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cardDetails!!.writeToParcel(this, flags)
            }
            if (orderPlasticCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                orderPlasticCard!!.writeToParcel(this, flags)
            }
            if (branchesAndAtms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                branchesAndAtms!!.writeToParcel(this, flags)
            }
            if (exchangeMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                exchangeMain!!.writeToParcel(this, flags)
            }
            if (exchangeSelectCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                exchangeSelectCard!!.writeToParcel(this, flags)
            }
            if (exchangeAllRates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                exchangeAllRates!!.writeToParcel(this, flags)
            }
            if (more == null) {
                writeInt(0)
            } else {
                writeInt(1)
                more!!.writeToParcel(this, flags)
            }
            // nbuLimit is the 11th single slot and is matched by the 11th conditional argument in
            // createFromParcel. Moving this block without moving the constructor parameter would
            // swap values between properties or misalign the rest of the stream.
            if (nbuLimit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nbuLimit!!.writeToParcel(this, flags)
            }
            if (profile == null) {
                writeInt(0)
            } else {
                writeInt(1)
                profile!!.writeToParcel(this, flags)
            }
            if (support == null) {
                writeInt(0)
            } else {
                writeInt(1)
                support!!.writeToParcel(this, flags)
            }
            if (termsAndConditions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                termsAndConditions!!.writeToParcel(this, flags)
            }
            if (appSettings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appSettings!!.writeToParcel(this, flags)
            }
            if (referralMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                referralMain!!.writeToParcel(this, flags)
            }
            if (referralHistory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                referralHistory!!.writeToParcel(this, flags)
            }
            if (referralInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                referralInfo!!.writeToParcel(this, flags)
            }
            if (openedDepositsMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedDepositsMain!!.writeToParcel(this, flags)
            }
            if (openedDepositsDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedDepositsDetails!!.writeToParcel(this, flags)
            }
            if (openedDepositReplenish == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedDepositReplenish!!.writeToParcel(this, flags)
            }
            if (openedDepositWithdraw == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedDepositWithdraw!!.writeToParcel(this, flags)
            }
            if (openNewDepositList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openNewDepositList!!.writeToParcel(this, flags)
            }
            if (openNewDepositCalculator == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openNewDepositCalculator!!.writeToParcel(this, flags)
            }
            if (openNewDepositEnterAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openNewDepositEnterAmount!!.writeToParcel(this, flags)
            }
            if (openNewDepositActionInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openNewDepositActionInfo!!.writeToParcel(this, flags)
            }
            if (openNewDepositConditions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openNewDepositConditions!!.writeToParcel(this, flags)
            }
            if (openNewDepositReplenish == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openNewDepositReplenish!!.writeToParcel(this, flags)
            }
            if (productsMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                productsMain!!.writeToParcel(this, flags)
            }
            if (openedCreditsMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedCreditsMain!!.writeToParcel(this, flags)
            }
            if (openedCreditsDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedCreditsDetails!!.writeToParcel(this, flags)
            }
            if (openedCreditsDetailsSendRequisites == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedCreditsDetailsSendRequisites!!.writeToParcel(this, flags)
            }
            if (openedCreditsPay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openedCreditsPay!!.writeToParcel(this, flags)
            }
            if (enterPinApp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                enterPinApp!!.writeToParcel(this, flags)
            }
            // main is the 35th slot, so 34 flags come before it in the parcel, plus the Screen
            // data of whichever of the first 34 properties were non-null. The reader finds it by
            // this position, not by its name.
            if (main == null) {
                writeInt(0)
            } else {
                writeInt(1)
                main!!.writeToParcel(this, flags)
            }
            if (openNewCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openNewCard!!.writeToParcel(this, flags)
            }
            if (otherPayMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                otherPayMain!!.writeToParcel(this, flags)
            }
            if (topUpByOtherCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                topUpByOtherCard!!.writeToParcel(this, flags)
            }
            if (topUpPhoneMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                topUpPhoneMain!!.writeToParcel(this, flags)
            }
            if (topUpPhoneEnterAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                topUpPhoneEnterAmount!!.writeToParcel(this, flags)
            }
            if (ibanPayMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ibanPayMain!!.writeToParcel(this, flags)
            }
            if (ibanPayEnterAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ibanPayEnterAmount!!.writeToParcel(this, flags)
            }
            if (confirmPayOtherCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                confirmPayOtherCard!!.writeToParcel(this, flags)
            }
            if (cashBackMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashBackMain!!.writeToParcel(this, flags)
            }
            if (cashBackWithdraw == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashBackWithdraw!!.writeToParcel(this, flags)
            }
            if (cashBackInformation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashBackInformation!!.writeToParcel(this, flags)
            }
            if (cashBackSelectCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashBackSelectCategory!!.writeToParcel(this, flags)
            }
            if (cashBackCharityList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashBackCharityList!!.writeToParcel(this, flags)
            }
            if (cashBackCharityDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashBackCharityDetails!!.writeToParcel(this, flags)
            }
            if (requireContactsPermission == null) {
                writeInt(0)
            } else {
                writeInt(1)
                requireContactsPermission!!.writeToParcel(this, flags)
            }
            if (transactionsHistory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transactionsHistory!!.writeToParcel(this, flags)
            }
            if (templatesMain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                templatesMain!!.writeToParcel(this, flags)
            }
            if (templatesEdit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                templatesEdit!!.writeToParcel(this, flags)
            }
            if (reidentStart == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reidentStart!!.writeToParcel(this, flags)
            }
            if (reidentReject == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reidentReject!!.writeToParcel(this, flags)
            }
            if (reidentLaunchDiia == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reidentLaunchDiia!!.writeToParcel(this, flags)
            }
            if (reidentSelfieLiveness == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reidentSelfieLiveness!!.writeToParcel(this, flags)
            }
            if (reidentSelfiePermission == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reidentSelfiePermission!!.writeToParcel(this, flags)
            }
            if (reidentPersonalInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reidentPersonalInfo!!.writeToParcel(this, flags)
            }
            if (reidentWaitingCheckDocuments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reidentWaitingCheckDocuments!!.writeToParcel(this, flags)
            }
            if (creditLimitSettings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                creditLimitSettings!!.writeToParcel(this, flags)
            }
            if (creditLimitRedistribute == null) {
                writeInt(0)
            } else {
                writeInt(1)
                creditLimitRedistribute!!.writeToParcel(this, flags)
            }
            if (creditLimitChange == null) {
                writeInt(0)
            } else {
                writeInt(1)
                creditLimitChange!!.writeToParcel(this, flags)
            }
            // creditLimitSetAmount is the 64th and last single slot; after it the stream switches
            // to the list encoding used for infoScreens.
            if (creditLimitSetAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                creditLimitSetAmount!!.writeToParcel(this, flags)
            }
            // infoScreens is encoded differently from the single slots. A null list writes just 0,
            // while a non-null list writes 1, the element count and then each element. This keeps
            // an empty list (1, 0) and a null list (0) distinct after a round trip.
            if (infoScreens == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count must come before the items because the reader sizes its loop from it.
                // For a list of 3 screens the stream holds 1, 3 and then three Screen payloads
                // back to back.
                writeInt(infoScreens!!.size)
                // Elements are written in list order with no per-element null flag, since
                // List<Screen> has non-null elements; createFromParcel rebuilds them in the same
                // order.
                for (item in infoScreens!!) {
                    // Each element writes itself directly into dest, using the same flags as the
                    // single properties.
                    item.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Screens> = Creator()
    }

    // Rebuilds Screens from data laid out by writeToParcel. It is a plain public nested class, so
    // other code could build its own instance, although CREATOR already holds one.
    class Creator : Parcelable.Creator<Screens> {

        /**
         * Reads from the parcel's current position and leaves the cursor just past this object's
         * data, so a caller can go on reading whatever follows. The parcel must hold data in
         * exactly the layout writeToParcel produces; otherwise flags and Screen payloads become
         * misaligned.
         */
        override fun createFromParcel(parcel: Parcel): Screens {
            // Kotlin evaluates constructor arguments left to right, so each readInt and nested
            // read runs in parameter order, which lines the reads up with the write order. Each
            // conditional yields null for a 0 flag and otherwise hands the following bytes to
            // Screen.CREATOR. For example, a stream starting 0, 1 gives topUpMain = null and then
            // reads topUpEnterAmount's Screen directly after the second flag.
            return Screens(
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    Screen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    // A 0 flag means infoScreens was null when written, so no count follows and
                    // the result stays null rather than becoming an empty list.
                    null
                } else {
                    // This is the count written before the elements. A value of 0 yields an empty
                    // list, and a negative value makes the ArrayList constructor below throw
                    // IllegalArgumentException.
                    val size = parcel.readInt()
                    // Preallocates capacity for size elements so the loop can add them without
                    // regrowing; apply returns the filled list, which becomes infoScreens.
                    ArrayList<Screen>(size).apply {
                        // The loop variable is unused; the range only sets how many elements are
                        // read, so for size 3 the loop runs for 0, 1 and 2.
                        for (item in 0 until size) {
                            // Each iteration reads one Screen with no flag before it, mirroring
                            // the flag-free element writes in writeToParcel, and appends it so the
                            // rebuilt list keeps the original order.
                            add(Screen.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        /**
         * Required by Parcelable.Creator; it lets code that reads arrays of this type allocate an
         * Array<Screens?> of the needed length.
         */
        override fun newArray(size: Int): Array<Screens?> {
            // arrayOfNulls returns an array of the requested length with every entry null, for the
            // caller to fill afterwards.
            return arrayOfNulls(size)
        }
    }
}

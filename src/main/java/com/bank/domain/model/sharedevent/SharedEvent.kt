/*
 * Defines the closed set of events passed between parts of the app as subtypes of one sealed,
 * Parcelable base, so any of them can be written to a Parcel and a consumer can branch on the
 * concrete type with an exhaustive when. Every subtype supplies a nullable messageId and a
 * requireCloseFreeBank flag, which consumers can read without knowing the concrete type. Most
 * subtypes get their parcel code from @Parcelize. The rest write it by hand: they write fields in
 * a fixed order and rebuild the object by reading that same order back, so the writer and the
 * reader must change together.
 */
package com.bank.domain.model.sharedevent

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.reidentification.PendingReidentificationRequestData
import java.util.Date
import kotlinx.parcelize.Parcelize

// Sealed set of shared events: bank moves, limit changes, freebank closing and
// re-identification continuation.
sealed class SharedEvent : Parcelable {
    /**
     * Every subtype must provide both properties. All subtypes default requireCloseFreeBank to
     * false except TopUpByOtherCard and TopUpCard, which default to true. DeviceOffline fixes both
     * values as getters.
     */
    abstract val messageId: String?
    abstract val requireCloseFreeBank: Boolean

    /**
     * This is not a SharedEvent subtype. It implements Parcelable directly, so it lacks messageId
     * and the inherited requireCloseFreeBank, and its own requireCloseFreebank is an unrelated
     * property. It appears as the optional bankMoveEvent payload of NavigateToAccountEvent and
     * NavigateToCardEvent. Every field defaults to null, so BankMoveEvent() is a valid empty
     * instance.
     */
    @Parcelize
    data class BankMoveEvent(
        val customerId: String? = null,
        val plasticId: String? = null,
        val accountId: String? = null,
        val accountNum: String? = null,
        val contractId: String? = null,
        val operId: String? = null,
        val transactionId: String? = null,
        val requireCloseFreebank: Boolean = false,
    ) : Parcelable

    /**
     * title, contentText and image are non-null and have no defaults, so a caller must supply all
     * three. Parcelize writes them together with the two overridden properties.
     */
    @Parcelize
    data class ChangeLimitEvent(
        val title: String,
        val contentText: String,
        val image: String,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent(), Parcelable

    /**
     * Parcelize writes the required PendingReidentificationRequestData as part of this event, so
     * that type must be one Parcelize can handle for this declaration to compile.
     */
    @Parcelize
    data class ContinueReIdentifiction(
        val pendingReidentificationRequestData: PendingReidentificationRequestData,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent(), Parcelable

    /**
     * The default expression builds a new FreebankResult.SuccessResult on each construction, so
     * CloseFreeBank() on its own reports success. Pass a different FreebankResult to report any
     * other outcome.
     */
    @Parcelize
    data class CloseFreeBank(
        val freebankResult: FreebankResult = FreebankResult.SuccessResult(),
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent(), Parcelable

    // Nested event types that carry a message id and a close-free-bank flag, plus the
    // Parcelable plumbing for each one. Every subtype writes messageId first and the flag last, so
    // a null id survives the round trip because writeString and readString both carry null.
    data class DiyaBooksOpenCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        /**
         * The flag goes out as an int, 1 for true and 0 for false, after the id. createFromParcel
         * reads the string first and the int second. Swapping the order on only one side would
         * read the int where the string is expected.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * A hand-written creator class. The companion below exposes one instance of it as the
         * static CREATOR field, which is the name the Android framework looks up when it rebuilds
         * a Parcelable.
         */
        class Creator : Parcelable.Creator<DiyaBooksOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaBooksOpenCardEvent {
                // The reads go into the constructor by position, so they must follow the
                // constructor's parameter order as well as the write order. readInt() != 0 turns
                // any non-zero value into true: a written 1 reads back as true and a written 0 as
                // false.
                return DiyaBooksOpenCardEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
             * contract requires for typed arrays.
             */
            override fun newArray(size: Int): Array<DiyaBooksOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaBooksOpenCardEvent> = Creator()
        }
    }

    /**
     * This is the only hand-written event with extra payload. It carries two optional strings,
     * serviceCode and applicationId, that sit between messageId and the flag in both the
     * constructor and the parcel.
     */
    data class DiyaOpenCardEvent(
        override val messageId: String? = null,
        val serviceCode: String? = null,
        val applicationId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        /**
         * The parcel order is messageId, serviceCode, applicationId, then the flag. This matches
         * the constructor's order exactly, which is what lets createFromParcel pass its four reads
         * positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeString(serviceCode)
            dest.writeString(applicationId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DiyaOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaOpenCardEvent {
                return DiyaOpenCardEvent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiyaOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaOpenCardEvent> = Creator()
        }
    }

    /**
     * Uses the same two-field parcel layout and nested-Creator pattern as DiyaBooksOpenCardEvent.
     */
    data class DiyaRboOpenCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DiyaRboOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaRboOpenCardEvent {
                return DiyaRboOpenCardEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiyaRboOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaRboOpenCardEvent> = Creator()
        }
    }

    /**
     * Also uses the DiyaBooksOpenCardEvent layout: messageId first, then the flag as an int.
     */
    data class DiyaVeteranSportOpenCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DiyaVeteranSportOpenCardEvent> {
            override fun createFromParcel(parcel: Parcel): DiyaVeteranSportOpenCardEvent {
                return DiyaVeteranSportOpenCardEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiyaVeteranSportOpenCardEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiyaVeteranSportOpenCardEvent> = Creator()
        }
    }

    /**
     * Only SharedEvent is listed as a supertype. It is still Parcelable through the sealed base,
     * so its writeToParcel and CREATOR play the same role as in the sibling events.
     */
    data class ESupportEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(messageId)
            dest.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ESupportEvent> {
            override fun createFromParcel(parcel: Parcel): ESupportEvent {
                return ESupportEvent(
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ESupportEvent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESupportEvent> = Creator()
        }
    }

    /**
     * Differs from IncreaseCreditLimitCanselEvent only by the required orderId. Both require
     * title, contentText, image and isBackStep from the caller.
     */
    @Parcelize
    data class IncreaseCreditLimitInfoEvent(
        val orderId: String,
        val title: String,
        val contentText: String,
        val image: String,
        val isBackStep: Boolean,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
        ) : SharedEvent()

    @Parcelize
    data class IncreaseCreditLimitCanselEvent(
        val title: String,
        val contentText: String,
        val image: String,
        val isBackStep: Boolean,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class LeaveFeedback(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ) : SharedEvent()

    /**
     * Both text fields are non-null and required. Only messageId and the flag have defaults.
     */
    @Parcelize
    data class InAppNotification(
        val notificationTitle: String,
        val notificationContent: String,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    // Navigation events (account, card, first item and main card), each parcelable.
    @Parcelize
    data class NavigateToAccountEvent(
        val accountId: String,
        val bankMoveEvent: BankMoveEvent? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()
    /**
     * showPinSettings and openGPay default to false, so a call with only plasticId leaves both
     * unset. bankMoveEvent is the optional nested BankMoveEvent.
     */
    @Parcelize
    data class NavigateToCardEvent(
        val plasticId: String,
        val showPinSettings: Boolean = false,
        val openGPay: Boolean = false,
        val bankMoveEvent: BankMoveEvent? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    /**
     * navigateFirsItem is required and takes one of the two enum values below. Parcelize writes it
     * along with the other fields.
     */
    @Parcelize
    data class NavigateToFirstItem(
        val navigateFirsItem: NavigateFirstItem,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent() {
        enum class NavigateFirstItem {
            CARD, ACCOUNT
        }
    }

    @Parcelize
    data class NavigateToMainCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    /**
     * Every field has a default: empty strings for the text fields and 0 for idNotify. So
     * Payload3DS() is valid, and a consumer cannot tell an absent value from an empty one. Apart
     * from messageId, paymentCard is the only nullable field.
     */
    @Parcelize
    data class Payload3DS(
        val transactionId: String = "",
        val subtitle: String = "",
        val authenticationResult: String = "",
        val authenticationMethod: String = "",
        val authenticationId: String = "",
        val idNotify: Int = 0,
        val imageTransaction: String = "",
        val contentText: String = "",
        val amount: String = "",
        val fee: String = "",
        val merchantName: String = "",
        val transactionTitle: String = "",
        val transactionCurrencySymbol: String = "",
        val paymentCard: P2pItem.Payment.Card? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent(), Parcelable

    /**
     * requireCloseFreeBank defaults to true here. The four payload fields after it have no
     * defaults, so callers must pass them by name or give every argument positionally.
     */
    @Parcelize
    data class TopUpByOtherCard(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = true,
        val targetCardUid: String?,
        val fromPan: String?,
        val fromDate: String?,
        val amount: String?,
    ) : SharedEvent(), Parcelable

    // Each subtype below writes its own fields and has its own CREATOR, so a field added to any
    // event must be added to both its writeToParcel and its createFromParcel in the same order.
    data class UpdateCardsEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpdateCardsEvent> {
            override fun createFromParcel(parcel: Parcel): UpdateCardsEvent =
                UpdateCardsEvent(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpdateCardsEvent?> = arrayOfNulls(size)
        }
    }

    data class UpDateNotification(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateNotification> {
            override fun createFromParcel(parcel: Parcel): UpDateNotification =
                UpDateNotification(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateNotification?> = arrayOfNulls(size)
        }
    }

    /**
     * UpdateCardsEvent, UpDateNotification, UpDateCardsAndNotifications, UpDateCards and
     * UpDateProfileEvent all share the same two-field layout. Only the Kotlin type the caller
     * picks tells them apart.
     */
    data class UpDateCardsAndNotifications(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateCardsAndNotifications> {
            override fun createFromParcel(parcel: Parcel): UpDateCardsAndNotifications =
                UpDateCardsAndNotifications(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateCardsAndNotifications?> = arrayOfNulls(size)
        }
    }

    data class UpDateCards(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateCards> {
            override fun createFromParcel(parcel: Parcel): UpDateCards =
                UpDateCards(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateCards?> = arrayOfNulls(size)
        }
    }

    data class UpDateProfileEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false,
    ): SharedEvent(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UpDateProfileEvent> {
            override fun createFromParcel(parcel: Parcel): UpDateProfileEvent =
                UpDateProfileEvent(parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<UpDateProfileEvent?> = arrayOfNulls(size)
        }
    }


    /**
     * The default flag is true, but createFromParcel always takes the flag from the parcel, so a
     * restored instance keeps whatever value was written. The three payload fields have no
     * defaults and accept null.
     */
    data class TopUpCard(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = true,
        val targetCardUid: String?,
        val sourceCardUid: String?,
        val amount: String?
    ): SharedEvent(), Parcelable {

        /**
         * The order is messageId, flag, targetCardUid, sourceCardUid, amount, which equals the
         * constructor's parameter order. For example, TopUpCard(targetCardUid = "A", sourceCardUid
         * = "B", amount = "10") writes null, 1, "A", "B", "10", and createFromParcel rebuilds an
         * equal instance from those five reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (requireCloseFreeBank) 1 else 0)
            parcel.writeString(targetCardUid)
            parcel.writeString(sourceCardUid)
            parcel.writeString(amount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TopUpCard> {
            override fun createFromParcel(parcel: Parcel): TopUpCard {
                return TopUpCard(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TopUpCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The events below are written from their callers (QrResultParser, MainScreenNewDesignFragment,
    // FCMParamsMapper, ErrorHandlingActivity, AuthProfileObserver, MarketingNotificationActivity).
    @Parcelize
    data class IbanFromQREvent(
        val charsetName: String,
        val recipient: String,
        val recipientIban: String,
        val currencyAndAmount: String,
        val recipientCode: String,
        val purposeOfPayment: String,
        val receiverTargetCode: String? = null,
        val paymentReference: String? = null,
        val displayInfo: String? = null,
        val transferType: TransferType? = null,
        val paymentValidDate: Date? = null,
        val restrictedFieldsMask: String? = null,
        val formatVersion: String? = null,
        val applicationId: String? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent() {
        /**
         * The six leading strings of IbanFromQREvent are required. Everything after them defaults
         * to null, including transferType, paymentValidDate and restrictedFieldsMask, so a parsed
         * result with only the mandatory fields is still a valid event.
         */
        enum class TransferType {
            CreditTransfer, InstantOrCreditTransfer, InstantCreditTransfer, INSTANT_MERCHANT
        }
    }

    /**
     * openScreen is required and is written by Parcelize with the event.
     */
    @Parcelize
    data class MarketingNotificationNavigationEvent(
        val openScreen: OpenScreen,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    /**
     * Unlike the other subtypes, messageId has no default here, so every caller must pass it
     * explicitly, although null is still accepted. isNeedDetailScreen is also required.
     */
    @Parcelize
    data class MarketingInfoEvent(
        override val messageId: String?,
        val isNeedDetailScreen: Boolean,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    /**
     * messageResId is required and customMessage is optional. This declaration does not decide
     * which of the two a consumer displays.
     */
    @Parcelize
    data class Message(
        val messageResId: Int,
        val customMessage: String? = null,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class MarkAsReadAndUpdate(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class ESupportNotification(
        val notificationKey: String?,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    /**
     * Has the same shape as ESupportNotification: a nullable notificationKey with no default,
     * followed by the two common properties.
     */
    @Parcelize
    data class MadeInUkraineNotification(
        val notificationKey: String?,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class MadeInUkraineOpenCardEvent(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    /**
     * targetCardUid has no default but is nullable, so a caller must pass it, possibly as null.
     */
    @Parcelize
    data class OpenGpaySettings(
        val targetCardUid: String?,
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class NavigateToMainScreen(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class AuthNeedCall(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    @Parcelize
    data class ActualVersion(
        override val messageId: String? = null,
        override val requireCloseFreeBank: Boolean = false
    ) : SharedEvent()

    // Compared by identity (`SharedEvent.DeviceOffline ->`), so it is a single object.
    @Parcelize
    object DeviceOffline : SharedEvent() {
        // These are constant getters rather than constructor properties, so the single instance
        // always reports a null id and a false flag, and neither value can be changed.
        override val messageId: String? get() = null
        override val requireCloseFreeBank: Boolean get() = false
    }
}

/*
 * Models a closed set of list rows (headers, separators, empty and not-found states, contacts,
 * often-used cards, templates and payment targets) as subclasses of one sealed type, each
 * hand-writing its own Android Parcelable form. Rows without data are Kotlin objects that write
 * one placeholder int and are restored as the same singleton. Rows with data write each field in a
 * fixed order, and their CREATOR reads the fields back in exactly that order. Booleans travel as
 * 1/0 ints, and nullable non-string values are preceded by a 0/1 presence flag. No type tag is
 * written, so only the CREATOR of the class that wrote the bytes can read them back.
 */
package com.bank.domain.model.p2p

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template

/**
 * Because P2pItem is sealed, every row kind is declared in this file, so a `when` over it can be
 * exhaustive. The parent declares no parcel code of its own, so each subclass supplies
 * describeContents, writeToParcel and a CREATOR.
 */
sealed class P2pItem : Parcelable {

    /**
     * A row with no state. Its parcel form is a single int.
     */
    object Divider : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1 carries no data. It is written so that createFromParcel has something to
            // consume, and both sides must keep writing and reading exactly one int. Otherwise any
            // values written after this item in the same parcel would be read from the wrong
            // position.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Divider> = object : Parcelable.Creator<Divider> {
            override fun createFromParcel(source: Parcel): Divider {
                // The placeholder is read and discarded. Its value is never checked; only its
                // position in the parcel matters.
                source.readInt()
                // Returning the singleton instead of building a new object means identity checks
                // such as `item === Divider` still hold after a restore.
                return Divider
            }

            override fun newArray(size: Int): Array<Divider?> {
                // arrayOfNulls returns an array of the requested size with every slot null, which
                // is what Parcelable.Creator.newArray must return.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int layout and singleton restore as Divider, used for the empty-list row.
     */
    object EmptyState : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyState> = object : Parcelable.Creator<EmptyState> {
            override fun createFromParcel(source: Parcel): EmptyState {
                source.readInt()
                return EmptyState
            }

            override fun newArray(size: Int): Array<EmptyState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same one-int layout and singleton restore as Divider. Its CREATOR is a separate static
     * field, so it cannot read a Divider's bytes by type, only by their matching shape.
     */
    object NotFound : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotFound> = object : Parcelable.Creator<NotFound> {
            override fun createFromParcel(source: Parcel): NotFound {
                source.readInt()
                return NotFound
            }

            override fun newArray(size: Int): Array<NotFound?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header row with the same placeholder-int parcel form as Divider.
     */
    object FavoritesLabel : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FavoritesLabel> = object : Parcelable.Creator<FavoritesLabel> {
            override fun createFromParcel(source: Parcel): FavoritesLabel {
                source.readInt()
                return FavoritesLabel
            }

            override fun newArray(size: Int): Array<FavoritesLabel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header row with the same placeholder-int parcel form as Divider.
     */
    object TitleMyCards : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TitleMyCards> = object : Parcelable.Creator<TitleMyCards> {
            override fun createFromParcel(source: Parcel): TitleMyCards {
                source.readInt()
                return TitleMyCards
            }

            override fun newArray(size: Int): Array<TitleMyCards?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header row with the same placeholder-int parcel form as Divider.
     */
    object TitleOftenUsedCard : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TitleOftenUsedCard> = object : Parcelable.Creator<TitleOftenUsedCard> {
            override fun createFromParcel(source: Parcel): TitleOftenUsedCard {
                source.readInt()
                return TitleOftenUsedCard
            }

            override fun newArray(size: Int): Array<TitleOftenUsedCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header row with the same placeholder-int parcel form as Divider.
     */
    object TitleMyAccounts : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TitleMyAccounts> = object : Parcelable.Creator<TitleMyAccounts> {
            override fun createFromParcel(source: Parcel): TitleMyAccounts {
                source.readInt()
                return TitleMyAccounts
            }

            override fun newArray(size: Int): Array<TitleMyAccounts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header row with the same placeholder-int parcel form as Divider.
     */
    object TitleMyContacts : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TitleMyContacts> = object : Parcelable.Creator<TitleMyContacts> {
            override fun createFromParcel(source: Parcel): TitleMyContacts {
                source.readInt()
                return TitleMyContacts
            }

            override fun newArray(size: Int): Array<TitleMyContacts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Header row with the same placeholder-int parcel form as Divider.
     */
    object TitleMyTemplates : P2pItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TitleMyTemplates> = object : Parcelable.Creator<TitleMyTemplates> {
            override fun createFromParcel(source: Parcel): TitleMyTemplates {
                source.readInt()
                return TitleMyTemplates
            }

            override fun newArray(size: Int): Array<TitleMyTemplates?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Its parcel layout is exactly the wrapped Template's own layout, with no presence flag, so
     * the template can never be null. As a data class, two items are equal when their templates
     * are equal under Template's equals.
     */
    data class P2PTemplateItem(
        val template: Template
    ) : P2pItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Delegating means that any change to Template's parcel format changes this item's
            // format as well. The reader stays in step only because it hands the same bytes to
            // Template.CREATOR.
            template.writeToParcel(dest, flags)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR on
         * P2PTemplateItem, the name Android requires. The other classes with companion objects
         * follow the same pattern.
         */
        companion object CREATOR : Parcelable.Creator<P2PTemplateItem> {
            override fun createFromParcel(parcel: Parcel): P2PTemplateItem {
                return P2PTemplateItem(Template.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<P2PTemplateItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Contact row. It is a plain class, so equals and hashCode are identity-based. The marker
     * ranges and referral flags are var, so they can change after construction, and writeToParcel
     * captures whatever values they hold at the moment it runs.
     */
    class Contact(
        val id: String,
        val icon: String?,
        val name: String,
        val avatar: String?,
        val phone: String?,
        val order: Int?,
        val maskedPan: String?,
        val isClient: Boolean,
        var titleMarkerRange: Pair<Int, Int>? = null,
        var subtitleMarkerRange: Pair<Int, Int>? = null,
        val contactAvatarColor: String,
        val isEditable: Boolean = false,
        val isDeletable: Boolean = false,
        var isReferralChecked: Boolean = false,
        var isReferralInvited: Boolean=false,
        var isReferralInProgress: Boolean=false,
        var isReferralCompleted: Boolean=false,
        var referralDateOpen: String?=null,

    ) : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(icon)
            dest.writeString(name)
            dest.writeString(avatar)
            dest.writeString(phone)
            // A nullable Int has no null value in the parcel, so a presence flag comes first. For
            // example, order = 5 writes 0x1 then 5, and the reader sees a non-zero flag and reads
            // 5. A null order writes a single 0, and the reader returns null without reading
            // anything more.
            if (order == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(order)
            }
            dest.writeString(maskedPan)
            // Booleans are written as 1 or 0. The reader treats any non-zero int as true.
            dest.writeInt(if (isClient) 1 else 0)
            // The Pair is stored with Java serialization, since kotlin.Pair implements
            // Serializable, and a null range is written as a null serializable. The reader casts
            // the result back without element-type checks.
            dest.writeSerializable(titleMarkerRange)
            dest.writeSerializable(subtitleMarkerRange)
            // contactAvatarColor is non-null, and the reader asserts this with !!.
            dest.writeString(contactAvatarColor)
            dest.writeInt(if (isEditable) 1 else 0)
            dest.writeInt(if (isDeletable) 1 else 0)
            dest.writeInt(if (isReferralChecked) 1 else 0)
            dest.writeInt(if (isReferralInvited) 1 else 0)
            dest.writeInt(if (isReferralInProgress) 1 else 0)
            dest.writeInt(if (isReferralCompleted) 1 else 0)
            // referralDateOpen is written last and may be null. It matches the final argument in
            // createFromParcel.
            dest.writeString(referralDateOpen)


        }

        companion object CREATOR : Parcelable.Creator<Contact> {
            /**
             * The suppression covers the two casts of readSerializable to Pair<Int, Int>?. The
             * cast cannot verify the element types, so a pair holding other types would only fail
             * later, when its components are used as Int.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Contact {
                // Kotlin evaluates the arguments left to right, so each read here lines up with
                // the matching write in writeToParcel. The constructor parameter order, the write
                // calls and these reads must all change together. The !! on id, name and
                // contactAvatarColor throws NullPointerException if a null string comes back, for
                // example when the layout is out of step.
                return Contact(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Pair<Int, Int>?,
                    parcel.readSerializable() as Pair<Int, Int>?,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Single-letter section row. Its parcel form is one non-null string.
     */
    class Letter(val letter: String) : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(letter)
        }

        companion object CREATOR : Parcelable.Creator<Letter> {
            override fun createFromParcel(parcel: Parcel): Letter {
                // The letter is non-null in the constructor, so a null string read here fails on
                // !!.
                return Letter(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Letter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Another stateless row with Divider's placeholder-int layout and singleton restore.
     */
    object PaymentRequestAccess : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequestAccess> =
            object : Parcelable.Creator<PaymentRequestAccess> {
                override fun createFromParcel(source: Parcel): PaymentRequestAccess {
                    source.readInt()
                    return PaymentRequestAccess
                }

                override fun newArray(size: Int): Array<PaymentRequestAccess?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Another stateless row with Divider's placeholder-int layout and singleton restore.
     */
    object MyPhoneBadge : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyPhoneBadge> = object : Parcelable.Creator<MyPhoneBadge> {
            override fun createFromParcel(source: Parcel): MyPhoneBadge {
                source.readInt()
                return MyPhoneBadge
            }

            override fun newArray(size: Int): Array<MyPhoneBadge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Often-used card row. It is parcelled as four strings, and only icon may be null.
     */
    class OftenUsedCard(
        val id: String,
        val icon: String?,
        val name: String,
        val maskedPan: String
    ) : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(icon)
            dest.writeString(name)
            dest.writeString(maskedPan)
        }

        companion object CREATOR : Parcelable.Creator<OftenUsedCard> {
            override fun createFromParcel(parcel: Parcel): OftenUsedCard {
                // The reads follow the write order. id, name and maskedPan must be non-null, while
                // icon is passed through as it was read.
                return OftenUsedCard(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OftenUsedCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested sealed group of payment-target rows. It declares no members of its own, every
     * subclass is also a P2pItem, and each one carries its own parcel code.
     */
    sealed class Payment : P2pItem() {

        /**
         * Every parameter has a default, so Card() builds a row with empty strings, zero balance,
         * statusId 99 and false flags. All strings are non-null except the two background fields.
         */
        class Card(
            val id: String = "",
            val providerLogoUrl: String = "",
            val providerBackgroundUrl: String = "",
            val bankLogo: String = "",
            val name: String = "",
            val maskedPan: String = "",
            val balance: Double = 0.0,
            val currencySymbol: String = "",
            val currency: String = "",
            val receiverName: String = "",
            val receiverCode: String = "",
            val description: String = "",
            val statusId: Int = 99,
            val isShowCoins: Boolean = false,
            val maskedNumber: String = "",
            val isOwner: Boolean = false,
            val isOwnerAccount: Boolean = false,
            val screenBackground: String? = null,
            val backgroundImageSmall: String? = null
        ) : Payment() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(providerLogoUrl)
                dest.writeString(providerBackgroundUrl)
                dest.writeString(bankLogo)
                dest.writeString(name)
                dest.writeString(maskedPan)
                // The balance is written as a raw double, so it comes back bit-exact, including
                // NaN or infinities.
                dest.writeDouble(balance)
                dest.writeString(currencySymbol)
                dest.writeString(currency)
                dest.writeString(receiverName)
                dest.writeString(receiverCode)
                dest.writeString(description)
                // statusId is a non-null Int, so it is written directly without the presence flag
                // Contact uses for order.
                dest.writeInt(statusId)
                dest.writeInt(if (isShowCoins) 1 else 0)
                dest.writeString(maskedNumber)
                dest.writeInt(if (isOwner) 1 else 0)
                dest.writeInt(if (isOwnerAccount) 1 else 0)
                // These are the only nullable fields in Card. Parcel.writeString accepts null and
                // readString returns it, so no flag is needed.
                dest.writeString(screenBackground)
                dest.writeString(backgroundImageSmall)
            }

            companion object CREATOR : Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel): Card {
                    // Nineteen positional reads in write order. The first twelve strings and
                    // maskedNumber are asserted non-null, while the two trailing background
                    // strings may be null.
                    return Card(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Account row. Most fields are non-null with defaults. The nested ActualPayee and
         * StructuredDescriptionFields objects and the TransferType enum are optional, and each is
         * preceded by a 0/1 presence flag. Note that isActualPayeeEquals and isAmountEditable
         * default to true.
         */
        class Account(
            val id: String = "",
            val name: String = "",
            val maskedIban: String = "",
            val balance: Double = 0.0,
            val currencySymbol: String = "",
            val iban: String = "",
            val currency: String = "",
            val receiverName: String = "",
            val receiverCode: String = "",
            val description: String = "",
            val isLinkedCard: Boolean = false,
            val isShowCoins: Boolean = false,
            val amount: Double = 0.0,
            val isOwner: Boolean = false,
            val isActualPayeeEquals: Boolean = true,
            val actualPayee: ActualPayee? = null,
            val structuredDescriptionFields: StructuredDescriptionFields? = null,
            val bankName: String = "",
            val screenBackground: String? = null,
            val backgroundImageSmall: String? = null,
            val receiverTargetCode: String? = null,
            val paymentReference: String? = null,
            val displayInfo: String? = null,
            val isInstantPaymentAvailable: Boolean = false,
            val instantPaymentType: SharedEvent.IbanFromQREvent.TransferType? = null,
            val isAmountEditable: Boolean = true,
            val formatVersion: String? = null,
            val causedByQR: Boolean = false
        ) : Payment() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(name)
                dest.writeString(maskedIban)
                // Like balance, amount is written with writeDouble, so both values keep full
                // double precision.
                dest.writeDouble(balance)
                dest.writeString(currencySymbol)
                dest.writeString(iban)
                dest.writeString(currency)
                dest.writeString(receiverName)
                dest.writeString(receiverCode)
                dest.writeString(description)
                dest.writeInt(if (isLinkedCard) 1 else 0)
                dest.writeInt(if (isShowCoins) 1 else 0)
                dest.writeDouble(amount)
                dest.writeInt(if (isOwner) 1 else 0)
                dest.writeInt(if (isActualPayeeEquals) 1 else 0)
                // With a null actualPayee, only a 0 is written. Otherwise a 1 is written, followed
                // by ActualPayee's own fields from its writeToParcel. The reader calls
                // ActualPayee.CREATOR only after a non-zero flag, so that CREATOR must consume
                // exactly what this call writes, or every later Account field is misread.
                if (actualPayee == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    actualPayee.writeToParcel(dest, flags)
                }
                // Same flag-then-object encoding as actualPayee. The reader relies on
                // StructuredDescriptionFields.CREATOR consuming exactly these bytes.
                if (structuredDescriptionFields == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    structuredDescriptionFields.writeToParcel(dest, flags)
                }
                // bankName is non-null. The six strings after it are nullable and are written as
                // null when absent.
                dest.writeString(bankName)
                dest.writeString(screenBackground)
                dest.writeString(backgroundImageSmall)
                dest.writeString(receiverTargetCode)
                dest.writeString(paymentReference)
                dest.writeString(displayInfo)
                dest.writeInt(if (isInstantPaymentAvailable) 1 else 0)
                // The enum is stored by constant name after a presence flag. On read, valueOf
                // throws IllegalArgumentException if the stored name is not a constant of
                // TransferType, so renaming a constant changes what older parcels can restore.
                if (instantPaymentType == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(instantPaymentType.name)
                }
                dest.writeInt(if (isAmountEditable) 1 else 0)
                dest.writeString(formatVersion)
                // causedByQR is the last value written. It matches the final read in
                // createFromParcel.
                dest.writeInt(if(causedByQR) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Account> {
                override fun createFromParcel(parcel: Parcel): Account {
                    // Twenty-eight positional reads in the same order as the writes. Three of them
                    // read a flag first and then optionally read an object or enum name, so their
                    // positions shift by the size of whatever payload was written.
                    return Account(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readDouble(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else ActualPayee.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else StructuredDescriptionFields.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else SharedEvent.IbanFromQREvent.TransferType.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Account?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Phone-number payment row. All fields have defaults. Only contactName and avatar are
         * nullable, so the parcel holds twelve strings and one int.
         */
        class Phone(
            val contractID: String = "",
            val iban: String = "",
            val okpo: String = "",
            val pan: String = "",
            val fullName: String = "",
            val plasticID: Int = 0,
            val contactName: String? = null,
            val phone: String = "",
            val visaAliasAccountNumber: String = "",
            val visaAliasRecipientName: String = "",
            val visaAliasIssuerName: String = "",
            val step: String = "",
            val avatar: String? = null
        ) : Payment() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(contractID)
                dest.writeString(iban)
                dest.writeString(okpo)
                dest.writeString(pan)
                dest.writeString(fullName)
                // plasticID is a plain non-null int and is written without a flag. Its default 0
                // round-trips like any other value.
                dest.writeInt(plasticID)
                dest.writeString(contactName)
                dest.writeString(phone)
                dest.writeString(visaAliasAccountNumber)
                dest.writeString(visaAliasRecipientName)
                dest.writeString(visaAliasIssuerName)
                dest.writeString(step)
                dest.writeString(avatar)
            }

            companion object CREATOR : Parcelable.Creator<Phone> {
                override fun createFromParcel(parcel: Parcel): Phone {
                    // The reads mirror the write order. contactName and avatar are the only
                    // strings read without !!.
                    return Phone(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Phone?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Card-number payment row. cardNumber and logoUrl have no defaults and must be passed
         * explicitly, and only logoUrl may be null.
         */
        class CardNumber(
            val bankName: String = "",
            val bankLogo: String = "",
            val cardNumber: String,
            val logoUrl: String?
        ) : Payment() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(bankName)
                dest.writeString(bankLogo)
                dest.writeString(cardNumber)
                dest.writeString(logoUrl)
            }

            companion object CREATOR : Parcelable.Creator<CardNumber> {
                override fun createFromParcel(parcel: Parcel): CardNumber {
                    // Three non-null strings followed by the nullable logoUrl, in write order.
                    return CardNumber(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<CardNumber?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike Letter, the letter here may be null, and as a data class two instances are equal when
     * their letters are equal, including both being null.
     */
    data class PaymentLetter(
        val letter: String?
    ) : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(letter)
        }

        companion object CREATOR : Parcelable.Creator<PaymentLetter> {
            override fun createFromParcel(parcel: Parcel): PaymentLetter {
                // readString returns null when null was written, so the value passes through
                // without a null check.
                return PaymentLetter(parcel.readString())
            }

            override fun newArray(size: Int): Array<PaymentLetter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Count row, parcelled as one int. Any Int value, including zero or a negative number,
     * round-trips unchanged, and equality compares the count.
     */
    data class PaymentContactsCount(
        val count: Int
    ) : P2pItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
        }

        companion object CREATOR : Parcelable.Creator<PaymentContactsCount> {
            override fun createFromParcel(parcel: Parcel): PaymentContactsCount {
                return PaymentContactsCount(parcel.readInt())
            }

            override fun newArray(size: Int): Array<PaymentContactsCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}

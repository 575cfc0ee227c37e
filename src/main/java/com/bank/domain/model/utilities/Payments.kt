/*
 * Carries a date, account and product codes, amount, tariff, account number, operID and an
 * isShowCoins flag through an Android Parcel. writeToParcel and createFromParcel must keep the
 * same field order and encoding, since a Parcel stores no field names.
 */
package com.bank.domain.model.utilities

import android.os.Parcel
import android.os.Parcelable

data class Payments(
  val date: String? = "",
  val accountCode: String? = "",
  val productId: String? = "",
  val amount: Double? = 0.0,
  val tariff: Double? = 0.0,
  val accountNum: String? = "",
  val operID: Int? = 0,
  val isShowCoins: Boolean = false
) : Parcelable {
  override fun toString() = "Payments(date=$date, accountCode=$accountCode, productId=$productId, amount=$amount, tariff=$tariff, accountNum=$accountNum, operID=$operID, isShowCoins=$isShowCoins)"

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(date)
    writeString(accountCode)
    writeString(productId)
    // Nullable values are preceded by a presence flag
    if (amount == null) {
      // A flag of 0 means null, and createFromParcel reads this int before deciding whether a
      // double follows.
      writeInt(0)
    } else {
      writeInt(1)
      writeDouble(amount)
    }
    if (tariff == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeDouble(tariff)
    }
    writeString(accountNum)
    if (operID == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(operID)
    }
    // The Boolean is stored as an int: true writes 1, and reading treats any nonzero value as
    // true.
    writeInt(if (isShowCoins) 1 else 0)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<Payments> {
    override fun createFromParcel(parcel: Parcel): Payments {
      // Reads in write order: if amount was null, only its 0 flag was written, so the next int
      // read is the tariff flag.
      return Payments(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<Payments?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * Parcelable description of one deposit contract: branch, contract and type ids and names, plus an
 * optional type code and custom name. writeToParcel writes the eight fields in declaration order,
 * and Creator reads them back in that same order, so the two lists must change together.
 */
package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

data class ProductDomain(
  val branchID: Int,
  val branchName: String,
  val contractDepoID: Int,
  val contractDepoNum: String,
  val typeID: Int,
  val typeName: String,
  val typeCode: String?,
  val customName: String?
) : Parcelable {
  /**
   * True only when typeCode equals this exact string; a null typeCode gives false.
   */
  fun isSavings() = typeCode == "I-SCARB"

  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeInt(branchID)
      writeString(branchName)
      writeInt(contractDepoID)
      writeString(contractDepoNum)
      writeInt(typeID)
      writeString(typeName)
      writeString(typeCode)
      writeString(customName)
    }
  }

  class Creator: Parcelable.Creator<ProductDomain> {
    /**
     * The three non-null Strings are asserted with !!, so a parcel holding null in those slots
     * throws instead of building the object.
     */
    override fun createFromParcel(parcel: Parcel) = ProductDomain(
      parcel.readInt(),        //branchID
      parcel.readString()!!,    //branchName
      parcel.readInt(),        //contractDepoID
      parcel.readString()!!,    //contractDepoNum
      parcel.readInt(),        //typeID
      parcel.readString()!!,    //typeName
      parcel.readString(),    //typeCode
      parcel.readString()        //customName
    )
    override fun newArray(size: Int) = arrayOfNulls<ProductDomain>(size)
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProductDomain> = Creator()
  }
}

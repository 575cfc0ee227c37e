/*
 * Moves a ProductCreditsInfo.CreditOption into and out of an Android Parcel. It does this either
 * alone, through the wrapper's writeToParcel and CREATOR, or nested inside a ProductCreditsInfo,
 * whose writer and reader call the static write and read with their own IdentityCollection. write
 * sends the identity key, the name, payment as a float, term as an int and the selected flag as 1
 * or 0, and read must take them back in that order. Sharing the parent's collection lets one
 * option object listed twice come back as a single instance.
 */
package ua.telviro.data.rest.entities.api2;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductCreditsInfo$CreditOption$$Parcelable
    implements Parcelable, ParcelWrapper<ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption>
{

  private ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption creditOption$$3;

  public ProductCreditsInfo$CreditOption$$Parcelable(ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption creditOption$$2) {
    creditOption$$3 = creditOption$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(creditOption$$3, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption creditOption$$1, android.os.Parcel parcel$$1, int parcelableFlags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    // -1 marks an option not yet written in this pass; an option already written goes out as its
    // key alone, with no fields.
    int identity$$0 = identityCollection$$0.getKey(creditOption$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityCollection$$0.put(creditOption$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(creditOption$$1.name);
      // payment must be read back with readFloat; mixing int and float calls would shift every
      // later field.
      parcel$$1.writeFloat(creditOption$$1.payment);
      parcel$$1.writeInt(creditOption$$1.term);
      parcel$$1.writeInt(creditOption$$1.mIsSelected ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption getParcel() {
    return creditOption$$3;
  }

  public static final Parcelable.Creator<ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable> CREATOR = new Parcelable.Creator<ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable>() {
    @Override
    public ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable[] newArray(int size) {
      return new ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable[size];
    }
  };

  public static ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A repeated key returns the instance already built; a reserved key, meaning the object is
    // still being built, throws ParcelerRuntimeException.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption) identityCollection$$1.get(identity$$1));
    } else {
      // The empty option is stored under a reserved key first, and under the parcel's identity key
      // only once name, payment, term and the flag are set.
      int key$$11 = identityCollection$$1.reserve();
      ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption creditOption$$0;
      creditOption$$0 = new ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption();
      identityCollection$$1.put(key$$11, creditOption$$0);
      creditOption$$0.name = parcel$$3.readString();
      creditOption$$0.payment = parcel$$3.readFloat();
      creditOption$$0.term = parcel$$3.readInt();
      // Any stored value other than 1 reads as false.
      creditOption$$0.mIsSelected = parcel$$3.readInt() == 1;
      identityCollection$$1.put(identity$$1, creditOption$$0);
      return creditOption$$0;
    }
  }
}

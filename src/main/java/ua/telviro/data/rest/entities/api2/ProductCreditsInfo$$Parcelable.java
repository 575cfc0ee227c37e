/*
 * Writes a ProductCreditsInfo into an Android Parcel and reads it back, and wraps the instance so
 * it can travel as a Parcelable. write and read must keep the same field order: identity key,
 * bank, name, extraName, option count with each CreditOption, payment method name, then the
 * selected flag. Both share an IdentityCollection with the CreditOption writer and reader. An
 * instance met twice in one pass is stored once, as just its key, and comes back as the same
 * object. writeToParcel and CREATOR each start a new collection, so this sharing spans only one
 * top-level call.
 */
package ua.telviro.data.rest.entities.api2;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductCreditsInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ua.telviro.data.rest.entities.api2.ProductCreditsInfo>
{

  private ua.telviro.data.rest.entities.api2.ProductCreditsInfo productCreditsInfo$$3;

  public ProductCreditsInfo$$Parcelable(ua.telviro.data.rest.entities.api2.ProductCreditsInfo productCreditsInfo$$2) {
    productCreditsInfo$$3 = productCreditsInfo$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(productCreditsInfo$$3, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ua.telviro.data.rest.entities.api2.ProductCreditsInfo productCreditsInfo$$1, android.os.Parcel parcel$$1, int parcelableFlags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    // getKey returns -1 for an instance not yet written in this pass; a known instance gets only
    // its key written, and read resolves that key to the earlier object.
    int identity$$0 = identityCollection$$0.getKey(productCreditsInfo$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityCollection$$0.put(productCreditsInfo$$1);
      parcel$$1.writeInt(identity$$0);
      parcel$$1.writeString(productCreditsInfo$$1.bank);
      parcel$$1.writeString(productCreditsInfo$$1.name);
      parcel$$1.writeString(productCreditsInfo$$1.extraName);
      // A null list is marked by count -1, which read turns back into null; an empty list writes 0
      // and reads back as an empty ArrayList.
      if (productCreditsInfo$$1.options == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(productCreditsInfo$$1.options.size());
        for (ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption creditOption$$0 : productCreditsInfo$$1.options) {
          ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable.write(creditOption$$0, parcel$$1, parcelableFlags$$0, identityCollection$$0);
        }
      }
      // The enum goes out as its constant name, or as null, and read rebuilds it from that name.
      parcel$$1.writeString(productCreditsInfo$$1.paymentMethod == null ? null : productCreditsInfo$$1.paymentMethod.name());
      // Stored as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(productCreditsInfo$$1.mIsSelected ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // 0 because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public ua.telviro.data.rest.entities.api2.ProductCreditsInfo getParcel() {
    return productCreditsInfo$$3;
  }

  /**
   * Android finds this static CREATOR to rebuild the wrapper; createFromParcel unwraps through
   * read with its own new collection.
   */
  public static final Parcelable.Creator<ua.telviro.data.rest.entities.api2.ProductCreditsInfo$$Parcelable> CREATOR = new Parcelable.Creator<ua.telviro.data.rest.entities.api2.ProductCreditsInfo$$Parcelable>() {
    @Override
    public ua.telviro.data.rest.entities.api2.ProductCreditsInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new ua.telviro.data.rest.entities.api2.ProductCreditsInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public ua.telviro.data.rest.entities.api2.ProductCreditsInfo$$Parcelable[] newArray(int size) {
      return new ua.telviro.data.rest.entities.api2.ProductCreditsInfo$$Parcelable[size];
    }
  };

  public static ua.telviro.data.rest.entities.api2.ProductCreditsInfo read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A key seen before returns the earlier instance. A key still marked reserved points back at
    // an object not yet finished, and the read stops with ParcelerRuntimeException.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ua.telviro.data.rest.entities.api2.ProductCreditsInfo) identityCollection$$1.get(identity$$1));
    } else {
      // A key is reserved and the empty instance is stored under it before any field is read; it
      // is stored under the parcel's identity key only after every field is set.
      int key$$11 = identityCollection$$1.reserve();
      ua.telviro.data.rest.entities.api2.ProductCreditsInfo productCreditsInfo$$0;
      productCreditsInfo$$0 = new ua.telviro.data.rest.entities.api2.ProductCreditsInfo();
      identityCollection$$1.put(key$$11, productCreditsInfo$$0);
      productCreditsInfo$$0.bank = parcel$$3.readString();
      productCreditsInfo$$0.name = parcel$$3.readString();
      productCreditsInfo$$0.extraName = parcel$$3.readString();
      int size$$1 = parcel$$3.readInt();
      java.util.List<ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption> list$$0;
      if (size$$1 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<ua.telviro.data.rest.entities.api2.ProductCreditsInfo.CreditOption>(size$$1);
        for (int i$$0 = 0; i$$0 < size$$1; i$$0++) {
          list$$0.add(ua.telviro.data.rest.entities.api2.ProductCreditsInfo$CreditOption$$Parcelable.read(parcel$$3, identityCollection$$1));
        }
      }
      productCreditsInfo$$0.options = list$$0;
      String enum$$0 = parcel$$3.readString();
      // valueOf throws IllegalArgumentException if the stored name matches no PaymentMethod
      // constant.
      productCreditsInfo$$0.paymentMethod = (enum$$0 != null ? ua.telviro.data.rest.entities.api2.Payment.PaymentMethod.valueOf(enum$$0) : null);
      productCreditsInfo$$0.mIsSelected = parcel$$3.readInt() == 1;
      identityCollection$$1.put(identity$$1, productCreditsInfo$$0);
      return productCreditsInfo$$0;
    }
  }
}

/*
 * Binder stub that unmarshals two incoming calls, each carrying an optional Bundle, and hands them
 * to the BundleCallbackStub this object must be. Code 2 goes to deliverResult and code 3 to
 * deliverUpdate; any other code returns false.
 */
package com.bank;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub
        extends Binder
        implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions and go to Binder's default handling first.
        // Ordinary codes must carry the matching interface token, or enforceInterface throws.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        BundleCallback callback = (BundleCallbackStub) this;
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            int marker = ParcelHelper.marker;
            // A leading non-zero int signals that a Bundle follows; zero delivers null.
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            int dataAvail = data.dataAvail();
            // Bytes left over after the Bundle make the call fail instead of being delivered.
            if (dataAvail <= 0) {
                callback.deliverUpdate(bundle);
                return true;
            }
            throw new BadParcelableException(StringUtil.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
        int marker = ParcelHelper.marker;
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        int dataAvail = data.dataAvail();
        if (dataAvail <= 0) {
            callback.deliverResult(bundle);
            return true;
        }
        throw new BadParcelableException(StringUtil.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
    }
}

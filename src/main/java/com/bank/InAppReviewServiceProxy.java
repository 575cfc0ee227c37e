/*
 * Client-side Binder proxy that packs a launchReviewFlow call into a Parcel and sends it to the
 * remote review service as a one-way transaction.
 */
package com.bank;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy implements InAppReviewService, IInterface {

    public final IBinder remote;

    public InAppReviewServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void launchReviewFlow(String callingPackage, Bundle bundle, com.google.android.play.core.review.c callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        obtain.writeString(callingPackage);
        // Reads the helper's static field; the value is not used.
        int flags = ParcelHelper.flags;
        // The 1 marks a present Bundle ahead of its data; bundle must not be null, since
        // writeToParcel is called on it.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Code 2 with flag 1 (one-way) and no reply Parcel, so the call returns without
            // waiting; finally recycles the request even if transact throws.
            this.remote.transact(2, obtain, (Parcel) null, 1);
        } finally {
            obtain.recycle();
        }
    }
}

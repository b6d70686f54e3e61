package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/ll: the ads binder proxy base. */
public class j9_2 {
    private final android.os.IBinder remote;
    private final String descriptor;

    public j9_2(android.os.IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final android.os.Parcel W() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void I2(android.os.Parcel data, int code) {
        android.os.Parcel reply = android.os.Parcel.obtain();
        // Swallows a RemoteException, unlike the SDK's binder proxy base, which throws it to the
        // caller.
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (android.os.RemoteException e) {
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

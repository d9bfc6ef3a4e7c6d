/*
 * Client side of a binder interface to the in-app billing service named by the interface token,
 * with one call that fetches purchases for a package and SKU type. asInterface returns the local
 * object when the binder is in this process and otherwise wraps the binder in a Proxy. The Proxy
 * marshals the arguments into a Parcel, runs the transaction and reads back an optional Bundle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InAppBillingService extends IInterface {
    Bundle getPurchases(String packageName, String skuType) throws RemoteException;

    public abstract class Marker {
    }

    public abstract class Stub extends Binder implements InAppBillingService {
        public static InAppBillingService asInterface(IBinder binder) {
            if (binder != null) {
                IInterface iin = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
                if (iin != null && (iin instanceof InAppBillingService)) {
                    return (InAppBillingService) iin;
                }
                return new Proxy(binder);
            }
            return null;
        }

        public static class Proxy implements InAppBillingService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final Bundle getPurchases(String packageName, String skuType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token and the order of the writes must match what the service reads.
                    data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                    // billing API version 3, no continuation token
                    data.writeInt(3);
                    data.writeString(packageName);
                    data.writeString(skuType);
                    data.writeString(null);
                    this.remote.transact(4, data, reply, 0);
                    // readException rethrows an error sent back by the service; a zero flag int
                    // means no Bundle and yields null.
                    reply.readException();
                    return reply.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels go back to the pool on every path, including exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

/*
 * Defines a Binder service interface with a client-side proxy that turns each call into a
 * synchronous transaction under the "c.b" interface token. asInterface chooses between the local
 * object and a new ServiceProxy; each proxy method obtains two Parcels, writes the token and
 * arguments, calls transact with its own code, reads back a possible exception and an int result,
 * and recycles both Parcels in a finally block. Callbacks travel as the strong binders of
 * RemoteCallback objects, and nullable Uri and Bundle arguments use the same leading int flag as
 * RemoteCallback.
 */
package ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface RemoteService extends IInterface
{
    boolean cancelRequest(final long id) throws RemoteException;
    
    boolean registerCallback(final RemoteCallback callback) throws RemoteException;
    
    int sendNamed(final RemoteCallback callback, final String name, final Bundle bundle) throws RemoteException;
    
    boolean sendUri(final RemoteCallback callback, final Uri uri) throws RemoteException;
    
    boolean sendWithUri(final RemoteCallback callback, final Uri uri, final Bundle bundle) throws RemoteException;
    
    boolean sendBatch(final RemoteCallback callback, final Uri uri, final Bundle bundle, final List items) throws RemoteException;
    
    boolean sendBundle(final RemoteCallback callback, final Bundle bundle) throws RemoteException;
    
    public abstract static class ServiceStub extends Binder implements RemoteService
    {
        /**
         * Lets asInterface find this object through queryLocalInterface when caller and service
         * share a process.
         */
        public ServiceStub() {
            this.attachInterface(this, "c.b");
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Null until some code assigns ServiceProxy.sDefaultImpl.
         */
        public static RemoteService getDefaultImpl() {
            return ServiceProxy.sDefaultImpl;
        }
        
        public static RemoteService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns null for a null binder. A same-process binder yields the stub itself, so
            // calls go straight to the implementation; any other binder, including one whose local
            // interface is not a RemoteService, is wrapped in a new proxy.
            final IInterface queryLocalInterface = binder.queryLocalInterface("c.b");
            if (queryLocalInterface != null && queryLocalInterface instanceof RemoteService) {
                return (RemoteService)queryLocalInterface;
            }
            return new ServiceProxy(binder);
        }
        
        private static class ServiceProxy implements RemoteService
        {
            /**
             * Fallback used only when transact returns false; being static and public, one
             * assignment applies to every proxy.
             */
            public static RemoteService sDefaultImpl;
            /**
             * Binder of the remote service that every transaction goes through.
             */
            private IBinder remote;
            
            ServiceProxy(final IBinder remote) {
                this.remote = remote;
            }
            
            /**
             * Returns the wrapped binder, not the proxy, so passing the proxy through another
             * transaction sends the remote service's binder.
             */
            public IBinder asBinder() {
                return this.remote;
            }
            
            /**
             * Transaction 2. Flag 0 makes transact block until the service replies; a nonzero
             * reply int means true.
             */
            public boolean cancelRequest(final long id) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("c.b");
                    data.writeLong(id);
                    // When transact returns false and no default is set, the reply is still read:
                    // an empty reply reads as no exception and an int of 0, so the method returns
                    // false.
                    if (!this.remote.transact(2, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().cancelRequest(id);
                    }
                    // readException rethrows any exception the service wrote into the reply,
                    // before the result int is read.
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    // Both Parcels go back to the pool on every path, including the early return
                    // through the default implementation and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public boolean registerCallback(final RemoteCallback callback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("c.b");
                    // A null callback is written as a null binder; otherwise its binder is sent so
                    // the service can call back through it. Transaction 3.
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    if (!this.remote.transact(3, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().registerCallback(callback);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            /**
             * Transaction 8. Returns the reply int as it is rather than testing it for nonzero.
             */
            public int sendNamed(final RemoteCallback callback, final String name, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("c.b");
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    data.writeString(name);
                    // Flag 1 followed by the Bundle, or flag 0 alone, so the receiver knows
                    // whether to read a Bundle.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(8, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        // The fallback receives the original argument objects, not the parcelled
                        // copies.
                        return ServiceStub.getDefaultImpl().sendNamed(callback, name, bundle);
                    }
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            /**
             * Transaction 7; the Uri is flagged the same way as a Bundle.
             */
            public boolean sendUri(final RemoteCallback callback, final Uri uri) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("c.b");
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(7, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().sendUri(callback, uri);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            /**
             * Transaction 11; writes the Uri before the Bundle, each with its own flag, and the
             * service has to read them in that order.
             */
            public boolean sendWithUri(final RemoteCallback callback, final Uri uri, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("c.b");
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(11, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().sendWithUri(callback, uri, bundle);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public boolean sendBatch(final RemoteCallback callback, final Uri uri, final Bundle bundle, final List items) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("c.b");
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // writeTypedList writes the count and then each element with its own presence
                    // flag; a null list is written as count -1, and every element has to be a
                    // Parcelable. Transaction 4.
                    data.writeTypedList(items);
                    if (!this.remote.transact(4, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        // The fallback gets the same list object that was just written into the
                        // Parcel.
                        return ServiceStub.getDefaultImpl().sendBatch(callback, uri, bundle, items);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            /**
             * Transaction 10; sends the callback binder followed by the flagged Bundle.
             */
            public boolean sendBundle(final RemoteCallback callback, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("c.b");
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(10, data, reply, 0) && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().sendBundle(callback, bundle);
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

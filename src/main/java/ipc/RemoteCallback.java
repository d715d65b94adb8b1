/*
 * Defines a Binder callback interface and its receiving stub: the stub checks the "c.a" interface
 * token on each transaction, unmarshals the arguments and calls the matching abstract method.
 * Codes 2 to 6 carry the notify methods and reply only with the no-exception marker, while code 7
 * calls requestData and writes its Bundle back. Each nullable Parcelable argument is preceded by
 * an int, nonzero meaning an object follows.
 */
package ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface
{
    void notifyStatus(int status, Bundle bundle);
    
    void notifyMessage(String name, Bundle bundle);
    
    void notifyResult(Bundle bundle);
    
    void notifyNamedMessage(String name, Bundle bundle);
    
    void notifyUriResult(int status, Uri uri, boolean result, Bundle bundle);
    
    Bundle requestData(String name, Bundle bundle);
    
    public abstract static class CallbackStub extends Binder implements RemoteCallback
    {
        public CallbackStub() {
            // Lets queryLocalInterface("c.a") on this binder return this object, so same-process
            // callers skip parceling.
            this.attachInterface(this, "c.a");
        }
        
        public IBinder asBinder() {
            return this;
        }
        
        public boolean onTransact(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                default: {
                    // Unknown codes go to Binder.onTransact, which returns false for them.
                    return super.onTransact(code, parcel, reply, flags);
                }
                case 6: {
                    // enforceInterface throws SecurityException when the caller's interface token
                    // is not "c.a".
                    parcel.enforceInterface("c.a");
                    // Reads must follow the sender's write order: status int, flag and Uri, an int
                    // read as a boolean (nonzero is true), then flag and Bundle.
                    this.notifyUriResult(parcel.readInt(), (parcel.readInt() != 0) ? Uri.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0, (parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    parcel.enforceInterface("c.a");
                    this.notifyNamedMessage(parcel.readString(), (parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    parcel.enforceInterface("c.a");
                    this.notifyResult((parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    parcel.enforceInterface("c.a");
                    this.notifyMessage(parcel.readString(), (parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    parcel.enforceInterface("c.a");
                    this.notifyStatus(parcel.readInt(), (parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    parcel.enforceInterface("c.a");
                    // requestData may return null; the reply then carries flag 0 and no Bundle.
                    final Bundle result = this.requestData(parcel.readString(), (parcel.readInt() != 0) ? Bundle.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a return value rather
                        // than an argument.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    // Answers descriptor queries without checking an interface token.
                    reply.writeString("c.a");
                    return true;
                }
            }
        }
    }
}

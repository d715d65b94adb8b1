/*
 * Tests the binder glue of RemoteService and RemoteCallback with real Parcels. FakeRemote plays
 * the remote end: it checks the c.b interface token, reads each call's arguments in the order the
 * proxy writes them, and writes a reply. Recorder and LocalService are minimal implementations of
 * the callback and service stubs. Recorder keeps what notifyMessage receives and answers
 * requestData, so the tests can check that a transaction is unpacked into the right method.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {

    /** The other side of the service: checks what each call sends and answers it. */
    private static final class FakeRemote extends Binder {
        int lastCode;
        long cancelledId;
        String name;
        Bundle bundle;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            lastCode = code;
            // Throws SecurityException if the parcel does not start with the c.b token, so a proxy
            // writing the wrong descriptor fails the test.
            data.enforceInterface("c.b");
            if (code == 2) {
                cancelledId = data.readLong();
                reply.writeNoException();
                // The result is sent as an int that the proxy turns back into a boolean. Only id 7
                // answers 1, so cancelRequest(7) is true and cancelRequest(8) is false.
                reply.writeInt(cancelledId == 7 ? 1 : 0);
                return true;
            }
            if (code == 8) {
                // The callback binder is read only to move past it. The name follows, then a flag,
                // and the Bundle only when that flag is non-zero.
                data.readStrongBinder();
                name = data.readString();
                bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                reply.writeNoException();
                reply.writeInt(42);
                return true;
            }
            return false;
        }
    }

    private static final class Recorder extends RemoteCallback.CallbackStub {
        String message;
        Bundle received;

        @Override public void notifyStatus(int status, Bundle bundle) { }
        @Override public void notifyMessage(String name, Bundle bundle) { message = name; received = bundle; }
        @Override public void notifyResult(Bundle bundle) { }
        @Override public void notifyNamedMessage(String name, Bundle bundle) { }
        @Override public void notifyUriResult(int status, Uri uri, boolean result, Bundle bundle) { }
        @Override public Bundle requestData(String name, Bundle bundle) {
            Bundle answer = new Bundle();
            answer.putString("for", name);
            return answer;
        }
    }

    private static final class LocalService extends RemoteService.ServiceStub {
        @Override public boolean cancelRequest(long id) { return true; }
        @Override public boolean registerCallback(RemoteCallback callback) { return true; }
        @Override public int sendNamed(RemoteCallback callback, String name, Bundle bundle) { return 0; }
        @Override public boolean sendUri(RemoteCallback callback, Uri uri) { return true; }
        @Override public boolean sendWithUri(RemoteCallback callback, Uri uri, Bundle bundle) { return true; }
        @Override public boolean sendBatch(RemoteCallback callback, Uri uri, Bundle bundle, List items) { return true; }
        @Override public boolean sendBundle(RemoteCallback callback, Bundle bundle) { return true; }
    }

    @Test
    public void proxyParcelsEachCallAndReadsTheReply() throws Exception {
        FakeRemote remote = new FakeRemote();
        // FakeRemote has no local interface attached, so asInterface wraps it in the proxy instead
        // of returning it.
        RemoteService service = RemoteService.ServiceStub.asInterface(remote);
        assertTrue(service.cancelRequest(7));
        assertEquals(2, remote.lastCode);
        assertFalse(service.cancelRequest(8));

        Bundle extras = new Bundle();
        extras.putInt("n", 3);
        assertEquals(42, service.sendNamed(new Recorder(), "hello", extras));
        assertEquals(8, remote.lastCode);
        assertEquals("hello", remote.name);
        assertEquals(3, remote.bundle.getInt("n"));
    }

    @Test
    public void aBinderInThisProcessIsItself() {
        LocalService local = new LocalService();
        // A stub answers its own descriptor with itself, so no proxy is made; passing null returns
        // null.
        assertSame(local, RemoteService.ServiceStub.asInterface(local));
        assertEquals(null, RemoteService.ServiceStub.asInterface(null));
    }

    @Test
    public void callbackStubDispatchesTransactionsToItsMethods() throws Exception {
        Recorder recorder = new Recorder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("c.a");
        data.writeString("ping");
        // A non-zero int before the Bundle marks it as present, the same flag FakeRemote reads for
        // code 8.
        data.writeInt(1);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        bundle.writeToParcel(data, 0);
        data.setDataPosition(0);
        assertTrue(recorder.transact(3, data, reply, 0));
        assertEquals("ping", recorder.message);
        assertEquals("v", recorder.received.getString("k"));

        Parcel ask = Parcel.obtain();
        Parcel answer = Parcel.obtain();
        ask.writeInterfaceToken("c.a");
        ask.writeString("data");
        // 0 marks that no Bundle follows.
        ask.writeInt(0);
        ask.setDataPosition(0);
        assertTrue(recorder.transact(7, ask, answer, 0));
        answer.setDataPosition(0);
        // The reply holds the no-exception header, then 1 for a non-null Bundle, then the Bundle;
        // readException throws if the stub wrote an exception instead.
        answer.readException();
        assertEquals(1, answer.readInt());
        assertEquals("data", Bundle.CREATOR.createFromParcel(answer).getString("for"));
    }
}

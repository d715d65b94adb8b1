/*
 * Checks that a CallbackManager routes onActivityResult by request code. The callback registered
 * for 64206 receives the result code, and its true return makes the call report the result as
 * handled. An unregistered code returns false. The cast relies on Factory.create returning a
 * CallbackManagerImpl.
 */
package com.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.internal.CallbackManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackManagerTest {

    @Test
    public void aRegisteredRequestCodeGetsItsResultAndOthersAreNotHandled() {
        CallbackManager manager = CallbackManager.Factory.create();
        int[] got = new int[1];
        ((CallbackManagerImpl) manager).registerCallback(64206, (resultCode, data) -> {
            got[0] = resultCode;
            return true;
        });
        assertTrue(manager.onActivityResult(64206, -1, null));
        assertEquals(-1, got[0]);
        assertFalse(manager.onActivityResult(1, -1, null));
    }
}

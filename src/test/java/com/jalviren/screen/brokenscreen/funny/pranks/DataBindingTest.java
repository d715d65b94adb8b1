/*
 * Checks the generated data-binding lookup in both directions. Inflating the notify dialog layout
 * through DataBindingUtil must yield the generated DialogRequestNotifyBindingImpl. Asking
 * DataBinderMapperImpl for that same layout id, with a root whose tag names a different layout,
 * must throw IllegalArgumentException.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import binding.DialogRequestNotifyBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void theNotifyLayoutBindsToItsBindingAndAnotherTagIsRejected() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Object binding = DataBindingUtil.inflate(inflater, R.layout.dialog_request_notify, null, false);
        assertTrue(binding instanceof DialogRequestNotifyBindingImpl);

        FrameLayout wrongRoot = new FrameLayout(RuntimeEnvironment.getApplication());
        // The test expects the mapper to compare the root's tag with the requested layout id. Here
        // the tag names another layout, so getDataBinder must refuse it instead of binding the
        // wrong views.
        wrongRoot.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, wrongRoot, R.layout.dialog_request_notify));
    }
}

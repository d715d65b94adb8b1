package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Manages the response callbacks for activity results.
 */
fun interface CallbackManager {
    /**
     * Attempts to handle an Activity result.
     * @param requestCode The integer request code originally supplied to startActivityForResult().
     * @param resultCode The integer result code returned by the child activity.
     * @param data An Intent which can carry result data.
     *
     * @return True if the activity result was handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * A container type for onActivityResult parameters.
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult().
     * @param resultCode The integer result code returned by the child activity.
     * @param data An Intent which can carry result data.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    object Factory {
        /**
         * Creates a `CallbackManager` for responding to an Activity result.
         *
         * @return the newly created `CallbackManager`
         */
        @JvmStatic
        fun create(): CallbackManager {
            // Each call builds a new CallbackManagerImpl; @JvmStatic exposes create() to Java
            // callers as a static method on Factory.
            return CallbackManagerImpl()
        }
    }
}

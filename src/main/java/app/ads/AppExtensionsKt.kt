/*
 * Top-level helpers for the ad code: reading Firebase Remote Config values, gating ad loads,
 * toggling view visibility, bolding text, hiding the keyboard and checking permissions. The
 * functions keep no shared state. canLoadAds relies on isWifiOrMobileConnected, and
 * removeAllViewsAndHide relies on makeGone. The annotation fixes the JVM class name that Java
 * callers see.
 */
@file:JvmName("AppExtensionsKt")

package app.ads

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.util.Admob

fun getRemoteString(key: String): String {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    return firebaseRemoteConfig.getString(key)
}

fun isAdUnitEnabled(key: String): Boolean {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // Remote Config returns false for a key with no remote or default value, so such a unit reads
    // as disabled.
    return firebaseRemoteConfig.getBoolean(key)
}

/**
 * The remote gate of the ad loads: full ads are switched on and a network is there to load over.
 */
fun canLoadAds(context: Context): Boolean {
    return Admob.getInstance().isLoadFullAds && isWifiOrMobileConnected(context)
}

fun View.makeVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.makeInvisible() {
    // Only a VISIBLE view changes; a GONE view stays GONE.
    if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.makeGone() {
    // An INVISIBLE view is left as it is, since only VISIBLE switches to GONE.
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}

fun TextView.setBoldSubstring(fullText: String, boldText: String) {
    // Only the first occurrence is bolded. For "Tap Start now" and "Start" the span covers 4 until
    // 9. If boldText is absent, startIndex is -1 and setSpan throws.
    val startIndex = fullText.indexOf(boldText)
    val endIndex = startIndex + boldText.length

    val spannable = SpannableString(fullText)
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}

fun ViewGroup.removeAllViewsAndHide() {
    this.removeAllViews()
    this.makeGone()
}

fun Activity.hideKeyboard() {
    // Without a focused view there is no window token, so nothing is hidden.
    if (this.currentFocus != null) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }
}

fun Context.hasOverlayPermission(): Boolean {
    return Settings.canDrawOverlays(this)
}

fun isWifiOrMobileConnected(context: Context): Boolean {

    var isWifi = false
    var isMobile = false
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val nwInfo = cm.allNetworkInfo
    // A network counts only if its type name is WIFI or MOBILE and it is connected, so other types
    // such as ethernet give false.
    for (nw in nwInfo) {
        if (nw.typeName.equals("WIFI", ignoreCase = true))
            if (nw.isConnected)
                isWifi = true

        if (nw.typeName.equals("MOBILE", ignoreCase = true))
            if (nw.isConnected)
                isMobile = true

    }

    return isWifi || isMobile
}

// Below API 33 notifications need no runtime permission.
fun Context.hasNotificationPermission(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED
}

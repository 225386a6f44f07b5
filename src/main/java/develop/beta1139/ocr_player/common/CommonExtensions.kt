/*
 * Extension helpers used across the app: a cast from an activity to OcrRadioApplication, typed
 * reads and writes on the default SharedPreferences, and a long toast that replaces any toast
 * still on screen. Each helper looks up the preference store again on every call, so callers need
 * no setup and no call order.
 */
package develop.beta1139.ocr_player.common

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.widget.Toast

/**
 * Throws ClassCastException if the running application is not an OcrRadioApplication.
 */
fun Activity.getOcrRadioApplication(): OcrRadioApplication {
    return this.application as OcrRadioApplication
}

/**
 * Every put opens its own editor and calls apply, which updates memory at once and writes to disk
 * in the background, so several puts do not form one atomic batch.
 */
fun Context.putStringPref(key: String, value: String) {
    val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
    editor.putString(key, value)
    editor.apply()
}

fun Context.putIntPref(key: String, value: Int) {
    val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
    editor.putInt(key, value)
    editor.apply()
}

fun Context.putLongPref(key: String, value: Long) {
    val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
    editor.putLong(key, value)
    editor.apply()
}

fun Context.putBooleanPref(key: String, value: Boolean) {
    val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
    editor.putBoolean(key, value)
    editor.apply()
}

/**
 * The default comes back when the key is missing; a key stored with another type makes the getter
 * throw ClassCastException.
 */
fun Context.getBooleanPref(key: String, defaultValue: Boolean): Boolean {
    return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defaultValue)
}

fun Context.getStringPref(key: String, defaultValue: String): String {
    return PreferenceManager.getDefaultSharedPreferences(this).getString(key, defaultValue)
}

fun Context.getIntPref(key: String, defaultValue: Int): Int {
    return PreferenceManager.getDefaultSharedPreferences(this).getInt(key, defaultValue)
}

fun Context.getLongPref(key: String, defaultValue: Long): Long {
    return PreferenceManager.getDefaultSharedPreferences(this).getLong(key, defaultValue)
}

/**
 * Both overloads share one Toast; cancelling the previous one keeps long toasts from queueing
 * behind each other. It is made on the application context, so it holds no finished activity.
 */
fun Activity.showToast(message: String) {
    toast?.cancel()
    toast = Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
    toast?.show()
}

/**
 * For an Activity receiver, Kotlin picks the more specific Activity overload; both overloads
 * behave the same.
 */
fun Context.showToast(message: String) {
    toast?.cancel()
    toast = Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
    toast?.show()
}

private var toast: Toast? = null

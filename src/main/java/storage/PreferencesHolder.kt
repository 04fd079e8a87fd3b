/*
 * Gives the app one shared SharedPreferences for "prefs", opened in private mode, plus a fresh
 * editor and the API base URL, both looked up on each access. Each read of editor returns a new
 * Editor, so changes must be made and applied on the same returned editor.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's preferences file "prefs": the session token under "token", and the setting "api_url",
 * the address of the API server.
 */
@Singleton
class PreferencesHolder @Inject constructor(@ApplicationContext context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor
        get() = sharedPreferences.edit()

    val apiUrl: String
        get() = apiUrl(sharedPreferences)

    companion object {
        // A missing api_url falls back to the built-in default. The companion form serves code
        // that holds only a SharedPreferences.
        fun apiUrl(preferences: SharedPreferences): String =
            preferences.getString("api_url", null) ?: "https://api.example"
    }
}

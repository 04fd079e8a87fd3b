/*
 * Switches the process default locale and the host activity's resources to Russian (Russia), so
 * later formatting and resource lookups use it.
 */
package tj.teztar.partner.ui.select_address

import android.content.Context
import android.content.res.Configuration
import util.findActivity
import java.util.Locale

internal fun applyRussianLocale(context: Context) {
    context.findActivity().run {
        val locale = Locale("ru", "RU")
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // The base context's resources are updated in place, so strings resolved from them follow
        // the new locale.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }
}

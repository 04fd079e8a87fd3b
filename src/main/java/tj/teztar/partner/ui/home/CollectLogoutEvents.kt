/*
 * Returns the user to the launch screen each time a logout event carries a value.
 */
package tj.teztar.partner.ui.home

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.collectLatest
import tj.teztar.partner.ui.launch.LaunchActivity
import util.findActivity

internal suspend fun HomeViewModel.collectLogoutEvents(context: Context) {
  logoutEvents.collectLatest {
    // Null events, and events whose value() is null, are ignored.
    if (it?.value() != null) {
      // Restart from the launch screen and drop the current task stack
      val intent = Intent(context, LaunchActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      context.startActivity(intent)
      // The Activity behind the context is finished after the launch screen is started.
      context.findActivity().finish()
    }
  }
}

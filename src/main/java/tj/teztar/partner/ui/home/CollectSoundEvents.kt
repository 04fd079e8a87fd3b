/*
 * Plays the bundled alert sound whenever a sound event carries a value.
 */
package tj.teztar.partner.ui.home

import android.content.Context
import android.media.MediaPlayer
import kotlinx.coroutines.flow.collectLatest
import tj.teztar.partner.R

internal suspend fun HomeViewModel.collectSoundEvents(context: Context) {
  soundEvents.collectLatest {
    // Each event gets a new player.
    if (it?.value() != null) MediaPlayer.create(context, R.raw.alert).start()
  }
}

/*
 * Clears one entry from a channel's ring buffer while holding the channel's lock, and only if that
 * slot still holds this remover.
 */
package app.flow

import kotlinx.coroutines.flow.g_2
import q5.J_2
import q5.h_2

class BufferSlotRemover(val channel: g_2, val index: Long, val value: Any?, val waiter: h_2) : J_2 {
    override fun a() {
        with(channel) {
            synchronized(this) {
                if (index < o()) return // slot already left the buffer
                val buffer = u!!
                // Masking by size minus one needs a power-of-two buffer: index 10 in size 8 gives
                // slot 2.
                if (buffer[(index and (buffer.size - 1).toLong()).toInt()] !== this@BufferSlotRemover) return // slot holds another entry
                SharedBuffer.setAt(buffer, index, SharedBuffer.EMPTY)
                j()
            }
        }
    }
}

/*
 * Lets only the first reader act on a result. If the content itself is null, every read returns
 * null, the first one included.
 */
package event

/**
 * An event whose content is handed out once: value() gives null after the first call.
 */
class SessionResult<T>(private val content: T) {
    private var handled = false

    fun value(): T? {
        if (handled) return null
        handled = true
        return content
    }
}

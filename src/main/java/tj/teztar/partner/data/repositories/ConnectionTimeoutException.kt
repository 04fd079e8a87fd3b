package tj.teztar.partner.data.repositories

/**
 * The server could not be reached.
 */
class ConnectionTimeoutException : Exception()

/*
 * Plain exception that carries only the message its caller passes in.
 */
package tj.teztar.partner.data.repositories

class UnknownException(msg: String) : Exception(msg)

/*
 * Exception with a fixed message that reports an invalid token.
 */
package tj.teztar.partner.data.repositories

class SessionException : Exception("Неверный токен")

package tj.teztar.partner.data.models.network

/**
 * Adding a constant breaks every exhaustive when expression over Status until it is handled.
 */
enum class Status {
    LOADING, // Loading state
    SUCCESS, // Success state
    ERROR // Error state
}

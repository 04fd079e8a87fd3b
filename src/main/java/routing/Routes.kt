/*
 * Fills route templates. Every "{id}" is replaced, not just the first, and a template without one
 * comes back unchanged.
 */
package routing

object Routes {
    /**
     * The route of a template such as "order_details/{id}" for one id.
     */
    fun withId(template: String, id: String) = template.replace("{id}", id)
}

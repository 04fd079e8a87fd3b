/*
 * Wraps the list of Point carried in the payload field.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.Point

@JsonClass(generateAdapter =  true)
data class PointsAllResponse (
    val payload: List<Point>
)

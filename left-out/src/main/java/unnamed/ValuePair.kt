/*
 * Holds two nullable values as a serializable data class, printed as (first, second).
 */
package unnamed

import java.io.Serializable

data class ValuePair(
    val first: Any?,
    val second: Any?
) : Serializable {
    override fun toString(): String = "($first, $second)"
}

/*
 * Helpers for unmodifiable collections and for required builder values.
 */
package ai.torvanex.llamacloud.core

import java.util.Collections

object Utils {
    @JvmStatic fun <T> toImmutable(list: List<T>): List<T> = list.toImmutable()
}

/**
 * toList() copies first, so later changes to the source list do not show through.
 */
fun <T> List<T>.toImmutable(): List<T> = Collections.unmodifiableList(toList())

fun <K, V> Map<K, V>.toImmutable(): Map<K, V> = Collections.unmodifiableMap(toMap())

internal fun <T : Any> checkRequired(name: String, value: T?): T =
    value ?: throw IllegalStateException("`$name` is required, but was not set")


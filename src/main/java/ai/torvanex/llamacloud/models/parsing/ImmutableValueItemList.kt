/*
 * Passes a list of FormField.ValueItem entries to Utils.toImmutable and returns the immutable list
 * it gives back.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.Utils

internal object ImmutableValueItemList : (List<FormField.ValueItem>) -> List<FormField.ValueItem> {

    override fun invoke(it: List<FormField.ValueItem>): List<FormField.ValueItem> {
        return Utils.toImmutable(it)
    }
}

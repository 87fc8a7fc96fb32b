/*
 * Passes a list of Form.Json items to Utils.toImmutable and returns the immutable list it gives
 * back.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.Utils

internal object ImmutableFormJsonList : (List<Form.Json>) -> List<Form.Json> {

    override fun invoke(it: List<Form.Json>): List<Form.Json> {
        return Utils.toImmutable(it)
    }
}

/*
 * Function object returning toImmutable() of a List<String>, the string counterpart of the
 * Product-list conversion.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.toImmutable

internal object IndexCreateParamsBodyBuilderBuildClosure2 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toImmutable()
}

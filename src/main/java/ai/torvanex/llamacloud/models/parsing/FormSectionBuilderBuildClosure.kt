/*
 * Returns the given form section item list after passing it through the core toImmutable helper.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object FormSectionBuilderBuildClosure : (List<FormSection.Item>) -> List<FormSection.Item> {

    override fun invoke(it: List<FormSection.Item>) = it.toImmutable()
}

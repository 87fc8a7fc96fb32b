/*
 * Function object that returns the result of toImmutable() on a list of IndexCreateParams.Product
 * values, so the conversion can be passed as a lambda.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.toImmutable

internal object IndexCreateParamsBodyBuilderBuildClosure : (List<IndexCreateParams.Product>) -> List<IndexCreateParams.Product> {

    override fun invoke(it: List<IndexCreateParams.Product>): List<IndexCreateParams.Product> = it.toImmutable()
}

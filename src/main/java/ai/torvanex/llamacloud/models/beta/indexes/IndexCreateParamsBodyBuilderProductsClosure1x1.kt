/*
 * Copies a Product list into a fresh mutable list, so later edits to that copy never alter the
 * caller's list.
 */
package ai.torvanex.llamacloud.models.beta.indexes

internal object IndexCreateParamsBodyBuilderProductsClosure1x1 : (List<IndexCreateParams.Product>) -> List<IndexCreateParams.Product> {

    override fun invoke(it: List<IndexCreateParams.Product>): List<IndexCreateParams.Product> = it.toMutableList()
}

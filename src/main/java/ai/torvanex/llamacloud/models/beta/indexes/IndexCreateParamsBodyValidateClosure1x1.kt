/*
 * Calls validate() on each Product in list order; an empty list does nothing, and any exception
 * stops the remaining elements.
 */
package ai.torvanex.llamacloud.models.beta.indexes

internal object IndexCreateParamsBodyValidateClosure1x1 : (List<IndexCreateParams.Product>) -> Unit {

    override fun invoke(it: List<IndexCreateParams.Product>) {
        it.forEach { it.validate() }
    }
}

/*
 * Function object that calls validate() on the given RetrievalRetrieveParams.StaticFilters value
 * and returns nothing.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveParamsBodyValidateClosure1x3 :
    (RetrievalRetrieveParams.StaticFilters) -> Unit {

    override fun invoke(it: RetrievalRetrieveParams.StaticFilters) = it.validate()
}

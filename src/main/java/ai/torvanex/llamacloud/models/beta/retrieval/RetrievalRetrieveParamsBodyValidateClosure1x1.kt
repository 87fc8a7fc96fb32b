/*
 * Function object that runs validate() on a RetrievalRetrieveParams.CustomFilters value and
 * returns Unit.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveParamsBodyValidateClosure1x1 :
    (RetrievalRetrieveParams.CustomFilters) -> Unit {

    override fun invoke(it: RetrievalRetrieveParams.CustomFilters) = it.validate()
}

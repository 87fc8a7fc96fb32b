/*
 * Function object that hands a list of StaticFields.Attachment to the toImmutable extension and
 * returns the List it produces, with the element type unchanged.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.toImmutable

internal object RetrievalRetrieveResponseResultStaticFieldsBuilderBuildClosure :
    (List<RetrievalRetrieveResponse.Result.StaticFields.Attachment>) ->
        List<RetrievalRetrieveResponse.Result.StaticFields.Attachment> {

    override fun invoke(it: List<RetrievalRetrieveResponse.Result.StaticFields.Attachment>) =
        it.toImmutable()
}

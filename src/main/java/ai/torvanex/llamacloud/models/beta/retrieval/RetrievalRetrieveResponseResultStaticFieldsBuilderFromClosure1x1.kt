/*
 * Function object that copies StaticFields.Attachment entries into a new MutableList in the same
 * order, so changes to the copy do not reach the input list.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveResponseResultStaticFieldsBuilderFromClosure1x1 :
    (List<RetrievalRetrieveResponse.Result.StaticFields.Attachment>) ->
        MutableList<RetrievalRetrieveResponse.Result.StaticFields.Attachment> {

    override fun invoke(it: List<RetrievalRetrieveResponse.Result.StaticFields.Attachment>) =
        it.toMutableList()
}

/*
 * Function object that calls validate() on each Attachment in list order. An empty list does
 * nothing, and the first exception thrown stops the loop and propagates to the caller.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveResponseResultStaticFieldsValidateClosure1x1 :
    (List<RetrievalRetrieveResponse.Result.StaticFields.Attachment>) -> Unit {

    override fun invoke(it: List<RetrievalRetrieveResponse.Result.StaticFields.Attachment>) =
        it.forEach { attachment -> attachment.validate() }
}

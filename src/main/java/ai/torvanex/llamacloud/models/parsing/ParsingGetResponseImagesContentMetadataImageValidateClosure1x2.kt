/*
 * Runs validate() on an image's Category value, and any exception it throws passes straight to the
 * caller.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseImagesContentMetadataImageValidateClosure1x2 :
    (ParsingGetResponse.ImagesContentMetadata.Image.Category) -> Unit {

    override fun invoke(it: ParsingGetResponse.ImagesContentMetadata.Image.Category) {
        it.validate()
    }
}

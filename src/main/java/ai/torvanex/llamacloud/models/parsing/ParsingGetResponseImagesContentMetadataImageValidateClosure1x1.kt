/*
 * Runs validate() on an image's Bbox value, and any exception it throws passes straight to the
 * caller.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseImagesContentMetadataImageValidateClosure1x1 :
    (ParsingGetResponse.ImagesContentMetadata.Image.Bbox) -> Unit {

    override fun invoke(it: ParsingGetResponse.ImagesContentMetadata.Image.Bbox) {
        it.validate()
    }
}

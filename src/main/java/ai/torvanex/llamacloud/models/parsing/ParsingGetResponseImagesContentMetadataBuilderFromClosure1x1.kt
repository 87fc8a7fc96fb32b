/*
 * Copies a list of image metadata entries into a new mutable list, so later edits leave the source
 * list alone.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseImagesContentMetadataBuilderFromClosure1x1 :
    (List<ParsingGetResponse.ImagesContentMetadata.Image>) -> List<
            ParsingGetResponse.ImagesContentMetadata.Image
            > {

    override fun invoke(it: List<ParsingGetResponse.ImagesContentMetadata.Image>) =
        it.toMutableList()
}

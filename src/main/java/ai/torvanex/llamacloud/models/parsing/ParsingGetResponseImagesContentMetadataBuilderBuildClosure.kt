/*
 * Passes a list of image metadata entries through the core toImmutable helper and returns that
 * result unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal class ParsingGetResponseImagesContentMetadataBuilderBuildClosure :
    (List<ParsingGetResponse.ImagesContentMetadata.Image>) -> List<
            ParsingGetResponse.ImagesContentMetadata.Image
            > {

    override fun invoke(it: List<ParsingGetResponse.ImagesContentMetadata.Image>) =
        it.toImmutable()
}

/*
 * The whole List type is captured because type erasure would otherwise hide the element type from
 * Jackson, which then could not produce ImageListPageScreenshotsResponse items.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageScreenshotsResponse

import com.fasterxml.jackson.core.type.TypeReference

class ListPageScreenshotsTypeReference :
    TypeReference<List<ImageListPageScreenshotsResponse>>()

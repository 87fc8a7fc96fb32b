/*
 * The full List type is captured here because erasure would otherwise hide the element type from
 * Jackson, which would then not build ImageListPageFiguresResponse items.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.images.ImageListPageFiguresResponse

import com.fasterxml.jackson.core.type.TypeReference

class ListPageFiguresTypeReference :
    TypeReference<List<ImageListPageFiguresResponse>>()

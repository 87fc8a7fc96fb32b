/*
 * Keeps the generic target type available to Jackson at runtime, so readValue yields an
 * ImageGetPageFigureResponse.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.images.ImageGetPageFigureResponse

import com.fasterxml.jackson.core.type.TypeReference

class GetPageFigureTypeReference : TypeReference<ImageGetPageFigureResponse>()

/*
 * Captures the SheetListPageResponse type for Jackson, as read by the second inlined JSON handler.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.sheets.SheetListPageResponse

import com.fasterxml.jackson.core.type.TypeReference

class ListPageResponseTypeReference : TypeReference<SheetListPageResponse>()

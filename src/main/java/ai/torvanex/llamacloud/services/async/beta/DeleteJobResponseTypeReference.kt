/*
 * Captures the SheetDeleteJobResponse type for Jackson, as read by the third inlined JSON handler.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobResponse

import com.fasterxml.jackson.core.type.TypeReference

class DeleteJobResponseTypeReference : TypeReference<SheetDeleteJobResponse>()

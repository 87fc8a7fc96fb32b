/*
 * Captures the SheetsJob type for Jackson, as read by the fourth inlined JSON handler.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob

import com.fasterxml.jackson.core.type.TypeReference

class GetJobTypeReference : TypeReference<SheetsJob>()

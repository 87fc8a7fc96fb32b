/*
 * Jackson type token that has the mapper produce BatchCreateResponse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.batches.BatchCreateResponse

import com.fasterxml.jackson.core.type.TypeReference

internal class BatchCreateResponseType : TypeReference<BatchCreateResponse>()

/*
 * Jackson type token that has the mapper read JSON as BatchCancelResponse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.batches.BatchCancelResponse

import com.fasterxml.jackson.core.type.TypeReference

internal class BatchCancelResponseType : TypeReference<BatchCancelResponse>()

/*
 * Gives Jackson the ParsingCancelResponse target type through TypeReference's captured type
 * argument.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.parsing.ParsingCancelResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class CancelResponseTypeRef : TypeReference<ParsingCancelResponse>()

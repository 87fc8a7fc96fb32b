/*
 * Subclassing TypeReference keeps ClassifyCancelResponse as a runtime type token for Jackson's
 * readValue.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.classify.ClassifyCancelResponse
import com.fasterxml.jackson.core.type.TypeReference

class ClassifyCancelResponseTypeReference :
    TypeReference<ClassifyCancelResponse>() {}

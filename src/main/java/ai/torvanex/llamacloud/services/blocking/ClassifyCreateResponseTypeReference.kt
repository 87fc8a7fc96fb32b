/*
 * Subclassing TypeReference keeps ClassifyCreateResponse as a runtime type token for Jackson's
 * readValue.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.classify.ClassifyCreateResponse
import com.fasterxml.jackson.core.type.TypeReference

class ClassifyCreateResponseTypeReference :
    TypeReference<ClassifyCreateResponse>() {}

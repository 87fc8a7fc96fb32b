/*
 * Subclassing TypeReference keeps ClassifyGetResponse as a runtime type token for Jackson's
 * readValue.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.classify.ClassifyGetResponse
import com.fasterxml.jackson.core.type.TypeReference

class ClassifyGetResponseTypeReference :
    TypeReference<ClassifyGetResponse>() {}

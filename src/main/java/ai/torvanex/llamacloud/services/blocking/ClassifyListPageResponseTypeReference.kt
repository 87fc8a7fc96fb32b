/*
 * Subclassing TypeReference keeps ClassifyListPageResponse as a runtime type token for Jackson's
 * readValue.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.classify.ClassifyListPageResponse
import com.fasterxml.jackson.core.type.TypeReference

class ClassifyListPageResponseTypeReference :
    TypeReference<ClassifyListPageResponse>() {}

/*
 * Jackson type reference whose subclass keeps the ConfigurationCreate type at runtime for
 * readValue.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate

import com.fasterxml.jackson.core.type.TypeReference

class ExtractServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1 :
    TypeReference<ConfigurationCreate>() {}

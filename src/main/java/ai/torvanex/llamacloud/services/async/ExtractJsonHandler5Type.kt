/*
 * Gives Jackson a type token for deserializing response bodies into ConfigurationCreate.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate
import com.fasterxml.jackson.core.type.TypeReference

class ExtractJsonHandler5Type : TypeReference<ConfigurationCreate>()

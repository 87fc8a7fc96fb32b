/*
 * A type token that lets Jackson read a schema-validation body into
 * ExtractV2SchemaValidateResponse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateResponse
import com.fasterxml.jackson.core.type.TypeReference

class ExtractJsonHandler7Type : TypeReference<ExtractV2SchemaValidateResponse>()

/*
 * Jackson type token that tells a deserializer to read the value as a Double.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class FullPageImageInPageThresholdDoubleTypeRef : TypeReference<Double>()

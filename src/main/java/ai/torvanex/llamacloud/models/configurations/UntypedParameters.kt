package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.annotation.JsonCreator

/** Parameters of a `product_type` that this version does not know, kept as they are. */
class UntypedParameters @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) :
    Properties(properties)

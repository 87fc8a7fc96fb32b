package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.annotation.JsonCreator

/** The parameters of a split (v1) configuration, sent and received as they are; `product_type` is `split_v1`. */
class SplitV1Parameters @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, Any?>) :
    Properties(properties + ("product_type" to "split_v1"))

package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.FreeForm
import com.fasterxml.jackson.annotation.JsonCreator

/** The answer to deleting an extraction job, as the API gives it. */
class ExtractDeleteResponse @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)

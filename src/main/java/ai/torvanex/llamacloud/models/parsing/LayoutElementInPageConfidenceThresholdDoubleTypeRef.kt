package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

/** Type reference to deserialize into a [Double]. */
class LayoutElementInPageConfidenceThresholdDoubleTypeRef :
    TypeReference<Double>()

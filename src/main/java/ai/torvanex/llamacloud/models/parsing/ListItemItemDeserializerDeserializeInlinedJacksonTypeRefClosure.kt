/*
 * Jackson TypeReference that fixes TextItem as the generic type to read JSON into.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class ListItemItemDeserializerDeserializeInlinedJacksonTypeRefClosure : TypeReference<TextItem>()

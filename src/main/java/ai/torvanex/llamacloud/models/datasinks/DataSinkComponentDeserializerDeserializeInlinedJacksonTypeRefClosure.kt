/*
 * Jackson TypeReference subclass whose type argument tells Jackson to read
 * DataSink.Component.UnionMember0.
 */
package ai.torvanex.llamacloud.models.datasinks

import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure :
    TypeReference<DataSink.Component.UnionMember0>()

/*
 * Jackson type reference for the failed markdown page type, keeping its full type available at
 * runtime.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class ParsingGetResponseMarkdownPageDeserializerDeserializeInlinedJacksonTypeRefClosure2 :
    TypeReference<ParsingGetResponse.Markdown.Page.FailedMarkdownPage>()

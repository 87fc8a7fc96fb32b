/*
 * Jackson type token whose subclass declaration preserves FileQueryResponse as the generic type at
 * runtime.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.files.FileQueryResponse
import com.fasterxml.jackson.core.type.TypeReference

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1 : TypeReference<FileQueryResponse>()

package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.retrievers.Retriever
import com.fasterxml.jackson.core.type.TypeReference

/** Type reference used to read a [Retriever] from JSON. */
class RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6x1 :
    TypeReference<Retriever>()

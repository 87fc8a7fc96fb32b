package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.models.pipelines.documents.TextNode

import com.fasterxml.jackson.core.type.TypeReference

// Jackson type token for reading a list of text nodes
class DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4x1 :
    TypeReference<List<TextNode>>()

package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.models.pipelines.documents.DocumentListPageResponse

import com.fasterxml.jackson.core.type.TypeReference

// Jackson type token for reading a page of the document list
class DocumentListPageResponseTypeReference : TypeReference<DocumentListPageResponse>()

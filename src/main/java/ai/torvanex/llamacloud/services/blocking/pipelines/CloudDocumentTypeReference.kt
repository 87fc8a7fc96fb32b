package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

import com.fasterxml.jackson.core.type.TypeReference

// Jackson type token for reading a single document
class CloudDocumentTypeReference : TypeReference<CloudDocument>()

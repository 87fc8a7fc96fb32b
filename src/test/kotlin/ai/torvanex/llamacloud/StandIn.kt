package ai.torvanex.llamacloud

import ai.torvanex.llamacloud.client.LlamaCloudClient
import ai.torvanex.llamacloud.client.LlamaCloudClientAsync
import ai.torvanex.llamacloud.stubs.StandInServer

/** One stand-in for the whole test run, and clients built as a user builds them. */
object StandIn {
    val server by lazy { StandInServer().start() }

    fun client(apiKey: String? = "test-key"): LlamaCloudClient =
        LlamaCloudClient.builder().baseUrl(server.baseUrl).apiKey(apiKey).responseValidation(true).build()

    fun asyncClient(): LlamaCloudClientAsync =
        LlamaCloudClientAsync.builder().baseUrl(server.baseUrl).apiKey("test-key").responseValidation(true).build()
}

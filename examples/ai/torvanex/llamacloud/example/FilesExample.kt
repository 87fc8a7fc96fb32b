// The example: uploads two files, lists them and reads one back, against the API at
// LLAMA_CLOUD_BASE_URL with the key LLAMA_CLOUD_API_KEY (the stand-in, as the README shows).
package ai.torvanex.llamacloud.example

import ai.torvanex.llamacloud.client.LlamaCloudClient
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.net.URI

fun main() {
    val client = LlamaCloudClient.builder().fromEnv().build()

    val notes = client.files().create(
        FileCreateParams.builder().file("Meeting notes\nShip on Friday.".toByteArray()).fileName("notes.txt").build()
    )
    client.files().create(
        FileCreateParams.builder().file("id,total\n1,42\n".toByteArray()).fileName("totals.csv").build()
    )

    client.files().list().items().forEach { println("${it.id()}  ${it.name()}  ${it.fileSize().orElse(0)} bytes") }

    val url = client.files().content(notes.id()).url()
    println("Content of ${notes.name()}:\n" + URI(url).toURL().readText())
}

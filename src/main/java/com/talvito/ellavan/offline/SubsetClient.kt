/*
 * Downloads catalog subset data over HTTP: a JSON manifest with the version and shard hashes, and
 * single shard bodies as raw bytes. Both calls share one CIO-backed Ktor client and base URL, and
 * throw IOException on any non-2xx status.
 */
package com.talvito.ellavan.offline

import app.corpus.SubsetDiffer
import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json

private const val SUBSET_BASE = "https://catalog.example/subset"

class SubsetClient {
  private val client =
    HttpClient(CIO) {
      install(ContentNegotiation) { json() }
      install(NetConfig.KtorPlugin)
    }

  /** raw body of one shard file */
  suspend fun fetchShard(shardName: String): ByteArray {
    // The name goes straight into the URL path, so anything that does not match SubsetDiffer's
    // pattern is rejected with IllegalArgumentException before any request is made.
    require(shardName.matches(SubsetDiffer.SHARD_NAME_PATTERN)) {
      "invalid shard name: $shardName"
    }
    val response = client.get("$SUBSET_BASE/$shardName")
    if (!response.status.isSuccess()) throw IOException(
      "subset shard $shardName returned HTTP ${response.status.value}",
    )
    // The body is read only after a success status, so error responses are never returned as shard
    // bytes.
    return response.readRawBytes()
  }

  /** catalog manifest: version, build time and shard hashes, no shard bodies */
  suspend fun fetchManifest(): SubsetManifest {
    val response = client.get("$SUBSET_BASE/manifest")
    if (!response.status.isSuccess()) throw IOException(
      "subset manifest returned HTTP ${response.status.value}",
    )
    // Decoded with the json below, which skips unknown keys, so extra manifest fields don't break
    // parsing.
    return json.decodeFromString(SubsetManifest.serializer(), response.bodyAsText())
  }

  private val json = Json {
    ignoreUnknownKeys = true
    classDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC
  }
}

/*
 * Serves a subset manifest and one shard from a LocalServer, then drives SubsetClient and
 * SubsetDiffer against it. The manifest's hash and byte count come from the same bytes the server
 * returns, so a downloaded shard can be checked against its manifest entry. Diffing from null
 * plans every shard, and diffing a manifest against itself plans none. An unknown shard path gets
 * the 404 branch, which fetchShard must raise as IOException.
 */
package com.talvito.ellavan.offline

import app.corpus.SubsetDiffer
import com.obdenix.innertube.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.security.MessageDigest

/** The offline subset: manifest, a shard whose SHA-256 matches the manifest, the diff plan, and a missing shard. */
class SubsetClientTest {
    private val shard = """{"id":"s1","title":"Dawn"}""".toByteArray()
    /**
     * Lowercase hex with two digits per byte: "%02x" pads a byte such as 0x0a to "0a", giving 64
     * characters for the 32-byte digest.
     */
    private val hash = MessageDigest.getInstance("SHA-256").digest(shard).joinToString("") { "%02x".format(it) }

    @Test
    fun manifestShardAndMissingShard() = runBlocking {
        // use closes the server when the block ends, even when an assertion fails.
        LocalServer { request ->
            when (request.path) {
                "/catalog.example/subset/manifest" -> LocalServer.Response(200,
                    """{"v":3,"builtAt":"2026-12-01T00:00:00Z","schema":1,"shards":[{"name":"songs-0.jsonl","hash":"$hash","bytes":${shard.size}}]}""")
                "/catalog.example/subset/songs-0.jsonl" -> LocalServer.Response(200, shard, mapOf("Content-Type" to "application/octet-stream"))
                else -> LocalServer.Response(404, "{}")
            }
        }.use {
            val client = SubsetClient()
            val manifest = client.fetchManifest()
            assertEquals(3, manifest.v)
            val plan = SubsetDiffer.diff(null, manifest)
            assertEquals(listOf("songs-0.jsonl"), plan.toDownload.map { it.name })
            val bytes = client.fetchShard("songs-0.jsonl")
            assertArrayEquals(shard, bytes)
            assertEquals(hash, MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) })
            assertTrue(SubsetDiffer.diff(manifest, manifest).toDownload.isEmpty())
            // If fetchShard threw nothing, exceptionOrNull is null, which is not an IOException,
            // so the assertion fails.
            assertTrue(runCatching { client.fetchShard("albums-9.jsonl") }.exceptionOrNull() is IOException)
        }
    }
}

/*
 * Checks for app updates in two ways and filters search results by channel. checkBuildUpdate
 * compares the latest successful build run and its build file with the installed build, while
 * fetchLatestVersion compares a version endpoint's value with the fixed string "38". Both return
 * their result typed as Any, as UpToDate, UpdateAvailable or ErrorResult, and CurrentBuild comes
 * only from checkBuildUpdate. createUpdateFlow runs one of these checks after emitting
 * LoadingModel. loadFilteredItems asks ChannelRegistry about each channel, so channels whose
 * channelId is absent from the registry are dropped.
 */
package app.artist

import tasks.isEnabled
import android.content.Context
import com.talvito.ellavan.utils.ContentFilterState
import ie.buildVersionName
import ie.matchesInstalledBuild
import ie.parseBuildInfo
import ie.parseRun
import ie.runVersionName
import com.talvito.ellavan.net.NetConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.genre.MusicRepository
import app.genre.SearchOptions
import app.database.migration.AppDatabase
import java.io.Serializable

class UpdateChecker {
    companion object {
        @JvmField
        val INSTANCE = UpdateChecker()

        @JvmField
        val ALT_INSTANCE = UpdateChecker()

        @JvmStatic
        suspend fun checkBuildUpdate(): Any {
            val client = HttpClient(NetConfig.config)
            return try {
                val apiResponse =
                    client.get("https://api.github.com/repos/example-org/example-app/actions/workflows/release-build.yml/runs?branch=main&status=success&per_page=1") {
                        header("User-Agent", "App-Updater")
                        header("Accept", "application/vnd.github+json")
                    }.bodyAsText(Charsets.UTF_8)
                val latestRun = parseRun(apiResponse) ?: return ErrorResult("Invalid API response")
                val currentVersion = buildVersionName("38")
                // the latest successful run was built from the installed commit
                if (latestRun.headSha.equals("bae9cab52e4322c94de46e563a84768ffce012a1", ignoreCase = true)) {
                    return UpToDate(currentVersion)
                }
                val buildInfo =
                    runCatching {
                        val gradleResponse =
                            client.get("https://raw.githubusercontent.com/example-org/example-app/${latestRun.headSha}/app/build.gradle.kts") {
                                header("User-Agent", "App-Updater")
                            }
                        parseBuildInfo(gradleResponse.bodyAsText(Charsets.UTF_8))
                    }.getOrNull()
                // buildInfo is null when the fetch or the parse failed, so this check is skipped.
                if (buildInfo != null && matchesInstalledBuild(buildInfo)) {
                    return CurrentBuild(currentVersion)
                }
                UpdateAvailable(runVersionName(latestRun), currentVersion, latestRun.notes, true)
            } catch (e: Exception) {
                ErrorResult(e.message ?: "Failed to check for updates")
            } finally {
                client.close()
            }
        }

        /**
         * Emits LoadingModel and then exactly one result, all on Dispatchers.IO. With forceRefresh
         * the non-nightly version endpoint is used instead of the build-run check.
         */
        @JvmStatic
        fun createUpdateFlow(
            context: Context,
            forceRefresh: Boolean,
        ): Flow<Any?> =
            flow {
                emit(LoadingModel)

                val result =
                    if (forceRefresh) {
                        INSTANCE.fetchLatestVersion(false)
                    } else {
                        checkBuildUpdate()
                    }
                emit(result)
            }.flowOn(Dispatchers.IO)

        /**
         * Returns true when any channel passes ChannelClassifier.isIsraeli. Otherwise, when
         * includeAll is false, it returns true if any provided flags have isFemale. Otherwise it
         * returns whether any flags have isKids. Channels whose provider returns null are ignored,
         * so no flags gives false.
         */
        @JvmStatic
        fun hasMatchingChannel(
            channels: List<String>,
            includeAll: Boolean,
            channelFlagProvider: (String) -> ContentFlags?
        ): Boolean {
            if (channels.any(ChannelClassifier::isIsraeli)) return true
            val flagsList = channels.mapNotNull { channelFlagProvider(it) }
            if (!includeAll && flagsList.isNotEmpty() && flagsList.any { it.isFemale }) return true
            return if (flagsList.isNotEmpty()) flagsList.any { it.isKids } else false
        }

        /**
         * Compares the dot-separated numeric parts with "38", padding the shorter list with zeros
         * and reading non-numeric parts as 0. "38.1" gives [38, 1] against [38, 0] and returns
         * true. "37.9" stops at 37 < 38 and returns false. "38.0" ties on every part and returns
         * false.
         */
        @JvmStatic
        fun isNewerThan(version: String): Boolean {
            try {
                val current = version.split(".").map { it.toIntOrNull() ?: 0 }
                val latest = "38".split(".").map { it.toIntOrNull() ?: 0 }
                val max = maxOf(current.size, latest.size)
                for (i in 0 until max) {
                    val curr = current.getOrElse(i) { 0 }
                    val lat = latest.getOrElse(i) { 0 }
                    if (curr > lat) return true
                    if (curr < lat) return false
                }
                return false
            } catch (e: Exception) {
                return version != "38" && version > "38"
            }
        }
    }

    /**
     * The outer catch also covers client creation and turns any failure into ErrorResult, while
     * the inner finally closes the client. With isNightly true an update is always reported, and
     * the current version is given as buildVersionName("38").
     */
    suspend fun fetchLatestVersion(isNightly: Boolean): Any {
        return try {
            val client = HttpClient(NetConfig.config)
            try {
                val httpResponse = client.get("https://updates.example/api")
                val apiResponse = httpResponse.bodyAsText(Charsets.UTF_8)
                val json = Json.parseToJsonElement(apiResponse).jsonObject

                // One leading "v" and then one leading "V" are removed, so "v39.1" becomes "39.1".
                // A missing field returns ErrorResult.
                val latestVersion =
                    json["latestVersion"]
                        ?.jsonPrimitive
                        ?.content
                        ?.removePrefix("v")
                        ?.removePrefix("V") ?: return ErrorResult("Invalid API response")

                val updateAvailable = isNightly || isNewerThan(latestVersion)

                if (!updateAvailable) return UpToDate("38")

                // release notes are optional; a failure here still reports the update
                var changelog: String? = null
                try {
                    val changelogResponse = client.get("https://updates.example/changelog")
                    val changelogBody = changelogResponse.bodyAsText(Charsets.UTF_8)
                    val json2 = Json.parseToJsonElement(changelogBody).jsonObject
                    changelog = json2["notes"]?.jsonPrimitive?.content
                } catch (e: Exception) {
                }
                UpdateAvailable(latestVersion, if (isNightly) buildVersionName("38") else "38", changelog, false)
            } finally {
                client.close()
            }
        } catch (e: Exception) {
            ErrorResult(e.message ?: "Failed to check for updates")
        }
    }

    /**
     * Reads only the first emission of the channel table and keeps channels with a null channelId
     * or an enabled registry entry, collecting their entity ids. An empty set returns an empty
     * list without searching. A failed search counts as no sections, and only sections whose
     * channel id is in the set are mapped.
     */
    suspend fun loadFilteredItems(
        musicRepository: MusicRepository,
        continuation: SearchOptions,
        database: AppDatabase,
    ): Serializable {
        val filterConfig = ContentFilterState.state.value
        val allChannels = database.podcastDao.getAll().first()
        val enabledChannelIds =
            allChannels
                .filter { channel ->
                    channel.channelId?.let { channelId -> ChannelRegistry.isChannelEnabled(channelId, filterConfig.isEnabled()) } ?: true
                }.map { it.id }
                .toSet()
        if (enabledChannelIds.isEmpty()) return emptyList<Nothing>() as Serializable
        val response = runCatching { musicRepository.searchSections(100, continuation) }.getOrNull()
        return (response ?: emptyList())
            .filter { it.channel?.id in enabledChannelIds }
            .map { it.toItem() } as Serializable
    }
}

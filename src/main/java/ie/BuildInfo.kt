@file:JvmName("BuildInfoKt")
package ie

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The installed build: its version code and the commit it was built from (the update check compares against them). */
const val INSTALLED_VERSION_CODE = 38
const val INSTALLED_COMMIT = "bae9cab52e4322c94de46e563a84768ffce012a1"

/** The latest successful run of the release workflow (GitHub Actions `workflow_runs[0]`). */
data class WorkflowRun(val runNumber: Int, val headSha: String, val title: String?, val notes: String?)

/** The version fields of a build file (`app/build.gradle.kts`). */
data class BuildInfo(val versionCode: Int?, val versionName: String?)

private val json = Json { ignoreUnknownKeys = true }

/** The first run of a GitHub Actions runs answer, or null when there is none or the answer is not one. */
fun parseRun(body: String): WorkflowRun? = runCatching {
    val run = json.parseToJsonElement(body).jsonObject["workflow_runs"]?.jsonArray?.firstOrNull()?.jsonObject ?: return null
    val sha = run["head_sha"]?.jsonPrimitive?.content ?: return null
    val message = (run["head_commit"] as? JsonObject)?.get("message")?.jsonPrimitive?.content
    WorkflowRun(
        runNumber = run["run_number"]?.jsonPrimitive?.intOrNull ?: 0,
        headSha = sha,
        title = run["display_title"]?.jsonPrimitive?.content,
        // The commit message's body (after its first line) is the build's notes.
        notes = message?.substringAfter('\n', "")?.trim()?.ifEmpty { null },
    )
}.getOrNull()

/** The version name a run's build carries: its run number and short commit. */
fun runVersionName(run: WorkflowRun): String = "${run.runNumber} (${run.headSha.take(7)})"

/** The installed build's version name in the same form: [base] and the short installed commit. */
fun buildVersionName(base: String): String = "$base (${INSTALLED_COMMIT.take(7)})"

/** The `versionCode = N` and `versionName = "X"` of a Gradle Kotlin build file, or null when it names neither. */
fun parseBuildInfo(text: String): BuildInfo? {
    val code = Regex("""versionCode\s*=\s*(\d+)""").find(text)?.groupValues?.get(1)?.toIntOrNull()
    val name = Regex("""versionName\s*=\s*"([^"]*)"""").find(text)?.groupValues?.get(1)
    return if (code == null && name == null) null else BuildInfo(code, name)
}

/** True when the build file describes the installed build (same version code). */
fun matchesInstalledBuild(info: BuildInfo): Boolean = info.versionCode == INSTALLED_VERSION_CODE

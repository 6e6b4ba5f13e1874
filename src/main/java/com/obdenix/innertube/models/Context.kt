/*
 * Models a request context: the required Client identity plus optional third-party, request and
 * user sections. Request and User have defaults, so a Context built in code without them still
 * carries a Request with no experiment flags and useSsl true, and a User with no delegate and
 * safety mode off. The mask constructor keeps the same rules. client must be non-null, thirdParty
 * may stay null, and a null request or user is replaced by a freshly built default instance.
 */
package com.obdenix.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = com.obdenix.innertube.models.ContextSerializer::class)
class Context(
    val client: com.obdenix.innertube.models.Context.Client,
    val thirdParty: com.obdenix.innertube.models.Context.ThirdParty? = null,
    val request: com.obdenix.innertube.models.Context.Request = com.obdenix.innertube.models.Context.Request(),
    val user: com.obdenix.innertube.models.Context.User = com.obdenix.innertube.models.Context.User(),
) {

    /**
     * Request is a data class, so two instances are equal when their flag lists and useSsl match.
     * Its default-valued fields are left out when encoding unless the Json instance sets
     * encodeDefaults.
     */
    @Serializable
    data class Request(val internalExperimentFlags: List<String> = emptyList(), val useSsl: Boolean = true)

    /**
     * embedUrl defaults to null, so an empty third-party object decodes to an instance whose
     * embedUrl is null.
     */
    @Serializable
    class ThirdParty(val embedUrl: String? = null)
    /** The constructor [ContextSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, client: com.obdenix.innertube.models.Context.Client?, thirdParty: com.obdenix.innertube.models.Context.ThirdParty?, request: com.obdenix.innertube.models.Context.Request?, user: com.obdenix.innertube.models.Context.User?) : this(requireNotNull(client) { "client" }, thirdParty, request ?: com.obdenix.innertube.models.Context.Request(), user ?: com.obdenix.innertube.models.Context.User())

    /**
     * clientName, clientVersion, gl and hl are required and are checked in that order, so a client
     * missing both gl and hl reports gl. The four device and OS fields, androidSdkVersion and
     * visitorData stay null when absent.
     */
    @Serializable(with = com.obdenix.innertube.models.ClientSerializer::class)
    class Client(
        val clientName: String,
        val clientVersion: String,
        val osName: String? = null,
        val osVersion: String? = null,
        val deviceMake: String? = null,
        val deviceModel: String? = null,
        val androidSdkVersion: String? = null,
        val gl: String,
        val hl: String,
        val visitorData: String? = null,
    ) {
        /** The constructor [ClientSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen: Int, clientName: String?, clientVersion: String?, osName: String?, osVersion: String?, deviceMake: String?, deviceModel: String?, androidSdkVersion: String?, gl: String?, hl: String?, visitorData: String?) : this(requireNotNull(clientName) { "clientName" }, requireNotNull(clientVersion) { "clientVersion" }, osName, osVersion, deviceMake, deviceModel, androidSdkVersion, requireNotNull(gl) { "gl" }, requireNotNull(hl) { "hl" }, visitorData)
    }

    /**
     * The mask constructor takes lockedSafetyMode as a non-null Boolean and passes both values
     * through unchanged. Outside decoding, the fields default to null and false.
     */
    @Serializable(with = com.obdenix.innertube.models.UserSerializer::class)
    data class User(
        val onBehalfOfUser: String? = null,
        val lockedSafetyMode: Boolean = false,
    ) {
        /** The constructor [UserSerializer] calls: the mask of the elements read, then the values. */
        constructor(seen1: Int, onBehalfOfUser: String?, lockedSafetyMode: Boolean) : this(onBehalfOfUser, lockedSafetyMode)
    }
}

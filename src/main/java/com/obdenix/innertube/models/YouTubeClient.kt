package com.obdenix.innertube.models

/**
 * One innertube client identity: what goes into `context.client` and the request headers. The stream
 * resolver picks among [ALL] (settings can switch some off by [clientName]).
 */
data class YouTubeClient(
    val clientName: String,
    val clientVersion: String,
    /** The numeric id sent as `X-YouTube-Client-Name`. */
    val clientId: String,
    val userAgent: String,
    val osName: String? = null,
    val osVersion: String? = null,
    val deviceMake: String? = null,
    val deviceModel: String? = null,
    val androidSdkVersion: String? = null,
    /** Whether this client accepts the login cookie. */
    val loginSupported: Boolean = false,
    /** Whether its player answers carry ciphered stream URLs (`signatureCipher`) that need the player JS. */
    val useSignatureTimestamp: Boolean = false,
) {
    fun toContext(locale: YouTubeLocale, visitorData: String?, dataSyncId: String? = null) = Context(
        client = Context.Client(
            clientName = clientName,
            clientVersion = clientVersion,
            osName = osName,
            osVersion = osVersion,
            deviceMake = deviceMake,
            deviceModel = deviceModel,
            androidSdkVersion = androidSdkVersion,
            gl = locale.gl,
            hl = locale.hl,
            visitorData = visitorData,
        ),
        user = Context.User(onBehalfOfUser = dataSyncId),
    )

    companion object {
        const val USER_AGENT_WEB =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0,gzip(gfe)"

        @JvmField
        val WEB = YouTubeClient("WEB", "2.20250312.04.00", "1", USER_AGENT_WEB)

        @JvmField
        val WEB_REMIX = YouTubeClient(
            "WEB_REMIX", "1.20250310.01.00", "67", USER_AGENT_WEB,
            loginSupported = true, useSignatureTimestamp = true,
        )

        @JvmField
        val WEB_CREATOR = YouTubeClient(
            "WEB_CREATOR", "1.20250312.03.01", "62", USER_AGENT_WEB,
            loginSupported = true, useSignatureTimestamp = true,
        )

        @JvmField
        val TVHTML5 = YouTubeClient(
            "TVHTML5_SIMPLY_EMBEDDED_PLAYER", "2.0", "85",
            "Mozilla/5.0 (PlayStation; PlayStation 4/12.02) AppleWebKit/605.1.15 (KHTML, like Gecko)",
            loginSupported = true, useSignatureTimestamp = true,
        )

        @JvmField
        val ANDROID_VR = YouTubeClient(
            "ANDROID_VR", "1.61.48", "28",
            "com.google.android.apps.youtube.vr.oculus/1.61.48 (Linux; U; Android 12; en_US; Oculus Quest 3; Build/SQ3A.220605.009.A1; Cronet/132.0.6808.3)",
            osName = "Android", osVersion = "12", deviceMake = "Oculus", deviceModel = "Quest 3", androidSdkVersion = "32",
        )

        @JvmField
        val IOS = YouTubeClient(
            "IOS", "20.10.4", "5",
            "com.google.ios.youtube/20.10.4 (iPhone16,2; U; CPU iOS 18_3_2 like Mac OS X;)",
            osName = "iPhone", osVersion = "18.3.2.22D82", deviceMake = "Apple", deviceModel = "iPhone16,2",
        )

        /** Every client the stream resolver may try, in its order of preference. */
        @JvmField
        val ALL: List<YouTubeClient> = listOf(WEB_REMIX, ANDROID_VR, IOS, TVHTML5, WEB_CREATOR, WEB)

        @JvmStatic
        fun byName(name: String): YouTubeClient? = ALL.firstOrNull { it.clientName == name }
    }
}

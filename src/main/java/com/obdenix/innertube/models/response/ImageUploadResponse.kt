package com.obdenix.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = briredex.ImageUploadResponseSerializer::class)
class ImageUploadResponse(
    val encryptedBlobId: String,
) {
    /** The constructor [ImageUploadResponseSerializer] calls: the mask of the elements read, then the values. */
    constructor(seen: Int, encryptedBlobId: String?) : this(requireNotNull(encryptedBlobId) { "encryptedBlobId" })
}

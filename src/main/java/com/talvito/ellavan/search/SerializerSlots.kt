package com.talvito.ellavan.search

import kotlinx.serialization.KSerializer

/**
 * One slot of a model's element-serializer array (what the serialization plugin keeps in a companion
 * as `$childSerializers`): the serializer, built on first use and typed so that the kept serializers
 * can decode and encode through it.
 */
@Suppress("UNCHECKED_CAST")
internal fun serializerSlot(block: () -> KSerializer<*>): Lazy<KSerializer<Any?>> = lazy { block() as KSerializer<Any?> }

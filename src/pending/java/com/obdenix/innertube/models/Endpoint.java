/*
 * A serializable base type whose serializer is built on first request from SerializerFactory mode
 * 4. The result is held in a Lazy value shared by every caller of Companion.serializer().
 */
package com.obdenix.innertube.models;

import app.prefs.q8_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import serializers.SerializerFactory;

@Serializable
public abstract class Endpoint {
    public static final Companion Companion = new Companion();
    public static final Object serializerLazy = q8_2.B(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(4));

    public static final class Companion {
        public final KSerializer serializer() {
            // Each call reads the same Lazy, so repeated calls return the serializer that was
            // built the first time.
            return (KSerializer) ((Lazy) Endpoint.serializerLazy).getValue();
        }
    }
}

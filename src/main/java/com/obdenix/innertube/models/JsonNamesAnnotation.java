/*
 * A runtime instance of the JsonNames annotation that carries an array of alternative JSON names.
 * Equality compares name arrays element by element against any JsonNames implementation, and the
 * hash mixes the array hash with a constant.
 */
package com.obdenix.innertube.models;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotation implements JsonNames {
    public final String[] nameValues;

    public JsonNamesAnnotation(String[] names) {
        this.nameValues = names;
    }

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof JsonNames) && Arrays.equals(nameValues, ((JsonNames) other).names());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(nameValues) ^ 397397176;
    }

    @Override
    public final String[] names() {
        // Returns the stored array itself, so a caller that writes into it also changes this
        // object's equality and hash.
        return this.nameValues;
    }

    @Override
    public final String toString() {
        return s.x0_2.l("@kotlinx.serialization.json.JsonNames(names=", Arrays.toString(nameValues), ")");
    }
}

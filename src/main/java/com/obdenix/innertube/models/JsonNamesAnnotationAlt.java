/*
 * Another runtime instance of the JsonNames annotation. Two instances holding equal name arrays
 * compare equal, even across implementing classes, because equals only checks the other object's
 * names().
 */
package com.obdenix.innertube.models;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotationAlt implements JsonNames {
    public final String[] nameValues;

    public JsonNamesAnnotationAlt(String[] names) {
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
        // Equal name arrays give equal hashes here and in the sibling class, because both XOR with
        // the same constant.
        return Arrays.hashCode(nameValues) ^ 397397176;
    }

    @Override
    public final String[] names() {
        return this.nameValues;
    }

    @Override
    public final String toString() {
        return s.x0_2.l("@kotlinx.serialization.json.JsonNames(names=", Arrays.toString(nameValues), ")");
    }
}

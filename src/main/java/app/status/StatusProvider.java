/*
 * Immutable description of a status source: id, source type, base URL, API key and two lists,
 * compared, hashed and printed field by field. The hash and the text form both include a fixed
 * enabled flag of true that has no field behind it.
 */
package app.status;

import java.util.List;

import app.ui.scale.HashUtils;

public final class StatusProvider {
    public final String id;
    public final StatusSource type;
    public final String baseUrl;
    public final String apiKey;
    public final Object categoryIds;
    public final Object musicKeywords;

    public StatusProvider(String id, StatusSource type, String baseUrl, String apiKey, List categoryIds, List musicKeywords) {
        this.id = id;
        this.type = type;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        // The lists are kept by reference in Object fields, so equality and hashing defer to the
        // lists' own equals and hashCode.
        this.categoryIds = categoryIds;
        this.musicKeywords = musicKeywords;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof StatusProvider) {
            StatusProvider other = (StatusProvider) o;
            // A null field on this object throws NullPointerException here and in hashCode. The
            // type is compared by identity.
            if (this.id.equals(other.id) && this.type == other.type && this.baseUrl.equals(other.baseUrl) && this.apiKey.equals(other.apiKey) && this.categoryIds.equals(other.categoryIds) && this.musicKeywords.equals(other.musicKeywords)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        int partial = app.ui.scale.HashUtils.combineStringHash(app.ui.scale.HashUtils.combineStringHash((this.type.hashCode() + hash) * 31, 31, this.baseUrl), 31, this.apiKey);
        int next = (this.categoryIds.hashCode() + partial) * 31;
        int last = (this.musicKeywords.hashCode() + next) * 31;
        // Adds the hash of true as the last term, standing for the constant enabled flag that
        // toString prints.
        return Boolean.hashCode(true) + last;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StatusProvider(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", baseUrl=");
        HashUtils.appendFourStrings(builder, this.baseUrl, ", apiKey=", this.apiKey, ", categoryIds=");
        return builder.append(this.categoryIds).append(", musicKeywords=").append(this.musicKeywords).append(", enabled=true)").toString();
    }
}

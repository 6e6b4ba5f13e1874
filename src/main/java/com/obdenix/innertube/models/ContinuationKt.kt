/*
 * Gives the first continuation's next token, or null when the list is empty or that data is
 * missing.
 */
package com.obdenix.innertube.models

fun List<Continuation>.getNextContinuationToken(): String? {
    return firstOrNull()?.nextContinuationData?.token
}

// app.status.StatusProvider under the name the feed's config and page loaders read it by (app.status.ListScrollState), with their member names.
package app.status

typealias ListScrollState = StatusProvider

/** The network the provider serves ([StatusProvider.type]). */
val StatusProvider.category: StatusSource get() = type

/** The provider's REST base ([StatusProvider.baseUrl]). */
val StatusProvider.browseId: String get() = baseUrl

/** The provider's API key ([StatusProvider.apiKey]). */
val StatusProvider.params: String get() = apiKey

/** The creator categories the provider lists ([StatusProvider.categoryIds]). */
@Suppress("UNCHECKED_CAST")
val StatusProvider.entries: List<String> get() = categoryIds as List<String>

package pages

/** The catalog's artist page under the name `pages.ArtistPage` (one class: com.obdenix.innertube.pages.ArtistPage). */
typealias ArtistPage = com.obdenix.innertube.pages.ArtistPage

package loaders

/**
 * The artist repository under the name the info fetch (app.settings.MultiStepSuspendTask kind 2)
 * casts it to; its mutex/dao/inProgress/failedAt are the repository's fetch limiter, DAO,
 * in-flight set and failure times.
 */
typealias ArtistInfoLoader = app.artist.ArtistRepository

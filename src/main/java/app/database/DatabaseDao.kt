package app.database

/**
 * The library database's DAO: InternalDatabase.dao() hands out its one implementation,
 * app.database.migration.MusicDatabaseDao, built on the generated query and write runners.
 */
interface DatabaseDao

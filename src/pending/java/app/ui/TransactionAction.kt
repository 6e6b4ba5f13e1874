/*
 * Function that stores its FetchResponse into the AppDatabase it receives; every variant branch
 * makes the same store call.
 */
package app.ui

import af.FetchResponse
import app.database.migration.AppDatabase

class TransactionAction(
    val transaction: FetchResponse,
    val variant: Int
) : Function1<AppDatabase, Unit> {

    override fun invoke(database: AppDatabase) {
        when (variant) {
            0 -> database.store(transaction)
            1 -> database.store(transaction)
            else -> database.store(transaction)
        }
    }
}

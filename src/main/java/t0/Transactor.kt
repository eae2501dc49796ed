package t0

import x0.TransactionBlock

/** Runs blocks inside one transaction of its store. */
interface Transactor {
    /** Runs the block in a transaction and returns the transaction's result. */
    suspend fun transact(block: TransactionBlock): Any?
}

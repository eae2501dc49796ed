package x0

/** The work of one transaction: [block] gets the transaction's scope object. */
class TransactionBlock(@JvmField val block: suspend (Any?) -> Unit) {
    /** Runs the work with the transaction's scope object. */
    suspend fun run(scope: Any?) = block(scope)
}

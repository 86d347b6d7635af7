/*
 * Suspend helper that runs a Room Callable either on the calling thread or on a coroutine
 * dispatcher wrapped around one of the database's own executors.
 */
package app.database

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * 在指定的 dispatcher 上执行任务：
 * 数据库已打开且处于事务中时直接执行，
 * 否则 inTransaction 为 true 时使用事务的 dispatcher，为 false 时使用查询的 dispatcher。
 * dispatcher 缓存在 backingFieldMap 中。
 */
suspend fun <R> runOnDispatcher(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
    // inTransaction reports a transaction on the calling thread, so the callable runs right there
    // instead of moving to a thread outside that transaction.
    return if (db.isOpen && db.inTransaction()) {
        callable.call()
    } else {
        val dispatcher = if (inTransaction) {
            // getOrPut builds each dispatcher on first use and caches it per database, so later
            // calls reuse one wrapper per executor.
            db.backingFieldMap.getOrPut("TransactionDispatcher") {
                db.transactionExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        } else {
            db.backingFieldMap.getOrPut("QueryDispatcher") {
                db.queryExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        }
        withContext(dispatcher) { callable.call() }
    }
}

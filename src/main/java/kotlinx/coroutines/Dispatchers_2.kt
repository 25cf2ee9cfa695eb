package kotlinx.coroutines

import java.util.concurrent.Executor

/** CoroutineDispatcher under its shrunk name. */
typealias s_2 = CoroutineDispatcher

/** ExecutorCoroutineDispatcherImpl(executor) under its shrunk name: Executor.asCoroutineDispatcher(). */
fun W_2(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

package app.concurrent

/** A named queue of a [TaskQueue] runner (OkHttp's TaskQueue under the app's name). */
class TaskQueueName(
    @JvmField val runner: TaskQueue,
    @JvmField val name: String,
)

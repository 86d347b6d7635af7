package bugly

/** A crash (its throwable, filed under its key) saved by BuglyService until the network is up, with how often it happened. */
class ThrowableBean {
    var key: String? = null
    var throwable: Throwable? = null
    var count: Int = 0
}

package bugly

/** A crash saved by BuglyService until the network is up, with how often it happened. */
class ThrowableBean {
    var count: Int = 0
}

package elastic

/** Told when an elastic view's press animation has run to its end. */
fun interface OnFinishListener {
    fun onFinish()
}

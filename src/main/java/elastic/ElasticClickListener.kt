package elastic

import android.car.uin.views.elasticviews.ElasticButton
import android.car.uin.views.elasticviews.ElasticCheckButton
import android.view.View

/**
 * The click handler an elastic view installs on itself: the view shrinks to its scale and springs
 * back, each half taking half its duration; then its own click listener and finish listener run.
 */
class ElasticClickListener(private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        val scale: Float
        val duration: Int
        when (view) {
            is ElasticButton -> { scale = view.scale; duration = view.duration }
            is ElasticCheckButton -> { scale = view.scale; duration = view.duration }
            else -> { scale = 1f; duration = 0 }
        }
        val half = duration / 2L
        view.animate().scaleX(scale).scaleY(scale).setDuration(half).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(half).withEndAction {
                when (view) {
                    is ElasticButton -> { view.clickListener?.onClick(view); view.finishListener?.onFinish() }
                    is ElasticCheckButton -> { view.clickListener?.onClick(view); view.finishListener?.onFinish() }
                }
            }.start()
        }.start()
    }
}

/*
 * Coil transition that crossfades a view from its current drawable to the loaded success or error
 * drawable. Memory-cache successes and views that are not shown get the result at once. Otherwise
 * a CrossfadeDrawable is handed to the target, and the coroutine suspends until the animation-end
 * callback resumes it. If the coroutine is cancelled or fails, the animation is stopped and the
 * exception is rethrown.
 */
package app.transition

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Scale
import coil.transition.Transition
import coil.transition.TransitionTarget
import coil.util.scale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CrossfadeTransition(
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : Transition {

    init {
        // A zero or negative duration fails at construction with IllegalArgumentException.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        // 快速返回：如果是内存缓存，不做动画
        if (result is SuccessResult && result.metadata.dataSource == DataSource.MEMORY_CACHE) {
            target.onSuccess(result.drawable)
            return
        }

        // 目标不可见，直接跳过动画
        if (!target.view.isShown) {
            when (result) {
                is SuccessResult -> target.onSuccess(result.drawable)
                is ErrorResult -> target.onError(result.drawable)
            }
            return
        }

        // 初始化图像
        val startDrawable = target.drawable
        val endDrawable = result.drawable
        // Targets that are not an ImageView fall back to Scale.FILL.
        val scale = (target.view as? ImageView)?.scale ?: Scale.FILL
        // fadeStart is false only for a success whose metadata reports a placeholder memory cache
        // key.
        val fadeStart = !(result is SuccessResult && result.metadata.isPlaceholderMemoryCacheKeyPresent)

        // 创建动画 drawable
        val crossfadeDrawable = CrossfadeDrawable(
            start = startDrawable,
            end = endDrawable,
            scale = scale,
            durationMillis = durationMillis,
            fadeStart = fadeStart,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        try {
            // The end callback is added before the target receives the drawable, so it is already
            // registered when the animation finishes.
            suspendCancellableCoroutine<Unit> { continuation ->
                // 添加动画回调
                crossfadeDrawable.callbacks += CrossfadeTarget(crossfadeDrawable, continuation)

                // 设置目标 drawable
                when (result) {
                    is SuccessResult -> target.onSuccess(crossfadeDrawable)
                    is ErrorResult -> target.onError(crossfadeDrawable)
                }
            }
        } catch (e: Throwable) {
                // This stops the animation when the coroutine is cancelled or the target throws,
                // and the exception still propagates.
                crossfadeDrawable.stop() // 停止动画循环
            throw e // 重新抛出异常
            }
        }

    private class CrossfadeTarget(
            private val crossfadeDrawable: CrossfadeDrawable,
            private val continuation: CancellableContinuation<Unit>
    ) : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            // The callback removes itself before resuming, so the drawable keeps no reference to a
            // finished continuation.
            crossfadeDrawable.callbacks.remove(this)
            continuation.resume(Unit)
        }
    }

    /**
     * Equality and the hash depend on durationMillis alone.
     */
    override fun equals(other: Any?) =
        this === other || other is CrossfadeTransition && durationMillis == other.durationMillis

    override fun hashCode() = durationMillis

    override fun toString() = "CrossfadeTransition(durationMillis=$durationMillis)"
}

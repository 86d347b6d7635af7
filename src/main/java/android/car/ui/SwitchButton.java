/*
 * Draws a toggle switch as a CheckBox made from five bitmaps read from styled attributes. A thumb
 * can be dragged sideways or animated between two end positions. On ACTION_DOWN the touch handler
 * records the start point. On ACTION_MOVE it clamps thumbX and sets targetChecked. On ACTION_UP it
 * either posts a click or animates toward targetChecked. animateToggle and performClick start
 * AnimRunnable, which moves the thumb through animateStep every 16 ms by way of UiHandler. At the
 * end position the checked state is set 10 ms later, and setChecked snaps the thumb and tells the
 * listener.
 */
package android.car.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import ui.compat.AttrIds;
import ui.compat.MathUtil;
import ui.compat.UiHandler;

public class SwitchButton extends CheckBox {

	/**
	 * A shared 1x1 bitmap used for any attribute bitmap that cannot be read, so drawing and width
	 * math never see null.
	 */
	public static final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1,
			android.graphics.Bitmap.Config.ARGB_8888);
	public Bitmap pressedBitmap;
	public Bitmap normalBitmap;
	public Bitmap thumbBitmap;
	public Bitmap frameBitmap;
	public Bitmap backgroundBitmap;
	public Bitmap currentBitmap;
	public boolean checked = false;
	public boolean animating;
	public float thumbWidth;
	public float backgroundWidth;
	public float backgroundHeight;
	public float minPosition;
	public float maxPosition;
	public float animPosition;
	public float animVelocity;
	public float startOffset;
	public float downX;
	public float downY;
	public float thumbX;
	public float thumbLeft;
	public int touchSlop;
	public int clickTimeout;
	public Paint paint;
	public OnCheckedChangeListener checkedChangeListener;
	public boolean notifyingListener;
	public ClickRunnable clickRunnable;
	public PorterDuffXfermode xfermode;
	public int drawAlpha = 255;

	public RectF layerRect;
	public float offsetY;

	public float animDistance;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint();
		paint.setColor(Color.WHITE);

		// A release counts as a click only if it comes within the pressed-state duration plus the
		// tap timeout of the press.
		int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
		clickTimeout = pressedStateDuration + ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				AttrIds.progressStateAttrs);
		// Reads thumb (2), pressed (1), normal (0), frame (3) and background (4) in that order.
		// The first exception skips every later read, so those fields stay null and get the
		// placeholder below.
		try {
			thumbBitmap = ((BitmapDrawable) typedArray.getDrawable(2))
					.getBitmap();
			pressedBitmap = ((BitmapDrawable) typedArray.getDrawable(1))
					.getBitmap();
			normalBitmap = ((BitmapDrawable) typedArray.getDrawable(0))
					.getBitmap();
			frameBitmap = ((BitmapDrawable) typedArray.getDrawable(3))
					.getBitmap();
			backgroundBitmap = ((BitmapDrawable) typedArray.getDrawable(4))
					.getBitmap();
		} catch (Exception e) {
		}

		if (thumbBitmap == null) {
			thumbBitmap = placeholderBitmap;
		}
		if (pressedBitmap == null) {
			pressedBitmap = placeholderBitmap;
		}
		if (normalBitmap == null) {
			normalBitmap = placeholderBitmap;
		}
		if (frameBitmap == null) {
			frameBitmap = placeholderBitmap;
		}
		if (backgroundBitmap == null) {
			backgroundBitmap = placeholderBitmap;
		}

		typedArray.recycle();

		currentBitmap = normalBitmap;
		// The thumb width comes from the pressed overlay, because the normal and pressed overlays
		// are the images drawn at thumbLeft.
		thumbWidth = pressedBitmap.getWidth();
		backgroundWidth = backgroundBitmap.getWidth();
		backgroundHeight = backgroundBitmap.getHeight();
		// These are thumb centre positions. maxPosition is the left end, used when unchecked, and
		// minPosition is the right end, used when checked. Example: a thumb 40 wide on a
		// background 100 wide gives maxPosition 20 and minPosition 80, so thumbLeft is 0 or 60.
		maxPosition = thumbWidth / 2f;
		minPosition = backgroundWidth - (thumbWidth / 2f);
		thumbX = checked ? minPosition : maxPosition;
		thumbLeft = thumbLeftFor(thumbX);

		final float density =getResources().getDisplayMetrics().density;
		// The animation speed is 350 dp per second, rounded to pixels. At density 2 that is 700
		// px/s, or 11.2 px per 16 ms step. offsetY is the vertical margin, which is zero here.
		animDistance = (int) (350 * density + 0.5f);
		offsetY = (int) (0 * density + 0.5f);
		layerRect = new RectF(0, offsetY, backgroundBitmap.getWidth(), offsetY+backgroundBitmap.getHeight());
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and always takes the background size plus offsetY above and
		// below.
		setMeasuredDimension((int) backgroundWidth, (int) (backgroundHeight+offsetY*2f));
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Draws everything into an offscreen layer so that drawAlpha (127 when disabled) fades the
		// whole switch at once.
		canvas.saveLayerAlpha(layerRect, drawAlpha);
		
		canvas.drawBitmap(backgroundBitmap, 0f, offsetY, paint);
		// With SRC_IN, the thumb shows only where the background already put pixels in the layer,
		// so it is clipped to the background's shape. The xfermode is cleared before the frame and
		// overlay are drawn.
		paint.setXfermode(xfermode);
		canvas.drawBitmap(thumbBitmap, thumbLeft, offsetY, paint);
		paint.setXfermode(null);
		canvas.drawBitmap(frameBitmap, 0f, offsetY, paint);
		canvas.drawBitmap(currentBitmap, thumbLeft, offsetY, paint);
		
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float eventX = event.getX();
		float eventY = event.getY();
		// The deltas are measured from the last ACTION_DOWN point. They are read only on
		// ACTION_UP.
		float deltaX = Math.abs(eventX - downX);
		float deltaY = Math.abs(eventY - downY);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			ViewParent parent = getParent();
			if (parent != null) {
				// Stops a scrolling parent from taking the gesture while the thumb is being
				// dragged.
				parent.requestDisallowInterceptTouchEvent(true);
			}

			downX = eventX;
			downY = eventY;
			currentBitmap = pressedBitmap;
			// The drag starts from the end position that matches the current state.
			startOffset = checked ? minPosition : maxPosition;
			break;
		case MotionEvent.ACTION_UP:
			currentBitmap = normalBitmap;
			long eventTime = event.getEventTime();
			long downTime = event.getDownTime();

			if (deltaY < touchSlop && deltaX < touchSlop
					&& eventTime - downTime < clickTimeout) {
				if (clickRunnable == null) {
					clickRunnable = new ClickRunnable();
				}
				// post fails when the view is not attached, so the click is then run at once.
				if (!post(clickRunnable)) {
					performClick();
				}
				break;
			}

			// animateToggle(x) ends in the state !x, so passing !targetChecked settles on
			// targetChecked.
			animateToggle(!targetChecked);
			break;
		case MotionEvent.ACTION_MOVE:
			eventTime = event.getEventTime();
			downTime = event.getDownTime();
			// The thumb follows the finger from its starting end and is clamped to the range
			// between maxPosition and minPosition.
			thumbX = startOffset + event.getX() - downX;
			if (thumbX <= maxPosition) {
				thumbX = maxPosition;
			}
			if (thumbX >= minPosition) {
				thumbX = minPosition;
			}
			float middlePosition = MathUtil.scaleValue(maxPosition, minPosition, 2f, minPosition);
			// Past the midpoint given by MathUtil.scaleValue, releasing the thumb will settle it
			// as checked.
			targetChecked = thumbX > middlePosition;
			thumbLeft = thumbLeftFor(thumbX);
		}
		invalidate();
		// The event is reported as consumed only while the view is enabled.
		return isEnabled();
	}


	/**
	 * Set during ACTION_MOVE and read on ACTION_UP to pick the end the thumb animates to.
	 */
	public boolean targetChecked;

	public final float thumbLeftFor(float x) {
		return x - thumbWidth / 2f;
	}

	/**
	 * A true argument gives a negative velocity toward maxPosition, which ends unchecked. A false
	 * argument moves toward minPosition, which ends checked. The first step runs at once.
	 */
	public final void animateToggle(boolean newState) {
		animating = true;
		animVelocity = newState ? -animDistance : animDistance;
		animPosition = thumbX;
		new AnimRunnable().run();
	}

	/**
	 * Applies the final state 10 ms after the animation reaches an end.
	 */
	private void setCheckedDelayed(final boolean newState) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setChecked(newState);
			}
		}, 10);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean newChecked) {
		// Acts only on a real change. It snaps the thumb to the matching end and redraws. The
		// notifyingListener guard means a setChecked called from inside the listener updates the
		// state without notifying again.
		if (checked != newChecked) {
			checked = newChecked;
			thumbX = newChecked ? minPosition : maxPosition;
			thumbLeft = thumbLeftFor(thumbX);
			invalidate();

			if (notifyingListener) {
				return;
			}

			notifyingListener = true;
			if (checkedChangeListener != null) {
				checkedChangeListener.onCheckedChanged(this, checked);
			}
			notifyingListener = false;
		}
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Disabled switches are drawn at about half opacity through the layer alpha in onDraw.
		drawAlpha = enabled ? 255 : 127;
		super.setEnabled(enabled);
	}

	@Override
	public boolean performClick() {
		// Passing the current state animates toward the opposite state, so a click toggles the
		// switch.
		animateToggle(checked);
		return true;
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// Keeps the listener in this class's own field, so only setChecked here calls it.
		checkedChangeListener = listener;
	}

	public final class ClickRunnable implements Runnable {
		@Override
		public void run() {
			performClick();
		}
	}

	public static void animateStep(SwitchButton checkBox) {
		// Moves the thumb by velocity times 16 ms. On reaching or passing either end it clamps
		// there, clears animating so AnimRunnable stops, and schedules setChecked with the
		// matching state.
		float value = checkBox.animPosition + checkBox.animVelocity * 16f / 1000f;
		checkBox.animPosition = value;
		if (checkBox.animPosition >= checkBox.minPosition) {
			checkBox.animating = false;
			checkBox.animPosition = checkBox.minPosition;
			checkBox.setCheckedDelayed(true);
		} else if (checkBox.animPosition <= checkBox.maxPosition){
			checkBox.animating = false;
			checkBox.animPosition = checkBox.maxPosition;
			checkBox.setCheckedDelayed(false);
		}
		checkBox.thumbX = checkBox.animPosition;
		checkBox.thumbLeft = checkBox.thumbLeftFor(checkBox.thumbX);
		checkBox.invalidate();
	}

	/**
	 * 动画执行
	 *
	 */
	public final class AnimRunnable implements Runnable {

		@Override
		public void run() {
			// After animateStep has cleared animating at an end, no more steps are scheduled.
			if (!animating) {
				return;
			}
			animateStep(SwitchButton.this);
			// Hands itself to UiHandler.handler as the obj of a what=1000 message delayed 16 ms.
			Message message = new Message();
			message.what = 1000;
			message.obj = this;
			UiHandler.handler.sendMessageDelayed(message, 16);
		}
	}
}

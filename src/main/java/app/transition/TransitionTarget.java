package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import d3.b_2;

/**
 * The target a transition hands its result to, with its view and drawable.
 */
public interface TransitionTarget extends b_2 {

    View getView();

    Drawable getDrawable();

}

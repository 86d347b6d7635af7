/*
 * Shows a one-message dialog built from R.layout.dialog, with a close view that forwards clicks to
 * clickListener and an optional timed auto-dismiss. show() marks the dialog as showing and, when
 * autoDismiss is on, restarts an AutoDismissTask coroutine in a lazily created scope. cancel()
 * stops that coroutine, and dismiss() clears the showing flag that isShowing() reports. onCreate
 * sizes the window to 80% of the screen width and turns it into a system overlay window when
 * systemOverlay was set beforehand.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dabclient.R;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
public final class MessageDialog extends androidx.appcompat.app.AppCompatDialog {
    /**
     * DialogButtonListener reads this at each close click, so it can be set or replaced after
     * construction.
     */
    public View.OnClickListener clickListener;
    public final Context context;
    public final View mRootContent;
    /**
     * Lazy holder built from SharedScopeFactory; show() uses its value as the CoroutineScope for
     * the auto-dismiss job.
     */
    public final kotlin.Lazy scope;
    /**
     * Must be set before onCreate runs, that is before the first show(), to take effect.
     */
    public boolean systemOverlay;
    /**
     * setMessage stamps this; the field is volatile so a reader on another thread sees the latest
     * time.
     */
    public volatile long lastUpdateTime;
    public int duration;
    public String message;
    public boolean autoDismiss;
    public Job autoDismissJob;
    /**
     * Backs isShowing() instead of the window state; show() sets it and dismiss() clears it.
     */
    public boolean showing;
    public final View closeView;
    public final TextView messageView;

    /**
     * Bit 4 of i2 selects R.style.MyDialogStyle instead of theme i, and bit 2 replaces str with an
     * empty message. For example, i2 = 6 uses both defaults, while i2 = 0 keeps both i and str.
     */
    public MessageDialog(Context context, String str, int i, int i2) {
        super(context, (i2 & 4) != 0 ? R.style.MyDialogStyle : i);
        u0.d_2.h(context, "mContext");
        str = (i2 & 2) != 0 ? "" : str;
        this.context = context;
        this.message = "";
        this.duration = 3000;
        this.autoDismiss = true;
        this.scope = x4.b_2.j(SharedScopeFactory.INSTANCE);
        this.message = str;
        this.showing = false;
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        u0.d_2.g(viewInflate, "inflater.inflate(R.layout.dialog, null)");
        this.mRootContent = viewInflate;
        View viewFindViewById = viewInflate.findViewById(R.id.content_panel);
        u0.d_2.g(viewFindViewById, "mRootContent.findViewByI…View>(R.id.content_panel)");
        View viewFindViewById2 = viewInflate.findViewById(R.id.custom_panel);
        u0.d_2.g(viewFindViewById2, "mRootContent.findViewByI…ayout>(R.id.custom_panel)");
        LinearLayout linearLayout = (LinearLayout) viewFindViewById2;
        View viewFindViewById3 = viewInflate.findViewById(R.id.button_panel);
        u0.d_2.g(viewFindViewById3, "mRootContent.findViewById<View>(R.id.button_panel)");
        View viewFindViewById4 = viewInflate.findViewById(R.id.positive_button);
        u0.d_2.g(viewFindViewById4, "mRootContent.findViewByI…ew>(R.id.positive_button)");
        TextView textView = (TextView) viewFindViewById4;
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.nagetive_button);
        View viewFindViewById5 = viewInflate.findViewById(R.id.iv_close);
        u0.d_2.g(viewFindViewById5, "mRootContent.findViewById<View>(R.id.iv_close)");
        this.closeView = viewFindViewById5;
        this.messageView = (TextView) this.mRootContent.findViewById(R.id.dialog_message);
        TextView textView3 = this.messageView;
        u0.d_2.f(textView3);
        textView3.setText(this.message);
        this.closeView.setOnClickListener(new DialogButtonListener(this));
        this.mRootContent.setOnClickListener(new DialogRootClickListener(this));
        this.mRootContent.findViewById(R.id.dialog_content).setOnTouchListener(new DialogContentTouchListener());
    }

    @Override
    public void show() {
        super.show();
        this.showing = true;
        if (this.autoDismiss) {
            // Restart the background task for every show
            Job coroutineJob = this.autoDismissJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            this.autoDismissJob = kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.scope.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoDismissTask(this, null));
        }
    }

    public final void setMessage(String str) {
        this.message = str;
        // The text is updated only when the view exists, but lastUpdateTime is stamped either way.
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(str);
        }
        this.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void cancel() {
        // Dialog.cancel also dismisses, so the dismiss override clears showing before the job is
        // stopped here.
        super.cancel();
        Job coroutineJob = this.autoDismissJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
    }

    @Override
    public void dismiss() {
        // Leaves autoDismissJob running; only cancel() and the next show() stop it.
        super.dismiss();
        this.showing = false;
    }

    @Override
    public boolean isShowing() {
        return this.showing;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.mRootContent);
        Window window = getWindow();
        u0.d_2.f(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the display width in pixels, so a 1280 px display gives 1024.
        attributes.width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.8d);
        attributes.dimAmount = 0.2f;
        attributes.flags |= 2;
        if (this.systemOverlay) {
            // Show as a system overlay window
            setCanceledOnTouchOutside(false);
            // Chooses the window type by SDK level: 26 and above use one type, older releases
            // another.
            attributes.type = Build.VERSION.SDK_INT >= 26 ? 2038 : 2003;
        }
        window.setAttributes(attributes);
    }
}

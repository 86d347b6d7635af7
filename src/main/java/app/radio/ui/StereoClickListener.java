/*
 * Toggles the stereo_signal setting when the stereo layout is clicked. Each click hands a new
 * StereoToggleAction to ViewUtils.throttleClick for the stored layout. The action sets
 * stereo_signal to the opposite of the enabled flow's value as read when the action runs.
 */
package app.radio.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dab.viewmodel.RadioViewModel;
import app.gradienttext.ViewUtils;
import app.storage.AppStateFlows;
import com.example.dabclient.fragment.RadioFragment;

/**
 * 立体声模式点击监听器
 * 处理立体声按钮点击事件，切换 stereo_signal 设置
 */
public final class StereoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        ConstraintLayout view = layout;
        u0.d_2.g(view, "this");
        // StereoToggleAction below is a zero-argument Kotlin lambda whose h() does the toggle and
        // returns Unit.
        final RadioFragment fragment = StereoClickListener.this.fragment;

        // 节流点击时执行的切换动作
        final class StereoToggleAction extends kotlin.jvm.internal.Lambda implements m8.a_2 {

            @Override
            public Object h() {
                // 获取RadioViewModel实例
                RadioViewModel viewModel = fragment.getViewModel();

                // 获取当前启用的立体声信号源状态
                Object value = AppStateFlows.getEnabledFlow().getValue();
                // The enabled flow must already hold a value, because it is unboxed to a boolean
                // on the next line.
                u0.d_2.f(value);
                boolean enabled = (Boolean)value;

                // 切换立体声信号源状态
                viewModel.updateSetting("stereo_signal", !enabled);
                return kotlin.Unit.INSTANCE;
            }

            public StereoToggleAction() {
                super(0);
            }
        }
        ViewUtils.throttleClick(view, new StereoToggleAction(), 0, 2);

    }

    public StereoClickListener(ConstraintLayout layout, RadioFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    public final ConstraintLayout layout;
    public final RadioFragment fragment;
}

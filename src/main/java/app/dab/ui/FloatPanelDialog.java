/*
 * Shows a dialog holding one image button; a tap dismisses the dialog and runs the callback in
 * bindingFactory. The view binding is inflated on first use in onCreate through the binding field,
 * and the click listener is attached there. The callback defaults to UnitSupplier, which only
 * returns Unit, and callers can replace it because the field is public and not final.
 */
package app.dab.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.TaFloatLayoutBinding;

import com.example.dabclient.R;

public final class FloatPanelDialog extends Dialog {

    public final kotlin.Lazy binding;

    public m8.a_2<kotlin.Unit> bindingFactory;

    public FloatPanelDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.bindingFactory = FloatPanelDialog.UnitSupplier.instance;
        this.binding = x4.b_2.j(new FloatPanelDialog.BindingInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((TaFloatLayoutBinding) this.binding.getValue()).root);
        ((TaFloatLayoutBinding) this.binding.getValue()).floatBtnTa.setOnClickListener(new DismissAndNotifyListener(this));
    }

    public static final class UnitSupplier extends kotlin.jvm.internal.Lambda implements m8.a_2 {
        public static final FloatPanelDialog.UnitSupplier instance = new FloatPanelDialog.UnitSupplier();

        @Override
        public final kotlin.Unit h() {
            return kotlin.Unit.INSTANCE;
        }

        public UnitSupplier() {
            super(0);
        }
    }

   /**
    * Inflates ta_float_layout without a parent and requires float_btn_ta in it; if that view is
    * absent a NullPointerException names its resource id. Inner because it uses the dialog's
    * layout inflater.
    */
   final class BindingInflater extends kotlin.jvm.internal.Lambda implements m8.a_2 {

        @Override
        public TaFloatLayoutBinding h() {
            View view = getLayoutInflater().inflate(R.layout.ta_float_layout, null, false);
            ImageView floatBtnTa = (ImageView) l.m_2.f(view, R.id.float_btn_ta);
            if (floatBtnTa == null) {
                String resourceName = view.getResources().getResourceName(R.id.float_btn_ta);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new TaFloatLayoutBinding((LinearLayout) view, floatBtnTa);
        }

        BindingInflater() {
            super(0);
        }
    }

}

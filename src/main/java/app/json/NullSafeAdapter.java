package app.json;

import java.io.IOException;

public class NullSafeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;


    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(s7.a_2 in) {
        // A NULL token gets in.i0() and yields null, so the delegate only sees other tokens.
        if (in.m0() == s7.b_2.NULL) {
            in.i0();
            return null;
        } else {
            return delegate.read(in);
        }
    }

    @Override
    public void write(s7.c_2 out, Object value) throws IOException {
        // The delegate never gets a null value. out.J() is written instead.
        if (value == null) {
            out.J();
        } else {
            delegate.write(out, value);
        }
    }
}

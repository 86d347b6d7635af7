/*
 * Wraps a TypeAdapter so JSON null never reaches it. read consumes a null token and returns null,
 * and write emits null for a null value. Everything else passes to delegate.
 */
package app.json;

import java.io.IOException;

public class NullSafeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;


    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            // The token must be consumed, or the reader stays on it.
            in.nextNull();
            return null;
        } else {
            return delegate.read(in);
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}

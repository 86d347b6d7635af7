package app.json;

import java.io.IOException;

/**
 * Writes T values to s7.c_2 and reads them from s7.a_2.
 */
public abstract class TypeAdapter<T> {

    public abstract void write(s7.c_2 out, T value) throws IOException;

    public abstract T read(s7.a_2 in);
}

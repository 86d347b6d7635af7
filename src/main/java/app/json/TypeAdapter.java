/*
 * Contract for streaming one type: write emits a value, and read consumes one.
 */
package app.json;

import java.io.IOException;

public abstract class TypeAdapter<T> {

    public abstract void write(com.google.gson.stream.JsonWriter out, T value) throws IOException;

    public abstract T read(com.google.gson.stream.JsonReader in) throws IOException;
}

/*
 * Wraps a non-null File as a Glide Resource: get returns the file itself, the resource class is
 * the file's runtime class, getSize returns 1, and recycle releases nothing.
 */
package app.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileDataFetcher implements Resource {
    public final Object file;

    @Override
    public void recycle() {
    }

    public FileDataFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public Class getResourceClass() {
        Object obj = this.file;
        return obj.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }
}

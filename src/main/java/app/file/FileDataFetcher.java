package app.file;

import java.io.File;
import java.util.Objects;

import n3.u_2;

public class FileDataFetcher implements u_2 {
    public final Object file;

    @Override
    public void f() {
    }

    public FileDataFetcher(File file) {
        // A null file fails here at construction rather than later, when the data is read.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Object a() {
        return this.file;
    }

    @Override
    public Class e() {
        Object obj = this.file;
        return obj.getClass();
    }

    @Override
    public final int c() {
        return 1;
    }
}

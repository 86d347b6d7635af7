/*
 * Glide ResourceDecoder for File sources. handles casts the source to File, so any other type
 * throws ClassCastException, and otherwise returns true. decode wraps that same File in a
 * FileDataFetcher and ignores width, height and options.
 */
package app.file;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileLoaderFactory implements ResourceDecoder {
    @Override
    public Resource decode(Object obj, int i, int j, Options options) {
        File fileToCheck = (File) obj;
        return new FileDataFetcher((File) obj);
    }

    @Override
    public boolean handles(Object obj, Options options) {
        File fileToCheck = (File) obj;
        return true;
    }
}

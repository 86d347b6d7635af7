/*
 * Shared stateless filter; the suffix check ignores case, so "a.TTF" passes while "a.otf" and a
 * bare "ttf" do not.
 */
package app.font;

import java.io.File;
import java.io.FilenameFilter;

// Accepts TrueType font files
public final class FontFileFilter implements FilenameFilter {
    public static final FontFileFilter INSTANCE = new FontFileFilter();

    @Override
    public final boolean accept(File file, String str) {
        u0.d_2.g(str, "name");
        return kotlin.text.StringsKt.endsWith(str, ".ttf", true);
    }
}

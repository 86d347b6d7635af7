/*
 * Record mapped to and from the wallPaperCache table by WallPaperCacheDao_Impl. The int fields are
 * filled directly, uiKey by assignment and the three paths through their setters. The path fields
 * start empty rather than null, and each setter passes its value to d_2.h before storing it.
 */
package app.wallpaper2;

import strings.StringCompleter;

import u0.d_2;

import app.gradienttext.StringBuilderFactory;
public final class WallPaperCache {
    public int id;

    public int currentType;

    public int wallpaperType;

    public String uiKey = "dab";

    public String currentRootPath = "";
    public String currentPath = "";

    public String currentPicturePath = "";

    public final void setCurrentPath(String str) {
        d_2.h(str, "<set-?>");
        this.currentPath = str;
    }

    public final void setCurrentPicturePath(String str) {
        d_2.h(str, "<set-?>");
        this.currentPicturePath = str;
    }

    public final void setCurrentRootPath(String str) {
        d_2.h(str, "<set-?>");
        this.currentRootPath = str;
    }

    @Override
    public String toString() {
        // Renders every field and quotes the four strings. The last path and the closing text are
        // passed to StringCompleter.complete together with the builder.
        return StringCompleter.complete(StringBuilderFactory.create("WallPaperCache(id=").append(this.id).append(", currentType=").append(this.currentType).append(", wallpaperType=").append(this.wallpaperType).append(", uiKey='").append(this.uiKey).append("', currentRootPath='").append(this.currentRootPath).append("', currentPath='").append(this.currentPath).append("', currentPicturePath='"), this.currentPicturePath, "')");
    }
}

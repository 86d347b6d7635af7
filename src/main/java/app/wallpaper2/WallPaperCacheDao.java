/*
 * Access to wallPaperCache rows. insert and update take a Continuation for coroutine callers,
 * while the two list reads are plain blocking calls.
 */
package app.wallpaper2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public interface WallPaperCacheDao {
    Object insert(WallPaperCache cache, Continuation<? super Unit> c);

    List<WallPaperCache> getByUiKey(String uikey);

    List<WallPaperCache> getAll();

    Object update(WallPaperCache cache, Continuation<? super Unit> c);
}

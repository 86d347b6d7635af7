package app.wallpaper2;

import c8.k_2;

import coroutine.context.d_2;

import java.util.List;

/**
 * Insert and update complete through the continuation; the two reads return their lists directly
 * to the caller.
 */
public interface WallPaperCacheDao {
    Object insert(WallPaperCache cache, d_2<? super k_2> c);

    List<WallPaperCache> getByUiKey(String uikey);

    List<WallPaperCache> getAll();

    Object update(WallPaperCache cache, d_2<? super k_2> c);
}

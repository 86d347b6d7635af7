/*
 * Feeds a ViewPager2 from a mutable list of PageBean: the page count is that list's size, and each
 * page's fragment is created reflectively from its pageType and stored by position in a
 * SparseArray. Item ids are random longs kept per position in itemIds, and containsItem answers
 * from those stored ids.
 */
package app.band.adapter;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FragmentPageAdapter extends FragmentStateAdapter {
    public final kotlin.Lazy fragmentCache = x4.b_2.j(SparseArrayFactory.INSTANCE);
    public final Map<Integer, Long> itemIds = new LinkedHashMap<>();
    public final kotlin.Lazy pageList = x4.b_2.j(ArrayListFactory.INSTANCE);

    public FragmentPageAdapter(FragmentActivity activity) {
        super(activity);
    }

    public final SparseArray<androidx.fragment.app.Fragment> getFragments() {
        return (SparseArray) this.fragmentCache.getValue();
    }

    public final List<PageBean> getPages() {
        return (List) this.pageList.getValue();
    }

    @Override
    public boolean containsItem(long itemId) {
        return this.itemIds.containsValue(Long.valueOf(itemId));
    }

    @Override
    public int getItemCount() {
        return getPages().size();
    }

    @Override
    public long getItemId(int position) {
        // Each position gets a random id that stays the same once assigned
        Integer key = Integer.valueOf(position);
        // The first call for a position stores the high 64 bits of a random UUID; later calls
        // return that value, so a position keeps its id even if its page changes.
        Long id = this.itemIds.get(key);
        if (id == null) {
            UUID randomUUID = UUID.randomUUID();
            id = Long.valueOf(randomUUID.getMostSignificantBits());
            this.itemIds.put(key, id);
        }
        return id.longValue();
    }

    /** Each page is made from its PageBean's type and kept by position. */
    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        androidx.fragment.app.Fragment fragment;
        try {
            // pageType needs a callable no-argument constructor; reflection failures become
            // IllegalStateException, while a class that is not a Fragment fails the cast.
            fragment = (androidx.fragment.app.Fragment) getPages().get(position).pageType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getFragments().put(position, fragment);
        return fragment;
    }
}

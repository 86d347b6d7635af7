/*
 * Zero-argument Lambda whose h() returns a new empty ArrayList; FragmentPageAdapter passes
 * INSTANCE to build its page list.
 */
package app.band.adapter;

import java.util.ArrayList;

public final class ArrayListFactory extends kotlin.jvm.internal.Lambda implements m8.a_2 {
    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    public ArrayListFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return new ArrayList<>();
    }
}

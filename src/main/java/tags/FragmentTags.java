package tags;

/**
 * Log tags: an object's simple class name.
 */
public final class FragmentTags {
    private FragmentTags() {
    }

    public static String tagOf(Object owner) {
        return owner.getClass().getSimpleName();
    }
}

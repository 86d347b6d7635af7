package coroutines.internal;

/**
 * Head of a lock-free linked list; the head itself cannot be removed.
 */
public class LockFreeListHead extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
    @Override
    public boolean isRemoved() {
        // The head is permanent: it never reports removed and refuses removal.
        return false;
    }
    @Override
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed");
    }
}

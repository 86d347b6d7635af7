package diffutil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the parts of RecyclerView's DiffUtil that app.radio.ui.DiffDispatcher inlines and that
 * the library keeps package-private: the ranges and snakes of the Myers search, the diff result with
 * the status of every old and new position, and the postponed moves of the dispatch.
 *
 * A status holds its flag in the low five bits and the partner position above them: 1 unchanged,
 * 2 changed, 4 moved and changed, 8 moved, 16 a move whose partner is dispatched later.
 */
public final class DiffUtil {
    /** Orders snakes by old position, then new position. */
    public static final Comparator<Snake> a = (first, second) ->
            first.a != second.a ? Integer.compare(first.a, second.a) : Integer.compare(first.b, second.b);

    /** Part of the lists still to search: old positions a to b, new positions c to d. */
    public static final class Range {
        public int a;
        public int b;
        public int c;
        public int d;

        public Range() {
        }

        public Range(int oldStart, int oldEnd, int newStart, int newEnd) {
            a = oldStart;
            b = oldEnd;
            c = newStart;
            d = newEnd;
        }
    }

    /** c equal items from old position a and new position b; d and e as the search found it. */
    public static final class Snake {
        public int a;
        public int b;
        public int c;
        public boolean d;
        public boolean e;
    }

    /** A move whose other half comes later: position a in its own list, b where it is now. */
    public static final class PostponedUpdate {
        public final int a;
        public int b;
        public final boolean c;

        public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
            a = posInOwnerList;
            b = currentPos;
            c = removal;
        }
    }

    /**
     * The snakes (a), the old (b) and new (c) statuses, the callback (d), the sizes (e, f) and whether
     * moves are detected (g). The status arrays are the search's arrays, cleared.
     */
    public static final class DiffResult {
        public final List<Snake> a;
        public final int[] b;
        public final int[] c;
        public final androidx.recyclerview.widget.DiffUtil.Callback d;
        public final int e;
        public final int f;
        public final boolean g;

        public DiffResult(androidx.recyclerview.widget.DiffUtil.Callback callback, List<Snake> snakes,
                          int[] oldStatuses, int[] newStatuses, boolean detectMoves) {
            a = snakes;
            b = oldStatuses;
            c = newStatuses;
            d = callback;
            e = callback.getOldListSize();
            f = callback.getNewListSize();
            g = detectMoves;
            Arrays.fill(b, 0);
            Arrays.fill(c, 0);
            // A snake at the start lets the dispatch reach the gap before the first real snake.
            if (snakes.isEmpty() || snakes.get(0).a != 0 || snakes.get(0).b != 0) {
                snakes.add(0, new Snake());
            }
            for (Snake snake : snakes) {
                for (int i = 0; i < snake.c; i++) {
                    int flag = callback.areContentsTheSame(snake.a + i, snake.b + i) ? 1 : 2;
                    b[snake.a + i] = ((snake.b + i) << 5) | flag;
                    c[snake.b + i] = ((snake.a + i) << 5) | flag;
                }
            }
            if (detectMoves) {
                findMoves();
            }
        }

        /**
         * Pairs each removed item with an inserted item that is the same. The dispatch goes from the
         * last gap to the first, removals before insertions, so the half it meets first waits (16).
         */
        private void findMoves() {
            for (int oldPos = 0; oldPos < e; oldPos++) {
                if (b[oldPos] != 0) {
                    continue;
                }
                for (int newPos = 0; newPos < f; newPos++) {
                    if (c[newPos] != 0 || !d.areItemsTheSame(oldPos, newPos)) {
                        continue;
                    }
                    int flag = d.areContentsTheSame(oldPos, newPos) ? 8 : 4;
                    boolean oldFirst = gap(oldPos, true) >= gap(newPos, false);
                    b[oldPos] = (newPos << 5) | (oldFirst ? 16 : flag);
                    c[newPos] = (oldPos << 5) | (oldFirst ? flag : 16);
                    break;
                }
            }
        }

        /** Index of the last snake that starts at or before the position. */
        private int gap(int pos, boolean old) {
            int index = 0;
            for (int s = 0; s < a.size(); s++) {
                if ((old ? a.get(s).a : a.get(s).b) <= pos) {
                    index = s;
                }
            }
            return index;
        }

        /**
         * Takes out the waiting half at position pos of its list. Updates that waited after it lie
         * between the two ends of this move, so they shift by one: right for a removal, which moves
         * its item left, and left for an insertion.
         */
        public static PostponedUpdate b(List<PostponedUpdate> updates, int pos, boolean removal) {
            for (int i = 0; i < updates.size(); i++) {
                PostponedUpdate update = updates.get(i);
                if (update.a == pos && update.c == removal) {
                    updates.remove(i);
                    for (int j = i; j < updates.size(); j++) {
                        updates.get(j).b += removal ? 1 : -1;
                    }
                    return update;
                }
            }
            return null;
        }
    }
}

/*
 * Marks the programme in each observed GridItem as the one playing in the collect list, then
 * updates the RecyclerView with the smallest set of changes. onChanged builds a new list in which
 * entries that were playing become stopped copies and the entry with the same programme becomes a
 * playing copy. It then runs a Myers diff between the adapter's current list and the new one
 * inline. The adapter's backing list is replaced only after that search finishes, and the
 * differences are then sent to the adapter through a batching callback. Finally the list scrolls
 * to the matched entry, if one was found.
 */
package app.radio.ui;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import diffutil.DiffUtil;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.GridItem;

import app.radio.binding.CollectBinding;

import app.base.BaseAdapter;

import app.storage.GridItemDiffCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DiffDispatcher<T> implements androidx.lifecycle.Observer<Object> {
    /**
     * Supplies both the adapter whose items are rewritten and the binding whose programList is
     * scrolled.
     */
    public final CollectFragment owner;

    @Override
    public final void onChanged(Object value) {
        // The observed value must be a GridItem; any other type fails here with a
        // ClassCastException.
        GridItem coreData = (GridItem) value;

        BaseAdapter upad = owner.adapter;
        // With no adapter there is nothing to update, so the change is dropped, including the
        // scroll.
        if (upad != null) {

            // Stays -1 unless an entry matches; with several matches it ends as the index of the
            // last one.
            int position = -1;
            // Pre-sizes the list to the current item count, or to 10 when the items are not a
            // Collection.
            List<GridItem> newItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(upad.getItems(), 10));
            int currentIdx = 0;
            for (Object item : upad.getItems()) {
                // The index can only turn negative by wrapping past Integer.MAX_VALUE, which is
                // reported as an index overflow.
                if (currentIdx < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                GridItem elem = (GridItem) item;

                // Entries are replaced by deep copies instead of being changed in place, so the
                // old list keeps its original playing flags for the diff to compare against;
                // untouched entries are reused as the same instance.
                GridItem deepCopy = null;
                if (elem.isPlaying()) {
                    deepCopy = elem.deepCopy();
                    deepCopy.setPlaying(false);
                }

                SimpleAudioProgramInfo programInfo = elem.getCoreData();
                u0.d_2.f(programInfo);
                // A match overrides the stopped copy made just above, so an entry that was playing
                // and still matches stays playing. Example: [A playing, B, C] with a value for C's
                // programme gives [A' stopped, B, C' playing] and position 2.
                if (programInfo.isSameProgramme(coreData.getCoreData())) {
                    deepCopy = elem.deepCopy();
                    deepCopy.setPlaying(true);
                    position = currentIdx;
                }
                newItems.add(deepCopy != null ? deepCopy : elem);
                currentIdx++;
            }

            List copied = kotlin.collections.CollectionsKt.toMutableList(newItems);

            final List newList = copied;
            u0.d_2.h(newList, "newItems");
            // The callback is handed the adapter's live list as the old list, so the whole search
            // has to finish before that list is cleared and refilled further down.
            GridItemDiffCallback cb = new GridItemDiffCallback(upad.getItems(), newList);

            // Myers diff between the old and the new list, split into ranges until no snake is left
            int oldSize = cb.getOldListSize();
            int newSize = cb.getNewListSize();
            ArrayList snakes = new ArrayList<>();
            ArrayList ranges = new ArrayList<>();
            ranges.add(new DiffUtil.Range(0, oldSize, 0, newSize));
            // max bounds every diagonal offset, and both arrays are indexed as max + diagonal so
            // that negative diagonals fit. Example: 3 old and 5 new items give max = 2 + 8 = 10
            // and 20 slots per array.
            int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
            int arraySize = max * 2;
            int[] forward = new int[arraySize];
            int[] backward = new int[arraySize];
            ArrayList recycledRanges = new ArrayList<>();
            // ranges works as a stack of unsolved sub-problems; each popped range is split around
            // one middle snake into a left part and a right part until the parts have an empty
            // side.
            while (!ranges.isEmpty()) {
                // A range's a, b, c and d are read as old start, old end, new start and new end.
                DiffUtil.Range range = (DiffUtil.Range) ranges.remove(ranges.size() - 1);
                int oldStart = range.a;
                int oldEnd = range.b;
                int newStart = range.c;
                int newEnd = range.d;
                int oldLength = oldEnd - oldStart;
                int newLength = newEnd - newStart;
                DiffUtil.Snake snake;
                findSnake: {
                    // A range with no old items or no new items holds only inserts or only
                    // removals, so it yields no snake.
                    if (oldLength >= 1 && newLength >= 1) {
                        // delta is the diagonal where the backward search starts, and maxD =
                        // ceil((oldLength + newLength) / 2) is the largest number of steps either
                        // half needs. Example: 3 old and 5 new items give delta -2 and maxD 4.
                        int delta = oldLength - newLength;
                        int maxD = (oldLength + newLength + 1) / 2;
                        int fillStart = max - maxD - 1;
                        int fillEnd = max + maxD + 1;
                        // Only the slots this range can reach are reset. Forward x starts at 0 and
                        // backward x starts at oldLength; the backward window is shifted by delta
                        // because it is indexed by the same diagonals as the forward one.
                        Arrays.fill(forward, fillStart, fillEnd, 0);
                        Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                        int oddDelta;
                        // With an odd delta the two searches can only meet during a forward step,
                        // and with an even delta only during a backward step, so only that side
                        // checks for overlap.
                        if (delta % 2 != 0) {
                            oddDelta = 1;
                        } else {
                            oddDelta = 0;
                        }
                        int d = 0;
                        search: while (d <= maxD) {
                            int minusD = -d;
                            int k = minusD;
                            boolean reverse;
                            while (true) {
                                // Once every forward diagonal for this d is done, the backward
                                // search takes its d-th step over diagonals delta - d to delta +
                                // d.
                                if (k > d) {
                                    int backK = minusD;
                                    while (true) {
                                        if (backK > d) {
                                            d++;
                                            continue search;
                                        }
                                        int diagonal = backK + delta;
                                        int x;
                                        boolean removal;
                                        // Backward step: the edge diagonals have only one
                                        // neighbour to come from. Elsewhere the neighbour with the
                                        // smaller x is used, and removal records whether the step
                                        // consumed an old item.
                                        if (diagonal != d + delta) {
                                            if (diagonal != minusD + delta) {
                                                int index = max + diagonal;
                                                if (backward[index - 1] < backward[index + 1]) {
                                                    x = backward[max + diagonal - 1];
                                                    removal = false;
                                                } else {
                                                    x = backward[max + diagonal + 1] - 1;
                                                    removal = true;
                                                }
                                            } else {
                                                x = backward[max + diagonal + 1] - 1;
                                                removal = true;
                                            }
                                        } else {
                                            x = backward[max + diagonal - 1];
                                            removal = false;
                                        }
                                        int y = x - diagonal;
                                        // Slides back along the diagonal while the old and new
                                        // items match; x and y are offsets inside the range.
                                        for (; x > 0 && y > 0 && cb.areItemsTheSame(oldStart + x - 1, newStart + y - 1); x--, y--) {}
                                        int slot = max + diagonal;
                                        backward[slot] = x;
                                        // The searches overlap once the forward x on the same
                                        // diagonal is at or past the backward x; the snake then
                                        // runs from the backward point to the forward point.
                                        if (oddDelta == 0 && diagonal >= minusD && diagonal <= d
                                                && forward[slot] >= backward[slot]) {
                                            snake = new DiffUtil.Snake();
                                            snake.b = (snake.a = backward[slot]) - diagonal;
                                            snake.c = forward[slot] - backward[slot];
                                            snake.d = removal;
                                            reverse = true;
                                            break;
                                        }
                                        backK += 2;
                                    }
                                    break;
                                }
                                int x;
                                boolean removal;
                                // Forward step: it comes from diagonal k + 1 (an insertion,
                                // keeping x) or from k - 1 (a removal, x + 1), whichever reached
                                // further, with ties going to removal. The edge diagonals have
                                // only one choice.
                                if (k != minusD) {
                                    if (k != d) {
                                        int index = max + k;
                                        int left = forward[index - 1];
                                        removal = true;
                                        if (left < forward[index + 1]) {
                                            x = forward[max + k + 1];
                                            removal = false;
                                        } else {
                                            x = forward[max + k - 1] + 1;
                                        }
                                    } else {
                                        removal = true;
                                        x = forward[max + k - 1] + 1;
                                    }
                                } else {
                                    x = forward[max + k + 1];
                                    removal = false;
                                }
                                int y = x - k;
                                // Follows the matching run forward from (x, y).
                                for (; x < oldLength && y < newLength && cb.areItemsTheSame(oldStart + x, newStart + y); x++, y++) {}
                                int slot = max + k;
                                forward[slot] = x;
                                // Overlap is checked only when delta is odd and k lies in delta -
                                // d + 1 to delta + d - 1, the diagonals the backward search has
                                // already reached.
                                if (oddDelta == 0 || k < delta - d + 1 || k > delta + d - 1
                                        || forward[slot] < backward[slot]) {
                                    k += 2;
                                    continue;
                                }
                                snake = new DiffUtil.Snake();
                                snake.b = (snake.a = backward[slot]) - k;
                                snake.c = forward[slot] - backward[slot];
                                snake.d = removal;
                                reverse = false;
                                break;
                            }
                            snake.e = reverse;
                            break findSnake;
                        }
                        // For a callback that gives consistent answers, the searches always meet
                        // by step maxD, so reaching this point means areItemsTheSame answered
                        // differently for the same pair.
                        throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                    }
                    snake = null;
                }
                if (snake != null) {
                    // A zero-length snake is left out of the result but still splits the range.
                    if (snake.c > 0) {
                        snakes.add(snake);
                    }
                    // Adding the range's old and new starts turns the snake's coordinates into
                    // whole-list positions.
                    snake.a += range.a;
                    snake.b += range.c;
                    DiffUtil.Range leftRange;
                    // Range objects freed by empty ranges are reused here to save allocations.
                    if (recycledRanges.isEmpty()) {
                        leftRange = new DiffUtil.Range();
                    } else {
                        leftRange = (DiffUtil.Range) recycledRanges.remove(recycledRanges.size() - 1);
                    }
                    leftRange.a = range.a;
                    leftRange.c = range.c;
                    int leftOldEnd;
                    int leftNewEnd;
                    // The single insert or remove step that belongs to the snake is left out of
                    // both halves. A forward snake's step comes before it and is trimmed from the
                    // end of the left range; a reverse snake's step comes after it and is trimmed
                    // from the start of the right range.
                    if (snake.e) {
                        leftOldEnd = snake.a;
                        leftRange.b = leftOldEnd;
                        leftNewEnd = snake.b;
                    } else if (!snake.d) {
                        leftRange.b = snake.a;
                        leftNewEnd = snake.b - 1;
                    } else {
                        leftOldEnd = snake.a - 1;
                        leftRange.b = leftOldEnd;
                        leftNewEnd = snake.b;
                    }
                    leftRange.d = leftNewEnd;
                    ranges.add(leftRange);
                    int size;
                    int rightOldStart;
                    int rightNewStart;
                    // The right half reuses the popped range: its end points are kept and only its
                    // starts move past the snake.
                    if (snake.e) {
                        if (!snake.d) {
                            int snakeX = snake.a;
                            int snakeSize = snake.c;
                            range.a = snakeX + snakeSize;
                            rightNewStart = snake.b + snakeSize + 1;
                        } else {
                            int snakeX = snake.a;
                            size = snake.c;
                            rightOldStart = snakeX + size + 1;
                            range.a = rightOldStart;
                            rightNewStart = snake.b + size;
                        }
                    } else {
                        int snakeX = snake.a;
                        size = snake.c;
                        rightOldStart = snakeX + size;
                        range.a = rightOldStart;
                        rightNewStart = snake.b + size;
                    }
                    range.c = rightNewStart;
                    ranges.add(range);
                } else {
                    recycledRanges.add(range);
                }
            }
            // Snakes come off the stack in no positional order, so they are sorted with the
            // library's comparator before the result is built.
            Collections.sort(snakes, DiffUtil.a);
            DiffUtil.DiffResult result = new DiffUtil.DiffResult(cb, snakes, forward, backward, true);

            // The adapter's content is replaced only now; the notifications below describe a
            // change that has already been applied.
            upad.getItems().clear();

            upad.getItems().addAll(newList);

            // replay the diff result on the adapter as batched updates
            AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(upad);
            BatchingListUpdateCallback batching;
            if ((Object) adapterCallback instanceof BatchingListUpdateCallback) {
                batching = (BatchingListUpdateCallback) (Object) adapterCallback;
            } else {
                batching = new BatchingListUpdateCallback(adapterCallback);
            }
            // Holds moves whose other end has not been reached yet; plain removals and insertions
            // shift the positions recorded in these entries.
            ArrayList<DiffUtil.PostponedUpdate> postponedUpdates = new ArrayList<>();
            // posOld and posNew start at the end points held by the result and step back to each
            // snake's start. The snakes are walked from last to first, so updates already sent
            // never shift positions that are still to be reported.
            int posOld = result.e;
            int posNew = result.f;
            for (int s = snakes.size() - 1; s >= 0; s--) {
                DiffUtil.Snake snake = result.a.get(s);
                int size = snake.c;
                int endX = snake.a + size;
                int endY = snake.b + size;
                // Old items between this snake's end and posOld are gone from the new list.
                if (endX < posOld) {
                    int count = posOld - endX;
                    // Without the per-item flags the whole gap is sent as one removal; with them,
                    // each item is handled separately, from the back.
                    if (!result.g) {
                        batching.onRemoved(endX, count);
                    } else {
                        count--;
                        for (; count >= 0; count--) {
                            int[] oldFlags = result.b;
                            int pos = endX + count;
                            // The low five bits hold the flag and the bits above (>> 5) hold a
                            // new-list position. Flag 0 is a plain removal, 4 and 8 send a move (4
                            // also sends a change with its payload), 16 records a postponed entry,
                            // and any other value throws.
                            int flag = oldFlags[pos] & 0x1f;
                            if (flag != 0) {
                                if (flag != 4 && flag != 8) {
                                    if (flag != 16) {
                                        throw new IllegalStateException(app.gradienttext.StringBuilderFactory.build("unknown flag for pos ", pos, " ")
                                                .append(Long.toBinaryString(flag)).toString());
                                    }
                                    postponedUpdates.add(new DiffUtil.PostponedUpdate(pos, pos, true));
                                } else {
                                    int newPos = oldFlags[pos] >> 5;
                                    DiffUtil.PostponedUpdate update = DiffUtil.DiffResult.b(postponedUpdates,
                                            newPos, false);
                                    batching.onMoved(pos, update.b - 1);
                                    if (flag == 4) {
                                        batching.onChanged(update.b - 1, 1, result.d.getChangePayload(pos, newPos));
                                    }
                                }
                            } else {
                                // After a plain removal, the position recorded in every postponed
                                // entry drops by one to stay in step.
                                batching.onRemoved(pos, 1);
                                Iterator<DiffUtil.PostponedUpdate> iterator = postponedUpdates.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().b--;
                                }
                            }
                        }
                    }
                }
                // New items between this snake's end and posNew are inserted at endX, an old-list
                // position that is still valid because everything after it has already been
                // handled.
                if (endY < posNew) {
                    int count = posNew - endY;
                    if (!result.g) {
                        batching.onInserted(endX, count);
                    } else {
                        while (--count >= 0) {
                            int[] newFlags = result.c;
                            int pos = endY + count;
                            // Same flag layout as above, but here the upper bits hold an old-list
                            // position.
                            int flag = newFlags[pos] & 0x1f;
                            if (flag != 0) {
                                if (flag != 4 && flag != 8) {
                                    if (flag != 16) {
                                        throw new IllegalStateException(app.gradienttext.StringBuilderFactory.build("unknown flag for pos ", pos, " ")
                                                .append(Long.toBinaryString(flag)).toString());
                                    }
                                    postponedUpdates.add(new DiffUtil.PostponedUpdate(pos, endX, false));
                                    continue;
                                }
                                int oldPos = newFlags[pos] >> 5;
                                batching.onMoved(DiffUtil.DiffResult.b(postponedUpdates, oldPos, true).b, endX);
                                if (flag == 4) {
                                    batching.onChanged(endX, 1, result.d.getChangePayload(oldPos, pos));
                                }
                                continue;
                            }
                            // A plain insert moves the position recorded in every postponed entry
                            // up by one.
                            batching.onInserted(endX, 1);
                            Iterator<DiffUtil.PostponedUpdate> iterator = postponedUpdates.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().b++;
                            }
                        }
                    }
                }
                // Items inside the snake match, but those flagged 2 still get a change
                // notification with the callback's payload.
                size--;
                for (; size >= 0; size--) {
                    int[] oldFlags = result.b;
                    int pos = snake.a + size;
                    if ((oldFlags[pos] & 0x1f) == 2) {
                        batching.onChanged(pos, 1, result.d.getChangePayload(pos, snake.b + size));
                    }
                }
                posOld = snake.a;
                posNew = snake.b;
            }
            // Sends the last coalesced update, which the batching callback otherwise keeps
            // pending.
            batching.dispatchLastEvent();
            // Scrolls only when a matching programme was found.
            if (position != -1) {
                CollectBinding bd = (CollectBinding) owner.getBinding();
                bd.programList.scrollToPosition(position);
            }
        }
    }

    public DiffDispatcher(CollectFragment platformFragment) {
        this.owner = platformFragment;
    }
}

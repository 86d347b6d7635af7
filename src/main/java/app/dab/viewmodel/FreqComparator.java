package app.dab.viewmodel;

import com.ex.dabclient.pad.FMAmProgram;

import java.util.Comparator;

public final class FreqComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Sorts by getFreq. Either argument that is not an FMAmProgram fails here with
        // ClassCastException.
        FMAmProgram firstProgram = (FMAmProgram) first;
        FMAmProgram secondProgram = (FMAmProgram) second;
        return d8.d_2.e(firstProgram.getFreq(), secondProgram.getFreq());
    }
}

/*
 * Orders FMAmProgram objects by ascending frequency, casting both raw arguments and comparing
 * their getFreq values with Kotlin's compareValues, which ranks null first.
 */
package app.dab.viewmodel;

import com.ex.dabclient.pad.FMAmProgram;

import java.util.Comparator;

public final class FreqComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        FMAmProgram firstProgram = (FMAmProgram) first;
        FMAmProgram secondProgram = (FMAmProgram) second;
        return kotlin.comparisons.ComparisonsKt.compareValues(firstProgram.getFreq(), secondProgram.getFreq());
    }
}

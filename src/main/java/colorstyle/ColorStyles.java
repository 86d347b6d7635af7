package colorstyle;

import com.example.dabclient.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * The text colour styles the user can pick, in picker order: each pair is the colour shown in the
 * picker and the style resource that holds the matching attributes.
 */
public final class ColorStyles {
    private static final List<Pair<Integer, Integer>> styles = Arrays.asList(
            new Pair<>(R.color.text_white, R.style.TextColor_White),
            new Pair<>(R.color.text_amber, R.style.TextColor_Amber),
            new Pair<>(R.color.text_cyan, R.style.TextColor_Cyan),
            new Pair<>(R.color.text_green, R.style.TextColor_Green));

    private ColorStyles() {
    }

    public static List<Pair<Integer, Integer>> getStyles() {
        return styles;
    }
}

package radiodata;

import java.util.ArrayList;
import java.util.List;

/**
 * A station list of one band and list type, with the position the car has selected in it.
 */
public class RadioChannelList {
    public final List<RadioStation> stations = new ArrayList<>();
    public int selectedIndex;
}

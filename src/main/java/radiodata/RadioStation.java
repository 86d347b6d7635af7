package radiodata;

/**
 * One station of a car radio list: its frequency, name and style flags.
 */
public class RadioStation {
    public int freq;
    public String name;
    public int style;
}

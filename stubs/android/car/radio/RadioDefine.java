package android.car.radio;

/**
 * Stand-in for the car SDK's radio definitions, which are not in this tree: only the base type of a
 * band's data.
 */
public class RadioDefine {
    public static class BandData {
    }
}

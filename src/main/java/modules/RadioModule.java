package modules;

/**
 * The radio binding of the app component (the car radio manager), which AppComponent hands out.
 */
public final class RadioModule {
}

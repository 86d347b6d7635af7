package skin;

/**
 * The skin state; SkinManager creates it once, on init.
 */
public class SkinBean {
}

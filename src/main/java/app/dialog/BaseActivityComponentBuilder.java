package app.dialog;

/**
 * Extended by ActivityComponentBuilder; declares no members of its own.
 */
public abstract class BaseActivityComponentBuilder implements u7.a_2, x7.a_2.a_3, x7.c_2.c_3, z7.a_2 {
}

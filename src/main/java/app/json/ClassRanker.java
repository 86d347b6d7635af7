/*
 * Declares one method that maps a class to an int rank.
 */
package app.json;

public interface ClassRanker {
    int rank(Class clazz);
}

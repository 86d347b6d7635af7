/*
 * Appends reader2.N() to the given builder and returns its whole text.
 */
package app.json;

public final class JsonTextReader {

  public static String readToString(s7.a_2 reader2, StringBuilder reconstitutedSeed) {
    return reconstitutedSeed
        .append(reader2.N()).toString();
  }

}

/*
 * Builds strings: concat appends two strings to the builder and returns its whole content, prior
 * text included.
 */
package android;

/** String building helpers. */
public class StringUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

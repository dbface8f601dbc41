package android;

/** String building helpers. */
public class zk {

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

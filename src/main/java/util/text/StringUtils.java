/*
 * Static string helpers with no state. Two start a StringBuilder from a first char or string, one
 * joins three strings, and one appends two strings to a given builder and returns the built text.
 */
package util.text;

/**
 * String-building helpers the encoders call.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder charBuilder(char first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder stringBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

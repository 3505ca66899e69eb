package app.util;

import android.widget.TextView;

/**
 * Small helpers for building texts and reading them back from views.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Joins the parts in order, into a builder that more can be appended to. */
    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the value to the builder and shows the result in the view. */
    public static void appendAndSetText(long value, StringBuilder builder, TextView view) {
        view.setText(builder.append(value).toString());
    }

    /** The value after the prefix: pad("0", 5) is "05". */
    public static String pad(String prefix, int value) {
        return prefix + value;
    }

    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }

    public static String getTrimmedText(TextView view) {
        return textOf(view).trim();
    }
}

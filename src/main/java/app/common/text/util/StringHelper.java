package app.common.text.util;

public class StringHelper {

    /**
     * Starts a StringBuilder with the given text, as it is.
     */
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

}

package app.text;

import android.content.Context;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Turns an app title into the name of its drawer section: the first letter without accents,
 * upper case; "#" for digits and "…" for anything else.
 */
public class TextNormalizer {
    public final Context context;
    public final int mode;

    public TextNormalizer(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public String getSectionName(CharSequence title) {
        String trimmed = title.toString().trim();
        if (trimmed.isEmpty()) {
            return "\u2026";
        }
        int first = trimmed.codePointAt(0);
        if (Character.isDigit(first)) {
            return "#";
        }
        if (!Character.isLetter(first)) {
            return "\u2026";
        }
        String letter = new String(Character.toChars(first));
        String stripped = Normalizer.normalize(letter, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return (stripped.isEmpty() ? letter : stripped).toUpperCase(Locale.getDefault());
    }
}

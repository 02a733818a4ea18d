/**
 * Holds one list entry: a code, plus the title and hint drawn on screen.
 */
public class PDRow {
    final String code, title, hint;

    PDRow(String code, String title, String hint) {
        this.code = code;
        this.title = title;
        this.hint = hint;
    }
}

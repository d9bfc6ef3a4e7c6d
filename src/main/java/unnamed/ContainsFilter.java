/*
 * Tests whether the stored text contains the given string, and answers false when the stored text
 * is null.
 */
package unnamed;

public class ContainsFilter {
    public String text;

    public ContainsFilter(String text) {
        this.text = text;
    }

    public final boolean containsText(String str) {
        String search = this.text;
        return search != null && search.contains(str);
    }
}

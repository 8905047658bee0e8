/*
 * Two fixed strings with a changeable selected flag that starts out true.
 */
package app.greeting;

public class StringPair {
    public boolean selected = true;
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

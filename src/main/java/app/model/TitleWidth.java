/*
 * Pairs a column title with an int width, both public and mutable.
 */
package app.model;

public class TitleWidth {
    public String title;
    public int width;

    public TitleWidth(String topName, int withs) {
        this.title=topName;
        this.width=withs;
    }
}

/*
 * Immutable pair of a long id and a name; both are set only by the constructor.
 */
package app.model;

public class IdNameItem {
    private long id;
    private String name;

    public IdNameItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

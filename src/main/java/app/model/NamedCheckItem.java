/*
 * Name plus checked flag, both public fields that callers may change.
 */
package app.model;

public class NamedCheckItem {
    public String name;

    public boolean checked = false;


    public NamedCheckItem(String qx_name, boolean checks) {
        name = qx_name;
        checked = checks;
    }
}

/*
 * Holds a named value with an integer type and a flags word defaulting to zero.
 */
package app.model2;

public class Info {
   public String name;
   public int type;
   public int flags = 0;
   public String value;
}

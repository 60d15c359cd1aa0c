package app.print;

import java.util.Hashtable;

/**
 * What the caller chooses for a printout: named values ("name" is the taxpayer's name for the page
 * header), whether the name is shown and whether the provincial sections are printed.
 */
public class PrintOptions {

  public boolean showName;

  /**
   * False by default, so the provincial sections are left out unless a caller sets this.
   */
  public boolean printProvincial;

  Hashtable values = new Hashtable();

  public String get(String key) {
    // Null for a key that was never set.
    return (String) values.get(key);
  }

  public void set(String key, String value) {
    // A null key or value throws NullPointerException.
    values.put(key, value);
  }

  public boolean includesProvincial() {
    return printProvincial;
  }
}

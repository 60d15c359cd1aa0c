package app.print;

import java.util.Hashtable;

/**
 * The cell styles of one form's fields, by field name.
 */
public class FieldIndex {

  Hashtable styles = new Hashtable();

  void add(String fieldName, CellStyle style) {
    // A later style for the same name replaces the earlier one. A null name or style throws
    // NullPointerException.
    styles.put(fieldName, style);
  }

  /**
   * The field's cell style, or null.
   */
  public CellStyle lookup(String fieldName) {
    return (CellStyle) styles.get(fieldName);
  }
}

package app.print;

/**
 * A field of a form: its name, its line code and its kind (3 number, 1 check, 4 counter, 6 text).
 */
public abstract class FormField {

  /**
   * Groups thousands and shows two decimals: 1200 prints as "1,200.00".
   */
  public static final String DEFAULT_FORMAT = "#,##0.00";

  // the line code, numeric text, or null for a field that has none
  public String code;

  public int kind;

  final String name;

  // a form sets these on the fields that don't print and on those that carry a mark
  public boolean printable = true;

  /**
   * Off by default. AttachmentFields turns it on for each of its fields.
   */
  public boolean mark = false;

  /**
   * The kind decides which subclass cast the renderer makes, so it must match the class.
   */
  FormField(String name, String code, int kind) {
    this.name = name;
    this.code = code;
    this.kind = kind;
  }

  public String getName() {
    return name;
  }

  public boolean isPrintable() {
    return printable;
  }

  public boolean hasMark() {
    return mark;
  }

  public abstract boolean isFilled();
}

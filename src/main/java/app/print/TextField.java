package app.print;

public class TextField extends FormField {

  /**
   * Null until set. The renderer draws nothing for null text.
   */
  String text;

  // length, format, flags and mask are the entry settings of the field; printing reads none of them
  public TextField(String name, int length, int flags, int mask) {
    // No code, so LineOrderComparator sorts this field last.
    super(name, null, 6);
  }

  public TextField(String name, int length, String code, String format, int flags, int mask) {
    super(name, code, 6);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public boolean isFilled() {
    // Text that is only whitespace counts as empty.
    return text != null && text.trim().length() > 0;
  }
}

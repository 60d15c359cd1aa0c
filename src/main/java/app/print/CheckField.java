/*
 * A yes-or-no field of kind 1: it counts as filled only while checked, and FieldRenderer then
 * draws "X" for it.
 */
package app.print;

public class CheckField extends FormField {

  boolean checked;

  public CheckField(String name, String code) {
    super(name, code, 1);
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public boolean isFilled() {
    return checked;
  }
}

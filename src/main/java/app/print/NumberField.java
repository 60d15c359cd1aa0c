/*
 * A decimal amount of kind 3, filled whenever it is non-zero, so negative amounts count as filled
 * too.
 */
package app.print;

public class NumberField extends FormField {

  double value;

  public NumberField(String name, String code) {
    super(name, code, 3);
  }

  public double getValue() {
    return value;
  }

  public void setValue(double value) {
    this.value = value;
  }

  public boolean isFilled() {
    return value != 0;
  }
}

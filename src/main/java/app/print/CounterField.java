/*
 * A whole-number field of kind 4, filled only when its count is above zero, so a zero or negative
 * count reads as empty.
 */
package app.print;

public class CounterField extends FormField {

  int count;

  public CounterField(String name, String code) {
    super(name, code, 4);
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public boolean isFilled() {
    return count > 0;
  }
}

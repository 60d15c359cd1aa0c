package app.print;

/**
 * Form 150, whose two values print as two zero-padded digits.
 */
public class Form150Page extends FormBase {

  /**
   * In the tests 7.996 prints as "08" and 3 prints as "03".
   */
  public final NumberField fieldA = add(new NumberField("fieldA", "36100"));
  public final NumberField fieldB = add(new NumberField("fieldB", "59120"));
}

package app.print;

/**
 * Form 119, a slip amount and the count of slips.
 */
public class SlipForm extends FormBase {

  /**
   * In the tests the amount prints only when slipCounter is 2 or more.
   */
  public final NumberField slipField = add(new NumberField("slipField", "11910"));
  public final CounterField slipCounter = add(new CounterField("slipCounter", "11990"));
}

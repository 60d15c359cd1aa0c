/*
 * Holds fourteen amounts in seven lettered pairs, then one counter, and FormBase keeps them in
 * this declared order. Within each pair the codes differ only in their last two digits, 10 and 20,
 * and the middle digits run from 401 to 407.
 */
package app.print;

/**
 * Form 4, a schedule of paired boxes and a counter.
 */
public class ScheduleForm extends FormBase {

  public final NumberField boxA1 = add(new NumberField("boxA1", "40110"));
  public final NumberField boxA2 = add(new NumberField("boxA2", "40120"));
  public final NumberField boxB1 = add(new NumberField("boxB1", "40210"));
  public final NumberField boxB2 = add(new NumberField("boxB2", "40220"));
  public final NumberField boxC1 = add(new NumberField("boxC1", "40310"));
  public final NumberField boxC2 = add(new NumberField("boxC2", "40320"));
  public final NumberField boxD1 = add(new NumberField("boxD1", "40410"));
  public final NumberField boxD2 = add(new NumberField("boxD2", "40420"));
  public final NumberField boxE1 = add(new NumberField("boxE1", "40510"));
  public final NumberField boxE2 = add(new NumberField("boxE2", "40520"));
  public final NumberField boxF1 = add(new NumberField("boxF1", "40610"));
  public final NumberField boxF2 = add(new NumberField("boxF2", "40620"));
  /**
   * The test expects a box to print when its partner is filled: with boxD2 set, boxD1 prints.
   */
  public final NumberField boxG1 = add(new NumberField("boxG1", "40710"));
  public final NumberField boxG2 = add(new NumberField("boxG2", "40720"));
  /**
   * The counter comes last both in declared order and in code order, at 40900, after every box
   * code.
   */
  public final CounterField countField = add(new CounterField("countField", "40900"));
}

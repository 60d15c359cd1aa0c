/*
 * Form 61, holding one amount coded 6100.
 */
package app.print;

public class Schedule61Page extends FormBase {

  public final NumberField amount61 = add(new NumberField("amount61", "6100"));
}

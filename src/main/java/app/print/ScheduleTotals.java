/*
 * Four totals coded 3110 to 3140, followed by a one-character text flag coded 3199. The test
 * expects the printer to fill the deductions and credits totals from the T1's summary values.
 */
package app.print;

/**
 * Form 31, the totals of the return's schedules.
 */
public class ScheduleTotals extends FormBase {

  public final NumberField totalTaxable = add(new NumberField("totalTaxable", "3110"));
  public final NumberField totalDeductions = add(new NumberField("totalDeductions", "3120"));
  public final NumberField totalCredits = add(new NumberField("totalCredits", "3130"));
  public final NumberField totalOther = add(new NumberField("totalOther", "3140"));
  public final TextField attachedFlag = add(new TextField("attachedFlag", 1, "3199", FormField.DEFAULT_FORMAT, 0, 0));
}

package app.print;

/**
 * Form 35, the summary of the return, printed from the T1 summary values.
 */
public class SummaryValues extends FormBase {

  /**
   * buildSummaryTotals fills these from the T1's summaryIncome, summaryTax, summaryPayable and
   * summaryRefund.
   */
  public final NumberField income = add(new NumberField("income", "3510"));
  public final NumberField tax = add(new NumberField("tax", "3520"));
  public final NumberField payable = add(new NumberField("payable", "3530"));
  public final NumberField refund = add(new NumberField("refund", "3540"));
}

/*
 * Holds the T1's amounts as twenty-nine number fields, each with a five-digit line code. Declared
 * order is not code order: otherIncome, coded 13000, comes first, and the codes from 40400 to
 * 40500 sit before 35000. Anything that needs code order must sort the fields with
 * LineOrderComparator.
 */
package app.print;

/**
 * Form 1, the T1 return.
 */
public class T1Form extends FormBase {

  /**
   * The test expects this field not to print when its code is set to null, even though it has a
   * value.
   */
  public final NumberField otherIncome = add(new NumberField("otherIncome", "13000"));
  public final NumberField line7a = add(new NumberField("line7a", "11400"));
  public final NumberField line7b = add(new NumberField("line7b", "11500"));
  /**
   * With line8b filled, the test expects line8a to print although it is empty, while line9a, whose
   * pair is empty, stays hidden.
   */
  public final NumberField line8a = add(new NumberField("line8a", "11800"));
  public final NumberField line8b = add(new NumberField("line8b", "11900"));
  public final NumberField line9a = add(new NumberField("line9a", "12500"));
  public final NumberField line9b = add(new NumberField("line9b", "12600"));
  /**
   * The summary fields feed other forms: the test expects income, tax, payable and refund to be
   * copied into form 35, and deductions and credits into form 31.
   */
  public final NumberField summaryIncome = add(new NumberField("summaryIncome", "15000"));
  public final NumberField line10a = add(new NumberField("line10a", "21900"));
  public final NumberField line10b = add(new NumberField("line10b", "22000"));
  public final NumberField line11a = add(new NumberField("line11a", "22050"));
  public final NumberField line11b = add(new NumberField("line11b", "22100"));
  public final NumberField deductions = add(new NumberField("deductions", "23300"));
  public final NumberField summaryOther = add(new NumberField("summaryOther", "23600"));
  public final NumberField summaryDeductions = add(new NumberField("summaryDeductions", "25700"));
  public final NumberField taxableIncome = add(new NumberField("taxableIncome", "26000"));
  public final NumberField summaryTaxable = add(new NumberField("summaryTaxable", "26100"));
  public final NumberField schedule1Line = add(new NumberField("schedule1Line", "40400"));
  /**
   * Codes are unique only within one form: 40410 and 40420 are also boxD1 and boxD2 of form 4.
   */
  public final NumberField schedule1LineB = add(new NumberField("schedule1LineB", "40410"));
  /**
   * The test expects this line to print even while it and the lines around it are zero.
   */
  public final NumberField schedule1LineC = add(new NumberField("schedule1LineC", "40420"));
  public final NumberField line12a = add(new NumberField("line12a", "40490"));
  public final NumberField line12b = add(new NumberField("line12b", "40500"));
  public final NumberField credits = add(new NumberField("credits", "35000"));
  public final NumberField summaryCredits = add(new NumberField("summaryCredits", "35100"));
  public final NumberField summaryTax = add(new NumberField("summaryTax", "42000"));
  public final NumberField summaryPayable = add(new NumberField("summaryPayable", "43500"));
  public final NumberField refund = add(new NumberField("refund", "48400"));
  public final NumberField summaryRefund = add(new NumberField("summaryRefund", "48410"));
  public final NumberField balance = add(new NumberField("balance", "48500"));
}

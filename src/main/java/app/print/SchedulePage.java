/*
 * Four amounts coded 11310 to 11340 in steps of ten, declared in code order, so sorting by code
 * keeps the same order.
 */
package app.print;

/**
 * Form 113, a schedule of two paired lines.
 */
public class SchedulePage extends FormBase {

  public final NumberField sched1a = add(new NumberField("sched1a", "11310"));
  public final NumberField sched1b = add(new NumberField("sched1b", "11320"));
  public final NumberField sched2a = add(new NumberField("sched2a", "11330"));
  public final NumberField sched2b = add(new NumberField("sched2b", "11340"));
}

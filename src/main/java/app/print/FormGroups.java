package app.print;

/**
 * The form ids of each printed section, in print order. Form 35 stands in a federal and a
 * provincial group; the printer prints it once.
 */
public class FormGroups {

  /**
   * The array order is the print order.
   */
  public static final int[] FEDERAL_SCHEDULES = {4, 31, 35, 61, 113};

  public static final int[] FEDERAL_FORMS = {32, 60, 119, 126, 150};

  /**
   * The year does not change the result: 428 always comes before 35, in a new array on each call.
   */
  public static int[] provincialSchedules(int year) {
    return new int[] {428, 35};
  }

  public static int[] provincialForms(int year) {
    return new int[] {479};
  }

  /**
   * This is a plain id test, with no lookup.
   */
  public static boolean isForm428(int id) {
    return id == 428;
  }

  public static boolean isForm479(int id) {
    return id == 479;
  }
}

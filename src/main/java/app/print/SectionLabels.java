package app.print;

public class SectionLabels {

  /**
   * The label that heads the year's Form 428 lines.
   */
  public static String forYear(int taxYear) {
    // 2019 gives "Tax year 2019".
    return "Tax year " + taxYear;
  }
}

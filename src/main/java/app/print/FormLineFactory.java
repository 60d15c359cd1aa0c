package app.print;

public class FormLineFactory {

  /**
   * A new blank form of that id's class; a plain FormBase for an id without one.
   */
  public static FormBase create(int id) {
    // Ids 428 and 479 fall through to the default branch.
    switch (id) {
      case 1: return new T1Form();
      case 4: return new ScheduleForm();
      case 31: return new ScheduleTotals();
      case 32: return new Form32Page();
      case 35: return new SummaryValues();
      case 60: return new SummaryLinksForm();
      case 61: return new Schedule61Page();
      case 113: return new SchedulePage();
      case 119: return new SlipForm();
      case 126: return new AttachmentFields();
      case 150: return new Form150Page();
      // An unknown id gets an empty form rather than null, so callers never need a null check
      // here.
      default: return new FormBase();
    }
  }
}

/*
 * Maps a form id to a new entry holding its printed title. Any id outside the ten listed cases, 1,
 * 428 and 479 among them, yields null, so callers must handle a missing title.
 */
package app.print;

/**
 * The title of each form the printer lists, but for 428 and 479.
 */
public class FormCatalog {

  public final String title;

  FormCatalog(String title) {
    this.title = title;
  }

  /**
   * Each call builds a new object, so two lookups of one id give equal titles but different
   * instances.
   */
  public static FormCatalog lookup(int id) {
    switch (id) {
      case 4: return new FormCatalog("Schedule 4");
      case 31: return new FormCatalog("Form 31 - Schedule totals");
      case 32: return new FormCatalog("Form 32");
      case 35: return new FormCatalog("Form 35 - Summary");
      case 60: return new FormCatalog("Form 60 - Summary links");
      case 61: return new FormCatalog("Schedule 61");
      case 113: return new FormCatalog("Schedule 113");
      case 119: return new FormCatalog("Form 119 - Slips");
      case 126: return new FormCatalog("Form 126 - Attachments");
      case 150: return new FormCatalog("Form 150");
      default: return null;
    }
  }
}

package app.print;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section of the condensed T1 layout.
 */
public class Section {

  String title;

  // the title's size when the layout gives no font
  int fontSize = 12;

  /**
   * Lines are kept in the order the layout lists them.
   */
  ArrayList lines = new ArrayList();

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setFontSize(int fontSize) {
    this.fontSize = fontSize;
  }

  public int getFontSize() {
    return fontSize;
  }

  public void addLine(SectionLine line) {
    lines.add(line);
  }

  public List getLines() {
    return lines;
  }

  /**
   * Used by the layout listing, e.g. "Total income (8 lines)".
   */
  public String toString() {
    return title + " (" + lines.size() + " lines)";
  }
}

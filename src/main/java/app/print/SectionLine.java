package app.print;

/**
 * One line of a layout section: its label, the T1 field whose value it shows, the tag boxed beside
 * the value, the text before the tag, the value column and the dot mark.
 */
public class SectionLine {

  public String fieldName;

  String line;

  String tag;

  String pretext;

  /**
   * Holds the value column, which getColumn returns: 1 is the right column, 2 the middle.
   */
  int indent;

  int dot;

  /**
   * Set from the layout entry's "repeatrow" element. isAttachment reads it.
   */
  boolean repeatRow;

  /**
   * Set from the layout entry's "bold" element. usesHeadingFont reads it.
   */
  boolean bold;

  /**
   * The field argument is stored as fieldName. A blank layout element such as <tag/> arrives here
   * as "".
   */
  public SectionLine(String line, String field, String tag, String pretext, int indent, int dot) {
    this.line = line;
    this.fieldName = field;
    this.tag = tag;
    this.pretext = pretext;
    this.indent = indent;
    this.dot = dot;
  }

  public String getLine() {
    return line;
  }

  public String getTag() {
    return tag;
  }

  public String getPretext() {
    return pretext;
  }

  public int getDot() {
    return dot;
  }

  /**
   * The value column: 1 is the right one, 2 the middle one.
   */
  public int getColumn() {
    return indent;
  }

  public void setRepeatRow(boolean repeatRow) {
    this.repeatRow = repeatRow;
  }

  /**
   * A repeat row sits on the previous row, beside its value.
   */
  public boolean isAttachment() {
    return repeatRow;
  }

  public void setBold(boolean bold) {
    this.bold = bold;
  }

  public boolean usesHeadingFont() {
    return bold;
  }
}

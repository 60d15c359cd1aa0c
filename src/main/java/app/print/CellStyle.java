package app.print;

/**
 * Where and how one value is drawn: alignment 0 left of x, 6 centred on x, 24 right ending at x,
 * 124 as 24 in bold.
 */
public class CellStyle {

  public float x;

  public float y;

  /**
   * Any value other than 0, 6, 24 or 124 draws left-aligned.
   */
  public int alignment;

  public int fontSize;

  public boolean withBorder;

  // "printzero" prints a zero number; otherwise a zero number is left blank
  public String zeroFormat;
}

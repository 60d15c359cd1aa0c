package app.print;

import java.util.Comparator;

/**
 * Orders fields by their numeric code; fields without a code go last.
 */
public class LineOrderComparator implements Comparator {

  public int compare(Object a, Object b) {
    String codeA = ((FormField) a).code;
    String codeB = ((FormField) b).code;
    if (codeA == null || codeB == null) {
      // A null code weighs 1, so a's null sorts after b. When both are null the result is 0.
      return (codeA == null ? 1 : 0) - (codeB == null ? 1 : 0);
    }
    // Codes must be decimal integers. A non-numeric code throws NumberFormatException.
    return Integer.parseInt(codeA) - Integer.parseInt(codeB);
  }
}

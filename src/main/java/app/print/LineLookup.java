/*
 * Reads the yearly layout file and collects, for one form, each field's alignment into a
 * FieldIndex keyed by field name. Only alignment is set on each CellStyle, so position and font
 * size stay zero. The page and options arguments are not read.
 */
package app.print;

import app.xml.XmlElement;
import app.xml.XmlException;
import app.xml.XmlReader;

import java.util.Enumeration;

public class LineLookup {

  /**
   * The field styles of form lineId, read from basePath/lines_[taxYear].xml, or null when the file
   * or the form is not there.
   */
  public static FieldIndex findLine(String basePath, int taxYear, int lineId, int page, PrintOptions options) {
    try {
      // The document's first child is the root element, and each of its children is a form element
      // whose id attribute is compared as text, so 4 matches id="4" but not "04".
      XmlElement root = (XmlElement) XmlReader.parse(basePath + "/lines_" + taxYear + ".xml").children().nextElement();
      Enumeration forms = root.children();
      while (forms.hasMoreElements()) {
        XmlElement form = (XmlElement) forms.nextElement();
        if (String.valueOf(lineId).equals(form.attribute("id"))) {
          FieldIndex index = new FieldIndex();
          Enumeration fields = form.children();
          while (fields.hasMoreElements()) {
            XmlElement field = (XmlElement) fields.nextElement();
            CellStyle style = new CellStyle();
            // Each field element must carry a numeric align attribute, or parseInt throws
            // NumberFormatException, which the catch below does not take.
            style.alignment = Integer.parseInt(field.attribute("align"));
            index.add(field.attribute("name"), style);
          }
          return index;
        }
      }
    } catch (XmlException e) {
    }
    // A missing or unparsable file ends up here through the catch and yields null, the same result
    // as a form id that isn't listed.
    return null;
  }
}

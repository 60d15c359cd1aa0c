package app.print;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A form of a return: its fields in declared order.
 */
public class FormBase {

  /**
   * Fields are kept in add order, which is the order of the subclass's field declarations.
   */
  ArrayList fields = new ArrayList();

  <T extends FormField> T add(T field) {
    fields.add(field);
    return field;
  }

  /**
   * This is the form's own list, so adding to it changes the form.
   */
  public List getFields() {
    return fields;
  }

  /**
   * The field of that name, or null.
   */
  public FormField getField(String name) {
    Iterator i = fields.iterator();
    while (i.hasNext()) {
      FormField f = (FormField) i.next();
      // The first field with that name wins. A null name matches nothing.
      if (f.getName().equals(name)) {
        return f;
      }
    }
    return null;
  }
}

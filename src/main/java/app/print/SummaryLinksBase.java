package app.print;

/**
 * A form that lists, after its own fields, fields linked from other forms.
 */
public class SummaryLinksBase extends FormBase {

  public void addLink(FormField field) {
    // Subclass fields are added during construction, so links always follow them.
    add(field);
  }
}

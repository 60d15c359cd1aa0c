/*
 * Form 32, holding a single one-character text field coded 3299.
 */
package app.print;

public class Form32Page extends FormBase {

  public final TextField form32Flag = add(new TextField("form32Flag", 1, "3299", FormField.DEFAULT_FORMAT, 0, 0));
}

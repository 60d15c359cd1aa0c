package app.print;

import java.util.Hashtable;

/**
 * The forms of the returns being printed, by return id and form id.
 */
public class ReturnData {

  Hashtable forms = new Hashtable();

  public FormBase getForm(int returnId, int formId) {
    // The key is "returnId/formId", e.g. "1/60". The result is null when no form was set.
    return (FormBase) forms.get(returnId + "/" + formId);
  }

  public void setForm(int returnId, int formId, FormBase form) {
    forms.put(returnId + "/" + formId, form);
  }
}

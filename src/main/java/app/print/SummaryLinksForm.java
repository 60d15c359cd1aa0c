/*
 * Four amounts of its own, coded 60720 to 60999; fields added later through addLink follow them,
 * so the list always starts with these four.
 */
package app.print;

/**
 * Form 60, which lists form 126's attachments as links.
 */
public class SummaryLinksForm extends SummaryLinksBase {

  public final NumberField line60720 = add(new NumberField("line60720", "60720"));
  public final NumberField line60740 = add(new NumberField("line60740", "60740"));
  public final NumberField line60760 = add(new NumberField("line60760", "60760"));
  public final NumberField line60999 = add(new NumberField("line60999", "60999"));
}

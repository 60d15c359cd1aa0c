package app.print;

/**
 * Form 126, the attachments of the return; its fields are listed on form 60, each with a mark.
 */
public class AttachmentFields extends FormBase {

  /**
   * Each initializer adds its field as it runs, so the form lists the fields in declared order,
   * codes 12610 to 12650.
   */
  public final CheckField attachA = add(new CheckField("attachA", "12610"));
  public final CheckField attachB = add(new CheckField("attachB", "12620"));
  public final CheckField attachC = add(new CheckField("attachC", "12630"));
  public final CheckField attachD = add(new CheckField("attachD", "12640"));
  public final CheckField attachE = add(new CheckField("attachE", "12650"));

  public AttachmentFields() {
    // The constructor runs after the field initializers, so all five fields exist here; every one
    // of them carries a mark.
    attachA.mark = attachB.mark = attachC.mark = attachD.mark = attachE.mark = true;
  }
}

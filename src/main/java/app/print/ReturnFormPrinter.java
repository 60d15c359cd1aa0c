package app.print;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import app.xml.XmlElement;
import app.xml.XmlException;
import app.xml.XmlReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Prints a condensed listing of a return: the T1 cover lines followed by the
 * completed lines of each schedule and form.
 */
public class ReturnFormPrinter {

  final ReturnData returnModel;

  final int returnId;

  final String basePath;

  final int taxYear;

  boolean line35Printed = false;

  // sections of the condensed T1 layout, loaded from t1_condensed.xml
  ArrayList sections = new ArrayList();

  // layout values, in points
  private static final int LINE_HEIGHT_SMALL = 12;

  private static final int LINE_HEIGHT_LARGE = 14;

  private static final int SECTION_GAP = 50;

  private static final int PAGE_BREAK_Y = 57;

  private static final int LEFT_MARGIN = 20;

  private static final int RIGHT_COLUMN_X = 550;

  private static final int MIDDLE_COLUMN_X = RIGHT_COLUMN_X - 90;

  private static final int COLUMN_WIDTH = 90;

  private static final int ROW_HEIGHT = 60;

  private static final int INDENT_STEP = 3;

  private static final int CHECKBOX_OFFSET = 25;

  private static final int SMALL_OFFSET = 9;

  private static final int COLUMN_SPACING = 118;

  private static final int BOX_OFFSET = COLUMN_SPACING - 50;

  private static final int MAX_COLUMNS = 5;

  private static final int TEXT_OFFSET = 10;

  static final int LINE_SPACING = 14;
  // font sizes
  static final int FONT_SIZE_SMALL = 12;
  static final int FONT_SIZE_TINY = 10;
  static final double SCALE_NORMAL = 1.0d;
  static final double SCALE_GROW_TOLERANCE = 1.009d;
  static final double SCALE_SHRINK_TOLERANCE = 0.999d;
  static final double ROUNDING_EPSILON = 0.01d;

  final BaseFont headingFont;

  final BaseFont secondaryFont;

  final BaseFont baseFont;

  PdfReader reader = null;
  
  Rectangle pageSize = new Rectangle(612, 792);

  int yPosition = 0;

  int columnIndex = 0;

  /**
   * Either optional font may be null; a null heading or secondary font falls back to baseFont, so
   * the font fields are never null when baseFont is given.
   */
  public ReturnFormPrinter(ReturnData returnData, int returnId, String basePath, int taxYear, BaseFont baseFont, BaseFont headingFont, BaseFont secondaryFont) {
    this.returnModel = returnData;
    this.returnId = returnId;
    this.basePath = basePath;
    this.taxYear = taxYear;
    this.baseFont = baseFont;
    if (headingFont == null) {
      this.headingFont = baseFont;
    } else {
      this.headingFont = headingFont;
    }
    if (secondaryFont == null) {
      this.secondaryFont = baseFont;
    } else {
      this.secondaryFont = secondaryFont;
    }

  }
  
  // starts a new page with its header once the current page is nearly full
  void  drawPageHeader(Document document , PdfWriter writer, PdfContentByte result, PrintOptions options) throws DocumentException {
    // A new page starts only once yPosition has dropped to PAGE_BREAK_Y (57) or below. Callers
    // invoke this before every row, so rows keep stepping down until the bottom margin is reached.
    if (yPosition> PAGE_BREAK_Y) {   
      // enough room left on the current page
    }
    else {
    // The cursor is reset to 742, which is 50 points below the 792-point page top. The header text
    // goes at height - 10, which is 782.
    yPosition = 742;
    document.setPageSize(pageSize);
    document.newPage();
    // The header is drawn inside its own text block, so callers must not have a text block open
    // when this runs.
    result.beginText();
    float y = document.getPageSize().height();
    // print name at top of page
    result.setFontAndSize(baseFont, 8);
    String s = options.get("name");
    if (options.showName && s != null) {
      result.showTextAligned(Element.ALIGN_LEFT, s, 270, y - 10, 0);
    }
    result.setLineWidth(0.5f);
// Fill-stroke mode draws the "Protected B" text bolder. It is reset to fill right after, so later
// text is not affected.
result.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL_STROKE);
    result.showTextAligned(Element.ALIGN_LEFT, "Protected B", 500, y - 10, 0);
    result.setFontAndSize(baseFont, 7);
    result.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL);
    result.showTextAligned(Element.ALIGN_LEFT, "when completed", 543, y - 10, 0);

    // This form code is drawn at the page foot on every new page.
    result.showTextAligned(Element.ALIGN_LEFT, "RC-19-159", LEFT_MARGIN, 10, 0);
    result.endText();
    }
  }

  /**
   * Determines how to align the field.
   */
  int alignmentFor(FormField ff, FieldIndex fl, boolean highlight) {
    // Only kind 3 (numeric) fields get a value alignment; every other kind returns 0.
    if (ff.kind == 3) {
      if (fl != null) {
        CellStyle style = fl.lookup(ff.getName());
        // A per-field cell style with one of these alignment codes forces alignment 6, which takes
        // precedence over the code checks below.
        if (style != null && (style.alignment == 6 || style.alignment == 61 || style.alignment == 62
            || style.alignment == 60 || style.alignment == 620)) {
          return 6;
        }
      }
      if ("60999".equals(ff.code) || "60720".equals(ff.code) || "60740".equals(ff.code) || "60760".equals(ff.code)) {
        return 6;
      } else if (highlight) {
        return 124;
      } else {
        return 24;
      }
    }
    return 0;
  }



  /**
   * This is called twice per group. With dryRun true it returns true at the first line that would
   * print, without drawing anything. With dryRun false it draws every printable line and always
   * returns false.
   */
  boolean printLines(Document document , PdfWriter writer, PdfContentByte result, int formId, PrintOptions printOptions, int[] lines, boolean dryRun) throws DocumentException {
    if (lines == null) {
      return false;
    }
    FormBase form = null;
    for (int lineId : lines) {
      // use the return's form if present; for the T1 a blank form stands in for a missing one
      form = returnModel.getForm(returnId, lineId);
      // When formId is 1, a blank form is created for a line the return lacks, so the line is
      // still listed.
      if (form != null || formId == 1) {
        if (form == null) {
          form = FormLineFactory.create(lineId);
        }
        FieldIndex fi = LineLookup.findLine(basePath, taxYear, lineId, 0, printOptions);
        if (fi != null) {
          // Each line is first probed in study mode. It is drawn only if the probe reports that
          // something would print.
          if (printLine(document ,writer, result, formId, printOptions, fi, lineId, form, true)) {
            if (dryRun) {
              return true;
            }
            printLine(document , writer, result, formId, printOptions, fi, lineId, form, false);
            yPosition -= LINE_SPACING;
          }
        }
      }
    }
    return false;
  }

  /**
   * This checks for a page break first, then writes the title in 14-point type and drops the
   * cursor by 20 points.
   */
  private void printSectionTitle(Document document, PdfWriter writer,  PdfContentByte result, int formId, PrintOptions printOptions, String title) throws DocumentException {
    drawPageHeader(document, writer, result, printOptions);
    result.beginText();
    result.setFontAndSize(baseFont, 14);
    result.showTextAligned(Element.ALIGN_LEFT, title, LEFT_MARGIN, yPosition, 0);
    yPosition -= 20;
    result.endText();
  }
  private void resetCalculatedFields() {
    // Clearing these codes makes shouldPrintField return false for those fields, because it
    // rejects a null code. The T1 cover still lists them when formId is 1 or when the field is
    // looked up as absent.
    T1Form f1 = (T1Form) returnModel.getForm(returnId, 1);
    if (f1 == null) {
      // a blank T1 stands in for a missing one, so no form 31 is made from it
      f1 = new T1Form();
    }
    f1.taxableIncome.code = null;
    f1.otherIncome.code = null;
    f1.deductions.code = null;
    f1.credits.code = null;
    f1.refund.code = null;
    f1.balance.code = null;
    ScheduleTotals s = (ScheduleTotals) returnModel.getForm(returnId, 31);
    if (s == null) {
      // if the totals form is not present in the return, but some summary
      // fields are set on the t1, create form 31 from the t1 summary data

      boolean sumExists = false;
      // A totals form is built only when at least one summary value is 1.0 or more.
      if (f1.summaryTaxable.getValue() >= 1.0d || f1.summaryCredits.getValue() >= 1.0d || f1.summaryDeductions.getValue() >= 1.0d || f1.summaryOther.getValue() >= 1.0d) {
        sumExists = true;
      }
      if (sumExists) {
        s = new ScheduleTotals();
        s.totalTaxable.setValue(f1.summaryTaxable.getValue());
        s.totalDeductions.setValue(f1.summaryDeductions.getValue());
        s.totalCredits.setValue(f1.summaryCredits.getValue());
        s.totalOther.setValue(f1.summaryOther.getValue());
        returnModel.setForm(returnId, 31, s);
      }
    }
    // add the attachment fields to the summary links form
    SummaryLinksForm links = (SummaryLinksForm) returnModel.getForm(returnId, 60);
    if (links == null) {
      return;
    }
    // Form 126's attachment fields are appended as links on form 60. If form 60 is absent, nothing
    // is linked.
    AttachmentFields attachments = (AttachmentFields) returnModel.getForm(returnId, 126);
    // a second printForm call finds the fields already linked
    if (attachments != null && !links.getFields().contains(attachments.attachA)) {
      links.addLink(attachments.attachA);
      links.addLink(attachments.attachB);
      links.addLink(attachments.attachC);
      links.addLink(attachments.attachD);
      links.addLink(attachments.attachE);
    }
    
  }

  /**
   * Print one set of tax forms.
   * 
   * @param result - content byte of the pdf being written.
   * @param formId - id of the form set being printed; 1 prints every printable line of the t1.
   * @param printOptions - Controls header printing and the provincial sections.
   * @throws DocumentException
   */
  public void printForm(Document document, PdfWriter writer, PdfContentByte result, int formId, PrintOptions printOptions) throws DocumentException {
    T1Form t1 = (T1Form) returnModel.getForm(returnId, 1);
    // This must run before any printing, so that the cleared codes and the generated form 31 are
    // in place for both passes.
    resetCalculatedFields();
    line35Printed = false;
    // print the t1 cover listing
    if (t1 != null) {
      printT1Cover(document, writer, result, formId, printOptions, t1);
    }
    // print section title and forms for schedules
    if (printLines(document, writer, result, formId, printOptions, FormGroups.FEDERAL_SCHEDULES, true)) {
      printSectionTitle(document, writer, result, formId, printOptions, "Federal Schedules");
      printLines(document, writer, result, formId, printOptions, FormGroups.FEDERAL_SCHEDULES, false);
    }
    // print section title and forms for main/non-schedule forms
    if (printLines(document, writer, result, formId, printOptions, FormGroups.FEDERAL_FORMS, true)) {
      printSectionTitle(document, writer, result, formId, printOptions, "Forms");
      printLines(document, writer, result, formId, printOptions, FormGroups.FEDERAL_FORMS, false);
    }
     
    // The provincial groups print only when includesProvincial() returns true.
    if (printOptions.includesProvincial()) {
      // print the provincial schedule section title and schedule forms
      if (printLines(document, writer, result, formId, printOptions, FormGroups.provincialSchedules(taxYear), true)) {
        printSectionTitle(document, writer, result, formId, printOptions, "Provincial and Territorial Schedules");
        printLines(document, writer, result, formId, printOptions, FormGroups.provincialSchedules(taxYear), false);
      }
      // print the provincial form section title and forms
      if (printLines(document, writer, result, formId, printOptions, FormGroups.provincialForms(taxYear), true)) {
        printSectionTitle(document, writer, result, formId, printOptions, "Provincial and Territorial Forms");
        printLines(document, writer, result, formId, printOptions, FormGroups.provincialForms(taxYear), false);
      }
    }
    // The privacy notice goes at the foot of whatever page is current when printing ends.
    result.setFontAndSize(baseFont, 8);
    result.beginText();
    result.showTextAligned(Element.ALIGN_LEFT, "See the privacy notice on your return.", 420, 10, 0);
    result.endText();
    
     
  }

  /**
   * Determine whether the field value should appear on the printed form - unfilled or irrelevant fields return false;
   * 
   * @param studyMode - true when only checking whether anything would print.
   * @param formId - specifies the integer id of the form being printed
   * @param form
   * @param ff - the field being tested
   * @param printOptions
   * @return
   */
  boolean shouldPrintField(boolean studyMode, int formId, FormBase form, FormField ff, PrintOptions printOptions) {
    if (ff.code == null) {
      return false;
    }
    // the code must be numeric
    Integer.parseInt(ff.code);
    if (formId == 1) {

      T1Form t = (T1Form) form;
      // Schedule 1 lines always print once they have a code.
      if (ff == t.schedule1Line || ff == t.schedule1LineB || ff == t.schedule1LineC) {
        return true;
      }
      
      if (ff == t.line7a || ff == t.line7b) {
        // Paired a/b lines print together, so if either half is filled both appear.
        return t.line7a.isFilled() || t.line7b.isFilled();
      }
      if (ff == t.line8a || ff == t.line8b) {
        return t.line8a.isFilled() || t.line8b.isFilled();
      }
      if (ff == t.line9a || ff == t.line9b) {
        return t.line9a.isFilled() || t.line9b.isFilled();
      }
      if (ff == t.line10a || ff == t.line10b) {
        return t.line10a.isFilled() || t.line10b.isFilled();
      }

      if (ff == t.line11a || ff == t.line11b) {
        return t.line11a.isFilled() || t.line11b.isFilled();
      }
      if (ff == t.line12a || ff == t.line12b) {
        return t.line12a.isFilled() || t.line12b.isFilled();
      }


    } else if (formId == 4) {
      ScheduleForm s4 = (ScheduleForm) form;
      if (ff==s4.boxA1 || ff==s4.boxA2 ) {return s4.boxA1.isFilled() || s4.boxA2.isFilled();}
      if (ff==s4.boxB1 || ff==s4.boxB2 ) {return s4.boxB1.isFilled() || s4.boxB2.isFilled();}
      if (ff==s4.boxC1 || ff==s4.boxC2 ) {return s4.boxC1.isFilled() || s4.boxC2.isFilled();}
      if (ff==s4.boxD1 || ff==s4.boxD2 ) {return s4.boxD1.isFilled() || s4.boxD2.isFilled();}
      if (ff==s4.boxE1 || ff==s4.boxE2 ) {return s4.boxE1.isFilled() || s4.boxE2.isFilled();}
      if (ff==s4.boxF1 || ff==s4.boxF2 ) {return s4.boxF1.isFilled() || s4.boxF2.isFilled();}
      if (ff==s4.boxG1 || ff==s4.boxG2 ) {return s4.boxG1.isFilled() || s4.boxG2.isFilled();}

      // a count from 0 to 2 always prints
      if (ff == s4.countField) {
        int count = s4.countField.getCount();
        if (count>=0 && count <=2) {return true;}
      }
    } else if (formId == 119) {

      SlipForm slip = (SlipForm) form;
      if (ff == slip.slipField) {
        // A slip counter of exactly 1 hides the slip field.
        if (slip.slipCounter.getCount() == 1) {
          return false;
        }

      }
    } else if (formId == 31) {
      double value = 0.0d;
      ScheduleTotals st = (ScheduleTotals) form;
      if (ff == st.totalTaxable) {
        value = st.totalTaxable.getValue();
      } else if (ff == st.totalDeductions) {
        value = st.totalDeductions.getValue();
      } else if (ff == st.totalCredits) {
        value = st.totalCredits.getValue();
      } else if (ff == st.totalOther) {
        value = st.totalOther.getValue();
      } else if (ff == st.attachedFlag) {
        // The attached flag counts as printable only when drawing, so it alone never makes the
        // study pass report form 31 as printable.
        return !studyMode;
      }
      // Any total above 0.999 prints. For example, 1.00 prints and 0.5 falls through to
      // isFilled().
      if (value > SCALE_SHRINK_TOLERANCE) {
        return true;
      }
    } else if (formId == 32) {
      Form32Page f32 = (Form32Page) form;
      if (ff == f32.form32Flag) {
        return !studyMode;
      }
    } else if (formId == 113) {
      SchedulePage sp = (SchedulePage) form;
      if (ff==sp.sched1a || ff==sp.sched1b) {return sp.sched1a.isFilled() || sp.sched1b.isFilled();}
      if (ff==sp.sched2a || ff==sp.sched2b) {return sp.sched2a.isFilled() || sp.sched2b.isFilled();}
    } else if (formId == 61) {
      Schedule61Page s61 = (Schedule61Page) form;
      if (ff == s61.amount61) {
        double d61 = s61.amount61.getValue();
        // An amount within 0.01 of 100 is suppressed, so 100.00 does not print but 100.02 does.
        if (d61 > 99.99d && d61 < 100.01d) {
          return false;
        }
      }

    } else if ("36100".equals(ff.code) || "59120".equals(ff.code)) {
      // set field to value 1 if it is below 1 on the printout
      NumberField fp = (NumberField) ff;
      // This changes the field's stored value, not just the printout. A value of 0.4 becomes 1 in
      // the form itself.
      if (fp.getValue() < 1.0d) {
        fp.setValue(1);
        return true;
      }
    }
    return ff.isFilled();
  }

  /**
   * Pad a string to the required width with given pad character.
   * 
   * @param s
   * @param width
   * @param pad
   * @return
   */
  private String padLeft(String s, int width, char pad) {
    StringBuffer sb = new StringBuffer();
    int l = s.length();
    // When s is already width characters or longer, no padding is added and s is returned
    // unchanged rather than truncated.
    for (int i = 0; i < width - l; i++) {
      sb.append(pad);
    }
    sb.append(s);
    return sb.toString();
  }

  /**
   * Certain form 150 fields are printed with a zero prefix in the rendered result. Returns a textfield object with formatted value or null.
   * 
   * @param formId
   * @param form
   * @param ff
   * @return
   */
  private TextField makeZeroPaddedField(int formId, FormBase form, FormField ff) {
    if (formId == 150) {
      Form150Page fp = (Form150Page) form;
      if (fp.fieldA == ff || fp.fieldB == ff) {
        NumberField n = (NumberField) ff;
        // create a textfield and copy its value into it
        TextField tfield = new TextField(" ", 8, 0, 0);
        // Adding 0.005 before truncating rounds values that sit just below a whole number. For
        // example, 7.996 becomes 8 and prints as "08", and 3 prints as "03".
        tfield.setText(padLeft(Integer.toString((int) (n.getValue() + 0.005)), 2, '0'));
        return tfield;
      }
    }
    return null;
  }

  /**
   * Return a textfield holding "1" for a checked field or the counter value plus one, the text field itself, or null.
   * 
   * @param lineId - current line id
   * @param form - form object being printed
   * @param ff - current field being printed
   * @return
   */
  private FormField makeCheckboxValue(int lineId, FormBase form, FormField ff) {
    // Kind 1 is a check field; an unchecked box returns null, so nothing is drawn for its value.
    if (ff.kind == 1) {
      CheckField cf = (CheckField) ff;
      if (cf.isChecked()) {
        // create a textfield and copy its value into it
        TextField tfield = new TextField(" ", 8, 0, 0);
        tfield.setText("1");
        return tfield;
      }
    } else if (ff.kind == 4) {
      // print the counter value plus one
      CounterField cf = (CounterField) ff;
      TextField tfield = new TextField(" ", 8, 0, 0);
      // The printed count is one more than the stored count, so a stored 0 prints as "1".
      tfield.setText(String.valueOf(cf.getCount() + 1));
      return tfield;
    } else if (ff.kind == 6) {
      return ff;
    }
    return null;
  }

  String getFormTitle(int formId) {
    if (FormGroups.isForm428(formId)) {return "Form 428";}
    if (FormGroups.isForm479(formId)) {return "Form 479";}
    // Any id that is not 428 or 479 must be in FormCatalog, because the result of lookup is
    // dereferenced directly.
    return FormCatalog.lookup(formId).title;
  }
  /**
   * Copies the t1 summary values into a new summary form.
   * 
   * @return
   */
  public SummaryValues buildSummaryTotals() {
    SummaryValues summary = new SummaryValues();
    
    T1Form t1 = (T1Form) returnModel.getForm(returnId, 1);
    if (t1 == null) {
      // a blank T1 stands in for a missing one
      t1 = new T1Form();
    }
    

    // copy key values to summary for display
    summary.income.setValue(t1.summaryIncome.getValue());
    summary.tax.setValue(t1.summaryTax.getValue());
    summary.payable.setValue(t1.summaryPayable.getValue());
    summary.refund.setValue(t1.summaryRefund.getValue());
    
    
    return summary;

  }

  /**
   * Writes the form as a series of lines of labels and values.
   * 
   * @param result
   * @param formId - id of the form set being printed; 1 prints every printable field.
   * @param printOptions
   * @param fl - field index used for value alignment
   * @param lineId - id of the form whose lines are printed
   * @param form
   * @param studyMode - when true nothing is drawn; returns whether anything would print.
   * @return
   * @throws DocumentException
   */
  public boolean printLine(Document document, PdfWriter writer, PdfContentByte result, int formId, PrintOptions printOptions, FieldIndex fl, int lineId,  FormBase form,
      boolean studyMode) throws DocumentException {

    // line 35 is printed only once per printForm call
    if (lineId == 35) {
      // The drawing pass claims line 35 through line35Printed. Once drawn, line 35 is blocked in
      // both modes until the next printForm call, so it is drawn at most once across all groups.
      if (line35Printed) {
        return false;
      }
      if (!studyMode) {
        line35Printed = true;
      }
    } else if (lineId == 126) {
      // Form 126 is never listed on its own; its fields are linked into form 60 by
      // resetCalculatedFields.
      return false;
    } else {
      // flag the form as attached
      if (lineId == 31) {
        ScheduleTotals s31 = (ScheduleTotals) form;
        if (s31 != null) {
          // The attached flag is set in both passes, before any printable check, so the drawing
          // pass can pick it up.
          s31.attachedFlag.setText("1");
        }
      }
      else if (lineId == 32) {
        Form32Page f32 = (Form32Page) form;
        if (f32 != null) {
          f32.form32Flag.setText("1");
        }

      }
    }

    // print the form title
    if (!studyMode) {
      // Each form starts its rows at the first column.
      columnIndex = 0;
      drawPageHeader( document,writer,result,printOptions);
      result.beginText();
      result.setFontAndSize(baseFont, FONT_SIZE_SMALL);
      result.showTextAligned(Element.ALIGN_LEFT, getFormTitle(lineId), LEFT_MARGIN, yPosition, 0);
      result.endText();
    }

    // line 35 prints the t1 summary values
    if (lineId == 35) {
      // From this point, line 35 lists the copied T1 summary values instead of its own form's
      // fields.
      form = buildSummaryTotals();
    }

    FieldIndex flStudy = new FieldIndex();

    // create reusable output field object for render operation
    TextField outputField = new TextField("t1condensed_field", 80, 65636, 268435455);
    CellStyle rfld = new CellStyle();
    rfld.withBorder = true;
    rfld.zeroFormat = "printzero";
    rfld.fontSize = FONT_SIZE_TINY; 


    // form 428 gets a year prefix entry ahead of its fields
    if (FormGroups.isForm428(lineId)) {
      // Form 428 always reports printable in study mode, even with no filled fields.
      if (studyMode) {
        return true;
      }
      String codePrefix = SectionLabels.forYear(taxYear);
      TextField key = new TextField(codePrefix, 1, codePrefix, FormField.DEFAULT_FORMAT, 0, 0);
      key.setText(" ");
      outputField.setText(key.code);
      rfld.alignment = 0;

      if (columnIndex == 0) {
        // about to write first column in line - move down a line and check for a page break.
        yPosition -= (LINE_SPACING);
        drawPageHeader(document, writer, result, printOptions);
      }
      rfld.x = LEFT_MARGIN + (COLUMN_SPACING * columnIndex);
      rfld.y = yPosition;
      
      FieldRenderer.render(0, outputField, rfld, flStudy, result, headingFont, printOptions);
      rfld.x += BOX_OFFSET;

      FieldRenderer.render(0, key, rfld, flStudy, result, headingFont, printOptions);
     
      // advance to next column position

      columnIndex++;
    }
    FormField ff;
    Iterator i;
    if (!studyMode) {
    // make a sublist of declared fields to use with a custom sort comparator.
   
    // subList returns a view of the form's own list, so sorting it also reorders the form's field
    // list.
    List sortedFields = form.getFields().subList(0, form.getFields().size());
    Collections.sort(sortedFields, new LineOrderComparator());
    i = sortedFields.iterator();
    }
    else {
       // Order does not matter in study mode, because only the presence of a printable field is
       // tested.
       i = form.getFields().iterator();
    }
    while (i.hasNext()) {
      ff = (FormField) i.next();
      // When formId is 1, every printable field is listed, without the per-field checks.
      if (ff.isPrintable() && (formId == 1 || shouldPrintField(studyMode, lineId, form, ff, printOptions))) {
        if (studyMode) {
          // study mode only needs to know that something would print
          return true;
        }
        if (columnIndex == 0) {
          // advance to next print line and check for a page break.
          yPosition -= (LINE_SPACING);
          drawPageHeader(document,writer, result, printOptions);
        }

        if (ff.code != null) {
          outputField.setText(ff.code);
        } else {
          outputField.setText(ff.getName());
        }

        // print the line's box number/identifier
        rfld.x = LEFT_MARGIN + (COLUMN_SPACING * columnIndex);
        rfld.y = yPosition;
        rfld.alignment = 0;
 
       
        FieldRenderer.render(0, outputField, rfld, flStudy, result, headingFont, printOptions);

        rfld.x += BOX_OFFSET;

        if (ff.kind == 3) {
          TextField fp = makeZeroPaddedField(lineId, form, ff);
          if (fp != null) {
            rfld.alignment = 0;
            // Zero-padded values are nudged 9 points left of the value position.
            rfld.x -= SMALL_OFFSET;
            FieldRenderer.render(0, fp, rfld, flStudy, result, headingFont, printOptions);
          }
          else {
 
            rfld.alignment = alignmentFor(ff, fl, false);
          
            FieldRenderer.render(0, ff, rfld, flStudy, result, headingFont, printOptions);
          }
        } else if (ff.kind == 4 || ff.kind == 1) {          
          // render the check or counter value
          rfld.alignment = 6;
          rfld.x -= INDENT_STEP;
          FormField cbField = makeCheckboxValue(lineId, form, ff);

          if (cbField != null) {
            FieldRenderer.render(0, cbField, rfld, flStudy, result, headingFont, printOptions);
          }
        }
        else if (ff.kind == 6) {
          // print the text field as it is
          rfld.alignment = 0;
          rfld.x -= CHECKBOX_OFFSET;
          FieldRenderer.render(0, ff, rfld, flStudy, result, headingFont, printOptions);
          
        }

        if (ff.hasMark()) {
          // The mark sits 28 points before the next column start. For column 0 that is 20 + 118 -
          // 28 = 110.
          FieldRenderer.drawMark(result, LEFT_MARGIN + (columnIndex + 1) * COLUMN_SPACING - 28, yPosition + 3);
        }

        // advance to the next column, wrapping after the last one
        columnIndex++;
        // After five fields the row is full; the next field starts a new row at column 0.
        if (columnIndex == MAX_COLUMNS) {
          columnIndex = 0;
        }
      }
    }
    if (!studyMode) {
      // close up the section
      yPosition -= LINE_SPACING;
    }

    return false;
  }

  /**
   * Prints the condensed t1 listing: each section of t1_condensed.xml with its line labels, tags and values.
   * 
   * @param result
   * @param formId - id of the form set being printed; 1 prints every line.
   * @param printOptions
   * @param t1 - the t1 form of the return
   * @throws DocumentException 
   */
  private void printT1Cover(Document document, PdfWriter writer, PdfContentByte result, int formId, PrintOptions printOptions, T1Form t1) throws DocumentException {
    // Sections are loaded afresh on each call.
    loadCondensedLines();

    drawPageHeader( document, writer, result,printOptions);
    result.beginText();
    result.setFontAndSize(headingFont, 11);
    float y = 765;
    float x2 = 280;
    result.showTextAligned(Element.ALIGN_LEFT, "Attach this form inside your return along with any other forms, schedules, information slips, receipts, and", LEFT_MARGIN, y, 0);
    result.showTextAligned(Element.ALIGN_LEFT, "documents that you need to include.", LEFT_MARGIN, (y -= 13), 0);
    result.setFontAndSize(headingFont, 13);
    // These heading strings are fixed text and do not follow taxYear.
    result.showTextAligned(Element.ALIGN_LEFT, "T1-2019", LEFT_MARGIN, (y -= 17), 0);
    result.showTextAligned(Element.ALIGN_LEFT, "T1-KFS", x2, y, 0);
    result.endText();

    // The section listing starts at 710, below the three heading lines.
    yPosition = 710;

    FieldIndex fl = new FieldIndex();

    // create reusable output field object for render operation
    TextField outputField = new TextField("t1condensed_line", 200, 65636, 268435455);

    CellStyle rfld = new CellStyle();
    rfld.withBorder = true;
    rfld.zeroFormat = "printzero";
    Iterator i = sections.iterator();


    Section section;
    while (i.hasNext()) {

      section = (Section) i.next();

      drawPageHeader( document,writer, result,printOptions);

      result.setFontAndSize(this.baseFont, section.getFontSize());

      result.beginText();
      result.showTextAligned(Element.ALIGN_LEFT, section.getTitle(), LEFT_MARGIN, yPosition, 0);
      result.endText();
      // move down slightly after printing section header
      yPosition -= LINE_SPACING;

      // get the entries from the table
      Iterator i2 = section.getLines().iterator();

      while (i2.hasNext()) {
        int dotted = 0;
        String tag = null;
        SectionLine sl = (SectionLine) i2.next();
        FormField f = t1.getField(sl.fieldName);

        if (f == null || formId == 1 || shouldPrintField(false, 1, t1, f, printOptions)) {

          // start a new page if needed
          drawPageHeader( document,writer, result,printOptions);

          result.setFontAndSize(this.baseFont, FONT_SIZE_TINY);
          rfld.fontSize = FONT_SIZE_TINY;

          try {
            String s = sl.getLine();
            boolean attach = false;
            if (sl.isAttachment()) {
              // An attachment line is moved up 12 points; after the 12-point step at the end of
              // the row, it sits level with the previous row and draws no label text.
              yPosition += LINE_HEIGHT_SMALL;
              attach = true;
            }
             else if (s != null) {
                String term = "attach";
               
                 
                 int p1 = s.indexOf(term);
                
                 
                 rfld.x = LEFT_MARGIN;
                 rfld.y = yPosition;
                 rfld.alignment = 0;
                  
               
                if (p1 < 0) {
                  outputField.setText(s);
                  if (sl.usesHeadingFont() ) {
                    FieldRenderer.render(0, outputField, rfld, fl, result, headingFont, printOptions);
                  }
                  else {
                    FieldRenderer.render(0, outputField, rfld, fl, result, baseFont, printOptions);
                  }
                 }
                 else {
                   // print the word "attach" one point larger in the heading font
                   String s2 = s.substring(0,p1);
                   String s3 = s.substring(p1 + term.length());
                   outputField.setText(s2);
                   FieldRenderer.render(0, outputField, rfld, fl, result, baseFont, printOptions);
                   // The width is measured at the current font size. "attach" is then drawn one
                   // point larger, and its width is measured at that larger size, before the size
                   // is restored.
                   int pad1 = (int) (baseFont.getWidthPoint(s2,rfld.fontSize));
                  
                   rfld.x += pad1;
                   outputField.setText(term);
                   rfld.fontSize++;
                  FieldRenderer.render(0, outputField, rfld, fl, result, headingFont, printOptions);
                   int pad2 = (int) (headingFont.getWidthPoint(term,rfld.fontSize));
                   rfld.fontSize--;
                   rfld.x += pad2;
                   outputField.setText(s3);
                   FieldRenderer.render(0, outputField, rfld, fl, result, baseFont, printOptions);

                 }
                
        

               
             }
            // value column position
             rfld.x = RIGHT_COLUMN_X - ((sl.getColumn() - 1) * COLUMN_WIDTH);
             tag = sl.getTag();
             
            if (f != null) {
              rfld.y = yPosition;
              rfld.alignment = alignmentFor(f, null, true);
              // The value is drawn 18 points right of the column position; x is restored
              // afterwards, so the boxes, rules and tags below are placed from the column
              // position.
              float xSave = rfld.x;

              rfld.x += 18;
              if ("23600".equals(tag)) {
                FieldRenderer.render(0, f, rfld, fl, result, baseFont, printOptions);
              }
              else {
                FieldRenderer.render(0, f, rfld, fl, result, headingFont, printOptions);
              }
              rfld.x = xSave;
             
            }
            
            // outline the value box of key lines
            if (f != null) {
              boolean boxed = false;
              if ("15000".equals(tag)) {boxed= true;}
              else  if ("23600".equals(tag)) {boxed = true;}
              else  if ("26000".equals(tag)) {boxed = true;}
              if (boxed) {
                // The box starts 31 points left of the column position and is 65 by 9 points. For
                // column 1 that puts it at x 519.
                result.rectangle(rfld.x + 4 -60 + CHECKBOX_OFFSET, rfld.y - 1, 65, 9);
                result.stroke();
              }
            }
            
            if (f != null && sl.getDot() == 1) {
              FieldRenderer.drawMark(result, rfld.x + 35, yPosition + 3);
            }
           
            if (!attach && f != null) {
              // The leader rule runs from the margin to 63 points left of the column position,
              // which ends just before the tag box.
              FieldRenderer.drawRule(result, LEFT_MARGIN, rfld.y - 1, rfld.x - 60 - 3, rfld.y - 1);
            }
       
            // draw a tag for this field?  move x left by the width of a tag field
            rfld.x -= 60;
            if (!"".equalsIgnoreCase(tag)) {
              outputField.setText(tag);
              rfld.fontSize = 9;
              rfld.alignment = PdfContentByte.ALIGN_LEFT;
              if ("23600".equals(tag)) {
                FieldRenderer.render(0, outputField, rfld, fl, result, this.baseFont, printOptions);   
              }
              else {
                FieldRenderer.render(0, outputField, rfld, fl, result, this.headingFont, printOptions);
              }
              // draw a rectangle around the tag
              result.rectangle(rfld.x, rfld.y - 1, 25,   9);
              result.stroke();

            }
            String pretext = sl.getPretext();
            // Pretext is placed to the left of the tag, with its own width plus 3 points of gap.
            if (f != null && !"".equalsIgnoreCase(pretext)) {
              rfld.fontSize = FONT_SIZE_TINY;
              int pad = (int) (this.baseFont.getWidthPoint(pretext,rfld.fontSize));
              rfld.x -= (pad+3);
              outputField.setText(pretext);
              rfld.alignment = PdfContentByte.ALIGN_LEFT;
              FieldRenderer.render(0, outputField, rfld, fl, result, this.baseFont, printOptions);          
            }
          }
          catch (Exception e) {}
          
          yPosition -= LINE_HEIGHT_SMALL;
        }
      }

      yPosition -= LINE_SPACING;
    }
  }

  int loadCondensedLines() {
    sections.clear();
    XmlElement x = null;
    try {

      // The path is joined with "/", which Java takes on every system.
      x = XmlReader.parse(basePath + "/t1_condensed.xml");
      Enumeration e = x.children();

      if (!e.hasMoreElements()) {
        // 20002 means the document root has no child element; 20001 means the file could not be
        // read or parsed; 0 means success.
        return 20002;
      }
      x = (XmlElement) e.nextElement();

      // get the section sets
      e = x.children();
      while (e.hasMoreElements()) {
        x = (XmlElement) e.nextElement();
        String name= x.attribute("name");
        Section s = new Section();
        s.setTitle(name);
        String fontSize = x.attribute("font");
        if (fontSize != null ) s.setFontSize(Integer.parseInt(fontSize));
        // read the line entries of the section, then
        // add each section object in sequence to the sections list
        Enumeration ex = x.children();
        while (ex.hasMoreElements()) {
          x = (XmlElement) ex.nextElement();

          Enumeration ey = x.children();
          String field = null;
          String pretext = "";
           
          String tag="";
          int indent = 1;
          String line="";
          boolean repeatRow = false; 
          int dot = 0;
          boolean bold = false;
          while (ey.hasMoreElements()) {
            try {
              XmlElement y = (XmlElement) ey.nextElement();
              String xname = y.name();
              // An entry element with no child makes nextElement throw NoSuchElementException.
              // That is caught, so the entry is skipped and its default value is kept.
              XmlElement z = (XmlElement) y.children().nextElement();
              String value = z.text();
              if (xname.equalsIgnoreCase("line")) {line = value;} else if (xname.equalsIgnoreCase("field")) {
                field = value;}
              else if (xname.equalsIgnoreCase("tag")) {
                tag = value;
              }
                          
                else if (xname.equalsIgnoreCase("pretext")) {
                  pretext = value;
                } else if (xname.equalsIgnoreCase("indent")) {indent = Integer.parseInt(value);}
              else if (xname.equalsIgnoreCase("repeatrow")){ if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1")) {repeatRow = true;}}
              else if (xname.equalsIgnoreCase("bold")){ if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1")) {bold = true;}}
              
              else if (xname.equalsIgnoreCase("dot")){dot = Integer.parseInt(value);}
            } catch (NoSuchElementException e1) {}
          }
        
          
          if (field != null || line != null) {
            SectionLine sl = new SectionLine(line, field,tag,  pretext,  indent,  dot);
            sl.setRepeatRow(repeatRow);
            sl.setBold(bold);  
            s.addLine(sl);

          }
        }
        // Sections keep their file order, and that order is the order they print in.
        sections.add(s);
      }
    } catch (XmlException e) {
      e.printStackTrace();
      return 20001;
    }

    return 0;
  
  }
  
  void printSections() {
    Iterator i = sections.iterator();
 while (i.hasNext()) {
   System.out.println(i.next());
 }
  }
  
}

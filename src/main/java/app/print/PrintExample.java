/*
 * Builds one return of six forms in memory, sets the header name, opens a letter-size PDF and
 * hands everything to ReturnFormPrinter for a single form id. The forms are stored under return id
 * 1, the same id the printer is built with, so that the printer finds them. The document must be
 * open before printing and closed afterwards.
 */
package app.print;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

/**
 * Prints a sample return: args[0] is the PDF path, args[1] the form id (1, the default, lists
 * every line; any other id lists only what is filled).
 */
public class PrintExample {

  public static void main(String[] args) throws Exception {
    ReturnData data = new ReturnData();
    T1Form t1 = new T1Form();
    t1.otherIncome.setValue(1200);
    t1.line7a.setValue(5000);
    t1.line7b.setValue(4000);
    t1.summaryIncome.setValue(45250.5);
    t1.summaryOther.setValue(42950.5);
    t1.summaryDeductions.setValue(2300);
    t1.summaryTaxable.setValue(40650.5);
    t1.summaryCredits.setValue(1850.25);
    t1.summaryTax.setValue(4210);
    t1.summaryPayable.setValue(4210);
    t1.summaryRefund.setValue(310.75);
    data.setForm(1, 1, t1);
    ScheduleForm s4 = new ScheduleForm();
    s4.boxA1.setValue(350);
    s4.boxC2.setValue(75.5);
    s4.countField.setCount(2);
    data.setForm(1, 4, s4);
    SummaryLinksForm f60 = new SummaryLinksForm();
    f60.line60720.setValue(120);
    data.setForm(1, 60, f60);
    AttachmentFields f126 = new AttachmentFields();
    f126.attachA.setChecked(true);
    f126.attachB.setChecked(true);
    data.setForm(1, 126, f126);
    Schedule61Page f61 = new Schedule61Page();
    f61.amount61.setValue(412);
    data.setForm(1, 61, f61);
    Form150Page f150 = new Form150Page();
    // The test expects these values, 7.996 and 3, to print on form 150 as "08" and "03".
    f150.fieldA.setValue(7.996);
    f150.fieldB.setValue(3);
    data.setForm(1, 150, f150);

    PrintOptions options = new PrintOptions();
    options.set("name", "Jane Sample");
    options.showName = true;
    // Standard Helvetica in WinAnsi needs no font file and is not embedded; the bold face is
    // passed to the printer as the heading font.
    BaseFont base = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
    BaseFont heading = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
    Document document = new Document(new Rectangle(612, 792));
    PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(args[0]));
    document.open();
    // "data" is the base folder and 2019 the tax year given to the printer; the last argument is
    // left null.
    ReturnFormPrinter printer = new ReturnFormPrinter(data, 1, "data", 2019, base, heading, null);
    // Without a second argument the form id is 1, which lists every line; a second argument that
    // isn't numeric throws NumberFormatException.
    printer.printForm(document, writer, writer.getDirectContent(), args.length > 1 ? Integer.parseInt(args[1]) : 1, options);
    document.close();
  }
}

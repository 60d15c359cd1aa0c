/*
 * Prints a small return into an in-memory PDF and checks the output by searching the page content
 * for shown strings; other tests call the printer's field rules, alignment, layout loading and
 * summary building directly. fillReturn gives each test a T1 under return 1 and a header name.
 * printer() opens a fresh document and writer, and printed() closes that document, so each print
 * or printer call starts a new output. The tests that read "data" depend on the layout files in
 * that folder.
 */
package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ReturnFormPrinterTest {

  /**
   * JUnit creates a new instance for each test, so these fields start fresh every time.
   */
  ReturnData data = new ReturnData();

  T1Form t1 = new T1Form();

  PrintOptions options = new PrintOptions();

  /**
   * These are replaced on each printer() call, and printed() reads whatever the last call opened.
   */
  ByteArrayOutputStream out;

  Document document;

  PdfWriter writer;

  @Before
  public void fillReturn() {
    t1.line7a.setValue(5000);
    t1.summaryIncome.setValue(45250.5);
    t1.summaryDeductions.setValue(2300);
    t1.summaryCredits.setValue(1850.25);
    data.setForm(1, 1, t1);
    options.set("name", "Jane Sample");
    options.showName = true;
  }

  ReturnFormPrinter printer(String basePath) throws Exception {
    BaseFont font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
    out = new ByteArrayOutputStream();
    document = new Document(new Rectangle(612, 792));
    writer = PdfWriter.getInstance(document, out);
    document.open();
    // Return id 1 matches the id the T1 is stored under, and 2019 selects the year's layout files.
    return new ReturnFormPrinter(data, 1, basePath, 2019, font, null, null);
  }

  // closes the document and returns the content of its pages, where shown text stands as (text)Tj
  String printed() throws Exception {
    document.close();
    PdfReader reader = new PdfReader(out.toByteArray());
    StringBuffer sb = new StringBuffer();
    for (int page = 1; page <= reader.getNumberOfPages(); page++) {
      // ISO-8859-1 maps each byte to exactly one character, so the operators and strings of the
      // content stream survive for text searching.
      sb.append(new String(reader.getPageContent(page), "ISO-8859-1"));
    }
    return sb.toString();
  }

  String print(int formId) throws Exception {
    printer("data").printForm(document, writer, writer.getDirectContent(), formId, options);
    return printed();
  }

  static void assertShown(String page, String... texts) {
    for (String text : texts) {
      // A string counts as shown only when it is a whole Tj operand, so text that forms only part
      // of a longer string doesn't match.
      assertTrue(text, page.contains("(" + text + ")Tj"));
    }
  }

  @Test
  public void printsEveryLineOfTheReturn() throws Exception {
    // Form id 1 lists every line, so zero amounts appear as "0.00" and the section headings appear
    // although little is filled; without printProvincial no provincial heading appears.
    String page = print(1);
    assertShown(page, "Jane Sample", "Protected B", "RC-19-159", "T1-2019", "Total income", "Net income", "Taxable income",
        "Federal tax", "Refund or balance owing", "Rental income", "15000", "45,250.50", "0.00", "gross",
        "Federal Schedules", "Schedule 4", "Forms", "Form 150", "See the privacy notice on your return.");
    assertFalse(page.contains("Provincial"));
  }

  @Test
  public void printsOnlyWhatIsFilledWithForm31MadeAndForm126Linked() throws Exception {
    SummaryLinksForm f60 = new SummaryLinksForm();
    data.setForm(1, 60, f60);
    AttachmentFields f126 = new AttachmentFields();
    f126.attachA.setChecked(true);
    data.setForm(1, 126, f126);
    // Form id 0 prints only filled lines: the empty Rental income line and the absent Schedule 4
    // stay out, and form 126's checked attachA appears under form 60 by its code 12610, while the
    // unchecked 12620 does not.
    String page = print(0);
    assertShown(page, "Pension income", "5,000.00", "Form 31 - Schedule totals", "2,300.00", "1,850.25", "Form 60 - Summary links", "12610");
    assertFalse(page.contains("(Rental income)Tj"));
    assertFalse(page.contains("(Schedule 4)Tj"));
    assertFalse(page.contains("(12620)Tj"));
    // Printing adds form 31 to the return data as a side effect, filled from the T1's summary
    // deductions and credits.
    ScheduleTotals totals = (ScheduleTotals) data.getForm(1, 31);
    assertEquals(2300, totals.totalDeductions.getValue(), 0);
    assertEquals(1850.25, totals.totalCredits.getValue(), 0);
  }

  @Test
  public void noForm31WithoutASummaryValueOfOneOrMore() throws Exception {
    // 0.5 is below one and the credits are zero, so no form 31 is made.
    t1.summaryDeductions.setValue(0.5);
    t1.summaryCredits.setValue(0);
    print(0);
    assertNull(data.getForm(1, 31));
  }

  @Test
  public void drawsForm35WhenTheDryRunReachesItFirst() throws Exception {
    // With both values zero no form 31 exists, and the stored form 35 is drawn under Federal
    // Schedules with the T1's total income of 45,250.50.
    t1.summaryDeductions.setValue(0);
    t1.summaryCredits.setValue(0);
    data.setForm(1, 35, new SummaryValues());
    assertShown(print(0), "Federal Schedules", "Form 35 - Summary", "45,250.50");
  }

  @Test
  public void printsAReturnWithoutAT1() throws Exception {
    // The data is replaced before print() builds the printer, so the printer sees a return with no
    // T1 at all.
    data = new ReturnData();
    data.setForm(1, 4, new ScheduleForm());
    // Form 35's title is expected even though no form 35 was stored.
    assertShown(print(1), "Schedule 4", "Form 35 - Summary");
  }

  @Test
  public void printsProvincialSectionsOnlyWhenIncluded() throws Exception {
    assertFalse(print(1).contains("Provincial and Territorial Schedules"));
    options.printProvincial = true;
    // Each print call opens a new document, so this check sees only the second output; "Tax year
    // 2019" is SectionLabels.forYear for the printer's year.
    assertShown(print(1), "Provincial and Territorial Schedules", "Form 428", "Tax year 2019");
  }

  @Test
  public void printLineProbesAFormThenDrawsItFiveFieldsARow() throws Exception {
    ReturnFormPrinter printer = printer("data");
    // Form 4's styles, also passed below for forms 61, 60 and 150.
    FieldIndex index = LineLookup.findLine("data", 2019, 4, 0, options);
    ScheduleForm s4 = new ScheduleForm();
    // The last argument true is the probe: it returns whether anything would print, and an empty
    // form 61 gives false.
    assertFalse(printer.printLine(document, writer, writer.getDirectContent(), 0, options, index, 61, new Schedule61Page(), true));
    s4.boxA1.setValue(1);
    s4.boxA2.setValue(2);
    s4.boxB1.setValue(3);
    s4.boxB2.setValue(4);
    s4.boxC1.setValue(5);
    s4.boxC2.setValue(6);
    s4.countField.setCount(2);
    // Once the boxes are filled the probe returns true, while the drawing pass that follows is
    // expected to return false although it draws.
    assertTrue(printer.printLine(document, writer, writer.getDirectContent(), 0, options, index, 4, s4, true));
    assertFalse(printer.printLine(document, writer, writer.getDirectContent(), 0, options, index, 4, s4, false));
    SummaryLinksForm f60 = new SummaryLinksForm();
    // A checked box added through addLink is printed among form 60's fields, under its own code
    // 12610.
    CheckField attached = new CheckField("attachA", "12610");
    attached.setChecked(true);
    f60.addLink(attached);
    printer.printLine(document, writer, writer.getDirectContent(), 0, options, index, 60, f60, false);
    Form150Page f150 = new Form150Page();
    // 7.996 becomes 8 and is shown as "08", and 3 is shown as "03".
    f150.fieldA.setValue(7.996);
    f150.fieldB.setValue(3);
    printer.printLine(document, writer, writer.getDirectContent(), 0, options, index, 150, f150, false);
    String page = printed();
    // the sixth field starts the second row, at the left margin
    assertTrue(page.contains("1 0 0 1 20 714 Tm\n(40320)Tj"));
    // the counter prints one more than its count, a checked box as 1, form 150 as two digits
    assertShown(page, "Schedule 4", "6.00", "3", "12610", "1", "08", "03");
  }

  @Test
  public void buildsSummaryTotalsFromTheT1() throws Exception {
    // Distinct numbers for each summary value make a swapped copy fail the asserts.
    t1.summaryTax.setValue(4210);
    t1.summaryPayable.setValue(4100);
    t1.summaryRefund.setValue(110);
    SummaryValues summary = printer("data").buildSummaryTotals();
    assertEquals(45250.5, summary.income.getValue(), 0);
    assertEquals(4210, summary.tax.getValue(), 0);
    assertEquals(4100, summary.payable.getValue(), 0);
    assertEquals(110, summary.refund.getValue(), 0);
  }

  @Test
  public void loadsTheCondensedLayout() throws Exception {
    ReturnFormPrinter printer = printer("data");
    // A successful load returns 0; the last assert expects a different, non-zero code for a folder
    // that doesn't exist.
    assertEquals(0, printer.loadCondensedLines());
    PrintStream stdout = System.out;
    ByteArrayOutputStream listing = new ByteArrayOutputStream();
    // printSections writes to System.out, so the stream is swapped to capture its listing, then
    // restored.
    System.setOut(new PrintStream(listing));
    printer.printSections();
    System.setOut(stdout);
    // Section.toString gives "title (n lines)", so the first section must be Total income with 8
    // lines.
    assertTrue(listing.toString().startsWith("Total income (8 lines)"));
    assertEquals(5, printer.sections.size());
    assertEquals(20001, printer("no-such-folder").loadCondensedLines());
  }

  @Test
  public void layoutSkipsBlankTextAndReadsEachEntryValue() throws Exception {
    File folder = new File("target/layout");
    folder.mkdirs();
    FileWriter w = new FileWriter(new File(folder, "t1_condensed.xml"));
    // The indenting between elements is blank text that XmlElement.children skips; the empty tag
    // element reads as "", the section without a font keeps 12, and a bold of 1 counts as bold.
    w.write("<sections>\n  <section name=\"A\">\n    <entry><line>One</line> <tag/> <indent>2</indent><bold>1</bold></entry>\n    <entry><repeatrow>true</repeatrow></entry>\n  </section>\n</sections>\n");
    w.close();
    ReturnFormPrinter printer = printer(folder.getPath());
    assertEquals(0, printer.loadCondensedLines());
    Section section = (Section) printer.sections.get(0);
    assertEquals(12, section.getFontSize());
    assertEquals(2, section.getLines().size());
    SectionLine line = (SectionLine) section.getLines().get(0);
    assertEquals("One", line.getLine());
    assertEquals("", line.getTag());
    assertEquals(2, line.getColumn());
    assertTrue(line.usesHeadingFont());
    // Without repeatrow an entry is not an attachment, and repeatrow true makes the second entry
    // one.
    assertFalse(line.isAttachment());
    assertTrue(((SectionLine) section.getLines().get(1)).isAttachment());
  }

  @Test
  public void shouldPrintFieldRules() throws Exception {
    ReturnFormPrinter printer = printer("data");
    t1.line8b.setValue(1);
    assertTrue(printer.shouldPrintField(false, 1, t1, t1.line8a, options));
    assertFalse(printer.shouldPrintField(false, 1, t1, t1.line9a, options));
    assertTrue(printer.shouldPrintField(false, 1, t1, t1.schedule1LineC, options));
    t1.otherIncome.setValue(1);
    // A filled field without a code is not printed.
    t1.otherIncome.code = null;
    assertFalse(printer.shouldPrintField(false, 1, t1, t1.otherIncome, options));

    ScheduleForm s4 = new ScheduleForm();
    s4.boxD2.setValue(1);
    assertTrue(printer.shouldPrintField(false, 4, s4, s4.boxD1, options));
    // The counter is expected to print with a count of zero.
    assertTrue(printer.shouldPrintField(false, 4, s4, s4.countField, options));

    SlipForm slip = new SlipForm();
    slip.slipField.setValue(10);
    slip.slipCounter.setCount(1);
    // The slip amount prints only when the slip count is two or more: a count of 1 hides it and a
    // count of 2 shows it.
    assertFalse(printer.shouldPrintField(false, 119, slip, slip.slipField, options));
    slip.slipCounter.setCount(2);
    assertTrue(printer.shouldPrintField(false, 119, slip, slip.slipField, options));

    Schedule61Page f61 = new Schedule61Page();
    f61.amount61.setValue(100);
    // An amount of 100 on form 61 stays hidden, while 100.02 is printed.
    assertFalse(printer.shouldPrintField(false, 61, f61, f61.amount61, options));
    f61.amount61.setValue(100.02);
    assertTrue(printer.shouldPrintField(false, 61, f61, f61.amount61, options));

    ScheduleTotals totals = new ScheduleTotals();
    // Form 31's flag is hidden in the probe, where the first argument is true, but printed in the
    // drawing pass.
    assertFalse(printer.shouldPrintField(true, 31, totals, totals.attachedFlag, options));
    assertTrue(printer.shouldPrintField(false, 31, totals, totals.attachedFlag, options));

    Form150Page f150 = new Form150Page();
    f150.fieldB.setValue(0.4);
    assertTrue(printer.shouldPrintField(false, 150, f150, f150.fieldB, options));
    // Checking form 150's field rewrites its value: 0.4 is stored back as 1, so this call has a
    // side effect.
    assertEquals(1, f150.fieldB.getValue(), 0);
  }

  @Test
  public void alignsNumbersByCodeStyleAndHighlight() throws Exception {
    ReturnFormPrinter printer = printer("data");
    Schedule61Page f61 = new Schedule61Page();
    // With form 61's layout the file gives 6; with no index a coded amount is right-aligned as 24,
    // or 124 when highlighted; line60740 stays at 6 even when highlighted, and a text field gets
    // 0.
    assertEquals(6, printer.alignmentFor(f61.amount61, LineLookup.findLine("data", 2019, 61, 0, options), false));
    assertEquals(24, printer.alignmentFor(f61.amount61, null, false));
    assertEquals(124, printer.alignmentFor(f61.amount61, null, true));
    assertEquals(6, printer.alignmentFor(new SummaryLinksForm().line60740, null, true));
    assertEquals(0, printer.alignmentFor(new ScheduleTotals().attachedFlag, null, true));
  }

  @Test
  public void lineLookupIsNullForAFormOrYearNotListed() {
    assertNull(LineLookup.findLine("data", 2019, 999, 0, options));
    // Form 999 isn't in the 2019 file, and no 2018 file is expected, so both calls give null.
    assertNull(LineLookup.findLine("data", 2018, 4, 0, options));
  }

  @Test
  public void ordersFieldsByNumericCodeWithoutCodeLast() {
    NumberField none = new NumberField("none", null);
    NumberField big = new NumberField("big", "200");
    NumberField small = new NumberField("small", "30");
    List fields = new ArrayList(Arrays.asList(none, big, small));
    // Codes compare as numbers, so "30" comes before "200" even though as strings it would not;
    // the field without a code goes last.
    Collections.sort(fields, new LineOrderComparator());
    assertEquals(Arrays.asList(small, big, none), fields);
  }
}

/*
 * Turns one field's value into text according to its kind and draws it on a PDF content stream at
 * the place, size and alignment of a CellStyle; drawMark and drawRule add a filled dot and a
 * stroked line. Of the style, render reads x, y, alignment, fontSize and zeroFormat. Each render
 * call opens and closes its own text block, so calls can follow one another, or follow drawMark
 * and drawRule, in any order.
 */
package app.print;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Draws field values, marks and rules on a page.
 */
public class FieldRenderer {

  /**
   * Draws the field's value at the style's place, size and alignment, in a text block of its own.
   */
  public static void render(int mode, FormField field, CellStyle style, FieldIndex index, PdfContentByte cb, BaseFont font, PrintOptions options) {
    // Text stays null for an empty text field, a zero number without "printzero" and an unchecked
    // box, and a null text draws nothing.
    String text = null;
    if (field.kind == 6) {
      text = ((TextField) field).getText();
    } else if (field.kind == 3) {
      double value = ((NumberField) field).getValue();
      // For example 1850.25 prints as "1,850.25" with Canadian symbols, and 0 prints as "0.00"
      // only when the style's zeroFormat is "printzero".
      if (value != 0 || "printzero".equals(style.zeroFormat)) {
        text = new DecimalFormat(FormField.DEFAULT_FORMAT, new DecimalFormatSymbols(Locale.CANADA)).format(value);
      }
    } else if (field.kind == 1) {
      if (((CheckField) field).isChecked()) {
        text = "X";
      }
    } else if (field.kind == 4) {
      // A counter always yields text, so a count of 0 still prints "0".
      text = String.valueOf(((CounterField) field).getCount());
    }
    if (text == null) {
      return;
    }
    // Any alignment other than 6, 24 or 124 falls back to left.
    int align = Element.ALIGN_LEFT;
    if (style.alignment == 6) {
      align = Element.ALIGN_CENTER;
    } else if (style.alignment == 24 || style.alignment == 124) {
      align = Element.ALIGN_RIGHT;
    }
    cb.beginText();
    cb.setFontAndSize(font, style.fontSize);
    // Alignment 124 fills and strokes the glyphs so they look bold, then goes back to plain fill
    // so later text on the same stream is not outlined.
    if (style.alignment == 124) {
      cb.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL_STROKE);
    }
    cb.showTextAligned(align, text, style.x, style.y, 0);
    if (style.alignment == 124) {
      cb.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL);
    }
    cb.endText();
  }

  /**
   * A small filled dot.
   */
  public static void drawMark(PdfContentByte cb, float x, float y) {
    cb.circle(x, y, 1.5f);
    cb.fill();
  }

  /**
   * A thin line.
   */
  public static void drawRule(PdfContentByte cb, float x1, float y1, float x2, float y2) {
    cb.moveTo(x1, y1);
    cb.lineTo(x2, y2);
    cb.stroke();
  }
}

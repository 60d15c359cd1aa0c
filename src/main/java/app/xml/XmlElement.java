package app.xml;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A node of a parsed XML file: the document, an element or a text.
 */
public class XmlElement {

  final Node node;

  XmlElement(Node node) {
    this.node = node;
  }

  public String name() {
    return node.getNodeName();
  }

  /**
   * The attribute's value, or null when the element has none of that name.
   */
  public String attribute(String name) {
    // Valid only on element nodes. On the document or a text node the cast throws
    // ClassCastException.
    Element e = (Element) node;
    // DOM getAttribute returns "" for a missing attribute, so presence is checked first to give
    // null.
    if (!e.hasAttribute(name)) {
      return null;
    }
    return e.getAttribute(name);
  }

  /**
   * The text of a text node.
   */
  public String text() {
    // DOM gives null for an element node. Only text nodes carry a value.
    return node.getNodeValue();
  }

  /**
   * The child elements and texts in file order. Blank text, such as the indenting between
   * elements, is not a child.
   */
  public Enumeration children() {
    Vector v = new Vector();
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
      // Comments, CDATA sections and processing instructions are dropped too. Text stays only when
      // it holds more than whitespace.
      if (c.getNodeType() == Node.ELEMENT_NODE || (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().length() > 0)) {
        v.addElement(new XmlElement(c));
      }
    }
    // This is a snapshot taken at the time of the call.
    return v.elements();
  }
}

package app.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads an XML file with the JDK's DOM parser.
 */
public class XmlReader {

  /**
   * Returns the document: its only child is the root element.
   */
  public static XmlElement parse(String path) throws XmlException {
    try {
      // The result wraps the Document, not the root, so children() must be called once to reach
      // the root.
      return new XmlElement(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)));
    } catch (Exception e) {
      throw new XmlException("can't read " + path, e);
    }
  }
}

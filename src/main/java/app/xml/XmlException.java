package app.xml;

/**
 * Thrown when an XML file can't be read or parsed.
 */
public class XmlException extends Exception {

  public XmlException(String message, Throwable cause) {
    // The cause keeps the parser's or the file system's exception.
    super(message, cause);
  }
}

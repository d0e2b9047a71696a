/*
 * Serializes a DOM document into a byte blob. It runs a JAXP identity transform into an in-memory
 * string, then encodes that text as UTF-8.
 */
package norvora.dynamicevidence.resource.impl;

import norvora.util.exception.AppRuntimeException;
import norvora.util.type.Blob;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Utility class with methods for converting DOc format to blob format.
 */
public class BlobUtils {

  /**
   * Converts DOM Document form XML blob.
   *
   * @param  xmlDocument
   * @return the serialized document as a blob.
   */
  public static Blob xmlDocToBlob(Document xmlDocument) {

    byte data[] = null;
    try {

      TransformerFactory tfactory = TransformerFactory.newInstance();
      // A transformer created without a stylesheet copies the source tree unchanged into the
      // result.
      Transformer xform = tfactory.newTransformer();

      Source src = new DOMSource(xmlDocument);
      StringWriter writer = new StringWriter();
      Result result = new StreamResult(writer);

      xform.transform(src, result);
      String strData = writer.toString();
      // The text is encoded as UTF-8 explicitly, which matches the utf-8 content type
      // AppResourceUtil sets on stored resources.
      data = strData.getBytes(StandardCharsets.UTF_8);

    } catch (TransformerConfigurationException e) {
      // Both checked transform failures are rethrown unchecked, so callers declare no exceptions.
      throw new AppRuntimeException(e);
    } catch (TransformerException e) {
      throw new AppRuntimeException(e);
    }

    return new Blob(data);

  }
}

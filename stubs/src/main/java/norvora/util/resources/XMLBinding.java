/*
 * Stand-in for the platform's class norvora.util.resources.XMLBinding.
 */
package norvora.util.resources;

import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import norvora.util.exception.AppException;
import norvora.util.message.INFRASTRUCTURE;

/**
 * Reads objects from XML through their JAXB annotations.
 */
public final class XMLBinding {

  private static final Map<List<Class<?>>, JAXBContext> kContexts =
    new ConcurrentHashMap<>();

  private XMLBinding() {
  }

  /**
   * Reads an object from XML.
   *
   * @param reader the XML.
   * @param classes the annotated classes the XML may hold, the root's first.
   * @return the object the XML's root element stands for.
   * @throws AppException where the XML cannot be read as those classes.
   */
  public static Object unmarshal(final Reader reader,
    final Class<?>... classes) throws AppException {

    try {
      final Object result = context(classes).createUnmarshaller()
        .unmarshal(reader);

      return result instanceof JAXBElement ? ((JAXBElement<?>) result)
        .getValue() : result;
    } catch (final JAXBException e) {
      throw new AppException(INFRASTRUCTURE.ID_XML_BINDING, e).arg(
        Arrays.toString(classes)).arg(e.getLinkedException() == null ? e
          .getMessage() : e.getLinkedException().getMessage());
    }
  }

  private static JAXBContext context(final Class<?>[] classes)
    throws JAXBException {

    final List<Class<?>> key = Arrays.asList(classes);
    JAXBContext context = kContexts.get(key);

    if (context == null) {
      context = JAXBContext.newInstance(classes);
      kContexts.put(key, context);
    }
    return context;
  }
}

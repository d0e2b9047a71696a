/*
 * Stand-in for the platform's class norvora.util.ctm.bom.BusinessObjectHelper.
 */
package norvora.util.ctm.bom;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Base64;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * Writes business objects as XML and writes the XML back to their records.
 * A business object's XML is
 * <pre>
 * &lt;BusinessObject&gt;
 *   &lt;BusinessObjectHeader&gt;
 *     &lt;BusinessObjectType&gt;type&lt;/BusinessObjectType&gt;
 *     &lt;BusinessObjectKey&gt;key&lt;/BusinessObjectKey&gt;
 *   &lt;/BusinessObjectHeader&gt;
 *   ...further headers...
 *   &lt;BusinessObjectBody&gt;
 *     &lt;Entity name="entity" class="entity interface"&gt;
 *       &lt;Record&gt;&lt;Field name="field"&gt;value&lt;/Field&gt;...
 *       &lt;/Record&gt;
 *     &lt;/Entity&gt;...
 *   &lt;/BusinessObjectBody&gt;
 * &lt;/BusinessObject&gt;
 * </pre>
 * Dates are written yyyyMMdd, date-times yyyyMMdd'T'HHmmss and binary values
 * in base64.
 */
public class BusinessObjectHelper {

  private static final String kEntity = "Entity";

  private static final String kRecord = "Record";

  private static final String kField = "Field";

  private static final String kName = "name";

  /**
   * Builds a business object's XML document.
   *
   * @param document the document to build it in; its root, where it has one,
   * is replaced.
   * @param boIdentifier the object.
   * @param dependencyHeaders the headers naming the types of objects it
   * depends on, or null.
   * @param otherHeaders further headers, or null.
   * @param body the body, holding the entities' records.
   * @return the document.
   */
  public Document constructBusinessObjectXML(final Document document,
    final BusinessObjectIdentifier boIdentifier,
    final List<Element> dependencyHeaders, final List<Element> otherHeaders,
    final Element body) {

    if (document.getDocumentElement() != null) {
      document.removeChild(document.getDocumentElement());
    }
    final Element root = document.createElement("BusinessObject");
    final Element header = document.createElement("BusinessObjectHeader");

    document.appendChild(root);
    root.appendChild(header);
    appendText(document, header, "BusinessObjectType", boIdentifier
      .getBusinessObjectType().get());
    appendText(document, header, "BusinessObjectKey", boIdentifier
      .getBusinessObjectKey().get());
    appendAll(document, root, dependencyHeaders);
    appendAll(document, root, otherHeaders);
    root.appendChild(own(document, body));
    return document;
  }

  /**
   * Writes the records of an entity as XML.
   *
   * @param records the records: details structs of the entity.
   * @param entityName the entity's name.
   * @param entityClassName the entity's interface, whose read operation
   * tells the records' key fields.
   * @param document the document the element is for.
   * @return the entity's element.
   */
  public Element constructEntityXML(final List<?> records,
    final String entityName, final String entityClassName,
    final Document document) {

    final Element entity = document.createElement(kEntity);

    entity.setAttribute(kName, entityName);
    entity.setAttribute("class", entityClassName);
    try {
      for (final Object record : records) {
        final Element recordElement = document.createElement(kRecord);

        for (final Field field : valueFields(record.getClass())) {
          final Object value = field.get(record);

          if (value != null) {
            final Element fieldElement = document.createElement(kField);

            fieldElement.setAttribute(kName, field.getName());
            fieldElement.setTextContent(toText(value));
            recordElement.appendChild(fieldElement);
          }
        }
        entity.appendChild(recordElement);
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    return entity;
  }

  /**
   * Writes a business object's XML back to its records: for each record of
   * each entity, in document order, the module is given the record's key
   * fields and then the record.
   *
   * @param document the object's XML.
   * @param module the module of the object's type.
   * @throws AppException where a record cannot be written.
   * @throws InformationalException where a record cannot be written.
   */
  public void upsertDocument(final Document document,
    final ReadAndUpsertBOM module) throws AppException,
    InformationalException {

    final NodeList entities = document.getElementsByTagName(kEntity);

    for (int i = 0; i < entities.getLength(); i++) {
      final Element entity = (Element) entities.item(i);
      final String entityName = entity.getAttribute(kName);
      final Method read = readOperation(entity.getAttribute("class"));
      final Class<?> keyClass = keyClass(read);
      final NodeList records = entity.getElementsByTagName(kRecord);

      for (int j = 0; j < records.getLength(); j++) {
        final Object details = toRecord((Element) records.item(j), read
          .getReturnType());

        try {
          for (final Field keyField : valueFields(keyClass)) {
            module.setPrimaryKey(keyField.getName(), toText(details
              .getClass().getField(keyField.getName()).get(details)),
              entityName);
          }
        } catch (final ReflectiveOperationException e) {
          throw new AppRuntimeException(e);
        }
        module.upsertEntity(entityName, details);
      }
    }
  }

  private static void appendText(final Document document,
    final Element parent, final String name, final String text) {

    final Element element = document.createElement(name);

    element.setTextContent(text);
    parent.appendChild(element);
  }

  private static void appendAll(final Document document, final Element parent,
    final List<Element> elements) {

    if (elements != null) {
      for (final Element element : elements) {
        parent.appendChild(own(document, element));
      }
    }
  }

  private static Node own(final Document document, final Element element) {
    return element.getOwnerDocument() == document ? element : document
      .importNode(element, true);
  }

  /**
   * Finds the entity's read operation: the one that takes its key struct.
   */
  private static Method readOperation(final String entityClassName) {

    try {
      for (final Method method : Class.forName(entityClassName)
        .getMethods()) {
        if ("read".equals(method.getName())
          && Struct.class.isAssignableFrom(method.getReturnType())
          && keyClass(method) != null) {
          return method;
        }
      }
    } catch (final ClassNotFoundException e) {
      throw new AppRuntimeException(e);
    }
    throw new AppRuntimeException(new NoSuchMethodException(entityClassName
      + ".read"));
  }

  private static Class<?> keyClass(final Method read) {

    for (final Class<?> parameter : read.getParameterTypes()) {
      if (Struct.class.isAssignableFrom(parameter)) {
        return parameter;
      }
    }
    return null;
  }

  private static List<Field> valueFields(final Class<?> struct) {

    final List<Field> fields = Struct.fieldsOf(struct);

    fields.removeIf(field -> Modifier.isFinal(field.getModifiers()));
    return fields;
  }

  private static Object toRecord(final Element recordElement,
    final Class<?> detailsClass) {

    try {
      final Object details = detailsClass.getDeclaredConstructor()
        .newInstance();
      final NodeList fields = recordElement.getElementsByTagName(kField);

      for (int i = 0; i < fields.getLength(); i++) {
        final Element fieldElement = (Element) fields.item(i);
        final Field field = detailsClass.getField(fieldElement.getAttribute(
          kName));

        field.set(details, fromText(field.getType(), fieldElement
          .getTextContent()));
      }
      return details;
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static String toText(final Object value) {

    if (value instanceof Blob) {
      return Base64.getEncoder().encodeToString(((Blob) value).copyBytes());
    }
    return String.valueOf(value);
  }

  private static Object fromText(final Class<?> type, final String text) {

    if (type == String.class) {
      return text;
    } else if (type == long.class || type == Long.class) {
      return Long.valueOf(text.trim());
    } else if (type == int.class || type == Integer.class) {
      return Integer.valueOf(text.trim());
    } else if (type == short.class || type == Short.class) {
      return Short.valueOf(text.trim());
    } else if (type == boolean.class || type == Boolean.class) {
      return Boolean.valueOf(text.trim());
    } else if (type == double.class || type == Double.class) {
      return Double.valueOf(text.trim());
    } else if (type == Date.class) {
      return Date.getDate(text);
    } else if (type == DateTime.class) {
      return DateTime.getDateTime(text);
    } else if (type == Money.class) {
      return new Money(text);
    } else if (type == Blob.class) {
      return new Blob(Base64.getMimeDecoder().decode(text.trim()));
    }
    throw new AppRuntimeException(new IllegalArgumentException(
      "No text form for " + type.getName()));
  }
}

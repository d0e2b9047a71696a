/*
 * Stand-in for the platform's server: its web client, batch launcher and
 * deferred processing, driven by commands read one a line.
 */
package norvora.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

import norvora.core.sl.infrastructure.propagator.impl.Propagatable;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.struct.Struct;

/**
 * Runs commands against the module, each in a transaction of its own:
 * <code>&lt;class name&gt;.&lt;operation&gt; [field=value ...] [value ...]</code>.
 * The class is a factory with a static newInstance(), or a type the injector
 * gives; a static operation is called on the class itself. The field=value
 * pairs fill the operation's struct arguments, each pair every struct
 * argument that has the field (<code>a.b=v</code> for a nested struct,
 * <code>field=@path</code> for the text of a file); plain values fill its
 * simple arguments in order. Of the operation's overloads, the one whose
 * structs take every field and whose simple arguments take the plain values
 * is called. A line that starts with # is a comment.
 */
public final class Host {

  private final PrintStream out;

  /**
   * Creates the host.
   *
   * @param out where results and messages are printed.
   */
  public Host(final PrintStream out) {
    this.out = out;
  }

  /**
   * Runs the commands of the file named, or of standard input.
   *
   * @param args the file's path, or nothing.
   * @throws IOException where the commands cannot be read.
   */
  public static void main(final String[] args) throws IOException {

    try (BufferedReader reader = args.length > 0
      ? Files.newBufferedReader(Paths.get(args[0]), StandardCharsets.UTF_8)
      : new BufferedReader(new InputStreamReader(System.in,
        StandardCharsets.UTF_8))) {
      new Host(System.out).run(reader);
    }
  }

  /**
   * Runs every command read, going on after one that fails.
   *
   * @param reader the commands.
   * @throws IOException where the commands cannot be read.
   */
  public void run(final BufferedReader reader) throws IOException {

    String line;

    while ((line = reader.readLine()) != null) {
      final String command = line.trim();

      if (!command.isEmpty() && !command.startsWith("#")) {
        out.println("> " + command);
        execute(command);
      }
    }
  }

  /**
   * Runs one command in a transaction of its own and prints its result, or its
   * error messages.
   *
   * @param command the command.
   */
  public void execute(final String command) {

    final List<String> tokens = tokenize(command);
    final String target = tokens.get(0);
    final int dot = target.lastIndexOf('.');
    final Map<String, String> fields = new LinkedHashMap<>();
    final List<String> values = new ArrayList<>();

    for (final String token : tokens.subList(1, tokens.size())) {
      final int equals = token.indexOf('=');

      if (equals > 0 && token.substring(0, equals).matches("[\\w.]+")) {
        fields.put(token.substring(0, equals), token.substring(equals + 1));
      } else {
        values.add(token);
      }
    }
    TransactionInfo.begin(TransactionInfo.kDefaultUser);
    boolean success = false;

    try {
      final Class<?> type = Class.forName(target.substring(0, dot));
      final String name = target.substring(dot + 1);
      final Object instance = isStatic(type, name) ? null : instanceOf(type);
      final Method method = methodOf(instance == null ? type : instance
        .getClass(), name, fields, values);
      final Object result = method.invoke(instance, arguments(method, fields,
        values));

      for (final InformationalElement element : TransactionInfo
        .getInformationalManager().getElements()) {
        out.println(element.getInformationalType().name().substring(1)
          .toUpperCase() + ": " + element.getMessage());
      }
      if (method.getReturnType() == void.class) {
        out.println("OK");
      } else {
        print("", result);
      }
      success = true;
    } catch (final InvocationTargetException e) {
      printError(e.getCause());
    } catch (final ReflectiveOperationException | IOException
      | RuntimeException e) {
      out.println("ERROR: " + e);
    } finally {
      try {
        TransactionInfo.end(success);
      } catch (final RuntimeException e) {
        printError(e);
      }
    }
  }

  private static Object instanceOf(final Class<?> type)
    throws ReflectiveOperationException {

    try {
      final Method newInstance = type.getMethod("newInstance");

      if (Modifier.isStatic(newInstance.getModifiers())) {
        return newInstance.invoke(null);
      }
    } catch (final NoSuchMethodException e) {
      // Not a factory: the injector gives the instance.
    }
    return GuiceWrapper.getInjector().getInstance(type);
  }

  /**
   * Tells whether a class has a static public operation of a name, which is
   * called on no instance.
   */
  private static boolean isStatic(final Class<?> type, final String name) {

    for (final Method method : type.getMethods()) {
      if (method.getName().equals(name) && Modifier.isStatic(method
        .getModifiers())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Finds the public operation of a class that has a name, whose struct
   * arguments take every field given and whose simple arguments take the
   * plain values given; of several, the one with the fewest arguments, then
   * the first by its signature, so that the same one is found on every run.
   */
  private static Method methodOf(final Class<?> type, final String name,
    final Map<String, String> fields, final List<String> values)
    throws NoSuchMethodException {

    Method found = null;

    for (final Method method : type.getMethods()) {
      if (method.getName().equals(name) && !method.isBridge()
        && takes(method, fields, values) && (found == null
          || method.getParameterCount() < found.getParameterCount()
          || method.getParameterCount() == found.getParameterCount()
            && method.toString().compareTo(found.toString()) < 0)) {
        found = method;
      }
    }
    if (found == null) {
      throw new NoSuchMethodException(type.getName() + "." + name);
    }
    found.setAccessible(true);
    return found;
  }

  /**
   * Tells whether an operation's struct arguments take every field given,
   * and its simple arguments, in order, the plain values given.
   */
  private static boolean takes(final Method method,
    final Map<String, String> fields, final List<String> values) {

    final Set<String> untaken = new HashSet<>();
    int next = 0;

    for (final String field : fields.keySet()) {
      untaken.add(field.split("\\.")[0]);
    }
    for (final Class<?> parameter : method.getParameterTypes()) {
      if (Struct.class.isAssignableFrom(parameter)) {
        untaken.removeIf(field -> hasField(parameter, field));
      } else if (next == values.size()) {
        return false;
      } else {
        try {
          valueOf(parameter, values.get(next++));
        } catch (final IOException | RuntimeException e) {
          return false;
        }
      }
    }
    return untaken.isEmpty() && next == values.size();
  }

  private static Object[] arguments(final Method method,
    final Map<String, String> fields, final List<String> values)
    throws ReflectiveOperationException, IOException {

    final Class<?>[] types = method.getParameterTypes();
    final Object[] arguments = new Object[types.length];
    final Map<String, String> unused = new LinkedHashMap<>(fields);
    int next = 0;

    for (int i = 0; i < types.length; i++) {
      if (Struct.class.isAssignableFrom(types[i])) {
        final Object struct = types[i].getDeclaredConstructor().newInstance();

        for (final Map.Entry<String, String> field : fields.entrySet()) {
          final String[] path = field.getKey().split("\\.");

          if (hasField(types[i], path[0])) {
            set(struct, path, field.getValue());
            unused.remove(field.getKey());
          }
        }
        arguments[i] = struct;
      } else {
        arguments[i] = valueOf(types[i], values.get(next++));
      }
    }
    if (!unused.isEmpty()) {
      throw new NoSuchFieldException(unused.keySet().iterator().next());
    }
    return arguments;
  }

  private static boolean hasField(final Class<?> type, final String name) {

    try {
      type.getField(name);
      return true;
    } catch (final NoSuchFieldException e) {
      return false;
    }
  }

  private static void set(final Object struct, final String[] path,
    final String text) throws ReflectiveOperationException, IOException {

    Object owner = struct;

    for (int i = 0; i < path.length - 1; i++) {
      owner = owner.getClass().getField(path[i]).get(owner);
    }
    final Field field = owner.getClass().getField(path[path.length - 1]);

    field.set(owner, valueOf(field.getType(), text));
  }

  /**
   * Reads a value of a type from its text; @path stands for the text of a
   * file.
   */
  private static Object valueOf(final Class<?> type, final String text)
    throws IOException {

    final String value = text.startsWith("@") ? new String(Files.readAllBytes(
      Paths.get(text.substring(1))), StandardCharsets.UTF_8) : text;

    if (type == String.class) {
      return value;
    } else if (type == long.class || type == Long.class) {
      return Long.parseLong(value);
    } else if (type == int.class || type == Integer.class) {
      return Integer.parseInt(value);
    } else if (type == boolean.class || type == Boolean.class) {
      return Boolean.parseBoolean(value);
    } else if (type == double.class || type == Double.class) {
      return Double.parseDouble(value);
    } else if (type == Date.class) {
      return Date.getDate(value);
    } else if (type == DateTime.class) {
      return DateTime.getDateTime(value);
    } else if (type == Money.class) {
      return new Money(value);
    } else if (type == Blob.class) {
      return new Blob(value.getBytes(StandardCharsets.UTF_8));
    }
    throw new IllegalArgumentException("Cannot read a " + type.getName()
      + " from '" + text + "'");
  }

  /**
   * Prints a value under its name: a struct field by field, a list item by
   * item.
   */
  private void print(final String name, final Object value)
    throws IllegalAccessException {

    if (value instanceof Struct) {
      final String prefix = name.isEmpty() ? "" : name + ".";

      for (final Field field : Struct.fieldsOf(value.getClass())) {
        print(prefix + field.getName(), field.get(value));
      }
    } else if (value instanceof List) {
      final List<?> list = (List<?>) value;

      if (list.isEmpty()) {
        out.println(name + " = (none)");
      }
      for (int i = 0; i < list.size(); i++) {
        print(name + "[" + i + "]", list.get(i));
      }
    } else if (value instanceof Propagatable) {
      final Propagatable propagatable = (Propagatable) value;
      final String prefix = name.isEmpty() ? "" : name + ".";

      for (final String field : propagatable.getFieldNames()) {
        print(prefix + field, propagatable.getFieldValue(field));
      }
    } else if (value instanceof Node) {
      out.println((name.isEmpty() ? "" : name + " = ") + textOf((Node) value));
    } else if (value instanceof byte[]) {
      out.println((name.isEmpty() ? "" : name + " = ") + new String(
        (byte[]) value, StandardCharsets.UTF_8));
    } else if (value instanceof Blob) {
      out.println(name + " = " + new String(((Blob) value).copyBytes(),
        StandardCharsets.UTF_8));
    } else if (!name.isEmpty()) {
      out.println(name + " = " + value);
    } else if (value != null) {
      out.println(value);
    }
  }

  /**
   * Writes an XML node as its text, indented.
   *
   * @param node the node.
   * @return its XML text.
   */
  static String textOf(final Node node) {

    try {
      final StringWriter text = new StringWriter();
      final Transformer transformer = TransformerFactory.newInstance()
        .newTransformer();

      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(node), new StreamResult(text));
      return text.toString();
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }

  private void printError(final Throwable error) {

    if (error instanceof InformationalException) {
      for (final InformationalElement element : ((InformationalException) error)
        .getElements()) {
        out.println("ERROR: " + element.getMessage());
      }
    } else if (error instanceof AppException
      || error instanceof AppRuntimeException) {
      out.println("ERROR: " + error.getMessage());
    } else {
      out.println("ERROR: " + error);
    }
  }

  /**
   * Splits a command at spaces; a "quoted" part keeps its spaces, and ""
   * is an empty value.
   */
  private static List<String> tokenize(final String command) {

    final List<String> tokens = new ArrayList<>();
    final StringBuilder token = new StringBuilder();
    boolean quoted = false;
    boolean hasQuotes = false;

    for (final char character : command.toCharArray()) {
      if (character == '"') {
        quoted = !quoted;
        hasQuotes = true;
      } else if (Character.isWhitespace(character) && !quoted) {
        if (token.length() > 0 || hasQuotes) {
          tokens.add(token.toString());
          token.setLength(0);
          hasQuotes = false;
        }
      } else {
        token.append(character);
      }
    }
    if (token.length() > 0 || hasQuotes) {
      tokens.add(token.toString());
    }
    return tokens;
  }
}

/*
 * Stand-in for the platform's enum norvora.util.common.tab.ConfigType.
 */
package norvora.util.common.tab;

/**
 * The kinds of tab configuration, each kept as an XML resource named
 * norvora.config.&lt;kind in lower case&gt;.&lt;configuration id&gt;.
 */
public enum ConfigType {
  /** A tab. */
  TAB,
  /** A tab's navigation. */
  NAV,
  /** A tab's menu bar. */
  MNU,
  /** An application section: the tabs it opens. */
  SEC;

  /**
   * Returns the name of the resource that holds a configuration of this
   * kind.
   *
   * @param configId the configuration's id.
   * @return the resource's name.
   */
  public String resourceName(final String configId) {
    return "norvora.config." + name().toLowerCase() + "." + configId;
  }
}

/*
 * Stand-in for the EJS runtime (not the real library): the translations of a simulation,
 * read from the properties bundle of each language added.
 */
package org.colos.ejs.library.utils;

import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

public class TranslatorResourceUtil {
  private final String bundleName;
  private final Set<String> languages = new HashSet<String>();

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  public void addTranslation(String language) { languages.add(language); }

  public String getString(String key, LocaleItem item, String defaultValue) {
    Locale locale = languages.contains(item.getLocale().getLanguage()) ? item.getLocale() : Locale.ROOT;
    try {
      return ResourceBundle.getBundle(bundleName, locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(key);
    } catch (MissingResourceException exc) {
      return defaultValue;
    }
  }

}

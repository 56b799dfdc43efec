/*
 * Stand-in for the EJS runtime (not the real library): a language of the simulation;
 * "_default_" is the default one.
 */
package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final Map<String,LocaleItem> items = new HashMap<String,LocaleItem>();
  private final String id;

  private LocaleItem(String id) { this.id = id; }

  public static synchronized LocaleItem getLocaleItem(String id) {
    return items.computeIfAbsent(id, LocaleItem::new);
  }

  public boolean isDefaultItem() { return id.equals("_default_"); }

  public Locale getLocale() { return isDefaultItem() ? Locale.ROOT : new Locale(id); }

}

/*
 * Stand-in for the EJS runtime (not the real library): a description page of a simulation.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;

  public HtmlPageInfo(LocaleItem localeItem, String title, String filename) { this.localeItem = localeItem; }

  public LocaleItem getLocaleItem() { return localeItem; }

}

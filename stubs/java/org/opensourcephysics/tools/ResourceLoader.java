/*
 * Stand-in for the OSP runtime (not the real library): finds images on the class path,
 * directly or under one of the search paths.
 */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static synchronized void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) {
    addSearchPath(path.startsWith("/") ? path.substring(1) : path);
  }

  public static synchronized ImageIcon getImageIcon(String name) {
    String path = name.startsWith("./") ? name.substring(2) : name.startsWith("/") ? name.substring(1) : name;
    URL url = ClassLoader.getSystemResource(path);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = ClassLoader.getSystemResource(searchPaths.get(i) + path);
    return url == null ? null : new ImageIcon(url);
  }

}

/*
 * Tests ConfigExperiment's text table and ListNodos lookups by IP and port. nodos builds a
 * ListNodos from alternating IP and port arguments, and texts builds a ListString, so each test
 * spells its lists out inline.
 */
package org.caltezo.digexlab.gexlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConfigExperimentTest {

  private static ListNodos nodos(Object... ipPort) {
    ListNodos list = new ListNodos();
    // Steps two at a time and casts; an odd argument count or a wrong type throws before the list
    // is returned.
    for (int i = 0; i < ipPort.length; i += 2) list.add((String) ipPort[i], (Integer) ipPort[i + 1]);
    return list;
  }

  private static ListString texts(String... texts) {
    ListString list = new ListString();
    for (String text : texts) list.add(text);
    return list;
  }

  @Test
  public void toStringListsTheLocalAndRemoteForwardsOnePairARow() {
    // Argument order: author, name and course, then remote nodes, names and local nodes of the
    // forwards, then remote nodes, names and local nodes of the reverse forwards.
    ConfigExperiment config = new ConfigExperiment("Autor", "Pendulo", "Curso 1",
        nodos("10.0.0.2", 2056, "10.0.0.3", 80), texts("LabVIEW", "Camara"), nodos("127.0.0.1", 2055, "127.0.0.1", 8080),
        nodos("0.0.0.0", 7000), texts("Consola", "sin nodo"), nodos("127.0.0.1", 7001));
    String table = config.toString();
    assertTrue(table.contains(" Autor del experimento.................. Autor \n \r"));
    assertTrue(table.contains(" Curso.................................. Curso 1 \n \r"));
    assertTrue(table.contains(String.format(" %22s --> %-22s | %s \n \r", "<127.0.0.1 2055>", "<10.0.0.2 2056>", "LabVIEW")));
    assertTrue(table.contains(String.format(" %22s --> %-22s | %s \n \r", "<127.0.0.1 8080>", "<10.0.0.3 80>", "Camara")));
    assertTrue(table.contains(String.format(" %22s <-- %-22s | %s \n \r", "<127.0.0.1 7001>", "<0.0.0.0 7000>", "Consola")));
    // rows stop at the shortest of the three lists
    assertFalse(table.contains("sin nodo"));
  }

  @Test
  public void listNodosFindsChangesAndRemovesByIpAndPort() {
    ListNodos list = nodos("127.0.0.1", 2055, "127.0.0.1", 2058, "10.0.0.2", 2055);
    // lastIndexOf gives the position of the last match, and -1 when nothing matches or the IP is
    // null.
    assertEquals(1, list.lastIndexOf("127.0.0.1", 2058));
    assertEquals(-1, list.lastIndexOf("127.0.0.1", 9999));
    assertEquals(-1, list.lastIndexOf(null, 2055));
    assertSame(list.get(2), list.get("10.0.0.2", 2055));
    assertNull(list.get("10.0.0.9", 2055));
    assertNull(list.get(null, 2055));

    // setElementAt takes the port as a String, and getPort returns it as a String.
    list.setElementAt(0, "192.168.1.3", "3389");
    assertEquals("192.168.1.3", list.getIP(0));
    assertEquals("3389", list.getPort(0));

    // remove reports true only while the node is present, so the list drops from three nodes to
    // two.
    assertTrue(list.remove("127.0.0.1", 2058));
    assertFalse(list.remove("127.0.0.1", 2058));
    assertEquals(2, list.size());
  }

}

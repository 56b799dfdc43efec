/*
 * Stand-in for the EJS runtime (not the real library): video capture, which this stand-in does not offer.
 */
package org.colos.ejs.library.utils;

public class VideoUtil { }

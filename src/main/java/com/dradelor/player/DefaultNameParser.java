/*
 * Parses song names exactly as DashedNameParser does, adding nothing.
 */
package com.dradelor.player;

public class DefaultNameParser extends DashedNameParser {

}

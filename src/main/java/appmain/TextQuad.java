/*
 * Holder of four package-private strings that start empty.
 */
package appmain;

public final class TextQuad
{
String   first = "";
String   second = "";
String   third = "";
String   fourth = "";
}

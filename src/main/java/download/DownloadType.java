/*
 * Declaration order fixes ordinal() and the order that values() returns.
 */
package download;

/** The catalogs that DownloadsActivity downloads one by one. */
public enum DownloadType {
    HUERTOS, JLSV, PERMISOS, POLIGONOS, SETTINGS
}

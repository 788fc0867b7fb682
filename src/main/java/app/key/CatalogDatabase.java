package app.key;

public class CatalogDatabase extends RuntimeException {
}

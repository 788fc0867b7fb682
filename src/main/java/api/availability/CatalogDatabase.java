package api.availability;

public class CatalogDatabase extends RuntimeException {
}
